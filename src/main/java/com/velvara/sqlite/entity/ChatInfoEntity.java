/*
 * Carries one chat message record as a plain mutable bean: who sent it and when, its text or type,
 * and, for file or voice messages, the file name, id, paths, sizes and transfer state. It also
 * records group membership and timestamps. There is no behaviour beyond field access, so any
 * meaning of these values comes from the code that fills and reads them.
 */
package com.velvara.sqlite.entity;

/**
 * 聊天消息表实体类
 */
public class ChatInfoEntity {
    /**
     * A boxed Long so that a record with no id yet can hold null rather than 0.
     */
    private Long id;
    private String sSendTime;//发送时间
    private String sUserID;//发送人userID
    private String sMessage;//消息内容
    private String sMessageType;//文本 音频 图片
    private String sAuthorityDetails;//权限明细
    private String sFileName;//文件名称
    private String sDownLoadFliePath;//下载路径
    private String sFeilID;//文件ID
    /**
     * Total file size, kept next to nTransferLength so both numbers are available together.
     */
    private long nFileLength;//文件大小
    private String sPostfix;//后缀
    private String sLocalPath;//文件本地地址
    /**
     * Stored as a boolean even though the note describes 1 versus other values; callers see only
     * true or false.
     */
    private boolean nFlag;//1:完整 其他：不完整
    /**
     * Amount transferred so far, independent of nFileLength; nothing in this class keeps it at or
     * below the total.
     */
    private long nTransferLength;//传输文件大小
    private String sDownOrUp; //下载 上传
    private String sGroupID; // 历史消息 判断是否为群聊消息
    /**
     * A plain int with no checking, so values outside those named in the note are accepted.
     */
    private int type; //mTAMtcChatRecord(0),mTAMtcGroupChatRecord(1)
    /**
     * Also an unchecked int; nothing here restricts it to 0 or 1.
     */
    private int voiceMsgType; // 0 未听过 1 听过
    private long voiceTime; // 语音时长
    /**
     * Two long timestamps with no relation enforced between them; their units are up to the
     * callers.
     */
    private long time;
    private long createTime;


    /**
     * Twenty-one positional parameters with many Strings and longs in a row, so swapping two of
     * the same type compiles silently; each argument is copied straight to the field of the same
     * name.
     */
    public ChatInfoEntity(Long id, String sSendTime, String sUserID, String sMessage, String sMessageType, String sAuthorityDetails, String sFileName, String sDownLoadFliePath, String sFeilID, long nFileLength, String sPostfix, String sLocalPath, boolean nFlag, long nTransferLength,String sDownOrUp,String sGroupID, int type,int voiceMsgType,long voiceTime,long time,long createTime) {
        this.id = id;
        this.sSendTime = sSendTime;
        this.sUserID = sUserID;
        this.sMessage = sMessage;
        this.sMessageType = sMessageType;
        this.sAuthorityDetails = sAuthorityDetails;
        this.sFileName = sFileName;
        this.sDownLoadFliePath = sDownLoadFliePath;
        this.sFeilID = sFeilID;
        this.nFileLength = nFileLength;
        this.sPostfix = sPostfix;
        this.sLocalPath = sLocalPath;
        this.nFlag = nFlag;
        this.nTransferLength = nTransferLength;
        this.sDownOrUp=sDownOrUp;
        this.sGroupID=sGroupID;
        this.type = type;
        this.voiceMsgType = voiceMsgType;
        this.voiceTime = voiceTime;
        this.time = time;
        this.createTime = createTime;
    }

    /**
     * Leaves every reference field null, the numbers 0 and nFlag false, to be filled by the
     * setters.
     */
    public ChatInfoEntity() {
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

    public String getSMessageType() {
        return sMessageType;
    }

    public void setSMessageType(String sMessageType) {
        this.sMessageType = sMessageType;
    }

    public String getSAuthorityDetails() {
        return sAuthorityDetails;
    }

    public void setSAuthorityDetails(String sAuthorityDetails) {
        this.sAuthorityDetails = sAuthorityDetails;
    }

    public String getSFileName() {
        return sFileName;
    }

    public void setSFileName(String sFileName) {
        this.sFileName = sFileName;
    }

    public String getSDownLoadFliePath() {
        return sDownLoadFliePath;
    }

    public void setSDownLoadFliePath(String sDownLoadFliePath) {
        this.sDownLoadFliePath = sDownLoadFliePath;
    }

    public String getSFeilID() {
        return sFeilID;
    }

    public void setSFeilID(String sFeilID) {
        this.sFeilID = sFeilID;
    }

    public long getNFileLength() {
        return nFileLength;
    }

    public void setNFileLength(long nFileLength) {
        this.nFileLength = nFileLength;
    }

    public String getSPostfix() {
        return sPostfix;
    }

    public void setSPostfix(String sPostfix) {
        this.sPostfix = sPostfix;
    }

    public String getSLocalPath() {
        return sLocalPath;
    }

    public void setSLocalPath(String sLocalPath) {
        this.sLocalPath = sLocalPath;
    }

    /**
     * The boolean getter is named getNFlag rather than isNFlag, matching the field name.
     */
    public boolean getNFlag() {
        return nFlag;
    }

    public void setNFlag(boolean nFlag) {
        this.nFlag = nFlag;
    }

    public long getNTransferLength() {
        return nTransferLength;
    }

    public void setNTransferLength(long nTransferLength) {
        this.nTransferLength = nTransferLength;
    }

    public String getSDownOrUp() {
        return sDownOrUp;
    }

    public void setSDownOrUp(String sDownOrUp) {
        this.sDownOrUp = sDownOrUp;
    }

    /**
     * Returns the raw int code without translation.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoiceMsgType() {
        return voiceMsgType;
    }

    public void setVoiceMsgType(int voiceMsgType) {
        this.voiceMsgType = voiceMsgType;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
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
     * The group id accessors are placed last but refer to the field declared with the others.
     */
    public String getSGroupID() {
        return sGroupID;
    }

    public void setSGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }
}
