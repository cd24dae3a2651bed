/*
 * Serializable entry for one row of the home message list, for either a person or a group, with
 * last message, time, unread count and draft, online and selection flags. setLetters derives two
 * sort keys from one spelling, and toString prints every field.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

/**
 *  描述：首页消息 Bean类.
 */

public class ChatMessageBean implements Serializable {
    private String sName;               //人名
    private String sUserID;             //uid
    private boolean bIsDeparture;       //是否成功发送消息
    private String sPlatform;           //平台类型
    private String sPicAdd;             //头像路径
    private boolean bIsOnLine;          //在线状态
    private boolean isSelected;         //是否选中
    private String sSendTime;           //消息时间
    private String sMessage;            //聊天信息
    /**
     * Unread count is a long; no setter here keeps it from going negative.
     */
    private long unreadNum;        //未读消息数
    private boolean isDraftContent;     //是否为草稿消息
    private String sGroupID;            //群组ID
    private String sGroupName;          //群组名
    /**
     * letters holds one upper-case initial and pinyin the whole upper-cased spelling; setLetters
     * fills both.
     */
    private String letters;
    private String pinyin;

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

    public String getsSendTime() {
        return sSendTime;
    }

    public void setsSendTime(String sSendTime) {
        this.sSendTime = sSendTime;
    }

    public String getsMessage() {
        return sMessage;
    }

    public void setsMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(long unreadNum) {
        this.unreadNum = unreadNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDraftContent() {
        return isDraftContent;
    }

    public void setDraftContent(boolean draftContent) {
        isDraftContent = draftContent;
    }

    public String getsGroupID() {
        return sGroupID;
    }

    public void setsGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }

    public String getsGroupName() {
        return sGroupName;
    }

    public void setsGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    public String getLetters() {
        return letters;
    }

    /**
     * Example: "zhangsan" gives pinyin "ZHANGSAN" and letters "Z". A null argument throws
     * NullPointerException at toUpperCase before either field changes. This method overwrites
     * pinyin, so a later setPinyin call wins.
     */
    public void setLetters(String letters) {
        this.pinyin = letters.toUpperCase();
        // The length check keeps substring(0,1) from throwing on an empty argument; that case
        // stores the empty value unchanged in letters.
        if(letters.length()>0){
            this.letters = letters.substring(0,1).toUpperCase();
        }else {
            this.letters = letters.toUpperCase();
        }
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Sets pinyin alone; letters keeps its old initial, so the two can disagree.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        // Null string fields print as null inside the quotes.
        return "ChatMessageBean{" +
                "sName='" + sName + '\'' +
                ", sUserID='" + sUserID + '\'' +
                ", bIsDeparture=" + bIsDeparture +
                ", sPlatform='" + sPlatform + '\'' +
                ", sPicAdd='" + sPicAdd + '\'' +
                ", bIsOnLine=" + bIsOnLine +
                ", isSelected=" + isSelected +
                ", sSendTime='" + sSendTime + '\'' +
                ", sMessage='" + sMessage + '\'' +
                ", unreadNum=" + unreadNum +
                ", isDraftContent=" + isDraftContent +
                ", sGroupID='" + sGroupID + '\'' +
                ", sGroupName='" + sGroupName + '\'' +
                ", letters='" + letters + '\'' +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
