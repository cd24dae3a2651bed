/*
 * Binds AuthFourmBean items into rows that show the account and the added time, with delete,
 * upload and show/hide buttons. Delete and upload clicks go to the callback set through
 * setOnItemChildClick, which receives the button's view id and the bound position, so the owner
 * decides what each one does. The show button flips isShow on the bean and switches bottomLayout
 * visibility and the button label to match.
 */
package com.velvara.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvara.meeting.R
import com.velvara.meeting.bean.AuthFourmBean

import kotlinx.android.synthetic.main.item_auth_fourm.view.*

class AuthFourmAdapter(
    val context: Context,
    val dataList: MutableList<AuthFourmBean>
) : RecyclerView.Adapter<AuthFourmAdapter.AuthFourmAdapterHolder>() {
    inner class AuthFourmAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    // Must be set before any delete or upload click, because those listeners call it with !! and a
    // null callback throws.
    private var callback: ((Int, Int) -> Unit)? = null

    fun setOnItemChildClick(callback: (Int, Int) -> Unit) {
        this.callback = callback
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthFourmAdapterHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_auth_fourm,
            parent, false)
        return AuthFourmAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: AuthFourmAdapterHolder, position: Int) {
        holder.apply {
            val authFourmBean = dataList[position]
            itemView.authId.text = authFourmBean.getsAccount()
            itemView.time.text = itemView.context.getString(R.string.add_time, authFourmBean.time)
            itemView.bottomLayout.visibility = if (authFourmBean.isShow) View.VISIBLE else View.GONE
            itemView.showBtn.text = itemView.context.getString(
                if (authFourmBean.isShow) R.string.hide_auth_info else R.string.show_auth_info)
            itemView.del.setOnClickListener {
                callback!!.invoke(R.id.del, position)
            }
            itemView.upload.setOnClickListener {
                callback!!.invoke(R.id.upload, position)
            }
            // Toggles the detail area of the item
            itemView.showBtn.setOnClickListener {
                // authFourmBean is the same object as dataList[position], so reading the flag from
                // one and writing it through the other keeps it consistent.
                if (authFourmBean.isShow) {
                    dataList[position].isShow = false
                    itemView.bottomLayout.visibility = View.GONE
                    itemView.showBtn.text = itemView.context.getString(R.string.show_auth_info)
                } else {
                    dataList[position].isShow = true
                    itemView.bottomLayout.visibility = View.VISIBLE
                    itemView.showBtn.text = itemView.context.getString(R.string.hide_auth_info)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
