/*
 * Read-only pair of String values, sUserId and sIdentity, with no setters.
 */
package com.velvara.meeting.bean;

public class AuthBean {
	private String sUserId;

	private String sIdentity;

	public String getsUserId() {
		return sUserId;
	}

	public String getsIdentity() {
		return sIdentity;
	}

}
