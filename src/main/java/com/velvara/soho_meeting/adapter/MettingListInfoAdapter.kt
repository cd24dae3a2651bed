/*
 * Binds a list of meeting entries to RecyclerView rows, showing each entry's name and a time line.
 * The list and a reference time string come in at construction and are only read.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder looks up the name and time
 * views on every bind.
 */
package com.velvara.soho_meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.common.utils.DateTimeUtils
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.MettingInfoBean

class MettingListInfoAdapter(var context: Context, val mettingInfoList: MutableList<MettingInfoBean>, val nowTime: String)
    : RecyclerView.Adapter<MettingListInfoAdapter.MettingListInfoAdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MettingListInfoAdapterHolder {
        return MettingListInfoAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_metting_info, parent, false))
    }

    override fun onBindViewHolder(holder: MettingListInfoAdapterHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.name).text = mettingInfoList[position].getsMeetingName()
        // A null or empty sExpireTime shows the fixed metting_info_all text. Otherwise the text of
        // DateTimeUtils.time(nowTime, sExpireTime) is put into the metting_info_end_data format.
        if (mettingInfoList[position].getsExpireTime().isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.time).text = holder.itemView.context.getString(R.string.metting_info_all)
        } else {
            val data =  DateTimeUtils.time(nowTime, mettingInfoList[position].getsExpireTime()).toString()
            holder.itemView.findViewById<TextView>(R.id.time).text = holder.itemView.context.getString(R.string.metting_info_end_data, data)
        }
    }

    /**
     * The count follows the list's current size, so the adapter must be notified after the list
     * changes.
     */
    override fun getItemCount(): Int = mettingInfoList.size

    inner class MettingListInfoAdapterHolder(view: View) : RecyclerView.ViewHolder(view)
}
