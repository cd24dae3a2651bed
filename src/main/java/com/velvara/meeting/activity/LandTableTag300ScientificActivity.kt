/*
 * Shows a landscape screen of 24 desk-tag toggles laid out in a stepped shape and keeps them in
 * step with the native side through NativeCaller. initData builds the chairs from the JSON
 * "content" extra. The group listener sends one desk's toggle and flips it locally. receiveEvent
 * applies all-open or all-closed updates. isOpenList is the shared state, and every drawable
 * choice reads it. The listener and updateAllStatus reach chairs by child index, so they find
 * nothing until initData has added them.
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
import com.velvara.common.utils.ScreenUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.bean.TableTagBean
import com.velvara.meeting3d.nativecaller.NativeCaller

import kotlin.math.abs

@Route(name = "桌签名牌-300人科技风", path = "/metting/tableTag300Scientific")
class LandTableTag300ScientificActivity : BaseActivity() {

    /**
     * Holds the desk numbers whose tag is open, as decimal strings; child index n stands for desk
     * n + 1, so every lookup compares "${it + 1}".
     */
    private val isOpenList = mutableListOf<String>()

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
        return R.layout.activity_table_tag_500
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
        // The all-open and all-close buttons only send the command and change no chair here; the
        // chairs are redrawn later, through updateAllStatus, when CMD_R_4193 arrives.
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // RadioGroup gives each child added without an id a generated one, so the loop finds the
        // tapped chair's index by comparing ids. The switch value sent is the opposite of the
        // current state: tapping desk 3 while "3" is absent sends nDeskTagSwitch "1", then adds
        // "3".
        findViewById<RadioGroup>(R.id.chairGroup).setOnCheckedChangeListener { _, checkedId ->
            repeat(24) {
                if (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(it).id == checkedId) {
                    val eventmap = HashMap<String, String>().apply {
                        put("nDeskNo", "${it + 1}")
                        put("nDeskTagSwitch", if (isOpenList.contains("${it + 1}")) "0" else "1")//0 关闭  1 打开
                    }
                    val content = Gson().toJson(eventmap)
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2044.CODE, content)
                    //控制状态
                    (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(it) as RadioButton).isChecked =
                        false
                    // The check mark is cleared so it never stays on, and open or closed shows
                    // only through the drawable. The local flip happens right after sending,
                    // without waiting for a reply.
                    if (isOpenList.contains("${it + 1}")) {
                        isOpenList.remove("${it + 1}")
                        (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(it) as RadioButton).setButtonDrawable(
                            R.mipmap.table_tag_close
                        )
                    } else {
                        isOpenList.add("${it + 1}")
                        (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(it) as RadioButton).setButtonDrawable(
                            R.mipmap.table_tag_open
                        )
                    }
                }
            }
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // The data is compared as text, so only "0" means closed and any other value opens
        // everything.
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {
                updateAllStatus(event.data.toString())
            }

            CmdType.CMD_R_4194.CODE -> {
            }
        }
    }

    /**
     * For staus "0" the loop leaves isOpenList empty and all 24 drawables closed. For any other
     * value it leaves the list holding exactly "1" to "24", rebuilt on each pass, with all
     * drawables open.
     */
    private fun updateAllStatus(staus: String) {
        repeat(24) {
            val leftRadioButton =
                (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(it) as RadioButton)
            if (staus == "0") {
                isOpenList.clear()
                leftRadioButton.setButtonDrawable(R.mipmap.table_tag_close)
                isOpenList.remove("${it + 1}")
            } else {
                isOpenList.add("${it + 1}")
                leftRadioButton.setButtonDrawable(R.mipmap.table_tag_open)
                isOpenList.clear()
                for (i in 1..24) {
                    isOpenList.add("$i")
                }
            }
        }
    }

    override fun initData() {
        isOpenList.clear()
        val tableTagBean = Gson().fromJson(intent.getStringExtra("content"), TableTagBean::class.java)
        // Only entries whose switch is "1" are recorded, with the desk number kept as given, so a
        // desk shows open only if that text equals its position, such as "7".
        tableTagBean.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {//1打开
                this.isOpenList.add(it.getnDeskNo())
            }
        }
        for (i in 1..24) {
            val chair = RadioButton(this)
            if (isOpenList.contains("$i")) {
                chair.setButtonDrawable(R.mipmap.table_tag_open)
            } else {
                chair.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = ScreenUtils.dp2px(this, 45)
            params.leftMargin = ScreenUtils.dp2px(this, 3)
            // Chairs 5 and 21 get a wider 15 dp gap, which splits the row into a run of four, two
            // sloped runs of eight and a final run of four.
            if (i == 5 || i == 21) {
                params.leftMargin = ScreenUtils.dp2px(this, 15)
            }
            // Chairs 5 to 12 step down 10 dp each: chair 5 sits at 45 + 10 = 55 dp and chair 12 at
            // 45 + 80 = 125 dp.
            if (i in 5..12) {
                params.topMargin = ScreenUtils.dp2px(this, 45) + (i - 4) * ScreenUtils.dp2px(this, 10)
            }
            // Chairs 13 to 20 climb back as a mirror: chair 13 gives |13 - 21| = 8, so 125 dp, and
            // chair 20 gives 1, so 55 dp, which forms a V between the flat ends.
            if (i in 13..20) {
                params.topMargin = ScreenUtils.dp2px(this, 45) + abs(i - 21) * ScreenUtils.dp2px(this, 10)
            }
            chair.layoutParams = params
            // The order of adding sets the child index, so chair i is child i - 1; the listener
            // and updateAllStatus depend on this.
            findViewById<RadioGroup>(R.id.chairGroup).addView(chair)
        }
    }
}
