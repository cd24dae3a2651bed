/*
 * Shows a landscape grid of desk tags, grouped into tables of ten chairs, and lets the user switch
 * each tag on or off, one at a time or all at once. initData builds every desk from the meeting
 * size in the intent, then marks as on the desks that the JSON content lists as on, and
 * initAdapter binds the nested list to the grid. Every change is first made in allDataList and
 * then sent to the native side: CMD_S_2044 for one desk and CMD_S_2043 for all desks.
 */
package com.velvara.meeting.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.TableTagGroupAdapter
import com.velvara.meeting.bean.TableTagBean
import com.velvara.meeting3d.nativecaller.NativeCaller

@Route(path = "/metting/tableTagGroup", name = "桌签名牌-100人/200人-可分组")
class LandTableTagGroupActivity:BaseActivity() {
    override fun isLand(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_table_group
    }
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.tabg_tag_title))
    }

    override fun onRightImageClick() {
        super.onRightImageClick()
        finish()
    }

    override fun initListener() {
        // Switches every desk on in the local data, rebuilds the grid, then tells the native side
        // with a single all-on command instead of one command per desk.
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            for (itemList  in allDataList){
                for (item  in itemList){
                    item.setnDeskSwitch("1")
                }
            }
            initAdapter()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }

        findViewById<TextView>(R.id.allClose).setOnClickListener {
            for (itemList in allDataList){
                for (item in itemList){
                    item.setnDeskSwitch("0")
                }
            }
            initAdapter()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val tableTagBean = Gson().fromJson(intent.getStringExtra("content"), TableTagBean::class.java)
        mettingMax = intent.getIntExtra("nMeetMaxNumber", 0)
        // Integer division drops a partial table: 100 gives ten tables, 105 also gives ten, and a
        // missing extra (0) gives none, so no desks are built.
        val tableIndex = mettingMax/10
        for (index in 1..tableIndex){
            val chairList = arrayListOf<TableTagBean.TableTagStatusBean>()
            for (chair in 1..10){
                val tagItem = TableTagBean().TableTagStatusBean()
                // Desk numbers run on across tables: table 2, chair 3 becomes desk 13.
                tagItem.setnDeskNo(((index-1)*10+chair).toString())
                tagItem.setnDeskSwitch("0")
                chairList.add(tagItem)
            }
            allDataList.add(chairList)
        }
        for (item in tableTagBean.getsTabletag()){
            if (item.getnDeskSwitch() == "1"){
                // Desk numbers are 1-based, ten chairs per table; a multiple of ten is the last chair of the previous table
                var tableIndex = item.getnDeskNo().toInt()/10
                val chairIndex = item.getnDeskNo().toInt()%10
                if (chairIndex == 0){
                    tableIndex -= 1
                }
                // Worked examples: desk 20 gives table index 1 and slot 9, and desk 13 gives table
                // index 1 and slot 2.
                allDataList[tableIndex][if(chairIndex==0) 9 else chairIndex-1].setnDeskSwitch("1")
            }
        }
        initAdapter()
    }
    private fun initAdapter() {
        // This runs again after every bulk change, so the layout manager and adapter are created
        // anew each time rather than refreshed.
        val layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.groupRecycle).layoutManager = layoutManager
        adapter = TableTagGroupAdapter(this, allDataList)
        findViewById<RecyclerView>(R.id.groupRecycle).adapter = adapter
        adapter.setOnItemChildClick { tableIndex, chairIndex ->
            val map = hashMapOf<String, String>()
            // Reverses the numbering used in initData: table index 2 with chair index 4 gives desk
            // 25.
            map["nDeskNo"] = ((tableIndex*10)+(chairIndex+1)).toString()
            // The new value is worked out before the flip on the next line, so the map carries the
            // state the desk is switching to.
            map["nDeskTagSwitch"] = if (allDataList[tableIndex][chairIndex].getnDeskSwitch() == "0") "1" else "0"
            allDataList[tableIndex][chairIndex].setnDeskSwitch(if (allDataList[tableIndex][chairIndex].getnDeskSwitch() == "0") "1" else "0")
            adapter.notifyDataSetChanged()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(map))
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when(event.code){
            CmdType.CMD_R_4193.CODE ->{

            }
            CmdType.CMD_R_4194.CODE ->{

            }
        }
    }

    lateinit var adapter: TableTagGroupAdapter

    private var mettingMax = 50

    /**
     * Holds one inner list per table, each always of ten entries in desk-number order; table and
     * chair indices both count from zero.
     */
    val allDataList = mutableListOf<List<TableTagBean.TableTagStatusBean>>()
}
