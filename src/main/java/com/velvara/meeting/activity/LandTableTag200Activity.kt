/*
 * Shows a landscape map of 42 table-tag icons, found by the resource names tagTag200Chair1 to
 * tagTag200Chair42. Each click toggles one tag by sending a JSON command through NativeCaller and
 * swapping the icon. isOpenList holds the desk numbers currently shown open; initData fills it
 * from the intent's "content" JSON, and each click reads and updates it. All-on and all-off only
 * send a command; the icons change when a CMD_R_4193 event arrives and updateAllStatus repaints
 * them.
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

@Route(name = "桌签名牌-200人传统", path = "/metting/tableTag200")
class LandTableTag200Activity : BaseActivity() {
    private val isOpenList: MutableList<String> = mutableListOf()

    /**
     * This prefix is joined with a desk number to find each icon's id by name, so layout ids must
     * follow this pattern.
     */
    private val idStr = "tagTag200Chair"

    override fun isLand(): Boolean {
        return true
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_table_tag_200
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
        findViewById<TextView>(R.id.allOpen).setOnClickListener(
            AllOpenClickListener
        )
        findViewById<TextView>(R.id.allClose).setOnClickListener(
            AllCloseClickListener
        )
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        (1..42).forEach { i ->
            try {
                // getIdentifier returns 0 for an unknown name, findViewById then gives null, and
                // the safe call skips it.
                val viewId = resources.getIdentifier(idStr + i, "id", packageName)
                val imageView = findViewById<ImageView>(viewId)
                // Every click tries all 42 numbers, and viewClick acts only for the one whose id
                // equals the clicked view's; for example, clicking tagTag200Chair7 toggles desk 7.
                imageView?.setOnClickListener {
                    (1..42).forEach { j ->
                        viewClick(it, imageView, j)
                    }
                }
            } catch (e: Exception) {
                // An exception ends initListener, so icons after the failing number get no click
                // listener.
                return
            }
        }
    }

    private fun viewClick(it: View, imageView: ImageView, i: Int) {
        val viewId = resources.getIdentifier(idStr + i, "id", packageName)
        if (it.id == viewId) {
            // Sends the new state: "0" when the desk is in isOpenList now, "1" otherwise.
            val params = hashMapOf(
                "nDeskNo" to i.toString(),
                "nDeskTagSwitch" to if (isOpenList.contains(i.toString())) "0" else "1"
            )
            NativeCaller.getInstance().sendEvent(
                CmdType.CMD_S_2044.CODE,
                Gson().toJson(params)
            )
            if (isOpenList.contains(i.toString())) {
                imageView.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove(i.toString())
            } else {
                imageView.setImageResource(R.mipmap.table_tag_open)
                isOpenList.add(i.toString())
            }
        }
    }

    override fun initData() {
        val tableTagBean = Gson().fromJson(
            intent.getStringExtra("content"),
            TableTagBean::class.java
        )
        for (statusBean in tableTagBean.getsTabletag()) {
            if (statusBean.getnDeskSwitch() == "1") {
                // Desk numbers from the JSON are joined directly to the prefix, so each must match
                // an icon name in the layout.
                val viewId = resources.getIdentifier(idStr + statusBean.getnDeskNo(), "id", packageName)
                findViewById<ImageView>(viewId)?.setImageResource(R.mipmap.table_tag_open)
                isOpenList.add(statusBean.getnDeskNo())
            }
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {
                // The event data, read as a string, decides the repaint.
                updateAllStatus(event.data.toString())
            }
            CmdType.CMD_R_4194.CODE -> {

            }
        }
    }

    /**
     * "0" paints every icon closed and any other value paints every icon open; missing ids are
     * skipped by the safe calls.
     */
    private fun updateAllStatus(status: String) {
        (1..42).forEach { j ->
            val viewId = resources.getIdentifier(idStr + j, "id", packageName)
            val imageView = findViewById<ImageView>(viewId)
            isOpenList.remove(j.toString())
            if (status == "0") {
                imageView?.setImageResource(R.mipmap.table_tag_close)
            } else {
                isOpenList.add(j.toString())
                imageView?.setImageResource(R.mipmap.table_tag_open)
            }
        }
    }
}
