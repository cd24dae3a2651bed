/*
 * The main screen (ARouter /main/home), opened after login (CMD_R_3997), rebuilt by LanguageActivity
 * and brought back with SINGLE_TOP by NativeCallBack when a 3D room is left. It hosts the four home
 * tabs in a pager: the meeting rooms (/meeting/homeFragment), recent messages
 * (/chat/homeMessageFragment), contacts (/chat/contactFragment) and MineFragment. It handles the
 * EventBus codes posted for it: HOME_ADD_METTING opens AddMettingDialog and logs in with the
 * account it gives, 99999 (the stored exit-login flag) returns to /login/home, and
 * EVENT_REFRESH_MESSAGE, EVENT_CHAT_GROUP_SYS_INFO_MESSAGE and EVENT_CHAT_CHECK_UN_READ_MESSAGE (a
 * message received) refresh the unread badge.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.velvara.common.base.BaseActivity
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.SPUtils
import com.velvara.common.utils.SignUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.constants.RouterConstants
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.LoginBean
import com.velvara.soho_meeting.constants.LoginResultType
import com.velvara.soho_meeting.fragment.MineFragment
import com.velvara.soho_meeting.view.AddMettingDialog
import com.velvara.sqlite.DataBaseTool
import kotlinx.android.synthetic.main.activity_main.*

@Route(path = RouterConstants.MAIN_HOME_PATH)
class MainActivity : BaseActivity() {

    private val fragments: MutableList<Fragment> = ArrayList()

    private lateinit var tabs: List<TextView>

    /** Open while the user adds (switches to) another meeting account; its login replies are ours. */
    private var mAddMettingDialog: AddMettingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The main screen is the root of the task: no swipe-to-finish.
        setSwipeBackEnable(false)
        fragments.add(routeFragment(RouterConstants.MEETING_FRAGMENT_HOME_PATH))
        fragments.add(routeFragment(RouterConstants.CHAT_HOME_FRAGMENT_MESSAGE_PATH))
        fragments.add(routeFragment(RouterConstants.CHAT_FRAGMENT_CONTACT_PATH))
        fragments.add(MineFragment())
        tabs = listOf(main_tab_meeting, main_tab_message, main_tab_contact, main_tab_mine)

        // BaseFragment reloads its data from setUserVisibleHint(true), so the legacy behaviour is
        // kept.
        @Suppress("DEPRECATION")
        main_view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        // All four pages stay built: a page rebuilt on return would reload before its views exist.
        main_view_pager.offscreenPageLimit = fragments.size - 1
        main_view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { main_view_pager.setCurrentItem(index, false) }
        }
        selectTab(0)
    }

    /** A fragment by its ARouter path; an empty page if nothing carries the route. */
    private fun routeFragment(path: String): Fragment =
        ARouter.getInstance().build(path).navigation() as? Fragment ?: Fragment()

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (index == position) R.color.color_b32216 else R.color.color_666))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        updateUnreadBadge()
    }

    private fun updateUnreadBadge() {
        val count = DataBaseTool.getUnreadMessageCount()
        if (count > 0) {
            main_unread.text = if (count > 99) "99+" else count.toString()
            main_unread.visibility = View.VISIBLE
        } else {
            main_unread.visibility = View.GONE
        }
    }

    override fun onEvent(event: MessageEvent) {
        super.onEvent(event)
        when (event.code) {
            AppConstants.EVENT_REFRESH_MESSAGE, AppConstants.EVENT_CHAT_GROUP_SYS_INFO_MESSAGE, AppConstants.EVENT_CHAT_CHECK_UN_READ_MESSAGE -> updateUnreadBadge()
            AppConstants.HOME_ADD_METTING -> showAddMettingDialog()
            EVENT_EXIT_LOGIN -> exitLogin()
            CmdType.CMD_R_4001.CODE -> onAddMettingLoginResult(event.data.toString())
            CmdType.CMD_R_4118.CODE -> if (mAddMettingDialog != null) {
                val num = event.data.toString().toInt()
                if (num >= 3) {
                    showToastMessage(R.string.toast_login_pwd_err_max)
                } else {
                    showToastMessage(getString(R.string.toast_login_pwd_err_num, num.toString()))
                }
            }
            CmdType.CMD_R_3997.CODE -> if (mAddMettingDialog != null) {
                AppConstants.IS_FIRST_INIT = true
                mAddMettingDialog?.dismiss()
            }
        }
    }

    /** HOME_ADD_METTING (HomeFragment's title): log in with another meeting account, as LoginAddMettingActivity does. */
    private fun showAddMettingDialog() {
        if (mAddMettingDialog != null) return
        val dialog = AddMettingDialog(this)
        dialog.setOnOkClick { account ->
            val username = account.mettingId + account.phoneNumber
            val loginBean = LoginBean("1", SignUtils.sign(account.password, SignUtils.SignType.MD5), username)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1001.CODE, Gson().toJson(loginBean))
        }
        dialog.setOnDismissListener { mAddMettingDialog = null }
        mAddMettingDialog = dialog
        dialog.show()
    }

    private fun onAddMettingLoginResult(data: String) {
        val dialog = mAddMettingDialog ?: return
        val type = data.toIntOrNull()
        when (type) {
            LoginResultType.LOGIN_SUCCESS.TYPE -> {
                showToastMessage(R.string.toast_login_suc)
                // Saves the account history and opens this account's database.
                dialog.loginSuccess()
                DataBaseTool.getUpdateGroupInfo()?.forEach {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1067.CODE, it.sGroupID)
                }
            }
            LoginResultType.LOGIN_PWD_ERR.TYPE -> showToastMessage(R.string.toast_login_pwd_err)
            LoginResultType.LOGIN_USER_NULL.TYPE -> showToastMessage(R.string.toast_login_user_null)
            LoginResultType.LOGIN_USER_STOP.TYPE -> showToastMessage(R.string.toast_login_user_stop)
            LoginResultType.LOGIN_USER_SERVICE_MATURITY.TYPE -> showToastMessage(R.string.toast_login_user_service_maturity)
            LoginResultType.LOGIN_USER_IS_MEETING.TYPE -> showToastMessage(R.string.toast_login_user_is_meeting)
            LoginResultType.LOGIN_USER_NO_MEETING.TYPE -> showToastMessage(R.string.toast_login_user_no_meeting)
            LoginResultType.LOGIN_SERVICE_STOP.TYPE -> showToastMessage(R.string.toast_login_user_service_stop)
            LoginResultType.LOGIN_SERVICE_expire.TYPE -> showToastMessage(R.string.toast_login_user_service_expire)
            else -> showToastMessage(R.string.toast_login_failure)
        }
    }

    /**
     * 99999: NativeCallBack (CMD_R_4032 in the foreground) stored the payload under "content"; the
     * login screen shows it as its "type" tip. All screens but login and the 3D activity close.
     */
    private fun exitLogin() {
        val content = SPUtils.get("content", "").toString()
        SPUtils.remove("content")
        ARouter.getInstance().build(RouterConstants.LOGIN_HOME_PATH).withString("type", content).navigation()
        MyApplication.mApplication.activityQueue.finishExcludeActivityAllActivity(
            LoginActivity::class.java,
            NativeActivityInstance::class.java
        )
    }
}
