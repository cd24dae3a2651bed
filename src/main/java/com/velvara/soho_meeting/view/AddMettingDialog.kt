/*
 * A dialog that collects a phone number, a meeting id and a password, and remembers past logins in
 * SPUtils as JSON lists. It fills the fields from history and offers two dropdown lists of earlier
 * phone numbers and company ids. It fills in the password only for a remembered account that
 * matches both fields. On OK it checks the three fields and passes an AccountEntity to the
 * callback set through setOnOkClick. loginSuccess then saves the entry to history, newest first
 * and at most 10 per list, and opens a database named after the id and phone. The two lists and
 * the account list are shared state that every handler reads and rewrites.
 */
package com.velvara.soho_meeting.view

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvara.common.utils.SPUtils
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.adapter.CompanyIdAdapter
import com.velvara.sqlite.DaoApplication
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.AccountEntity

/**
 * 新增会议的dialog
 */
class AddMettingDialog(context: Context) : Dialog(context, R.style.dialog) {
    /**
     * Tracks whether accountLl is shown; only updateAccountRecycleStatus changes it, and the arrow
     * click reads it to toggle.
     */
    private var isShowAccountRecycle: Boolean = false
    private var isShowCompanyRecycle: Boolean = false
    /**
     * Must be set through setOnOkClick before the user taps OK, because the OK handler calls it
     * with !! and throws NullPointerException when it is null.
     */
    private var callback: ((AccountEntity) -> Unit)? = null
    /**
     * Newest-first history of phone numbers. Index 0 pre-fills the phone field, and loginSuccess
     * inserts at 0 and caps the list at 10.
     */
    private var phoneList: MutableList<String> = mutableListOf()
    private var companyIdList: MutableList<String> = mutableListOf()
    /**
     * Saved logins, each keyed by a phone number and meeting id pair; initPassword and the removal
     * methods look entries up by those two fields.
     */
    private var accountList: MutableList<AccountEntity> = mutableListOf()

    /**
     * initData must run first, because the adapters, initPassword and the arrow visibility all
     * read the lists it loads and the field text it pre-fills.
     */
    init {
        setContentView(R.layout.add_metting)
        initData()
        initAdapter()
        initCompanyAdapter()
        initPassword()
        initListener()
    }

    fun setOnOkClick(callback: (AccountEntity) -> Unit) {
        this.callback = callback
    }

