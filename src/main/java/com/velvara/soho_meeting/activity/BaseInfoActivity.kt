/*
 * Shows the signed-in user's department, job and authority names, and offers a bottom popup for
 * logging out of the account. The popup's view is inflated once in initView, before any click can
 * reach it. Tapping the right title image shows that view as a bottom popup and keeps the returned
 * window so the popup's own buttons can close it. Logout closes the popup and opens
 * AccountLogoutTipActivity, while cancel only closes it.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.popup.CommonPopupWindow
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.PopupUtils
import com.velvara.soho_meeting.R
import kotlinx.android.synthetic.main.activity_base_info.*

class BaseInfoActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_base_info

    // Holds the window from the latest right-image click; both popup buttons close whatever this
    // holds at tap time.
    private var accountLogOutPopWindow: CommonPopupWindow? = null
    private var accountLogOutView: View? = null

    override fun showRightImage(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.setting_base_info))
        initExitPopLayout()
        showDataView()
    }

    override fun onRightImageClick() {
        super.onRightImageClick()
        accountLogOutPopWindow = PopupUtils.showBottomPopupWindowHeight(this, accountLogOutView)
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    // A blank or null field is written as an empty string rather than skipped, so each label
    // always reflects the current user; with no user held, the labels keep whatever the layout
    // set.
    private fun showDataView(){
        var mUserInfoBean = GlobalInstance.instance.user
        if(mUserInfoBean!=null){
            if(!TextUtils.isEmpty(mUserInfoBean.sDeptName)){
                 tv_department.text=mUserInfoBean.sDeptName
            }else{
                tv_department.text=""
            }
            if(!TextUtils.isEmpty(mUserInfoBean.sJob)){
                tv_post.text=mUserInfoBean.sJob
            }else{
                tv_post.text=""
            }
            if(!TextUtils.isEmpty(mUserInfoBean.sAllAuthName)){
                tv_purview.text=mUserInfoBean.sAllAuthName
            }else{
                tv_purview.text=""
            }
        }
    }

    // Must run before onRightImageClick, which hands accountLogOutView to PopupUtils; initView
    // calls this before showDataView for that reason.
    private fun initExitPopLayout() {
        accountLogOutView = LayoutInflater.from(this)
                .inflate(R.layout.pop_lougot_app, null)
        accountLogOutView!!.findViewById<View>(R.id.account_logout).setOnClickListener {
            PopupUtils.closePopWindow(accountLogOutPopWindow)
            val intent = Intent(this, AccountLogoutTipActivity::class.java)
            startActivity(intent)
        }
        accountLogOutView!!.findViewById<View>(R.id.account_cancel).setOnClickListener {
            PopupUtils.closePopWindow(accountLogOutPopWindow)
        }
    }
}
