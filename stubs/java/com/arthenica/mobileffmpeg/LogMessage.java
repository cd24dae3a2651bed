// A plain stand-in for mobile-ffmpeg's LogMessage (com.arthenica:mobile-ffmpeg, not served); not the vendor's code, written from the callers (UploadVideoQueue).
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
