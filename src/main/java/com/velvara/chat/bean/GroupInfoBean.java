/*
 * Serializable description of a chat group: its id, name, creator, creation time as text, the
 * member id list, whether the current user has left, and a separate numeric time. Each value is
 * only stored and returned, and no field is derived from another.
 */
package com.velvara.chat.bean;

import java.io.Serializable;
import java.util.List;

public class GroupInfoBean implements Serializable {


    /**
     * sGroupID : 1111     群号
     * sGroupName : 管理群   群名称
     * sCreateTime : 2018-12-12 11:11:11
     * sCreateID : 1000
     * isExitGroup：群聊标识，false：在群聊中；true：已退出。
     * tUserList : [1000,1001,1002,1003,1004,1005,]
     */

    private String sGroupID;
    private String sGroupName;
    /**
     * Kept as text in the format shown above; nothing here parses it, and the separate time field
     * is not derived from it.
     */
    private String sCreateTime;
    private String sCreateID;
    /**
     * Defaults to false, meaning still in the group, until set; its accessors are isExitGroup and
     * setExitGroup rather than names built from the field.
     */
    private boolean isExitGroup;
    private List<String> tUserList;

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

    public String getSCreateTime() {
        return sCreateTime;
    }

    public void setSCreateTime(String sCreateTime) {
        this.sCreateTime = sCreateTime;
    }

    public String getSCreateID() {
        return sCreateID;
    }

    public void setSCreateID(String sCreateID) {
        this.sCreateID = sCreateID;
    }

    public List<String> getTUserList() {
        return tUserList;
    }

    public void setTUserList(List<String> tUserList) {
        this.tUserList = tUserList;
    }

    public boolean isExitGroup() {
        return isExitGroup;
    }

    public void setExitGroup(boolean exitGroup) {
        isExitGroup = exitGroup;
    }

    /**
     * Numeric time kept apart from the fields in the sample above; it stays 0 until setTime is
     * called.
     */
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
