/*
 * Shows a landscape screen of 50 desk name tags as three rows of ten (desks 1–30) and two rows of
 * ten (desks 31–50), each row drawn by a horizontal RecyclerView. initData fills every desk with
 * the closed state, overlays the switches parsed from the "content" intent extra, and then
 * attaches the adapters and their click callbacks. A desk click flips that desk's state in the
 * shared list, redraws the list, and sends the per-desk command. The all-open and all-close
 * buttons set every desk locally, redraw both lists, and send one group command.
 */
package com.velvara.meeting.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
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

/**
 * @Description：横屏-桌签名牌-50人可分组
 */
@Route(path = "/metting/tableTag50Group", name = "桌签名牌-50人可分组")
class LandTableTag50GroupActivity:BaseActivity(){

    /**
     * Desks 1–30 as three rows of ten; the adapter holds this same list, so changes made here
     * appear after notifyDataSetChanged.
     */
    val topDataList = mutableListOf<MutableList<TableTagBean.TableTagStatusBean>>()
    /**
     * Desks 31–50 as two rows of ten, indexed the same way as the top rows.
     */
    val bottomDataList = mutableListOf<MutableList<TableTagBean.TableTagStatusBean>>()
    /**
     * Assigned in initData; the button handlers in initListener use both adapters, so initData
     * must have run before those buttons are clicked.
     */
    lateinit var topAdapter: TableTagGroupAdapter
    lateinit var bottomAdapter: TableTagGroupAdapter

    override fun isLand(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_table_group_50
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
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            // Every desk's local state is set first, then both lists are redrawn, then one group
            // command with "1" is sent.
            topDataList.forEach { it.forEach { item->
                    item.setnDeskSwitch("1")
            } }
            bottomDataList.forEach { it.forEach { item-> item.setnDeskSwitch("1") } }
            topAdapter.notifyDataSetChanged()
            bottomAdapter.notifyDataSetChanged()
            //全开
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            topDataList.forEach { it.forEach { item->
                item.setnDeskSwitch("0")
            } }
            bottomDataList.forEach { it.forEach { item-> item.setnDeskSwitch("0") } }
            topAdapter.notifyDataSetChanged()
            bottomAdapter.notifyDataSetChanged()
            //关闭
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
    }

    /**
     * Parses the "content" extra; its desk list supplies the starting switches laid over the
     * defaults built below.
     */
    override fun initData() {
        val tableTagBean =
            Gson().fromJson(intent.getStringExtra("content"), TableTagBean::class.java)
        //初始化数据
        repeat(3){
            val chairList = mutableListOf<TableTagBean.TableTagStatusBean>()
            repeat(10){ index ->
                val tableTagStatusBean = TableTagBean().TableTagStatusBean()
                tableTagStatusBean.setnDeskNo("${it*10 + (index + 1)}")
                tableTagStatusBean.setnDeskSwitch("0")
                chairList.add(tableTagStatusBean)
            }
            topDataList.add(chairList)
        }
        repeat(2){
            val chairList = mutableListOf<TableTagBean.TableTagStatusBean>()
            repeat(10){ index ->
                val tableTagStatusBean = TableTagBean().TableTagStatusBean()
                tableTagStatusBean.setnDeskNo("${it*10 + (index + 1)}")
                tableTagStatusBean.setnDeskSwitch("0")
                chairList.add(tableTagStatusBean)
            }
            bottomDataList.add(chairList)
        }
        //解析命令数据
        //最多返回的命令是前1-30座和31-50座，一行30个，两行20个
        tableTagBean.getsTabletag().forEach {
            //取出前1-30
            if(it.getnDeskNo().toInt() <= 30){
               // Desk n maps to row (n-1)/10 and to column n%10, where 0 means the tenth seat:
               // desk 30 gives row 2 and index 9, and desk 1 gives row 0 and index 0.
               val tabIndex = (it.getnDeskNo().toInt() - 1) / 10
               val  chairIndex = it.getnDeskNo().toInt() % 10
                topDataList[tabIndex][(if (chairIndex==0) 10 else chairIndex) - 1].setnDeskSwitch(it.getnDeskSwitch())
            }
        }
        tableTagBean.getsTabletag().forEach {
            //取出31-50
            if(it.getnDeskNo().toInt() > 30){
                // The desk number is first reduced by 30: desk 40 gives 10/11 = 0 and 10%10 = 0,
                // so row 0 and index 9; desk 41 gives row 1 and index 0; desk 50 gives row 1 and
                // index 9.
                val tabIndex = (it.getnDeskNo().toInt() - 30) / 11
                val chairIndex = (it.getnDeskNo().toInt() - 30) % 10
                bottomDataList[tabIndex][(if (chairIndex==0) 10 else chairIndex) - 1].setnDeskSwitch(it.getnDeskSwitch())
            }
        }

        // Each row group scrolls horizontally and has its own layout manager.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.topGroupRecycle).layoutManager = layoutManager
        topAdapter = TableTagGroupAdapter(this,topDataList)
        findViewById<RecyclerView>(R.id.topGroupRecycle).adapter = topAdapter

        //桌子下标，椅子下标
        topAdapter.setOnItemChildClick { tabIndex, chairIndex ->
              val map = hashMapOf("nDeskNo" to "${tabIndex * 10 + (1 + chairIndex)}",
                "nDeskTagSwitch" to if(topDataList[tabIndex][chairIndex].getnDeskSwitch() == "0")"1" else "0")
            // The map is built before this toggle, so it already carries the new state; row 1 and
            // column 4 send nDeskNo 15.
            topDataList[tabIndex][chairIndex].setnDeskSwitch(if (topDataList[tabIndex][chairIndex].getnDeskSwitch() == "0") "1" else "0")
            topAdapter.notifyDataSetChanged()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(map))
        }

        val bottomLayoutManager = LinearLayoutManager(this)
        bottomLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.bottomGroupRecycle).layoutManager = bottomLayoutManager
        bottomAdapter = TableTagGroupAdapter(this,bottomDataList)
        findViewById<RecyclerView>(R.id.bottomGroupRecycle).adapter = bottomAdapter
        // Toggles a desk the same way as the top list, but with 30 added to the desk number: row 1
        // and column 9 send desk 50.
        bottomAdapter.setOnItemChildClick { tabIndex, chairIndex ->
            val map = hashMapOf("nDeskNo" to "${tabIndex * 10 + (1 + chairIndex) + 30}",
                "nDeskTagSwitch" to if(bottomDataList[tabIndex][chairIndex].getnDeskSwitch() == "0")"1" else "0")
            bottomDataList[tabIndex][chairIndex].setnDeskSwitch(if (bottomDataList[tabIndex][chairIndex].getnDeskSwitch() == "0") "1" else "0")
            bottomAdapter.notifyDataSetChanged()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(map))
        }

    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // Both codes are matched, but neither one changes the lists or the views here.
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {

            }
            CmdType.CMD_R_4194.CODE -> {

            }
        }

    }

}
