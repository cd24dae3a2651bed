/*
 * Runs a phone-number login screen. It checks the typed number and password, sends an MD5-signed
 * login request through NativeCaller, and reacts to result events that arrive in receiveEvent.
 * Recently used accounts are kept as JSON in SPUtils under "phoneAccountList". They are loaded in
 * initData, shown in a drop-down RecyclerView, and rewritten when an account is deleted or a login
 * succeeds. accountList is the shared state; each adapter gets its own copy of it, so initAdapter
 * is called again after each change to rebuild that copy.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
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
import com.velvara.soho_meeting.adapter.AccountAdapter
import com.velvara.soho_meeting.bean.LoginBean
import com.velvara.soho_meeting.constants.LoginResultType
import com.velvara.sqlite.DaoApplication
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.AccountEntity
import com.velvara.umeng.ShareUtils.UMengClient
import com.tencent.bugly.crashreport.CrashReport

class PhoneLoginActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_login_phone

    /**
     * Opts in to event-bus delivery, which receiveEvent depends on for every login result below.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    /**
     * Tracks whether the account drop-down is open; only updateAccountRecycleStatus changes it,
     * and the toggle icon flips it.
     */
    private var isShowAccountRecycle: Boolean = false
    /**
     * Most recent account first, because a successful login inserts at index 0; initData replaces
     * it with the stored list.
     */
    private var accountList: MutableList<AccountEntity> = ArrayList()

    override fun initView() {
        setTitle(getString(R.string.phone_login))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener{ finish() }
        findViewById<TextView>(R.id.forgetPass).setOnClickListener {
            startActivity(Intent(this@PhoneLoginActivity, UpdatePassActivity::class.java))
        }
        findViewById<TextView>(R.id.btnLogin).setOnClickListener {
            // The phone number has every leading and trailing char up to ' ' stripped; the
            // password is sent exactly as typed, spaces included.
            login(
                findViewById<EditText>(R.id.phone).text.toString().trim { it <= ' ' },
                findViewById<EditText>(R.id.password).text.toString()
            )
        }
        findViewById<ImageView>(R.id.showAccountRecycle).setOnClickListener {
            updateAccountRecycleStatus(!isShowAccountRecycle)
        }
        // Gaining focus in the phone field closes the drop-down, so it never covers the field
        // being edited.
        findViewById<EditText>(R.id.phone).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateAccountRecycleStatus(false)
            }
        }
        findViewById<RelativeLayout>(R.id.phoneLoginView).setOnClickListener{
            updateAccountRecycleStatus(false)
        }
        findViewById<EditText>(R.id.phone).setOnClickListener{
            updateAccountRecycleStatus(false)
        }
        // Returning false leaves the IME action to its default handling after the drop-down is
        // closed.
        findViewById<EditText>(R.id.phone).setOnEditorActionListener { _, _, _ ->
            updateAccountRecycleStatus(false)
            false
        }
        findViewById<CheckBox>(R.id.cb_eye).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<EditText>(R.id.password).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                findViewById<EditText>(R.id.password).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the caret, so it is put back at the end
            // of the password text.
            findViewById<EditText>(R.id.password).setSelection(findViewById<EditText>(R.id.password).text.length)
        }
        findViewById<TextView>(R.id.register).setOnClickListener {
            startActivity(Intent(this@PhoneLoginActivity, RegisterActivity::class.java))
        }
    }

    override fun initData() {
        // An empty default means nothing is parsed when no list was saved, and accountList stays
        // empty.
        val phoneAccountList = SPUtils.get("phoneAccountList", "") as String
        if (!TextUtils.isEmpty(phoneAccountList)) {
            val gson = Gson()
            accountList = gson.fromJson((SPUtils.get("phoneAccountList", "") as String), AccountListTypeToken().type)
        }
        // Pre-fills the fields from the first entry, the last successful login; the password is
        // shown only if that entry had "remember" checked.
        if (accountList.size > 0) {
            findViewById<EditText>(R.id.phone).setText(accountList[0].phoneNumber)
            findViewById<CheckBox>(R.id.rememberPass).isChecked = accountList[0].isRememberCheck
            if (accountList[0].isRememberCheck) {
                findViewById<EditText>(R.id.password).setText(accountList[0].password)
            } else {
                findViewById<EditText>(R.id.password).setText("")
            }
        }
        findViewById<RecyclerView>(R.id.accountRecycle).layoutManager = LinearLayoutManager(this)
        initAdapter()
    }

    private fun initAdapter() {
        // The adapter gets a snapshot, so later edits to accountList do not show until initAdapter
        // runs again.
        val adapterList: MutableList<AccountEntity> = ArrayList()
        adapterList.addAll(accountList)
        // With no saved accounts, this also hides the drop-down toggle icon (see
        // updateAccountRecycleStatus).
        if (accountList.size == 0) {
            updateAccountRecycleStatus(false)
        }
        val adapter = AccountAdapter(adapterList)
        findViewById<RecyclerView>(R.id.accountRecycle).adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            when {
                view.id == R.id.loginDelAccount -> {
                    assert(accountList != null)
                    this.removeAccount(adapterList[position])
                    adapter.notifyDataSetChanged()
                    // If the deleted account is the one currently typed in, both fields are
                    // cleared so its credentials are not left on screen.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.phone).text) && findViewById<EditText>(R.id.phone).text.toString() == adapterList[position].phoneNumber) {
                        findViewById<EditText>(R.id.phone).setText("")
                        findViewById<EditText>(R.id.password).setText("")
                    }
                }
                view.id == R.id.loginAccountTextView -> {
                    // Picking an account fills the number with the caret at its end, and fills the
                    // password only when that account remembered it.
                    findViewById<EditText>(R.id.phone).setText(accountList[position].phoneNumber)
                    if(!TextUtils.isEmpty(adapterList[position].phoneNumber)){
                        findViewById<EditText>(R.id.phone).setSelection(adapterList[position].phoneNumber.length)
                    }
                    findViewById<CheckBox>(R.id.rememberPass).isChecked = accountList[position].isRememberCheck
                    if (accountList[position].isRememberCheck) {
                        findViewById<EditText>(R.id.password).setText(adapterList[position].password)
                    } else {
                        findViewById<EditText>(R.id.password).setText("")
                    }
                    updateAccountRecycleStatus(false)
                    // Rebuilds the adapter from the current accountList after a pick.
                    initAdapter()
                }
            }
        }
    }

    private fun removeAccount(accountEntity: AccountEntity) {
        // If several entries share the number, the loop keeps the last index, so only that one is
        // removed.
        var checkIndex = -1
        for (i in accountList.indices) {
            if (accountEntity.phoneNumber == accountList[i].phoneNumber) {
                checkIndex = i
            }
        }
        if (checkIndex != -1 && accountList.size > checkIndex) {
            accountList.removeAt(checkIndex)
        }
        // Persists the list even when nothing matched, then rebuilds the adapter from the new
        // list.
        SPUtils.put("phoneAccountList", Gson().toJson(accountList))
        initAdapter()
    }

    private fun login(username: String, password: String) {
        // The number is checked before the password, so only one hint toast is shown per tap.
        if (TextUtils.isEmpty(username)) {
            showToastMessage(R.string.login_username_hint)
            return
        } else if (TextUtils.isEmpty(password)) {
            showToastMessage(R.string.login_password_hint)
            return
        }
        val message = getString(R.string.dialog_login_ing)
        // The progress dialog stays up until a result event dismisses it.
        this.showDialog(message)
        CrashReport.setUserId(this, username)
        // The password is MD5-signed by SignUtils before it goes into the JSON request.
        val loginBean = LoginBean("1", SignUtils.sign(password, SignUtils.SignType.MD5), username)
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1001.CODE, Gson().toJson(loginBean))
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_4001.CODE) {
            // The event data must be an integer string; otherwise parseInt throws
            // NumberFormatException.
            val result = Integer.parseInt(event.data.toString())
            // On success the dialog stays open; it is dismissed only when CMD_R_3997 arrives.
            if (result != LoginResultType.LOGIN_SUCCESS.TYPE) {
                dismissDialog()
            }
            if (result == LoginResultType.LOGIN_SUCCESS.TYPE) {
                Toast.makeText(this, R.string.toast_login_suc, Toast.LENGTH_SHORT).show()
                val userName = findViewById<EditText>(R.id.phone).text.toString().trim { it <= ' ' }
                // Drops any existing entry for this number so it can be re-added at the front
                // without a duplicate.
                var exitIndex = -1
                for (i in accountList.indices) {
                    if (userName == accountList[i].phoneNumber) {
                        exitIndex = i
                    }
                }
                if (exitIndex != -1) {
                    accountList.removeAt(exitIndex)
                }
                val accountEntity = AccountEntity()
                accountEntity.phoneNumber = userName
                // The password is stored only when "remember" is checked; otherwise the entry
                // keeps just the number.
                if (findViewById<CheckBox>(R.id.rememberPass).isChecked) {
                    accountEntity.password = findViewById<EditText>(R.id.password).text.toString()
                }
                // Caps the list at ten. For example, with ten entries and a new number, the last
                // is dropped and the new one goes in front, leaving ten. If the number was already
                // listed, it was removed above, so nine remain and nothing is trimmed.
                if (accountList.size >= 10) {
                    accountList.removeAt(accountList.size - 1)
                }
                accountEntity.isRememberCheck = findViewById<CheckBox>(R.id.rememberPass).isChecked
                accountList.add(0, accountEntity)
                SPUtils.put("phoneAccountList", Gson().toJson(accountList))
                SPUtils.put("loginUserName", userName)
                if (findViewById<CheckBox>(R.id.rememberPass).isChecked) {
                    SPUtils.put("loginPassword", findViewById<EditText>(R.id.password).text.toString())
                }
                // Opens a database per user, named from the number, e.g. "CloudMeeting-DBu1" for
                // user u1.
                DaoApplication.getInstance().initDatabase(MyApplication.getApplication(),
                    "CloudMeeting-DB$userName")
                // The DAOs must be set up before updateGroupInfo reads group rows from
                // DataBaseTool.
                DataBaseTool.initEntityDao()
                SPUtils.put("loginTime", System.currentTimeMillis())
                updateGroupInfo()

            } else if (result == LoginResultType.LOGIN_PWD_ERR.TYPE) {
                showToastMessage(R.string.toast_login_pwd_err)

            } else if (result == LoginResultType.LOGIN_USER_NULL.TYPE) {
                showToastMessage(R.string.toast_login_user_null)

            } else if (result == LoginResultType.LOGIN_USER_STOP.TYPE) {
                showToastMessage(R.string.toast_login_user_stop)

            } else if (result == LoginResultType.LOGIN_USER_SERVICE_MATURITY.TYPE) {
                showToastMessage(R.string.toast_login_user_service_maturity)

            } else if (result == LoginResultType.LOGIN_USER_IS_MEETING.TYPE) {
                showToastMessage(R.string.toast_login_user_is_meeting)

            } else if (result == LoginResultType.LOGIN_USER_NO_MEETING.TYPE) {
                showToastMessage(R.string.toast_login_user_no_meeting)

            } else if (result == LoginResultType.LOGIN_SERVICE_STOP.TYPE) {
                showToastMessage(R.string.toast_login_user_service_stop)

            } else if (result == LoginResultType.LOGIN_SERVICE_expire.TYPE) {
                showToastMessage(R.string.toast_login_user_service_expire)

            } else {
                // Any result code not matched above falls back to a generic failure toast.
                showToastMessage(R.string.toast_login_failure)
            }
        } else if (event.code == CmdType.CMD_R_4118.CODE) {
            dismissDialog()
            // num values of 3 or more show the "maximum tries" message; smaller values are
            // formatted into the message, e.g. num = 1 gives the text with "1".
            val num = Integer.parseInt(event.data.toString())
            if (num >= 3) {
                showToastMessage(R.string.toast_login_pwd_err_max)
            } else {
                val msg = getString(R.string.toast_login_pwd_err_num, num.toString())
                showToastMessage(msg)
            }
        } else if (event.code == CmdType.CMD_R_3997.CODE) {
            UMengClient.init(this)
            UMengClient.setWeixin()
            dismissDialog()
            // Sets the first-init flag, then opens the home route with ARouter once the dialog is
            // gone.
            AppConstants.IS_FIRST_INIT = true
            ARouter.getInstance().build("/main/home").navigation()
        }
    }

    private fun updateGroupInfo() {
        // A null list skips the loop; otherwise one CMD_S_1067 request is sent for each group ID.
        val list = DataBaseTool.getUpdateGroupInfo()
        if (list != null) {
            LogUtils.v("待更新群组信息个数:" + list.size)
            for (mGroupInfoEntity in list) {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1067.CODE, mGroupInfoEntity.sGroupID)
            }
        }
    }

    /**
     * Keeps the drop-down visibility, the toggle icon and isShowAccountRecycle in step.
     */
    private fun updateAccountRecycleStatus(isShow: Boolean) {
        if (isShow) {
            findViewById<LinearLayout>(R.id.accountLl).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.showAccountRecycle).setImageResource(R.mipmap.icon_login_hide)
            isShowAccountRecycle = true
        } else {
            findViewById<LinearLayout>(R.id.accountLl).visibility = View.GONE
            // With no accounts left, the toggle icon is hidden; the show branch above does not
            // make it visible again.
            if (accountList.isEmpty()) {
                findViewById<ImageView>(R.id.showAccountRecycle).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.showAccountRecycle).setImageResource(R.mipmap.icon_login_show)
            isShowAccountRecycle = false
        }
    }
}
