/*
 * Wraps a meeting list with the current time and a count, all read only through getters.
 */
package com.velvara.soho_meeting.bean;

import java.util.List;

/**
 * 会议列表数据bean类
 */
public class MettingListBean {
    private String sNowTime;                                //当前时间
    /**
     * The count is a String, so it needs parsing before any numeric use.
     */
    private String nIndex;                                  //会议数量
    private List<MettingInfoBean> sMeetingList;             //会议列表

    public List<MettingInfoBean> getsMeetingList() {
        return sMeetingList;
    }

    public String getsNowTime() {
        return sNowTime;
    }

    public String getnIndex() {
        return nIndex;
    }
}
