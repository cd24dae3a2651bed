/*
 * Shows the tag and seat controls for a 25-seat meeting room in landscape. Clicks on desk tags and
 * seats send JSON commands through NativeCaller, and the local state lives in two string lists:
 * isOpenList for open tags and isHideList for hidden seats. Seats 1 to 11 form the left column, 25
 * down to 15 the right column, and 12 to 14 sit along the top as ImageViews. initData must run
 * before any click, because it reads both lists from the "content" intent extra and builds the
 * eleven radio buttons per column that the listeners find by child index. receiveEvent applies
 * room-wide open or close results through updateAllStatus.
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
import kotlin.math.abs

/**
 * Registers this screen with ARouter under this path so it can be opened by route.
 */
@Route(path = "/metting/tableTag25Scientific", name = "桌签名牌-25人会议室-科技风")
class LandTableTag25ScientificActivity:BaseActivity(){
    /**
     * Base-activity switches: landscape, right image shown, no common toolbar, and event-bus
     * registration so receiveEvent below gets MessageEvent codes.
     */
    override fun isLand() = true

    override fun showRightImage() = true

    override fun isSupportCommonToolbar() = false

    override fun getLayoutResId() = R.layout.activity_table_tag_25

    override fun isRegisterEventBus() = true

    /**
     * Sets the title, then replaces the layout params of the top tag for seat 13 with wrap_content
     * and a 15dp top margin.
     */
    override fun initView() {
        setTitle(getString(R.string.tabg_tag_title))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 15)
        }
        findViewById<ImageView>(R.id.tableTag25Chair13).layoutParams = layoutParams
    }

    /**
     * The right toolbar image closes the screen, like the close view below.
     */
    override fun onRightImageClick() {
        super.onRightImageClick()
        finish()
    }

    override fun initListener() {
        // Room-wide switch sends CMD_S_2043 with "1" for all open or "0" for all closed. These
        // handlers change no local state; icons and isOpenList change in the shown code only when
        // a CMD_R_4193 event reaches receiveEvent.
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
           finish()
        }

        // Left tag column: child index 0 to 10 maps to seat index + 1, so 0 to 10 gives 1 to 11.
        // The loop finds the child whose id equals checkedId, and its fixed 0..10 range needs
        // initData to have added exactly eleven buttons first.
        findViewById<RadioGroup>(R.id.leftChair).setOnCheckedChangeListener { group, checkedId ->
            for (index in 0..10){
                if (findViewById<RadioGroup>(R.id.leftChair).getChildAt(index).id==checkedId){
                    val radioButton = findViewById<RadioGroup>(R.id.leftChair)
                        .getChildAt(index) as RadioButton
                    // A tag on a hidden seat cannot be toggled: the button is unchecked, no
                    // command is sent, and the lists stay unchanged.
                    if (isHideList.contains((index + 1).toString())){
                        LogUtils.d("chen------椅子隐藏了不可以设置桌签")
                        radioButton.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                    // nDeskTagSwitch carries the new state, "0" if the seat is open now and "1"
                    // otherwise. For example, closed seat 4 sends
                    // {"nDeskNo":"4","nDeskTagSwitch":"1"}.
                    val hashMapOf = hashMapOf("nDeskNo" to (index + 1).toString(),
                        "nDeskTagSwitch" to if(isOpenList.contains((index + 1).toString())) "0" else "1")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(hashMapOf))
                    // Unchecking leaves the group with no selection, so the open or closed state
                    // shows only in the drawable set below.
                    radioButton.isChecked = false
                    // isOpenList is flipped only after the send, so the value sent and this branch
                    // both read the state from before the click.
                    if (isOpenList.contains((index + 1).toString())){
                        radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                        isOpenList.remove((index + 1).toString())
                    }else{
                        isOpenList.add((index + 1).toString())
                        radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                    }
                }
            }
        }

        // Right tag column runs top to bottom from 25 down to 15 as abs(index - 10) + 15: index 0
        // gives 25, index 3 gives 22 and index 10 gives 15. This must match the order in which
        // initData added the buttons.
        findViewById<RadioGroup>(R.id.rightChair).setOnCheckedChangeListener { group, checkedId ->
            for (index in 0..10){
                if (findViewById<RadioGroup>(R.id.rightChair).getChildAt(index).id==checkedId){
                    val radioButton = findViewById<RadioGroup>(R.id.rightChair)
                        .getChildAt(index) as RadioButton
                    if (isHideList.contains((abs(index - 10) + 15).toString())){
                        LogUtils.d("chen------椅子隐藏了不可以设置桌签")
                        radioButton.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                    val hashMapOf = hashMapOf("nDeskNo" to (abs(index - 10) + 15).toString(),
                        "nDeskTagSwitch" to if(isOpenList.contains((abs(index - 10) + 15).toString())) "0" else "1")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(hashMapOf))
                    radioButton.isChecked = false
                    if (isOpenList.contains((abs(index - 10) + 15).toString())){
                        radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                        isOpenList.remove((abs(index - 10) + 15).toString())
                    }else{
                        isOpenList.add((abs(index - 10) + 15).toString())
                        radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                    }
                }
            }
        }

        // Left seat column, numbered 1 to 11 like the left tags. nOvertAndCovert is "1" when the
        // seat is in isHideList before the click and "0" otherwise, and isHideList is flipped
        // after the send.
        findViewById<RadioGroup>(R.id.leftSeat).setOnCheckedChangeListener { group, checkedId ->
            for (index in 0..10){
                if (findViewById<RadioGroup>(R.id.leftSeat).getChildAt(index).id==checkedId){
                    val hashMapOf = hashMapOf("nChairID" to (index + 1).toString(),
                        "nOvertAndCovert" to if(isHideList.contains((index + 1).toString())) "1" else "0")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, Gson().toJson(hashMapOf))
                    val radios = findViewById<RadioGroup>(R.id.leftSeat)
                        .getChildAt(index) as RadioButton
                    radios.isChecked = false
                    if (isHideList.contains((index + 1).toString())){
                        radios.setButtonDrawable(R.mipmap.icon_seat_right_show)
                        isHideList.remove((index + 1).toString())
                    }else{
                        // When the seat becomes hidden and its tag is open, a second CMD_S_2044
                        // with "0" closes the tag and drops it from isOpenList, so no hidden seat
                        // keeps an open tag.
                        isHideList.add((index + 1).toString())
                        radios.setButtonDrawable(R.mipmap.icon_seat_right_hide)
                        //隐藏左侧椅子 这一个位置的桌签也要隐藏
                        if (isOpenList.contains((index + 1).toString())){
                            // The tag button sits at the same child index in leftChair as the seat
                            // button in leftSeat, so one index reaches both.
                            val radios = findViewById<RadioGroup>(R.id.leftChair).getChildAt(index)
                                    as RadioButton
                            val hashMapOf = hashMapOf("nDeskNo" to (index + 1).toString(),
                                "nDeskTagSwitch" to "0")
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE,
                                Gson().toJson(hashMapOf))
                            radios.isChecked = false
                            radios.setButtonDrawable(R.mipmap.table_tag_close)
                            isOpenList.remove((index + 1).toString())
                        }
                    }
                }
            }
        }

        // Right seat column uses the same 25-to-15 mapping as rightChair and the left-facing seat
        // icons. Hiding a seat also closes its open tag, as on the left.
        findViewById<RadioGroup>(R.id.rightSeat).setOnCheckedChangeListener { group, checkedId ->
            for (index in 0..10){
                if (findViewById<RadioGroup>(R.id.rightSeat).getChildAt(index).id==checkedId){
                    val hashMapOf = hashMapOf("nChairID" to (abs(index - 10) + 15).toString(),
                        "nOvertAndCovert" to if(isHideList.contains((abs(index - 10) + 15).toString())) "1" else "0")
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, Gson().toJson(hashMapOf))
                    val radios = findViewById<RadioGroup>(R.id.rightSeat)
                        .getChildAt(index) as RadioButton
                    radios.isChecked = false
                    if (isHideList.contains((abs(index - 10) + 15).toString())){
                        radios.setButtonDrawable(R.mipmap.icon_seat_left_show)
                        isHideList.remove((abs(index - 10) + 15).toString())
                    }else{
                        isHideList.add((abs(index - 10) + 15).toString())
                        radios.setButtonDrawable(R.mipmap.icon_seat_left_hide)
                        //隐藏右侧椅子 这一个位置的桌签也要隐藏
                        if (isOpenList.contains((abs(index - 10) + 15).toString())){
                            // Same child index in rightChair as in rightSeat, for example index 3
                            // for seat 22 in both.
                            val radios = findViewById<RadioGroup>(R.id.rightChair).getChildAt(index)
                                    as RadioButton
                            val hashMapOf = hashMapOf("nDeskNo" to (abs(index - 10) + 15).toString(),
                                "nDeskTagSwitch" to "0")
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE,
                                Gson().toJson(hashMapOf))
                            radios.isChecked = false
                            radios.setButtonDrawable(R.mipmap.table_tag_close)
                            isOpenList.remove((abs(index - 10) + 15).toString())
                        }
                    }
                }
            }
        }

        // Top tags 12 to 14 are plain ImageViews toggled by clicks. A closed tag on a hidden seat
        // cannot be opened, but an open one can still be closed.
        findViewById<ImageView>(R.id.tableTag25Chair12).setOnClickListener {
            //如果没有打开，且是隐藏状态，不可以打开
            if (!isOpenList.contains("12") && isHideList.contains("12")){
                return@setOnClickListener
            }
            // Passes the open state from before the click, so the command asks for the opposite:
            // an open tag 12 sends "0".
            updateOneTabStatus("12",isOpenList.contains("12"))
            if (isOpenList.contains("12")){
                findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("12")
            }else{
                isOpenList.add("12")
                findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_open)
            }
        }
        // Same rules as tag 12, for seat 13.
        findViewById<ImageView>(R.id.tableTag25Chair13).setOnClickListener {
            if (!isOpenList.contains("13") && isHideList.contains("13")){
                return@setOnClickListener
            }
            updateOneTabStatus("13",isOpenList.contains("13"))
            if (isOpenList.contains("13")){
                findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("13")
            }else{
                isOpenList.add("13")
                findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_open)
            }
        }
        // Same rules as tag 12, for seat 14.
        findViewById<ImageView>(R.id.tableTag25Chair14).setOnClickListener {
            if (!isOpenList.contains("14") && isHideList.contains("14")){
                return@setOnClickListener
            }
            updateOneTabStatus("14",isOpenList.contains("14"))
            if (isOpenList.contains("14")){
                findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("14")
            }else{
                isOpenList.add("14")
                findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_open)
            }
        }

        // Top seat 12 sends its hidden state from before the click through updateOneSeatStatus,
        // then flips the icon and isHideList.
        findViewById<ImageView>(R.id.tableTag25Seat12).setOnClickListener {
            updateOneSeatStatus("12",isHideList.contains("12"))
            if (isHideList.contains("12")){
                findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("12")
            }else{
                isHideList.add("12")
                findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_hide)
                //如果设置了桌牌显示，隐藏座椅时也要隐藏桌牌
                if (isOpenList.contains("12")){
                    //先改变桌签的显示状态
                    updateOneTabStatus("12",true)
                    //再设置桌签背景
                    findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_close)
                    isOpenList.remove("12")
                }
            }
        }
        // Same as seat 12, including the tag clean-up when the seat is hidden.
        findViewById<ImageView>(R.id.tableTag25Seat13).setOnClickListener {
            updateOneSeatStatus("13",isHideList.contains("13"))
            if (isHideList.contains("13")){
                findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("13")
            }else{
                isHideList.add("13")
                findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_hide)
                if (isOpenList.contains("13")){
                    updateOneTabStatus("13",true)
                    findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_close)
                    isOpenList.remove("13")
                }
            }
        }
        // Same as seat 12, for seat 14.
        findViewById<ImageView>(R.id.tableTag25Seat14).setOnClickListener {
            updateOneSeatStatus("14",isHideList.contains("14"))
            if (isHideList.contains("14")){
                findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("14")
            }else{
                isHideList.add("14")
                findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_hide)
                if (isOpenList.contains("14")){
                    updateOneTabStatus("14",true)
                    findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_close)
                    isOpenList.remove("14")
                }
            }
        }
    }

    /**
     * Seat numbers, as strings "1" to "25", whose tag is open. The hide handlers remove a seat
     * from it when it is hidden, and room-wide updates rebuild it.
     */
    private var isOpenList= mutableListOf<String>()
    /**
     * Seat numbers whose seat is hidden. initData and initSeatData replace it with the list parsed
     * from the intent extra, so it is the bean's own list object.
     */
    private var isHideList = mutableListOf<String>()

    /**
     * The data of CMD_R_4193 is read as a string: "0" closes every tag, and any other value opens
     * every tag whose seat is not hidden.
     */
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4193.CODE) {
            updateAllStatus(event.data.toString())
        }else if (event.code == CmdType.CMD_R_4194.CODE){

        }
    }



    /**
     * Parses the "content" extra into TableSeatTagBean. isHideList must be set before the tag
     * loop, because a tag with switch "1" on a hidden seat is not counted as open. For example,
     * seat 5 with switch "1" whose chair is listed stays out of isOpenList.
     */
    override fun initData() {
       isOpenList.clear()
        // Gson is used here to read the JSON extra into the bean.
        var sChair = Gson().fromJson(intent.getStringExtra("content"),
            TableSeatTagBean::class.java)
        isHideList = sChair.getsChair()
        sChair.getsTabletag().forEach {
            // Only switch "1" counts as open; any other value leaves the tag closed.
            if (it.getnDeskSwitch() == "1" && (!isHideList.contains(it.getnDeskNo()))){
                isOpenList.add(it.getnDeskNo())
                // Top tags get their open icon here. Side tags get theirs when the buttons are
                // built below.
                if (it.getnDeskNo() == "12"){
                    findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_open)
                }else if (it.getnDeskNo() == "13"){
                    findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_open)
                }else if (it.getnDeskNo() == "14"){
                    findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_open)
                }
            }
        }

        //左侧桌牌对应 1~11 号，右侧自上而下对应 25~15 号
        for (index in 1..11){
            // Each new RadioButton is drawn open only if its seat is open and not hidden,
            // otherwise closed.
            val radios = RadioButton(this)
            if (isOpenList.contains(index.toString()) && (!isHideList.contains(index.toString()))){
                radios.setButtonDrawable(R.mipmap.table_tag_open)
            }else{
                radios.setButtonDrawable(R.mipmap.table_tag_close)
            }
            // Left column buttons get a 16dp top margin and a 30dp right margin. The right column
            // uses a left margin instead.
            radios.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 16)
                rightMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 30)
            }
            // Add order sets child index, so button index i becomes child i - 1 and stands for
            // seat i.
            findViewById<RadioGroup>(R.id.leftChair).addView(radios)
        }
        // Right tags: abs(index - 11) + 15 gives 25 for index 1 and 15 for index 11. Child index
        // is index - 1, which matches abs(child - 10) + 15 in the listeners.
        for (index in 1..11){
            val radios = RadioButton(this)
            if (isOpenList.contains((abs(index - 11) + 15).toString())
                && (!isHideList.contains((abs(index - 11) + 15).toString()))){
                radios.setButtonDrawable(R.mipmap.table_tag_open)
            }else{
                radios.setButtonDrawable(R.mipmap.table_tag_close)
            }
            radios.layoutParams =LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 16)
                leftMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 30)
            }
            findViewById<RadioGroup>(R.id.rightChair).addView(radios)
        }
        // Runs after the tag buttons exist. It parses the same extra again and reassigns
        // isHideList.
        initSeatData()
    }

    /**
     * Sets the top seat icons 12 to 14 from the hidden list, then adds eleven seat buttons per
     * column, numbered the same way as the tag columns.
     */
    private fun initSeatData(){
        isHideList.clear()
        var sChair = Gson().fromJson(intent.getStringExtra("content"),
            TableSeatTagBean::class.java)
        isHideList = sChair.getsChair()
        if (sChair.getsChair().contains("12")){
            findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_hide)
        }else{
            findViewById<ImageView>(R.id.tableTag25Seat12).setImageResource(R.mipmap.icon_seat_top_show)
        }
        if (sChair.getsChair().contains("13")){
            findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_hide)
        }else{
            findViewById<ImageView>(R.id.tableTag25Seat13).setImageResource(R.mipmap.icon_seat_top_show)
        }
        if (sChair.getsChair().contains("14")){
            findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_hide)
        }else{
            findViewById<ImageView>(R.id.tableTag25Seat14).setImageResource(R.mipmap.icon_seat_top_show)
        }

        //左侧座椅对应 1~11 号，右侧自上而下对应 25~15 号
        for (index in 1..11){
            val radios = RadioButton(this)
            if (isHideList.contains(index.toString())){
                radios.setButtonDrawable(R.mipmap.icon_seat_right_hide)
            }else{
                radios.setButtonDrawable(R.mipmap.icon_seat_right_show)
            }
            radios.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 16)
                rightMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 30)
            }
            findViewById<RadioGroup>(R.id.leftSeat).addView(radios)
        }
        // Right seats use abs(index - 11) + 15, so the first button added is seat 25 and the last
        // is seat 15.
        for (index in 1..11){
            val radios = RadioButton(this)
            if (isHideList.contains((abs(index - 11) + 15).toString())){
                radios.setButtonDrawable(R.mipmap.icon_seat_left_hide)
            }else{
                radios.setButtonDrawable(R.mipmap.icon_seat_left_show)
            }
            radios.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 16)
                leftMargin = ScreenUtils.dp2px(this@LandTableTag25ScientificActivity, 30)
            }
            findViewById<RadioGroup>(R.id.rightSeat).addView(radios)
        }
    }

    //更改一个桌牌的显示状态
    private fun updateOneTabStatus(number:String,isOpen:Boolean){
        // Click handlers pass the open state from before the click, so true sends "0" and false
        // sends "1", as CMD_S_2044.
        val hashMapOf = hashMapOf("nDeskNo" to number,
            "nDeskTagSwitch" to if(isOpen) "0" else "1")
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(hashMapOf))
    }

    //更改一个座椅的显示状态
    private fun updateOneSeatStatus(number:String,isShow:Boolean){
        // true sends "1" and false sends "0", as CMD_S_2046. The top seat handlers pass whether
        // the seat was hidden before the click.
        val hashMapOf = hashMapOf("nChairID" to number,
            "nOvertAndCovert" to if(isShow) "1" else "0")
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, Gson().toJson(hashMapOf))
    }

    //更新桌牌的全部显示状态
    private fun updateAllStatus(isOpen:String){
        // Walks both tag columns row by row. Row chair is left seat chair + 1 and right seat
        // abs(chair - 10) + 15, so row 0 is seats 1 and 25 and row 10 is seats 11 and 15.
        for (chair in 0..10){
            val leftRadios = findViewById<RadioGroup>(R.id.leftChair).getChildAt(chair) as RadioButton
            // The right button is found by the id of rightChair's child at the same row.
            val rightRadios = findViewById<RadioButton>(findViewById<RadioGroup>(R.id.rightChair).getChildAt(chair).id)
            // "0" draws every side tag closed and empties isOpenList.
            if (isOpen == "0"){
                isOpenList.clear()
                leftRadios.setButtonDrawable(R.mipmap.table_tag_close)
                rightRadios.setButtonDrawable(R.mipmap.table_tag_close)
                isOpenList.remove((chair + 1).toString())
            }else{
                //不是隐藏的再改变颜色
                if(!isHideList.contains((chair + 1).toString())) {
                    leftRadios.setButtonDrawable(R.mipmap.table_tag_open)
                }
                if(!isHideList.contains((abs(chair - 10) + 15).toString())) {
                    rightRadios.setButtonDrawable(R.mipmap.table_tag_open)
                }
                // isOpenList is rebuilt from scratch as every seat 1 to 25 not in isHideList, top
                // seats 12 to 14 included, so its earlier contents do not matter.
                isOpenList.clear()
                for (i in 1..25){
                    if (!isHideList.contains(i.toString())){
                        isOpenList.add(i.toString())
                    }
                }
            }
        }
        //处理顶部 12~14 号桌牌
        if (isOpen == "0"){
            findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_close)
            findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_close)
            findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_close)
        }else{
            if (!isHideList.contains("12")){
                findViewById<ImageView>(R.id.tableTag25Chair12).setImageResource(R.mipmap.table_tag_open)
            }
            if (!isHideList.contains("13")){
                findViewById<ImageView>(R.id.tableTag25Chair13).setImageResource(R.mipmap.table_tag_open)
            }
            if (!isHideList.contains("14")){
                findViewById<ImageView>(R.id.tableTag25Chair14).setImageResource(R.mipmap.table_tag_open)
            }
        }
    }
}
