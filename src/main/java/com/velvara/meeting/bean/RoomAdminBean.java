/*
 * Serializable holder of a meeting id and a list of ids, with a comma-joined String form of that
 * list cached in adminId.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class RoomAdminBean implements Serializable {
	private List<String> tSetAdminId;
	private String sMeetingId;
	private String adminId;

	public List<String> gettSetAdminId() {
		return tSetAdminId;
	}

	public void settSetAdminId(List<String> tSetAdminId) {
		this.tSetAdminId = tSetAdminId;
	}

	public String getSMeetingId() {
		return sMeetingId;
	}

	public void setSMeetingId(String sMeetingId) {
		this.sMeetingId = sMeetingId;
	}

	/**
	 * Rebuilds adminId by writing a comma before each element and then dropping the first
	 * character, e.g. [u1, u2] gives ",u1,u2" then "u1,u2". A null or empty list leaves adminId as
	 * last set or computed, so a value from setAdminId is returned only until the list has
	 * elements.
	 */
	public String getAdminId() {
		StringBuilder sb = new StringBuilder();
		if (tSetAdminId != null) {
			for (int i = 0; i < tSetAdminId.size(); i++) {
				sb.append(",");
				sb.append(tSetAdminId.get(i));
			}
			if (sb.length() > 0) {
				adminId = sb.substring(1);
			}
		}
		return adminId;
	}

	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

}
