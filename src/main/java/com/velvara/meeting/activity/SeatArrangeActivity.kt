/*
 * Shows the meeting's seat map and lets the user assign or clear a seat's member. Every time the
 * screen resumes it sends CMD_S_2214 with the meeting id. The CMD_R_4226 reply rebuilds the grid
 * from SeatArrangeData, fills in the seated members and separately collects seats 69, 70 and 71
 * into a bottom list. Tapping an empty seat opens SeatSelectContactActivity with the chair id and
 * the ids already seated. Tapping an occupied seat asks for confirmation, sends CMD_S_2215 with
 * nFlag "2" and then requests the layout again.
 */
package com.velvara.meeting.activity

import android.content.Intent
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.DialogUtils
import com.velvara.common.widget.MessageTipDialog
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.bean.SeatResultBean
import com.velvara.meeting.bean.SeatStatusBean
import com.velvara.meeting.utils.SeatArrangeData
import com.velvara.meeting.view.ChildSelectListener
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.DataBaseTool
import kotlinx.android.synthetic.main.activity_seat_arrange.*

class SeatArrangeActivity : BaseActivity() {
    // Read from the intent in initView; a missing extra becomes the text "null" because of
    // toString() on a nullable value.
    var mettingId = "";
    override fun getLayoutResId(): Int {
        return R.layout.activity_seat_arrange
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle("安排座席")
        mettingId = intent.getStringExtra("mettingId").toString()

    }

    override fun initListener() {

    }

    // Replaced wholesale on every CMD_R_4226 reply rather than edited, so no assignment from an
    // earlier reply survives.
    var allSeatData: List<List<SeatStatusBean>> = ArrayList()
    // Member ids currently seated, rebuilt on each reply and handed to the contact picker so those
    // contacts cannot be picked twice.
    private var selectId = ArrayList<String>();
    // Keyed by seat id; after each reply it always holds exactly the keys 69, 70 and 71.
    private var bottomSelectList = java.util.HashMap<Int, SeatStatusBean>()
    override fun initData() {
        // Shows the blank layout until the first CMD_R_4226 reply arrives.
        allSeatData = SeatArrangeData.initData()
        searchSeat.setSeatList(allSeatData)
        searchSeat.setChildSelectListener(object : ChildSelectListener {
            override fun onChildSelect(seat: SeatStatusBean) {
                // An empty member id means the seat is free, so go to the picker; otherwise offer
                // to clear it.
                if (seat.getsMemberId().isNullOrEmpty()) {

                    val intent = Intent(this@SeatArrangeActivity, SeatSelectContactActivity::class.java)
                    intent.putExtra("nChairId", (seat.getnSitId()).toString())
                    intent.putExtra("mettingId", mettingId)
                    intent.putStringArrayListExtra("selectId", selectId)
                    startActivity(intent);
                } else {
                    val dialog = DialogUtils.showMessageTipsDialog(this@SeatArrangeActivity)

                    dialog?.resourceBuilder?.setContentText(getString(R.string.reset_seat))
                        ?.setRightButtonTextRes(R.string.pop_true)
                        ?.setRightBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                            override fun onClickListener() {
                                val hash = HashMap<String, String>()
                                hash["sMeetingId"] = mettingId
                                hash["sUserId"] = seat.getsMemberId()
                                hash["nChairId"] = (seat.getnSitId()).toString()
                                // The picker sends the same command with nFlag "1" when it assigns
                                // a seat; this prompt sends "2".
                                hash["nFlag"] = "2"
                                NativeCaller.getInstance()
                                    .sendEvent(CmdType.CMD_S_2215.CODE, Gson().toJson(hash))

                                DialogUtils.closeDialog(dialog)


                                // Asks for the layout again right away so the cleared seat shows
                                // up without leaving the screen.
                                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2214.CODE, mettingId)
                            }

                        })!!
                        .setLeftBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                            override fun onClickListener() {
                                DialogUtils.closeDialog(dialog)
                            }

                        })
                }

            }
        })
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4226.CODE) {
            selectId.clear()
            bottomSelectList.clear()
            // Starts from a fresh grid so seats that were emptied since the last reply show as
            // free.
            allSeatData = SeatArrangeData.initData()

            var seatResultBean = Gson().fromJson(event.data.toString(), SeatResultBean::class.java)

            for (list in allSeatData) {
                for (seat: SeatStatusBean in list) {
                    // Each result is compared against every grid seat; a seat is filled only when
                    // its id matches and the member is found in the local contact table, otherwise
                    // it stays as initialised.
                    for (seatresult in seatResultBean.gettSit()) {
                        if (seat.getnSitId() == seatresult.getnSitId()) {
                            val info = DataBaseTool.getContactInfoByUserId(seatresult.getsMemberId())
                            if (info != null) {
                                seat.setStatus(2)
                                selectId.add(seatresult.getsMemberId())
                                seat.guestName = info.getSName()
                                seat.setsMemberId(seatresult.getsMemberId())
                            }


                        }

                        // This check does not depend on the current grid seat, so it runs once per
                        // grid seat; the map keeps one entry per id, but selectId collects the
                        // same member id many times, which does not change the contains() checks
                        // the picker makes.
                        if (seatresult.getnSitId() == 69 || seatresult.getnSitId() == 70 || seatresult.getnSitId() == 71) {
                            val info = DataBaseTool.getContactInfoByUserId(seatresult.getsMemberId())

                            if (info != null) {
                                selectId.add(seatresult.getsMemberId())

                                val seatbean = SeatStatusBean(info.getSName(), 2, seatresult.getsMemberId(), seatresult.getnSitId(), "")
                                bottomSelectList[seatresult.getnSitId()] = seatbean
                            }

                        }
                    }
                }

            }

            // Seats with no reported member get a blank entry with status 1, so all three bottom
            // seats are always drawn.
            if (!bottomSelectList.containsKey(69)) {
                val seatbean = SeatStatusBean("", 1, "", 69, "")
                bottomSelectList[69] = seatbean
            }

            if (!bottomSelectList.containsKey(70)) {
                val seatbean = SeatStatusBean("", 1, "", 70, "")
                bottomSelectList[70] = seatbean
            }

            if (!bottomSelectList.containsKey(71)) {
                val seatbean = SeatStatusBean("", 1, "", 71, "")
                bottomSelectList[71] = seatbean
            }

            searchSeat.setSeatList(allSeatData)
            searchSeat.setBottomSeatList(bottomSelectList)

        }
    }

    override fun onResume() {
        super.onResume()
        // Also fires after returning from the picker, which is how a new assignment appears on
        // this screen.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2214.CODE, mettingId)
    }
}
