/*
 * Getter-only result holding a meeting id and its seat list, where each seat pairs a member id
 * with an int nSitId.
 */
package com.velvara.meeting.bean;

import java.util.List;

public class SeatResultBean {

    private String sMeetingId;
    private List<SeatBean> tSit;

    public String getsMeetingId() {
        return sMeetingId;
    }


    public List<SeatBean> gettSit() {
        return tSit;
    }

    /**
     * This is an inner, non-static class, so every SeatBean belongs to an enclosing
     * SeatResultBean.
     */
    public class SeatBean {

        private String sMemberId;
        private int nSitId;

        public String getsMemberId() {
            return sMemberId;
        }


        public int getnSitId() {
            return nSitId;
        }

    }
}
