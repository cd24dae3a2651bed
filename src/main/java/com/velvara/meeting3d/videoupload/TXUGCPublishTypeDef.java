/*
 * Types of the video upload (TXUGCPublish): what to publish, how it ended, and the listener that
 * hears progress and the end. Named after the Tencent Cloud VOD upload module whose callers these
 * are; written from the callers in UploadVideoQueue.
 */
package com.velvara.meeting3d.videoupload;

public class TXUGCPublishTypeDef {

    public interface ITXVideoPublishListener {
        /**
         * Bytes sent so far against the file's size.
         */
        void onPublishProgress(long uploadBytes, long totalBytes);

        /**
         * Called once per publishVideo; retCode 0 means the video is online at videoURL.
         */
        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishParam {
        /**
         * Upload signature handed out by the meeting server (CMD_R_4044).
         */
        public String signature;
        /**
         * Local file to upload.
         */
        public String videoPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    /**
     * retCode values besides 0.
     */
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_FILE_NOT_EXIST = 1;
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 2;
    public static final int PUBLISH_RESULT_CANCELED = 3;
    public static final int PUBLISH_RESULT_BUSY = 4;
}
