/*
 * Plain stand-in for the Tencent LiteAV constants the app uses (the live-push SDK is not served).
 */
package com.tencent.rtmp;

public class TXLiveConstants {
    /** The app supplies the video frames itself (sendCustomVideoData). */
    public static final int CUSTOM_MODE_VIDEO_CAPTURE = 2;

    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;

    public static final String EVT_MSG = "EVT_MSG";
}
