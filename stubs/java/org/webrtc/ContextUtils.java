/*
 * Stand-in for org.webrtc.ContextUtils of the WebRTC Android library (google-webrtc, no longer
 * served by a public registry): holds the application context given once at start.
 */
package org.webrtc;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application context cannot be null for ContextUtils.initialize.");
        }
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
