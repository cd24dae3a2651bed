/*
 * Holds one user's String id and identity plus three boolean flags, which start false. Every field
 * except sIdentity has a setter, so sIdentity stays null after new unless populated. RoomInOutBean
 * has the same id and flags but, unlike this class, is Serializable.
 */
package com.velvara.meeting.bean;

public class AuthRoomInOutBean {
	private String sIdentity;
	private String sUserID;
	private boolean bIsAddPerson;
	private boolean bIsVoice;
	private boolean bIsAuthPlayer;

	public String getsIdentity() {
		return sIdentity;
	}

	public String getSUserID() {
		return sUserID;
	}

	public void setSUserID(String sUserID) {
		this.sUserID = sUserID;
	}

	public boolean isBIsAddPerson() {
		return bIsAddPerson;
	}

	public void setBIsAddPerson(boolean bIsAddPerson) {
		this.bIsAddPerson = bIsAddPerson;
	}

	public boolean isBIsVoice() {
		return bIsVoice;
	}

	public void setBIsVoice(boolean bIsVoice) {
		this.bIsVoice = bIsVoice;
	}

	public boolean isBIsAuthPlayer() {
		return bIsAuthPlayer;
	}

	public void setBIsAuthPlayer(boolean bIsAuthPlayer) {
		this.bIsAuthPlayer = bIsAuthPlayer;
	}

}
