/*
 * Shows the signed-in user's profile summary (name, sex, birth date and avatar) above a menu of
 * links to other screens. Each time resumeInitData runs, the profile is read back from SPUtils.
 * After that, onEvent keeps it current by replacing or patching the cached bean and redrawing. The
 * company entry is made visible for a super admin, or when the current user's ID matches the
 * stored company admin ID. Click handlers are attached once, after the view has been inflated.
 */
package com.velvara.soho_meeting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvara.chat.bean.ContactInfoBean
import com.velvara.common.base.BaseFragment
import com.velvara.common.bean.MessageEvent
import com.velvara.common.bean.UserInfoBean
import com.velvara.common.utils.GlideUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.activity.AboutActivity
import com.velvara.soho_meeting.activity.BaseInfoActivity
import com.velvara.soho_meeting.activity.CacheActivity
import com.velvara.soho_meeting.activity.MyCompanyActivity
import com.velvara.soho_meeting.activity.SystemSettingActivity
import com.velvara.soho_meeting.activity.UserInfoActivity
import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * Description: 个人中心fragment
 */

class MineFragment : BaseFragment() {

    // Set in resumeInitData. showUserInfoView and onEvent read it and assume it is already
    // assigned; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var mUserInfoBean: UserInfoBean

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners use the synthetic view references, so they are attached here, after
        // onCreateView has inflated the layout.
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun resumeInitData() {
        super.resumeInitData()
        //        展示个人中心信息
        mUserInfoBean = SPUtils.readObject("userInfoBean", null) as UserInfoBean
        val adminId = SPUtils.get("companyAdminId", "") as String
        val nIsSuperAdmin = SPUtils.get("isSuperAdmin", false) as Boolean
        // A non-super-admin gets the company entry only when its user ID equals the stored admin
        // ID. This code never sets the entry back to hidden.
        if (!nIsSuperAdmin) {
            val user = GlobalInstance.getInstance().user
            if (user!!.sUserID.equals(adminId)) {
                myCompany.visibility = View.VISIBLE
            }
        } else {
            myCompany.visibility = View.VISIBLE
        }
        showUserInfoView()
    }

    /**
     * 初始化事件
     */
    private fun initListener() {

        myCompany.setOnClickListener {
            startActivity(Intent(activity, MyCompanyActivity::class.java))
        }

//个人中心 --- 头像/姓名/性别+生日
        userLayout.setOnClickListener {
            startActivity(Intent(activity, UserInfoActivity::class.java))
        }
//        基本信息
        baseInfo.setOnClickListener {
            startActivity(Intent(activity, BaseInfoActivity::class.java))
        }

        systemSetting.setOnClickListener {
            startActivity(Intent(activity, SystemSettingActivity::class.java))
        }

        clearCache.setOnClickListener {
            startActivity(Intent(activity, CacheActivity::class.java))
        }

        aboutUs.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

    }

    private fun showUserInfoView() {
        name.text = mUserInfoBean.sPlayerName
        // Only nSex == 1 shows male; every other value, including 0, shows female.
        val sexStr: String = getString(if (mUserInfoBean.nSex == 1) R.string.sex_male else R.string.sex_female)
        var birthStr = ""
        // Birth date text is built only when the stored value splits into exactly two
        // dash-separated parts. For example, "03-15" gives the birthdate label, ":03", the month
        // label, "15" and the day label. A three-part value like "1990-03-15" gives size 3, so no
        // birth text is shown.
        if (mUserInfoBean.getsBirthDate().length > 0) {
            val tempArray = mUserInfoBean.getsBirthDate().split("-".toRegex()).toTypedArray()
            if (tempArray.size == 2) {
                birthStr = getString(R.string.birthdate) + ":" + mUserInfoBean.getsBirthDate().split("-".toRegex()).toTypedArray()[0] + getString(R.string.register_month) + mUserInfoBean.getsBirthDate().split("-".toRegex()).toTypedArray()[1] + getString(R.string.register_day)
            }
        }
        // Five spaces separate the sex label from the birth text, which may be empty.
        sex.text = "$sexStr" + "     " + birthStr
        GlideUtils.loadCircleImage(activity!!, mUserInfoBean.sPhotoAdd, R.mipmap.sigin_default_pic, avatar)
    }

    override fun onEvent(event: MessageEvent) {
        super.onEvent(event)
        // This event carries a full UserInfoBean that replaces the cached one. It is shown but not
        // written back to SPUtils here.
        if (event.code == CmdType.CMD_R_4009.CODE) {
            mUserInfoBean = event.data as UserInfoBean
            showUserInfoView()
        } else if (event.code == CmdType.CMD_R_4017.CODE) {
            val mContactInfoBean = event.data as ContactInfoBean
            // A contact update is applied only when it refers to the signed-in user. The copied
            // fields are then saved under "userInfoBean" and "userAvatar", so the next
            // resumeInitData reads the updated values instead of the old ones.
            if (mContactInfoBean.sUserID == mUserInfoBean.sUserID) {
                mUserInfoBean.sJob = mContactInfoBean.sJob
                mUserInfoBean.sPhotoAdd = mContactInfoBean.sPicAdd
                mUserInfoBean.setsOriginalPicAdd(mContactInfoBean.getsOriginalPicAdd())
                mUserInfoBean.sDeptName = mContactInfoBean.sDeptName
                mUserInfoBean.sPlayerName = mContactInfoBean.sName
                SPUtils.put("userAvatar", mUserInfoBean.sPhotoAdd)
                SPUtils.saveObject("userInfoBean", mUserInfoBean)
                showUserInfoView()
            }
        }
    }
}
