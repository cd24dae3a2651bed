/*
 * Lets the user pick one contact for a given chair and sends that assignment. The meeting id,
 * chair id and already-seated ids come from the intent. Contacts are loaded from the local
 * database on an IO thread into a list that the adapter and the item decoration share. Tapping a
 * contact that is not already seated makes it the single pending choice. The right button sends
 * CMD_S_2215 with nFlag "1" and closes the screen. A side letter bar scrolls the list to the first
 * contact under the chosen letter.
 */
package com.velvara.meeting.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.widget.SideBarView
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.SeatSelectContactAdapter
import com.velvara.meeting.custom.RoomAdminForumDecoration
import com.velvara.meeting.utils.ManagerLetterComparator
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.ContactInfoEntity
import java.util.Collections
import kotlinx.android.synthetic.main.select_guest.*
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 为座位选择联系人
 */
class SeatSelectContactActivity : BaseActivity() {
    /**
     * The adapter and the decoration keep this same instance, so it is filled in place and never
     * reassigned.
     */
    private val contactInfoList: MutableList<ContactInfoEntity> = ArrayList()

    /**
     * Must exist before loadContactData runs, because its onNext refreshes the adapter; initView
     * keeps that order.
     */
    private lateinit var mAdapter: SeatSelectContactAdapter
    private var selectId = ArrayList<String>();
    var mettingId = "";
    var nChairId = "";
    override fun getLayoutResId(): Int {
        return R.layout.select_guest
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun showRightBtn(): Boolean {
        return true
    }

    override fun initView() {
        setTitle(getString(R.string.select_guest))

        mettingId = intent.getStringExtra("mettingId").toString()
        nChairId = intent.getStringExtra("nChairId").toString()
        // The cast fails if the extra is missing, so callers must always pass the list;
        // SeatArrangeActivity always does.
        selectId = intent.getStringArrayListExtra("selectId") as ArrayList<String>
        initAdapter()
        loadContactData()
        initSideBarView()
    }

    override fun initListener() {

    }

    override fun initData() {
        // The side-bar scroll casts the layout manager, so it must stay a LinearLayoutManager.
        recycle.layoutManager = LinearLayoutManager(this)
    }

    private fun loadContactData() {
        // Runs the database read on the IO scheduler and emits a single null to refresh on the
        // main thread; onCompleted is never signalled and errors go to the empty onError.
        Observable.create<Any> {
            getAllContact()
            it.onNext(null)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: Any?) {

                    mAdapter.notifyDataSetChanged()
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun initAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        recycle.layoutManager = mLayoutManager
        mAdapter = SeatSelectContactAdapter(contactInfoList, selectId)
        recycle.addItemDecoration(RoomAdminForumDecoration(this, contactInfoList))
        recycle.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Taps on contacts who are already seated do nothing, and a new tap replaces the
                // previous choice, so at most one contact is pending.
                if (!selectId.contains(contactInfoList[position].getSUserID())) {
                    initSubmitStatus(true)

                    mAdapter.checkContactInfoEntity = contactInfoList[position]
                    checkGuestBean = contactInfoList[position]

                    mAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Stays null until a valid tap, and the right button does nothing while it is null.
     */
    private var checkGuestBean: ContactInfoEntity? = null;
    private fun getAllContact() {
        val loaded = ArrayList<ContactInfoEntity>()
        val contactInfoEntityList = DataBaseTool.getContactInfoList()
        if (contactInfoEntityList != null && contactInfoEntityList.size > 0) {
            // The list is copied in reverse before sorting; Collections.sort is stable, so
            // contacts the comparator treats as equal end up in reverse database order.
            var i = contactInfoEntityList.size - 1
            while (i >= 0) {
                val mContactInfoEntity = contactInfoEntityList[i]
                loaded.add(mContactInfoEntity)
                i--
            }
            if (loaded.size > 0) {
                Collections.sort(loaded, ManagerLetterComparator())
            }
        }
        runOnUiThread {
            contactInfoList.clear()
            contactInfoList.addAll(loaded)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()

        if (checkGuestBean != null) {
            val hash = HashMap<String, String>()
            hash["sMeetingId"] = mettingId
            hash["sUserId"] = checkGuestBean!!.getSUserID()
            hash["nFlag"] = "1"
            hash["nChairId"] = nChairId
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2215.CODE, Gson().toJson(hash))
            // Closing returns to the seat screen, whose onResume asks for the updated layout.
            finish()
        }

    }


    private fun initSideBarView() {
        mSideBarView!!.visibility = View.VISIBLE
        mSideBarView!!.setOnLetterChangeListener(object : SideBarView.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                try {
                    // The list index is shifted by the adapter's header count because headers take
                    // the first adapter positions.
                    val position = getSortLettersFirstPosition(letter)
                    if (position != -1) {
                        (recycle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            position + mAdapter.headerLayoutCount, 0
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns the first index whose letters equal the argument, or -1 for an empty list or no
     * match; with letters [A, A, B], "B" gives 2 and "C" gives -1.
     */
    private fun getSortLettersFirstPosition(letters: String): Int {
        if (contactInfoList.isEmpty()) {
            return -1
        }
        var position = -1
        val count = contactInfoList.size
        for (i in 0 until count) {
            val roomContactInfoBean = contactInfoList[i]
            if (roomContactInfoBean.letters == letters) {
                position = i
                break
            }
        }
        return position
    }
}
