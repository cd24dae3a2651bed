/*
 * Lets the user pick one guest from a meeting's guest list and submit that pick. On start it sends
 * the meeting id through NativeCaller and waits for a 4233 event whose JSON holds the guests. Only
 * guests with nSit 0 are listed, and their user ids are handed to a search screen. A tap on a row,
 * or a guest returned from search, toggles a single selection that is kept both in the adapter's
 * checkPosition and in checkGuestBean. The right button sends the meeting id, the chosen guest id
 * and nSit as JSON, and a 4238 event closes the screen.
 */
package com.velvara.meeting.activity

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.SelectGuestAdapter
import com.velvara.meeting.bean.GuestInfoBean
import com.velvara.meeting.bean.GuestSettingBean
import com.velvara.meeting.bean.RoomContactInfoBean
import com.velvara.meeting3d.nativecaller.NativeCaller
import kotlinx.android.synthetic.main.select_guest.*

class SelectGuestActivity : BaseActivity() {
    private val REQUEST_SEARCH_CODE = 10001
    var mettingId: String = ""
    var nSit: String = ""
    private var checkGuestBean: GuestInfoBean? = null
    override fun getLayoutResId(): Int {
        return R.layout.select_guest
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.select_guest))
        showDialog()
        // In Kotlin, toString() on a missing extra gives the text "null", so these fields are
        // never null.
        mettingId = intent.getStringExtra("mettingId").toString()
        nSit = intent.getStringExtra("nSit").toString()
        // The guest list arrives later through receiveEvent, and the dialog shown above stays open
        // until then.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
        // The adapter wraps dataList itself, so refilling that list and notifying the adapter
        // redraws the rows.
        adapter = SelectGuestAdapter(this, dataList)
    }

    override fun initListener() {
        ll_search.setOnClickListener {
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, ll_search, "searchView"
            )
            // The search screen gets the listed user ids and returns its pick to onActivityResult
            // under REQUEST_SEARCH_CODE.
            ARouter.getInstance().build("/chat/search").withOptionsCompat(compat)
                .withStringArrayList("chatUserIdArr", userIdList as ArrayList<String>)
                .withBoolean("isReturnResult", true)
                .navigation(this, REQUEST_SEARCH_CODE)
        }
    }

    override fun initData() {
        recycle.layoutManager = LinearLayoutManager(this)

    }

    private var dataList: ArrayList<GuestInfoBean> = ArrayList()
    lateinit var adapter: SelectGuestAdapter
    private var userIdList: ArrayList<String> = ArrayList()
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            CmdType.CMD_R_4233.CODE -> {
                dismissDialog()
                dataList.clear()
                userIdList.clear()
                adapter.checkPosition = -1
                checkGuestBean = null
                initSubmitStatus(false)
                var bean = Gson().fromJson(event.data.toString(), GuestSettingBean::class.java)
                // For example, guests with nSit 0, 2 and 0 leave two rows.
                dataList.addAll(bean.gettGuest().filter { it.getnSit() == 0 })
                dataList.forEach {
                    userIdList.add(it.getsUserId())
                }

                recycle.adapter = adapter
                // Tapping the checked row clears the selection and disables submit. Tapping
                // another row moves the selection there. For example, with checkPosition 1,
                // tapping row 1 gives -1, and tapping row 3 gives 3.
                adapter.setOnItemChildClick { position ->
                    if (adapter.checkPosition == position) {
                        initSubmitStatus(false)
                        adapter.checkPosition = -1
                        checkGuestBean = null
                    } else {
                        initSubmitStatus(true)
                        adapter.checkPosition = position
                        checkGuestBean = dataList[position]
                    }
                    // A full refresh is needed so the previously checked row is redrawn as
                    // unchecked.
                    adapter.notifyDataSetChanged()

                }
            }
            CmdType.CMD_R_4238.CODE -> {
                finish()
            }
        }
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        // Nothing is sent until a guest is selected.
        if (checkGuestBean != null) {
            val hashMap = HashMap<String, String>()
            hashMap["sMeetingId"] = mettingId
            hashMap["sGuestId"] = checkGuestBean!!.getsUserId()
            hashMap["nSit"] = nSit
            // The screen stays open after sending and closes only when the 4238 event arrives.
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2228.CODE, Gson().toJson(hashMap))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("contactInfoBean")) {
                    val gson = Gson()
                    // The serializable extra is turned into JSON and parsed again, so its fields
                    // map onto RoomContactInfoBean by name.
                    val json = gson.toJson(data.getSerializableExtra("contactInfoBean"))
                    val mRoomContactInfoBean =
                        gson.fromJson<RoomContactInfoBean>(json, RoomContactInfoBean::class.java)
                    if (mRoomContactInfoBean != null) {
                        // The returned contact is matched to a listed guest by user id and then
                        // toggled like a tap. Choosing the already selected guest clears the
                        // selection, and a contact that matches no listed guest changes nothing.
                        dataList.forEachIndexed { index, guestInfoBean ->
                            if (guestInfoBean.getsUserId() == mRoomContactInfoBean.getsUserID()) {
                                if (adapter.checkPosition == index) {
                                    initSubmitStatus(false)
                                    adapter.checkPosition = -1
                                    checkGuestBean = null
                                } else {
                                    initSubmitStatus(true)
                                    adapter.checkPosition = index
                                    checkGuestBean =
                                        dataList[index]
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}
