/*
 * Shows a landscape panel of eighteen desk-tag toggles and sends the user's choices to the native
 * layer through NativeCaller. initData reads TableTagBean JSON from the "content" extra, collects
 * the open desk numbers in isOpenList, and adds one RadioButton per desk with a drawable that
 * matches its state. A tap on a button sends a command for that one desk and at once flips its
 * drawable and its list entry. The all-open and all-close buttons only send a command; the buttons
 * are redrawn when receiveEvent gets CMD_R_4193 and calls updateAllStatus.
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

@Route(path = "/metting/tableTag500Scientific", name = "桌签名牌-500科技风")
class LandTableTag500ScientificActivity : BaseActivity() {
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
        // Sends "1" for all desks; the display waits for the CMD_R_4193 reply rather than changing
        // here.
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // Index i in the group stands for desk i + 1; the matching child is found by comparing ids
        // with checkedId, so the eighteen buttons from initData must already be in place.
        findViewById<RadioGroup>(R.id.chairGroup).setOnCheckedChangeListener { _, checkedId ->
            for (i in 0..17) {
                if (findViewById<RadioGroup>(R.id.chairGroup).getChildAt(i).id == checkedId) {
                    // The switch value sent is the opposite of the desk's current state: "0" when
                    // it is in isOpenList, "1" otherwise.
                    val params = hashMapOf(
                        "nDeskNo" to "${i + 1}",
                        "nDeskTagSwitch" to if (isOpenList.contains("${i + 1}")) "0" else "1"
                    )
                    NativeCaller.getInstance().sendEvent(
                        CmdType.CMD_S_2044.CODE, Gson().toJson(params)
                    )
                    val radioButton: RadioButton = findViewById<RadioGroup>(R.id.chairGroup).getChildAt(i) as RadioButton
                    // With the check cleared the group keeps no selection, which lets a second tap
                    // on the same desk toggle it again.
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
                // The payload is passed on as a string; updateAllStatus treats "0" as all closed
                // and any other value as all open.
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
        // After the loop, status "0" leaves isOpenList empty with every button on the close
        // drawable; any other status leaves "1" through "18" in the list with every button on the
        // open drawable.
        for (i in 0..17) {
            val radioButton: RadioButton = findViewById<RadioGroup>(R.id.chairGroup).getChildAt(i) as RadioButton
            if (status == "0") {
                isOpenList.clear()
                radioButton.setButtonDrawable(R.mipmap.table_tag_close)
                isOpenList.remove("${i + 1}")
            } else {
                isOpenList.add("${i + 1}")
                radioButton.setButtonDrawable(R.mipmap.table_tag_open)
                isOpenList.clear()
                for (n in 1..18) {
                    isOpenList.add("$n")
                }
            }
        }
    }

    /**
     * Open desk numbers kept as decimal strings and compared by string equality, so the bean's
     * nDeskNo values must be written the same way.
     */
    private val isOpenList = mutableListOf<String>()
    override fun initData() {
        isOpenList.clear()
        val content = intent.getStringExtra("content")
        // Only entries whose nDeskSwitch equals "1" count as open; all other desks start on the
        // close drawable.
        val tableTagBean: TableTagBean = Gson().fromJson<TableTagBean>(content, TableTagBean::class.java)
        tableTagBean.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {
                isOpenList.add(it.getnDeskNo())
            }
        }
        // Children are added in desk order so that child index i always means desk i + 1.
        for (i in 1..18) {
            val chair = RadioButton(this)
            if (isOpenList.contains("${i}")) {
                chair.setButtonDrawable(R.mipmap.table_tag_open)
            } else {
                chair.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The default is 48 dp top and 3 dp left, and later assignments win: desk 2 or 17 gets
            // 50 dp, 3 to 6 and 13 to 16 get 52, 7 or 12 get 64, 8 or 11 get 69, 9 or 10 get 74,
            // so the middle desks sit lowest; desks 7 and 13 also get a 13 dp left gap, e.g. desk
            // 13 ends with 52 dp top and 13 dp left.
            layoutParams.topMargin = ScreenUtils.dp2px(this, 48)
            layoutParams.leftMargin = ScreenUtils.dp2px(this, 3)
            if (i == 2 || i == 17) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 50)
            }
            if (3 <= i && 6 >= i ||  13 <= i && 16 >= i) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 52)
            }
            if (i == 7 || i == 12) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 64)
            }
            if (i == 8 || i == 11) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 69)
            }
            if (i == 9 || i == 10) {
                layoutParams.topMargin = ScreenUtils.dp2px(this, 74)
            }
            if (i == 7 || i == 13) {
                layoutParams.leftMargin = ScreenUtils.dp2px(this, 13)
            }
            chair.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.chairGroup).addView(chair)
        }
    }

    private fun getId() {
    }
}
