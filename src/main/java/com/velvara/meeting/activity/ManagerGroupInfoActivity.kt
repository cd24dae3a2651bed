/*
 * Lets the user pick which contacts belong to one meeting group and submits that membership.
 * initView reads the group number, meeting id and group info from the intent. It splits existing
 * members into this group's IDs and other groups' IDs, then loadContactData fills the contact list
 * off the main thread, hiding other groups' members and pre-checking this group's. contactInfoList
 * (vertical list with letter side bar) and selectList (horizontal strip) hold the same entity
 * objects, so toggling isCheck through either list or the search result shows in both. Each toggle
 * calls initRightSubmitStatus; the right button sends the checked IDs, and a CMD_R_4230 event
 * closes the screen.
 */
package com.velvara.meeting.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.widget.SideBarView
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.SettingAdminAdapter
import com.velvara.meeting.adapter.SettingAdminSelectAdapter
import com.velvara.meeting.bean.MettingGroupInfoBean
import com.velvara.meeting.bean.SettingAdminBean
import com.velvara.meeting.custom.RoomAdminForumDecoration
import com.velvara.meeting.utils.ManagerLetterComparator
import com.velvara.meeting.utils.SettingDataUtils
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.ContactInfoEntity
import java.util.ArrayList
import java.util.HashMap
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ManagerGroupInfoActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    private lateinit var mAdapter: SettingAdminAdapter
    private lateinit var selectAdapter: SettingAdminSelectAdapter
    /**
     * Holds the same ContactInfoEntity instances as contactInfoList; entries unchecked from the
     * strip stay here with isCheck false, so readers filter on isCheck.
     */
    private val selectList = mutableListOf<ContactInfoEntity>()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mSideBarView: SideBarView
    /**
     * Contacts shown in the vertical list, sorted by letter; also passed by reference to the item
     * decoration and the search screen.
     */
    private val contactInfoList = mutableListOf<ContactInfoEntity>()
    private val REQUEST_SEARCH_CODE = 10001
    /**
     * Zero-based group index; the title shows groupNum + 1, so index 0 is titled with 1.
     */
    var groupNum: Int = 0
    lateinit var mettingId: String
    /**
     * User IDs already in this group when the screen opened; the baseline for deciding whether the
     * selection changed.
     */
    val isSelectList= mutableListOf<String>()
    /**
     * User IDs belonging to other groups; those contacts are left out of the list entirely.
     */
    val isUnSelectList= mutableListOf<String>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_manager_group_info
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return true
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    @SuppressLint("StringFormatMatches")
    override fun initView() {
        groupNum=intent.getIntExtra("groupNum",0)
        // The string template turns a missing extra into the text "null" rather than a null value.
        mettingId="${intent.getStringExtra("mettingId")}"
        // The groupInfoBean extra is required; the non-null cast fails without it.
        val groupInfoBean=intent.getSerializableExtra("groupInfoBean")as MettingGroupInfoBean
        setTitle(getString(R.string.group_name,(groupNum+1).toString()))
        // With groupNum 1 and groups 0, 1 and 2, members of group 1 go to isSelectList and members
        // of groups 0 and 2 go to isUnSelectList.
        for (contactGroupInfo in groupInfoBean.gettGroupData()){
            if (contactGroupInfo.getnGroupId()==groupNum){
                if (contactGroupInfo.gettGroupMember()!=null&&contactGroupInfo.gettGroupMember().size>0){
                    isSelectList.addAll(contactGroupInfo.gettGroupMember())
                }
            }else{
                if (contactGroupInfo.gettGroupMember()!=null&&contactGroupInfo.gettGroupMember().size>0){
                    isUnSelectList.addAll(contactGroupInfo.gettGroupMember())
                }
            }
        }
        findViewById<ImageView>(R.id.searchImage).setImageResource(R.mipmap.sign_search)
        // mAdapter must exist before loadContactData, because its onNext refreshes mAdapter; that
        // callback is posted to the main thread, so selectAdapter is set by then.
        initAdapter()
        loadContactData()
        initSelectAdapter()
        initSideBarView()
        // Nothing has changed yet, so the submit state starts as false.
        initSubmitStatus(false)
    }

     override fun initListener() {
         findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            val intent = Intent(this, MettingSearchActivity::class.java)
            // The search screen gets the full list through a shared JSON string in
            // SettingDataUtils, not through the intent.
            SettingDataUtils.contactInfoList = Gson().toJson(contactInfoList)
            startActivityForResult(intent, REQUEST_SEARCH_CODE)
        }
    }

    override fun initData() {
    }

    private fun initSelectAdapter() {
        val selectlayoutManager = LinearLayoutManager(this)
        selectlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.selectRecycle).layoutManager = selectlayoutManager
        selectAdapter = SettingAdminSelectAdapter(selectList)
        findViewById<RecyclerView>(R.id.selectRecycle).adapter = selectAdapter
        // Tapping a strip item flips isCheck on the matching entry but keeps it in selectList;
        // mAdapter is refreshed too because both lists share the objects.
        selectAdapter.setOnItemClickListener { _, _, position ->
            val mRoomContactInfoBean = selectAdapter.getItem(position)
            for (i in selectList.indices) {
                val bean = selectList[i]
                if (TextUtils.equals(bean.sUserID, mRoomContactInfoBean!!.sUserID)) {
                    bean.isCheck = !bean.isCheck
                }
            }
            mAdapter.notifyDataSetChanged()
            selectAdapter.notifyDataSetChanged()
            initRightSubmitStatus()
        }
    }

    /**
     * Compares checked IDs against isSelectList: original {a,b} with checked {b,a} gives false;
     * checked {a,c} or {a} gives true.
     */
    private fun initRightSubmitStatus(){
        val nowSelectList = ArrayList<ContactInfoEntity>()
        for (i in selectList.indices) {
            if (selectList[i].isCheck) {
                nowSelectList.add(selectList[i])
            }
        }
        if (nowSelectList.size == isSelectList.size) {
            var isSame=true
            for(i in 0 until nowSelectList.size){
                if (!isSelectList.contains(nowSelectList[i].sUserID)){
                    isSame=false
                }
            }
            if (isSame){
                initSubmitStatus(false)
            }else{
                initSubmitStatus(true)
            }
        } else {
            initSubmitStatus(true)
        }
    }

    private fun loadContactData() {
        // Emits a single null after loading; onCompleted is never signalled, so the subscriber
        // only reacts in onNext.
        Observable.create(Observable.OnSubscribe<Any?> {
            getAllContact()
            it.onNext(null)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any?>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(t: Any?) {
                    if (mAdapter != null) {
                        mAdapter!!.isUseEmpty(contactInfoList.isNotEmpty())
                        mAdapter!!.notifyDataSetChanged()
                        selectAdapter.notifyDataSetChanged()
                        // Side bar letters can only be built once the sorted contacts are present.
                        refreshSideBarLetter()
                    }

                }

            })
    }

    /**
     * Runs on the io thread; what it loads is copied into contactInfoList and selectList on the
     * main thread.
     */
    private fun getAllContact() {
        val loaded = ArrayList<ContactInfoEntity>()
        val picked = ArrayList<ContactInfoEntity>()
        val contactInfoEntityList = DataBaseTool.getContactInfoList()
        if (contactInfoEntityList != null && contactInfoEntityList.size > 0) {
            // Walking indices backwards lets removeAt(i) drop an entry without shifting the ones
            // not yet visited; the list is therefore built in reverse order before sorting.
            for (i in contactInfoEntityList.indices.reversed()) {
                val mContactInfoEntity = contactInfoEntityList[i]
                if (isUnSelectList.contains(mContactInfoEntity.sUserID)) {
                    //过滤已选
                    contactInfoEntityList.removeAt(i)
                } else {
                    // Resets any stale check state on the loaded entity before applying this
                    // group's membership.
                    mContactInfoEntity.isCheck = false
                    if (isSelectList.contains(mContactInfoEntity.sUserID)) {
                        mContactInfoEntity.isCheck = true
                        SettingAdminBean(mContactInfoEntity.sUserID, mContactInfoEntity.sName)
                        picked.add(mContactInfoEntity)
                    }
                    loaded.add(mContactInfoEntity)
                }
            }
            if (loaded.size > 0) {
                // Sorting makes contacts with the same letters contiguous, which
                // getSortLettersFirstPosition and refreshSideBarLetter rely on.
                loaded.sortWith(ManagerLetterComparator())
            }
        }
        runOnUiThread {
            contactInfoList.clear()
            contactInfoList.addAll(loaded)
            selectList.addAll(picked)
        }
    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_contact).layoutManager = layoutManager
        mAdapter = SettingAdminAdapter(contactInfoList)
        findViewById<RecyclerView>(R.id.rv_contact).adapter = mAdapter
        // The loading layout acts as the empty view until the background load fills the list.
        mAdapter.setEmptyView(resources.getIdentifier("layout_contact_loading", "layout", packageName), findViewById<RecyclerView>(R.id.rv_contact))
        findViewById<RecyclerView>(R.id.rv_contact).addItemDecoration(RoomAdminForumDecoration(this, contactInfoList))
        mAdapter!!.setOnItemClickListener(this)
    }

    /**
     * Finds the tapped contact by user ID and toggles it, mirroring the change into selectList.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mRoomContactInfoBean = mAdapter!!.getItem(position)
        //设置选中效果
        if (mRoomContactInfoBean != null) {
            for (i in contactInfoList.indices) {
                val bean = contactInfoList[i]
                if (TextUtils.equals(bean.sUserID, mRoomContactInfoBean.sUserID)) {
                    // Unchecking is always allowed; checking needs canCheckOneMore to confirm fewer
                    // than ten are checked.
                    if (bean.isCheck || canCheckOneMore()) {
                        bean.isCheck = !bean.isCheck
                    } else {
                        // At the limit the tap ends here after the toast, with no refresh.
                        return
                    }
                    if (bean.isCheck) {
                        // An entity unchecked earlier from the strip is still in selectList, so it
                        // is re-marked rather than added twice.
                        var isHas = false
                        for (i1 in selectList.indices) {
                            val selectBean = selectList[i1]
                            if (TextUtils.equals(selectBean.sUserID, bean.sUserID)) {
                                selectBean.isCheck = true
                                isHas = true
                            }
                        }
                        if (!isHas) {
                            selectList.add(bean)
                        }
                    } else {
                        selectList.remove(bean)
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
            selectAdapter.notifyDataSetChanged()
            initRightSubmitStatus()
        }
    }

    /**
     * Returns false only when exactly ten entries are checked: with nine checked a tenth may be
     * added, with ten the toast appears.
     */
    private fun canCheckOneMore(): Boolean {
        val list = selectList.filter { it.isCheck }.map { it.sUserID }
        if (list.size == 10) {
            showCenterTitleToast(getString(R.string.max_10), getString(R.string.uncheck))
            return false
        }
        return true
    }

    /**
     * Sends {sMeetingId, nGroupNum, tGroupMember} as JSON; success is reported later through
     * receiveEvent.
     */
    override fun onRightBtnClick() {
        super.onRightBtnClick()
        val list = selectList.filter { it.isCheck }.map { it.sUserID }
        // Search results toggle entries without canCheckOneMore, so more than ten can be checked
        // that way; this check stops the submit.
        if (list.size > 10) {
            showCenterToast("每组最多十人")
            return
        }
        val param= HashMap<String,Any>()
        param["sMeetingId"]=mettingId
        param["nGroupNum"]=groupNum
        param["tGroupMember"]=list
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2218.CODE, Gson().toJson(param))
    }

    /**
     * changeId lists user IDs whose state the search screen flipped; each matching contact is
     * toggled here, so a checked contact a with changeList [a] becomes unchecked and leaves
     * selectList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("changeId")) {
                val gson = Gson()
                val changeList: ArrayList<String> = gson.fromJson(
                    data.getStringExtra("changeId"), object : TypeToken<ArrayList<String>>() {}.type
                )
                for (item in contactInfoList.indices) {
                    if (changeList.contains(contactInfoList[item].sUserID)) {
                        val bean = contactInfoList[item]
                        bean.isCheck = !bean.isCheck
                        if (bean.isCheck) {
                            var isHas = false
                            for (i in selectList.indices) {
                                val selectBean = selectList[i]
                                if (TextUtils.equals(selectBean.sUserID, bean.sUserID)) {
                                    selectBean.isCheck = true
                                    isHas = true
                                }
                            }
                            if (!isHas) {
                                selectList.add(bean)
                            }
                        } else {
                            selectList.remove(bean)
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
                selectAdapter.notifyDataSetChanged()
                initRightSubmitStatus()
            }
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        // CMD_R_4230 is taken as confirmation of the submitted membership, so the screen closes.
        if (event.code == CmdType.CMD_R_4230.CODE) {
            showCenterToast(getString(R.string.permission_setting_success))
            finish()
        }
    }

    /**
     * Tapping a side bar letter scrolls the list to the first contact with that letter.
     */
    private fun initSideBarView() {
        mSideBarView = findViewById(R.id.bar_list)
        mSideBarView.visibility = View.VISIBLE
        mSideBarView.setOnLetterChangeListener { letters ->
            try {
                if (mAdapter != null) {
                    val currentPosition = getSortLettersFirstPosition(letters)
                    if (currentPosition != -1) {
                        (findViewById<RecyclerView>(R.id.rv_contact).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(currentPosition + mAdapter.headerLayoutCount, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Collects each distinct letters value in list order; since the list is sorted, the side bar
     * follows the same order.
     */
    private fun refreshSideBarLetter() {
        if (mSideBarView != null) {
            val letters = ArrayList<String>()
            for (i in contactInfoList.indices) {
                val roomContactInfoBean = contactInfoList[i]
                if (!letters.contains(roomContactInfoBean.letters)) {
                    letters.add(roomContactInfoBean.letters)
                }
            }
            mSideBarView.refreshLetterArr(letters)
        }
    }

    /**
     * Linear scan returning the index of the first contact whose letters match, or -1 when none
     * do, which the caller treats as no scroll.
     */
    private fun getSortLettersFirstPosition(letters: String): Int {
        var currentPosition = -1
        if (contactInfoList != null && contactInfoList.isNotEmpty()) {
            for (i in contactInfoList.indices) {
                val roomContactInfoBean = contactInfoList[i]
                if (roomContactInfoBean.letters == letters) {
                    currentPosition = i
                    break
                }
            }
        }
        return currentPosition
    }
}
