/*
 * Shows a landscape panel of twenty desk-tag toggles, one RadioButton per desk, and passes the
 * user's choices to the native layer through NativeCaller. initData parses the "content" intent
 * extra into a TableTagBean, records the open desks in isOpenList, then builds the buttons with
 * open or close drawables. Tapping a button sends a single-desk command and flips that button's
 * drawable and list entry at once. The all-open and all-close buttons only send a command; the
 * display changes when a CMD_R_4193 event arrives and updateAllStatus redraws every button.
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

@Route(path = "/metting/tableTag500Ceremony", name = "桌签名牌-500人典礼")
class LandTableTag500CeremonyActivity : BaseActivity() {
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
        // Sends "1" for all desks but leaves the buttons and isOpenList alone; they change only
        // when CMD_R_4193 comes back through receiveEvent.
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // Finds the checked child by comparing its id with checkedId, and index i stands for desk
        // number i + 1, so child 0 is desk "1"; this assumes the twenty buttons from initData are
        // already in the group.
        findViewById<RadioGroup>(R.id.chairGroup).setOnCheckedChangeListener { _, checkedId ->
            for (i in 0..19) {
                if (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(i).id == checkedId) {
                    // nDeskTagSwitch carries the requested state, the opposite of the current one:
                    // a desk already in isOpenList is sent "0", any other desk "1".
                    val params = hashMapOf(
                        "nDeskNo" to "${i + 1}",
                        "nDeskTagSwitch" to if (isOpenList.contains("${i + 1}")) "0" else "1"
                    )
                    NativeCaller.getInstance().sendEvent(
                        CmdType.CMD_S_2044.CODE, Gson().toJson(params)
                    )
                    val radioButton: RadioButton = findViewById<RadioGroup>(R.id.chairGroup).getChildAt(i) as RadioButton
                    // Clearing the check means the group holds no selection, so tapping the same
                    // desk again counts as a new check and toggles it back.
                    radioButton.isChecked = false
                    if (isOpenList.contains("${i + 1}")) {
                        radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                        isOpenList.remove("${i + 1}")
                    } else {
                        isOpenList.add("${i + 1}")
                        radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                    }
                }
            }
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            CmdType.CMD_R_4193.CODE -> {
                // The payload is converted to a string, and updateAllStatus tests it against "0";
                // any other value is handled as all open.
                updateAllStatus(event.data.toString())
            }

            CmdType.CMD_R_4194.CODE -> {

            }
        }
    }

    /**
     * 处理全部状态
     */
    private fun updateAllStatus(status: String) {
        // For status "0" the loop ends with isOpenList empty and every button on the close
        // drawable; for any other status it ends with isOpenList holding "1" through "20" and
        // every button on the open drawable.
        for (i in 0..19) {
            val radioButton: RadioButton = findViewById<RadioGroup>(R.id.chairGroup).getChildAt(i) as RadioButton
            if (status == "0") {
                isOpenList.clear()
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                isOpenList.remove("${i + 1}")
            } else {
                isOpenList.add("${i + 1}")
                radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                isOpenList.clear()
                for (n in 1..20) {
                    isOpenList.add("$n")
                }
            }
        }
    }

    /**
     * Open desk numbers kept as decimal strings; lookups use string equality, so nDeskNo values
     * from the bean must be written the same way to match.
     */
    private val isOpenList = mutableListOf<String>()

    override fun initData() {
        isOpenList.clear()
        // The extra must hold TableTagBean JSON; only entries whose nDeskSwitch is "1" add their
        // nDeskNo to isOpenList.
        val content = intent.getStringExtra("content")
        val tableTagBean: TableTagBean = Gson().fromJson<TableTagBean>(content, TableTagBean::class.java)
        tableTagBean.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {
                isOpenList.add(it.getnDeskNo())
            }
        }
        // Buttons are added in desk order so that child index i is desk i + 1, which both the
        // listener and updateAllStatus rely on.
        for (i in 1..20) {
            val chair = RadioButton(this)
            if (isOpenList.contains("${i}")) {
                chair.setButtonDrawable(R.mipmap.table_tag_open)
            } else {
                chair.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = ScreenUtils.dp2px(this, 62)
            layoutParams.leftMargin = ScreenUtils.dp2px(this, 3)
            // Later assignments override earlier ones: desks 1, 5, 9, 13 and 17 begin a group of
            // four with a 15 dp left gap instead of 3, and the end desks sit higher, e.g. desk 1
            // or 20 gets 47 dp top, 2 or 19 gets 52, 3 or 18 gets 57, and all others 62.
            if (i % 4 == 1) {
                layoutParams.leftMargin = ScreenUtils.dp2px(this, 15)
            }
            if (i == 1 || i == 20) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 47)
            }
            if (i == 2 || i == 19) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 52)
            }
            if (i == 3 || i == 18) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 57)
            }
            if (i == 4 || i == 17) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 62)
            }

            chair.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.chairGroup).addView(chair)
        }
    }
}
