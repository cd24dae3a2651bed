/*
 * Serializable record of one call participant: user id, picture path, name and party flag, all
 * plain strings read and written through getters and setters with no checks.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

/**
 *  描述：音视频通话方式 Bean类.
 */
public class CallTypeBean implements Serializable {
    private String sUserID;         //用户ID
    private String sPhotoNet;       //头像
    private String sName;           //名字
    /**
     * The party flag is kept as text; nothing here parses or validates it.
     */
    private String sTelFlag;        //第几方

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public String getSPhotoNet() {
        return sPhotoNet;
    }

    public void setSPhotoNet(String sPhotoNet) {
        this.sPhotoNet = sPhotoNet;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSTelFlag() {
        return sTelFlag;
    }

    public void setSTelFlag(String sTelFlag) {
        this.sTelFlag = sTelFlag;
    }
}
