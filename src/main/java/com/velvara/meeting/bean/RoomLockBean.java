/*
 * Serializable lock record that pairs a meeting id with a password string and a boolean flag. Its
 * accessors pass values in and out without any validation.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class RoomLockBean implements Serializable {
    private String sPassWord;
    private boolean nIsFree;
    private String sMeetingId;

    public String getsPassWord() {
        return sPassWord;
    }

    public boolean isnIsFree() {
        return nIsFree;
    }

    public void setnIsFree(boolean nIsFree) {
        this.nIsFree = nIsFree;
    }

    public String getsMeetingId() {
        return sMeetingId;
    }

    public void setsMeetingId(String sMeetingId) {
        this.sMeetingId = sMeetingId;
    }
}
