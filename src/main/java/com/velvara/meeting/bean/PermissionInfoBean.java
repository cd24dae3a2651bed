/*
 * Holds an int nFlag, a manager id and a meeting id that are read-only, while the Integer list
 * tAuthorityId can also be replaced through settAuthorityId.
 */
package com.velvara.meeting.bean;

import java.util.List;

public class PermissionInfoBean {
	
	private int nFlag;

	private String sManagerId;

	private String sMeetingId;

	private List<Integer> tAuthorityId;

	public int getnFlag() {
		return nFlag;
	}

	public void settAuthorityId(List<Integer> tAuthorityId) {
		this.tAuthorityId = tAuthorityId;
	}

	public String getsManagerId() {
		return sManagerId;
	}

	public String getsMeetingId() {
		return sMeetingId;
	}

	public List<Integer> gettAuthorityId() {
		return tAuthorityId;
	}
	
}
