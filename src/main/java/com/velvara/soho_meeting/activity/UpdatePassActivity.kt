/*
 * Drives a three-step password reset screen: the user enters a phone number, then an SMS code
 * split over six one-character boxes, then a new password. Pressing next calls the SMS service's
 * send method; on success the code panel replaces the phone panel, the step field becomes 2 and a
 * 60-second resend countdown starts. Text watchers move focus forward through the code boxes, the
 * key listener moves it back on delete, and once all six boxes hold text the code is posted for
 * validation, which reveals the password panel at step 3. The new password goes out through
 * NativeCaller as a CMD_S_995 event rather than over HTTP, and its result comes back through the
 * event bus in receiveEvent. The back arrow walks the step field down, and onDestroy disposes the
 * countdown subscription.
 */
package com.velvara.soho_meeting.activity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.velvara.common.bean.BaseResponse
import com.velvara.common.bean.MessageEvent
import com.velvara.common.http.ApiService
import com.velvara.common.http.HttpClientFactory
import com.velvara.common.http.rxSchedulerHelper
import com.velvara.common.http.Type
import com.velvara.common.http.subscribers.ProgressSubscriber
import com.velvara.common.http.subscribers.SubscriberListener
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.KeyboardUtils
import com.velvara.common.utils.RxJavaUtils
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.Objects

/**
 * The activity is its own focus listener for all six code boxes and its own key listener for boxes
 * two to six, so onFocusChange and onKey receive events from several views and tell them apart by
 * view id.
 */
