/*
 * Shows the signed-in user's name, sex, birth day and avatar, and opens edit screens for each of
 * them. initView builds the logout popup and reads the user from GlobalInstance; initData then
 * fills the views from mUserInfoBean. receiveEvent keeps that bean current from two native events
 * and redraws through initData. The logout popup stops calls and uploads, notifies other
 * components and native code, routes to login and closes the other activities.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.velvara.chat.bean.ContactInfoBean
import com.velvara.chat.service.VoiceUtils
import com.velvara.common.bean.MessageEvent
import com.velvara.common.bean.UserInfoBean
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.popup.CommonPopupWindow
import com.velvara.common.utils.GlideUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.PopupUtils
import com.velvara.common.utils.SPUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.manager.UploadFileQueue

import org.greenrobot.eventbus.EventBus

class UserInfoActivity : BaseActivity() {
    /**
     * Set in initView and replaced on events; reading it before initView runs throws, and getUser
     * returning null fails there too.
     */
    lateinit var mUserInfoBean: UserInfoBean
    /**
     * Stays null until the exit row is first tapped, so closing the popup before then passes null.
     */
    private var exitAppPopWindow: CommonPopupWindow? = null
    private var popExitAppView: View? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_setting_user
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.setting_base_info))

        initExitPopLayout()
        //获取用户信息
        mUserInfoBean = GlobalInstance.getInstance().getUser()!!
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from the edit screens
        // opened in initListener.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1071.CODE, "")
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.ll_update_avatar).setOnClickListener {
            startActivity(Intent(this, UpdateAvatarActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.nameLayout).setOnClickListener {
            startActivity(Intent(this, UpdateNameActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.birthLayout).setOnClickListener {
            startActivity(Intent(this, UpdateBirthActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.sexLayout).setOnClickListener {
            startActivity(Intent(this, UpdateSexActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            // Reuses the view inflated once in initExitPopLayout and keeps the window so both
            // popup buttons can close it.
            exitAppPopWindow = PopupUtils.showBottomPopupWindow(this, popExitAppView)
        }
    }

    //退出登录弹窗
    private fun initExitPopLayout() {
        popExitAppView = LayoutInflater.from(this).inflate(R.layout.pop_exit_app, null)
        //退出登录
        popExitAppView!!.findViewById<View>(R.id.tv_logout).setOnClickListener {
            // Hangs up only while a voice call is still active, before uploads are cancelled and
            // the logout broadcast is posted.
            if (!VoiceUtils.getVoiceUtils().isHangUpVoice) {    //仍在通话之中则挂断
                VoiceUtils.getVoiceUtils().onEvent(MessageEvent(AppConstants.EVENT_FINISH_VOICE))
            }
            UploadFileQueue.cancelAll()   //停止上传队列的文件上传
            EventBus.getDefault().post(MessageEvent(AppConstants.EVENT_FINISH_VOICE))

            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1014.CODE, "")
            ARouter.getInstance().build("/login/home").navigation()

            PopupUtils.closePopWindow(exitAppPopWindow)
            // Login and NativeActivityInstance are spared, so the login screen just opened by the
            // route above stays alive.
            MyApplication.mApplication.activityQueue
                .finishExcludeActivityAllActivity(LoginActivity::class.java, NativeActivityInstance::class.java)
        }
        //取消
        popExitAppView!!.findViewById<View>(com.quavifen.yl.R.id.tv_cancel).setOnClickListener { PopupUtils.closePopWindow(exitAppPopWindow) }
    }

    override fun initData() {
        findViewById<TextView>(R.id.name).text = mUserInfoBean.getSPlayerName()
        // Only 1 counts as male; any other value, unset included, shows female.
        findViewById<TextView>(R.id.sex).setText(if (mUserInfoBean.getNSex() == 1) R.string.sex_male else R.string.sex_female)
        //必须返回长度为2条数据的数组才做处理
        val birthDate = mUserInfoBean.getsBirthDate().split("-".toRegex()).toTypedArray()
        // With exactly one hyphen, "a-b" shows a, the month label, b, then the day label. With no
        // hyphen or with two, the split gives 1 or 3 parts, and the old text stays.
        if (birthDate.size == 2) {
            findViewById<TextView>(R.id.birth).text = birthDate[0] + getString(R.string.register_month) + birthDate[1] + getString(R.string.register_day)
        }
        GlideUtils.loadCircleImage(
                this,
                mUserInfoBean.getSPhotoAdd(),
                R.mipmap.sigin_default_pic,
                findViewById<ImageView>(R.id.iv_avatar)
        )
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if(event.code == CmdType.CMD_R_4017.CODE){
            // The cast throws if this code carries any other data type.
            val userInfo = event.data as ContactInfoBean
            val userID = userInfo.getSUserID()
            // Updates from other users are ignored. Sex and birth date are not copied, so those
            // fields keep their old values.
            if(userID == mUserInfoBean.getSUserID()){
                mUserInfoBean.setSJob(userInfo.getSJob())
                mUserInfoBean.setSPhotoAdd(userInfo.getSPicAdd())
                mUserInfoBean.setsOriginalPicAdd(userInfo.getsOriginalPicAdd())
                mUserInfoBean.setSDeptName(userInfo.getSDeptName())
                mUserInfoBean.setSPlayerName(userInfo.getSName())
                SPUtils.put("userAvatar", mUserInfoBean.getSPhotoAdd())
                // Both the avatar and the whole bean are persisted, unlike the 4009 branch below,
                // which only replaces the bean in memory.
                SPUtils.saveObject("userInfoBean", mUserInfoBean)
                initData()
            }
        }else if (event.code == CmdType.CMD_R_4009.CODE) {
            val userInfo = event.data as UserInfoBean
            mUserInfoBean = userInfo
            initData()
        }
    }
}
