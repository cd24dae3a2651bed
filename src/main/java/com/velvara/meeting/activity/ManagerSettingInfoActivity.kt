/*
 * Shows the meeting-management settings as three tabs that swap fragments in the contentFragment
 * container. initView reads the room from the launching intent, initData shows the
 * AuthFourmFragment first, and each tab change replaces the fragment with one built from the same
 * meeting id.
 */
package com.velvara.meeting.activity

import android.widget.RadioGroup

import com.velvara.common.newbase.BaseActivity
import com.velvara.meeting.R
import com.velvara.meeting.fragment.AuthFourmFragment
import com.velvara.meeting.fragment.GuestSeatConfigFragment
import com.velvara.meeting.fragment.GuestSettingFragment
import com.velvara.sqlite.entity.RoomEntity

/**
 * title: 会议管理设置
 */
class ManagerSettingInfoActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener{

    override fun getLayoutResId(): Int {
        return R.layout.activity_manager_setting_info
    }

    /**
     * Assigned in initView from the "roomBean" extra, so initView must run before initData or any
     * tab change reads it.
     */
    lateinit var mRoomBean: RoomEntity

    override fun initView() {
        setTitle(getString(R.string.manager_setting_info_title))

        // Throws if the "roomBean" extra is absent or is not a RoomEntity.
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity

        val rgTab = findViewById<RadioGroup>(R.id.tab)
        rgTab.setOnCheckedChangeListener(this)
    }

    override fun initListener() {
    }

    override fun initData() {
        val transaction = supportFragmentManager.beginTransaction()
        // Shows the AuthFourmFragment before any tab change has happened.
        transaction.replace(R.id.contentFragment, AuthFourmFragment(mRoomBean.sMeetingId)).commitAllowingStateLoss()
    }



    /**
     * Each recognised id replaces the container with a new fragment instance for the meeting, and
     * any other id does nothing. commitAllowingStateLoss lets the swap go through even after state
     * is saved, but the swap may then be lost on restore.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.authForum) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.contentFragment, AuthFourmFragment(mRoomBean.sMeetingId)).commitAllowingStateLoss()

        } else if (checkedId == R.id.guestsSetting) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.contentFragment, GuestSettingFragment(mRoomBean.sMeetingId)).commitAllowingStateLoss()

        } else if (checkedId == R.id.seatsSetting) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.contentFragment, GuestSeatConfigFragment(mRoomBean.sMeetingId)).commitAllowingStateLoss()

        }
    }
}
