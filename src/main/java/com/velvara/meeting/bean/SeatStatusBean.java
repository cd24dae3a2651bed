/*
 * Mutable seat-status record combining a guest name, an int status, a member id, an int nSitId and
 * a String nSitName. The constructor sets all five fields at once, and each setter then replaces a
 * single field.
 */
package com.velvara.meeting.bean;

public class SeatStatusBean {

    private String guestName;

    /**
     * An int code whose allowed values are not defined in this class, so callers must agree on
     * what each number means.
     */
    private int status;

    private String sMemberId;
    private int nSitId;
    private String nSitName;

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SeatStatusBean(String guestName, int status, String sMemberId, int nSitId, String nSitName) {
        this.guestName = guestName;
        this.status = status;
        this.sMemberId = sMemberId;
        this.nSitId = nSitId;
        this.nSitName = nSitName;
    }

    public void setsMemberId(String sMemberId) {
        this.sMemberId = sMemberId;
    }

    public void setnSitId(int nSitId) {
        this.nSitId = nSitId;
    }

    public void setnSitName(String nSitName) {
        this.nSitName = nSitName;
    }

    public String getGuestName() {
        return guestName;
    }

    public int getStatus() {
        return status;
    }

    public String getsMemberId() {
        return sMemberId;
    }

    public int getnSitId() {
        return nSitId;
    }

    /**
     * String fields are wrapped in single quotes and the ints are printed bare. For example, a
     * null guestName prints as guestName='null', and an nSitId of 3 prints as nSitId=3.
     */
    @Override
    public String toString() {
        return "SeatStatusBean{" +
                "guestName='" + guestName + '\'' +
                ", status=" + status +
                ", sMemberId='" + sMemberId + '\'' +
                ", nSitId=" + nSitId +
                ", nSitName='" + nSitName + '\'' +
                '}';
    }

    public String getnSitName() {
        return nSitName;
    }
}
