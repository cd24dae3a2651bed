/*
 * Lets the user rename a meeting and sends the new name to the native layer. initView reads the
 * RoomEntity from the "roomBean" intent extra, fills the EditText with the current name and shows
 * the clear icon only when there is a name. A TextWatcher then keeps the submit button and clear
 * icon in step with the field, and onRightBtnClick sends meeting id and name as CMD_S_2210 JSON
 * and closes. mRoomBean is lateinit, so initView must set it before the watcher or submit run.
 */
package com.velvara.meeting.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity

/*
 *概要：修改会议名字
 */
class ManagerNameActivity : BaseActivity() {

    lateinit var mRoomBean: RoomEntity

    override fun getLayoutResId(): Int {
        return R.layout.activity_manager_metting_name
    }

    override fun isSuperBackIcon(): Boolean {
        return true;
    }

    override fun showRightBtn(): Boolean {
        return true;
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.update_metting_name))
        setRightBtnText(getString(R.string.right_btn_submit))
        // Submit starts disabled, so nothing can be sent until the user has typed a changed name.
        initSubmitStatus(false)
        // A missing extra throws here, because the cast does not allow null.
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity
        if (mRoomBean.sMeetName.isNullOrEmpty()){
            findViewById<ImageView>(R.id.clearName).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.clearName).visibility = View.VISIBLE
            findViewById<EditText>(R.id.name).setText(mRoomBean.sMeetName)
        }

        findViewById<EditText>(R.id.name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submit is enabled only for non-blank text that differs from the stored name: "
                // " gives false, and the original name gives false. The comparison uses the
                // untrimmed text, so "Team " counts as changed from "Team".
                initSubmitStatus(if (findViewById<EditText>(R.id.name).text.toString().isNotEmpty()) {
                    findViewById<EditText>(R.id.name).text.toString().trim().isNotEmpty() && findViewById<EditText>(R.id.name).text.toString() != mRoomBean.sMeetName
                } else {
                    false
                })

                // Any text, even spaces only, shows the clear icon.
                findViewById<ImageView>(R.id.clearName).visibility = if (
                    findViewById<EditText>(R.id.name).text.toString().isNotEmpty()) View.VISIBLE else View.GONE

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<ImageView>(R.id.clearName).setOnClickListener {
            // Clearing the field fires onTextChanged, which hides the icon and disables submit.
            findViewById<EditText>(R.id.name).setText("")
        }
    }



    override fun onRightBtnClick() {
        val params = HashMap<String,String>()
        params["sMeetingId"] = mRoomBean.sMeetingId
        // The name is sent as typed, with no trimming.
        params["sMeetingName"] = findViewById<EditText>(R.id.name).text.toString()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2210.CODE, Gson().toJson(params))
        finish()
    }

    override fun initData() {
    }

    override fun initListener() {
    }


}
