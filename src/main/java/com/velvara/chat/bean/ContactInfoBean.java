/*
 * Serializable contact record: names, ids, account, department, avatar paths, job, presence,
 * meeting fields, two selection flags and sort keys. Many fields have two setter spellings, such
 * as setsName and setSName, that write the same field, so callers may use either. setLetters
 * derives the first-letter and the full upper-case sort keys.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

/**
 *  描述：联系人信息 Bean类.
 */

public class ContactInfoBean implements Serializable {
    private String sName;               //名字
    private String sLocalIp;            //ip
    private String sMeetName;
    private String sDeptId;             //部门id
    /**
     * sUserID and sUserId are separate fields that differ only in case. getSUserID and setSUserID
     * reach this one; getsUserId and setsUserId reach the next.
     */
    private String sUserID;             //用户uid，以电信隧道附加前进行展示
    private String sUserId;             //用户id，以电信加、解密或隧道附加后进行展示
    private String sAccount;            //用户账号 单点登录使用
    private boolean bIsDeparture;
    private String sDeptName;           //部门名
    private String sPlatform;           //平台类型
    private String sPicAdd;             //头像路径
    private String sOriginalPicAdd;     //原始头像路径
    private String sJob;                //职务
    private String sMeetingId;
    private boolean bIsOnLine;          //是否在线
    private int nSex;                   //输入性别
    /**
     * isChecked and isSelected are independent; setting one never changes the other.
     */
    private boolean isChecked;          //选中状态
    private boolean isSelected;         //单选的选中状态
    /**
     * Set by the int constructor or by setType, and only stored here.
     */
    private int type;
    private String letters;
    private String pinyin;

    /**
     * The only getter for sAccount; setsAccount is its only setter.
     */
    public String getsAccount() {
        return sAccount;
    }

    /**
     * Leaves every field at its default, including type at 0.
     */
    public ContactInfoBean() {
    }

    /**
     * Each lower-s setter from here to setbIsOnLine, except setsAccount, has an upper-S twin below
     * that assigns the same field.
     */
    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsLocalIp(String sLocalIp) {
        this.sLocalIp = sLocalIp;
    }

    public void setsDeptId(String sDeptId) {
        this.sDeptId = sDeptId;
    }

    public void setsUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public void setbIsDeparture(boolean bIsDeparture) {
        this.bIsDeparture = bIsDeparture;
    }

    public void setsDeptName(String sDeptName) {
        this.sDeptName = sDeptName;
    }

    public void setsPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }

    public void setsPicAdd(String sPicAdd) {
        this.sPicAdd = sPicAdd;
    }

    public void setsJob(String sJob) {
        this.sJob = sJob;
    }

    public void setsAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public void setbIsOnLine(boolean bIsOnLine) {
        this.bIsOnLine = bIsOnLine;
    }

    /**
     * Sets only type; all other fields stay at their defaults.
     */
    public ContactInfoBean(int type) {
        this.type = type;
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

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public boolean isBIsDeparture() {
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

    public boolean isBIsOnLine() {
        return bIsOnLine;
    }

    public void setBIsOnLine(boolean bIsOnLine) {
        this.bIsOnLine = bIsOnLine;
    }

    public String getLetters() {
        return letters;
    }

    /**
     * Example: "lisi" gives pinyin "LISI" and letters "L". An empty argument leaves both fields
     * empty, and a null throws NullPointerException. Calling setPinyin afterwards replaces the
     * full key but not the initial.
     */
    public void setLetters(String letters) {
        this.pinyin = letters.toUpperCase();
        if(letters.length()>0){
            this.letters = letters.substring(0,1).toUpperCase();
        }else {
            this.letters = letters.toUpperCase();
        }
    }

    /**
     * Stored as a plain int with no range check here.
     */
    public int getnSex() {
        return nSex;
    }

    public void setnSex(int nSex) {
        this.nSex = nSex;
    }

    public String getsMeetName() {
        return sMeetName;
    }

    public void setsMeetName(String sMeetName) {
        this.sMeetName = sMeetName;
    }

    public String getsMeetingId() {
        return sMeetingId;
    }

    public void setsMeetingId(String sMeetingId) {
        this.sMeetingId = sMeetingId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getsOriginalPicAdd() {
        return sOriginalPicAdd;
    }

    public void setsOriginalPicAdd(String sOriginalPicAdd) {
        this.sOriginalPicAdd = sOriginalPicAdd;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Changes pinyin only; letters keeps its old initial.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

}
