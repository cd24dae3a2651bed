/*
 * Shows a landscape seat map of 150 seats in 30 columns of five. The user can turn each seat's
 * table tag on or off and hide or show each chair, and every change is sent through NativeCaller
 * as a JSON command. initData reads the starting state from the intent's "content" JSON into
 * isHideList and isOpenList, then builds one RecyclerView per column. updateAll rebuilds the same
 * columns after an all-on or all-off. The two string lists are the shared state: each column's
 * beans are built from them, and every click updates both the bean and the lists so that a rebuild
 * keeps the change.
 */
package com.velvara.meeting.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.ScreenUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.TableTag150Adapter
import com.velvara.meeting.bean.TableSeatTagBean
import com.velvara.meeting.bean.TableTag150Bean
import com.velvara.meeting3d.nativecaller.NativeCaller

@Route(name = "桌签名牌-150人会议室", path = "/metting/tableTag150")
class LandTableTag150Activity : BaseActivity() {

    /**
     * Seat ids, as decimal strings, whose table tag is on; hiding a seat removes its id from here.
     */
    private val isOpenList: MutableList<String> = mutableListOf()

    /**
     * Seat ids whose chair is hidden; it is a var because initData replaces it with the list
     * parsed from the intent.
     */
    private var isHideList: MutableList<String> = mutableListOf()

    override fun isLand(): Boolean {
        return true
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_table_tag_150
    }

    override fun showRightImage(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun initView() {
        setTitle(getString(R.string.tabg_tag_title))

    }

    override fun onRightImageClick() {
        super.onRightImageClick()
        finish()
    }

    override fun initListener() {
        // Updates the local view state first and then sends the all-on command with "1"; the close
        // button below sends "0".
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            updateAll(true)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            updateAll(false)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {

            }
            CmdType.CMD_R_4194.CODE -> {

            }
        }
    }


