/*
 * Lists GuestInfoBean entries as a round avatar plus the name and a shortened account, and shows a
 * check icon on the one row at checkPosition. Taps only report the position to the host callback.
 * The adapter changes no selection itself, so the host must set the new checkPosition and rebind.
 */
package com.velvara.meeting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.common.utils.GlideUtils
import com.velvara.meeting.R
import com.velvara.meeting.bean.GuestInfoBean

class SelectGuestAdapter(val context: Context, val dataList: MutableList<GuestInfoBean>) : RecyclerView.Adapter<SelectGuestAdapter.SelectGuestAdapterHolder>() {

    private var callback: ((Int) -> Unit)? = null

    fun setOnItemChildClick(callback: (Int) -> Unit) {
        this.callback = callback
    }

    inner class SelectGuestAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SelectGuestAdapterHolder, position: Int) {
        val itemView = holder.itemView
        GlideUtils.loadCircleImage(itemView.context,dataList[position].getsHeadImg(),R.mipmap.sigin_default_pic,itemView.findViewById(R.id.iv_avatar))
        // The name and the bracketed account are joined with no separator, for example a name
        // followed directly by "(abcd...wxyz)".
        itemView.findViewById<TextView>(R.id.tv_name).text = dataList[position].getsPlayerName() + getAccount(dataList[position].getsAccount())

        if (checkPosition == position)
            itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.mipmap.select_guest_check)
        else itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.mipmap.select_guest_bocheck)

        // Uses !!, so setOnItemChildClick must be called before any row can be tapped.
        itemView.setOnClickListener {
            callback!!.invoke(position)
        }
    }

    /**
     * -1 matches no adapter position, so no row starts checked. The setter only stores the value
     * and does not rebind.
     */
    var checkPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGuestAdapterHolder {
        return SelectGuestAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_select_guest, parent, false))
    }

    /**
     * A blank account gives an empty string. An account longer than 8 characters keeps its first
     * and last 4, so "abcdefghij" becomes "(abcd...ghij)". An account of 8 or fewer characters,
     * like "abcdefgh", is wrapped whole as "(abcdefgh)".
     */
    private fun getAccount(account: String): String {
        if (TextUtils.isEmpty(account)) {
            return ""
        }
        val sb = StringBuilder()
        if (account.length > 8){
            sb.append("(")
            sb.append(account.substring(0,4))
            sb.append("...")
            sb.append(account.substring(account.length-4,account.length))
            sb.append(")")
        }else{
            sb.append("(")
            sb.append(account)
            sb.append(")")
        }
        return sb.toString()
    }
}
