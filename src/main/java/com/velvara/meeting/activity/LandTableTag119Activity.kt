/*
 * Shows a landscape seating plan of 37 desk name tags and lets the user switch each tag on or off,
 * or all at once, by sending commands through NativeCaller. initData reads the starting tag states
 * from the "content" extra into isOpenList, builds two curved columns of 17 radio buttons (desks
 * 1–17 and 21–37), and sets three bottom image views (desks 18–20). Each tap sends the request
 * built from the desk's current state, then flips isOpenList and its icon locally. A CMD_R_4193
 * reply arriving on the event bus resets every tag at once. A separate isHideList tracks which
 * seats are hidden.
 */
package com.velvara.meeting.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.ScreenUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.bean.TableTagBean
import com.velvara.meeting3d.nativecaller.NativeCaller
import kotlinx.android.synthetic.main.activity_table_tag_25.*

@Route(path = "/metting/tableTag119", name = "桌签名牌-119可全场排座")
class LandTableTag119Activity : BaseActivity() {

    // Desk numbers, stored as decimal strings, whose tag is currently shown as open. Every icon
    // choice and every switch value sent reads from this list, so it must stay in step with the
    // drawables.
    private var isOpenList: MutableList<String> = mutableListOf()
    // Chair IDs, stored as strings, currently shown as hidden. initSeatData empties it, and only
    // the seat click handlers change it.
    private var isHideList: MutableList<String> = mutableListOf()
    override fun isLand(): Boolean {
        return true
    }

    override fun showRightImage(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_table_tag_25
    }

