/*
 * Serializable read-only settings for one meeting id: two int limits, an image String and a list
 * of GuestInfoBean entries, all exposed through getters only.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class GuestSettingBean implements Serializable{
	
    private String sMeetingId;

    private int nMaxGuestCount;

    private int nMaxOnstageCount;

    private String sGuestImg;

    private List<GuestInfoBean> tGuest;

	public String getsGuestImg() {
		return sGuestImg;
	}

	public int getnMaxGuestCount() {
		return nMaxGuestCount;
	}

	public int getnMaxOnstageCount() {
		return nMaxOnstageCount;
	}

	public String getsMeetingId() {
		return sMeetingId;
	}

	/**
	 * Returns the stored list itself, or null if none was populated.
	 */
	public List<GuestInfoBean> gettGuest() {
		return tGuest;
	}
}
