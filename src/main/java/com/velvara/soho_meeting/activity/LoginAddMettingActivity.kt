/*
 * Signs a user into a meeting service with a meeting id plus a username, and keeps recent meeting
 * ids, usernames and per-account saved passwords in key-value storage as JSON. initData loads the
 * three lists, prefills the most recent entries and builds two dropdown lists; tapping an entry
 * refills the fields and then the password through initPassword. The login button sends a signed
 * request through NativeCaller, and the answer arrives later as events in receiveEvent. On success
 * it reorders and saves the lists, opens a per-account database, and waits for one more event
 * before going to the home screen. The two dropdowns are kept mutually exclusive by the two status
 * methods.
 */
package com.velvara.soho_meeting.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.LogUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.utils.SignUtils
import com.velvara.constants.AppConstants
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.adapter.CompanyIdAdapter
import com.velvara.soho_meeting.bean.LoginBean
import com.velvara.soho_meeting.constants.LoginResultType
import com.velvara.sqlite.DaoApplication
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.AccountEntity
import com.velvara.umeng.ShareUtils.UMengClient
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.android.synthetic.main.activity_login.*

class LoginAddMettingActivity : BaseActivity() {
    // Usernames from past logins, newest first; a successful login keeps at most 10 and puts the
    // latest at index 0, which initData prefills.
    private var phoneList: MutableList<String> = ArrayList()
    // Meeting ids, with the same newest-first order and cap of 10 as phoneList.
    private var companyIdList: MutableList<String> = ArrayList()
    // Open state of the username dropdown, read by the toggle button to flip it.
    private var isShowAccountRecycle: Boolean = false
    private var isShowCompanyRecycle: Boolean = false
    // Saved phone and meeting-id pairs with the remember flag and, when remembered, the password;
    // after each successful login a pair appears once, because its old entry is removed before the
    // new one goes to index 0.
    private var accountList: MutableList<AccountEntity> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun initView() {
        title = getString(R.string.add_metting_title)
    }

