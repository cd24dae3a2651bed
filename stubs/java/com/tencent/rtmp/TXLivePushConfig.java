/*
 * Plain stand-in for Tencent LiteAV's push configuration (the live-push SDK is not served): only
 * the custom capture mode is kept.
 */
package com.tencent.rtmp;

public class TXLivePushConfig {
    private int customModeType;

    public void setCustomModeType(int type) {
        customModeType = type;
    }
}
