/*
 * Holds a company's review details as strings: ID, name, credit code, licence image URL and an
 * edit marker. Each value is set and read only through plain accessors, and stays null until its
 * setter is called.
 */
package com.velvara.soho_meeting.bean;

/**
 * description：企业审核详情数据bean类
 */
public class CompanyDetailBean {
    private String sCompanyId;          //公司ID
    private String sCompanyName;        //公司名称
    private String sLicenseCode;        //统一社会信用代码
    private String sLicenseImgUrl;      //营业执照
    /**
     * The edit marker is stored as a String, not a boolean, so any check on it has to work with
     * text values rather than true or false.
     */
    private String bIsEdit;

    public void setsCompanyId(String sCompanyId) {
        this.sCompanyId = sCompanyId;
    }

    public void setsCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public void setsLicenseCode(String sLicenseCode) {
        this.sLicenseCode = sLicenseCode;
    }

    public void setsLicenseImgUrl(String sLicenseImgUrl) {
        this.sLicenseImgUrl = sLicenseImgUrl;
    }

    public void setbIsEdit(String bIsEdit) {
        this.bIsEdit = bIsEdit;
    }

    public String getsCompanyId() {
        return sCompanyId;
    }

    public String getsCompanyName() {
        return sCompanyName;
    }

    public String getsLicenseCode() {
        return sLicenseCode;
    }

    public String getsLicenseImgUrl() {
        return sLicenseImgUrl;
    }

    public String getbIsEdit() {
        return bIsEdit;
    }
}
