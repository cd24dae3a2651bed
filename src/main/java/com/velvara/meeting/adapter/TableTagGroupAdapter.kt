/*
 * Renders seating groups as a RecyclerView list: each row is one table labelled with a number and
 * up to ten chair icons whose image shows whether that desk is switched on. The adapter takes a
 * list of lists, one inner list of desk status beans per table, and each bean's desk number
 * decides which chair view it drives. Chair taps go back to the host through a single (table
 * position, chair index) callback, which must be registered with setOnItemChildClick before any
 * chair can be tapped.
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
import com.velvara.meeting.bean.TableTagBean

/**
 * The outer list sets the row count and the inner list at each index supplies that row's chairs;
 * the adapter only reads it.
 */
class TableTagGroupAdapter(val context: Context,val data : List<List<TableTagBean.TableTagStatusBean>>):
    RecyclerView.Adapter<TableTagGroupAdapter.TableTagGroupAdapterHolder>() {


    /**
     * Receives the adapter position of the row and the zero-based chair index 0 to 9 of the chair
     * that was tapped.
     */
    internal var callback: ((Int, Int) -> Unit)?=null

    fun setOnItemChildClick(callback: (Int, Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Holds only the item view; every chair and label is looked up with findViewById on each bind.
     */
    inner class TableTagGroupAdapterHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: TableTagGroupAdapterHolder, position: Int) {
        val itemView = holder.itemView
        /**
         * With exactly three tables the labels run 3, 2, 1 from the top row down.
         */
        if (data.size == 3){
            // For example, position 0 shows 3 and position 2 shows 1.
            itemView.findViewById<TextView>(R.id.tableNumber).text = (3 - position).toString()
        }else{
            // Tables are numbered in reverse order within each group of five
            itemView.findViewById<TextView>(R.id.tableNumber).text = (((position / 5) + 1) * 5 - (position % 5)).toString()
        }

        /**
         * The label and chair listeners are bound from this row's own inner list only; an empty
         * inner list leaves every chair without a click listener.
         */
        data[position].forEach {

            // Each table holds ten chairs; the desk number minus the table offset gives the chair index
            when((it.getnDeskNo().toInt()- (position * 10))){
                // Example: at position 2 a bean with desk number 23 gives 23 - 20 = 3 and updates
                // chair3.
                1 -> {
                    // Only the exact string "1" shows the open image; any other value, including
                    // an empty string, shows the closed one.
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair1).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair1).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                2 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair2).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair2).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                3 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair3).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair3).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                4 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair4).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair4).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                5 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair5).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair5).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                6 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair6).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair6).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                7 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair7).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair7).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                8 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair8).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair8).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                9 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair9).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair9).setImageResource(R.mipmap.table_tag_close)
                    }
                }
                // A desk number whose offset falls outside 1 to 10 matches no branch and changes
                // no chair.
                10 -> {
                    if (it.getnDeskSwitch() == "1"){
                        itemView.findViewById<ImageView>(R.id.chair10).setImageResource(R.mipmap.table_tag_open)
                    }else{
                        itemView.findViewById<ImageView>(R.id.chair10).setImageResource(R.mipmap.table_tag_close)
                    }
                }
            }

            // The listeners are set again for every bean in the row, so each chair keeps the last
            // listener set; each one captures this bind's position.
            itemView.findViewById<ImageView>(R.id.chair1).setOnClickListener {
                // The index passed is one less than the desk offset handled above, so chair1
                // reports 0.
                callback!!.invoke(position,0)
            }
            itemView.findViewById<ImageView>(R.id.chair2).setOnClickListener {
                callback!!.invoke(position,1)
            }
            itemView.findViewById<ImageView>(R.id.chair3).setOnClickListener {
                callback!!.invoke(position,2)
            }
            itemView.findViewById<ImageView>(R.id.chair4).setOnClickListener {
                callback!!.invoke(position,3)
            }
            itemView.findViewById<ImageView>(R.id.chair5).setOnClickListener {
                callback!!.invoke(position,4)
            }
            itemView.findViewById<ImageView>(R.id.chair6).setOnClickListener {
                callback!!.invoke(position,5)
            }
            itemView.findViewById<ImageView>(R.id.chair7).setOnClickListener {
                callback!!.invoke(position,6)
            }
            itemView.findViewById<ImageView>(R.id.chair8).setOnClickListener {
                callback!!.invoke(position,7)
            }
            itemView.findViewById<ImageView>(R.id.chair9).setOnClickListener {
                callback!!.invoke(position,8)
            }
            itemView.findViewById<ImageView>(R.id.chair10).setOnClickListener {
                // chair10 reports index 9, the last of the ten chairs.
                callback!!.invoke(position,9)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableTagGroupAdapterHolder {
        // The row is inflated without attaching to the parent, because the RecyclerView adds the
        // view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_table_group,parent,false)
        return TableTagGroupAdapterHolder(view)
    }

    override fun getItemCount(): Int {
        // One row per inner list, so the size check in onBindViewHolder and this count always
        // agree.
        return data.size
    }


}
