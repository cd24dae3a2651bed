/*
 * Shows a landscape grid of up to 100 desk-tag icons, each found at runtime by joining idStr with
 * a number from 1 to 100 and resolving that name as a view id. initData marks tags open from the
 * JSON in the "content" extra and records their numbers in isOpenList. After that, tapping a tag
 * sends a 2044 command carrying its desk number and the new switch value, then flips the icon and
 * the list entry. The all-open and all-close buttons only send 2043; every icon changes when a
 * 4193 or 4194 event reaches receiveEvent.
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
import com.velvara.meeting.bean.TableTagBean
import com.velvara.meeting3d.nativecaller.NativeCaller

@Route(name = "桌签名牌-100人传统", path = "/metting/tableTag100")
class LandTableTag100Activity : BaseActivity() {
    /**
     * Prefix for the runtime id lookup; for desk 7 the name looked up is "tagTag50Chair7".
     */
    private var idStr = "tagTag50Chair"
    /**
     * Desk numbers, as strings, whose tag is shown open; membership decides whether a click sends
     * "0" or "1".
     */
    private var isOpenList = mutableListOf<String>()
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
        return R.layout.activity_table_tag_100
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
        // getIdentifier returns 0 for a name with no matching id, so findViewById yields null and
        // ?.apply skips that number.
        for (i in 1..100) {
            try {
                val viewIdentifier = this.resources.getIdentifier(
                    "$idStr$i", "id", this.packageName
                )

                findViewById<ImageView>(viewIdentifier)?.apply {
                    this.setOnClickListener {
                        // The listener does not know its own desk number, so it passes every j to
                        // viewClick, which acts only for the j whose resolved id equals the
                        // clicked view's id.
                        for (j in 1..100) {
                            viewClick(it, this, j)
                        }
                    }
                }
            } catch (e: Exception) {
                break
            }
        }
    }

    private fun viewClick(it: View, imageView: ImageView, i: Int) {
        val viewIdentifierClick = this.resources.getIdentifier(
            "$idStr$i", "id", this.packageName
        )
        if (it.id == viewIdentifierClick) {
            val map = HashMap<String, String>()
            map["nDeskNo"] = "$i"
            // The value sent is the opposite of the current state: if "3" is in isOpenList, desk 3
            // sends {"nDeskNo":"3","nDeskTagSwitch":"0"}.
            map["nDeskTagSwitch"] = if (isOpenList.contains("$i")) {
                "0"
            } else {
                "1"
            }
            val json = Gson().toJson(map)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, json)
            // The icon and the list change right after sending, without waiting for any reply
            // event.
            if (isOpenList.contains("$i")) {
                imageView.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove("$i")
            } else {
                imageView.setImageResource(R.mipmap.table_tag_open)
                isOpenList.add("$i")
            }
        }
    }

    override fun initData() {
        val parseData =
            Gson().fromJson(intent.getStringExtra("content"), TableTagBean::class.java)
        // Only entries whose switch is "1" change anything; the rest keep the layout's icon. Desk
        // numbers go into the list as strings so they match the "$i" keys used in viewClick.
        parseData.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {
                val identifier = this.resources.getIdentifier(
                    "$idStr${it.getnDeskNo()}", "id", this.packageName
                )
                findViewById<ImageView>(identifier)?.apply {
                    this.setImageResource(R.mipmap.table_tag_open)
                    isOpenList.add(it.getnDeskNo())
                }
            }
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4193.CODE) {
            updateAllStatus(event.data.toString())
        } else if (event.code == CmdType.CMD_R_4194.CODE) {
            updateAllStatus(event.data.toString())
        }
    }
    /**
     * Status "0" shows every tag closed and any other value shows every tag open; isOpenList
     * follows the icons.
     */
    private fun updateAllStatus(status: String) {
        for (i in 1..100) {
            val identifier = this.resources.getIdentifier(
                "$idStr$i", "id", this.packageName
            )
            val imageView = findViewById<ImageView>(identifier)
            isOpenList.remove("$i")
            if (status == "0") {
                imageView?.setImageResource(R.mipmap.table_tag_close)
            } else {
                isOpenList.add("$i")
                imageView?.setImageResource(R.mipmap.table_tag_open)
            }
        }
    }
}
