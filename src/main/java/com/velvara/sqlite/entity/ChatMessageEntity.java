/*
 * Represents one row of a conversation list as a plain mutable bean: the last message text and its
 * send time, the other party's user id or a group id, an unread counter, a draft flag and two long
 * timestamps. It only stores values; counting, ordering and draft handling happen in the code that
 * uses it.
 */
package com.velvara.sqlite.entity;

/**
 * 会话列表实体类
 */
public class ChatMessageEntity {
    /**
     * A nullable Long so an entry without an id can be told apart from id 0.
     */
    private Long id;
    private String sSendTime;//发送时间
    private String sUserID;//userId
    private String sMessage;//消息内容
    /**
     * A long counter; nothing here stops it going negative or resets it.
     */
    private long unreadNum;//未读数
    private boolean isDraftContent;// 草稿内容
    private long time;//最后时间
    private long createTime; //创建时间
    private String sGroupID; // 群聊ID

    /**
     * Parameters are copied in declaration order; sGroupID comes last here although ChatInfoEntity
     * takes it in the middle, so the two constructors cannot be filled by the same argument list.
     */
    public ChatMessageEntity(Long id, String sSendTime, String sUserID, String sMessage, long unreadNum, boolean isDraftContent, long time, long createTime, String sGroupID) {
        this.id = id;
        this.sSendTime = sSendTime;
        this.sUserID = sUserID;
        this.sMessage = sMessage;
        this.unreadNum = unreadNum;
        this.isDraftContent = isDraftContent;
        this.time = time;
        this.createTime = createTime;
        this.sGroupID = sGroupID;
    }

    /**
     * Starts with null strings, zero counters and isDraftContent false.
     */
    public ChatMessageEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSSendTime() {
        return sSendTime;
    }

    public void setSSendTime(String sSendTime) {
        this.sSendTime = sSendTime;
    }

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(long unreadNum) {
        this.unreadNum = unreadNum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The boolean getter uses the get prefix, giving getIsDraftContent.
     */
    public boolean getIsDraftContent() {
        return isDraftContent;
    }

    public void setIsDraftContent(boolean isDraftContent) {
        this.isDraftContent = isDraftContent;
    }

    public String getSGroupID() {
        return sGroupID;
    }

    public void setSGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }
}
