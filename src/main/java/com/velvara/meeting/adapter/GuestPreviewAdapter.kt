/*
 * Shows each GuestInfoBean as a row with a head image and an expert image, both loaded through
 * GlideUtils with local placeholders. It reads the list passed in by position on each bind and
 * stores a callback through setOnItemChildClick.
 */
package com.velvara.meeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvara.common.utils.GlideUtils
import com.velvara.meeting.R
import com.velvara.meeting.bean.GuestInfoBean

import kotlinx.android.synthetic.main.item_guest_preview.view.*

class GuestPreviewAdapter(
    val context: Context,
    val dataList: MutableList<GuestInfoBean>
) : RecyclerView.Adapter<GuestPreviewAdapter.GuestSettingAdapterHolder>() {
    inner class GuestSettingAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    private var callback: ((Int, Int) -> Unit)? = null

    fun setOnItemChildClick(callback: (Int, Int) -> Unit) {
        this.callback = callback
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestSettingAdapterHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_guest_preview,
            parent, false
        )
        return GuestSettingAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: GuestSettingAdapterHolder, position: Int) {
        holder.apply {
            // The head image is loaded with loadCircleImage and falls back to
            // add_auth_info_header; the content image falls back to icon_auth_info.
            GlideUtils.loadCircleImage(
                itemView.context, dataList[position].getsHeadImg(), R.mipmap.add_auth_info_header,
                itemView.topImage
            )
            GlideUtils.loadImage(
                itemView.context, dataList[position].getsExpertImg(), R.mipmap.icon_auth_info,
                itemView.contentImage
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
