/*
 * Settings screen with a switch for the microphone tip and a row that opens LanguageActivity.
 * Toggling the switch stores the boolean under mikeTipStatus and sends CMD_S_1047 to the native
 * layer. initData restores the switch from the stored value, which defaults to on.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.widget.CheckBox
import android.widget.LinearLayout

import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R

class SystemSettingActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_system_setting
    }

    override fun initView() {
        setTitle(getString(R.string.setting_system))
    }

    override fun initListener() {
        findViewById<CheckBox>(R.id.cb_switch).setOnCheckedChangeListener { _, isChecked ->
            // 是否开启提示：0代表是 1代表否
            SPUtils.put("mikeTipStatus", isChecked)
            NativeCaller.getInstance().sendEvent(
                CmdType.CMD_S_1047.CODE, if (isChecked) {
                    "0"
                } else {
                    "1"
                }
            )
        }

        findViewById<LinearLayout>(R.id.ll_language).setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
    }

    override fun initData() {
        // Setting isChecked to a different value fires the change listener if it is already
        // attached, which stores and sends the value again.
        findViewById<CheckBox>(R.id.cb_switch).isChecked = SPUtils.get("mikeTipStatus", true) as Boolean
    }
}
