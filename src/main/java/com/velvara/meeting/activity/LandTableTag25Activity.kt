/*
 * Shows a 25-position meeting table where each position has a table-tag toggle and a seat
 * show/hide toggle, and sends every change to the native side through NativeCaller.sendEvent as a
 * Gson-encoded map. initData reads the starting state from the "content" intent extra, fills
 * isHideList and isOpenList, and builds 11 radio buttons per side for tags. Through initSeatData
 * it does the same for seats. Positions 12, 13 and 14 are fixed ImageViews at the top, left
 * buttons stand for positions 1..11 in order, and right buttons stand for 25 down to 15. Click
 * handlers send a command and then flip the two lists and the drawables locally, while a
 * CMD_R_4193 event resets all tags at once through updateAllStatus.
 */
package com.velvara.meeting.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.LogUtils
import com.velvara.common.utils.ScreenUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.bean.TableSeatTagBean
import com.velvara.meeting3d.nativecaller.NativeCaller

/**
 * A landscape screen that uses its own close controls instead of the common toolbar; all tag and
 * seat state lives in the two string lists below, keyed by position number as text.
 */
@Route(name = "桌签名牌-25人会议室-传统/简约", path = "/metting/tableTag25")
class LandTableTag25Activity : BaseActivity() {
    /**
     * 椅子
     */
    private var isOpenList: MutableList<String> = mutableListOf()
    /**
     * 座位
     */
    private var isHideList: MutableList<String> = mutableListOf<String>()
    override fun isLand(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int = R.layout.activity_table_tag_25

    /**
     * Enabled because receiveEvent below depends on incoming MessageEvents.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun showRightImage(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean = false

    override fun initView() {
        setTitle(getString(R.string.tabg_tag_title))
    }

    override fun onRightImageClick() {
        super.onRightImageClick()
        finish()
    }

    /**
     * Wires every control; the radio-group listeners read children by index 0..10 when they fire,
     * so they rely on initData having added 11 buttons to each group.
     */
    override fun initListener() {
        //全部打开
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            // Only sends the all-on request; the drawables and isOpenList change later, when the
            // CMD_R_4193 reply reaches updateAllStatus.
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1");
        }
        //全部关闭
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            // Same as above with "0" for all off.
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0");
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        //椅子号操作
        findViewById<RadioGroup>(R.id.leftChair).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Scans the 11 children for the one whose id matches checkedId; child index i
                // stands for position i + 1, so index 0 is position 1 and index 10 is position 11.
                for (i in 0..10) {
                    if (findViewById<RadioGroup>(R.id.leftChair).getChildAt(i).id == checkedId) {
                        val radioButton =  findViewById<RadioGroup>(R.id.leftChair).getChildAt(i) as RadioButton
                        // The tag of a hidden seat may not be changed: the button is cleared and
                        // nothing is sent.
                        if (isHideList.contains((i + 1).toString())) {
                            LogUtils.d("dev------椅子隐藏了不可以设置桌签")
                            radioButton.isChecked = false
                            return
                        }
                        // nDeskTagSwitch carries the new state: "0" if the position is in
                        // isOpenList now and is turning off, "1" if it is turning on.
                        val params = hashMapOf(
                            "nDeskNo" to (i + 1).toString(), "nDeskTagSwitch" to if (isOpenList.contains(
                                (i + 1).toString()
                            )
                            ) "0" else "1"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2044.CODE, Gson().toJson(params)
                        )
                        // The button is cleared at once, so the on/off state shows only through
                        // its drawable, which is swapped together with the list update below.
                        radioButton.isChecked = false
                        // Local state flips after the send: the position leaves or joins
                        // isOpenList, keeping the list and the drawable in step with the value
                        // just sent.
                        if (isOpenList.contains((i + 1).toString())) {
                            radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                            isOpenList.remove((i + 1).toString())
                        } else {
                            isOpenList.add((i + 1).toString())
                            radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                        }
                    }
                }
            }
        })
        //椅子号操作
        findViewById<RadioGroup>(R.id.rightChair).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // A right-hand index maps to position |i - 10| + 15, counting down: index 0 is 25,
                // index 5 is 20 and index 10 is 15, the order in which initData adds the buttons.
                for (i in 0..10) {
                    if (findViewById<RadioGroup>(R.id.rightChair).getChildAt(i).id == checkedId) {
                        val radioButton =  findViewById<RadioGroup>(R.id.rightChair).getChildAt(i) as RadioButton
                        // Same hidden-seat guard as the left side, using the mapped position.
                        if (isHideList.contains((Math.abs(i - 10) + 15).toString())) {
                            LogUtils.d("dev------椅子隐藏了不可以设置桌签")
                            radioButton.isChecked = false
                            return
                        }
                        // Same toggle payload as the left side, with the mapped position number.
                        val params = hashMapOf(
                            "nDeskNo" to (Math.abs(i - 10) + 15).toString(), "nDeskTagSwitch" to if (isOpenList.contains(
                                (Math.abs(i - 10) + 15).toString()
                            )
                            ) "0" else "1"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2044.CODE, Gson().toJson(params)
                        )
                        radioButton.isChecked = false
                        if (isOpenList.contains((Math.abs(i - 10) + 15).toString())) {
                            radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                            isOpenList.remove((Math.abs(i - 10) + 15).toString())
                        } else {
                            isOpenList.add((Math.abs(i - 10) + 15).toString())
                            radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                        }
                    }
                }
            }
        })
        //座位操作
        findViewById<RadioGroup>(R.id.leftSeat).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Seat toggles use the same index-to-position mapping as leftChair, so index i
                // here and index i in leftChair both stand for position i + 1.
                for (i in 0..10) {
                    if (findViewById<RadioGroup>(R.id.leftSeat).getChildAt(i).id == checkedId) {
                        // nOvertAndCovert carries the new seat state: "1" when the seat is in
                        // isHideList now and is being shown, "0" when it is being hidden.
                        val params = hashMapOf(
                            "nChairID" to (i + 1).toString(), "nOvertAndCovert" to if (isHideList.contains(
                                (i + 1).toString()
                            )
                            ) "1" else "0"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2046.CODE, Gson().toJson(params)
                        )
                        val radioButton = findViewById<RadioGroup>(R.id.leftSeat).getChildAt(i) as RadioButton
                        radioButton.isChecked = false
                        // Showing a seat only restores its drawable; a tag that was closed when
                        // the seat was hidden stays closed.
                        if (isHideList.contains((i + 1).toString())) {
                            radioButton.setButtonDrawable(R.mipmap.icon_seat_right_show)
                            isHideList.remove((i + 1).toString())
                        } else {
                            isHideList.add((i + 1).toString())
                            radioButton.setButtonDrawable(R.mipmap.icon_seat_right_hide)
                            // Hiding a seat whose tag is on also turns the tag off. A second
                            // CMD_S_2044 with "0" is sent, the leftChair button at the same index
                            // gets the closed drawable and the position leaves isOpenList, so a
                            // hidden seat never keeps an open tag.
                            if (isOpenList.contains((i + 1).toString())) {
                                val chairRadioButton = findViewById<RadioGroup>(R.id.leftChair).getChildAt(i) as RadioButton
                                val params = hashMapOf(
                                    "nDeskNo" to (i + 1).toString(), "nDeskTagSwitch" to "0"
                                )
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2044.CODE, Gson().toJson(params)
                                )
                                chairRadioButton.isChecked = false
                                chairRadioButton.setButtonDrawable(R.mipmap.table_tag_close)
                                isOpenList.remove((i + 1).toString())
                            }
                        }
                    }
                }
            }

        })
        findViewById<RadioGroup>(R.id.rightSeat).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Mirrors the left seat handler with positions |i - 10| + 15 and the left-facing
                // seat drawables; the linked tag button is found at the same index in rightChair.
                for (i in 0..10) {
                    if (findViewById<RadioGroup>(R.id.rightSeat).getChildAt(i).id == checkedId) {
                        val params = hashMapOf(
                            "nChairID" to (Math.abs(i - 10) + 15).toString(), "nOvertAndCovert" to if (isHideList.contains(
                                (Math.abs(i - 10) + 15).toString()
                            )
                            ) "1" else "0"
                        )
                        NativeCaller.getInstance().sendEvent(
                            CmdType.CMD_S_2046.CODE, Gson().toJson(params)
                        )
                        val radioButton = findViewById<RadioGroup>(R.id.rightSeat).getChildAt(i) as RadioButton
                        radioButton.isChecked = false
                        if (isHideList.contains((Math.abs(i - 10) + 15).toString())) {
                            radioButton.setButtonDrawable(R.mipmap.icon_seat_left_show)
                            isHideList.remove((Math.abs(i - 10) + 15).toString())
                        } else {
                            isHideList.add((Math.abs(i - 10) + 15).toString())
                            radioButton.setButtonDrawable(R.mipmap.icon_seat_left_hide)
                            if (isOpenList.contains((Math.abs(i - 10) + 15).toString())) {
                                val chairRadioButton = findViewById<RadioGroup>(R.id.rightChair).getChildAt(i) as RadioButton
                                val params = hashMapOf(
                                    "nDeskNo" to (Math.abs(i - 10) + 15).toString(), "nDeskTagSwitch" to "0"
                                )
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2044.CODE, Gson().toJson(params)
                                )
                                chairRadioButton.isChecked = false
                                chairRadioButton.setButtonDrawable(R.mipmap.table_tag_close)
                                isOpenList.remove((Math.abs(i - 10) + 15).toString())
                            }
                        }
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.tableTag25Chair12).setOnClickListener {
            // Unlike the side groups, this guard blocks only turning on a hidden position; a
            // position that is hidden but still open gets through, so its tag can be closed.
            if (!isOpenList.contains("12") && isHideList.contains("12")) {
                //椅子隐藏了不可以设置桌签
                return@setOnClickListener
            }
            // updateOneTabStatus gets the state before the change, so true (open) sends "0" and
            // false sends "1"; the list and the image are flipped afterwards.
            updateOneTabStatus("12", isOpenList.contains("12"))
            if (isOpenList.contains("12")) {
                findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("12")
            } else {
                isOpenList.add("12")
                findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_open)
            }
        }

        // Same flow as position 12, for position 13.
        findViewById<ImageView>(R.id.tableTag25Chair13).setOnClickListener {
            if (!isOpenList.contains("13") && isHideList.contains("13")) {
                //椅子隐藏了不可以设置桌签
                return@setOnClickListener
            }
            updateOneTabStatus("13", isOpenList.contains("13"))
            if (isOpenList.contains("13")) {
                findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("13")
            } else {
                isOpenList.add("13")
                findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_open)
            }
        }

        // Same flow as position 12, for position 14.
        findViewById<ImageView>(R.id.tableTag25Chair14).setOnClickListener {
            if (!isOpenList.contains("14") && isHideList.contains("14")) {
                //椅子隐藏了不可以设置桌签
                return@setOnClickListener
            }
            updateOneTabStatus("14", isOpenList.contains("14"))
            if (isOpenList.contains("14")) {
                findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("14")
            } else {
                isOpenList.add("14")
                findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_open)
            }
        }
        //座位操作12 13 14
        findViewById<ImageView>(R.id.tableTag25Seat12).setOnClickListener {
            // Passes the state before the toggle: true (hidden) makes updateOneSeatStatus send "1"
            // to show the seat, and false sends "0" to hide it.
            updateOneSeatStatus("12", isHideList.contains("12"))
            //显示了
            if (isHideList.contains("12")) {
                findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("12")
            } else {
                isHideList.add("12")
                findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_hide)
                // Hiding also closes an open tag at the same position, as the side seat handlers
                // do.
                if (isOpenList.contains("12")) {
                    updateOneTabStatus("12", true)
                    findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_close)
                    isOpenList.remove("12")
                }
            }
        }
        // Same flow as seat 12, for position 13.
        findViewById<ImageView>(R.id.tableTag25Seat13).setOnClickListener {
            updateOneSeatStatus("13", isHideList.contains("13"))
            //显示了
            if (isHideList.contains("13")) {
                findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("13")
            } else {
                isHideList.add("13")
                findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_hide)
                if (isOpenList.contains("13")) {
                    updateOneTabStatus("13", true)
                    findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_close)
                    isOpenList.remove("13")
                }
            }
        }
        // Same flow as seat 12, for position 14.
        findViewById<ImageView>(R.id.tableTag25Seat14).setOnClickListener {
            updateOneSeatStatus("14", isHideList.contains("14"))
            //显示了
            if (isHideList.contains("14")) {
                findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("14")
            } else {
                isHideList.add("14")
                findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_hide)
                if (isOpenList.contains("14")) {
                    updateOneTabStatus("14", true)
                    findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_close)
                    isOpenList.remove("14")
                }
            }
        }
        
    }

    /**
     * 控制单个桌签状态
     */
    private fun updateOneTabStatus(i: String, status: Boolean) {
        // status is whether the tag is on before the change, and the payload holds the opposite as
        // "0" or "1"; for example ("12", true) sends nDeskNo "12" with nDeskTagSwitch "0".
        val params = hashMapOf(
            "nDeskNo" to i, "nDeskTagSwitch" to if (status
            ) "0" else "1"
        )
        NativeCaller.getInstance().sendEvent(
            CmdType.CMD_S_2044.CODE, Gson().toJson(params)
        )
    }

    /**
     * 更新单个座位实体状态
     */
    private fun updateOneSeatStatus(i: String, status: Boolean) {
        // status is whether the seat is hidden before the change: hidden (true) sends
        // nOvertAndCovert "1", and shown (false) sends "0".
        val params = hashMapOf(
            "nChairID" to i, "nOvertAndCovert" to if (status
            ) "1" else "0"
        )
        NativeCaller.getInstance().sendEvent(
            CmdType.CMD_S_2046.CODE, Gson().toJson(params)
        )
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // Only CMD_R_4193 changes state here; its data, turned into a string, is the all-tags
        // switch value handed to updateAllStatus.
        if (event.code == CmdType.CMD_R_4193.CODE) {
            updateAllStatus(event.data.toString())
        } else if (event.code == CmdType.CMD_R_4194.CODE) {

        }
    }

    /**
     * Applies an all-on ("1") or all-off ("0") result to every tag. isOpenList is emptied first
     * and, for "1", refilled with every number 1..25 not in isHideList; with isHideList ["3",
     * "20"] it ends with 23 entries. Hidden positions keep whatever drawable they had, and any
     * value other than "0" takes the open branch for drawables, but the list is refilled only for
     * exactly "1".
     */
    private fun updateAllStatus(status: String) {
        isOpenList.clear()
        for (i in 0..10) {
            val radioButton = findViewById<RadioGroup>(R.id.leftChair).getChildAt(i) as RadioButton
            if (status == "0") {
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                //椅子只要全关闭状态就要重置
                isOpenList.remove((i + 1).toString())
            } else {
                isHideList.let {
                    if (!it.contains((i + 1).toString())) {
                        radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                    }
                }
                isOpenList.clear()
            }
        }
        for (i in 0..10) {
            // Looks the button up again through its child id instead of casting getChildAt; the
            // hidden check uses the same |i - 10| + 15 mapping as the listeners.
            val radioButton = findViewById<RadioButton>(findViewById<RadioGroup>(R.id.rightChair).getChildAt(i).id)
            if (status == "0") {
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
            } else {
                if (!isHideList.contains((Math.abs(i - 10) + 15).toString())) {
                    radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                }
            }
        }
        //控制顶部椅子状态
        if (status == "1") {
            // Covers all 25 positions, including the top positions 12 to 14 and both sides.
            for (i in 1..25) {
                if (!isHideList.contains(i.toString())) {
                    isOpenList.add(i.toString())
                }
            }
        }
        // The top positions have no radio button, so their ImageViews are set here, again skipping
        // hidden ones when opening.
        if (status == "0") {
            findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_close)
            findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_close)
            findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_close)
        } else {
            if (!isHideList.contains("12")) {
                findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_open)
            }
            if (!isHideList.contains("13")) {
                findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_open)
            }
            if (!isHideList.contains("14")) {
                findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_open)
            }
        }
    }

    /**
     * Reads the starting state from the "content" extra. If the extra is missing, tableTagBean is
     * null and the !! below throws NullPointerException.
     */
    override fun initData() {
        isOpenList.clear()
        val tableTagBean = intent.getStringExtra("content")?.let {
            Gson().fromJson(it, TableSeatTagBean::class.java)
        }
        // isHideList must be set before the loop below, so that a tag reported as on for a hidden
        // seat stays out of isOpenList.
        isHideList = tableTagBean!!.getsChair()
        // Only entries with nDeskSwitch "1" count as on; entries for 12, 13 and 14 also update
        // their top ImageViews, since those positions have no radio button.
        for (status in tableTagBean.getsTabletag()) {
            if (status.getnDeskSwitch() == "1") {
                if (!isHideList.contains(status.getnDeskNo())) {
                    isOpenList.add(status.getnDeskNo())
                    if (status.getnDeskNo() == "12") {
                        findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_open)
                    } else if (status.getnDeskNo() == "13") {
                        findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_open)
                    } else if (status.getnDeskNo() == "14") {
                        findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_open)
                    }
                }
            }
        }
        // Adds 11 buttons for positions 1..11 in order, so child index i is position i + 1, as the
        // listeners assume.
        for (i in 1 until 12) {
            val radioButton = RadioButton(this)
            /**
             * 判断椅子是状态
             */
            if (isOpenList.contains(i.toString()) && !isHideList.contains(i.toString())) {
                radioButton.setButtonDrawable(R.mipmap.table_tag_open)
            } else {
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = ScreenUtils.dp2px(this, 16)
            layoutParams.rightMargin = ScreenUtils.dp2px(this, 30)
            radioButton.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.leftChair).addView(radioButton)
        }
        // Builds the right side in reverse: loop value i stands for position |i - 11| + 15, so i =
        // 1 gives 25 and i = 11 gives 15, the same number the listener computes for child index i
        // - 1.
        for (i in 1..11) {
            val radioButton = RadioButton(this)
            if (isOpenList.contains((Math.abs(i - 11) + (14 + 1)).toString()) && !isHideList.contains((Math.abs(i - 11) + (14 + 1)).toString())) {
                radioButton.setButtonDrawable(R.mipmap.table_tag_open)
            } else {
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = ScreenUtils.dp2px(this, 16)
            layoutParams.leftMargin = ScreenUtils.dp2px(this, 30)
            radioButton.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.rightChair).addView(radioButton)
        }
        // Seat buttons are built last, after both tag groups exist.
        initSeatData()
    }

    /**
     * Parses the extra a second time and replaces isHideList with the new bean's list; both parses
     * read the same JSON, so the contents match what initData used, and a missing extra throws
     * here too.
     */
    private fun initSeatData() {
        isHideList.clear()
        val tableTagBean = intent.getStringExtra("content")?.let {
            Gson().fromJson(it, TableSeatTagBean::class.java)
        }
        isHideList = tableTagBean!!.getsChair()
        // The three top seats are ImageViews set straight from the parsed list.
        if (tableTagBean!!.getsChair().contains("12")) {
            findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_hide)
        } else {
            findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_show)
        }
        if (tableTagBean!!.getsChair().contains("13")) {
            findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_hide)
        } else {
            findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_show)
        }
        if (tableTagBean!!.getsChair().contains("14")) {
            findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_hide)
        } else {
            findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_show)
        }
        // Left seat buttons for positions 1..11 in order, matching the leftSeat listener's index i
        // + 1.
        for (i in 1 until 12) {
            val radioButton = RadioButton(this)
            /**
             * 判断椅子是状态
             */
            if (isHideList.contains(i.toString())) {
                radioButton.setButtonDrawable(R.mipmap.icon_seat_right_hide)
            } else {
                radioButton.setButtonDrawable(R.mipmap.icon_seat_right_show)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = ScreenUtils.dp2px(this, 16)
            // The right margin grows toward the middle and shrinks back symmetrically: 16, 24, 30,
            // 32 and 33 dp for 1/11, 2/10, 3/9, 4/8 and 5/7, and 34 dp for 6; a value outside
            // 1..11 would keep no right margin.
            when (i) {
                1, 11 -> {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 16)
                }
                2, 10 -> {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 24)
                }
                3, 9 -> {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 30)
                }
                4, 8 -> {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 32)
                }
                5, 7 -> {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 33)
                }
                6 -> {
                    layoutParams.rightMargin = ScreenUtils.dp2px(this, 34)
                }
            }
            radioButton.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.leftSeat).addView(radioButton)
        }
        // Right seat buttons follow the same reversed mapping as the right tags: i = 1 is position
        // 25 and i = 11 is position 15.
        for (i in 1..11) {
            val radioButton = RadioButton(this)

            if (isHideList.contains((Math.abs(i - 11) + (14 + 1)).toString())) {
                radioButton.setButtonDrawable(R.mipmap.icon_seat_left_hide)
            } else {
                radioButton.setButtonDrawable(R.mipmap.icon_seat_left_show)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = ScreenUtils.dp2px(this, 16)
            // Same symmetric margins as the left side, applied as leftMargin.
            when (i) {
                1, 11 -> {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 16)
                }
                2, 10 -> {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 24)
                }
                3, 9 -> {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 30)
                }
                4, 8 -> {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 32)
                }
                5, 7 -> {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 33)
                }
                6 -> {
                    layoutParams.leftMargin = ScreenUtils.dp2px(this, 34)
                }
            }
            radioButton.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.rightSeat).addView(radioButton)
        }
    }

}
