// A plain stand-in for mobile-ffmpeg's StreamInformation (com.arthenica:mobile-ffmpeg, not served); not the vendor's code, written from the callers (UploadVideoQueue).
package com.arthenica.mobileffmpeg;

public class StreamInformation {
    private final String type;
    private final String format;
    private final Long width;
    private final Long height;

    public StreamInformation(String type, String format, Long width, Long height) {
        this.type = type;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    /** "video" or "audio". */
    public String getType() {
        return type;
    }

    /** Pixel format of a video stream, such as "yuv420p"; "" when unknown. */
    public String getFormat() {
        return format;
    }

    public Long getWidth() {
        return width;
    }

    public Long getHeight() {
        return height;
    }
}
