/*
 * Serializable request body for renaming a group, holding the group id, the new name and the id of
 * the member making the change.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

/**
 * des  修改群名称
 */
public class GroupNameBean implements Serializable {

    /**
     * sGroupID : 45003
     * sGroupName : qunName
     */

    private String sGroupID;
    private String sGroupName;
    private String sHandlersID;

    public GroupNameBean() {
    }

    /**
     * Leaves sHandlersID null; set it through setsHandlersID when the request needs it.
     */
    public GroupNameBean(String sGroupID, String sGroupName) {
        this.sGroupID = sGroupID;
        this.sGroupName = sGroupName;
    }

    public String getSGroupID() {
        return sGroupID;
    }

    public void setSGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }

    public String getSGroupName() {
        return sGroupName;
    }

    public void setSGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    /**
     * These accessor names use a lowercase s, unlike getSGroupID and getSGroupName.
     */
    public String getsHandlersID() {
        return sHandlersID;
    }

    public void setsHandlersID(String sHandlersID) {
        this.sHandlersID = sHandlersID;
    }
}
