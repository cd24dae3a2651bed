/*
 * Lets the user choose between Chinese and English. isChinese holds the pending choice, seeded
 * from the stored IS_LANGUAGE_CHINESE value (default true), and the submit button is enabled only
 * while the choice differs from the stored value. Confirming saves the choice, sends two native
 * events and restarts the app at the home route.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import kotlinx.android.synthetic.main.activity_language_setting.*

class LanguageActivity : BaseActivity() {
    private var isChinese: Boolean = false

    override fun getLayoutResId(): Int = R.layout.activity_language_setting

    override fun showRightBtn(): Boolean = true

    override fun initView() {
        setTitle(getString(R.string.home_setting_language_title))
        initSubmitStatus(false)
    }

    override fun initData() {
        isChinese = SPUtils[IS_LANGUAGE_CHINESE, true] as Boolean
        changeSelectLanguage()
    }


    override fun initListener() {
        ll_chinese.setOnClickListener {
            isChinese = true
            changeSelectLanguage()
            // Re-selecting the already saved language keeps submit disabled.
            initSubmitStatus(isChinese != (SPUtils[IS_LANGUAGE_CHINESE, true] as Boolean))
        }

        ll_english.setOnClickListener {
            isChinese = false
            changeSelectLanguage()
            initSubmitStatus(isChinese != (SPUtils[IS_LANGUAGE_CHINESE, true] as Boolean))
        }
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        SPUtils.put(IS_LANGUAGE_CHINESE, isChinese)
        // The native side receives "1" for Chinese or "2" for English, followed by CMD_S_1048 with
        // an empty argument.
        val type = if (isChinese) "1" else "2"
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_302.CODE, type)
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1048.CODE,"")
        reloadActivity()
    }

    private fun changeSelectLanguage() {
        if (isChinese) {
            iv_chinese.visibility = View.VISIBLE
            iv_english.visibility = View.INVISIBLE
        } else {
            iv_chinese.visibility = View.INVISIBLE
            iv_english.visibility = View.VISIBLE
        }
    }

    private fun reloadActivity() {
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so the home screen starts in a
        // fresh task and no older screen remains.
        ARouter.getInstance().build("/main/home").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

}
