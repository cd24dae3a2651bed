/*
 * Read-only trio of user id, boolean bBool and identity; with no setters a new instance reports
 * null, false and null.
 */
package com.velvara.meeting.bean;

public class GuestBean {
    private String sUserId;
    private boolean bBool;
    private String sIdentity;

    public String getsUserId() {
        return sUserId;
    }

    public boolean isbBool() {
        return bBool;
    }

    public String getsIdentity() {
        return sIdentity;
    }
}