    override fun initListener() {
        back.setOnClickListener { finish() }
        // The username sent is the meeting id followed by the trimmed username, e.g. meeting id
        // 100 and username abc give 100abc; the password is passed untrimmed.
        btn_login.setOnClickListener { login(mettingId.text.toString() + et_username.text.toString().trim { it <= ' ' }, et_password.text.toString()) }
        showAccountRecycle.setOnClickListener { updateAccountRecycleStatus(!isShowAccountRecycle) }
        showCompanyIdRecycle.setOnClickListener { updateCompanyRecycleStatus(!isShowCompanyRecycle) }
        et_username.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateAccountRecycleStatus(false)
            }
        }
        loginView.setOnClickListener {
            updateCompanyRecycleStatus(false)
            updateAccountRecycleStatus(false)
        }
        et_username.setOnClickListener {
            updateCompanyRecycleStatus(false)
            updateAccountRecycleStatus(false)
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default action
        // still runs after the dropdown closes.
        et_username.setOnEditorActionListener { v, actionId, event ->
            updateAccountRecycleStatus(false)
            false
        }
        cb_eye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Keeps the cursor at the end of the password after the display mode changes.
            et_password.setSelection(et_password.text.length)
        }
    }

    override fun initData() {
        // Each key holds a JSON array; an empty string means nothing saved yet, and the lists then
        // keep their empty defaults.
        val phoneListStr = SPUtils.get("phoneList", "") as String
        val companyIdListStr = SPUtils.get("companyIdList", "") as String

        val accountEntityStr = SPUtils.get("accountList", "") as String
        if (!TextUtils.isEmpty(accountEntityStr)) {
            val gson = Gson()
            accountList = gson.fromJson(accountEntityStr, object : TypeToken<MutableList<AccountEntity>>() {}.type)
        }
        if (!TextUtils.isEmpty(phoneListStr)) {
            val gson = Gson()
            phoneList = gson.fromJson(phoneListStr, object : TypeToken<MutableList<String>>() {}.type)
        }

        if (!TextUtils.isEmpty(companyIdListStr)) {
            val gson = Gson()
            companyIdList = gson.fromJson(companyIdListStr, object : TypeToken<MutableList<String>>() {}.type)
        }

        // Index 0 is the most recent login, so the fields start with the last used username and
        // meeting id.
        if (phoneList.size > 0) {
            et_username.setText(phoneList[0])
        }
        if (companyIdList.size > 0) {
            mettingId.setText(companyIdList[0])
        }
        accountRecycle.layoutManager = LinearLayoutManager(this)
        companyRecycle.layoutManager = LinearLayoutManager(this)
        // Adapters are built after the lists are loaded and the fields filled, and initPassword
        // runs last so it can match both field values against accountList.
        initAdapter()
        initCompanyAdapter()
        initPassword()
    }

    private fun initAdapter() {
        // adapterList is a copy of phoneList, so after removeAccount drops an entry from phoneList
        // the copy still holds it and the comparison below can read the deleted name at the same
        // position.
        val adapterList = ArrayList<String>()
        adapterList.addAll(phoneList)
        // With no saved usernames the dropdown is closed and its toggle icon hidden.
        if(phoneList.size == 0){
            updateAccountRecycleStatus(false)
        }
        val adapter = CompanyIdAdapter(adapterList)
        accountRecycle.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.loginDelAccount) {
                // removeAccount saves the shortened lists and installs a fresh adapter; the
                // username field is cleared only when it shows the deleted entry, then
                // initPassword refills or clears the password for what the fields now hold.
                removeAccount(adapterList[position])
                adapter.notifyDataSetChanged()
                if (!TextUtils.isEmpty(et_username.text)) {
                    if (et_username.text.toString() == adapterList[position]) {
                        et_username.setText("")
                    }
                }
                initPassword()
            } else if (view.id == R.id.loginAccountTextView) {
                et_username.setText(phoneList[position])
                if (!TextUtils.isEmpty(adapterList[position])) {
                    et_username.setSelection(adapterList[position].length)
                }
                updateAccountRecycleStatus(false)
                initAdapter()
                initPassword()
            }
        }
    }

    private fun initCompanyAdapter() {
        val companyIdAdapterList = ArrayList<String>()
        companyIdAdapterList.addAll(companyIdList)
        if(companyIdList.size == 0){
            updateCompanyRecycleStatus(false)
        }
        val adapter = CompanyIdAdapter(companyIdAdapterList)
        companyRecycle.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The meeting-id field is cleared first if it shows the id being deleted, then the
                // id and every account saved under it are removed and the password is refreshed
                // for what remains in the fields.
                R.id.loginDelAccount -> {
                    assert(phoneList != null)
                    if (!TextUtils.isEmpty(mettingId.text)) {
                        if (mettingId.text.toString() == companyIdAdapterList[position]) {
                            mettingId.setText("")
                        }
                    }
                    removeCompanyId(companyIdAdapterList[position])
                    initPassword()
                    adapter.notifyDataSetChanged()
                }
                R.id.loginAccountTextView -> {
                    mettingId.setText(companyIdAdapterList[position])
                    initCompanyAdapter()
                    updateCompanyRecycleStatus(false)
                    initPassword()
                }
            }
        }
    }

    // Removes the username and every account with that phone, walking accountList from the end so
    // a removal never shifts an unvisited item (size 3 checks indices 2, 1, 0); both lists are
    // saved again before the adapter is rebuilt.
    private fun removeAccount(phone: String) {
        phoneList.remove(phone)
        for (i in accountList.size downTo 1) {
            if (accountList[i - 1].phoneNumber == phone) {
                accountList.removeAt(i - 1)
            }
        }
        SPUtils.put("phoneList", Gson().toJson(phoneList))
        SPUtils.put("accountList", Gson().toJson(accountList))
        initAdapter()
    }

    // Same backward walk as removeAccount, keyed on meeting id; saves companyIdList and
    // accountList, then rebuilds the meeting-id adapter.
    private fun removeCompanyId(companyId: String) {
        companyIdList.remove(companyId)
        for (i in accountList.size downTo 1) {
            if (accountList[i - 1].mettingId == companyId) {
                accountList.removeAt(i - 1)
            }
        }
        SPUtils.put("companyIdList", Gson().toJson(companyIdList))
        SPUtils.put("accountList", Gson().toJson(accountList))
        initCompanyAdapter()
    }

    // Checks the fields in the order username, meeting id, password; the first empty one shows its
    // hint and nothing is sent. Otherwise a progress dialog opens, the crash reporter gets the
    // combined username, and a LoginBean carrying the MD5-signed password goes out as CMD_S_1001,
    // with the reply coming back through receiveEvent.
    private fun login(username: String, password: String) {
        if (et_username.text.toString().isEmpty()) {
            showToastMessage(R.string.login_username_hint)
        } else if (mettingId.text.toString().isEmpty()) {
            showToastMessage(getString(R.string.login_metting_id_hint))
        } else if (TextUtils.isEmpty(password)) {
            showToastMessage(R.string.login_password_hint)
        } else {
            showDialog(getString(R.string.dialog_login_ing))
            CrashReport.setUserId(this, username)
            val loginBean = LoginBean("1", SignUtils.sign(password, SignUtils.SignType.MD5), username)
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1001.CODE, Gson().toJson(loginBean))
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4001.CODE) {//登录结果
            // The event data must be an integer string; any result other than success closes the
            // dialog, while on success it stays open until CMD_R_3997 arrives.
            val type = (event.data.toString()).toInt()
            if (type != LoginResultType.LOGIN_SUCCESS.TYPE) {
                dismissDialog()
            }
            if (type == LoginResultType.LOGIN_SUCCESS.TYPE) {
                Toast.makeText(this, R.string.toast_login_suc, Toast.LENGTH_SHORT).show()
                val phone = et_username.text.toString().trim { it <= ' ' }
                val companyId = mettingId.text.toString().trim { it <= ' ' }

                // Moves the id to the front while keeping at most 10: an id already listed is
                // removed first (10 becomes 9, nothing trimmed), and a new id on a full list drops
                // the oldest; either way 10 entries remain after adding.
                if (companyIdList.contains(companyId)) {
                    companyIdList.remove(companyId)
                }
                if(companyIdList.size == 10){
                    companyIdList.removeLast()
                }
                companyIdList.add(0, companyId)

                if (phoneList.contains(phone)) {
                    phoneList.remove(phone)
                }
                if(phoneList.size == 10){
                    phoneList.removeLast()
                }
                phoneList.add(0, phone)

                // Finds the saved entry for this phone and meeting id, if any, so the fresh entry
                // replaces it at index 0; the password is kept only when remember is checked.
                var exitIndex = -1
                for ((index) in accountList.withIndex()) {
                    if (phone == accountList[index].phoneNumber && companyId == accountList[index].mettingId) {
                        exitIndex = index
                    }
                }
                if (exitIndex != -1) {
                    accountList.removeAt(exitIndex)
                }
                val accountEntity = AccountEntity()
                accountEntity.phoneNumber = phone
                accountEntity.mettingId = companyId
                if (cb_remember_pwd.isChecked) {
                    accountEntity.password = et_password.text.toString()
                }
                accountEntity.isRememberCheck = cb_remember_pwd.isChecked
                accountList.add(0, accountEntity)

                SPUtils.put("accountList", Gson().toJson(accountList))
                SPUtils.put("phoneList", Gson().toJson(phoneList))
                SPUtils.put("companyIdList", Gson().toJson(companyIdList))
                // Opens a database named from the meeting id and phone, e.g. id 100 and phone abc
                // give CloudMeeting-DB100abc, so each account gets its own store; the DAO setup
                // follows it, and both come before updateGroupInfo reads from it.
                DaoApplication.getInstance().initDatabase(MyApplication.getApplication(), "CloudMeeting-DB" + companyId+phone)
                DataBaseTool.initEntityDao()
                SPUtils.put("loginTime", System.currentTimeMillis())
                updateGroupInfo()
            } else if (type == LoginResultType.LOGIN_PWD_ERR.TYPE) {
                showToastMessage(R.string.toast_login_pwd_err)

            } else if (type == LoginResultType.LOGIN_USER_NULL.TYPE) {
                showToastMessage(R.string.toast_login_user_null)

            } else if (type == LoginResultType.LOGIN_USER_STOP.TYPE) {
                showToastMessage(R.string.toast_login_user_stop)

            } else if (type == LoginResultType.LOGIN_USER_SERVICE_MATURITY.TYPE) {
                showToastMessage(R.string.toast_login_user_service_maturity)

            } else if (type == LoginResultType.LOGIN_USER_IS_MEETING.TYPE) {
                showToastMessage(R.string.toast_login_user_is_meeting)

            } else if (type == LoginResultType.LOGIN_USER_NO_MEETING.TYPE) {
                showToastMessage(R.string.toast_login_user_no_meeting)

            } else if (type == LoginResultType.LOGIN_SERVICE_STOP.TYPE) {
                showToastMessage(R.string.toast_login_user_service_stop)

            } else if (type == LoginResultType.LOGIN_SERVICE_expire.TYPE) {
                showToastMessage(R.string.toast_login_user_service_expire)

            } else {
                showToastMessage(R.string.toast_login_failure)

            }
        } else if (event.code == CmdType.CMD_R_4118.CODE) {
            dismissDialog()
            // Data is the count of wrong password attempts: 3 or more shows the limit message, and
            // a smaller count is formatted into the message, e.g. 2 is inserted as "2".
            val num = event.data.toString().toInt()
            if (num >= 3) {
                showToastMessage(R.string.toast_login_pwd_err_max)
            } else {
                val errorNum = num.toString()
                showToastMessage(getString(R.string.toast_login_pwd_err_num, errorNum))
            }
        } else if (event.code == CmdType.CMD_R_3997.CODE) {
            // Last step after a successful login: sets up sharing, closes the dialog still open
            // from login, marks first init and opens the home route.
            UMengClient.init(this)
            UMengClient.setWeixin()
            dismissDialog()
            AppConstants.IS_FIRST_INIT = true
            ARouter.getInstance().build("/main/home").navigation()
        }
    }

    // Sends one CMD_S_1067 request per group id that the database lists for updating; a null list
    // sends nothing.
    private fun updateGroupInfo() {
        val updateList = DataBaseTool.getUpdateGroupInfo()
        if (updateList != null) {
            LogUtils.v("待更新群组信息个数:" + updateList.size)
            for (mGroupInfoEntity in updateList) {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1067.CODE, mGroupInfoEntity.sGroupID)
            }
        }
    }

    // Fills the password from accountList for the pair shown in the two fields, and the loop keeps
    // the last match. The password is restored only when that entry's remember flag is set; the
    // field is cleared when either field is empty, no entry matches, or remember is off.
    private fun initPassword() {
        var passIndex = -1
        if (mettingId.text.toString().isNotEmpty() && et_username.text.toString().isNotEmpty()) {
            for (i in accountList.indices) {
                if (mettingId.text.toString() == accountList[i].mettingId && (et_username.text.toString() == accountList[i].phoneNumber)) {
                    passIndex = i
                }
            }
            if (passIndex != -1) {
                cb_remember_pwd.isChecked = accountList[passIndex].isRememberCheck
                if (accountList[passIndex].isRememberCheck) {
                    et_password.setText(accountList[passIndex].password)
                } else {
                    et_password.setText("")
                }
            } else {
                et_password.setText("")
            }
        } else {
            et_password.setText("")
        }
    }

    // Opening one dropdown closes the other; this does not recurse back, because the closing
    // branch never calls the other method. Closing with no saved usernames also hides the toggle
    // icon.
    private fun updateAccountRecycleStatus(isShow: Boolean) {
        if (isShow) {
            accountLl.visibility = View.VISIBLE
            showAccountRecycle.setImageResource(R.mipmap.icon_login_hide)
            isShowAccountRecycle = true
            updateCompanyRecycleStatus(false)
        } else {
            accountLl.visibility = View.GONE
            if(phoneList.size == 0){
                showAccountRecycle.visibility = View.GONE
            }
            showAccountRecycle.setImageResource(R.mipmap.icon_login_show)
            isShowAccountRecycle = false
        }
    }

    // Mirror of updateAccountRecycleStatus for the meeting-id list, with its toggle icon hidden
    // when companyIdList is empty.
    private fun updateCompanyRecycleStatus(isShow: Boolean) {
        if (isShow) {
            companyLl.visibility = View.VISIBLE
            showCompanyIdRecycle.setImageResource(R.mipmap.icon_login_hide)
            isShowCompanyRecycle = true
            updateAccountRecycleStatus(false)
        } else {
            companyLl.visibility = View.GONE
            if(companyIdList.size == 0){
                showCompanyIdRecycle.visibility = View.GONE
            }
            showCompanyIdRecycle.setImageResource(R.mipmap.icon_login_show)
            isShowCompanyRecycle = false
        }
    }

}
