/*
 * Binds a list of RoomEntity rooms into room_item rows, filling in admin names, the current user's
 * company name, room name, an index label, headcount, a lock icon and an enter button whose text
 * depends on the user's access. Every button in a row reports clicks to one shared callback as
 * (viewId, position), so the host must register it through setOnItemChildClick before any click
 * arrives. The admin-setting button shows for the constructor's super-admin flag or when the
 * stored userId equals companyAdminId. Three buttons also scale up while pressed, without
 * consuming the touch.
 */
package com.velvara.meeting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.SPUtils
import com.velvara.meeting.R
import com.velvara.meeting.utils.AuthorNameUtils
import com.velvara.sqlite.entity.RoomEntity

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.HomeAdapterHolder> {
    /**
     * Read on every bind and never copied here, so rows reflect whatever the passed list holds.
     */
    private var roomEntityList: List<RoomEntity>
    var context: Context
    var companyAdminId: String
    var nIsSuperAdmin: Boolean


    constructor(companyAdminId: String,  nIsSuperAdmin: Boolean, context: Context, roomEntityList: List<RoomEntity>) {
        this.nIsSuperAdmin = nIsSuperAdmin
        this.companyAdminId = companyAdminId
        this.context = context
        this.roomEntityList = roomEntityList
    }

    /**
     * One handler serves all row buttons; the listeners dereference it with !!, so it must be set
     * before rows are clicked.
     */
    private var callback: ((Int, Int) -> Unit)? = null

    fun setOnItemChildClick(callback: (viewId: Int, position: Int) -> Unit) {
        this.callback = callback
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeAdapterHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.room_item, parent, false)
        return HomeAdapterHolder(view)
    }

    override fun getItemCount(): Int {
        return roomEntityList.size
    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: HomeAdapterHolder, position: Int) {
        val mRoomBean: RoomEntity = roomEntityList[position]
        holder.itemView.apply {
            // When listToString yields empty text, the row falls back to the room_person_admin
            // resource.
            if (!TextUtils.isEmpty(
                    AuthorNameUtils.listToString(
                        mRoomBean.gettAuthorityName()
                    )
                )
            ) {
                findViewById<TextView>(R.id.tv_person_admin).text =
                    AuthorNameUtils.listToString(
                        mRoomBean.gettAuthorityName()
                    )
            } else {
                findViewById<TextView>(R.id.tv_person_admin).setText(R.string.room_person_admin)
            }
            // The company name comes from the global user, not the room, so every row shows the
            // same value; user is asserted non-null. INVISIBLE keeps the layout's space, unlike
            // GONE.
            if (GlobalInstance.getInstance().user!!.getsCompanyName().isNullOrEmpty()) {
                //若为空
                findViewById<LinearLayout>(R.id.companyNameLayout).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.companyName).text =
                    GlobalInstance.getInstance().user!!.getsCompanyName()
                findViewById<LinearLayout>(R.id.companyNameLayout).visibility = View.VISIBLE
            }

            findViewById<TextView>(R.id.tv_room_name).text = mRoomBean.sMeetName
            // Uses the zero-based position, so the first row gets "0" formatted into room_en.
            findViewById<TextView>(R.id.tv_room_name_en).text =
                context.getString(R.string.room_en, position.toString())
            findViewById<TextView>(R.id.tv_person).text =
                mRoomBean.nCurPersonNum.toString() + context.getString(R.string.room_person)

            // Both branches set visibility because a recycled row keeps the state from its
            // previous item.
            if (nIsSuperAdmin || SPUtils.get("userId", "") == companyAdminId) {
                //超级管理员或公司管理员可见
                findViewById<Button>(R.id.btn_setting_admin).visibility = View.VISIBLE
            } else {
                findViewById<Button>(R.id.btn_setting_admin).visibility = View.GONE
            }

            findViewById<ImageView>(R.id.iv_lock).visibility =
                if (mRoomBean.nIsFree) View.GONE else View.VISIBLE

            // The order decides the text: permission or a free room gives enter_3d_text; otherwise
            // an empty meeting password gives enter_apply_3d_text and a set one gives
            // enter_apply_3d_text_pass. For example, a non-free room without permission and with
            // an empty password shows enter_apply_3d_text.
            if (hasPermission(mRoomBean)) {
                findViewById<Button>(R.id.btn_enter).text = context.getString(R.string.enter_3d_text)
            } else if (mRoomBean.nIsFree) findViewById<Button>(R.id.btn_enter).text =
                context.getString(R.string.enter_3d_text)
            else if (TextUtils.isEmpty(mRoomBean.getsMeetingPwd())) {
                findViewById<Button>(R.id.btn_enter).text =
                    context.getString(R.string.enter_apply_3d_text)
            } else findViewById<Button>(R.id.btn_enter).text =
                context.getString(R.string.enter_apply_3d_text_pass)
            // Listeners capture the position at bind time, and each rebind replaces them.
            findViewById<Button>(R.id.btn_enter).setOnClickListener {
                callback!!.invoke(R.id.btn_enter, position)

            }

            findViewById<Button>(R.id.userBtnEnter).setOnClickListener {
                callback!!.invoke(R.id.userBtnEnter, position)
            }

            findViewById<Button>(R.id.btn_setting_admin).setOnClickListener {
                callback!!.invoke(R.id.btn_setting_admin, position)
            }
            findViewById<Button>(R.id.btn_setting_permisson).setOnClickListener {
                callback!!.invoke(R.id.btn_setting_permisson, position)
            }
            // Returning false leaves the event unconsumed, so the click listener still fires after
            // the scale effect.
            findViewById<Button>(R.id.btn_enter).setOnTouchListener { v, event ->
                //缩放动画
                onTouch(event.action,v)
                false
            }
            findViewById<Button>(R.id.btn_setting_admin).setOnTouchListener { v, event ->
                //缩放动画
                onTouch(event.action,v)
                false
            }
            findViewById<Button>(R.id.btn_setting_permisson).setOnTouchListener { v, event ->
                //缩放动画
                onTouch(event.action,v)
                false
            }
        }
    }

    inner class HomeAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A userId match in the room's authority ids grants access at once. Otherwise the meeting
     * style decides: style 1 needs "28" in the stored tAuthId, and any other style needs "29". For
     * example, style 2 with tAuthId "27,29" returns true, and an empty tAuthId returns false.
     */
    private fun hasPermission(mRoomBean: RoomEntity): Boolean {
        val authId = SPUtils.get("tAuthId","") as String
        var bPermission = false

        // 判断userId是否存在
        if (mRoomBean.gettAuthorityId()!=null&&mRoomBean.gettAuthorityId()!!.contains(SPUtils.get("userId",""))){
            return true
        }
        //根据会议类型判断权限码
        if (!TextUtils.isEmpty(authId)){
            if (mRoomBean!!.nMeetStyle==1&&authId.contains("28")){
                bPermission = true
            }else if (mRoomBean.nMeetStyle!=1&&authId.contains("29")){
                bPermission = true
            }
        }
        return bPermission
    }

    /**
     * With zoomOut false the ratio is ignored and both axes return to 1.0.
     */
    private fun scaleView(zoomOut: Boolean, ratio: Float, vararg views: View) {
        for (view in views) {
            if (zoomOut) {
                view.scaleX = ratio
                view.scaleY = ratio
            } else {
                view.scaleX = 1.0f
                view.scaleY = 1.0f
            }
        }
    }


    /**
     * Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL change the scale; other actions leave it as it is.
     */
    private fun onTouch(action: Int,v:View) {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // 在按下状态下执行放大操作，设置缩放比例为 1.15f
                scaleView(true, 1.15f, v)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 在松开状态下恢复原始大小
                scaleView(false, 1.0f, v)
            }
        }
    }
}
