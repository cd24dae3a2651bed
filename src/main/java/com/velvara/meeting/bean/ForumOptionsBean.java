/*
 * Mutable trio of a user id String, an identity String and one boolean bBool, each with a plain
 * getter and setter; bBool starts false.
 */
package com.velvara.meeting.bean;

public class ForumOptionsBean {
	private String sUserId;
	private String sIdentity;
	private boolean bBool;

	public String getsUserId() {
		return sUserId;
	}

	public void setsUserId(String sUserId) {
		this.sUserId = sUserId;
	}

	public String getsIdentity() {
		return sIdentity;
	}

	public void setsIdentity(String sIdentity) {
		this.sIdentity = sIdentity;
	}

	public boolean isbBool() {
		return bBool;
	}

	public void setbBool(boolean bBool) {
		this.bBool = bBool;
	}

}
