// A plain stand-in for mobile-ffmpeg's MediaInformation (com.arthenica:mobile-ffmpeg, not served); not the vendor's code, written from the callers (UploadVideoQueue).
package com.arthenica.mobileffmpeg;

import java.util.List;

public class MediaInformation {
    private final String filename;
    private final List<StreamInformation> streams;

    public MediaInformation(String filename, List<StreamInformation> streams) {
        this.filename = filename;
        this.streams = streams;
    }

    public String getFilename() {
        return filename;
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