    /**
     * Rebuilds every column from scratch. A true status marks all 150 ids open and false leaves
     * none open, while isHideList is kept, so hidden seats still come out hidden and closed.
     * removeAllViews is needed, or the 30 new columns would be appended after the old ones.
     */
    private fun updateAll(status: Boolean) {
        val content = findViewById<LinearLayout>(R.id.content)
        content.removeAllViews()
        isOpenList.clear()
        if (status){
            for (i in 1..150) {
                isOpenList.add(i.toString())
            }
        }
        // 30 columns: 1-10 step down, 11-20 sit level, 21-30 step back up
        for (i in 1..30) {
            // One vertical RecyclerView per column, with margins set by the block the column falls
            // in.
            val item = RecyclerView(this)
            if (1 <= i && 10 >= i) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The top margin grows 11dp per column: column 1 gets 11dp and column 10 gets
                // 110dp.
                layoutParams.topMargin = ScreenUtils.dp2px(this, i * 11)
                item.layoutParams = layoutParams
            } else if (11 <= i && 20 >= i) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only the first and last level columns get 50dp side margins, which sets the
                // middle block apart from the two stepped blocks.
                if (11 == i) {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 50)
                }
                if (20 == i) {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 50)
                }
                layoutParams.topMargin = ScreenUtils.dp2px(this, 121)
                item.layoutParams = layoutParams
            } else if (21 <= i && 30 >= i) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Mirrors the first block: column 21 gets (41 - 21 - 10) * 11 = 110dp and column
                // 30 gets 11dp.
                layoutParams.topMargin = ScreenUtils.dp2px(this, (41 - i - 10) * 11)
                item.layoutParams = layoutParams
            }
            item.layoutManager = LinearLayoutManager(this)
            val list = mutableListOf<TableTag150Bean>()
            // column i holds seats i, i + 30, ..., i + 120
            (1..5).forEach {
                // For column 3, runs 1..5 give ids 3, 33, 63, 93 and 123.
                val id = i + (it - 1) * 30
                var isHide = false
                var isOpen = false
                if (isHideList.contains(id.toString())) {
                    isHide = true
                }
                // Hidden wins over open: an id found in both lists is shown hidden and closed.
                if (isOpenList.contains(id.toString()) && !isHide) {
                    isOpen = true
                }
                list.add(TableTag150Bean(id, isOpen, isHide))
            }
            val adapter = TableTag150Adapter(
                this, list
            )
            item.adapter = adapter
            // position is sent as the desk or chair number and used as the list key, so it has to
            // equal the seat id built above for the lists to match on the next rebuild.
            adapter.setOnItemChildClick { position, id, data ->
                when (id) {
                    R.id.tagStatus -> {
                        // A hidden seat's tag cannot be toggled; the click is dropped without
                        // sending anything.
                        if (data.isHide) return@setOnItemChildClick
                        // The switch value is the new state: a tag that is open now sends "0" and
                        // a closed one sends "1".
                        val params = hashMapOf(
                            "nDeskNo" to position.toString(),
                            "nDeskTagSwitch" to if (data.isOpen) "0" else "1"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2044.CODE,
                            Gson().toJson(params)
                        )
                        if (data.isOpen) {
                            isOpenList.remove(position.toString())
                        } else {
                            isOpenList.add(position.toString())
                        }
                        // The bean is flipped after the lists are updated, so the icon matches
                        // isOpenList when notifyDataSetChanged redraws this column.
                        data.isOpen = !data.isOpen
                        adapter.notifyDataSetChanged()
                    }
                    R.id.seatStatus -> {
                        // nOvertAndCovert is "1" when the seat is hidden now and is being shown,
                        // and "0" when it is being hidden.
                        val params = hashMapOf(
                            "nChairID" to position.toString(),
                            "nOvertAndCovert" to if (data.isHide) "1" else "0"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2046.CODE,
                            Gson().toJson(params)
                        )
                        if (data.isHide) {
                            isHideList.remove(position.toString())
                        } else {
                            isHideList.add(position.toString())
                            // Hiding also clears the seat's open state in both the list and the
                            // bean; only the chair command is sent.
                            isOpenList.remove(position.toString())
                            data.isOpen = false
                        }
                        data.isHide = !data.isHide
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            content.addView(item)
        }
    }

    /**
     * Loads the starting state before any column is built. The intent extra "content" must hold
     * TableSeatTagBean JSON: its chair list becomes isHideList, and its tag entries with switch
     * "1" fill isOpenList by desk number.
     */
    override fun initData() {
        isOpenList.clear()
        val tableTagBean = Gson().fromJson(
            intent.getStringExtra("content"),
            TableSeatTagBean::class.java
        )
        isHideList = tableTagBean.getsChair()
        for (statusBean in tableTagBean.getsTabletag()) {
            if (statusBean.getnDeskSwitch() == "1") {
                isOpenList.add(statusBean.getnDeskNo())
            }
        }
        val content = findViewById<LinearLayout>(R.id.content)
        // 30 columns: 1-10 step down, 11-20 sit level, 21-30 step back up
        for (i in 1..30) {
            val item = RecyclerView(this)
            if (1 <= i && 10 >= i) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = ScreenUtils.dp2px(this, i * 11)
                item.layoutParams = layoutParams
            } else if (11 <= i && 20 >= i) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (11 == i) {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 50)
                }
                if (20 == i) {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 50)
                }
                layoutParams.topMargin = ScreenUtils.dp2px(this, 121)
                item.layoutParams = layoutParams
            } else if (21 <= i && 30 >= i) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = ScreenUtils.dp2px(this, (41 - i - 10) * 11)
                item.layoutParams = layoutParams
            }
            item.layoutManager = LinearLayoutManager(this)
            val list = mutableListOf<TableTag150Bean>()
            // column i holds seats i, i + 30, ..., i + 120
            (1..5).forEach {
                val id = i + (it - 1) * 30
                var isHide = false
                var isOpen = false
                if (isHideList.contains(id.toString())) {
                    isHide = true
                }
                if (isOpenList.contains(id.toString()) && !isHide) {
                    isOpen = true
                }
                list.add(TableTag150Bean(id, isOpen, isHide))
            }
            val adapter = TableTag150Adapter(
                this, list
            )
            item.adapter = adapter
            adapter.setOnItemChildClick { position, id, data ->
                when (id) {
                    R.id.tagStatus -> {
                        if (data.isHide) return@setOnItemChildClick
                        val params = hashMapOf(
                            "nDeskNo" to position.toString(),
                            "nDeskTagSwitch" to if (data.isOpen) "0" else "1"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2044.CODE,
                            Gson().toJson(params)
                        )
                        if (data.isOpen) {
                            isOpenList.remove(position.toString())
                        } else {
                            isOpenList.add(position.toString())
                        }
                        data.isOpen = !data.isOpen
                        adapter.notifyDataSetChanged()
                    }
                    R.id.seatStatus -> {
                        val params = hashMapOf(
                            "nChairID" to position.toString(),
                            "nOvertAndCovert" to if (data.isHide) "1" else "0"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2046.CODE,
                            Gson().toJson(params)
                        )
                        if (data.isHide) {
                            isHideList.remove(position.toString())
                        } else {
                            isHideList.add(position.toString())
                            isOpenList.remove(position.toString())
                            data.isOpen = false
                        }
                        data.isHide = !data.isHide
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            content.addView(item)
        }
    }


}
