/*
 * Serializable record with identity, account, user id, name, platform and picture Strings, several
 * boolean flags, two int counters, and a letters/pinyin pair. setLetters fills both the index
 * letter and the pinyin sort key from one string, the same way ForumContactBean.setLetter does.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class RoomContactInfoBean implements Serializable {

    private String sIdentity;
    /**
     * Has a getter but no setter, so it is null after new.
     */
    private String sAccount;
    private String sUserID;
    private String sName;
    private boolean bIsVoice;
    private boolean bIsOnLine;
    /**
     * False until setChecked runs; no other field changes it.
     */
    private boolean isChecked;
    private boolean bIsDeparture;
    private String sPlatform;
    private String sPicAdd;
    private String letters;
    private String pinyin;
    private int liveOpenCloseIng;
    private int shareOpenCloseIng;

    public String getsIdentity() {
        return sIdentity;
    }

    public void setsIdentity(String sIdentity) {
        this.sIdentity = sIdentity;
    }

    public String getsAccount() {
        return sAccount;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsUserID() {
        return sUserID;
    }

    public void setsUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public boolean isbIsDeparture() {
        return bIsDeparture;
    }

    public void setbIsDeparture(boolean bIsDeparture) {
        this.bIsDeparture = bIsDeparture;
    }

    public String getsPlatform() {
        return sPlatform;
    }

    public void setsPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }

    public String getsPicAdd() {
        return sPicAdd;
    }

    public void setsPicAdd(String sPicAdd) {
        this.sPicAdd = sPicAdd;
    }

    public boolean isbIsOnLine() {
        return bIsOnLine;
    }

    public void setbIsOnLine(boolean bIsOnLine) {
        this.bIsOnLine = bIsOnLine;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the plain assignment reaches the isChecked field without
     * this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getLetters() {
        return letters;
    }

    /**
     * Stores the full argument upper-cased as pinyin and only its first character upper-cased as
     * letters, e.g. "wang" gives "WANG" and "W"; an empty string sets both to "". The argument
     * must be non-null, and a later setPinyin replaces pinyin without changing letters.
     */
    public void setLetters(String letters) {
        this.pinyin = letters.toUpperCase();
        if (letters.length()>0) {
            this.letters = letters.substring(0, 1).toUpperCase();
        } else {
            this.letters = letters.toUpperCase();
        }
    }

    public boolean isbIsVoice() {
        return bIsVoice;
    }

    public void setbIsVoice(boolean bIsVoice) {
        this.bIsVoice = bIsVoice;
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
