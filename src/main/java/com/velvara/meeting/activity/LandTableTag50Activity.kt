/*
 * Shows a landscape screen of 50 desk name-tag chair icons and sends the native layer commands
 * that switch the tags on or off, one at a time or all together. initListener wires the all-open
 * and all-close buttons and every chair view. A chair click goes through viewClick, which sends
 * the toggle command and then flips that chair's icon and its entry in isOpenList. initData marks
 * the desks that start open, and receiveEvent redraws every icon from a received all-on or all-off
 * status.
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

/**
 * @Description：横屏-桌签名牌-50人
 */
@Route(path = "/metting/tableTag50", name = "桌签名牌-50人传统/科技")
class LandTableTag50Activity : BaseActivity() {

    /**
     * Desk numbers, kept as strings, whose tag is shown open; viewClick reads this to choose both
     * the command value and the new icon, and initData seeds it.
     */
    private val isOpenList = mutableListOf<String>()
    /**
     * Prefix of the chair view ids; adding a number from 1 to 50 gives the id name resolved
     * through getIdentifier.
     */
    private var idStr = "tagTag50Chair"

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
        return R.layout.activity_table_tag_50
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
            //全开
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            //全关
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // Each chair view gets one listener; a null view is skipped by the safe call, but an
        // exception stops wiring the chairs that remain.
        for (i in 1..50) {
            try {
                val viewId = resources.getIdentifier(idStr + i, "id", packageName)
                val secondTabTagChair = findViewById<ImageView>(viewId)
                // Every desk number from 1 to 50 is tried, and viewClick acts only for the one
                // whose resolved id matches the clicked view.
                secondTabTagChair?.setOnClickListener { view ->
                    repeat(50) { j->
                        viewClick(view, secondTabTagChair, j + 1)
                    }
                }
            } catch (e: Exception) {
                break
            }
        }
    }

    private fun viewClick(view: View, imageView: ImageView, i: Int) {
        val viewId = resources.getIdentifier(idStr + i, "id", packageName)
        if (view.id == viewId) {
            // The value sent is the inverse of the current state: if "7" is not in isOpenList,
            // {"nDeskNo":"7","nDeskTagSwitch":"1"} is sent, then the icon turns open and "7" is
            // added.
            val map =
                hashMapOf(
                    "nDeskNo" to "$i",
                    "nDeskTagSwitch" to if (isOpenList.contains(i.toString())) "0" else "1"
                )
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, Gson().toJson(map))
            if (isOpenList.contains(i.toString())) {
                //关闭名牌
                imageView.setImageResource(R.mipmap.table_tag_close)
                isOpenList.remove(i.toString())
            } else {
                //打开名牌
                imageView.setImageResource(R.mipmap.table_tag_open)
                isOpenList.add(i.toString())
            }
        }
    }

    override fun initData() {
        val tableTagBean =
            Gson().fromJson(intent.getStringExtra("content"), TableTagBean::class.java)
        // Only entries whose switch is "1" change an icon and isOpenList; all other desks keep the
        // image set in the layout.
        tableTagBean.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {
                val viewId = resources.getIdentifier(idStr + it.getnDeskNo(), "id", packageName)
                val secondTabTagChair = findViewById<ImageView>(viewId)
                secondTabTagChair?.setImageResource(R.mipmap.table_tag_open)
                isOpenList.add(it.getnDeskNo())
            }
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // Both received codes carry a single all-on or all-off value and are handled the same way.
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {
                updateAllStatus(event.data.toString())
            }
            CmdType.CMD_R_4194.CODE -> {
                updateAllStatus(event.data.toString())
            }
        }

    }

    //更新全部状态
    private fun updateAllStatus(status:String){
        repeat(50){
            val viewId = resources.getIdentifier(idStr + (it + 1), "id", packageName)
            val secondTabTagChair = findViewById<ImageView>(viewId)
            // Any status other than "0" shows every tag as open; isOpenList follows the icons.
            isOpenList.remove((it + 1).toString())
            if(status == "0"){
                //全关
                secondTabTagChair?.setImageResource(R.mipmap.table_tag_close)
            }else{
                //全开
                isOpenList.add((it + 1).toString())
                secondTabTagChair?.setImageResource(R.mipmap.table_tag_open)
            }

        }
    }

}
