/*
 * Lets the user pick one contact from the locally stored contact list and ask the native layer to
 * make that contact the super admin. initData fills contactInfoList from DataBaseTool, gives each
 * entry a sort letter and pre-checks the stored admin. It then hands that same list to the adapter
 * and the section decoration, so all of them read one shared list. A selection comes from tapping
 * a row or from the search screen's result; both paths keep at most one entry checked and enable
 * submit only for a contact other than the current admin. Submit sends CMD_S_2306, and the
 * CMD_R_4269 reply decides whether the new ID is stored and the screen closed.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.SPUtils
import com.velvara.common.widget.SideBarView
import com.velvara.constants.CmdType
import com.velvara.meeting.adapter.SettingAdminAdapter
import com.velvara.meeting.bean.RoomContactInfoBean
import com.velvara.meeting.custom.RoomAdminForumDecoration
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.ContactInfoEntity

class SettingSuperAdminActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    /**
     * The single selected contact, or null when nothing is checked; submit sends its sUserID, and
     * the reply handler reads it again to store the new admin ID.
     */
    var checkContactInfoEntity: ContactInfoEntity? = null

    /**
     * The contact whose sUserID was last sent with CMD_S_2306; the reply handler stores its ID.
     */
    private var submittedContactInfoEntity: ContactInfoEntity? = null

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun showRightImage(): Boolean {
        return true
    }

    private var layoutManager: LinearLayoutManager? = null
    private var mAdapter: SettingAdminAdapter? = null
    /**
     * One list instance shared by the adapter, RoomAdminForumDecoration and the letter lookup, so
     * it is cleared and refilled in place rather than replaced.
     */
    private val contactInfoList: MutableList<ContactInfoEntity> = ArrayList()
    /**
     * Request code passed to the search screen and matched again in onActivityResult.
     */
    private val REQUEST_SEARCH_CODE = 10001

    /**
     * User ID of the current super admin as stored in SPUtils; rows with this ID start checked,
     * and choosing it again keeps submit disabled.
     */
    private var companyAdminId = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_super_admin
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        companyAdminId = SPUtils.get("companyAdminId", "").toString()
        val titleTV = findViewById<TextView>(R.id.titleTextView)
        titleTV.text = getString(R.string.setting_super_adming_title)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            // isReturnResult asks the search screen to hand back the picked contact; it arrives in
            // onActivityResult under the key contactInfoBean.
            val postcard = ARouter.getInstance().build("/chat/search").withBoolean("isReturnResult", true)
            postcard.navigation(this, REQUEST_SEARCH_CODE)
        }

        findViewById<TextView>(R.id.submit).setOnClickListener {
            // Only sends the request; the stored admin ID and the screen stay unchanged until the
            // CMD_R_4269 reply arrives in receiveEvent.
            if (checkContactInfoEntity != null) {
                submittedContactInfoEntity = checkContactInfoEntity
                NativeCaller.getInstance()
                    .sendEvent(
                        CmdType.CMD_S_2306.CODE,
                        checkContactInfoEntity!!.sUserID
                    )
            } else {
                showCenterToast(getString(R.string.please_check_super_admin))
            }
        }
    }

    /**
     * Contacts are loaded before initAdapter so the adapter and decoration start with filled data;
     * the side bar listener checks mAdapter itself, so it tolerates being set up first.
     */
    override fun initData() {
        initSideBarView()
        getAllContact()
        initAdapter()
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)


        // Reply to the CMD_S_2306 request. A data value of 2 stores the chosen user ID as
        // companyAdminId and closes the screen; 1 (as in CMD_R_4268: no permission) shows
        // not_supeer_admin, and other values the setting_error toast. The stored
        // ID is the one sent with the last submit.
        if (event.code == CmdType.CMD_R_4269.CODE) {
            if (event.data.toString() == "2") {
                val submitted = submittedContactInfoEntity
                if (submitted != null) {
                    SPUtils.put("companyAdminId", submitted.sUserID)
                }
                finish()
            } else if (event.data.toString() == "1") {
                showCenterToast(getString(R.string.not_supeer_admin))
            } else {
                showCenterToast(getString(R.string.setting_error))
            }
        }
    }

    /**
     * 根据首字母获取序号位置
     */
    private fun initSideBarView() {
        findViewById<SideBarView>(R.id.mSideBarView).setVisibility(View.VISIBLE)
        findViewById<SideBarView>(R.id.mSideBarView).setOnLetterChangeListener(object :
            SideBarView.OnLetterChangeListener {
            override fun onLetterChange(letter: String?) {
                try {
                    if (mAdapter != null) {
                        // Example: with letters [#, A, A, B] and one header view, touching A gives
                        // index 1, and the list scrolls to adapter position 2 with that row at the
                        // top.
                        val position = getSortLettersFirstPosition(letter)
                        if (position != -1) {

                            (findViewById<RecyclerView>(R.id.rv_contact).layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(
                                    position + mAdapter!!.headerLayoutCount,
                                    0
                                )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun getAllContact() {
        // Clearing first keeps a repeated call from duplicating rows.
        contactInfoList.clear()
        val contactInfoEntityList: List<ContactInfoEntity>? = DataBaseTool.getContactInfoList()
        if (contactInfoEntityList != null && contactInfoEntityList.size > 0) {
            for (mContactInfoEntity in contactInfoEntityList) {
                if (mContactInfoEntity != null) {
                    // Converts the whole name to pinyin with no separator and stores it as the
                    // row's sort letter.
                    val pinyin = Pinyin.toPinyin(mContactInfoEntity.sName, "")
                    mContactInfoEntity.letters = pinyin
                    // Kotlin's matches must cover the whole string, so the pinyin is kept only
                    // when it is exactly one uppercase letter; any other result is grouped under
                    // #.
                    if (!mContactInfoEntity.letters.matches(Regex("[A-Z]"))) {
                        mContactInfoEntity.letters = "#"
                    }
                    // Every entry is reset before the admin check, so only rows whose sUserID
                    // equals companyAdminId start checked.
                    mContactInfoEntity.isCheck = false
                    if (mContactInfoEntity.sUserID == companyAdminId) {
                        mContactInfoEntity.isCheck = true
                    }
                    contactInfoList.add(mContactInfoEntity)
                }
            }
        }
    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_contact).setLayoutManager(layoutManager)
        mAdapter = SettingAdminAdapter(contactInfoList)
        findViewById<RecyclerView>(R.id.rv_contact).setAdapter(mAdapter)
        // The empty view is looked up by resource name at runtime and shows while the list has no
        // rows.
        mAdapter!!.setEmptyView(
            resources.getIdentifier("layout_contact_loading", "layout", packageName),
            findViewById(R.id.rv_contact)
        )

        // The decoration gets the same list, so its section headers follow the letters set in
        // getAllContact.
        findViewById<RecyclerView>(R.id.rv_contact).addItemDecoration(
            RoomAdminForumDecoration(this, contactInfoList)
        )

        mAdapter!!.setOnItemClickListener(this)
    }

    /**
     * 根据字母获得第一个相同项的索引
     *
     * @param letters 字母
     * @return 索引
     */
    private fun getSortLettersFirstPosition(letters: String?): Int {
        // Linear scan that returns the first index whose letters equal the given letter, or -1
        // when the list is empty or no row matches.
        if (contactInfoList.isNotEmpty()) {
            var position = -1
            val size = contactInfoList.size
            for (i in 0 until size) { //获得相同首字母的第i项
                val roomContactInfoBean = contactInfoList[i]
                if (roomContactInfoBean.letters == letters) {
                    position = i
                    break
                }
            }
            return position
        }
        return -1
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position is used directly as an index into contactInfoList, which lines up because the
        // adapter was built from that list.
        val contactInfoEntity = contactInfoList[position]
        // Tapping a checked row unchecks it and tapping another row checks it; the loop then
        // clears every other row so at most one stays checked.
        contactInfoEntity.isCheck = !contactInfoEntity.isCheck

        for (it in contactInfoList) {
            if (it.sUserID != contactInfoEntity.sUserID) {
                it.isCheck = false
            }
        }

        // Example: tap row B while A is checked, and B becomes true, A is cleared and B becomes
        // the selection; tap B again and the selection turns null.
        checkContactInfoEntity = if (contactInfoEntity.isCheck) {
            contactInfoEntity
        } else {
            null
        }

        // Submit is grey and disabled when nothing is selected or the selection is already the
        // current admin, and red and enabled otherwise; onActivityResult applies the same rule.
        if (checkContactInfoEntity == null || checkContactInfoEntity?.sUserID == companyAdminId) {
            findViewById<TextView>(R.id.submit).setBackgroundResource(R.drawable.chat_del_msg_bg)
            findViewById<TextView>(R.id.submit).setTextColor(Color.parseColor("#999999"))
            findViewById<TextView>(R.id.submit).setEnabled(false)
        } else {
            findViewById<TextView>(R.id.submit).setBackgroundResource(R.drawable.red_btn_bg)
            findViewById<TextView>(R.id.submit).setEnabled(true)
            findViewById<TextView>(R.id.submit).setTextColor(Color.parseColor("#FFFFFF"))
        }

        // Full refresh because the loop may have changed any row's check state.
        adapter!!.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SEARCH_CODE && resultCode == RESULT_OK && data != null && data.hasExtra(
                "contactInfoBean"
            )
        ) {
            val mGson = Gson()
            // The extra is written to JSON and read back as RoomContactInfoBean, so only fields
            // with matching names carry over; the contact is then found in contactInfoList by
            // sUserID.
            val jStr = mGson.toJson(data.getSerializableExtra("contactInfoBean"))
            val mRoomContactInfoBean = mGson.fromJson(jStr, RoomContactInfoBean::class.java)
            if (mRoomContactInfoBean != null) {

                // Checks only the row whose sUserID matches the search result and unchecks the
                // rest; checkContactInfoEntity is cleared and assigned only when a match is found.
                checkContactInfoEntity = null
                for (it in contactInfoList) {
                    if (it.sUserID == mRoomContactInfoBean.getsUserID()) {
                        it.isCheck = true
                        checkContactInfoEntity = it
                    } else {
                        it.isCheck = false
                    }
                }

                if (checkContactInfoEntity == null || checkContactInfoEntity?.sUserID == companyAdminId) {
                    findViewById<TextView>(R.id.submit).setBackgroundResource(R.drawable.chat_del_msg_bg)
                    findViewById<TextView>(R.id.submit).setTextColor(Color.parseColor("#999999"))
                    findViewById<TextView>(R.id.submit).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.submit).setBackgroundResource(R.drawable.red_btn_bg)
                    findViewById<TextView>(R.id.submit).setEnabled(true)
                    findViewById<TextView>(R.id.submit).setTextColor(Color.parseColor("#FFFFFF"))
                }

                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

}