    // Must stay true: receiveEvent is the only path by which the all-on/all-off reply reaches
    // updateAllStatus.
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.tabg_tag_title))
    }

    // The right toolbar image closes the screen, just like the close button.
    override fun onRightImageClick() {
        super.onRightImageClick()
        finish()
    }

    override fun initListener() {
        // Only sends the request. The tag icons and isOpenList change only when a CMD_R_4193 event
        // reaches receiveEvent.
        allOpen.setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        allClose.setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        close.setOnClickListener {
            finish()
        }
        // Maps child index item to desk item+1, so index 0 is desk 1 and index 16 is desk 17. The
        // loop expects the group to hold the 17 buttons that initData adds.
        leftChair.setOnCheckedChangeListener { group, checkedId ->
            for (item in 0..16) {
                val element: View = leftChair.getChildAt(item)
                // The checked button is found by comparing each child's view id with checkedId.
                if (element.id == checkedId) {

                    // The switch value is the opposite of the current state. An open desk sends
                    // "0" to close it, and a closed desk sends "1".
                    val hashMap = hashMapOf(
                        "nDeskNo" to (item + 1).toString(),
                        "nDeskTagSwitch" to if (isOpenList.contains((item + 1).toString())) "0" else "1"
                    )
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(hashMap))
                    val childAt: RadioButton = leftChair.getChildAt(item) as RadioButton
                    childAt.run {
                        // The button is unchecked at once, so the group's checked state never
                        // shows open or closed. The button drawable, driven by isOpenList, does
                        // that instead.
                        isChecked=false
                        // The local list and icon are flipped whatever the reply to the command
                        // turns out to be.
                        if (isOpenList.contains((item + 1).toString())){
                            setButtonDrawable(R.mipmap.table_tag_close)
                            isOpenList.remove((item+1).toString())
                        }
                        else
                        {
                            isOpenList.add((item+1).toString())
                            setButtonDrawable(R.mipmap.table_tag_open)
                        }
                    }

                }
            }
        }
        // The right column is numbered in reverse: desk is 21+|item−16|. Index 0 gives 37 and
        // index 16 gives 21. This matches the order in which initData adds these buttons.
        rightChair.setOnCheckedChangeListener { group, checkedId ->
            for (item in 0..16) {
                val element: View = rightChair.getChildAt(item)
                if (element.id == checkedId) {

                    val hashMap = hashMapOf(
                        "nDeskNo" to (21+Math.abs(item-16)).toString(),
                        "nDeskTagSwitch" to if (isOpenList.contains((21+Math.abs(item-16)).toString())) "0" else "1"
                    )
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(hashMap))
                    val childAt: RadioButton = rightChair.getChildAt(item) as RadioButton
                    childAt.run {
                        isChecked=false
                        if (isOpenList.contains((21+Math.abs(item-16)).toString())){
                            setButtonDrawable(R.mipmap.table_tag_close)
                            isOpenList.remove((21+Math.abs(item-16)).toString())
                        }
                        else
                        {
                            isOpenList.add((21+Math.abs(item-16)).toString())
                            setButtonDrawable(R.mipmap.table_tag_open)
                        }
                    }

                }
            }
        }
        // Left seats use chair ID item+1 and, like the desks, expect 17 children in the group.
        leftSeat.setOnCheckedChangeListener { group, checkedId ->
            for (item in 0..16) {
                val element: View = leftSeat.getChildAt(item)
                if (element.id == checkedId) {

                    // nOvertAndCovert is "1" when the chair is currently hidden, which asks to
                    // show it. It is "0" when the chair is visible, which asks to hide it.
                    val hashMap = hashMapOf(
                        "nChairID" to (item + 1).toString(),
                        "nOvertAndCovert" to if (isHideList.contains((item + 1).toString())) "1" else "0"
                    )
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, Gson().toJson(hashMap))
                    val childAt: RadioButton = leftSeat.getChildAt(item) as RadioButton
                    childAt.run {
                        isChecked=false
                        if (isHideList.contains((item + 1).toString())){
                            setButtonDrawable(R.mipmap.icon_seat_right_show)
                            isHideList.remove((item+1).toString())
                        }
                        else
                        {
                            isHideList.add((item+1).toString())
                            setButtonDrawable(R.mipmap.icon_seat_right_hide)
                        }
                    }

                }
            }
        }
        // Uses the same reversed numbering as rightChair: index 0 gives chair 37 and index 16
        // gives chair 21. The icons are the left-facing variants.
        rightSeat.setOnCheckedChangeListener { group, checkedId ->
            for (item in 0..16) {
                val element: View = rightSeat.getChildAt(item)
                if (element.id == checkedId) {

                    val hashMap = hashMapOf(
                        "nChairID" to (21+Math.abs(item-16)).toString(),
                        "nOvertAndCovert" to if (isHideList.contains((21+Math.abs(item-16)).toString())) "1" else "0"
                    )
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, Gson().toJson(hashMap))
                    val childAt: RadioButton = rightSeat.getChildAt(item) as RadioButton
                    childAt.run {
                        isChecked=false
                        if (isHideList.contains((21+Math.abs(item-16)).toString())){
                            setButtonDrawable(R.mipmap.icon_seat_left_show)
                            isHideList.remove((21+Math.abs(item-16)).toString())
                        }
                        else
                        {
                            isHideList.add((21+Math.abs(item-16)).toString())
                            setButtonDrawable(R.mipmap.icon_seat_left_hide)
                        }
                    }

                }
            }
        }

        // The image views tableTag25Chair12/13/14 stand for desks 18, 19 and 20, the only desks
        // not held in a radio group.
        tableTag25Chair12.setOnClickListener {
            // This must run before the list is toggled: the flag passed is the state before the
            // tap, from which updateOneTabStatus derives the opposite switch value.
            updateOneTabStatus("18",isOpenList.contains("18"))
            if (isOpenList.contains("18")){
                tableTag25Chair12.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("18")
            }
            else
            {
                isOpenList.add("18")
                tableTag25Chair12.setImageResource(R.mipmap.table_tag_open)
            }
        }
        tableTag25Chair13.setOnClickListener {
            updateOneTabStatus("19",isOpenList.contains("19"))
            if (isOpenList.contains("19")){
                tableTag25Chair13.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("19")
            }
            else
            {
                isOpenList.add("19")
                tableTag25Chair13.setImageResource(R.mipmap.table_tag_open)
            }
        }
        tableTag25Chair14.setOnClickListener {
            updateOneTabStatus("20",isOpenList.contains("20"))
            if (isOpenList.contains("20")){
                tableTag25Chair14.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("20")
            }
            else
            {
                isOpenList.add("20")
                tableTag25Chair14.setImageResource(R.mipmap.table_tag_open)
            }
        }

        // Seat views 12–14 use chair IDs 12–14. initSeatData sets them to GONE, so a GONE view
        // receives no clicks until it is made visible again.
        tableTag25Seat12.setOnClickListener {
            updateOneSeatStatus("12",isHideList.contains("12"))
            if (isHideList.contains("12")){
                tableTag25Seat12.setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("12")
            }
            else
            {
                isHideList.add("12")
                tableTag25Seat12.setImageResource(R.mipmap.icon_seat_top_hide)
            }
        }
        tableTag25Seat13.setOnClickListener {
            updateOneSeatStatus("13",isHideList.contains("13"))
            if (isHideList.contains("13")){
                tableTag25Seat13.setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("13")
            }
            else
            {
                isHideList.add("13")
                tableTag25Seat13.setImageResource(R.mipmap.icon_seat_top_hide)
            }
        }
        tableTag25Seat14.setOnClickListener {
            updateOneSeatStatus("14",isHideList.contains("14"))
            if (isHideList.contains("14")){
                tableTag25Seat14.setImageResource(R.mipmap.icon_seat_top_show)
                isHideList.remove("14")
            }
            else
            {
                isHideList.add("14")
                tableTag25Seat14.setImageResource(R.mipmap.icon_seat_top_hide)
            }
        }

    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // CMD_R_4193 carries the all-on/all-off result as its data. Its toString() must equal "0"
        // for all-off; any other value counts as all-on.
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {
                updateAllStatus(event.data.toString())
            }
            // CMD_R_4194 is received but changes nothing.
            CmdType.CMD_R_4194.CODE -> {

            }
        }

    }

    // Clears isOpenList before refilling it, so only the desks in the intent start as open.
    override fun initData() {
        isOpenList.clear()
        // Parses the "content" string extra as a TableTagBean.
        val bean=Gson().fromJson<TableTagBean>(intent.getStringExtra("content"),TableTagBean::class.java)
        bean.getsTabletag().forEach{
            // Only an nDeskSwitch of exactly "1" marks a desk open. Any other value leaves it
            // closed, and its view keeps its default image.
            if (it.getnDeskSwitch()=="1")
            {
                isOpenList.add(it.getnDeskNo())
                //设置下面的座位状态
                when(it.getnDeskNo()){
                    "18"->{
                        tableTag25Chair12.setImageResource(R.mipmap.table_tag_open)
                    }
                    "19"->{
                        tableTag25Chair13.setImageResource(R.mipmap.table_tag_open)
                    }
                    "20"->{
                        tableTag25Chair14.setImageResource(R.mipmap.table_tag_open)
                    }
                }
            }
        }
        // Child order matches desk number: button n is desk n, which is what the leftChair
        // listener's item+1 mapping relies on.
        for (item in 1..17){
            val radioButton = RadioButton(this)
           if (isOpenList.contains(item.toString()))
           {
               radioButton.setButtonDrawable(R.mipmap.table_tag_open)
           }
           else
           {
               radioButton.setButtonDrawable(R.mipmap.table_tag_close)
           }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = ScreenUtils.dp2px(this, 10)
            // Margins are symmetric about item 9. They grow from 11dp at items 1 and 17 to 22dp at
            // items 8–10. For example, items 4 and 14 both get 18dp. This bows the column so it
            // follows a curved table edge.
            when (item) {
                1, 17 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 11)
                }
                2, 16 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 14)
                }
                3, 15 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 16)
                }
                4, 14 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 18)
                }
                5, 13 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 19)
                }
                6, 12 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 20)
                }
                7, 11 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 21)
                }
                8, 10 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 22)
                }
                9 -> {
                    params.rightMargin = ScreenUtils.dp2px(this, 22)
                }
            }
            radioButton.layoutParams=params
            leftChair.addView(radioButton)
        }
        for (item in 1..17){
            val radioButton = RadioButton(this)
            // Item 1 maps to desk 21+|1−17| = 37 and item 17 maps to desk 21. The right column
            // therefore runs from 37 down to 21 in child order. The mirrored leftMargin curves it
            // the other way.
            if (isOpenList.contains((21+Math.abs(item-17)).toString()))
            {
                radioButton.setButtonDrawable(R.mipmap.table_tag_open)
            }
            else
            {
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = ScreenUtils.dp2px(this, 10)
            when (item) {
                1, 17 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 11)
                }
                2, 16 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 14)
                }
                3, 15 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 16)
                }
                4, 14 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 18)
                }
                5, 13 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 19)
                }
                6, 12 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 20)
                }
                7, 11 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 21)
                }
                8, 10 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 22)
                }
                9 -> {
                    params.leftMargin = ScreenUtils.dp2px(this, 22)
                }
            }
            radioButton.layoutParams=params
            rightChair.addView(radioButton)
        }
        //初始化底部座位数据
        initSeatData()
    }

    // Empties isHideList and hides the three bottom seat views, so every seat starts as visible
    // with its image view gone.
    private fun initSeatData() {
        isHideList.clear()
        tableTag25Seat12.visibility = View.GONE
        tableTag25Seat13.visibility = View.GONE
        tableTag25Seat14.visibility = View.GONE
    }

    // b is the desk's current open state, and the switch value sent is its negation: true gives
    // "0" (close) and false gives "1" (open).
    private fun updateOneTabStatus(number: String, b: Boolean) {
        val hashMap= hashMapOf(
            "nDeskNo" to number,
            "nDeskTagSwitch" to if (b) "0" else "1"
        )
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(hashMap))
    }
    // b is the chair's current hidden state: true sends "1" to show it, false sends "0" to hide
    // it.
    private fun updateOneSeatStatus(number: String, b: Boolean) {
        val hashMap= hashMapOf(
            "nChairID" to number,
            "nOvertAndCovert" to if (b) "1" else "0"
        )
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, Gson().toJson(hashMap))
    }
    // Sets every desk to one state from the reply. For "0" it leaves isOpenList empty and all
    // icons closed. For anything else it leaves the list holding "1" through "37", covering both
    // columns and desks 18–20. isHideList and the seat views are untouched.
    private fun updateAllStatus(data: String) {
        for (item in 0..16){
            val leftRadioButton = leftChair.getChildAt(item)as RadioButton
            // Looks the right button up by its id in the activity's view tree, not straight from
            // rightChair.
            val rightRadioButton = findViewById<RadioButton>(rightChair.getChildAt(item).id)
            if (data=="0")
            {
                // The list is cleared on every pass, so the remove after it has nothing left to
                // remove.
                isOpenList.clear()
                leftRadioButton.setButtonDrawable(R.mipmap.table_tag_close)
                rightRadioButton.setButtonDrawable(R.mipmap.table_tag_close)
                isOpenList.remove((item+1).toString())
            }
            else
            {
                isOpenList.add((item+1).toString())
                leftRadioButton.setButtonDrawable(R.mipmap.table_tag_open)
                rightRadioButton.setButtonDrawable(R.mipmap.table_tag_open)
                // Each pass rebuilds the full 1..37 list, which drops the single add just above
                // it. The final content is therefore the same however many passes run.
                isOpenList.clear()
                for (item_i in 1..37){
                    isOpenList.add(item_i.toString())
                }
            }
        }
        // Desks 18–20 are set outside the loop because their image views are not part of either
        // radio group.
        if (data=="0")
        {
            tableTag25Chair12.setImageResource(R.mipmap.table_tag_close)
            tableTag25Chair13.setImageResource(R.mipmap.table_tag_close)
            tableTag25Chair14.setImageResource(R.mipmap.table_tag_close)
        }
        else
        {
            tableTag25Chair12.setImageResource(R.mipmap.table_tag_open)
            tableTag25Chair13.setImageResource(R.mipmap.table_tag_open)
            tableTag25Chair14.setImageResource(R.mipmap.table_tag_open)
        }
    }
}