    fun initData() {
        // An absent key yields the default, so the matching isEmpty check below skips parsing and
        // that list stays empty.
        val phoneListStr = SPUtils.get("phoneList", "") as String
        val companyIdListStr = SPUtils.get("companyIdList", "") as String
        val accountEntityStr = SPUtils.get("accountList", "") as String
        if (!TextUtils.isEmpty(accountEntityStr)) {
            var gson = Gson()
            // The TypeToken keeps the generic element type, so Gson builds AccountEntity objects
            // rather than untyped maps.
            accountList = gson.fromJson(accountEntityStr, object : TypeToken<MutableList<AccountEntity>>() {}.type)
        }
        if (!TextUtils.isEmpty(phoneListStr)) {
            var gson = Gson()
            phoneList = gson.fromJson(phoneListStr, object : TypeToken<MutableList<String>>() {}.type)

        }
        if (!TextUtils.isEmpty(companyIdListStr)) {
            var gson = Gson()
            companyIdList = gson.fromJson(companyIdListStr, object : TypeToken<MutableList<String>>() {}.type)
        }
        // Index 0 is the most recent entry, because loginSuccess always inserts at the front.
        if (phoneList.size > 0) {
            findViewById<EditText>(R.id.phone).setText(phoneList[0])
        }
        if (companyIdList.size > 0) {
            findViewById<EditText>(R.id.mettingId).setText(companyIdList[0])
        }
        findViewById<RecyclerView>(R.id.accountRecycle).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.companyRecycle).layoutManager = LinearLayoutManager(context)

    }

    fun initListener() {
        findViewById<ImageView>(R.id.showAccountRecycle).setOnClickListener {
            if (isShowAccountRecycle) {
                updateAccountRecycleStatus(false)
            } else {
                updateAccountRecycleStatus(true)
            }
        }
        findViewById<ImageView>(R.id.showCompanyIdRecycle).setOnClickListener {
            if (isShowCompanyRecycle) {
                updateCompanyRecycleStatus(false)
            } else {
                updateCompanyRecycleStatus(true)
            }
        }

        // Focusing the phone field closes only the account dropdown; the company dropdown stays as
        // it is.
        findViewById<EditText>(R.id.phone).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    updateAccountRecycleStatus(false)
                }
            }
        }
        // Checks run in order phone, meeting id, password; the first empty one shows its hint and
        // stops without calling the callback. The dialog does not dismiss itself here, and the
        // values are not trimmed, unlike in loginSuccess.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val phone = findViewById<EditText>(R.id.phone).text.toString()
            if (phone.isEmpty()) {
                showToastMessage(R.string.login_username_hint)
                return@setOnClickListener
            }
            val mettingId = findViewById<EditText>(R.id.mettingId).text.toString()
            if (mettingId.isEmpty()) {
                showToastMessage(R.string.login_metting_id_hint)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.pass).text.toString())) {
                showToastMessage(R.string.login_password_hint)
                return@setOnClickListener
            }
            callback!!(
                AccountEntity(
                    findViewById<EditText>(R.id.mettingId).text.toString(),
                    findViewById<EditText>(R.id.phone).text.toString(),
                    findViewById<EditText>(R.id.pass).text.toString(),
                    findViewById<CheckBox>(R.id.rememberPass).isChecked
                )
            )
        }
        // A tap on the phone field closes both dropdowns.
        findViewById<EditText>(R.id.phone).setOnClickListener {
            updateCompanyRecycleStatus(false)
            updateAccountRecycleStatus(false)
        }
        // Returning false leaves the editor action unconsumed, so its default handling still runs
        // after the dropdown closes.
        findViewById<EditText>(R.id.phone).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                updateAccountRecycleStatus(false)
                return false
            }
        })
        // When checked the password shows as plain text, and when unchecked it is masked again.
        findViewById<CheckBox>(R.id.cb_eye).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<EditText>(R.id.pass).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    findViewById<EditText>(R.id.pass).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor back to the end of the text after the display mode switches.
                findViewById<EditText>(R.id.pass).setSelection(findViewById<EditText>(R.id.pass).text.length)
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Scans every saved account for one that matches both the meeting id and the phone text; if
     * several match, the last index wins. Example: the fields hold "A1" and "138" and entry 2
     * matches with isRememberCheck true, so the password becomes entry 2's and the checkbox is
     * ticked. If nothing matches, or either field is empty, the password is cleared and the
     * checkbox keeps its current state.
     */
    private fun initPassword() {
        var passIndex: Int = -1
        if (findViewById<EditText>(R.id.mettingId).text.toString().length > 0
            && findViewById<EditText>(R.id.phone).text.toString().length > 0
        ) {
            for (i in accountList.indices) {
                if (findViewById<EditText>(R.id.mettingId).text.toString() == accountList.get(i).mettingId && findViewById<EditText>(
                        R.id.phone
                    ).text.toString() == accountList.get(i).phoneNumber
                ) {
                    passIndex = i
                }
            }

            if (passIndex != -1) {
                findViewById<CheckBox>(R.id.rememberPass).isChecked = accountList.get(passIndex).isRememberCheck
                if (accountList.get(passIndex).isRememberCheck) {
                    findViewById<EditText>(R.id.pass).setText(accountList.get(passIndex).password)
                } else {
                    findViewById<EditText>(R.id.pass).setText("")
                }
            } else {
                findViewById<EditText>(R.id.pass).setText("")
            }
        } else {
            findViewById<EditText>(R.id.pass).setText("")
        }
    }

    /**
     * 更新账号列表状态
     */
    private fun updateAccountRecycleStatus(isShow: Boolean) {
        // Showing one dropdown hides the other. The hide branch never calls back, so the two
        // methods cannot recurse into each other endlessly.
        if (isShow) {
            findViewById<LinearLayout>(R.id.accountLl).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.showAccountRecycle).setImageResource(R.mipmap.icon_login_hide)
            isShowAccountRecycle = true
            updateCompanyRecycleStatus(false)
        } else {
            findViewById<LinearLayout>(R.id.accountLl).visibility = View.GONE
            // With no phone history the arrow itself is hidden, and nothing in this dialog makes
            // it visible again.
            if (phoneList.size == 0) {
                findViewById<ImageView>(R.id.showAccountRecycle).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.showAccountRecycle).setImageResource(R.mipmap.icon_login_show)
            isShowAccountRecycle = false
        }
    }

    /**
     * 更新公司信息状态
     */
    private fun updateCompanyRecycleStatus(isShow: Boolean) {
        if (isShow) {
            findViewById<LinearLayout>(R.id.companyLl).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.showCompanyIdRecycle).setImageResource(R.mipmap.icon_login_hide)
            isShowCompanyRecycle = true
            updateAccountRecycleStatus(false)
        } else {
            findViewById<LinearLayout>(R.id.companyLl).visibility = View.GONE
            if (companyIdList.size == 0) {
                findViewById<ImageView>(R.id.showCompanyIdRecycle).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.showCompanyIdRecycle).setImageResource(R.mipmap.icon_login_show)
            isShowCompanyRecycle = false
        }
    }

    /**
     * The adapter gets a copy of phoneList, so removing from phoneList does not change this
     * adapter's data. Each removal or selection rebuilds a fresh adapter by calling this method
     * again.
     */
    private fun initAdapter() {
        var adapterList: MutableList<String> = mutableListOf()
        adapterList!!.addAll(phoneList!!)
        if (phoneList.size == 0) {
            updateAccountRecycleStatus(false)
        }
        val adapter = CompanyIdAdapter(adapterList)
        findViewById<RecyclerView>(R.id.accountRecycle).adapter = adapter
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.loginDelAccount) {
                    // removeAccount rebuilds and attaches a new adapter. adapterList[position]
                    // still holds the deleted number afterwards because it is a copy, which lets
                    // the check below compare the phone field against it.
                    removeAccount(adapterList[position])
                    adapter.notifyDataSetChanged()
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.phone).text)
                        .and(findViewById<EditText>(R.id.phone).text.toString() == adapterList[position])
                    ) {
                        findViewById<EditText>(R.id.phone).setText("")
                    }
                    // Runs after the phone field may have been cleared, so the password is matched
                    // against the updated field.
                    initPassword()
                } else if (view.id == R.id.loginAccountTextView) {
                    // Reads phoneList by position. This lines up with adapterList because the
                    // adapter is rebuilt from phoneList after every change.
                    findViewById<EditText>(R.id.phone).setText(phoneList[position])
                    if (!TextUtils.isEmpty(adapterList[position])) {
                        findViewById<EditText>(R.id.phone).setSelection(adapterList[position].length)
                    }
                    updateAccountRecycleStatus(false)
                    initAdapter()
                    initPassword()
                }
            }
        })
    }

    /**
     * Works like initAdapter, but for company ids: it keeps a copy list, rebuilds after changes,
     * and hides the arrow when the history is empty.
     */
    private fun initCompanyAdapter() {
        var companyIdAdapterList: MutableList<String> = mutableListOf()
        companyIdAdapterList.addAll(companyIdList)
        if (companyIdList.size == 0) {
            updateCompanyRecycleStatus(false)
        }
        val adapter = CompanyIdAdapter(companyIdAdapterList)
        findViewById<RecyclerView>(R.id.companyRecycle).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.loginDelAccount -> {
                    assert(phoneList != null)
                    // The meeting id field is cleared before removeCompanyId, while its entry is
                    // still in the copy list; initPassword then re-matches against the emptied
                    // field.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.mettingId).text)
                            .and(findViewById<EditText>(R.id.mettingId).text.toString() == companyIdAdapterList[position])
                    ) {
                        findViewById<EditText>(R.id.mettingId).setText("")
                    }
                    removeCompanyId(companyIdAdapterList[position])
                    initPassword()
                    adapter.notifyDataSetChanged()
                }
                R.id.loginAccountTextView -> {
                    findViewById<EditText>(R.id.mettingId).setText(companyIdAdapterList[position])
                    initCompanyAdapter()
                    updateCompanyRecycleStatus(false)
                    initPassword()
                }
            }
        }
    }

    /**
     * Also deletes every saved account with this phone number, then saves both lists and rebuilds
     * the dropdown.
     */
    private fun removeAccount(phone: String) {
        phoneList.remove(phone)
        // Iterates backwards so removeAt never shifts an index still to be visited. Example: with
        // size 3, i runs 3, 2, 1 and checks indices 2, 1, 0.
        for (i in accountList!!.size downTo 1) {
            if (accountList!![i - 1].phoneNumber == phone) {
                accountList!!.removeAt(i - 1)
            }
        }
        SPUtils.put("phoneList", Gson().toJson(phoneList))
        SPUtils.put("accountList", Gson().toJson(accountList))
        initAdapter()
    }

    /**
     * Same as removeAccount, but keyed by meeting id, so removing a company id drops every saved
     * account under it.
     */
    private fun removeCompanyId(companyId: String) {
        companyIdList.remove(companyId)
        for (i in accountList!!.size downTo 1) {
            if (accountList!!.get(i - 1).mettingId == companyId) {
                accountList!!.removeAt(i - 1)
            }
        }
        SPUtils.put("companyIdList", Gson().toJson(companyIdList))
        SPUtils.put("accountList", Gson().toJson(accountList))
        initCompanyAdapter()
    }

    fun showToastMessage(message: Int) {
        // A short toast, centred on screen instead of at its default bottom position.
        val toast: Toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Reads the trimmed fields and moves each value to the front of its history. Example: with 10
     * ids and a new one, the last is dropped and the new id is inserted at 0, so the size stays
     * 10. If the id was already present, removing it leaves 9, so nothing is dropped.
     */
    fun loginSuccess() {
        val phone = findViewById<EditText>(R.id.phone).text.toString().trim()
        val companyId = findViewById<EditText>(R.id.mettingId).text.toString().trim()

        //如果存在相同的的ID，就先删除
        if (companyIdList.contains(companyId)) {
            companyIdList.remove(companyId)
        }
        //如果存在历史公司记录,值保存10个
        if (companyIdList.size == 10) {
            companyIdList.removeLast()
        }
        companyIdList.add(0, companyId)

        //如果存在相同的的手机号，就先删除
        if (phoneList.contains(phone)) {
            phoneList.remove(phone)
        }
        if (phoneList.size == 10) {
            phoneList.removeLast()
        }
        phoneList.add(0, phone)

        //如果存在将之前保存的账号密码删除
        var exitIndex: Int = -1
        // The last matching index wins and only that one is removed. Because every call removes
        // the old pair before adding the new one, each pair normally occurs at most once.
        for (i in accountList?.indices!!) {
            if (phone == accountList?.get(i)!!.phoneNumber && companyId == accountList!!.get(i).mettingId) {
                exitIndex = i
            }
        }
        if (exitIndex != -1) {
            accountList.removeAt(exitIndex)
        }
        //保存新的登录账号密码信息
        val accountEntity = AccountEntity()
        accountEntity.phoneNumber = phone
        accountEntity.mettingId = companyId
        // The password is stored only when remember is ticked; otherwise it keeps whatever default
        // AccountEntity gives it.
        if (findViewById<CheckBox>(R.id.rememberPass).isChecked) {
            accountEntity.password = findViewById<EditText>(R.id.pass).text.toString()
        }
        accountEntity.isRememberCheck = findViewById<CheckBox>(R.id.rememberPass).isChecked
        // Added at the front, so it is the first entry in the saved account list.
        accountList.add(0, accountEntity)
        SPUtils.put("accountList", Gson().toJson(accountList))
        SPUtils.put("phoneList", Gson().toJson(phoneList))
        SPUtils.put("companyIdList", Gson().toJson(companyIdList))
        // The database name joins the meeting id and phone, so each pair gets its own database.
        // initEntityDao is called after initDatabase.
        DaoApplication.getInstance().initDatabase(MyApplication.getApplication(), "CloudMeeting-DB" + companyId + phone)
        DataBaseTool.initEntityDao()
        // Records the login moment in epoch milliseconds.
        SPUtils.put("loginTime", System.currentTimeMillis())
    }
}
