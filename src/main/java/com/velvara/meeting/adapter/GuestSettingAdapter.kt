/*
 * Lists guest entries from GuestInfoBean in a RecyclerView, filling each item_guest_setting row
 * with the account, formatted name, a forum-mode role line and the creation time. Delete, edit and
 * upload taps all go through one callback set by setOnItemChildClick. That callback receives the
 * clicked view's id as a flag, so the caller can tell the actions apart, plus the row position.
 * The show button toggles the bean's isShow and the row's bottom section in place, without
 * notifying the adapter.
 */
package com.velvara.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvara.meeting.R
import com.velvara.meeting.bean.GuestInfoBean

class GuestSettingAdapter(val context: Context, val dataList: MutableList<GuestInfoBean>):
    RecyclerView.Adapter<GuestSettingAdapter.GuestSettingAdapterHolder>() {

    /**
     * Shared by the del, editInfo and uploadGuestInfo listeners, which dereference it with !!, so
     * it must be set through setOnItemChildClick before a row is tapped.
     */
    private var callback:((flag:Int,position:Int)->Unit)? = null

    fun setOnItemChildClick(callback:(flag:Int,position:Int)->Unit) {
        this.callback = callback
    }

    inner class GuestSettingAdapterHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    override fun onBindViewHolder(holder: GuestSettingAdapterHolder, position: Int) {
        val itemView = holder.itemView
        val authFourmBean = dataList[position]
        itemView.findViewById<TextView>(R.id.authId).text = authFourmBean.getsAccount()
        // The auth_name format string receives the player name as its argument.
        itemView.findViewById<TextView>(R.id.name).text =
            itemView.context.getString(R.string.auth_name, authFourmBean.getsPlayerName())

        // The role text joins two resources: forum_mode followed by on_stage or off_stage,
        // depending on isbIsOnStage.
        if (authFourmBean.isbIsOnStage()) {
            itemView.findViewById<TextView>(R.id.role).text =
                itemView.context.getString(R.string.forum_mode)+itemView.context.getString(R.string.on_stage)
        } else {
            itemView.findViewById<TextView>(R.id.role).text =
                itemView.context.getString(R.string.forum_mode)+itemView.context.getString(R.string.off_stage)
        }
        // The add_time format string receives the creation time as its argument.
        itemView.findViewById<TextView>(R.id.time).text =
            itemView.context.getString(R.string.add_time, authFourmBean.getsCreateTime())
        itemView.findViewById<LinearLayout>(R.id.bottomLayout).visibility =
            if (authFourmBean.isShow) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.showBtn).text = itemView.context.getString(
            if (authFourmBean.isShow) R.string.hide_auth_info else R.string.show_auth_info)

        itemView.findViewById<TextView>(R.id.del).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The flag is the view id itself, so a caller matches it against R.id.del,
                // R.id.editInfo or R.id.uploadGuestInfo.
                callback!!.invoke(R.id.del,position)
            }

        })
        itemView.findViewById<TextView>(R.id.editInfo).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                callback!!.invoke(R.id.editInfo,position)
            }
        })
        itemView.findViewById<TextView>(R.id.uploadGuestInfo).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                callback!!.invoke(R.id.uploadGuestInfo,position)
            }
        })
        itemView.findViewById<TextView>(R.id.showBtn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Reads isShow from the bean captured at bind time but writes through
                // dataList[position]; both refer to the same bean while the list is unchanged.
                // When isShow is true, the tap hides bottomLayout and sets the label to
                // show_auth_info; when false, it shows bottomLayout and sets hide_auth_info.
                if(authFourmBean.isShow){
                    dataList[position].isShow = false
                    itemView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.showBtn).text = itemView.context.getString(R.string.show_auth_info)
                }else{
                    dataList[position].isShow = true
                    itemView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.showBtn).text = itemView.context.getString(R.string.hide_auth_info)
                }
            }
        })
    }

    /**
     * The count follows dataList directly, so code that edits the list must notify the adapter
     * itself.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestSettingAdapterHolder {
        return GuestSettingAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_guest_setting, parent, false))
    }


}
