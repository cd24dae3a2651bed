/*
 * Serializable response wrapper holding a list of RoomBean entries and a two-level map from string
 * keys down to lists of strings. It only stores and returns them, and toString prints both.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RoomResponse implements Serializable {

    /**
     * Both map levels are keyed by strings that this class leaves undefined, and the getter
     * returns this same map object, not a copy.
     */
    private HashMap<String, HashMap<String, List<String>>> tMeetManagerAuth;

    private List<RoomBean> tMeetingInfo;

    @Override
    public String toString() {
        return "RoomResponse{" +
                "tMeetingInfo=" + tMeetingInfo +
                ", tMeetManagerAuth=" + tMeetManagerAuth +
                '}';
    }

    public List<RoomBean> gettMeetingInfo() {
        return tMeetingInfo;
    }

    public HashMap<String, HashMap<String, List<String>>> gettMeetManagerAuth() {
        return tMeetManagerAuth;
    }

    public void settMeetingInfo(List<RoomBean> tMeetingInfo) {
        this.tMeetingInfo = tMeetingInfo;
    }

    public void settMeetManagerAuth(HashMap<String, HashMap<String, List<String>>> tMeetManagerAuth) {
        this.tMeetManagerAuth = tMeetManagerAuth;
    }
}
