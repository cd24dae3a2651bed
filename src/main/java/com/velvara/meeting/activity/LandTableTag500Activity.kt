/*
 * Shows a landscape row of 28 desk-tag toggles and keeps them in step with the native side through
 * NativeCaller. initData reads the JSON "content" extra and builds one chair per desk. The group
 * listener sends a single desk's toggle and flips its drawable at once. receiveEvent turns an
 * all-tags update into a full redraw. isOpenList is the state they share, and chairs are reached
 * by child index, which is valid only after initData has added all 28.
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

@Route(name = "桌签名牌-500人传统", path = "/metting/tableTag500")
class LandTableTag500Activity : BaseActivity() {

    /**
     * Holds the desk numbers whose tag is open, as strings "1" to "28"; child index n stands for
     * desk n + 1.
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
        // Sends "1" for all open and "0" for all close; nothing changes locally until a CMD_R_4193
        // event reaches updateAllStatus.
        findViewById<TextView>(R.id.allOpen).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "1")
        }
        findViewById<TextView>(R.id.allClose).setOnClickListener {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2043.CODE, "0")
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        // The tapped chair's index comes from matching its generated id against checkedId among
        // the first 28 children. The value sent inverts the stored state: if "12" is already open,
        // tapping child 11 sends nDeskTagSwitch "0" and removes "12".
        findViewById<RadioGroup>(R.id.chairGroup).setOnCheckedChangeListener { _, checkedId ->
            repeat(28) {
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
                    // The check mark is cleared first so no chair stays checked; the drawable and
                    // isOpenList are flipped right after sending, before any reply arrives.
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
        when (event.code) {
            // Only the exact text "0" closes everything; any other data opens every desk.
            CmdType.CMD_R_4193.CODE -> {
                updateAllStatus(event.data.toString())
            }
            CmdType.CMD_R_4194.CODE -> {
            }
        }
    }

    /**
     * staus "0" ends with an empty isOpenList and all 28 drawables closed. Any other value ends
     * with the list holding exactly "1" to "28" and all drawables open.
     */
    private fun updateAllStatus(staus: String) {
        repeat(28) {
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
                for (i in 1..28) {
                    isOpenList.add("$i")
                }
            }
        }
    }

    override fun initData() {
        isOpenList.clear()
        val tableTagBean = Gson().fromJson(intent.getStringExtra("content"), TableTagBean::class.java)
        // Only desks with switch "1" are stored, using their desk number text as is, which must
        // match "1" to "28" to show open.
        tableTagBean.getsTabletag().forEach {
            if (it.getnDeskSwitch() == "1") {//1打开
                this.isOpenList.add(it.getnDeskNo())
            }
        }
        for (i in 1..28) {
            val chair = RadioButton(this)
            if (isOpenList.contains("$i")) {
                chair.setButtonDrawable(R.mipmap.table_tag_open)
            } else {
                chair.setButtonDrawable(R.mipmap.table_tag_close)
            }
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = ScreenUtils.dp2px(this, 54)
            params.leftMargin = ScreenUtils.dp2px(this, 3)
            // Chairs 7 and 23 get a 13 dp gap instead of 3 dp, which splits the flat row into runs
            // of 6, 16 and 6, all at a 54 dp top margin.
            if (i == 7 || i == 23) {
                params.leftMargin = ScreenUtils.dp2px(this, 13)
            }
            chair.layoutParams = params
            // The order of adding makes chair i child i - 1, the index the listener and
            // updateAllStatus use.
            findViewById<RadioGroup>(R.id.chairGroup).addView(chair)
        }
    }
}
