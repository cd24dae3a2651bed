/*
 * Plain holder for a company's name, number and id, all kept as strings with setters and getters
 * and no validation.
 */
package com.velvara.common.bean;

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
