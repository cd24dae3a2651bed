// A plain stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, not served); not the vendor's code, written from the callers (UploadVideoQueue): only the log callback.
package com.arthenica.mobileffmpeg;

public class Config {
    private static volatile LogCallback logCallback;

    /** Sends what FFmpeg/FFprobe log to the callback; null stops it. */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    static void log(String text) {
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.apply(new LogMessage(text));
        }
    }
}
