/*
 * Plain stand-in for UMeng's share platforms (the share service is not served).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
