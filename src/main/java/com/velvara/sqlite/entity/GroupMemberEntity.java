/*
 * One membership row: a user id in a group id. A user in several groups has one row per group.
 */
package com.velvara.sqlite.entity;

/**
 * 群组成员表实体类
 */
public class GroupMemberEntity {
    private Long id;
    private String sGroupID;//群组ID
    private String sUserID;//成员userID

    public GroupMemberEntity(Long id, String sGroupID, String sUserID) {
        this.id = id;
        this.sGroupID = sGroupID;
        this.sUserID = sUserID;
    }

    public GroupMemberEntity() {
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

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }
}
