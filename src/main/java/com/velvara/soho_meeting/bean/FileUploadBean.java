/*
 * Upload counterpart of the send-file data: a meeting ID and a format array that can be set, plus
 * a picture height and width that can only be read.
 */
package com.velvara.soho_meeting.bean;

/**
 * 上传文件数据bean类
 */
public class FileUploadBean {
    private String sMeetingId;	    //会议ID
    private String nPicHigh;	    //图片高
    private String nPicWide;	    //图片宽
    private String[] tFileFormat;   //文件格式的数组

    public String getnPicWide() {
        return nPicWide;
    }

    public String getnPicHigh() {
        return nPicHigh;
    }

    public void setsMeetingId(String sMeetingId) {
        this.sMeetingId = sMeetingId;
    }

    /**
     * Stores the caller's array itself, not a copy.
     */
    public void settFileFormat(String[] tFileFormat) {
        this.tFileFormat = tFileFormat;
    }

    public String getsMeetingId() {
        return sMeetingId;
    }

    public String[] gettFileFormat() {
        return tFileFormat;
    }
}
