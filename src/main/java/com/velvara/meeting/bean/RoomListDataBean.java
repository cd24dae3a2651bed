/*
 * Holds one room-list entry as a serializable record: a user id string, an identity string and
 * four boolean flags. Each flag defaults to false, and the setters store whatever they are given,
 * null included, with no checks.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class RoomListDataBean implements Serializable {

    private String sUserID;
    private boolean bIsVoice;
    private boolean bLiveModel;
    private boolean bIsLive;
    private boolean bIsHand;
    private String sIdentity;

    /**
     * Nothing in this class assigns sIdentity, so it stays null unless something outside these
     * accessors fills the field.
     */
    public String getSIdentity() {
        return sIdentity;
    }

    public String getsUserID() {
        return sUserID;
    }

    public void setsUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public boolean isbIsVoice() {
        return bIsVoice;
    }

    public void setbIsVoice(boolean bIsVoice) {
        this.bIsVoice = bIsVoice;
    }

    public boolean isbLiveModel() {
        return bLiveModel;
    }

    public void setbLiveModel(boolean bLiveModel) {
        this.bLiveModel = bLiveModel;
    }

    public boolean isbIsLive() {
        return bIsLive;
    }

    public void setbIsLive(boolean bIsLive) {
        this.bIsLive = bIsLive;
    }

    public boolean isbIsHand() {
        return bIsHand;
    }

    public void setbIsHand(boolean bIsHand) {
        this.bIsHand = bIsHand;
    }
}
