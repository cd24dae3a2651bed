/*
 * Controls ten desk tags and ten matching seat icons, each found at runtime by joining a prefix
 * with a number from 1 to 10. Two string lists hold the state: isOpenList for tags shown open and
 * isHideList for seats shown hidden. A hidden seat forces its tag closed and blocks taps on that
 * tag. initData fills both lists from the JSON in the "content" extra. The click listeners change
 * them through viewClick and send 2044 or 2046 commands; a 4193 event sets all tags at once but
 * leaves hidden seats' tags closed.
 */
package com.velvara.meeting.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.bean.TableSeatTagBean
import com.velvara.meeting.bean.TableTagBean
import com.velvara.meeting3d.nativecaller.NativeCaller

@Route(name = "桌签名牌-10人会议室", path = "/metting/tableTag10")
class LandTableTag10Activity : BaseActivity() {
    /**
     * Prefix for tag views; number 4 resolves the id named "tableTag10Chair4".
     */
    private var idStr = "tableTag10Chair"
    /**
     * Prefix for seat views; the same number pairs each seat with its tag.
     */
    private var seatIdStr = "tableTag10Seat"
    /**
     * Tag numbers shown open, stored as strings and matched against "$i".
     */
    private var isOpenList = mutableListOf<String>()
    /**
     * Seat numbers shown hidden; initData replaces this list outright with the one parsed from the
     * intent.
     */
    private var isHideList = mutableListOf<String>()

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
        return R.layout.activity_table_tag_10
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
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // A name with no matching id gives 0 and a null view, which ?.apply skips.
        for (i in 1..10) {
            try {
                val viewIdentifier = this.resources.getIdentifier(
                    "$idStr$i", "id", this.packageName
                )

                findViewById<ImageView>(viewIdentifier)?.apply {
                    this.setOnClickListener {
                        // Each listener passes every j from 1 to 10 to viewClick, which acts only
                        // where j's tag or seat id equals the clicked view's id, so a click takes
                        // effect once.
                        for (j in 1..10) {
                            viewClick(it, this, j)
                        }
                    }
                }
            } catch (e: Exception) {
                break
            }
        }
        // Seat listeners use the same scan; viewClick tells a seat from a tag by which of its two
        // resolved ids matches the clicked view.
        for (i in 1..10) {
            try {
                val viewIdentifier = this.resources.getIdentifier(
                    "$seatIdStr$i", "id", this.packageName
                )

                findViewById<ImageView>(viewIdentifier)?.apply {
                    this.setOnClickListener {
                        for (j in 1..10) {
                            viewClick(it, this, j)
                        }
                    }
                }
            } catch (e: Exception) {
                break
            }
        }
    }

    /**
     * imageView is the tapped view, so icon changes in each branch apply to that tag or seat. When
     * hiding a seat closes its tag, the tag view is looked up again by id.
     */
    private fun viewClick(it: View, imageView: ImageView, i: Int) {
        val viewIdentifierClick = this.resources.getIdentifier(
            "$idStr$i", "id", this.packageName
        )
        val viewSeatIdentifierClick = this.resources.getIdentifier(
            "$seatIdStr$i", "id", this.packageName
        )
        if (it.id == viewIdentifierClick) {
            // A tag whose seat is hidden ignores taps: nothing is sent and neither icon nor list
            // changes.
            if (isHideList.contains("$i")) {
                return
            }
            val map = HashMap<String, String>()
            map["nDeskNo"] = "$i"
            // The value sent is the opposite of the current state: if tag 3 is closed, this sends
            // {"nDeskNo":"3","nDeskTagSwitch":"1"} and then adds "3" to isOpenList.
            map["nDeskTagSwitch"] = if (isOpenList.contains("$i")) {
                "0"
            } else {
                "1"
            }
            val json = Gson().toJson(map)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, json)
            if (isOpenList.contains("$i")) {
                imageView.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("$i")
            } else {
                imageView.setImageResource(R.mipmap.table_tag_open)
                isOpenList.add("$i")
            }
        } else if (it.id == viewSeatIdentifierClick) {
            val seatJson = HashMap<String, String>()
            seatJson["nChairID"] = "$i" //代表第几号的座签
            // The value is taken before the list changes: it is "1" when the seat is currently
            // hidden and "0" when it is visible. So tapping visible seat 4 sends "0", and seat 4
            // then becomes hidden.
            seatJson["nOvertAndCovert"] = if (isHideList.contains("$i")) {
                "1"
            } else {
                "0"
            }
            val strJson = Gson().toJson(seatJson)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2046.CODE, strJson)

            // The four checks, on 1, 2..5, 6 and 7..10, cover all ten seats without overlap. Each
            // picks the arrow direction of the show and hide icons; apart from that the branches
            // do the same work. Seats 2 to 5 use right-facing icons.
            if (2 <= i && 5 >= i) {
                if (isHideList.contains("$i")) {
                    isHideList.remove("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_right_show)
                } else {
                    isHideList.add("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_right_hide)
                    // Hiding a seat whose tag is open also closes that tag: its icon is set
                    // closed, its number removed, and a 2044 with switch "0" is sent. Showing the
                    // seat again does not reopen the tag.
                    if (isOpenList.contains("$i")) {
                        val viewIdentifier = this.resources.getIdentifier(
                            "$idStr$i", "id", this.packageName
                        )
                        findViewById<ImageView>(viewIdentifier)?.apply {
                            this.setImageResource(R.mipmap.table_tag_close)
                            isOpenList.remove("$i")
                            val map = HashMap<String, String>()
                            map["nDeskNo"] = "$i"
                            map["nDeskTagSwitch"] = "0"
                            val json = Gson().toJson(map)
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, json)
                        }
                    }
                }
            }
            // Seats 7 to 10 use left-facing icons and follow the same hide and show rules.
            if (7 <= i && 10 >= i) {
                if (isHideList.contains("$i")) {
                    isHideList.remove("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_left_show)
                } else {
                    isHideList.add("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_left_hide)
                    if (isOpenList.contains("$i")) {
                        val viewIdentifier = this.resources.getIdentifier(
                            "$idStr$i", "id", this.packageName
                        )
                        findViewById<ImageView>(viewIdentifier)?.apply {
                            this.setImageResource(R.mipmap.table_tag_close)
                            isOpenList.remove("$i")
                            val map = HashMap<String, String>()
                            map["nDeskNo"] = "$i"
                            map["nDeskTagSwitch"] = "0"
                            val json = Gson().toJson(map)
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, json)
                        }
                    }
                }
            }
            // Only seat 1 uses down-facing icons.
            if (i == 1) {
                if (isHideList.contains("$i")) {
                    isHideList.remove("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_down_show)
                } else {
                    isHideList.add("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_down_hide)
                    if (isOpenList.contains("$i")) {
                        val viewIdentifier = this.resources.getIdentifier(
                            "$idStr$i", "id", this.packageName
                        )
                        findViewById<ImageView>(viewIdentifier)?.apply {
                            this.setImageResource(R.mipmap.table_tag_close)
                            isOpenList.remove("$i")
                            val map = HashMap<String, String>()
                            map["nDeskNo"] = "$i"
                            map["nDeskTagSwitch"] = "0"
                            val json = Gson().toJson(map)
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, json)
                        }
                    }

                }
            }
            // Only seat 6 uses top-facing icons.
            if (i == 6) {
                if (isHideList.contains("$i")) {
                    isHideList.remove("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_top_show)
                } else {
                    isHideList.add("$i")
                    imageView.setImageResource(R.mipmap.icon_seat_top_hide)
                    if (isOpenList.contains("$i")) {
                        val viewIdentifier = this.resources.getIdentifier(
                            "$idStr$i", "id", this.packageName
                        )
                        findViewById<ImageView>(viewIdentifier)?.apply {
                            this.setImageResource(R.mipmap.table_tag_close)
                            isOpenList.remove("$i")
                            val map = HashMap<String, String>()
                            map["nDeskNo"] = "$i"
                            map["nDeskTagSwitch"] = "0"
                            val json = Gson().toJson(map)
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, json)
                        }
                    }
                }
            }


        }

    }

    /**
     * Only 4193 is handled here, and its data's string form is passed on as the status.
     */
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4193.CODE) {
            updateAllStatus(event.data.toString())
        }
    }

    /**
     * Status "0" closes every tag and removes each number from isOpenList. Any other status opens
     * only the tags whose seat is not in isHideList, so hidden pairs stay closed.
     */
    private fun updateAllStatus(status: String) {
        for (i in 1..10) {
            val viewIdentifier = this.resources.getIdentifier(
                "$idStr$i", "id", this.packageName
            )

            val findViewById = findViewById<ImageView>(viewIdentifier)
            if (status == "0") {
                isOpenList.remove("$i")
                findViewById?.setImageResource(R.mipmap.table_tag_close)
            } else {
                if (!isHideList.contains("$i")) {
                    if (!isOpenList.contains("$i")) isOpenList.add("$i")
                    findViewById?.setImageResource(R.mipmap.table_tag_open)

                }
            }
        }
    }

    /**
     * The content is parsed as TableSeatTagBean: getsChair supplies the hidden seat numbers and
     * getsTabletag supplies each tag's number and switch.
     */
    override fun initData() {
        val parseData =
            Gson().fromJson(intent.getStringExtra("content"), TableSeatTagBean::class.java)
        // This must run before the tag loop, which checks isHideList to keep hidden seats' tags
        // closed.
        isHideList = parseData.getsChair()
        parseData.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {
                val identifier = this.resources.getIdentifier(
                    "$idStr${it.getnDeskNo()}", "id", this.packageName
                )
                findViewById<ImageView>(identifier).apply {
                    // For example, tag "5" with switch "1" stays closed and out of isOpenList if
                    // seat "5" is hidden.
                    if (this != null && !isHideList.contains(it.getnDeskNo())) {
                        this.setImageResource(R.mipmap.table_tag_open)
                        isOpenList.add(it.getnDeskNo())
                    }
                }
            }
        }
        // Each hidden number is parsed with toInt to choose its icon direction, so entries are
        // expected to be numeric strings. Seats not in the list keep the icon set in the layout.
        isHideList.forEach {
            if (2 <= it.toInt() && 5 >= it.toInt()) {
                val viewSeatIdentifierClick = this.resources.getIdentifier(
                    "$seatIdStr$it", "id", this.packageName
                )
                findViewById<ImageView>(viewSeatIdentifierClick).apply {
                    this.setImageResource(R.mipmap.icon_seat_right_hide)

                }
            }
            if (7 <= it.toInt() && 10 >= it.toInt()) {
                val viewSeatIdentifierClick = this.resources.getIdentifier(
                    "$seatIdStr$it", "id", this.packageName
                )
                findViewById<ImageView>(viewSeatIdentifierClick).apply {
                    this.setImageResource(R.mipmap.icon_seat_left_hide)

                }

            }
            if (it == "1") {
                val viewSeatIdentifierClick = this.resources.getIdentifier(
                    "$seatIdStr$it", "id", this.packageName
                )
                findViewById<ImageView>(viewSeatIdentifierClick).apply {
                    this.setImageResource(R.mipmap.icon_seat_down_hide)

                }

            }
            if (it == "6") {
                val viewSeatIdentifierClick = this.resources.getIdentifier(
                    "$seatIdStr$it", "id", this.packageName
                )
                findViewById<ImageView>(viewSeatIdentifierClick).apply {
                    this.setImageResource(R.mipmap.icon_seat_top_hide)

                }

            }
        }
    }
}
