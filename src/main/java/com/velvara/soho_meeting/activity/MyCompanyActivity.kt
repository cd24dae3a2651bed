/*
 * Company hub screen linking to company info, the meeting list and, for super admins, company
 * settings. Each onResume requests company details with CMD_S_2308 and refreshes the meeting-ID
 * line from the cached user. The CMD_R_4265 reply arrives through the event bus and sets the title
 * to the company name.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.CompanyDetailBean

class MyCompanyActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_my_company
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        val isSuperAdmin = SPUtils.get("isSuperAdmin", false) as Boolean

        // Only the visible case is set; for other users the settings entry keeps whatever
        // visibility the layout gives it.
        if (isSuperAdmin) {
            findViewById<TextView>(R.id.companySetting).visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.companyInfo).setOnClickListener {
            startActivity(Intent(this@MyCompanyActivity, CompanyInfoActivity::class.java))
        }
        findViewById<TextView>(R.id.companyMettingInfo).setOnClickListener {
            startActivity(Intent(this@MyCompanyActivity, MettingListInfoActivity::class.java))
        }
        findViewById<TextView>(R.id.companySetting).setOnClickListener {
            startActivity(Intent(this@MyCompanyActivity, CompanySettingActivity::class.java))
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4265.CODE) {
            dismissDialog()
            val bean = Gson().fromJson(event.data.toString(), CompanyDetailBean::class.java)

            setTitle(bean.getsCompanyName())

        }

    }

    override fun onResume() {
        super.onResume()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2308.CODE, "")
        initData()
    }

    override fun initData() {
        // This runs on every resume. user!! throws if GlobalInstance holds no user, so the screen
        // needs a logged-in session.
        findViewById<TextView>(R.id.companyMettingId).text = getString(R.string.my_company_metting_id, GlobalInstance.getInstance().user!!.getsCompanyNumber())
    }
}
