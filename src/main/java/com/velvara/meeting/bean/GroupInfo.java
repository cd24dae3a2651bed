/*
 * Mutable group record with String id, name and status, a String array tStudent, and an isShow
 * flag that starts false and never follows the other fields.
 */
package com.velvara.meeting.bean;

public class GroupInfo {

	private String nGroupId;
	
	private String sGroupName;
	
	private String nStatus;
	
	private String [] tStudent;
	
	public void setnGroupId(String nGroupId) {
		this.nGroupId = nGroupId;
	}

	public void setsGroupName(String sGroupName) {
		this.sGroupName = sGroupName;
	}

	public void setnStatus(String nStatus) {
		this.nStatus = nStatus;
	}

	/**
	 * Keeps the caller's array itself, not a copy, so later edits to that array show through
	 * gettStudent.
	 */
	public void settStudent(String[] tStudent) {
		this.tStudent = tStudent;
	}

	public String getnGroupId() {
		return nGroupId;
	}

	public String getsGroupName() {
		return sGroupName;
	}

	public String getnStatus() {
		return nStatus;
	}

	public String[] gettStudent() {
		return tStudent;
	}

	private boolean isShow;

    public void setShow(boolean isShow){
        this.isShow = isShow;
    }

    public boolean isShow(){
        return isShow;
    }
	
}
