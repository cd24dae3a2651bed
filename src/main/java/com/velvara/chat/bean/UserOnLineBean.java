/*
 * Serializable online-status record for one user: an id, whether the user is online, the departure
 * flag and a platform string.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

/**
 * @DEC: 用户在线信息
 */
public class UserOnLineBean implements Serializable{


    /**
     * sUserID : op1100
     * bIsOnLine : true
     * bIsDeparture : true
     * sPlatform : http://www.baidu.com
     */

    private String sUserID;
    /**
     * Both flags default to false until set, so a record filled without them reads as offline.
     */
    private boolean bIsOnLine;
    private boolean bIsDeparture;
    /**
     * Free text; the sample above shows a link, but nothing here checks its form.
     */
    private String sPlatform;

    public boolean isBIsOnLine() {
        return bIsOnLine;
    }

    public void setBIsOnLine(boolean bIsOnLine) {
        this.bIsOnLine = bIsOnLine;
    }

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public boolean isBIsDeparture() {
        return bIsDeparture;
    }

    public void setBIsDeparture(boolean bIsDeparture) {
        this.bIsDeparture = bIsDeparture;
    }

    public String getSPlatform() {
        return sPlatform;
    }

    public void setSPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }

}
