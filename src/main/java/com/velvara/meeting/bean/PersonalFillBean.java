/*
 * Read-only pair of meeting id and nRobotNum, both kept as Strings.
 */
package com.velvara.meeting.bean;

public class PersonalFillBean {

	private String sMeetingId;

	private String nRobotNum;

	public String getsMeetingId() {
		return sMeetingId;
	}

	public String getnRobotNum() {
		return nRobotNum;
	}
}
