/*
 * Stand-in for org.webrtc.Logging of the WebRTC Android library (google-webrtc, no longer served
 * by a public registry): the debug and warning lines used by org.webrtc.voiceengine, written to
 * android.util.Log.
 */
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
