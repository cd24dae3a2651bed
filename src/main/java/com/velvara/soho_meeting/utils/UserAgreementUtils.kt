/*
 * Builds styled text for the login agreement line. A base string resource is wrapped in a
 * SpannableStringBuilder, and two ranges inside it are colored and made clickable. Each range
 * opens an in-app web page through ARouter's "/chat/webView" route with a "url" extra. Range
 * offsets come from the lengths of separate piece strings, so the base string must begin with
 * those pieces in order. initProtocol installs the result on a TextView itself, while
 * initDialogProtocol only returns the text and leaves the view setup to its caller.
 */
package com.velvara.soho_meeting.utils

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velvara.soho_meeting.R

/**
 * Keeps no state; every call creates fresh spans, so results from separate calls share no span
 * objects.
 */
object UserAgreementUtils {

    /**
     * 用户协议和隐私政策处理
     */
    fun initProtocol(context: Context, view: TextView) {
        // The service range and the privacy range get different colors here.
        val foregroundColorSpan = ForegroundColorSpan(context.getResources().getColor(R.color.color_b32216))
        val foregroundColorSpan2 = ForegroundColorSpan(context.getResources().getColor(R.color.color_B20000))
        val protocol = SpannableStringBuilder(context.getString(R.string.login_protocol))
        // A click routes to the web page; any exception from building or navigating is printed and
        // swallowed, so a tap never crashes the view.
        val userProtocolClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    ARouter.getInstance()
                        .build("/chat/webView")
                        .withString("url", "http://h5.provider.example/privacies/CloudBuildingService.html")
                        .navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Clearing the underline overrides ClickableSpan's default link look; the text color
            // comes from the separate ForegroundColorSpan over the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val userProtocolPrivacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    ARouter.getInstance()
                        .build("/chat/webView")
                        .withString("url", "http://h5.provider.example/privacies/CloudBuildingPrivacyAndroid.html")
                        .navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                if (Build.VERSION.SDK_INT >= 23) {
                    ds.isUnderlineText = false
                }
            }
        }
        // The offsets assume login_protocol is pieces 1 to 4 laid end to end, with any extra text
        // after them. Example: lengths 5, 6, 1 and 6 give the first range [5, 11) and the second
        // [12, 18). If login_protocol is shorter than the summed lengths, setSpan throws
        // IndexOutOfBoundsException.
        val prefixLength: Int = context.getString(R.string.login_protocol_1).length
        val serviceLength: Int = context.getString(R.string.login_protocol_2).length
        val joinLength: Int = context.getString(R.string.login_protocol_3).length
        val privacyLength: Int = context.getString(R.string.login_protocol_4).length
        // Exclusive-exclusive means text inserted later at either edge does not join the span.
        protocol.setSpan(foregroundColorSpan,
            prefixLength,
            prefixLength + serviceLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(userProtocolClick,
            prefixLength,
            prefixLength + serviceLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(
            foregroundColorSpan2,
            prefixLength + serviceLength + joinLength,
            prefixLength + serviceLength + joinLength + privacyLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocol.setSpan(
            userProtocolPrivacyClick,
            prefixLength + serviceLength + joinLength,
            prefixLength + serviceLength + joinLength + privacyLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = protocol
        // Without LinkMovementMethod the TextView does not pass touches on to
        // ClickableSpan.onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
        // Context.getColor exists only from API 23; a transparent highlight removes the colored
        // background shown while a link is pressed.
        if (Build.VERSION.SDK_INT >= 23) {
            view.highlightColor = context.getColor(android.R.color.transparent)
        }
    }

    /**
     * 用户协议和隐私政策处理
     */
    fun initDialogProtocol(context: Context): CharSequence {
        // Both ranges use the same color here, unlike initProtocol.
        val foregroundColorSpan =
            ForegroundColorSpan(context.resources.getColor(R.color.color_333))
        val foregroundColorSpan2 =
            ForegroundColorSpan(context.resources.getColor(R.color.color_333))
        val protocol =
            SpannableStringBuilder(context.getString(R.string.login_protocol_tips))
        val userProtocolClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    ARouter.getInstance()
                        .build("/chat/webView")
                        .withString("url", "http://h5.provider.example/privacies/CloudBuildingService.html")
                        .navigation()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val userProtocolPrivacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    ARouter.getInstance()
                        .build("/chat/webView")
                        .withString("url", "http://h5.provider.example/privacies/CloudBuildingPrivacyAndroid.html")
                        .navigation()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Same offset scheme as initProtocol, but the leading piece is login_protocol_tips_1, so
        // login_protocol_tips must start with that piece followed by pieces 2 to 4.
        val prefixLength: Int = context.getString(R.string.login_protocol_tips_1).length
        val serviceLength: Int = context.getString(R.string.login_protocol_2).length
        val joinLength: Int = context.getString(R.string.login_protocol_3).length
        val privacyLength: Int = context.getString(R.string.login_protocol_4).length
        protocol.setSpan(foregroundColorSpan,
            prefixLength,
            prefixLength + serviceLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(userProtocolClick,
            prefixLength,
            prefixLength + serviceLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(
            foregroundColorSpan2,
            prefixLength + serviceLength + joinLength,
            prefixLength + serviceLength + joinLength + privacyLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocol.setSpan(
            userProtocolPrivacyClick,
            prefixLength + serviceLength + joinLength,
            prefixLength + serviceLength + joinLength + privacyLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The caller must put this on a TextView with LinkMovementMethod for the two ranges to
        // respond to taps.
        return protocol
    }
}
