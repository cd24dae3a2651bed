/*
 * Serializable update-check result with plain getters and setters, carrying the package checksum
 * and address strings together with the prompt and forced flags.
 */
package com.velvara.soho_meeting.bean;

import java.io.Serializable;

/**
 * 版本更新数据bean类
 */
public class Version3DBean implements Serializable {
    private String sFileMD5; // 文件MD5
    private String sUpDateHttp; // 更新包地址和版本号
    /**
     * Both booleans default to false, so a bean whose flags were never set reads as neither
     * prompting nor forcing.
     */
    private boolean bIsUpDate; // 是否提示更新
    private boolean bIsCoerceUpDate; // 是否强制更新

    public String getSFileMD5() {
        return sFileMD5;
    }

    public void setSFileMD5(String sFileMD5) {
        this.sFileMD5 = sFileMD5;
    }

    public boolean isBIsCoerceUpDate() {
        return bIsCoerceUpDate;
    }

    public void setBIsCoerceUpDate(boolean bIsCoerceUpDate) {
        this.bIsCoerceUpDate = bIsCoerceUpDate;
    }

    public boolean isBIsUpDate() {
        return bIsUpDate;
    }

    public void setBIsUpDate(boolean bIsUpDate) {
        this.bIsUpDate = bIsUpDate;
    }

    public String getSUpDateHttp() {
        return sUpDateHttp;
    }

    public void setSUpDateHttp(String sUpDateHttp) {
        this.sUpDateHttp = sUpDateHttp;
    }
}
