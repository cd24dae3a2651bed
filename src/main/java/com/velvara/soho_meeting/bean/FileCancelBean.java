/*
 * Holds a meeting ID and a flag for a file cancel, readable only through getters.
 */
package com.velvara.soho_meeting.bean;

/**
 * 取消文件数据bean类
 */
public class FileCancelBean {
    private String sMeetingId;
    private String sFlag;

    public String getsMeetingId() {
        return sMeetingId;
    }

    public String getsFlag() {
        return sFlag;
    }
}
