/*
 * Lists the meeting styles a room can use and lets the user switch to another one. On start it
 * shows a dialog and sends CMD_S_2211 with the room's nMeetMax through NativeCaller. The reply
 * arrives as a CMD_R_4221 bus event whose data is a JSON list of StyleBean. That list fills the
 * recycler and marks the room's current style. The right button sends CMD_S_2212 with the meeting
 * and chosen style ids and closes the page.
 */
package com.velvara.meeting.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.ManagerStyleAdapter
import com.velvara.meeting.bean.StyleBean
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity

/**
 * title: 会议风格 页面
 */
class ManagerStyleActivity : BaseActivity() {

    lateinit var mRoomBean: RoomEntity

    override fun getLayoutResId(): Int {
        return R.layout.activity_manager_style
    }

    /**
     * Needed so the CMD_R_4221 reply reaches receiveEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    /**
     * Set either by the match loop in receiveEvent or by a tap on an item.
     */
    lateinit var selectStyleBean: StyleBean
    /**
     * Id of the room's current style, or "" if no listed style matches nMeetStyle. In that case
     * every tap counts as a change.
     */
    private var nowStyleId: String = ""

    override fun initView() {
        setTitle(getString(R.string.manager_style_title))
        showDialog()
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity

        // Submitting starts disabled and stays so until a style other than the current one is
        // picked.
        initSubmitStatus(false)

        //获取会议风格
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2211.CODE, mRoomBean.nMeetMax)
    }

    override fun initListener() {
    }

    override fun initData() {

    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // Only the style-list reply is handled here, and every other code is left to the base
        // class.
        if (event.code == CmdType.CMD_R_4221.CODE) {
            dismissDialog()
            val dataListStr = event.data.toString()
            val gson = Gson()
            val typeToken = object : TypeToken<List<StyleBean>>() {}.type
            val dataList = gson.fromJson<List<StyleBean>>(dataListStr, typeToken)

            findViewById<RecyclerView>(R.id.styleRecycle).layoutManager =
                LinearLayoutManager(this)
            val adapter = ManagerStyleAdapter(this, dataList)
            findViewById<RecyclerView>(R.id.styleRecycle).adapter = adapter
            // i tracks the list position. If several entries match nMeetStyle, the last one wins.
            // For example, with styles [1, 2, 3] and nMeetStyle 2, position 1 is checked.
            var i = 0
            for (styleBean in dataList) {
                if (styleBean.style == mRoomBean.nMeetStyle) {
                    adapter.checkPosition = i
                    selectStyleBean = styleBean
                    nowStyleId = styleBean.styleId
                }
                i++
            }


            // it is the tapped position.
            adapter.setOnItemChildClick {
                adapter.checkPosition = it
                selectStyleBean = dataList[it]
                adapter.notifyDataSetChanged()

                // Picking the current style again turns submitting back off.
                if (selectStyleBean.styleId == nowStyleId) {
                    initSubmitStatus(false)
                } else{
                    initSubmitStatus(true)
                }
            }


        }
    }

    /**
     * Builds {"sMeetingId", "sStyleId"} as a JSON object string for CMD_S_2212.
     */
    override fun onRightBtnClick() {
        val dataMap = HashMap<String, String>()
        dataMap["sMeetingId"] = mRoomBean.sMeetingId
        dataMap["sStyleId"] = selectStyleBean.styleId
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2212.CODE, Gson().toJson(dataMap))

        // The toast and finish run straight after sending, without waiting for a reply.
        showCenterToast(getString(R.string.update_success))
        finish()
    }
}
