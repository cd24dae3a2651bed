/*
 * Serializable holder for a user id and three boolean flags, each with a plain getter and setter;
 * the flags start false. AuthRoomInOutBean has the same members plus sIdentity but is not
 * Serializable.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class RoomInOutBean implements Serializable {
	private String sUserID;
	private boolean bIsAddPerson;
	private boolean bIsVoice;
	private boolean bIsAuthPlayer;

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
