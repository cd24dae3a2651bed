/*
 * Edits the user's display name. The field starts with the stored sPlayerName, and a text watcher
 * keeps the submit button and the clear icon in step with what is typed. Submitting sends the name
 * as a one-key JSON object through NativeCaller, then closes the screen. The original name
 * captured in initView is the baseline every edit is compared with.
 */
package com.velvara.soho_meeting.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.GlobalInstance
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R

class UpdateNameActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_update_name
    }

    override fun isSuperBackIcon(): Boolean {
        return false
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.setting_update_name))
        setRightBtnText(getString(R.string.custom_submit))
        initSubmitStatus(false)

        val userInfoBean = GlobalInstance.getInstance().user
        val name = userInfoBean!!.sPlayerName
        // A null or empty stored name leaves the field empty and hides the clear icon.
        if (name == null || name.length == 0){
            findViewById<ImageView>(R.id.clearName).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.clearName).visibility = View.VISIBLE
            findViewById<EditText>(R.id.name).setText(name)
        }
        findViewById<EditText>(R.id.name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submit is enabled only for text that is non-empty, not all whitespace, and
                // different from the original: with original "Ann", typing "Ann" or "   " disables
                // it, while "Anna" enables it.
                initSubmitStatus(findViewById<EditText>(R.id.name).text.toString().length > 0 && findViewById<EditText>(R.id.name).text.toString().trim().isNotEmpty() && findViewById<EditText>(R.id.name).text.toString() != name)
                findViewById<ImageView>(R.id.clearName).visibility =if (findViewById<EditText>(R.id.name).text.toString().length == 0) View.GONE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<ImageView>(R.id.clearName).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v :View?){
                // Clearing fires onTextChanged, which hides the icon and disables submit.
                findViewById<EditText>(R.id.name).setText("")
            }
        })
    }

    override fun onRightBtnClick() {
        val map = HashMap<String, String>()
        // The untrimmed text is sent, so "Anna " is stored with its trailing space as
        // {"sPlayerName":"Anna "}.
        map["sPlayerName"] = findViewById<EditText>(R.id.name).text.toString()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1012.CODE, Gson().toJson(map))
        finish()
    }

    override fun initListener() {
    }

    override fun initData() {

    }
}
