/*
 * One group row: group id and name, creation time and creator, whether the user has left the
 * group, and the time the row was last refreshed. Field names match GroupInfoBean, so the
 * field-by-field copy between the two carries every value, the exit flag included.
 */
package com.velvara.sqlite.entity;

/**
 * 群组表实体类
 */
public class GroupInfoEntity {
    private Long id;
    private String sGroupID;//群组ID
    private String sGroupName;//群组名称
    private String sCreateTime;//创建时间
    private String sCreateID;//创建人ID
    private boolean isExitGroup;//是否已退群
    private long time;//更新时间

    public GroupInfoEntity(Long id, String sGroupID, String sGroupName, String sCreateTime, String sCreateID, boolean isExitGroup, long time) {
        this.id = id;
        this.sGroupID = sGroupID;
        this.sGroupName = sGroupName;
        this.sCreateTime = sCreateTime;
        this.sCreateID = sCreateID;
        this.isExitGroup = isExitGroup;
        this.time = time;
    }

    public GroupInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public boolean getIsExitGroup() {
        return isExitGroup;
    }

    public void setIsExitGroup(boolean isExitGroup) {
        this.isExitGroup = isExitGroup;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
