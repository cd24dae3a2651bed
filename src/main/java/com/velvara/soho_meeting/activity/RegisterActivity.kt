/*
 * Collects a registrant's name, company, phone, SMS code, birth month and day and gender, then
 * registers them through two chained network calls. Tapping the send-code button disables it,
 * starts a 60-second countdown held in mDisposable and requests an SMS. Tapping register first
 * checks every text field, then asks the SMS service to validate the code, and it only sends the
 * registration request when that check returns a code of 200. The gender picker is a toggled panel
 * whose open state and selection live in sexLayoutShow and sexMode, and sexMode is read when the
 * registration parameters are built. A successful registration closes the activity, and
 * destruction disposes the countdown.
 */
package com.velvara.soho_meeting.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velvara.common.bean.BaseResponse
import com.velvara.common.http.ApiService
import com.velvara.common.http.HttpClientFactory
import com.velvara.common.http.Type
import com.velvara.common.http.rxSchedulerHelper
import com.velvara.common.http.subscribers.ProgressSubscriber
import com.velvara.common.http.subscribers.SubscriberListener
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.InputFilterMinMax
import com.velvara.common.utils.RxJavaUtils
import com.velvara.soho_meeting.R

import io.reactivex.disposables.Disposable

import java.util.Objects

class RegisterActivity : BaseActivity() {

    /**
     * Holds the running countdown so onDestroy can stop it; each send-code tap replaces it, but
     * the button stays disabled until the countdown completes, so this path never starts a second
     * one while the first is running.
     */
    private var mDisposable: Disposable? = null
    /**
     * Tracks whether sexLayout is showing; every handler that changes that panel's visibility also
     * updates this flag, so the next tap on the sex field toggles the right way.
     */
    private var sexLayoutShow= false
    /**
     * Starts at 0, so a user who never opens the picker registers with that value.
     */
    private var sexMode = 0 // 0是male，1是female

