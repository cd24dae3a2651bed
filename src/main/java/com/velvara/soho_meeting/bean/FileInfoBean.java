/*
 * Describes a file sent in a meeting: meeting ID, flag, picture height and width, a server ID, an
 * array of file formats and the path where the file is stored on the phone.
 */
package com.velvara.soho_meeting.bean;

/**
 * 发送文件数据bean类
 */
public class FileInfoBean {
    private String sMeetingId;	    //会议ID
    private String sFlag;	        //Flag值
    /**
     * Height, width and the server ID are strings that have getters only, so this class offers no
     * way to set them.
     */
    private String nPicHigh;	    //图片高
    private String nPicWide;	    //图片宽
    private String nServerPMID;	    //数字人像服务器ID
    private String[] tFileFormat;   //文件格式的数组
    private String storePath;       //手机上的存储路径

    public String getnPicWide() {
        return nPicWide;
    }

    public String getnPicHigh() {
        return nPicHigh;
    }

    public String getnServerPMID() {
        return nServerPMID;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public void setsMeetingId(String sMeetingId) {
        this.sMeetingId = sMeetingId;
    }

    public String getsMeetingId() {
        return sMeetingId;
    }

    public void setsFlag(String sFlag) {
        this.sFlag = sFlag;
    }

    /**
     * The array reference is kept as passed, so the bean and the caller share one array.
     */
    public void settFileFormat(String[] tFileFormat) {
        this.tFileFormat = tFileFormat;
    }

    public String getsFlag() {
        return sFlag;
    }

    public String[] gettFileFormat() {
        return tFileFormat;
    }
}
