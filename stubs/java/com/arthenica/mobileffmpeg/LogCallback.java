// A plain stand-in for mobile-ffmpeg's LogCallback (com.arthenica:mobile-ffmpeg, not served); not the vendor's code, written from the callers (UploadVideoQueue).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
