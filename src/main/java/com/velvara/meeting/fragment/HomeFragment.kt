/*
 * Shows the user's meeting rooms as a swipeable ViewPager2 carousel with dot indicators and arrow
 * buttons, plus a search bar that filters the carousel by room name. Room data and server replies
 * arrive as MessageEvent codes in onEvent. The same fragment both starts the room-list request and
 * consumes the reply, which rebuilds the padded carousel list through initRecyclerViewAdapter.
 * Entering a room runs runtime permissions, then an account permission check, and then either
 * launches NativeActivityInstance directly or asks the server for the room's lock state. That lock
 * state can lead to a password dialog and a second server round trip.
 */
package com.velvara.meeting.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.velvara.common.base.BaseFragment
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.KeyboardUtils
import com.velvara.common.utils.RxPermissionsUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.widget.MettingPassDialog
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.activity.ManagerActivity
import com.velvara.meeting.activity.SettingPermissionActivity
import com.velvara.meeting.adapter.HomeAdapter
import com.velvara.meeting.adapter.SearchMettingAdapter
import com.velvara.meeting.bean.RoomLockBean
import com.velvara.meeting.custom.MarqueeView
import com.velvara.meeting.utils.AnimationUtils
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

@Route(path = "/meeting/homeFragment", name = "首页-会议室")
class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Backed by roomEntityList itself, so that list is always mutated in place and never
     * reassigned.
     */
    private lateinit var mHomeAdapter: HomeAdapter

    /**
     * Last lock-state reply, kept so the password dialog and the later CMD_R_4135 reply can
     * compare or send its meeting id.
     */
    private var mRoomLockBean: RoomLockBean? = null
    private var nIsSuperAdmin: Boolean = false
    /**
     * Index of the current ViewPager2 page in the padded roomEntityList, not an index into
     * roomEntityAllList.
     */
    private var selectIndex = 0
    /**
     * Carousel contents: the filtered rooms plus one extra entry at each end when there is more
     * than one room.
     */
    private val roomEntityList = mutableListOf<RoomEntity>()
    /**
     * Full room list from the last CMD_R_4127 reply; only ever filtered into roomEntityList, never
     * shown directly.
     */
    private var roomEntityAllList = mutableListOf<RoomEntity>()
    /**
     * Read from SPUtils before the adapter is built, because HomeAdapter receives it in its
     * constructor.
     */
    private var companyAdminId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_room, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both preference reads must come before initViewPager, which passes these values into
        // HomeAdapter.
        companyAdminId = SPUtils.get("companyAdminId", "") as String
        nIsSuperAdmin = SPUtils.get("isSuperAdmin", false) as Boolean
        // The listener setup runs before the adapter is attached; it only registers callbacks and
        // touches no adapter data.
        initListener()
        initViewPager()
        showDialog()

        //分享会议
        var user =
            GlobalInstance.getInstance().getUser()!!
        var tAuthId = user.gettAuthId()
        var is_3D = false
        if (tAuthId != null && tAuthId!!.size > 0) {
            requireView().findViewById<TextView>(R.id.shareMetting).visibility = View.GONE
            for (index in 0 until tAuthId!!.size) {
                if (tAuthId[index] == "32") {
                    is_3D = true
                }
            }
        }
        // This assignment decides the final state and overrides the GONE set inside the loop.
        requireView().findViewById<TextView>(R.id.shareMetting).visibility =
            if (is_3D) View.VISIBLE else View.GONE

    }

    /**
     * Sends CMD_S_1015 with an empty payload every time the fragment resumes.
     */
    override fun resumeInitData() {
        super.resumeInitData()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1015.CODE, "")

    }

    /**
     * Debounce for the enter buttons: a second tap within 1500 ms of the last accepted tap is
     * ignored.
     */
    private var lastClickTime = 0L
    private val minClickTime = 1500

    private fun initViewPager() {
        mHomeAdapter =
            HomeAdapter(companyAdminId, nIsSuperAdmin, requireActivity(), roomEntityList)
        requireView().findViewById<ViewPager2>(R.id.roomViewPage).adapter = mHomeAdapter
        // The position is a padded-list index, so it reads roomEntityList, not roomEntityAllList.
        mHomeAdapter.setOnItemChildClick { id, position ->
            var mRoomBean = roomEntityList[position]
            when (id) {
                R.id.btn_enter //进入按钮, 直接进入跳转3D代码
                , R.id.userBtnEnter -> {
                    // For example, with lastClickTime at 10000, a tap at 11000 is dropped (1000 is
                    // not over 1500), and a tap at 11600 is accepted.
                    val currentTime = Calendar.getInstance().timeInMillis
                    if (currentTime - lastClickTime > minClickTime) {
                        lastClickTime = currentTime
                        enter3DRoom(roomEntityList[position])
                    }
                }
                R.id.btn_setting_admin ->    //设置按钮
                {
                    val intent = Intent(activity, ManagerActivity::class.java)
                    intent.putExtra("roomBean", mRoomBean)
                    intent.putExtra("position", position.toString())
                    // "position" is the padded carousel index, while "maxLength" is the size of
                    // the full unfiltered list; both are sent as strings.
                    intent.putExtra("maxLength", roomEntityAllList.size.toString())
                    startActivity(intent)
                }
                R.id.btn_setting_permisson -> {
                    var intent = Intent(activity, SettingPermissionActivity::class.java)
                    //adminList 是 会议保存的管理员id
                    var listJson = Gson().toJson(mRoomBean.gettAuthorityId())
                    intent.putExtra("adminList", listJson)
                    intent.putExtra("mettingId", mRoomBean.sMeetingId)
                    intent.putExtra("nMeetStyle", mRoomBean.nMeetStyle)
                    startActivity(intent)
                }
            }
        }
    }

    private fun initListener() {
        AnimationUtils.startArrowAnimation(requireView().findViewById(R.id.leftArrow))
        AnimationUtils.startArrowAnimation(requireView().findViewById(R.id.rightArrow))
        // Arrow and search taps go to onClick below; the share and title taps are handled by
        // inline lambdas instead.
        requireView().findViewById<TextView>(R.id.titleLeftTextView).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.leftArrow).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.rightArrow).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.roomSearchCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.shareMetting).setOnClickListener {
            ARouter.getInstance().build("/setting/share").navigation()
        }
        requireView().findViewById<TextView>(R.id.titleTextView).setOnClickListener {
            // Posts a MessageEvent with code HOME_ADD_METTING for some other subscriber to handle.
            EventBus.getDefault().post(MessageEvent(AppConstants.HOME_ADD_METTING))
        }
        requireView().findViewById<ViewPager2>(R.id.roomViewPage).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The dots are redrawn only when the page actually changes, so scrolling within
                // the same page costs nothing.
                override fun onPageSelected(position: Int) {
                    if (position != selectIndex) {
                        selectIndex = position
                        changePointView()
                    }
                }

                // Wrap-around: once scrolling settles on a padding page, the pager jumps without
                // animation to the matching real page. With 3 rooms the padded size is 5, so
                // settling on 0 jumps to 3, and settling on 4 jumps to 1.
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (selectIndex == 0) {
                            requireView().findViewById<ViewPager2>(R.id.roomViewPage)
                                .setCurrentItem(roomEntityList.size - 2, false)
                        } else if (selectIndex == roomEntityList.size - 1) {
                            requireView().findViewById<ViewPager2>(R.id.roomViewPage)
                                .setCurrentItem(1, false)
                        }
                    }
                }
            })

        // When the keyboard's search action is pressed with non-empty text, the keyboard is hidden
        // and the result dropdown is shown.
        requireView().findViewById<EditText>(R.id.roomSearchInput).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val content = requireView().findViewById<EditText>(R.id.roomSearchInput)
                    if (!TextUtils.isEmpty(content.text.toString())) {
                        KeyboardUtils.hideSoftInputFromWindow(requireView().findViewById(R.id.roomSearchInput))
                        initSearchView(requireView().findViewById<EditText>(R.id.roomSearchInput).text.toString())
                    }
                }
                // Returning false lets the EditText keep its default editor-action handling.
                return false
            }
        })

        requireView().findViewById<EditText>(R.id.roomSearchInput).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Live search runs only while the search bar is open. This matters because code that
            // calls setText on this field also fires this callback.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val layout = requireView().findViewById<LinearLayout>(R.id.homeSearchLL)
                if (layout.visibility == View.VISIBLE) {
                    initSearchView(requireView().findViewById<EditText>(R.id.roomSearchInput).text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Rebuilds the carousel from roomEntityAllList, keeping rooms whose name contains name. An
     * empty name matches every room, because String.contains("") is true.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerViewAdapter(name: String) {
        // The list is cleared in place, because HomeAdapter holds this same instance.
        roomEntityList.clear()
        if (roomEntityAllList.size > 0) {
            for (index in 0 until roomEntityAllList.size) {
                val roomName: String = roomEntityAllList.get(index).sMeetName
                if (roomName.contains(name)) {
                    roomEntityList.add(roomEntityAllList.get(index))
                }
            }
            // When no room matches, the carousel falls back to showing every room rather than
            // nothing.
            if (roomEntityList.size == 0) {
                roomEntityList.addAll(roomEntityAllList)
            }
            // Adds one padding entry at each end, so 2 or more rooms become a list two longer. The
            // page callback treats index 0 and the last index as padding to jump away from.
            if (roomEntityList.size > 1) {
                roomEntityList.add(0, roomEntityList[roomEntityList.size - 1])
                roomEntityList.add(roomEntityList[1])
            }
            // Size 1 means a single room with no padding, so both arrows are hidden and their
            // images cleared.
            if (roomEntityList.size == 1) {
                requireView().findViewById<ImageView>(R.id.leftArrow).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.leftArrow).setImageBitmap(null)
                requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.rightArrow).setImageBitmap(null)
            } else if (roomEntityList.size > 0) {
                requireView().findViewById<ImageView>(R.id.leftArrow).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.leftArrow)
                    .setImageResource(R.mipmap.icon_left_arrow)
                requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.rightArrow)
                    .setImageResource(R.mipmap.icon_right_arrow)
            }
        }
        // Runs even when roomEntityAllList is empty, so the pager also clears when the room list
        // is cleared.
        mHomeAdapter.notifyDataSetChanged()
        // On first load, selectIndex is 0, which is a padding page, so the pager is moved to index
        // 1, the first real room.
        if (selectIndex == 0) {
            if (roomEntityList.size > 1) {
                requireView().findViewById<ViewPager2>(R.id.roomViewPage).setCurrentItem(1, false)
            }
        }
    }


    /**
     * Fills the dropdown under the search bar with rooms whose name contains str. A new adapter
     * and layout manager are created on every keystroke.
     */
    private fun initSearchView(str: String) {
        var searchEntityList = mutableListOf<RoomEntity>()
        if (roomEntityAllList.size > 0) {
            for (index in 0 until roomEntityAllList.size) {
                val roomName: String = roomEntityAllList.get(index).sMeetName
                if (roomName.contains(str)) {
                    searchEntityList.add(roomEntityAllList.get(index))
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.searchRecycle).layoutManager =
            LinearLayoutManager(activity)
        var mAdapter = SearchMettingAdapter(searchEntityList)
        requireView().findViewById<RecyclerView>(R.id.searchRecycle).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.searchRecycle).visibility = View.VISIBLE
        // Picking a result narrows the carousel to rooms matching that name and copies the name
        // into the search field.
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                initRecyclerViewAdapter(searchEntityList[position].sMeetName)
                // setText fires onTextChanged, which re-runs initSearchView and shows the dropdown
                // again. That is why the dropdown is hidden only after this call.
                requireView().findViewById<EditText>(R.id.roomSearchInput)
                    .setText(searchEntityList[position].sMeetName)
                if (!TextUtils.isEmpty(searchEntityList[position].sMeetName)) {
                    requireView().findViewById<EditText>(R.id.roomSearchInput)
                        .setSelection(searchEntityList[position].sMeetName.length)
                }
                KeyboardUtils.hideSoftInputFromWindow(requireView().findViewById(R.id.roomSearchInput))
                requireView().findViewById<RecyclerView>(R.id.searchRecycle).visibility = View.GONE
            }

        })
    }

    /**
     * Handles server replies and app events by code. Several branches read
     * roomEntityList[selectIndex], so they act on whichever room page is currently showing.
     */
    override fun onEvent(event: MessageEvent) {
        super.onEvent(event)
        when (event.code) {
            // Room list reply: replaces the full list, or empties it on null data, then reapplies
            // whatever text is in the search field as the carousel filter.
            CmdType.CMD_R_4127.CODE -> {
                mRefreshDialog?.dismiss()
                if (event.data != null) {
                    roomEntityAllList = event.data as MutableList<RoomEntity>
                } else {
                    roomEntityAllList.clear()
                }
                val content = requireView().findViewById<EditText>(R.id.roomSearchInput)
                initRecyclerViewAdapter(content.text.toString())
            }
            // Placard text is shown in the marquee, and the bar hides 2000 ms after the marquee
            // reports it has finished.
            CmdType.CMD_R_4063.CODE -> {
                requireView().findViewById<LinearLayout>(R.id.ll_placard).visibility = View.VISIBLE
                requireView().findViewById<MarqueeView>(R.id.tv_placard)
                    .setContent(event.data as String)

                requireView().findViewById<MarqueeView>(R.id.tv_placard)
                    .setmCallBack(object : MarqueeView.CallBack {
                        override fun onFinishMarquee() {
                            requireView().findViewById<MarqueeView>(R.id.tv_placard).postDelayed(
                                Runnable {
                                    view?.findViewById<LinearLayout>(R.id.ll_placard)?.visibility =
                                        View.GONE
                                }, 2000
                            )
                        }
                    })
            }
            // Re-evaluates share-button visibility with the same "32" check used in
            // onActivityCreated.
            CmdType.CMD_R_4009.CODE -> { //分享会议
                var user =
                    GlobalInstance.getInstance().getUser()!!
                var tAuthId = user.gettAuthId()
                var is_3D = false
                if (tAuthId != null && tAuthId!!.size > 0) {
                    requireView().findViewById<TextView>(R.id.shareMetting).visibility =
                        View.GONE
                    for (index in 0 until tAuthId!!.size) {
                        if (tAuthId[index] == "32") {
                            is_3D = true
                        }
                    }
                }
                requireView().findViewById<TextView>(R.id.shareMetting).visibility =
                    if (is_3D) View.VISIBLE else View.GONE
            }
            // Lock-state reply to the CMD_S_1045 request sent from enter3DRoom. It is applied only
            // when its meeting id matches the room on the current page.
            CmdType.CMD_R_4060.CODE -> {
                mRoomLockBean = event.data as RoomLockBean?
                if (mRoomLockBean == null) return
                var mRoomBean = roomEntityList[selectIndex]
                dismissDialog()
                if (mRoomLockBean?.getsMeetingId() == mRoomBean.sMeetingId) {
                    // The reply's free flag and password are copied onto the shown room so the
                    // adapter can redraw it.
                    mRoomBean.setNIsFree(mRoomLockBean!!.isnIsFree())
                    mRoomBean.setsMeetingPwd(mRoomLockBean!!.getsPassWord())
                    mHomeAdapter.notifyDataSetChanged()
                    // Free rooms are entered at once. Locked rooms with an empty password go to
                    // the apply page; otherwise the user is prompted for a password.
                    if (mRoomLockBean!!.isnIsFree()) {
                        jumpRoom(mRoomBean)
                    } else {
                        if (TextUtils.isEmpty(mRoomLockBean?.getsPassWord())) {
                            ARouter.getInstance()
                                .build("/meeting/applyMeeting")
                                .withSerializable("roomBean", mRoomBean)
                                .navigation()
                        } else {
                            val meetingPassDialog =
                                DialogUtils.showMettingPassDialog(activity)
                            meetingPassDialog.getResourceBuilder()
                                .setTitle(getString(R.string.metting_pass_title))
                                .setHide(getString(R.string.enter_apply_3d_text_pass))
                                .setLeftBtnClickListener(object : MettingPassDialog.OnButtonClickListener {
                                    override fun onClickListener() {
                                        meetingPassDialog.dismiss()
                                    }
                                })
                                .setRightBtnClickListener(object : MettingPassDialog.OnButtonClickListener {
                                    // The typed password is sent with CMD_S_2013 as JSON
                                    // {"sMeetingId","sPassWord"}. The answer comes back as
                                    // CMD_R_4135.
                                    override fun onClickListener() {
                                        meetingPassDialog.dismiss()
                                        val map = HashMap<String, String>()
                                        map.put("sMeetingId", mRoomLockBean!!.getsMeetingId())
                                        map.put("sPassWord", meetingPassDialog.getText())
                                        NativeCaller.getInstance()
                                            .sendEvent(CmdType.CMD_S_2013.CODE, Gson().toJson(map))
                                    }
                                })
                        }
                    }
                }
            }
            // Password check result. It is acted on only if the stored lock reply still matches
            // the room on the current page. The string "false" means rejected; any other value
            // enters the meeting.
            CmdType.CMD_R_4135.CODE -> {
                var mRoomBean = roomEntityList[selectIndex]
                if (mRoomLockBean?.getsMeetingId() == mRoomBean.sMeetingId) { //判断会议室一致
                    if (event.data == "false") { //密码不是正确的会议室
                        Toast.makeText(
                            activity,
                            getString(R.string.incorrect_pass),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        //跳转会议
                        NativeCaller.getInstance().m_mainThread.pauseExecution()
                        NativeActivityInstance.isExitMeet = true
                        val intent = Intent(
                            activity,
                            NativeActivityInstance::class.java
                        )
                        intent.putExtra("sMeetingID", mRoomBean.sMeetingId)
                        intent.putExtra("isLandScape", true)
                        intent.putExtra("type", "homeenter")
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        val map = HashMap<String, String>()
                        map.put("id", mRoomBean.sMeetingId)
                        map.put("flag", "free")
                        val info = Gson().toJson(map)
                        intent.putExtra("info", info)
                        SPUtils.put("meetInfo", info)
                        startActivity(intent)
                    }
                }
            }
            // Answers this event by sending the same CMD_S_1015 request as resumeInitData.
            CmdType.CMD_R_4125.CODE -> {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1015.CODE, "")
            }

        }
    }

    /**
     * Redraws one dot per entry of the padded list. The two padding entries get the "none"
     * drawable, overriding the selected or normal drawable set just before. The arrows are also
     * hidden at either end of the padded list.
     */
    private fun changePointView() {
        requireView().findViewById<LinearLayout>(R.id.pointLayout).removeAllViews()
        var width = resources.getDimensionPixelSize(R.dimen.dp_6)
        val margin = resources.getDimensionPixelSize(R.dimen.dp_8)
        val params = LinearLayout.LayoutParams(width, width)
        for (index in roomEntityList.indices) {
            val image = ImageView(context)
            if (index == selectIndex) {
                image.setImageResource(R.drawable.shape_point_select)
            } else {
                image.setImageResource(R.drawable.shape_point_normal)
            }
            // The end checks run after the select/normal choice so that padding dots are always
            // blank, even when selected.
            if (index == 0) {
                image.setImageResource(R.drawable.shape_point_none)
            }
            if (index == roomEntityList.size - 1) {
                image.setImageResource(R.drawable.shape_point_none)
            }
            // Every dot except the first gets the start margin, which spaces the dots apart.
            if (index > 0) {
                params.marginStart = margin
            } else {
                params.marginStart = 0
            }
            requireView().findViewById<LinearLayout>(R.id.pointLayout)
                .addView(image, LinearLayout.LayoutParams(params))
        }
        if (selectIndex == 0) {
            requireView().findViewById<ImageView>(R.id.leftArrow).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.leftArrow).setImageBitmap(null)
        } else {
            if (roomEntityList.size > 0) {
                requireView().findViewById<ImageView>(R.id.leftArrow).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.leftArrow)
                    .setImageResource(R.mipmap.icon_left_arrow)
            }
        }
        if (selectIndex == roomEntityList.size - 1) {
            requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.rightArrow).setImageBitmap(null)
        } else {
            if (roomEntityList.size > 0) {
                requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.rightArrow)
                    .setImageResource(R.mipmap.icon_right_arrow)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Arrow taps move the pager with animation, and onPageSelected then updates
            // selectIndex and the dots. At an edge, the arrow is hidden instead.
            R.id.leftArrow -> {
                if (selectIndex > 0) {
                    requireView().findViewById<ViewPager2>(R.id.roomViewPage)
                        .setCurrentItem(selectIndex - 1)
                } else {
                    requireView().findViewById<ImageView>(R.id.leftArrow).visibility = View.GONE
                }
            }
            R.id.rightArrow -> {
                if (selectIndex < roomEntityList.size - 1) {
                    requireView().findViewById<ViewPager2>(R.id.roomViewPage)
                        .setCurrentItem(selectIndex + 1)
                } else {
                    requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.GONE
                }
            }
            // Opens the search bar in place of the title bar and brings up the keyboard.
            R.id.titleLeftTextView -> {
                requireView().findViewById<LinearLayout>(R.id.homeSearchLL).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.titleLayout).visibility =
                    View.GONE
                requireView().findViewById<EditText>(R.id.roomSearchInput).isFocusable = true
                KeyboardUtils.showSoftInputFromWindow(requireView().findViewById(R.id.roomSearchInput))
            }
            R.id.roomSearchCancel -> {
                // The text is cleared while homeSearchLL is still visible, so onTextChanged
                // briefly rebuilds the dropdown; the dropdown is hidden a few lines later.
                requireView().findViewById<EditText>(R.id.roomSearchInput).setText("")
                requireView().findViewById<LinearLayout>(R.id.homeSearchLL).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.titleLayout).visibility =
                    View.VISIBLE
                KeyboardUtils.hideSoftInputFromWindow(requireView().findViewById(R.id.roomSearchInput))
                requireView().findViewById<RecyclerView>(R.id.searchRecycle).visibility = View.GONE
                // Restores the carousel to every room, since an empty name matches all.
                initRecyclerViewAdapter("")

            }
            R.id.shareMetting -> {

            }

        }
    }

    /**
     * Requests the 3D permission group, using a separate group on API 23 to 29. Only after it is
     * granted does it check account rights.
     */
    private fun enter3DRoom(mRoomBean: RoomEntity) {
        var rxpermissionArr = RxPermissionsUtils.GROUP_3D
        if (Build.VERSION.SDK_INT in 23..29) {
            rxpermissionArr = RxPermissionsUtils.GROUP_3D_ANDROID_6_9

        }
        RxPermissionsUtils.getInstance().requestPermission(activity, object : RxPermissionsUtils.OnDoCallback {
            override fun onDo() {
                //进入之前先检查设备权限、账号权限
                if (!hasPermission(mRoomBean)) {
                    showDialog()
                    NativeCaller.getInstance()
                        .sendEvent(CmdType.CMD_S_1045.CODE, mRoomBean.sMeetingId)
                } else {
                    jumpRoom(mRoomBean)
                }
            }

            override fun cancelPop() {

            }

        }, rxpermissionArr)
    }

    /**
     * Launches the native meeting activity for the room. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
     * existing instance forward instead of stacking a new one.
     */
    private fun jumpRoom(mRoomBean: RoomEntity) {
        // The native main thread is paused before the activity starts.
        NativeCaller.getInstance().m_mainThread.pauseExecution()
        NativeActivityInstance.isExitMeet = true
        val intent = Intent(activity, NativeActivityInstance::class.java)
        intent.putExtra("sMeetingID", mRoomBean.sMeetingId)
        intent.putExtra("isLandScape", true)
        intent.putExtra("type", "homeenter")
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // The launch info is JSON {"id": meetingId, "flag": "free"}. It is sent as an extra and
        // also saved under "meetInfo" in SPUtils.
        val map = HashMap<String, String>()
        map.put("id", mRoomBean.sMeetingId)
        map.put("flag", "free")
        val info = Gson().toJson(map)
        intent.putExtra("info", info)
        SPUtils.put("meetInfo", info)
        startActivity(intent)
    }

    /**
     * True when the current userId from SPUtils appears in the room's authority id list. Otherwise
     * the result depends on the stored tAuthId string.
     */
    private fun hasPermission(mRoomBean: RoomEntity): Boolean {
        val tAuthId = SPUtils.get("tAuthId", "") as String
        //第一步先检查用户权限,如果在会议权限列表中则直接进入会议
        if (mRoomBean.gettAuthorityId() != null) {
            if ((mRoomBean.gettAuthorityId() as List<String>).contains(SPUtils.get("userId", ""))) {
                return true
            }
        }
        // tAuthId is one stored String, so contains is a substring test on it. A room with
        // nMeetStyle 1 needs "28"; any other style needs "29".
        if (!TextUtils.isEmpty(tAuthId)) {
            when {
                mRoomBean.nMeetStyle == 1
                    && tAuthId.contains("28")
                -> return true
                mRoomBean.nMeetStyle != 1
                    && tAuthId.contains("29")
                -> return true
            }
        }
        return false
    }

}
