/*
 * Shows company settings whose switch states are read from SPUtils in onResume, so they refresh
 * each time the screen returns, for example after SettingSuperAdminActivity. All clicks go through
 * one onClick: the message switch sends a native event, and the admin row opens the admin setting
 * screen.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.view.View
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.SPUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import com.velvara.sqlite.DataBaseTool
import kotlinx.android.synthetic.main.activity_company_setting.*

class CompanySettingActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResId(): Int = R.layout.activity_company_setting

    override fun isRegisterEventBus(): Boolean = true

    override fun initView() {
        setTitle(getString(R.string.company_setting))
    }

    override fun initData() {

    }

    override fun initListener() {
        allAdminSwitch.setOnClickListener(this)
        addMettingSwitch.setOnClickListener(this)//TODO 未实现
        msgSwitch.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        val adminId = SPUtils["companyAdminId",""] as String?
        val nCommSwitch = SPUtils["nCommSwitch","0"] as String?
        val addMettingStatus = SPUtils[AppConstants.ADD_METTING_STATUS,"0"] as String?
        msgSwitch.isChecked = nCommSwitch == "0"
        addMettingSwitch.isChecked = addMettingStatus == "1"

        // The admin row shows the contact's name only when an id is stored and a matching contact
        // exists; otherwise its text is left unchanged.
        if (!adminId.isNullOrEmpty()){
            val contactInfo = DataBaseTool.getContactInfoByUserId(adminId)
            if (contactInfo != null){
                allAdminSwitch.text = contactInfo.sName
            }
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            com.quavifen.yl.R.id.msgSwitch->{
                // Sends "0" when checked and "1" otherwise, the same mapping onResume uses when it
                // reads nCommSwitch, where "0" shows as checked.
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2307.CODE,if (msgSwitch.isChecked) "0" else "1")
            }
            com.quavifen.yl.R.id.addMettingSwitch->{
            }
            com.quavifen.yl.R.id.allAdminSwitch->{
                startActivity(Intent(this,SettingSuperAdminActivity::class.java))
            }
        }
    }
}
