/*
 * Shows each ContactGroupInfo as a row labelled with the group id formatted into group_name,
 * followed by the member count in parentheses. Tapping the label passes the row position to the
 * callback set through setOnItemChildClick.
 */
package com.velvara.meeting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.meeting.R
import com.velvara.meeting.bean.ContactGroupInfo

class ManagerGroupAdapter(
    val context: Context,
    val groupList: List<ContactGroupInfo>
) : RecyclerView.Adapter<ManagerGroupAdapter.ManagerGroupAdapterHolder>() {

    private var callback: ((Int) -> Unit)? = null

    fun setOnItemChildClick(callback: (position: Int) -> Unit) {
        this.callback = callback
    }


    inner class ManagerGroupAdapterHolder(view:View):RecyclerView.ViewHolder(view)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ManagerGroupAdapterHolder, position: Int) {
        /**
         * For example, a group with id 3 and five members shows group_name formatted with 3,
         * followed by "(5)".
         */
        holder.itemView.findViewById<TextView>(R.id.groupName).text = context.getString(R.string.group_name,groupList[position].getnGroupId())+"(${groupList[position].gettGroupMember().size})"

        holder.itemView.findViewById<TextView>(R.id.groupName).setOnClickListener {
            // Requires a registered callback, since it is dereferenced with !!; it reports the
            // position captured at bind time.
            callback!!.invoke(position)
        }

    }

    override fun getItemCount(): Int = groupList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerGroupAdapterHolder {
       return ManagerGroupAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_manager_group,parent,false))
    }
}
