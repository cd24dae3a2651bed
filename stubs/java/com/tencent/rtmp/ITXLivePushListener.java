/*
 * Plain stand-in for Tencent LiteAV's push listener (the live-push SDK is not served): events and
 * network status of a TXLivePusher.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
