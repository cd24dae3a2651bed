/*
 * Lists StyleBean names and marks the row at checkPosition with a check icon. A tap on a name
 * reports its position through the callback set by setOnItemChildClick. The adapter never moves
 * checkPosition itself, so to move the check a caller must update it and rebind the rows.
 */
package com.velvara.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.meeting.R
import com.velvara.meeting.bean.StyleBean

class ManagerStyleAdapter(
    val context: Context,
    val groupList: List<StyleBean>
) : RecyclerView.Adapter<ManagerStyleAdapter.ManagerGroupAdapterHolder>() {

    private var callback: ((Int) -> Unit)? = null

    /**
     * Starts at 0, so the first style is checked until this changes; a value outside the list's
     * range checks no row.
     */
    var checkPosition = 0
    fun setOnItemChildClick(callback: (position: Int) -> Unit) {
        this.callback = callback
    }


    inner class ManagerGroupAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ManagerGroupAdapterHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.styleName).text =
            groupList[position].styleName

        /**
         * Both branches set visibility because a recycled row may still show the icon from its
         * previous position.
         */
        if (position == checkPosition) holder.itemView.findViewById<ImageView>(R.id.styleCheck).visibility = View.VISIBLE
        else holder.itemView.findViewById<ImageView>(R.id.styleCheck).visibility = View.GONE

        holder.itemView.findViewById<TextView>(R.id.styleName).setOnClickListener {
            // Requires a registered callback, since it is dereferenced with !!.
            callback!!.invoke(position)
        }
    }

    override fun getItemCount(): Int = groupList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerGroupAdapterHolder {
        return ManagerGroupAdapterHolder(
            LayoutInflater.from(context).inflate(R.layout.item_manager_style, parent, false)
        )
    }
}
