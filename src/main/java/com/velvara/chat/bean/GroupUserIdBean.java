/*
 * Serializable pair of a group id and a user id, both kept as Strings; no constructor sets them,
 * so each is null until its setter runs.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

public class GroupUserIdBean implements Serializable {

    private String sGroupID;
    private String sUserID;

    public String getSGroupID() {
        return sGroupID;
    }

    public void setSGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

}
