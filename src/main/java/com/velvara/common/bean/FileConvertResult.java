/*
 * Describes one converted page image: its file name, width and height, plus the md5 and CRC values
 * that identify it, all kept as strings with setters and getters.
 */
package com.velvara.common.bean;

public class FileConvertResult {
    /**
     * sPicAdd : file_52317226-0.jpg
     * nPicWide : 640
     * nPicHigh : 896
     */
    private String sFileMd5;
    private String nCRC;
    private String sPicAdd;
    /**
     * Width and height are text, e.g. "640" and "896"; both must be parsed before computing an
     * aspect ratio such as 896 / 640 = 1.4.
     */
    private String nPicWide;
    private String nPicHigh;

    public void setsFileMd5(String sFileMd5) {
        this.sFileMd5 = sFileMd5;
    }

    public void setnCRC(String nCRC) {
        this.nCRC = nCRC;
    }

    public void setsPicAdd(String sPicAdd) {
        this.sPicAdd = sPicAdd;
    }

    public void setnPicWide(String nPicWide) {
        this.nPicWide = nPicWide;
    }

    public void setnPicHigh(String nPicHigh) {
        this.nPicHigh = nPicHigh;
    }

    public String getsFileMd5() {
        return sFileMd5;
    }

    public String getnCRC() {
        return nCRC;
    }

    public String getsPicAdd() {
        return sPicAdd;
    }

    public String getnPicWide() {
        return nPicWide;
    }

    public String getnPicHigh() {
        return nPicHigh;
    }
}
