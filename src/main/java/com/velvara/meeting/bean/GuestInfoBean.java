/*
 * Mutable entry with user id, account, player name, an on-stage flag, an int nSit, a creation time
 * and two image Strings, each behind a plain setter and getter. GuestSettingBean holds a list of
 * these entries. The isShow flag near the end is never derived from the other fields; it starts
 * false and only setShow changes it.
 */
package com.velvara.meeting.bean;

public class GuestInfoBean {
	
    private String sUserId;

    private String sAccount;

    private String sPlayerName;

    private boolean bIsOnStage;

    private int nSit;

    private String sCreateTime;

    private String sHeadImg;

    private String sExpertImg;

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public void setsAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public void setsPlayerName(String sPlayerName) {
        this.sPlayerName = sPlayerName;
    }

    public void setbIsOnStage(boolean bIsOnStage) {
        this.bIsOnStage = bIsOnStage;
    }

    /**
     * Stored as given with no range check; an unset value reads 0.
     */
    public void setnSit(int nSit) {
        this.nSit = nSit;
    }

    public void setsCreateTime(String sCreateTime) {
        this.sCreateTime = sCreateTime;
    }

    public void setsHeadImg(String sHeadImg) {
        this.sHeadImg = sHeadImg;
    }

    public void setsExpertImg(String sExpertImg) {
        this.sExpertImg = sExpertImg;
    }

	public String getsExpertImg() {
		return sExpertImg;
	}

	public String getsHeadImg() {
		return sHeadImg;
	}

	public String getsUserId() {
		return sUserId;
	}

	public String getsAccount() {
		return sAccount;
	}

	public String getsPlayerName() {
		return sPlayerName;
	}

	public boolean isbIsOnStage() {
		return bIsOnStage;
	}

	public int getnSit() {
		return nSit;
	}

	public String getsCreateTime() {
		return sCreateTime;
	}
	
	 /**
	  * Independent of the other fields and false until setShow runs.
	  */
	 private boolean isShow;

	    public boolean isShow() {
			return isShow;
		}

		public void setShow(boolean isShow) {
			this.isShow = isShow;
		}

}
