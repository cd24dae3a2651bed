/*
 * Lets the user pick between two options held in the sex field, 1 for the male row and 2 for the
 * female row. initView loads the current value from the global user. initData draws the matching
 * check mark and wires both rows to update the field and the marks together. The right-hand button
 * sends the chosen value through NativeCaller and closes the screen.
 */
package com.velvara.soho_meeting.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.GlobalInstance
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R

class UpdateSexActivity : BaseActivity() {
    /**
     * Default only; initView overwrites it with the stored nSex.
     */
    var sex = 1
    override fun getLayoutResId(): Int {
        return R.layout.activity_setting_sex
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
        setTitle(getString(R.string.update_sex_title))
        setRightBtnText(getString(R.string.custom_submit))
        initSubmitStatus(true)
        val userInfoBean = GlobalInstance.getInstance().user
        // initData reads this value to draw the marks, so it must run after this assignment.
        sex = userInfoBean!!.nSex
    }

    override fun initListener() {
    }

    override fun onRightBtnClick() {
        // The value is sent as its decimal text, so 2 becomes "2".
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2041.CODE, "" + sex)
        finish()
    }

    override fun initData() {
        // Any value other than 1, including 0 or 3, shows the female check.
        if (sex == 1){
            findViewById<ImageView>(R.id.maleCheck).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.femaleCheck).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.maleCheck).visibility = View.GONE
            findViewById<ImageView>(R.id.femaleCheck).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.male) .setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View?) {
                findViewById<ImageView>(R.id.maleCheck).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.femaleCheck).visibility = View.GONE
                sex = 1
            }
        })
        findViewById<LinearLayout>(R.id.female) .setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View?) {
                findViewById<ImageView>(R.id.maleCheck).visibility = View.GONE
                findViewById<ImageView>(R.id.femaleCheck).visibility = View.VISIBLE
                sex = 2
            }
        })
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
    }
}
