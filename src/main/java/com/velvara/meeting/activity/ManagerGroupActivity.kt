/*
 * Shows a meeting's groups in a list. Each time the screen resumes it sends a native request for
 * the meeting id, and the reply arrives through the event bus, is parsed into group data and bound
 * to the list. Tapping an item opens a group detail screen.
 */
package com.velvara.meeting.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.ManagerGroupAdapter
import com.velvara.meeting.bean.MettingGroupInfoBean
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity
import kotlinx.android.synthetic.main.activity_manager_group.*

class ManagerGroupActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_manager_group

    // Registration lets receiveEvent get the reply to the request sent in onResume.
    override fun isRegisterEventBus() = true

    lateinit var mRoomBean: RoomEntity

    override fun initView() {
        // Must be set before onResume reads its meeting id; a missing extra makes this cast throw.
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity
        setTitle(getString(R.string.manager_group_title))
        // Dismissed only when the reply arrives in receiveEvent.
        showDialog()
    }

    override fun onResume() {
        super.onResume()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2217.CODE, mRoomBean.sMeetingId)
    }

    override fun initListener() {

    }

    override fun initData() {
        groupRecycle.layoutManager = LinearLayoutManager(this)
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4229.CODE) {
            dismissDialog()
            var groupInfoBean = Gson().fromJson(event.data.toString(), MettingGroupInfoBean::class.java)
            var data = groupInfoBean.gettGroupData()
            var adapter = ManagerGroupAdapter(this, data)
            // Every reply builds a new adapter, so the list is rebuilt after each resume.
            groupRecycle.adapter = adapter
            adapter.setOnItemChildClick {
                val intent = Intent(this, ManagerGroupInfoActivity::class.java)
                // it is the clicked position and indexes the same list the adapter shows.
                intent.putExtra("groupNum", data[it].getnGroupId())
                intent.putExtra("groupInfoBean", groupInfoBean)
                intent.putExtra("mettingId", mRoomBean.sMeetingId)
                startActivity(intent)
            }
        }
    }
}
