/*
 * Pairs a user id and a name, both set only in the constructor.
 */
package com.velvara.meeting.bean;

public class SettingAdminBean {
    private String sUserID;
    private String sName;

    public SettingAdminBean(String userID, String sName) {
        sUserID = userID;
        this.sName = sName;
    }
}
