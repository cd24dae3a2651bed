/*
 * Read-only holder of four String account values; with no setters, a plain new leaves every getter
 * returning null.
 */
package com.velvara.meeting.bean;

public class AuthAccountBean {

	private String sUserId;
	private String sName;
	private String sAccount;
	private String nGender;
	public String getsUserId() {
		return sUserId;
	}

	public String getsName() {
		return sName;
	}

	public String getsAccount() {
		return sAccount;
	}

	public String getnGender() {
		return nGender;
	}
}
