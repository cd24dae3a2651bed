/*
 * Mutable record keyed by sUserId, with identity Strings, several boolean flags and two int
 * counters, each behind a plain getter and setter. The one exception is setLetter, which fills
 * both letter and pinyin from one string. ForumLetterComparator reads those two fields to order
 * entries, so setLetter must run before sorting or the comparator's calls on them fail on null.
 */
package com.velvara.meeting.bean;

public class ForumContactBean {

	private String sUserId;
	private String sName;
	private boolean bIsHand;
	private boolean bIsMacOpen;
	private boolean bIsVoice;
	private boolean bLiveModel;
	private boolean bIsLive;
	private String sCRC32;
	private String sPath;
	private String sCompanyName;
	private String sPlatformInfo;
	private String sIdentity;
	/**
	 * Upper-cased first character of the last setLetter argument; ForumLetterComparator checks it
	 * for "#".
	 */
	private String letter;
    /**
     * Upper-cased full setLetter argument, used as the sort key by ForumLetterComparator.
     */
    private String pinyin;
    /**
     * Plain int with no range check; any value passed to the setter is stored as given, and it
     * reads 0 until set.
     */
    private int liveOpenCloseIng;
    private int shareOpenCloseIng;

	public String getsUserId() {
		return sUserId;
	}

	public void setsUserId(String sUserId) {
		this.sUserId = sUserId;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public boolean isbIsHand() {
		return bIsHand;
	}

	public void setbIsHand(boolean bIsHand) {
		this.bIsHand = bIsHand;
	}

	public boolean isbIsMacOpen() {
		return bIsMacOpen;
	}

	public void setbIsMacOpen(boolean bIsMacOpen) {
		this.bIsMacOpen = bIsMacOpen;
	}

	public boolean isbIsVoice() {
		return bIsVoice;
	}

	public void setbIsVoice(boolean bIsVoice) {
		this.bIsVoice = bIsVoice;
	}

	public boolean isbLiveModel() {
		return bLiveModel;
	}

	public void setbLiveModel(boolean bLiveModel) {
		this.bLiveModel = bLiveModel;
	}

	public boolean isbIsLive() {
		return bIsLive;
	}

	public void setbIsLive(boolean bIsLive) {
		this.bIsLive = bIsLive;
	}

	public String getsCRC32() {
		return sCRC32;
	}

	public void setsCRC32(String sCRC32) {
		this.sCRC32 = sCRC32;
	}

	public String getsPath() {
		return sPath;
	}

	public void setsPath(String sPath) {
		this.sPath = sPath;
	}

	public String getsCompanyName() {
		return sCompanyName;
	}

	public void setsCompanyName(String sCompanyName) {
		this.sCompanyName = sCompanyName;
	}

	public String getsPlatformInfo() {
		return sPlatformInfo;
	}

	public void setsPlatformInfo(String sPlatformInfo) {
		this.sPlatformInfo = sPlatformInfo;
	}

	public String getsIdentity() {
		return sIdentity;
	}

	public void setsIdentity(String sIdentity) {
		this.sIdentity = sIdentity;
	}

    public String getLetter() {
        return letter;
    }

    /**
     * Stores the whole argument upper-cased as pinyin and its first character upper-cased as
     * letter, e.g. "zhang" gives pinyin "ZHANG" and letter "Z"; an empty string sets both to "".
     * The argument must be non-null. A later setPinyin replaces only the sort key and leaves
     * letter untouched, so call order matters.
     */
    public void setLetter(String letter) {
        this.pinyin = letter.toUpperCase();
        if (letter.length()>0) {
            this.letter = letter.substring(0, 1).toUpperCase();
        } else {
            this.letter = letter.toUpperCase();
        }
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getLiveOpenCloseIng() {
        return liveOpenCloseIng;
    }

    public void setLiveOpenCloseIng(int liveOpenCloseIng) {
        this.liveOpenCloseIng = liveOpenCloseIng;
    }

    public int getShareOpenCloseIng() {
        return shareOpenCloseIng;
    }

    public void setShareOpenCloseIng(int shareOpenCloseIng) {
        this.shareOpenCloseIng = shareOpenCloseIng;
    }

}
