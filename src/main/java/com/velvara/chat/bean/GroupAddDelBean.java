/*
 * Serializable request body for adding or removing group members: a group id, the id of the member
 * doing it, an add-or-remove flag and the affected user ids.
 */
package com.velvara.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * des  添加/删除群成员
 */
public class GroupAddDelBean implements Serializable {

    /**
     * sGroupID : 35160
     * sHandlersID : 25
     * bIsAddOrDel : false
     * tUserList : [25,15]
     */

    private String sGroupID;
    private String sHandlersID;
    /**
     * Held as a String, not a boolean, so the flag travels as whatever text the caller sets;
     * nothing here parses or checks it.
     */
    private String bIsAddOrDel;
    /**
     * User ids are Strings even when the values are numeric, as in the sample above.
     */
    private List<String> tUserList;

    public String getSGroupID() {
        return sGroupID;
    }

    public void setSGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }

    public String getSHandlersID() {
        return sHandlersID;
    }

    public void setSHandlersID(String sHandlersID) {
        this.sHandlersID = sHandlersID;
    }

    public String getBIsAddOrDel() {
        return bIsAddOrDel;
    }

    public void setBIsAddOrDel(String bIsAddOrDel) {
        this.bIsAddOrDel = bIsAddOrDel;
    }

    public List<String> getTUserList() {
        return tUserList;
    }

    public void setTUserList(List<String> tUserList) {
        this.tUserList = tUserList;
    }
}
