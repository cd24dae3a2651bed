/*
 * First step of account deletion: it shows the deletion notice and waits for the Next button. When
 * the agreement checkbox is ticked, Next opens AccountLogoutConfirmActivity; otherwise a toast
 * asks for agreement. initData does nothing.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.velvara.common.newbase.BaseActivity
import com.velvara.soho_meeting.R

/**
 * 注销帐号提示
 * */
class AccountLogoutTipActivity : BaseActivity() {


    override fun getLayoutResId(): Int {
        return R.layout.account_loutgou_tip
    }


    override fun initView() {
        setTitle(getString(R.string.logout_menu_tip))
    }


    override fun initListener() {
        findViewById<Button>(R.id.nextBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The checkbox is read at tap time, so ticking it later and tapping Next again
                // proceeds. This screen is not finished, so backing out of the confirm step
                // returns here.
                val isAgree = findViewById<CheckBox>(R.id.cb_agree).isChecked
                if (isAgree) {
                    val intent = Intent(
                        this@AccountLogoutTipActivity,
                        AccountLogoutConfirmActivity::class.java
                    )
                    startActivity(intent)
                } else {
                    showCenterToast(getString(R.string.logout_no_agree))

                }
            }
        })
    }

    override fun initData() {

    }
}
