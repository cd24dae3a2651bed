/*
 * Subclasses WXCallbackActivity and adds nothing, so all behaviour is inherited.
 */
package com.quavifen.yl.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
