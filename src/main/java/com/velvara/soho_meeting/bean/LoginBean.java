/*
 * Login request sent to the native client as the JSON payload of CMD_S_1001: the login type
 * ("1" for an account and password login), the MD5 of the password and the account, which is the
 * phone or account name, or the meeting ID followed by the phone number. The native library's
 * field names are not known from the code; Gson writes the three fields below under these names.
 */
package com.velvara.soho_meeting.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String sLoginType;      //登录方式
    private String sPassword;       //MD5后的密码
    private String sAccount;        //账号

    public LoginBean(String sLoginType, String sPassword, String sAccount) {
        this.sLoginType = sLoginType;
        this.sPassword = sPassword;
        this.sAccount = sAccount;
    }

    public String getsLoginType() {
        return sLoginType;
    }

    public String getsPassword() {
        return sPassword;
    }

    public String getsAccount() {
        return sAccount;
    }
}
