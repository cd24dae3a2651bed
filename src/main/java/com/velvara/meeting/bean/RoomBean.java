/*
 * Serializable description of one meeting room, with a plain getter and setter for each field. Two
 * list fields, tAuthorityName and tAuthorityId, each back a comma-joined String field. The String
 * getters rebuild that text from the list and store it on every call, so a value given to the
 * matching String setter is returned only while the list is null or empty.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {
	private String bIsGuest;
	private String sMeetingPwd;
	private String sMeetingId;
	private String sManagerId;
	private int nCurPersonNum;
	private boolean nIsFree;
	/**
	 * A long, so values beyond the int range are kept intact.
	 */
	private long nCRC;
	private String sMeetName;
	private int nPicHigh;
	private int nPicWide;
	private String sTypeUrl;
	private int nMeetStyle;
	private List<String> tAuthorityName;
	private List<String> tAuthorityId;
	/**
	 * Overwritten by getsAuthorityName whenever tAuthorityName is non-empty.
	 */
	private String sAuthorityName;
	/**
	 * Overwritten by getsAuthorityId whenever tAuthorityId is non-empty.
	 */
	private String sAuthorityId;

	public String getbIsGuest() {
		return bIsGuest;
	}

	public void setsMeetingPwd(String sMeetingPwd) {
		this.sMeetingPwd = sMeetingPwd;
	}

	public String getsMeetingPwd() {
		return sMeetingPwd;
	}

	public String getSMeetingId() {
		return sMeetingId;
	}

	public void setSMeetingId(String sMeetingId) {
		this.sMeetingId = sMeetingId;
	}

	public String getSManagerId() {
		return sManagerId;
	}

	public void setSManagerId(String sManagerId) {
		this.sManagerId = sManagerId;
	}

	public int getNCurPersonNum() {
		return nCurPersonNum;
	}

	public void setNCurPersonNum(int nCurPersonNum) {
		this.nCurPersonNum = nCurPersonNum;
	}

	public boolean isNIsFree() {
		return nIsFree;
	}

	public void setNIsFree(boolean nIsFree) {
		this.nIsFree = nIsFree;
	}

	public long getNCRC() {
		return nCRC;
	}

	public void setNCRC(long nCRC) {
		this.nCRC = nCRC;
	}

	public String getSMeetName() {
		return sMeetName;
	}

	public void setSMeetName(String sMeetName) {
		this.sMeetName = sMeetName;
	}

	public int getNPicHigh() {
		return nPicHigh;
	}

	public void setNPicHigh(int nPicHigh) {
		this.nPicHigh = nPicHigh;
	}

	public void setbIsGuest(String bIsGuest) {
		this.bIsGuest = bIsGuest;
	}

	public int getNPicWide() {
		return nPicWide;
	}

	public void setNPicWide(int nPicWide) {
		this.nPicWide = nPicWide;
	}

	public String getSTypeUrl() {
		return sTypeUrl;
	}

	public void setSTypeUrl(String sTypeUrl) {
		this.sTypeUrl = sTypeUrl;
	}

	public int getnMeetStyle() {
		return nMeetStyle;
	}

	public void setnMeetStyle(int nMeetStyle) {
		this.nMeetStyle = nMeetStyle;
	}

	public List<String> gettAuthorityName() {
		return tAuthorityName;
	}

	public void settAuthorityName(List<String> tAuthorityName) {
		this.tAuthorityName = tAuthorityName;
	}

	public List<String> gettAuthorityId() {
		return tAuthorityId;
	}

	public void settAuthorityId(List<String> tAuthorityId) {
		this.tAuthorityId = tAuthorityId;
	}

	/**
	 * Writes ",name" for each element and cuts the leading comma, e.g. [A, B] becomes ",A,B" then
	 * "A,B", and stores the result in sAuthorityName. With a null or empty list nothing is built,
	 * and the last stored value, null by default, is returned.
	 */
	public String getsAuthorityName() {
		StringBuilder sb = new StringBuilder();
		if (tAuthorityName != null) {
			for (int i = 0; i < tAuthorityName.size(); i++) {
				sb.append(",");
				sb.append(tAuthorityName.get(i));
			}
			if (sb.length() > 0) {
				sAuthorityName = sb.substring(1);
			}
		}
		return sAuthorityName;
	}

	public void setsAuthorityName(String sAuthorityName) {
		this.sAuthorityName = sAuthorityName;
	}

	/**
	 * Same join applied to tAuthorityId, e.g. [3, 7] gives "3,7", cached in sAuthorityId before
	 * being returned.
	 */
	public String getsAuthorityId() {
		StringBuilder sb = new StringBuilder();
		if (tAuthorityId != null) {
			for (int i = 0; i < tAuthorityId.size(); i++) {
				sb.append(",");
				sb.append(tAuthorityId.get(i));
			}
			if (sb.length() > 0) {
				sAuthorityId = sb.substring(1);
			}
		}
		return sAuthorityId;
	}

	public void setsAuthorityId(String sAuthorityId) {
		this.sAuthorityId = sAuthorityId;
	}
}
