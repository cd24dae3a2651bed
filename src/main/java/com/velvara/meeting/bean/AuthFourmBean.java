/*
 * Read-only record of String values for a meeting, an account, two images and a creation time,
 * plus one mutable isShow flag. The image-related numeric-prefixed fields nExpertCrc and nHeadCRC
 * are held as Strings. isShow is not filled from the other values and only setShow changes it.
 */
package com.velvara.meeting.bean;

public class AuthFourmBean {
    
    private String sForumPresenterId;
    
    private String sMeetingId;

    private String sAccount;
    
    private String sExpertImg;
    
    private String nExpertCrc;
    
    private String sHeadImg;
    
    private String nHeadCRC;
    
    private String sCreateTime;

    /**
     * Starts false and is independent of every other field.
     */
    private boolean isShow;
    
    public void setShow(boolean isShow){
    	this.isShow = isShow;
    }
    
    public boolean isShow(){
    	return isShow;
    }
    
	public String getsCreateTime() {
		return sCreateTime;
	}

	public String getsExpertImg() {
		return sExpertImg;
	}

	public String getsHeadImg() {
		return sHeadImg;
	}

	public String getnExpertCrc() {
		return nExpertCrc;
	}

	public String getnHeadCRC() {
		return nHeadCRC;
	}

	public String getsForumPresenterId() {
		return sForumPresenterId;
	}

	public String getsMeetingId() {
		return sMeetingId;
	}

	public String getsAccount() {
		return sAccount;
	}

	/**
	 * Returns the same sCreateTime value as getsCreateTime, so either accessor gives identical
	 * results.
	 */
	public String getTime(){
		return sCreateTime;
	}
	
}
