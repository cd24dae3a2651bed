/*
 * Serializable result of an avatar download: a success flag plus the picture's network path, so
 * both can be written out and passed on as one object.
 */
package com.velvara.soho_meeting.bean;

import java.io.Serializable;

/**
 * 头像下载数据bean类
 */
public class AvatarResultBean implements Serializable {
    private boolean bDownSuccess;
    private String sNetPicPath;

    public boolean isBDownSuccess() {
        return bDownSuccess;
    }

    public void setBDownSuccess(boolean bDownSuccess) {
        this.bDownSuccess = bDownSuccess;
    }

    public String getSNetPicPath() {
        return sNetPicPath;
    }

    public void setSNetPicPath(String sNetPicPath) {
        this.sNetPicPath = sNetPicPath;
    }
}
