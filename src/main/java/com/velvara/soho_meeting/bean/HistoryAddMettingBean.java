/*
 * Record of a past meeting join: meeting ID, phone, password and whether remember was checked. All
 * four are fixed by the constructor and read back through getters, and nothing changes them
 * afterwards.
 */
package com.velvara.soho_meeting.bean;

public class HistoryAddMettingBean {
    private String mettingId, phone, password;
    private boolean isRememberCheck;

    public boolean getIsRememberCheck() {
        return isRememberCheck;
    }

    /**
     * The argument order puts the remember flag before the password.
     */
    public HistoryAddMettingBean(String mettingId, String phone, boolean isRememberCheck, String password) {
        this.mettingId = mettingId;
        this.phone = phone;
        this.isRememberCheck = isRememberCheck;
        this.password = password;
    }

    public String getMettingId() {
        return this.mettingId;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPassword() {
        return this.password;
    }
}
