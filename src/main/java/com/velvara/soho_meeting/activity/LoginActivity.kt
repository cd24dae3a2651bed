/*
 * Entry screen that puts two actions, joining a meeting and logging in by phone, behind a protocol
 * checkbox whose state is kept in SPUtils under "loginProtocol". onCreate restores that state,
 * shows an optional network tip chosen by the "type" extra, and gives both buttons the same check:
 * a ticked box starts the target activity, and an unticked one opens the dialog from showDialog.
 * The dialog text comes from initDialogProtocol, which colours and links parts of the tips string.
 * Pressing back ends the whole process.
 */
package com.velvara.soho_meeting.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.velvara.constants.RouterConstants
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velvara.common.base.BaseActivity
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.widget.MessageTipDialog
import com.velvara.soho_meeting.R
import com.velvara.soho_meeting.utils.UserAgreementUtils

@Route(path = RouterConstants.LOGIN_HOME_PATH)
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Display-cutout mode exists only from API 28, so older devices keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.let {
                it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = it
            }
        }
        setContentView(R.layout.activity_new_login)
        // "type" is a 1-based index into the network tip messages
        val type = intent.getStringExtra("type")
        try {
            if (!TextUtils.isEmpty(type)) {
                val string = resources.getStringArray(R.array.net_tips)
                // For example "2" shows the second message and values above the array size are
                // skipped, while "0", negatives or non-numbers throw and end in the catch, so no
                // toast is shown.
                if (type!!.toInt() <= string.size) {
                    showToastMessage(string[type.toInt() - 1])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The only write of this key in this file is the dialog's confirm button, so ticking the
        // box by hand is not saved here.
        findViewById<CheckBox>(R.id.personalProtocolTv).isChecked = SPUtils.get("loginProtocol", false) as Boolean
        UserAgreementUtils.initProtocol(this, findViewById<CheckBox>(R.id.personalProtocolTv) as TextView)

        // Both buttons read the checkbox at click time, so a tick made after launch or by the
        // dialog counts.
        findViewById<LinearLayout>(R.id.addMetting).setOnClickListener {
            val checkProtocol: CheckBox = findViewById(R.id.personalProtocolTv)
            if (checkProtocol.isChecked) {
                startActivity(Intent(this@LoginActivity, LoginAddMettingActivity::class.java))
            } else {
                showDialog()
            }

        }
        findViewById<LinearLayout>(R.id.phoneLogin).setOnClickListener {

            val checkProtocol: CheckBox = findViewById(R.id.personalProtocolTv)
            if (checkProtocol.isChecked) {
                startActivity(Intent(this@LoginActivity, PhoneLoginActivity::class.java))
            } else {
                showDialog()
            }

        }

    }

    private fun showDialog() {
        val dialog: MessageTipDialog = DialogUtils.showMessageTipsDialog(this)
        // The left button only closes the dialog. The right button counts as agreement: it ticks
        // the box and saves it but starts nothing, so the user presses the entry button again.
        dialog.resourceBuilder.setContentText(initDialogProtocol())
                .setContentColor(R.color.color_666)
                .setRightButtonTextRes(R.string.login_dialog_right)
                .setLeftButtonTextRes(R.string.login_dialog_left)
                .setLeftBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                    override fun onClickListener() {
                        DialogUtils.closeDialog(dialog)
                    }
                }).setRightBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                    override fun onClickListener() {
                        val checkProtocol: CheckBox = findViewById(R.id.personalProtocolTv)
                        checkProtocol.isChecked = true
                        DialogUtils.closeDialog(dialog)
                        val checkProtocol1: CheckBox = findViewById(R.id.personalProtocolTv)
                        SPUtils.put("loginProtocol", checkProtocol1.isChecked)
                    }
                })

    }

    /**
     * Layers spans over login_protocol_tips, assuming it begins with login_protocol_tips_1,
     * login_protocol_2, login_protocol_3 and login_protocol_4 in order. Offsets are the pieces'
     * lengths, so their sum must fit the text or setSpan throws.
     */
    private fun initDialogProtocol(): CharSequence {
        val color1 = ForegroundColorSpan(resources.getColor(R.color.color_666))
        val color2 = ForegroundColorSpan(resources.getColor(R.color.color_b20))
        val color3 = ForegroundColorSpan(resources.getColor(R.color.color_b20))
        val protocolBuilder = SpannableStringBuilder(getString(R.string.login_protocol_tips))


        // Overriding updateDrawState without super drops the default link colour and underline, so
        // the separate colour span alone styles each link.
        val mService = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    ARouter.getInstance().build("/chat/webView").withString("url", "http://h5.docs.example/privacies/CloudBuildingService.html").navigation()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val mPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    ARouter.getInstance().build("/chat/webView").withString("url", "http://h5.docs.example/privacies/CloudBuildingPrivacyAndroid.html").navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Example: lengths 10, 6, 1 and 6 give grey over 0–10, the service link over 10–16, an
        // unstyled gap over 16–17 and the privacy link over 17–23.
        val p1 = getString(R.string.login_protocol_tips_1).length
        val p2 = getString(R.string.login_protocol_2).length
        val p3 = getString(R.string.login_protocol_3).length
        val p4 = getString(R.string.login_protocol_4).length
        protocolBuilder.setSpan(color1, 0, p1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolBuilder.setSpan(color2, p1, (p1 + p2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolBuilder.setSpan(mService, p1, (p1 + p2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolBuilder.setSpan(color3, p1 + p2 + p3, p1 + p2 + p3 + p4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolBuilder.setSpan(mPrivacy, p1 + p2 + p3, p1 + p2 + p3 + p4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return protocolBuilder
    }

    /**
     * super finishes the activity first; 100 ms later System.exit(0) ends the whole process, so
     * back exits the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Handler().postDelayed({
            System.exit(0)
        }, 100)
    }

}
