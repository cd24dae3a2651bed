/*
 * Read-only result holding a sign-in ID, a download success marker kept as a String, and a
 * temporary network file path.
 */
package com.velvara.soho_meeting.bean;

/**
 * description：企业签到信息bean类
 */
public class UpdateCompanyInfoResult {
    private String sSignInId;
    private String bDownSuccess;
    private String tmpNetFliePath;

    public String getsSignInId() {
        return sSignInId;
    }

    public String getbDownSuccess() {
        return bDownSuccess;
    }

    public String getTmpNetFliePath() {
        return tmpNetFliePath;
    }
}
