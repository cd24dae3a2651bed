/*
 * Splash screen that decides how the native 3D engine is started and then routes to login or
 * straight into a native meeting. If the 3D thread is already running, it sends connection
 * parameters and a channel-specific version command at once. Otherwise, the CYJ channel jumps into
 * NativeActivityInstance, and the YunLou channel asks for agreement consent on first launch before
 * NativeCaller is initialized. Replies arrive through EventBus: a CMD_R_3999 version reply either
 * shows an update prompt or goes to login, and code EVENT_CANCEL_UPDATE_VERSION_CODE goes to
 * login. The update screen is opened for a result, and RESULT_OK resends the version command.
 */
package com.velvara.soho_meeting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.velvara.common.base.BaseActivity
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.FileUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.widget.MessageTipDialog
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.Version3DBean
import com.velvara.soho_meeting.callback.NativeCallBack
import com.velvara.soho_meeting.view.AgreementConfirmDialog
import com.velvara.soho_meeting.view.AgreementTipDialog
import com.velvara.umeng.ShareUtils.UMengClient
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.android.synthetic.main.activity_welcome.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowserStartActivity: BaseActivity(){

    /**
     * Ties the update-version screen's result, opened in showTipsDialog, back to onActivityResult.
     */
    private val REQUEST_VERSION_CODE = 10001
    private var mVersion3DBean: Version3DBean? = null
    private var agreementTipDialog: AgreementTipDialog? = null
    private var agreementConfirmDialog: AgreementConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        setSwipeBackEnable(false)
        initChannelView()
        if (MyApplication.mApplication.isRunning3DThread) {
            // The parameters go out as one Gson JSON object under CMD_S_1057, followed by
            // CMD_S_1014 with an empty payload. The version command then differs by channel:
            // CMD_S_1020 for YunLou, CMD_S_998 otherwise, both carrying the 3D app version.
            val params: HashMap<String, String> = HashMap()
            params["sIP"] = "203.0.113.10"
            params["nPort"] = "6106"
            params["bSOHOOrMeeting"] = "true"
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1057.CODE, Gson().toJson(params))
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1014.CODE, "")
            if (MyApplication.isYunLou()) {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1020.CODE,  MyApplication.getApp_3d_version())
            } else {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_998.CODE,  MyApplication.getApp_3d_version())
            }
        } else {
            initChannelData()
        }
    }

    private fun initData() {
        // The non-running path ends here, either directly from initChannelData or after consent in
        // one of the agreement dialogs.
        NativeCaller.getInstance().init(NativeCallBack(), MyApplication.getApplication(), FileUtils.getSaveBasePath())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the pause made in initChannelData before launching the native
        // activity is undone when this screen returns to the front.
        NativeCaller.getInstance().m_mainThread.resumeExecution()
    }

    private fun jumpLogin() {
        // UMeng and WeChat setup happen only on the way to the login route.
        UMengClient.init(this)
        UMengClient.setWeixin()
        ARouter.getInstance().build("/login/home").navigation()
    }

    private fun initChannelView(){
        // YunLou shows ivWelcome; every other channel shows ivWelcomeCloudcity.
        if(MyApplication.isYunLou()){
            ivWelcomeCloudcity.visibility=View.GONE
            ivWelcome.visibility=View.VISIBLE
        }else{
            ivWelcomeCloudcity.visibility=View.VISIBLE
            ivWelcome.visibility=View.GONE
        }
    }

    private fun initChannelData(){
        // The CYJ channel skips both the agreement and the version flow. It pauses the native main
        // thread, marks isExitMeet, and launches NativeActivityInstance with the literal id
        // sMeetingID. The same info JSON is put on the intent and stored under meetInfo.
        if(MyApplication.isIsCYJ()){
            NativeCaller.getInstance().m_mainThread.pauseExecution()
            NativeActivityInstance.isExitMeet=true
            val intent = Intent(this, NativeActivityInstance::class.java)
            intent.putExtra("sMeetingID", "sMeetingID")
            intent.putExtra("isLandScape", true)
            intent.putExtra("type", "homeenter")
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            val info = HashMap<String, String>()
            info["id"] = "sMeetingID"
            info["flag"] = "free"
            val infoStr = Gson().toJson(info)
            intent.putExtra("info", infoStr)
            SPUtils.put("meetInfo",infoStr)
            startActivity(intent)
        }else{
            // The agreement appears only when the sAgreement flag is empty and the channel is
            // YunLou; any stored value, or any other channel, initializes at once.
            val hasShowAgreement = SPUtils.get("sAgreement","") as String
            if(TextUtils.isEmpty(hasShowAgreement) && MyApplication.isYunLou()){
                showAgreement()
            }else{
                initData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: MessageEvent) {
        // Only a version bean with isBIsUpDate set shows the prompt; a null bean or a bean without
        // that flag goes straight to login.
        if(event.code==CmdType.CMD_R_3999.CODE){
            mVersion3DBean = event.data as Version3DBean?
            if (mVersion3DBean != null) {
                if (mVersion3DBean!!.isBIsUpDate) {
                    showTipsDialog(mVersion3DBean)
                } else {
                    jumpLogin()
                }
            } else {
                jumpLogin()
            }
        }else if(event.code==AppConstants.EVENT_CANCEL_UPDATE_VERSION_CODE){
            // Update cancelled: continue to the login page
            jumpLogin()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK resends CMD_S_1020, whatever the channel; any other result does nothing
        // here.
        if (requestCode == REQUEST_VERSION_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1020.CODE,  MyApplication.getApp_3d_version())
            }
        }
    }

    /**
     * Back and outside taps cannot dismiss the prompt. The left button reaches login indirectly by
     * posting MessageEvent(EVENT_CANCEL_UPDATE_VERSION_CODE), which onEvent handles. The right
     * button opens the update screen for a result and passes the bean along. When
     * isBIsCoerceUpDate is set, the builder is reduced to one button.
     */
    private fun showTipsDialog(mVersion3DBean: Version3DBean?) {
        val dialog: MessageTipDialog? = DialogUtils.showMessageTipsDialog(this)
        if (dialog != null) {
            dialog.getResourceBuilder()
                    .setContentTextRes(R.string.dialog_version_update_tips)
                    .setRightButtonTextRes(R.string.dialog_version_update_tips_btn)
                    .setLeftBtnClickListener {
                        DialogUtils.closeDialog(dialog)
                        EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_CANCEL_UPDATE_VERSION_CODE))
                    }
                    .setDialogCancelable(false)
                    .setDialogCanceledOnTouchOutside(false)
                    .setRightBtnClickListener {
                        DialogUtils.closeDialog(dialog)
                        ARouter.getInstance().build("/setting/updateVersion").withSerializable("mVersion3DBean", mVersion3DBean).navigation(this, REQUEST_VERSION_CODE)
                    }
            if (mVersion3DBean != null) {
                try {
                    if (mVersion3DBean.isBIsCoerceUpDate) {
                        dialog.getResourceBuilder()
                                .onlyOneBtn()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showAgreement() {
        // Prevents a second tip dialog from stacking over one that is already showing.
        if (agreementTipDialog != null && agreementTipDialog!!.isShowing) {
            return
        }
        // Declining moves on to the confirm dialog. Accepting starts crash reporting, stores
        // sAgreement as "1" so later launches skip this prompt, and initializes the engine.
        agreementTipDialog = AgreementTipDialog(this)
        agreementTipDialog!!.resourceBuilder
                .setLeftBtnClickListener {
                    showAgreementConfirm()
                    DialogUtils.closeDialog(agreementTipDialog)
                }
                .setDialogCancelable(false)
                .setDialogCanceledOnTouchOutside(false)
                .setRightBtnClickListener {
                    initBugly()
                    DialogUtils.closeDialog(agreementTipDialog)
                    SPUtils.saveObject("sAgreement","1")
                    initData()
                }
        agreementTipDialog!!.show()
    }

    private fun showAgreementConfirm() {
        if (agreementConfirmDialog != null && agreementConfirmDialog!!.isShowing) {
            return
        }
        // Second chance: declining here finishes the activity without ever initializing the
        // engine, while accepting repeats the accept path of showAgreement.
        agreementConfirmDialog = AgreementConfirmDialog(this)
        agreementConfirmDialog!!.resourceBuilder
                .setLeftBtnClickListener {
                    DialogUtils.closeDialog(agreementConfirmDialog)
                    finish()
                }
                .setDialogCancelable(false)
                .setDialogCanceledOnTouchOutside(false)
                .setRightBtnClickListener {
                    initBugly()
                    DialogUtils.closeDialog(agreementConfirmDialog)
                    initData()
                    SPUtils.saveObject("sAgreement","1")
                }
        agreementConfirmDialog!!.show()
    }

    /**
     * Crash reporting starts only after consent, from either accept button. The app ID and channel
     * are chosen by isYunLou, while the version and package name are fixed strings.
     */
    private fun initBugly() {
        var appId="YOUR_BUGLY_APP_ID_YUNLOU"
        var channel="yunlou"
        if(!MyApplication.isYunLou()){
            appId="YOUR_BUGLY_APP_ID_CLOUDCITY"
            channel="cloudcity"
        }
        val strategy =  CrashReport.UserStrategy(this)
        strategy.appVersion = "1.9.0"
        strategy.appPackageName = "com.quavifen.yl"
        strategy.appChannel=channel
        // 初始化Bugly
        CrashReport.initCrashReport(this, appId, false, strategy)
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    /**
     * Reapplies the layout-fullscreen and hide-navigation flags on every focus change. Light
     * status-bar icons are added from API 23 and a transparent navigation bar from API 21,
     * matching the transparent status bar returned by getStatusBarColor.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        var uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        if (Build.VERSION.SDK_INT >= 23) {
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = uiOptions
        if (Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = Color.TRANSPARENT
        }
    }
}
