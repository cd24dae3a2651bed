/*
 * Shows a seat preview of on-stage guests over a background image, and closes on a tap anywhere on
 * the content. On creation it registers with EventBus and asks the native layer for guest settings
 * using the meeting id, and the answers come back as MessageEvents on the main thread. One reply
 * fills a horizontal list and loads the background. The other reply clears the list, sends a
 * follow-up request and may add a single guest built from an AuthFourmBean. The register call here
 * must stay paired with the unregister call in onDestroy.
 */
package com.velvara.meeting.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.GlideUtils
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.GuestPreviewAdapter
import com.velvara.meeting.bean.AuthFourmBean
import com.velvara.meeting.bean.GuestInfoBean
import com.velvara.meeting.bean.GuestSettingBean
import com.velvara.meeting.view.ZoomLayout
import com.velvara.meeting3d.nativecaller.NativeCaller
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuestSeatPreViewAvtivity : Activity() {
    var datalist = mutableListOf<GuestInfoBean>()
    lateinit var mettingId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guest_seat_preview)

        ImmersionBar.with(this).navigationBarColorInt(Color.WHITE).statusBarColorInt(resources.getColor(R.color.color_black))
            .navigationBarDarkIcon(true, 0.2f).keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init()

        findViewById<ZoomLayout>(R.id.content).setOnClickListener {
            finish()
        }
        // If the extra is missing, toString turns it into the text "null" instead of throwing.
        mettingId = intent.getStringExtra("mettingId").toString()
        // Registering before the request is sent means this subscriber is already listening when
        // the reply is posted.
        EventBus.getDefault().register(this)
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2219.CODE, mettingId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent?) {
        when (event!!.code) {
            CmdType.CMD_R_4233.CODE -> {
                val guestSettingBean = Gson().fromJson(event.data.toString(), GuestSettingBean::class.java)
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                findViewById<RecyclerView>(R.id.imageRecycle).layoutManager = linearLayoutManager
                // Guests are appended, not replaced. A guest with the stage flag true and seat 3
                // is kept, while one with seat 0 or a false flag is dropped. A second 4233 reply
                // adds its guests again.
                datalist.addAll(guestSettingBean.gettGuest().filter { it.isbIsOnStage() && it.getnSit() != 0 })
                findViewById<RecyclerView>(R.id.imageRecycle).adapter = GuestPreviewAdapter(this, datalist)
                GlideUtils.loadImage(this, guestSettingBean.getsGuestImg(), R.mipmap.guest_default_bg, findViewById(R.id.bgImage))
            }
            CmdType.CMD_R_4223.CODE -> {
                // After this clear, the list holds at most the one guest added below, until
                // another 4233 reply appends more.
                datalist.clear()
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
                if (event.data.toString().isNotEmpty()){
                    val authFourmBean = Gson().fromJson(event.data.toString(), AuthFourmBean::class.java)
                    val guestInfoBean= GuestInfoBean()
                   guestInfoBean.setsExpertImg(authFourmBean.getsExpertImg())
                    guestInfoBean.setsHeadImg(authFourmBean.getsHeadImg())
                    datalist.add(guestInfoBean)
                }
                findViewById<RecyclerView>(R.id.imageRecycle).adapter?.notifyDataSetChanged()

            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this call, EventBus would keep the finished activity registered as a subscriber.
        EventBus.getDefault().unregister(this)
    }

}
