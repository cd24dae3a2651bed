/*
 * Picks the administrators of one meeting room, opened from ManagerActivity with the room in the
 * "roomBean" extra. Lists the locally stored contacts under letter headers with the room's current
 * admins (tAuthorityId) checked, and shows the checked ones in a horizontal strip above. The menu's
 * OK sends the checked user IDs with CMD_S_2011 as a RoomAdminBean {"tSetAdminId","sMeetingId"}.
 * The CMD_R_4125 reply (RoomAdminBean: the admins now set for a room) closes the screen when every
 * submitted contact was set, and otherwise names those that were not and shows the room's state.
 */
package com.velvara.meeting.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.constants.RouterConstants
import com.velvara.meeting.R
import com.velvara.meeting.adapter.SettingAdminAdapter
import com.velvara.meeting.adapter.SettingAdminSelectAdapter
import com.velvara.meeting.bean.RoomAdminBean
import com.velvara.meeting.custom.RoomAdminForumDecoration
import com.velvara.meeting.utils.ManagerLetterComparator
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.ContactInfoEntity
import com.velvara.sqlite.entity.RoomEntity

@Route(path = RouterConstants.MEETING_SETTING_ADMIN_PATH, name = "会议室管理员设置")
class SettingRoomAdminActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    lateinit var mRoomBean: RoomEntity
    private lateinit var mAdapter: SettingAdminAdapter
    private lateinit var selectAdapter: SettingAdminSelectAdapter
    /**
     * All contacts, sorted by letter; the adapter and the letter decoration share this instance.
     */
    private val contactInfoList = mutableListOf<ContactInfoEntity>()
    /**
     * The checked contacts (same objects as in contactInfoList), shown in the strip.
     */
    private val selectList = mutableListOf<ContactInfoEntity>()
    /**
     * User IDs sent with the last submit; null until then, so a CMD_R_4125 for another reason is
     * not taken as this screen's result.
     */
    private var submitIds: List<String>? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_room_setting_admin
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity
        setTitle(getString(R.string.meeting_manager_admin))
        getAllContact(mRoomBean.tAuthorityId ?: emptyList())
        initAdapter()
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    private fun getAllContact(adminIds: List<String>) {
        contactInfoList.clear()
        selectList.clear()
        for (contact in DataBaseTool.getContactInfoList()) {
            if (contact == null) continue
            // Sets the sort key (pinyin) that ManagerLetterComparator reads.
            contact.letters = Pinyin.toPinyin(contact.sName ?: "", "")
            contact.isCheck = adminIds.contains(contact.sUserID)
            contactInfoList.add(contact)
        }
        contactInfoList.sortWith(ManagerLetterComparator())
        selectList.addAll(contactInfoList.filter { it.isCheck })
    }

    private fun initAdapter() {
        val contactView = findViewById<RecyclerView>(R.id.rv_contact)
        contactView.layoutManager = LinearLayoutManager(this)
        mAdapter = SettingAdminAdapter(contactInfoList)
        contactView.adapter = mAdapter
        contactView.addItemDecoration(RoomAdminForumDecoration(this, contactInfoList))
        mAdapter.setOnItemClickListener(this)

        val selectView = findViewById<RecyclerView>(R.id.selectRecycle)
        selectView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectAdapter = SettingAdminSelectAdapter(selectList)
        selectView.adapter = selectAdapter
        // Tapping a strip entry unchecks that contact.
        selectAdapter.setOnItemClickListener { _, _, position ->
            val bean = selectList[position]
            bean.isCheck = false
            selectList.remove(bean)
            refresh()
        }
    }

    private fun refresh() {
        mAdapter.notifyDataSetChanged()
        selectAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = contactInfoList[position]
        bean.isCheck = !bean.isCheck
        if (bean.isCheck) selectList.add(bean) else selectList.remove(bean)
        refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting_admin_ok, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navigation_ok) {
            submit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submit() {
        val ids = selectList.map { it.sUserID }
        submitIds = ids
        val bean = RoomAdminBean()
        bean.settSetAdminId(ids)
        bean.sMeetingId = mRoomBean.sMeetingId
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2011.CODE, Gson().toJson(bean))
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4125.CODE) {
            val reply = event.data as RoomAdminBean? ?: return
            val ids = submitIds ?: return
            if (reply.sMeetingId != mRoomBean.sMeetingId) return
            val setIds = reply.gettSetAdminId() ?: emptyList()
            val failed = contactInfoList.filter { ids.contains(it.sUserID) && !setIds.contains(it.sUserID) }
            if (failed.isEmpty()) {
                showCenterToast(getString(R.string.permission_setting_success))
                finish()
            } else {
                submitIds = null
                showCenterToast(getString(R.string.setting_admin_fail, failed.joinToString("、") { it.sName ?: "" }))
                // Shows the admins the room actually has now.
                for (contact in contactInfoList) contact.isCheck = setIds.contains(contact.sUserID)
                selectList.clear()
                selectList.addAll(contactInfoList.filter { it.isCheck })
                refresh()
            }
        }
    }
}
