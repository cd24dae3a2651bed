/*
 * Presents the management menu for one meeting room and opens a settings screen for each entry.
 * initView reads the room, its list position and maxLength from the intent. It then picks which
 * entries to show from the stored admin flags and the GlobalInstance style lists, matched on
 * nMeetStyle as text. Each time the screen resumes, it asks the native side for the room list with
 * CMD_S_1015. The CMD_R_4127 reply replaces mRoomBean, the title and position, so entries opened
 * later get the current room.
 */
package com.velvara.meeting.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.SPUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity

class ManagerActivity:BaseActivity() {
    /**
     * Set in initView and replaced whenever a CMD_R_4127 list holds the same sMeetingId; every
     * menu entry passes it on.
     */
    lateinit var mRoomBean:RoomEntity
    /**
     * The 1-based place of the room in the last list received, kept as text and passed only to the
     * order screen.
     */
    lateinit var position:String
    lateinit var maxLength:String
    override fun getLayoutResId(): Int {
        return R.layout.activity_manager
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
    override fun initView() {
        // Calling toString on a missing extra yields the text "null" rather than failing.
        position = intent.getStringExtra("position").toString()
        maxLength = intent.getStringExtra("maxLength").toString()
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity
        setTitle(mRoomBean.sMeetName)
        val superAdmin = SPUtils.get("isSuperAdmin", false) as Boolean
        val guest = GlobalInstance.getInstance().guestArr
        // The permission entry needs a style listed in guestArr, and also either super admin
        // rights or a userId equal to companyAdminId; otherwise it is hidden.
        if (guest.contains(mRoomBean.nMeetStyle.toString())){
            if (superAdmin||SPUtils.get("userId", "") ==  SPUtils.get("companyAdminId","")){
                findViewById<TextView>(R.id.mangerPermission).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.mangerPermission).visibility = View.GONE
            }
        }else{
            findViewById<TextView>(R.id.mangerPermission).visibility = View.GONE
        }
        // Only super admins get these entries made visible here; for other users they keep the
        // visibility set in the layout. For super admins, name, order and people always show, and
        // the other entries show only for styles in the matching list.
        if (superAdmin){
            findViewById<TextView>(R.id.mangerName).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mangerOrder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mangerPeople).visibility = View.VISIBLE
            val teams = GlobalInstance.getInstance().teamsArr
            if (teams.contains(mRoomBean.nMeetStyle.toString())){
                findViewById<TextView>(R.id.mangerGroup).visibility = View.VISIBLE
            }
            val sort = GlobalInstance.getInstance().sortSeatArr
            if (sort.contains(mRoomBean.nMeetStyle.toString())){
                findViewById<TextView>(R.id.mangerLocation).visibility = View.VISIBLE
            }
            val detail = GlobalInstance.getInstance().detailSetArr
            if (detail.contains(mRoomBean.nMeetStyle.toString())){
                findViewById<TextView>(R.id.mangerDetail).visibility = View.VISIBLE
            }
            val style = GlobalInstance.getInstance().mStyleArr
            if (style.contains(mRoomBean.nMeetStyle.toString())){
                findViewById<TextView>(R.id.mangerStyle).visibility = View.VISIBLE
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on first start and after returning from any sub-screen, so changes made there come
        // back through CMD_R_4127.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1015.CODE, "")
    }
    override fun initListener() {
        findViewById<TextView>(R.id.mangerAdmin).setOnClickListener {
            val intent = Intent(this, SettingRoomAdminActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerPermission).setOnClickListener {
            val intent = Intent(this, SettingPermissionActivity::class.java)
            // The permission screen gets the authority ids as JSON, plus the meeting id and style,
            // instead of the whole room.
            intent.putExtra("adminList", Gson().toJson(mRoomBean.tAuthorityId))
            intent.putExtra("mettingId", mRoomBean.sMeetingId)
            intent.putExtra("nMeetStyle", mRoomBean.nMeetStyle)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerName).setOnClickListener {
            val intent = Intent(this, ManagerNameActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerOrder).setOnClickListener {
            val intent = Intent(this, ManagerOrderActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            intent.putExtra("position", position)
            intent.putExtra("maxLength", maxLength)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerDetail).setOnClickListener {
            val intent = Intent(this, ManagerSettingInfoActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerGroup).setOnClickListener {
            val intent = Intent(this, ManagerGroupActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerLocation).setOnClickListener {
            val intent = Intent(this, SeatArrangeActivity::class.java)
            intent.putExtra("mettingId", mRoomBean.sMeetingId)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerStyle).setOnClickListener {
            val intent = Intent(this, ManagerStyleActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.mangerPeople).setOnClickListener {
            val intent = Intent(this, ManagerPersonnelFillActivity::class.java)
            intent.putExtra("roomBean", mRoomBean)
            startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when(event.code){
            CmdType.CMD_R_4127.CODE ->{
                // A null payload leaves the room, title and position unchanged.
                var list = event.data as MutableList<RoomEntity>?
                if (list != null) {
                    for ((index, item) in list.withIndex()){
                        // Every item is checked, so if the same id occurs twice, the later item
                        // wins.
                        if (item.sMeetingId == mRoomBean.sMeetingId){
                            mRoomBean = item
                            setTitle(mRoomBean.sMeetName)
                            // The third item in the list gives position "3".
                            position = (index+1).toString()
                        }
                    }
                }
            }
        }
    }

}
