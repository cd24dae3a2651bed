/*
 * Callback contract for a video upload: progress arrives as uploaded versus total byte counts,
 * then the upload ends with either a success carrying file ID, file URL and cover URL, or a
 * failure carrying a code and message.
 */
package com.velvara.meeting3d.videoupload.impl;

public interface TVCUploadListener {
    /**
     * 上传进度
     *
     * @param bytesUploaded   已上传文件大小
     * @param bytesTotal      总文件大小
     */
    void onProgress(long bytesUploaded, long bytesTotal);

    /**
     * 上传成功
     *
     * @param fileId        文件ID
     * @param fileUrl       文件地址
     * @param coverUrl      封面地址
     */
    void onSucess(String fileId, String fileUrl, String coverUrl);

    /**
     * 网络或其他异常断开
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onFailed(int errorCode, String errorMsg);

}
