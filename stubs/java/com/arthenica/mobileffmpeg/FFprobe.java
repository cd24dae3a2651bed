// A plain stand-in for mobile-ffmpeg's FFprobe (com.arthenica:mobile-ffmpeg, not served); not the
// vendor's code, written from the callers (UploadVideoQueue). It hands on to Android's
// MediaMetadataRetriever: a video track is reported with its width and height (its pixel format is
// not known there, so it is ""); null when the file can't be read.
package com.arthenica.mobileffmpeg;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FFprobe {

    public static MediaInformation getMediaInformation(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            List<StreamInformation> streams = new ArrayList<>();
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                streams.add(new StreamInformation("video", "",
                        number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                        number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))));
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                streams.add(new StreamInformation("audio", "", null, null));
            }
            return new MediaInformation(path, streams);
        } catch (RuntimeException e) {
            Config.log("ffprobe: " + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static Long number(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
