/*
 * Lets the user move a meeting to a new place in the speaking order with plus and minus buttons.
 * initView reads "position", "maxLength" and the RoomEntity from the intent. initData writes the
 * position into both nowNumber and orderNumber, and the buttons from initListener then change only
 * orderNumber, one step at a time. After each step, initBtnStatus greys a button at a bound and
 * enables submit only when orderNumber differs from nowNumber. Submit sends both indexes with the
 * meeting id as CMD_S_2216 JSON and closes; initData reads the lateinit fields, so initView must
 * run first.
 */
package com.velvara.meeting.activity

import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.velvara.common.newbase.BaseActivity
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.entity.RoomEntity

/*
 *概要：调整讲话秩序
 */
class ManagerOrderActivity : BaseActivity() {

    lateinit var mRoomBean: RoomEntity
    lateinit var position:String
    lateinit var maxLength:String

    override fun getLayoutResId(): Int {
        return R.layout.activity_manager_order
    }

    override fun showRightBtn(): Boolean {
        return true;
    }

    override fun initView() {
        setTitle(getString(R.string.manager_order_title))
        // If the extra is absent, getStringExtra returns null, and toString turns it into the text
        // "null".
        position = intent.getStringExtra("position").toString()
        maxLength = intent.getStringExtra("maxLength").toString()
        mRoomBean = intent.getSerializableExtra("roomBean") as RoomEntity
        // This enabled state does not last, because every initBtnStatus call recomputes it from
        // the two numbers.
        initSubmitStatus(true)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.orderNumberAdd).setOnClickListener {
            // The shown number is parsed with toInt and raised by one, so "3" becomes "4"; text
            // that is not a number would throw NumberFormatException.
            findViewById<TextView>(R.id.orderNumber).text = (findViewById<TextView>(R.id.orderNumber).text.toString().toInt()+1).toString()
            initBtnStatus()
        }
        findViewById<ImageView>(R.id.orderNumberReduce).setOnClickListener {
            findViewById<TextView>(R.id.orderNumber).text = (findViewById<TextView>(R.id.orderNumber).text.toString().toInt()-1).toString()
            initBtnStatus()
            initBtnStatus()
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.nowNumber).text = position
        findViewById<TextView>(R.id.orderNumber).text = position
        findViewById<TextView>(R.id.mettingName).text = mRoomBean.sMeetName
        initBtnStatus()
    }

    override fun onRightBtnClick() {
        val params = HashMap<String,String>()
        params["sMeetingId"] = mRoomBean.sMeetingId
        // nowNumber still holds the starting position from initData, because the buttons never
        // change it.
        params["nCurIndex"] = findViewById<TextView>(R.id.nowNumber).text.toString()
        params["nPosIndex"] = findViewById<TextView>(R.id.orderNumber).text.toString()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2216.CODE, Gson().toJson(params))
        finish()
    }


    //根据秩序再次选择的位置实现状态
    private fun initBtnStatus(){
        // Each button is greyed at its own bound: with maxLength "2", "1" disables minus and "2"
        // disables plus, and with maxLength "1" both are disabled.
        val number = findViewById<TextView>(R.id.orderNumber).text.toString()
        findViewById<ImageView>(R.id.orderNumberAdd).isEnabled = number != maxLength
        findViewById<ImageView>(R.id.orderNumberAdd).setImageResource(if (number != maxLength) R.mipmap.icon_order_add else R.mipmap.icon_order_add_hui)
        findViewById<ImageView>(R.id.orderNumberReduce).isEnabled = number != "1"
        findViewById<ImageView>(R.id.orderNumberReduce).setImageResource(if (number != "1") R.mipmap.icon_order_reduce else R.mipmap.icon_order_reduce_hui)
        // With nowNumber "3", an orderNumber of "3" disables submit and "4" enables it.
        initSubmitStatus(findViewById<TextView>(R.id.orderNumber).text.toString()!=findViewById<TextView>(R.id.nowNumber).text.toString())
    }


}
