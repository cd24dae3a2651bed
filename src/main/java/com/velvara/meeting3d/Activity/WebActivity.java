/*
 * Shows the page the 3D scene asks for (NativeCaller.OpenUrl -> ActivityPlayer.OpenUrl, extra
 * "URL") and the app's agreement pages (route /chat/webView, extra "url") in a full-screen WebView. Links stay inside the view, back goes back through the page
 * history before closing the screen.
 */
package com.velvara.meeting3d.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvara.constants.RouterConstants;

import com.velvara.meeting3d.R;

@Route(path = RouterConstants.CHAT_WEB_VIEW_PATH)
public class WebActivity extends Activity {

    private WebView mWebView;
    private ProgressBar mProgress;
    private TextView mTitle;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_3d);
        mWebView = findViewById(R.id.web_view_3d);
        mProgress = findViewById(R.id.web_progress_3d);
        mTitle = findViewById(R.id.tv_indicator);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages open in this view instead of handing the link to a browser app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                mProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle.setText(title);
            }
        });

        // The 3D scene passes "URL", the app's own pages (/chat/webView) pass "url".
        String url = getIntent().hasExtra("URL") ? getIntent().getStringExtra("URL") : getIntent().getStringExtra("url");
        mTitle.setText(url);
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
