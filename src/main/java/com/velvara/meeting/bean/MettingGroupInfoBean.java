/*
 * Serializable meeting id plus a list of ContactGroupInfo groups, read through getters;
 * ContactGroupInfo is itself Serializable, so the element type does not block serialization.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MettingGroupInfoBean implements Serializable{

	private String sMeetingId;
	
	private List<ContactGroupInfo> tGroupData;

	public String getsMeetingId() {
		return sMeetingId;
	}

	public List<ContactGroupInfo> gettGroupData() {
		return tGroupData;
	}
	
}
