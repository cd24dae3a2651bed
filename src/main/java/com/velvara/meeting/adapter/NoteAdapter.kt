/*
 * Shows NoteEntity rows with their title and update time, and highlights the row whose id equals
 * the stored selection. The host sets a tap callback and the selected id. onBindViewHolder reads
 * both whenever a row is bound, so changes appear only after a rebind.
 */
package com.velvara.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.meeting.R
import com.velvara.sqlite.entity.NoteEntity

class NoteAdapter(
    val context: Context,
    val noteDataList: MutableList<NoteEntity>
) : RecyclerView.Adapter<NoteAdapter.NoteAdapterAdapterHolder>() {
    /**
     * Receives the adapter position of a tapped row. While it is null, taps do nothing.
     */
    private var callback: ((Int) -> Unit)? = null

    fun setOnItemChildClick(callback: ((Int) -> Unit)) {
        this.callback = callback
    }

    /**
     * Compared with each NoteEntity id by string equality. The setter only stores the value and
     * does not rebind any row.
     */
    private var selectId = "-2"
    fun setSelectId(selectId: String) {
        this.selectId = selectId
    }


    inner class NoteAdapterAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return noteDataList.size
    }

    override fun onBindViewHolder(holder: NoteAdapterAdapterHolder, position: Int) {
        val itemView = holder.itemView

        // An empty title falls back to the hint string, so the row never shows a blank title.
        itemView.findViewById<TextView>(R.id.itemNoteTitle).text =
            if(noteDataList[position].title=="") itemView.context.resources.getString(R.string.note_new_title_hint)
            else noteDataList[position].title

        itemView.findViewById<TextView>(R.id.itemNoteTime).text = noteDataList[position].updateTime

        itemView.setOnClickListener {
            callback?.invoke(position)
        }

        // Both branches set a color because recycled views would otherwise keep the previous row's
        // highlight.
        if (selectId == noteDataList[position].id)
            itemView.findViewById<RelativeLayout>(R.id.itemNoteContent)
                .setBackgroundColor(
                    itemView.context.resources.getColor(
                        R.color.color_e8e
                    )
                )
        else itemView.findViewById<RelativeLayout>(R.id.itemNoteContent)
            .setBackgroundColor(itemView.context.resources.getColor(R.color.color_white))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteAdapterAdapterHolder {
        return NoteAdapterAdapterHolder(
            LayoutInflater.from(context).inflate(R.layout.item_note, parent, false)
        )
    }
}
