/*
 * Getter-only layout record holding two int fields, a list of table-tag statuses and a list of
 * chair strings.
 */
package com.velvara.meeting.bean;

import java.util.List;

public class TableSeatTagBean {

    private int sMeetType;
    private int sMeetStyle;
    /**
     * The element type is TableTagBean.TableTagStatusBean, not the inner class declared below, so
     * these entries share their type with TableTagBean's list.
     */
    private List<TableTagBean.TableTagStatusBean> sTabletag;
    private List<String> sChair;

    public List<String> getsChair() {
        return sChair;
    }

    public int getsMeetType() {
        return sMeetType;
    }

    public int getsMeetStyle() {
        return sMeetStyle;
    }

    public List<TableTagBean.TableTagStatusBean> getsTabletag() {
        return sTabletag;
    }

    public class TableTagStatusBean {
        private String nDeskNo;
        private String nDeskSwitch;

        public String getnDeskNo() {
            return nDeskNo;
        }

        public String getnDeskSwitch() {
            return nDeskSwitch;
        }
    }

}
