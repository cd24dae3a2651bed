/*
 * Shows and edits the nRobotNum count for a meeting. initView reads the RoomEntity, requests the
 * current value with CMD_S_2229 and the meeting id, and limits input to 0 through nMeetMax minus
 * one. The reply arrives in receiveEvent as CMD_R_4239 and fills the field, while the TextWatcher
 * enables submit whenever the field has text. Submit sends the meeting id and count as CMD_S_2213
 * JSON, shows a success toast and closes without waiting for a reply.
 */
package com.velvara.meeting.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.InputFilterMinMax
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.bean.PersonalFillBean
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity

class ManagerPersonnelFillActivity : BaseActivity() {

    lateinit var mRoomBean: RoomEntity

    override fun getLayoutResId(): Int {
        return R.layout.activity_manager_personal
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.personal_fill_title))
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity
        NativeCaller.getInstance().sendEvent(
            CmdType.CMD_S_2229.CODE,
            mRoomBean.sMeetingId
        )
        // The hint and the filter share the same upper bound; for example, nMeetMax 10 gives the
        // hint "0-9" and a maximum of 9.
        findViewById<EditText>(R.id.inputNumber).hint="0-"+(mRoomBean.nMeetMax.toInt()-1).toString()
        // Assigning filters replaces any filters the EditText already had.
        findViewById<EditText>(R.id.inputNumber).filters = arrayOf<InputFilter>(InputFilterMinMax("0",(mRoomBean.nMeetMax.toInt()-1).toString()))
    }

    override fun initData() {


    }

    override fun initListener() {
        findViewById<EditText>(R.id.inputNumber).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text, including "0", enables submit.
                initSubmitStatus(findViewById<EditText>(R.id.inputNumber).text.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        val params = HashMap<String,String>()
        params["sMeetingId"] = mRoomBean.sMeetingId
        params["nRobotNum"]  = findViewById<EditText>(R.id.inputNumber).text.toString()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2213.CODE, Gson().toJson(params))
        // The toast is shown right after sending, before any reply from the native layer.
        showCenterToast(getString(R.string.update_success))
        finish()
    }

    //根据接口拿去数据
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // Only CMD_R_4239 is handled here; all other codes go to super only.
        if (event.code == CmdType.CMD_R_4239.CODE){
            val response = Gson().fromJson(event.data.toString(),PersonalFillBean::class.java)
            // A count of "0" is shown as an empty field, so the hint appears instead.
            if (response.getnRobotNum() == "0"){
                findViewById<EditText>(R.id.inputNumber).setText("")
            }else{
                findViewById<EditText>(R.id.inputNumber).setText(response.getnRobotNum())
            }
            // setText fires the watcher, which may enable submit. Disabling it afterwards stops
            // the loaded value from being resubmitted unchanged.
            initSubmitStatus(false)
        }

    }
}
