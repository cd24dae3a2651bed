/*
 * Describes one contact for a grouped, selectable contact list. It holds profile fields, online
 * and departure flags, the account name, and the index letter and pinyin used for sorting.
 * getLetters derives the index letter from the name through the Pinyin library every time it is
 * called, instead of returning the stored field. setLetters fills both the pinyin and letters
 * fields from one string. The isCheck flag records selection in the list and is not part of the
 * constructor.
 */
package com.velvara.sqlite.entity;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 联系人实体类
 */

public class ContactInfoEntity {
    private Long id;
    private String sName;
    private String sLocalIp;
    private String sDeptId;
    private String sUserID;
    private boolean bIsDeparture;
    private String sDeptName;
    private String sPlatform;
    private String sPicAdd;
    private String sJob;
    private boolean bIsOnLine;
    private String sAccount;

    private String letters; //所属字母

    private String pinyin; //姓名对应的拼音

    private boolean isCheck; // 是否有选择

    /**
     * letters and pinyin are assigned directly here, so unlike setLetters the values are kept
     * exactly as passed, without upper-casing or trimming to one character.
     */
    public ContactInfoEntity(Long id, String sName, String sLocalIp, String sDeptId, String sUserID, boolean bIsDeparture, String sDeptName, String sPlatform, String sPicAdd, String sJob, boolean bIsOnLine,String sAccount,String letters,String pinyin) {
        this.id = id;
        this.sName = sName;
        this.sLocalIp = sLocalIp;
        this.sDeptId = sDeptId;
        this.sUserID = sUserID;
        this.bIsDeparture = bIsDeparture;
        this.sDeptName = sDeptName;
        this.sPlatform = sPlatform;
        this.sPicAdd = sPicAdd;
        this.sJob = sJob;
        this.bIsOnLine = bIsOnLine;
        this.sAccount = sAccount;
        this.letters=letters;
        this.pinyin=pinyin;
    }

    public ContactInfoEntity() {
    }

    /**
     * Returns the same field as getSAccount below; both spellings are available to callers.
     */
    public String getsAccount() {
        return sAccount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSLocalIp() {
        return sLocalIp;
    }

    public void setSLocalIp(String sLocalIp) {
        this.sLocalIp = sLocalIp;
    }

    public String getSDeptId() {
        return sDeptId;
    }

    public void setSDeptId(String sDeptId) {
        this.sDeptId = sDeptId;
    }

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public boolean getBIsDeparture() {
        return bIsDeparture;
    }

    public void setBIsDeparture(boolean bIsDeparture) {
        this.bIsDeparture = bIsDeparture;
    }

    public String getSDeptName() {
        return sDeptName;
    }

    public void setSDeptName(String sDeptName) {
        this.sDeptName = sDeptName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Lists every field, including the derived letters and pinyin and the isCheck selection state.
     */
    @Override
    public String toString() {
        return "ContactInfoEntity{" +
                "id=" + id +
                ", sName='" + sName + '\'' +
                ", sLocalIp='" + sLocalIp + '\'' +
                ", sDeptId='" + sDeptId + '\'' +
                ", sUserID='" + sUserID + '\'' +
                ", bIsDeparture=" + bIsDeparture +
                ", sDeptName='" + sDeptName + '\'' +
                ", sPlatform='" + sPlatform + '\'' +
                ", sPicAdd='" + sPicAdd + '\'' +
                ", sJob='" + sJob + '\'' +
                ", bIsOnLine=" + bIsOnLine +
                ", sAccount='" + sAccount + '\'' +
                ", letters='" + letters + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSPlatform() {
        return sPlatform;
    }

    public void setSPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }

    public String getSPicAdd() {
        return sPicAdd;
    }

    public void setSPicAdd(String sPicAdd) {
        this.sPicAdd = sPicAdd;
    }

    public String getSJob() {
        return sJob;
    }

    public void setSJob(String sJob) {
        this.sJob = sJob;
    }

    public boolean getBIsOnLine() {
        return bIsOnLine;
    }

    public void setBIsOnLine(boolean bIsOnLine) {
        this.bIsOnLine = bIsOnLine;
    }

    /**
     * Ignores the letters field and recomputes from sName on every call, so setLetters has no
     * effect on its result.
     */
    public String getLetters() {
        // A null or empty name goes to the "#" bucket.
        if(TextUtils.isEmpty(this.sName)){
            return "#";
        }else {
            // The trimmed name is converted with "#" as separator, and only the first character is
            // kept; for example " zhang" gives "zhang", so the result is "Z".
            String pinyin = Pinyin.toPinyin(this.sName.trim(), "#");
            String substring = "";
            //获取所属字母
            if (pinyin.length()>1){
                substring = pinyin.substring(0, 1).toUpperCase();
            }else {
                substring = pinyin.toUpperCase();
            }
            //如果是数字或者特殊符号就就赋值为#
            if (substring.matches("[A-Z]")) {
                return substring;
            } else {
                return "#";
            }
        }
    }

    /**
     * A null argument throws at toUpperCase, since there is no null check.
     */
    public void setLetters(String letters) {
        // Overwrites pinyin with the whole upper-cased string, so calling this replaces any value
        // set by setPinyin.
        this.pinyin = letters.toUpperCase();
        if(letters.length()>0){
            // Only the first character is kept, upper-cased; "wang" stores pinyin "WANG" and
            // letters "W".
            this.letters = letters.substring(0,1).toUpperCase();
        }else{
            // Reached only for an empty string, so both fields become empty.
            this.letters=letters.toUpperCase();
        }
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSAccount() {
        return sAccount;
    }

    public void setSAccount(String sAccount) {
        this.sAccount = sAccount;
    }
}
