/*
 * Binds each TableTag150Bean to two icons, one showing isOpen and one showing isHide, and forwards
 * taps on either icon to a single host callback. The callback gets the bean id, the view id of the
 * tapped icon and the bean itself, so one handler can tell the two actions apart. The adapter
 * never flips the flags, so the host must update the bean and rebind for the icons to change.
 */
package com.velvara.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.meeting.R
import com.velvara.meeting.bean.TableTag150Bean

class TableTag150Adapter(val context: Context, val dataList: MutableList<TableTag150Bean>) : RecyclerView.Adapter<TableTag150Adapter.ManagerGroupAdapterHolder>() {

    /**
     * Called with data.id, then R.id.tagStatus or R.id.seatStatus, then the row's bean. Because
     * the click code uses !!, taps throw if no callback was set.
     */
    private var callback: ((Int, Int, TableTag150Bean) -> Unit)? = null

    fun setOnItemChildClick(callback: (Int, Int, TableTag150Bean) -> Unit) {
        this.callback = callback
    }

    inner class ManagerGroupAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ManagerGroupAdapterHolder, position: Int) {

        val itemView = holder.itemView
        val data = dataList[position]

        if(data.isOpen)
            itemView.findViewById<ImageView>(R.id.tagStatus).setImageResource(R.mipmap.table_tag_open)
        else itemView.findViewById<ImageView>(R.id.tagStatus).setImageResource(R.mipmap.table_tag_close)

        if(data.isHide)
            itemView.findViewById<ImageView>(R.id.seatStatus).setImageResource(R.mipmap.icon_seat_top_hide)
        else itemView.findViewById<ImageView>(R.id.seatStatus).setImageResource(R.mipmap.icon_seat_top_show)

        itemView.findViewById<ImageView>(R.id.tagStatus).setOnClickListener {
            callback!!.invoke(data.id, R.id.tagStatus, data)
        }

        itemView.findViewById<ImageView>(R.id.seatStatus).setOnClickListener {
            callback!!.invoke(data.id, R.id.seatStatus, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerGroupAdapterHolder {
        return ManagerGroupAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_table_tag_150, parent, false))
    }
}
