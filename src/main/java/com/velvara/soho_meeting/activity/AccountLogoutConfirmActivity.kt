/*
 * Second step of account deletion: it fetches the account name, takes the password and reacts to
 * the server's verdict. initData shows a loading dialog and sends CMD_S_2021 with the current user
 * id. The CMD_R_4131 reply dismisses the dialog and fills both the account field and accountStr.
 * The OK button sends accountStr and the MD5-signed password with CMD_S_2022. The CMD_R_4132 reply
 * then either logs out on "1" or shows an error toast on "2" or "3". Both replies arrive through
 * receiveEvent, and isRegisterEventBus returns true.
 */
package com.velvara.soho_meeting.activity

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.velvara.chat.service.VoiceUtils
import com.velvara.common.bean.MessageEvent
import com.velvara.common.bean.UserInfoBean
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.SignUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import org.greenrobot.eventbus.EventBus

/**
 * 确认注销账号
 * 1.身份验证
 * 2.注销账号
 * */
class AccountLogoutConfirmActivity : BaseActivity() {
    var mUserInfoBean: UserInfoBean? = null

    /**
     * Only the CMD_R_4131 reply sets this, so tapping OK before that reply sends an empty account.
     */
    private var accountStr = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_account_logout
    }


    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.logout_title))
    }


    override fun initListener() {
        findViewById<Button>(R.id.cancelBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<Button>(R.id.okBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Only an empty password is rejected here; its length and format are not checked.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.password).getText())) {
                    showCenterToast(getString(R.string.login_password_toast))
                    return
                }

                val accountLogout = HashMap<String, String>()
                accountLogout["Accton"] = accountStr
                // The password goes out only as its MD5 signature from SignUtils, never as the
                // typed text.
                accountLogout["PassWord"] =
                    SignUtils.sign(
                        findViewById<EditText>(R.id.password).text.toString(),
                        SignUtils.SignType.MD5)
                NativeCaller.getInstance()
                    .sendEvent(CmdType.CMD_S_2022.CODE, Gson().toJson(accountLogout))


            }
        })


    }

    override fun initData() {
        mUserInfoBean = GlobalInstance.getInstance().user
        showDialog()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2021.CODE, mUserInfoBean?.sUserID)

    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4131.CODE) {
            dismissDialog()
            if (event.data != null) {
                accountStr = event.data.toString()
                findViewById<EditText>(R.id.account).setText(event.data.toString())
            }
        } else if (event.code == CmdType.CMD_R_4132.CODE) {
            // Result codes arrive as strings, and any value other than "1", "2" or "3" is ignored
            // without a message.
            if (event.data == "1") {
                val voiceInterface = VoiceUtils.getVoiceUtils()
                // The voice helper is told to finish only when its call is not already hung up.
                // The same finish event is then posted on EventBus for other subscribers.
                if (!voiceInterface.isHangUpVoice) {
                    voiceInterface.onEvent(
                        MessageEvent(
                            AppConstants.EVENT_FINISH_VOICE
                        )
                    )
                }
                EventBus.getDefault().post(
                    MessageEvent(
                        AppConstants.EVENT_FINISH_VOICE
                    )
                )
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1014.CODE, "")
                ARouter.getInstance().build("/login/home").navigation()
                // This runs after navigating to /login/home, passing LoginActivity and
                // NativeActivityInstance as the classes to exclude when finishing the queued
                // activities.
                MyApplication.mApplication.activityQueue.finishExcludeActivityAllActivity(
                    LoginActivity::class.java,
                    NativeActivityInstance::class.java
                )
            } else if (event.data =="2"){
                showCenterToast(getString(R.string.logout_account_error))
            }else if (event.data=="3"){
                showCenterToast(getString(R.string.toast_login_pwd_err))
            }

        }
    }
}
