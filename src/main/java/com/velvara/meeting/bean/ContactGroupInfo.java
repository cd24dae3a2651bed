/*
 * Serializable pair of an int group id and a List of String members, read through getters only;
 * the list is returned as stored.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class ContactGroupInfo implements Serializable {

	private int nGroupId;

	private List<String> tGroupMember;
	public int getnGroupId() {
		return nGroupId;
	}
	
	public List<String> gettGroupMember() {
		return tGroupMember;
	}
}
