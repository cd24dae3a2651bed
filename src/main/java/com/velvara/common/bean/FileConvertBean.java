/*
 * Groups the converted page images of one meeting: the meeting id and nServerPMID as strings, plus
 * a list of FileConvertResult entries, one per page image.
 */
package com.velvara.common.bean;

import java.util.List;

public class FileConvertBean {
    /**
     * nServerPMID : 2
     * sMeetingId : 90U1Q731
     */
    private String nServerPMID;
    private String sMeetingId;
    /**
     * Stored as given without copying, and null until settPhoto is called.
     */
    private List<FileConvertResult> tPhoto;

    public String getsMeetingId() {
        return sMeetingId;
    }

    public void setnServerPMID(String nServerPMID) {
        this.nServerPMID = nServerPMID;
    }

    public void setsMeetingId(String sMeetingId) {
        this.sMeetingId = sMeetingId;
    }

    public void settPhoto(List<FileConvertResult> tPhoto) {
        this.tPhoto = tPhoto;
    }

    public List<FileConvertResult> gettPhoto() {
        return tPhoto;
    }
}
