/*
 * Read-only pair of a meeting id and a String list; getsMettingId returns sMeetingId and
 * gettFailManagerId returns tFailManager.
 */
package com.velvara.meeting.bean;

import java.util.List;

public class FailManageBean {
	
	private String sMeetingId;
	
	private List<String> tFailManager;

	public String getsMettingId() {
		return sMeetingId;
	}
	
	public List<String> gettFailManagerId() {
		return tFailManager;
	}
}
