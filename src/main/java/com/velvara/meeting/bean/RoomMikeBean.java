/*
 * Serializable record of one user's microphone state: a user id, a second id string and one
 * open-or-close boolean, each stored exactly as given.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class RoomMikeBean implements Serializable {
    private String sUserID;
    private String sSpeedUuid;
    /**
     * This flag stays false until setBIsOpenOrClose is called.
     */
    private boolean bIsOpenOrClose;

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public String getSSpeedUuid() {
        return sSpeedUuid;
    }

    public void setSSpeedUuid(String sSpeedUuid) {
        this.sSpeedUuid = sSpeedUuid;
    }

    public boolean isBIsOpenOrClose() {
        return bIsOpenOrClose;
    }

    public void setBIsOpenOrClose(boolean bIsOpenOrClose) {
        this.bIsOpenOrClose = bIsOpenOrClose;
    }
}
