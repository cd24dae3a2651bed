/*
 * Mutable pair of String values, nGroupId and nStatus, stored and returned as text with no
 * conversion or checks.
 */
package com.velvara.meeting.bean;

public class GroupBaseInfo {

	private String nGroupId;

	private String nStatus;

	public String getnGroupId() {
		return nGroupId;
	}

	public String getnStatus() {
		return nStatus;
	}

	public void setnGroupId(String nGroupId) {
		this.nGroupId = nGroupId;
	}

	public void setnStatus(String nStatus) {
		this.nStatus = nStatus;
	}
}
