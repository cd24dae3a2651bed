/*
 * One entry of a meeting list: ID, name and expiry time as strings, exposed only through getters,
 * with no setters or logic.
 */
package com.velvara.soho_meeting.bean;

/**
 * 会议信息数据bean类
 */
public class MettingInfoBean {
    private String sMeetingId;              //会议ID
    private String sMeetingName;            //会议名称
    private String sExpireTime;             //有效时间

    public String getsMeetingId() {
        return sMeetingId;
    }

    public String getsMeetingName() {
        return sMeetingName;
    }

    public String getsExpireTime() {
        return sExpireTime;
    }
}
