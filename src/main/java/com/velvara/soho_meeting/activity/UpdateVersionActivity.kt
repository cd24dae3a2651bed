/*
 * The update screen (route /setting/updateVersion) that BrowserStartActivity opens for a result
 * when CMD_R_3999 announces a new version. It shows the update address it is handed in
 * "mVersion3DBean"; the update button hands that address to the system (ACTION_VIEW) and returns
 * RESULT_OK, on which BrowserStartActivity checks the version again.
 */
package com.velvara.soho_meeting.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velvara.common.newbase.BaseActivity
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.bean.Version3DBean

@Route(path = "/setting/updateVersion")
class UpdateVersionActivity : BaseActivity() {
    private var mVersion3DBean: Version3DBean? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_version
    }

    override fun initView() {
        setTitle(getString(R.string.dialog_version_update_tips_btn))
        mVersion3DBean = intent.getSerializableExtra("mVersion3DBean") as Version3DBean?
        findViewById<TextView>(R.id.tv_update_address).text = mVersion3DBean?.getSUpDateHttp()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_update).setOnClickListener {
            val address = mVersion3DBean?.getSUpDateHttp()
            if (!address.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun initData() {
    }
}
