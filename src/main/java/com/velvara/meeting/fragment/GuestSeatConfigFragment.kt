/*
 * Shows the meeting's seat layout in two horizontal lists and lets the user assign or clear guest
 * seats. It asks the native layer for the seat settings with CMD_S_2223 when the view is set up,
 * on every resume, and after each CMD_R_4238 reply. A CMD_R_4233 reply carries GuestSettingBean
 * JSON, which sizes and centers the seat strip and fills both adapters. Tapping an occupied seat
 * asks for confirmation and sends CMD_S_2228 with seat 0. Tapping an empty seat opens
 * SelectGuestActivity with the 1-based seat number. A loading dialog covers each request until a
 * reply dismisses it.
 */
package com.velvara.meeting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.velvara.common.base.BaseFragment
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.ScreenUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.activity.GuestSeatPreViewAvtivity
import com.velvara.meeting.activity.SelectGuestActivity
import com.velvara.meeting.adapter.GuestSeatSettingAdapter
import com.velvara.meeting.bean.GuestSeatStatusBean
import com.velvara.meeting.bean.GuestSettingBean
import com.velvara.meeting.utils.MyRecycleview
import com.velvara.meeting3d.nativecaller.NativeCaller

import kotlinx.android.synthetic.main.fragment_seat_config.*

class GuestSeatConfigFragment(): BaseFragment() {
    // Kept in the arguments, so the fragment that the system rebuilds with no arguments on a turn
    // or a restore has it too.
    val mettingId: String get() = requireArguments().getString("mettingId", "")

    constructor(mettingId: String) : this() {
        arguments = Bundle().apply { putString("mettingId", mettingId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_seat_config, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading dialog stays up until a CMD_R_4233 or CMD_R_4238 event calls dismissDialog.
        showDialog()
        var linearLayoutManager = MyRecycleview(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        onStageRecycle.layoutManager = linearLayoutManager
        // onResume sends this same request again, so the first display sends it twice.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
        // A new manager instance is needed here because a RecyclerView layout manager can be
        // attached to only one RecyclerView.
        linearLayoutManager = MyRecycleview(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        offStageRecycle.layoutManager = linearLayoutManager
        previewGuest.setOnClickListener {
            val intent = Intent(activity, GuestSeatPreViewAvtivity::class.java)
            intent.putExtra("mettingId", mettingId)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting again on every resume makes seat changes from SelectGuestActivity show up
        // when the user comes back.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
    }

    override fun onEvent(event: MessageEvent?) {
        super.onEvent(event)
        // A null event throws here, because of the !! operator.
        when(event!!.code) {
            CmdType.CMD_R_4233.CODE -> {
                dismissDialog()
                val guestSettingBean = Gson().fromJson(event!!.data.toString(), GuestSettingBean::class.java)
                // The strip is 70dp per seat, so 8 seats give a width of 560dp converted to
                // pixels.
                val layoutParam = LinearLayout.LayoutParams(ScreenUtils.dp2px(context, guestSettingBean.getnMaxGuestCount() * 70), LinearLayout.LayoutParams.WRAP_CONTENT)
                offStageRecycle.layoutParams = layoutParam
                initSeatData(guestSettingBean)
                // This centers the strip on screen: a 1120px strip on a 1080px screen gives
                // scrollX = 560 - 540 = 20.
                scrollView.scrollX = layoutParam.width/2 - ScreenUtils.getScreenWidth(context)/2
                scrollView.visibility = View.VISIBLE
            }
            CmdType.CMD_R_4238.CODE -> {
                dismissDialog()
                //刷新人员列表
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
            }
        }
    }

    private fun initSeatData(guestSettingBean: GuestSettingBean) {
        // onStageData lists only guests who are on stage and seated, and allStageData holds one
        // slot per seat.
        val onStageData: MutableList<GuestSeatStatusBean> = mutableListOf()
        val allStageData: MutableList<GuestSeatStatusBean> = mutableListOf()
        // Every slot starts empty with status "0". A max count of 0 gives an empty range and no
        // slots.
        for(i in 1..guestSettingBean.getnMaxGuestCount()) {
            allStageData.add(GuestSeatStatusBean("","0", ""))
        }
        for(guestItem in guestSettingBean.gettGuest()) {
            // Here an nSit value of 0 means the guest has no seat, so such guests are skipped in
            // both lists.
            if(guestItem.isbIsOnStage() && guestItem.getnSit() != 0) {
                onStageData.add(GuestSeatStatusBean(guestItem.getsPlayerName(), "2", guestItem.getsUserId()))
            }
            if(guestItem.getnSit() != 0) {
                // nSit is 1-based and indexes allStageData directly, so it must lie in
                // 1..nMaxGuestCount.
                allStageData[guestItem.getnSit()-1].userId = guestItem.getsUserId()
                allStageData[guestItem.getnSit()-1].status = "1"
                allStageData[guestItem.getnSit()-1].guestName = guestItem.getsPlayerName()
            }
        }
        //有人坐的台位获取到信息，没人坐的台位获取状态
        var onStageAdapter = GuestSeatSettingAdapter(context!!, onStageData)
        onStageRecycle.adapter = onStageAdapter
        //所有位置显示
        var allStageAdapter = GuestSeatSettingAdapter(context!!, allStageData)
        offStageRecycle.adapter = allStageAdapter
        // it is the tapped adapter position, which matches the index in allStageData.
        allStageAdapter.setOnItemChildClick {
            if(allStageData[it].status == "1") {
                val dialog = DialogUtils.showMessageTipsDialog(activity)
                dialog?.resourceBuilder
                    ?.setContentText(getString(R.string.reset_seat))
                    ?.setRightButtonTextRes(R.string.pop_true)
                    ?.setRightBtnClickListener {
                        var requestMap = HashMap<String, String>()
                        requestMap["sMeetingId"] = mettingId
                        requestMap["sGuestId"] = allStageData[it].userId
                        // Seat "0" is the value this code treats as unseated, so this request
                        // takes the guest off the seat.
                        requestMap["nSit"] = "0"
                        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2228.CODE, Gson().toJson(requestMap))
                        DialogUtils.closeDialog(dialog)
                        // The next reply dismisses this dialog, and a CMD_R_4238 reply also
                        // triggers a fresh request.
                        showDialog()
                    }!!
                    .setLeftBtnClickListener {
                        DialogUtils.closeDialog(dialog)
                    }
            }else if(allStageData[it].status == "0"){
                var intent = Intent(activity, SelectGuestActivity::class.java)
                intent.putExtra("mettingId", mettingId)
                // The 0-based position becomes a 1-based seat number, so position 2 is sent as
                // "3".
                intent.putExtra("nSit", (it+1).toString())
                startActivity(intent)
            }
        }
    }
}