class UpdatePassActivity : BaseActivity(), View.OnFocusChangeListener, View.OnKeyListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_update_pass
    }

    // Current step: 1 = phone input, 2 = SMS code input, 3 = new password input
    var index = 1

    /**
     * Returning false opts out of the base class's shared toolbar; the layout's own back arrow and
     * title view are wired up in initListener instead.
     */
    override fun isSupportCommonToolbar(): Boolean {
        return false;
    }

    /**
     * Must stay true: dismissDialog for the submit dialog is called only in receiveEvent, which
     * needs the event bus registration to receive the native layer's reply.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Holds the subscription returned by RxJavaUtils.setCodeCountDown so onDestroy can dispose it;
     * each call to beginVerCodeCountdown replaces the stored reference.
     */
    private var mDisposable: Disposable? = null

    override fun initView() {
        // Only checks that the phone field is non-empty; no format check happens here, and whether
        // the screen advances depends on the server's response code in sendSms.
        findViewById<Button>(R.id.nextBtn).setOnClickListener {
            var p = findViewById<EditText>(R.id.phone);
            if (p.text.toString().length == 0) {
                showToastMessage(getString(R.string.please_input_phone))
                return@setOnClickListener
            }

            sendSms()


        }
    }

    /**
     * The keyboard request is posted 100 ms later instead of being made directly; it always
     * targets the phone field and runs on every resume, whichever step is currently visible.
     */
    override fun onResume() {
        super.onResume()
        val c = Handler()
        c.postDelayed(Runnable {
            var phone = findViewById<EditText>(R.id.phone);
            KeyboardUtils.showSoftInputFromWindow(phone)
        }, 100);
    }

    override fun initListener() {
        // Submit only checks that the new password is non-empty, then builds a map of account (the
        // step-1 phone field) and pwd, which Gson turns into JSON such as
        // {"account":"5551234","pwd":"abc123"}; HashMap does not fix the key order.
        findViewById<Button>(R.id.submit).setOnClickListener(
            View.OnClickListener {
                var passEd = findViewById<EditText>(R.id.pass);
                if (passEd.text.toString().length == 0) {
                    showToastMessage(getString(R.string.pleasr_input_password))
                    return@OnClickListener
                }
                var phone = findViewById<EditText>(R.id.phone);
                var pass = findViewById<EditText>(R.id.pass);
                val map = hashMapOf(
                    "account" to phone.text.toString(),
                    "pwd" to pass.text.toString()
                )

                // The reply arrives asynchronously as CMD_R_3995 in receiveEvent, so the click
                // handler returns right after showing the dialog, and that dialog stays up until
                // the reply comes.
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_995.CODE, Gson().toJson(map))
                showDialog()


            }
        )

        // Back steps one panel backward instead of always leaving: step 1 closes the activity,
        // step 2 returns to the phone panel and step 3 to the code panel. Each branch sets the
        // visibility of all three panels, the title and the step field together so they stay in
        // agreement.
        findViewById<ImageView>(R.id.back).setOnClickListener {

            when (index) {
                1 -> finish()
                2 -> {
                    var first = findViewById<LinearLayout>(R.id.firstLayout)
                    first.visibility = View.VISIBLE
                    var sencond = findViewById<LinearLayout>(R.id.sencondLayout)
                    sencond.visibility = View.GONE
                    var third = findViewById<LinearLayout>(R.id.thirdLayout)
                    third.visibility = View.GONE
                    index = 1;
                    KeyboardUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.phone))
                    var title = findViewById<TextView>(R.id.titleTextView)
                    title.setText(getString(R.string.please_input_phone))
                }

                // The code boxes are not cleared on this path, so the digits from the earlier
                // validation remain in them.
                3 -> {
                    var sencond = findViewById<LinearLayout>(R.id.sencondLayout)
                    sencond.visibility = View.VISIBLE
                    var third = findViewById<LinearLayout>(R.id.thirdLayout)
                    third.visibility = View.GONE
                    var first = findViewById<LinearLayout>(R.id.firstLayout)
                    first.visibility = View.GONE
                    index = 2;
                    KeyboardUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.code1))

                    var title = findViewById<TextView>(R.id.titleTextView)
                    title.setText(getString(R.string.code_send_title))
                }
            }
        }

        // initTextWatcher also attaches the resend click on the countdown view and the delete-key
        // listeners, so it has to run before the user reaches the code panel.
        initTextWatcher()

        var eye = findViewById<CheckBox>(R.id.eye)
        // Checked shows the password as plain text, unchecked masks it; after the switch the
        // cursor is placed at the end of the text again so typing continues where it left off.
        eye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<EditText>(R.id.pass).setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
            } else {
                findViewById<EditText>(R.id.pass).setTransformationMethod(
                    PasswordTransformationMethod.getInstance()
                )
            }
            findViewById<EditText>(R.id.pass)
                .setSelection(findViewById<EditText>(R.id.pass).getText().length)
        }
        // All six boxes share one focus listener, which highlights the box that fired the event
        // and resets the other five.
        findViewById<EditText>(R.id.code1).setOnFocusChangeListener(this)
        findViewById<EditText>(R.id.code2).setOnFocusChangeListener(this)
        findViewById<EditText>(R.id.code3).setOnFocusChangeListener(this)
        findViewById<EditText>(R.id.code4).setOnFocusChangeListener(this)
        findViewById<EditText>(R.id.code5).setOnFocusChangeListener(this)
        findViewById<EditText>(R.id.code6).setOnFocusChangeListener(this)


    }

    // Validates the SMS code once all six digits are filled in
    private fun checkCodeStatus() {
        // Each box is tested only for non-empty text, not for being a digit. Every box's watcher
        // calls this method, but validateSms runs only on the change that leaves all six boxes
        // filled.
        if (findViewById<EditText>(R.id.code1).text.toString().length > 0
            && findViewById<EditText>(R.id.code2).text.toString().length > 0
            && findViewById<EditText>(R.id.code3).text.toString().length > 0
            && findViewById<EditText>(R.id.code4).text.toString().length > 0
            && findViewById<EditText>(R.id.code5).text.toString().length > 0
            && findViewById<EditText>(R.id.code6).text.toString().length > 0
        ) {
            validateSms()
        }

    }

    override fun initData() {

    }

    /**
     * Rewrites the background of all six boxes on every focus change: the box that fired the event
     * gets the highlighted bottom line and the other five the plain one. The hasFocus flag is not
     * read, so the firing view is highlighted whether it gained or lost focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.code1) {
            findViewById<EditText>(R.id.code1).setBackgroundResource(
                R.drawable.edit_check_bottom_line_bg
            )
        } else {
            findViewById<EditText>(R.id.code1).setBackgroundResource(R.drawable.bottom_line_bg)
        }
        if (v.id == R.id.code2) {
            findViewById<EditText>(R.id.code2).setBackgroundResource(
                R.drawable.edit_check_bottom_line_bg
            )
        } else {
            findViewById<EditText>(R.id.code2).setBackgroundResource(R.drawable.bottom_line_bg)
        }
        if (v.id == R.id.code3) {
            findViewById<EditText>(R.id.code3).setBackgroundResource(
                R.drawable.edit_check_bottom_line_bg
            )
        } else {
            findViewById<EditText>(R.id.code3).setBackgroundResource(R.drawable.bottom_line_bg)
        }
        if (v.id == R.id.code4) {
            findViewById<EditText>(R.id.code4).setBackgroundResource(
                R.drawable.edit_check_bottom_line_bg
            )
        } else {
            findViewById<EditText>(R.id.code4).setBackgroundResource(R.drawable.bottom_line_bg)
        }
        if (v.id == R.id.code5) {
            findViewById<EditText>(R.id.code5).setBackgroundResource(
                R.drawable.edit_check_bottom_line_bg
            )
        } else {
            findViewById<EditText>(R.id.code5).setBackgroundResource(R.drawable.bottom_line_bg)
        }
        if (v.id == R.id.code6) {
            findViewById<EditText>(R.id.code6).setBackgroundResource(
                R.drawable.edit_check_bottom_line_bg
            )
        } else {
            findViewById<EditText>(R.id.code6).setBackgroundResource(R.drawable.bottom_line_bg)
        }
    }

    /**
     * Time in milliseconds of the last handled delete key, compared in onKey against a 20 ms
     * window; 0 means no delete has been handled yet.
     */
    var lastTime: Long = 0

    /**
     * Only boxes two to six register this listener, so a delete in code1 never reaches it. A
     * delete in box N clears box N-1, enables and focuses it, and disables box N. Example: after
     * typing 1, 2, 3 focus sits in code4, and a delete there clears code3 and refocuses it. The
     * event's action is not checked, so key-down and key-up both reach this branch. Returning
     * false lets the EditText still handle the key itself.
     */
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Ignore repeated delete events arriving within 20 ms
            if (System.currentTimeMillis() - lastTime < 20) {
                return false
            }
            // Delete moves back to the previous code box and clears it
            when (v!!.getId()) {

                R.id.code2 -> {
                    findViewById<EditText>(R.id.code1).setText("")
                    findViewById<EditText>(R.id.code1).isEnabled = (true)
                    findViewById<EditText>(R.id.code1).isFocusable = (true)
                    findViewById<EditText>(R.id.code1).requestFocus()
                    findViewById<EditText>(R.id.code2).isEnabled = (false)
                }

                R.id.code3 -> {
                    findViewById<EditText>(R.id.code2).setText("")
                    findViewById<EditText>(R.id.code2).isEnabled = (true)

                    findViewById<EditText>(R.id.code2).isFocusable = (true)
                    findViewById<EditText>(R.id.code2).requestFocus()
                    findViewById<EditText>(R.id.code3).isEnabled = (false)
                }

                R.id.code4 -> {
                    findViewById<EditText>(R.id.code3).setText("")
                    findViewById<EditText>(R.id.code3).isEnabled = (true)

                    findViewById<EditText>(R.id.code3).isFocusable = (true)
                    findViewById<EditText>(R.id.code3).requestFocus()

                    findViewById<EditText>(R.id.code4).isEnabled = (false)
                }

                R.id.code5 -> {

                    findViewById<EditText>(R.id.code4).setText("")
                    findViewById<EditText>(R.id.code4).isEnabled = (true)

                    findViewById<EditText>(R.id.code4).isFocusable = (true)
                    findViewById<EditText>(R.id.code4).requestFocus()

                    findViewById<EditText>(R.id.code5).isEnabled = (false)


                }

                R.id.code6 -> {

                    findViewById<EditText>(R.id.code5).setText("")
                    findViewById<EditText>(R.id.code5).isEnabled = (true)

                    findViewById<EditText>(R.id.code5).isFocusable = (true)
                    findViewById<EditText>(R.id.code5).requestFocus()

                    findViewById<EditText>(R.id.code6).isEnabled = (false)

                }

            }


            // Only deletes that pass the time check update the timestamp, so the 20 ms window is
            // measured from the last handled delete.
            lastTime = System.currentTimeMillis()
        }


        return false
    }

    /**
     * Builds the forward half of code entry: typing into box N, for N from 1 to 5, enables and
     * focuses box N+1, runs checkCodeStatus, then disables box N, so normally only one box accepts
     * input at a time. The countdown view doubles as the resend button and calls sendSms again.
     */
    private fun initTextWatcher() {
        findViewById<TextView>(R.id.countDown).setOnClickListener {
            sendSms()
        }

        findViewById<EditText>(R.id.code2).setOnKeyListener(this)
        findViewById<EditText>(R.id.code3).setOnKeyListener(this)
        findViewById<EditText>(R.id.code4).setOnKeyListener(this)
        findViewById<EditText>(R.id.code5).setOnKeyListener(this)
        findViewById<EditText>(R.id.code6).setOnKeyListener(this)



        // Clearing a box to empty, as the back-delete and the reset after a failed check do, fails
        // the length test, so programmatic clears do not move focus forward. The check runs before
        // the box is disabled, while it still holds its character.
        findViewById<EditText>(R.id.code1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.code1).text.toString().length > 0) {
                    findViewById<EditText>(R.id.code2).isEnabled = (true)
                    findViewById<EditText>(R.id.code2).isFocusable = (true)
                    findViewById<EditText>(R.id.code2).requestFocus()
                    checkCodeStatus()

                    findViewById<EditText>(R.id.code1).isEnabled = (false)
                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<EditText>(R.id.code2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.code2).text.toString().length > 0) {
                    findViewById<EditText>(R.id.code3).isEnabled = (true)

                    findViewById<EditText>(R.id.code3).isFocusable = (true)
                    findViewById<EditText>(R.id.code3).requestFocus()
                    checkCodeStatus();
                    findViewById<EditText>(R.id.code2).isEnabled = (false)

                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<EditText>(R.id.code3).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.code3).text.toString().length > 0) {
                    findViewById<EditText>(R.id.code4).isEnabled = (true)

                    findViewById<EditText>(R.id.code4).isFocusable = (true)
                    findViewById<EditText>(R.id.code4).requestFocus()
                    checkCodeStatus()
                    findViewById<EditText>(R.id.code3).isEnabled = (false)
                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<EditText>(R.id.code4).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.code4).text.toString().length > 0) {
                    findViewById<EditText>(R.id.code5).isEnabled = (true)
                    findViewById<EditText>(R.id.code5).isFocusable = (true)
                    findViewById<EditText>(R.id.code5).requestFocus()
                    checkCodeStatus()
                    findViewById<EditText>(R.id.code4).isEnabled = (false)
                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<EditText>(R.id.code5).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.code5).text.toString().length > 0) {
                    findViewById<EditText>(R.id.code6).isEnabled = (true)
                    findViewById<EditText>(R.id.code6).isFocusable = (true)
                    findViewById<EditText>(R.id.code6).requestFocus()
                    checkCodeStatus()
                    findViewById<EditText>(R.id.code5).isEnabled = (false)
                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Box six has no next box and does not disable itself; it runs the check on every change,
        // and an emptied box falls through because checkCodeStatus requires all six boxes to hold
        // text.
        findViewById<EditText>(R.id.code6).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkCodeStatus()

            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Joins the six boxes in order into one code string (for example, boxes holding 4, 8, 1, 5, 9,
     * 2 give "481592") and posts it with area_code and mobile to the SMS service's validation
     * call. Response code 200 moves to step 3. Any other code, or a failure, clears all boxes and
     * restarts entry at code1.
     */
    private fun validateSms() {

        val code = findViewById<EditText>(R.id.code1).text.toString() +
                findViewById<EditText>(R.id.code2).text.toString() +
                findViewById<EditText>(R.id.code3).text.toString() +
                findViewById<EditText>(R.id.code4).text.toString() +
                findViewById<EditText>(R.id.code5).text.toString() +
                findViewById<EditText>(R.id.code6).text.toString()


        val map = HashMap<String, String>()
        // area_code is the same fixed string as in sendSms; mobile is read again from the step-1
        // field, so it matches the number the code was sent to only if that field was not changed
        // in between.
        map["area_code"] = "86"
        map["mobile"] = findViewById<EditText>(R.id.phone).text.toString()
        map["validate_code"] = code
        HttpClientFactory.get(ApiService::class.java, Type.SMS)
            .updateValidateSms(map as Map<String, String>)
            .compose(
                rxSchedulerHelper()
            )
            .subscribe(ProgressSubscriber(this, object : SubscriberListener<BaseResponse<Objects>> {
                override fun onSuccess(it: BaseResponse<Objects>) {
                    // Only the second and third panels are toggled here, because sendSms already
                    // hid the first one.
                    if (it.code == 200) {
                        index = 3
                        findViewById<LinearLayout>(R.id.sencondLayout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.thirdLayout).visibility = View.VISIBLE
                        var c = Handler()
                        c.postDelayed(Runnable {
                            var phone = findViewById<EditText>(R.id.pass);
                            KeyboardUtils.showSoftInputFromWindow(phone)
                        }, 100);

                        var title = findViewById<TextView>(R.id.titleTextView)
                        title.setText(getString(R.string.update_pass_title))

                    } else {
                        // Code6 is disabled here because its watcher never disables it; boxes one
                        // to five were disabled as they were filled, so after this only code1
                        // accepts input. Clearing code1 first does not move focus forward, because
                        // its watcher only advances on non-empty text.
                        findViewById<EditText>(R.id.code1).isEnabled = (true)
                        findViewById<EditText>(R.id.code1).isFocusable = (true)
                        findViewById<EditText>(R.id.code1).requestFocus()

                        findViewById<EditText>(R.id.code6).isEnabled = (false)
                        findViewById<EditText>(R.id.code1).setText("")
                        findViewById<EditText>(R.id.code2).setText("")
                        findViewById<EditText>(R.id.code3).setText("")
                        findViewById<EditText>(R.id.code4).setText("")
                        findViewById<EditText>(R.id.code5).setText("")
                        findViewById<EditText>(R.id.code6).setText("")
                        showCenterToast(it.message)

                        val c = Handler()
                        c.postDelayed(Runnable {
                            KeyboardUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.code1))
                        }, 100);

                    }

                }

                // Performs the same reset as a rejected code, but this listener shows no toast
                // because there is no server message to display.
                override fun onFailure(throwable: Throwable?) {
                    findViewById<EditText>(R.id.code1).isEnabled = (true)
                    findViewById<EditText>(R.id.code1).isFocusable = (true)
                    findViewById<EditText>(R.id.code1).requestFocus()

                    findViewById<EditText>(R.id.code6).isEnabled = (false)
                    findViewById<EditText>(R.id.code1).setText("")
                    findViewById<EditText>(R.id.code2).setText("")
                    findViewById<EditText>(R.id.code3).setText("")
                    findViewById<EditText>(R.id.code4).setText("")
                    findViewById<EditText>(R.id.code5).setText("")
                    findViewById<EditText>(R.id.code6).setText("")
                    val c = Handler()
                    c.postDelayed(Runnable {
                        KeyboardUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.code1))
                    }, 100);
                }


            }, true))

    }

    /**
     * Called both by the next button and by the countdown view as a resend. Codes 200 and 22600
     * are both handled as sent: a toast appears, the code panel replaces the phone panel, the
     * number is copied unchanged into phoneHide, the step becomes 2, a new countdown starts and
     * code1 gets the keyboard after 100 ms. Any other code only shows the server's message and
     * leaves the panels as they are.
     */
    private fun sendSms() {
        val map = HashMap<String, String>()
        map["area_code"] = "86"
        map["mobile"] = findViewById<EditText>(R.id.phone).text.toString()
        HttpClientFactory.get(ApiService::class.java, Type.SMS)
            .updatePassSendSms(map as Map<String, String>).compose(
                rxSchedulerHelper()
            )
            .subscribe(ProgressSubscriber(this, object : SubscriberListener<BaseResponse<Objects>> {
                override fun onSuccess(it: BaseResponse<Objects>) {
                    if (it.code == 200 || it.code == 22600) {
                        showCenterTitleToast(
                            getString(R.string.send_toast_content),
                            getString(R.string.send_toast_title)
                        )
                        findViewById<LinearLayout>(R.id.firstLayout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.sencondLayout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.phoneHide).setText(
                            findViewById<EditText>(
                                R.id.phone
                            ).text.toString()
                        )
                        var title = findViewById<TextView>(R.id.titleTextView)
                        title.setText(getString(R.string.code_send_title))
                        index = 2;
                        beginVerCodeCountdown()
                        val c = Handler()
                        c.postDelayed(Runnable {
                            KeyboardUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.code1))
                        }, 100);
                    } else {
                        showCenterToast(it.message)
                    }

                }
            }, true));
    }

    /**
     * Disables the countdown view and greys it out so it cannot trigger a resend while the
     * countdown runs. The completion action enables it again, sets the retry text and switches the
     * text to color_b32216.
     */
    fun beginVerCodeCountdown() {
        findViewById<TextView>(R.id.countDown).isEnabled = false
        findViewById<TextView>(R.id.countDown).setTextColor(resources.getColor(R.color.color_999))
        mDisposable = RxJavaUtils.setCodeCountDown(60, Consumer<Any> {
            // Each emitted value is parsed as an integer and subtracted from 60 to give the
            // seconds left; for example, an emitted 15 shows "45 s" followed by the re-send text.
            val time = 60 - Integer.parseInt(it.toString())
            findViewById<TextView>(R.id.countDown).setText(time.toString() + " s" + getString(R.string.re_send_code))
        }, Action {
            findViewById<TextView>(R.id.countDown).isEnabled = true
            findViewById<TextView>(R.id.countDown).setText(getString(R.string.send_retry))
            findViewById<TextView>(R.id.countDown).setTextColor(resources.getColor(R.color.color_b32216))
        })

    }

    /**
     * Handles the native layer's reply to the CMD_S_995 request sent on submit, after the base
     * class has handled the event first. Any CMD_R_3995 event dismisses the dialog, but only data
     * whose string form equals "6" shows the success toast and closes the screen; any other value
     * leaves the password panel open and shows no message from this method.
     */
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        if (event.code == CmdType.CMD_R_3995.CODE) {
            dismissDialog()
            if (event.data.toString().equals("6")) {
                showCenterToast(getString(R.string.update_pass_success))
                finish()
            }

        }
    }


    /**
     * mDisposable is assigned only in beginVerCodeCountdown, so it stays null if no SMS send
     * succeeded, which is why the null check is needed. Disposing it ends the countdown
     * subscription, so its callbacks no longer run against this activity's views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mDisposable) {
            mDisposable!!.dispose();
        }
    }

}
