/*
 * Plain stand-in for UMeng's WeChat callback screen (the share service is not served): WeChat never
 * calls back here, so the screen closes at once if it is opened.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
