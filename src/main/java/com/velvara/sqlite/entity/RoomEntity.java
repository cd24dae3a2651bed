/*
 * One meeting room of the room list (CMD_R_4127), passed between screens as the "roomBean" extra.
 * It is not a table. The room itself is meeting.bean.RoomBean, whose fields and getters it reuses;
 * this class adds the room's capacity, nMeetMax, which RoomBean lacks, and getters named the way
 * Kotlin callers read them as properties (RoomBean's getnMeetStyle, gettAuthorityId, isNIsFree and
 * getsAuthorityName give Kotlin no property). Gson fills RoomBean's fields and nMeetMax alike.
 */
package com.velvara.sqlite.entity;

import com.velvara.meeting.bean.RoomBean;

import java.util.List;

/**
 * 会议室实体类
 */
public class RoomEntity extends RoomBean {
    private String nMeetMax;//会议室最大人数

    public String getNMeetMax() {
        return nMeetMax;
    }

    public int getNMeetStyle() {
        return getnMeetStyle();
    }

    public boolean getNIsFree() {
        return isNIsFree();
    }

    public List<String> getTAuthorityId() {
        return gettAuthorityId();
    }

    public String getSAuthorityName() {
        return getsAuthorityName();
    }

    public void setSAuthorityName(String sAuthorityName) {
        setsAuthorityName(sAuthorityName);
    }

    public String getSAuthorityId() {
        return getsAuthorityId();
    }

    public void setSAuthorityId(String sAuthorityId) {
        setsAuthorityId(sAuthorityId);
    }
}
