/*
 * Carries a company's name, number and ID as strings, with one setter and one getter for each and
 * no other logic; every field stays null until its setter is called.
 */
package com.velvara.soho_meeting.bean;

/**
 * 企业信息bean类
 */
public class CompanyInfoBean {
    private String sCompanyName;
    private String sCompanyNo;
    private String sCompanyId;

    public void setsCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public void setsCompanyNo(String sCompanyNo) {
        this.sCompanyNo = sCompanyNo;
    }

    public void setsCompanyId(String sCompanyId) {
        this.sCompanyId = sCompanyId;
    }

    public String getsCompanyName() {
        return sCompanyName;
    }

    public String getsCompanyNo() {
        return sCompanyNo;
    }

    public String getsCompanyId() {
        return sCompanyId;
    }
}
