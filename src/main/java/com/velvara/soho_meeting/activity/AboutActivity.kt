/*
 * About screen that shows the icon, name and version for one of two brandings and opens related
 * links and agreements. Setup is split across the getLayoutResId, initView, initListener and
 * initData overrides. initListener routes every tappable text to onClick, which picks the target
 * by view id. A tap opens an external browser, the phone dialer or the in-app web view route. The
 * branding check in initData decides which icon, name string and extra section appear.
 */
package com.velvara.soho_meeting.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.AppUtils
import com.velvara.soho_meeting.MyApplication
import com.velvara.soho_meeting.R

/**
 * 关于我们
 * */
class AboutActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        setTitle(getString(R.string.setting_about_us))
    }


    /**
     * Every id registered here needs a matching branch in onClick, because the when there has no
     * else and an unmatched tap does nothing.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.meetingBackUrl).setOnClickListener(this)
        findViewById<TextView>(R.id.yunlouUrl).setOnClickListener(this)
        findViewById<TextView>(R.id.sohoBackUrl).setOnClickListener(this)
        findViewById<TextView>(R.id.serviceTel).setOnClickListener(this)
        findViewById<TextView>(R.id.protocolRoom1).setOnClickListener(this)
        findViewById<TextView>(R.id.protocolRoom2).setOnClickListener(this)
        findViewById<TextView>(R.id.sohoprotocolRoom1).setOnClickListener(this)
        findViewById<TextView>(R.id.sohoprotocolRoom2).setOnClickListener(this)
        findViewById<TextView>(R.id.sohoInfo).setOnClickListener(this)
        findViewById<TextView>(R.id.yunlouInfo).setOnClickListener(this)
    }

    /**
     * When isYunLou is true, the launcher icon and the aboutYunLou section are shown. Otherwise
     * the cloudcity icon is used and the section is removed from the layout with GONE.
     */
    override fun initData() {
        if (MyApplication.isYunLou()) {
            findViewById<ImageView>(R.id.aboutIcon).setImageResource(R.mipmap.ic_launcher)
            findViewById<LinearLayout>(R.id.aboutYunLou).visibility = View.VISIBLE
            // The label joins the name, a tab and "v" plus the version name, so version 2.1.0
            // shows as the name followed by a tab and "v2.1.0".
            findViewById<TextView>(R.id.appNameVersion).text =
                resources.getString(R.string.yunlou_app_about_name) + "\t" + "v" + AppUtils.getAppVersionName(
                    packageName
                )
        } else {
            findViewById<ImageView>(R.id.aboutIcon).setImageResource(R.mipmap.ic_launcher_cloudcity)
            findViewById<LinearLayout>(R.id.aboutYunLou).visibility = View.GONE
            findViewById<TextView>(R.id.appNameVersion).text =
                resources.getString(R.string.cloudcity_app_name) + "\t" + "v" + AppUtils.getAppVersionName(
                    packageName
                )
        }

    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.meetingBackUrl -> {
                val uri = Uri.parse("http://m.venue.example")
                // This assigns the activity's own intent property rather than a local, so
                // getIntent returns this browser intent afterwards; the sohoInfo and yunlouInfo
                // branches do the same.
                intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.yunlouUrl -> {
                val uri = Uri.parse("http://www.company.example")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.sohoBackUrl -> {
                val uri = Uri.parse("http://e.venue.example")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.serviceTel -> {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))
                startActivity(intent)
            }
            R.id.protocolRoom1 -> {
                // The four agreement entries open the /chat/webView route inside the app, passing
                // the page address under the "url" key.
                ARouter.getInstance().build("/chat/webView")
                    .withString("url", "http://h5.docs.example/privacies/MeetingService.html").navigation()
            }
            R.id.protocolRoom2 -> {
                ARouter.getInstance().build("/chat/webView")
                    .withString("url", "http://h5.docs.example/privacies/MeetingPrivacyAndroid.html").navigation()
            }
            R.id.sohoprotocolRoom1 -> {
                ARouter.getInstance().build("/chat/webView")
                    .withString("url", "http://h5.docs.example/privacies/homeWorkService.html").navigation()
            }
            R.id.sohoprotocolRoom2 -> {
                ARouter.getInstance().build("/chat/webView")
                    .withString("url", "http://h5.docs.example/privacies/homeWorkPrivacyAndroid.html").navigation()
            }
            R.id.sohoInfo -> {
                val uri = Uri.parse("http://e.venue.example/#/handbook")
                intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.yunlouInfo -> {
                val uri = Uri.parse("http://e.venue.example/#/meetingHandbook")
                intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

        }

    }


}
