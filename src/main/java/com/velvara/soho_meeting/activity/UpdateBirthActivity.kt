/*
 * Edits the stored birth date as separate month and day fields, pre-filled from the global user,
 * and on the right-hand button sends them back joined as "month-day" through NativeCaller before
 * closing.
 */
package com.velvara.soho_meeting.activity

import android.text.InputFilter
import android.widget.EditText
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.InputFilterMinMax
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R

class UpdateBirthActivity : BaseActivity() {
    override fun initData() {
    }
    override fun getLayoutResId(): Int {
        return R.layout.actvity_update_birth
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.update_birth_title))
        initSubmitStatus(true)
        val userInfoBean = GlobalInstance.getInstance().user
        // birth date is stored as "month-day"
        if (userInfoBean!!.getsBirthDate().length > 0){
            val split = userInfoBean!!.getsBirthDate().split(Regex("-")).toTypedArray()
            // Only an exact two-part split fills the fields: "3-15" gives month 3 and day 15,
            // while "1990-3-15" leaves both empty.
            if (split.size == 2){
                findViewById<EditText>(R.id.month).setText(userInfoBean!!.getsBirthDate().split(Regex("-")).toTypedArray()[0])
                findViewById<EditText>(R.id.day).setText(userInfoBean!!.getsBirthDate().split(Regex("-")).toTypedArray()[1])
            }
        }
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        // Field texts are joined as typed, so 3 and 15 send "3-15" and two empty fields send "-".
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2042.CODE, findViewById<EditText>(R.id.month).text.toString() + "-" + findViewById<EditText>(R.id.day).text.toString())
        finish()
    }

    override fun initListener() {
        findViewById<EditText>(R.id.month).filters = arrayOf<InputFilter>(InputFilterMinMax("0", "12"))
        // The day bound of 31 is fixed and does not depend on the chosen month.
        findViewById<EditText>(R.id.day).filters = arrayOf<InputFilter>(InputFilterMinMax("0", "31"))
    }
}
