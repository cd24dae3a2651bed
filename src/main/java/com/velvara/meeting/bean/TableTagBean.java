/*
 * Getter-only record of sMeetType, sMeetStyle and a list of per-desk tag statuses, where each
 * status holds an nDeskNo string and an nDeskSwitch string.
 */
package com.velvara.meeting.bean;

import java.util.List;

public class TableTagBean {
    private int sMeetType;
    private int sMeetStyle;
    private List<TableTagStatusBean> sTabletag;

    public int getsMeetType() {
        return sMeetType;
    }

    public int getsMeetStyle() {
        return sMeetStyle;
    }

    public List<TableTagStatusBean> getsTabletag() {
        return sTabletag;
    }

    /**
     * This is an inner, non-static class, so each status needs an enclosing TableTagBean instance,
     * and its setters let entries be changed after they are read.
     */
    public class TableTagStatusBean {
        private String nDeskNo;
        private String nDeskSwitch;

        public void setnDeskNo(String nDeskNo) {
            this.nDeskNo = nDeskNo;
        }

        public void setnDeskSwitch(String nDeskSwitch) {
            this.nDeskSwitch = nDeskSwitch;
        }

        public String getnDeskNo() {
            return nDeskNo;
        }

        public String getnDeskSwitch() {
            return nDeskSwitch;
        }
    }

}
