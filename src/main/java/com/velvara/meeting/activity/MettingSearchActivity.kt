/*
 * Searches the contact list by name and records which contacts the user toggled. The full list
 * comes from the JSON in SettingDataUtils.contactInfoList. Each keystroke refills the displayed
 * list with the contacts whose sName contains the query. Taps flip a contact's isCheck and toggle
 * its sUserID in changeId. On close, a non-empty changeId is returned to the caller as a JSON
 * string under the "changeId" extra.
 */
package com.velvara.meeting.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvara.common.newbase.BaseActivity
import com.velvara.meeting.R
import com.velvara.meeting.adapter.SettingAdminAdapter
import com.velvara.meeting.utils.SettingDataUtils
import com.velvara.sqlite.entity.ContactInfoEntity

/**
 * title: 搜索
 */
class MettingSearchActivity: BaseActivity() {

    lateinit var dataListStr : String

    /**
     * This is the same list instance the adapter holds, so filterData mutates it in place instead
     * of replacing it.
     */
    var dataList : MutableList<ContactInfoEntity> = arrayListOf()

    /**
     * Every parsed contact. filterData picks matches from here.
     */
    var allDataList: MutableList<ContactInfoEntity> = arrayListOf()

    lateinit var selectAdapter : SettingAdminAdapter

    /**
     * Holds the user ids whose check state was flipped an odd number of times. For example,
     * tapping A, then B, then A leaves ["B"].
     */
    var changeId : MutableList<String> = arrayListOf()


    override fun getLayoutResId(): Int {
        return R.layout.activity_metting_serch
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun initView() {
        dataListStr = SettingDataUtils.contactInfoList
        val gson = Gson()
        val typeToken = object : TypeToken<List<ContactInfoEntity>>() {}.type
        val data = gson.fromJson<MutableList<ContactInfoEntity>>(dataListStr, typeToken)


        allDataList = data

        val selectlayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.contactRecycle).layoutManager = selectlayoutManager
        // The adapter starts on the empty dataList, so nothing is listed until a query is typed.
        selectAdapter =
            SettingAdminAdapter(dataList)
        findViewById<RecyclerView>(R.id.contactRecycle).adapter = selectAdapter
        selectAdapter.setOnItemClickListener { _, _, position ->
            val mRoomContactInfoBean = selectAdapter.getItem(position)!!
            // The entity object is shared with allDataList, so its check state survives later
            // refiltering.
            mRoomContactInfoBean.isCheck = !mRoomContactInfoBean.isCheck
            selectAdapter.notifyDataSetChanged()

            if (changeId.contains(mRoomContactInfoBean.sUserID)) {
                changeId.remove(mRoomContactInfoBean.sUserID)
            } else {
                changeId.add(mRoomContactInfoBean.sUserID)
            }

            initSubmitStatus()
        }
    }

    override fun initListener() {
        // 关闭
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // With no changes the page closes without setting a result.
            if (changeId.size == 0) {
                finish()
            } else {
                val intent = Intent()
                // Sends the toggled ids as a JSON array of strings.
                intent.putExtra("changeId", Gson().toJson(changeId))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // 搜索
        findViewById<EditText>(R.id.ed_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's full current text and refilters on every change.
                filterData(findViewById<EditText>(R.id.ed_search).text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initData() {

    }

    /**
     * The match is a case-sensitive substring test on sName, so "Li" matches "Lisa" but not
     * "lily". An empty query leaves the list empty.
     */
    private fun filterData(searchQuery: String) {
        dataList.clear()
        if (searchQuery.isNotEmpty()) {

            for (data in allDataList) {
                if (data.sName.contains(searchQuery)) {
                    dataList.add(data)
                }
            }
        }
        selectAdapter.notifyDataSetChanged()
    }


    /**
     * Labels the close button OK while there are pending changes and cancel when there are none.
     */
    private fun initSubmitStatus() {
        if (changeId.size == 0) {
            findViewById<TextView>(R.id.tv_cancel).setText(R.string.pop_cancel)
        } else {
            findViewById<TextView>(R.id.tv_cancel).setText(R.string.common_ok)
        }
    }
}
