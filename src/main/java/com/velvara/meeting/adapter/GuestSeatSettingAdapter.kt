/*
 * Shows a RecyclerView list of guest seats, one item_seat_setting row per GuestSeatStatusBean.
 * Each row's name text and seat icon are chosen from the bean's status string. Taps on the icon go
 * to a single callback, registered through setOnItemChildClick, which receives the row position.
 * The adapter reads dataList but never changes it.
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
import com.velvara.meeting.bean.GuestSeatStatusBean

class GuestSeatSettingAdapter(val context: Context, val dataList:MutableList<GuestSeatStatusBean>): RecyclerView.Adapter<GuestSeatSettingAdapter.ManagerGroupAdapterHolder>() {
    /**
     * Null until setOnItemChildClick runs; because the icon listener uses a safe call, taps before
     * then do nothing.
     */
    private var callback:((position: Int)->Unit)? = null

    fun setOnItemChildClick(callback:(position: Int)->Unit) {
        this.callback = callback
    }

    inner class ManagerGroupAdapterHolder(view: View): RecyclerView.ViewHolder(view){

    }
    override fun onBindViewHolder(holder: ManagerGroupAdapterHolder, position: Int) {
        val itemView = holder.itemView

        // Status is compared as a string. "0" clears the name and shows seat_nocheck, "1" shows
        // the guest name with seat_check, and "2" shows the guest name with seat_uncheck.
        if (dataList[position].status.equals("0")){
            itemView.findViewById<TextView>(R.id.name).text = ""
            itemView.findViewById<ImageView>(R.id.status).setImageResource(R.mipmap.seat_nocheck)
        }else if (dataList[position].status.equals("1")){
            itemView.findViewById<TextView>(R.id.name).text = dataList[position].guestName
            itemView.findViewById<ImageView>(R.id.status).setImageResource(R.mipmap.seat_check)

        }else if (dataList[position].status.equals("2")){
            itemView.findViewById<TextView>(R.id.name).text = dataList[position].guestName
            itemView.findViewById<ImageView>(R.id.status).setImageResource(R.mipmap.seat_uncheck)
        }

        // A new listener is attached on every bind, so a recycled row reports the position it was
        // most recently bound to.
        itemView.findViewById<ImageView>(R.id.status).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                callback?.invoke(position)
            }

        })
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Inflated with attachToRoot false so RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerGroupAdapterHolder {
        return ManagerGroupAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_seat_setting, parent, false))
    }

}