    override fun getLayoutResId(): Int {
        return R.layout.activity_register
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    override fun initView() {
        setTitle(getString(R.string.register_title))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            this.finish()
        }
        // The month and day fields get InputFilterMinMax built with bounds "0" to "12" and "0" to
        // "31"; the submit check below tests that they are non-empty and not zero.
        findViewById<EditText>(R.id.month).filters = arrayOf<InputFilter>(InputFilterMinMax("0", "12"))
        findViewById<EditText>(R.id.day).filters = arrayOf<InputFilter>(InputFilterMinMax("0", "31"))
        findViewById<TextView>(R.id.register).setOnClickListener {
            // Fields are checked in the order name, company, phone, code, month, day; the first
            // empty one (or, for month and day, zero) shows the same toast and stops, so no request
            // is made, and gender is never
            // checked.
            if (findViewById<EditText>(R.id.name).text.toString().isEmpty()){
                showCenterTitleToast(getString(R.string.register_toast_content), getString(R.string.register_toast_title))
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.companyName).text.toString().isEmpty()){
                showCenterTitleToast(getString(R.string.register_toast_content), getString(R.string.register_toast_title))
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.phone).text.toString().isEmpty()){
                showCenterTitleToast(getString(R.string.register_toast_content), getString(R.string.register_toast_title))
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.code).text.toString().isEmpty()){
                showCenterTitleToast(getString(R.string.register_toast_content), getString(R.string.register_toast_title))
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.month).text.toString().isEmpty() || findViewById<EditText>(R.id.month).text.toString().toIntOrNull() == 0){
                showCenterTitleToast(getString(R.string.register_toast_content), getString(R.string.register_toast_title))
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.day).text.toString().isEmpty() || findViewById<EditText>(R.id.day).text.toString().toIntOrNull() == 0){
                showCenterTitleToast(getString(R.string.register_toast_content), getString(R.string.register_toast_title))
                return@setOnClickListener
            }
            //首先该验证码
            validateSms()

        }

        // Each tap flips the flag and the panel together, showing a hidden panel or hiding a shown
        // one.
        findViewById<TextView>(R.id.sex).setOnClickListener { it->
            if (sexLayoutShow){
                sexLayoutShow = false
                findViewById<LinearLayout>(R.id.sexLayout).visibility = View.GONE

            }else{
                sexLayoutShow = true
                findViewById<LinearLayout>(R.id.sexLayout).visibility = View.VISIBLE
            }
        }
        // Choosing a gender closes the panel, stores the choice, writes it into the sex field and
        // moves the check image to the chosen row; the other image becomes INVISIBLE, which keeps
        // its space in the layout.
        findViewById<LinearLayout>(R.id.maleLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.sexLayout).visibility = View.GONE
            sexLayoutShow = false
            sexMode = 0
            findViewById<TextView>(R.id.sex).text = getString(R.string.sex_male)
            findViewById<ImageView>(R.id.maleImage).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.femaleImage).visibility = View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.femaleLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.sexLayout).visibility = View.GONE
            sexLayoutShow = false
            sexMode = 1
            findViewById<TextView>(R.id.sex).text = getString(R.string.sex_female)
            findViewById<ImageView>(R.id.femaleImage).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.maleImage).visibility = View.INVISIBLE
        }

        // 获取验证码
        findViewById<TextView>(R.id.sendCode).setOnClickListener {
            // No SMS is requested and no countdown starts without a phone number, though the
            // number's format is not checked here.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.phone).text)) {
                showCenterToast(getString(R.string.please_input_phone))
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps cannot restart the countdown; the
            // completion callback in beginVerCodeCountdown re-enables it and restores the colour.
            findViewById<TextView>(R.id.sendCode).isEnabled = false
            findViewById<TextView>(R.id.sendCode).setTextColor(resources.getColor(R.color.color_333))
            beginVerCodeCountdown()
            sendSms()
        }

    }

    //发送验证码
    private fun sendSms(){
        // Sends the phone number with the fixed area code to the SMS client, and the listener body
        // passed to ProgressSubscriber is empty, so nothing here reads the response.
        val params: MutableMap<String, String> = HashMap()

        params["area_code"] = "86"
        params["mobile"] = findViewById<EditText>(R.id.phone).text.toString()

        val apiService: ApiService = HttpClientFactory.get(ApiService::class.java, Type.SMS)
        apiService.sendSms(params = params)
            .compose(rxSchedulerHelper())
            .subscribe(ProgressSubscriber(this@RegisterActivity, SubscriberListener<BaseResponse<Objects>> {
            },
                true))

    }

    // 校验手机验证码是否正确
    private fun validateSms(){
        // The code is validated against the same phone and area code it was sent for; a response
        // code of 200 continues to register(), and any other code shows the server's message and
        // leaves the form unchanged.
        val params: MutableMap<String, String> = HashMap()
        params["area_code"] = "86"
        params["mobile"] = findViewById<EditText>(R.id.phone).text.toString()
        params["validate_code"] = findViewById<EditText>(R.id.code).text.toString()

        val apiService: ApiService = HttpClientFactory.get(ApiService::class.java, Type.SMS)
        apiService.validateSms(params = params).compose(rxSchedulerHelper())
            .subscribe(ProgressSubscriber(this@RegisterActivity, SubscriberListener<BaseResponse<Objects>> {
                run {
                    if (it.code == 200){
                        register()
                    } else {
                        showCenterToast(it.message)
                    }
                }
            }, true))

    }

    // 注册
    private fun register(){
        // The map is typed Any because gender goes in as the Int sexMode, while every other value
        // is a string.
        val params: MutableMap<String, Any> = HashMap()
        params["area_code"] = "86"
        params["linkman_mobile"] = findViewById<EditText>(R.id.phone).text.toString()
        params["name"] = findViewById<EditText>(R.id.companyName).text.toString()
        params["linkman"] = findViewById<EditText>(R.id.name).text.toString()
        params["dealer_id"] = "c764b5e7e46a11ecbadc0242ac170002"
        params["validate_code"] = findViewById<EditText>(R.id.code).text.toString()
        // Month and day are joined as typed, without padding: month "3" and day "7" give "3-7".
        params["birth_date"] = "${findViewById<EditText>(R.id.month).text.toString()}-${findViewById<EditText>(R.id.day).text.toString()}"
        params["product_type_id"] = "2"
        params["gender"] = sexMode

        // Registration goes through the Type.BASE client, while the two SMS calls use Type.SMS.
        val apiService: ApiService = HttpClientFactory.get(ApiService::class.java, Type.BASE)
        apiService.register(params = params).compose(rxSchedulerHelper())
            .subscribe(ProgressSubscriber(this@RegisterActivity, SubscriberListener<BaseResponse<Objects>> {
                run {
                    // On 200 the success toast shows and the activity finishes; otherwise the
                    // server message appears and the form stays filled for another attempt.
                    if (it.code==200){
                        showCenterToast(getString(R.string.register_success))
                        this@RegisterActivity.finish()
                    } else{
                        showCenterToast(it.message)
                    }
                }
            }, true))


    }

    override fun initData() {

    }

    private fun beginVerCodeCountdown() {
        // The tick callback treats the emitted value as an elapsed count: a value of 5 gives 60 -
        // 5 = 55, so the label reads "55 s". The completion callback sets the retry text,
        // re-enables the button and switches the colour back.
        mDisposable = RxJavaUtils.setCodeCountDown(60, { o ->
            val leftTime = 60 - o.toString().toInt()
            findViewById<TextView>(R.id.sendCode).text = "$leftTime s"
        }) {
            findViewById<TextView>(R.id.sendCode).text = getString(R.string.send_retry)
            findViewById<TextView>(R.id.sendCode).isEnabled = true
            findViewById<TextView>(R.id.sendCode).setTextColor(resources.getColor(R.color.color_b32216))
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further ticks and the completion callback, which would otherwise keep
        // touching this activity's views after it is destroyed.
        mDisposable?.dispose()
    }


}
