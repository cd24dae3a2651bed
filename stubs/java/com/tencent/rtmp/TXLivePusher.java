/*
 * Plain stand-in for Tencent LiteAV's live pusher (the live-push SDK and its cloud service are not
 * served). It accepts an rtmp:// URL like the SDK (0; anything else -1), then, as the SDK does when
 * it cannot reach the server, reports PUSH_ERR_NET_DISCONNECT to the listener on the main thread
 * with the message "live push service not available". Frames given to sendCustomVideoData are
 * dropped; nothing is sent anywhere.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TXLivePusher {
    public static final int YUV_420SP = 1;

    private TXLivePushConfig config;
    private ITXLivePushListener listener;
    private boolean pushing;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        pushing = true;
        final ITXLivePushListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Bundle bundle = new Bundle();
                bundle.putString(TXLiveConstants.EVT_MSG, "live push service not available");
                l.onPushEvent(TXLiveConstants.PUSH_ERR_NET_DISCONNECT, bundle);
            });
        }
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
    }

    public int sendCustomVideoData(byte[] buffer, int bufferType, int w, int h) {
        return pushing ? 0 : -1000;
    }
}
