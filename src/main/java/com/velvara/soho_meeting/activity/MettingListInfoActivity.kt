/*
 * Shows the company's meeting list, which the native layer fetches asynchronously. initView shows
 * a loading dialog and sends CMD_S_2305. The answer comes back on the event bus, which this screen
 * joins through isRegisterEventBus, as a CMD_R_4266 event that receiveEvent parses and hands to a
 * new adapter. A scroll listener hides the bottom bar while dragging and restores it once
 * scrolling stops.
 */
package com.velvara.soho_meeting.activity

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.adapter.MettingListInfoAdapter
import com.velvara.soho_meeting.bean.MettingListBean

class MettingListInfoActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_metting_list_info
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.metting_list_info_title))
        showDialog()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2305.CODE,"")
    }

    override fun initListener() {
        findViewById<RecyclerView>(R.id.mettingRecycle).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // The delays differ: the bar hides 100 ms after a drag begins and reappears
                    // 400 ms after scrolling goes idle.
                    RecyclerView.SCROLL_STATE_IDLE -> Handler().postDelayed({ findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE }, 400)
                    RecyclerView.SCROLL_STATE_DRAGGING -> Handler().postDelayed({ findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE }, 100)
                }
            }
        })
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.mettingRecycle).layoutManager = LinearLayoutManager(this)

    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4266.CODE){
            dismissDialog()
            // Each reply replaces the adapter as a whole, and the list is paired with the reply's
            // sNowTime instead of the device clock.
            val bean = Gson().fromJson(event.data.toString(), MettingListBean::class.java)
            val sMeetingList = bean.getsMeetingList()
            val nowTime = bean.getsNowTime()
            val adapter = MettingListInfoAdapter(this,sMeetingList,nowTime)
            findViewById<RecyclerView>(R.id.mettingRecycle).adapter = adapter
        }

    }

}
