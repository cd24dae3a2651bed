/*
 * Serializable chat message record holding the text, file-transfer, voice and selection fields of
 * one message. It implements MultiItemEntity so that a multi-type list adapter picks the row
 * layout from getItemType, which returns the type field. Every field is set independently through
 * plain setters, and nothing keeps related fields consistent with each other.
 */
package com.velvara.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 *  消息bean类
 */
public class ChatInfoBean implements MultiItemEntity,Serializable {


    /**
     *  sSendTime   消息发送时间
     *  sUserID     联系人uid
     *  sMessage    消息内容（文本消息为文本内容，语音为文件名加后缀）
     *  sMessageType 消息类型
     *  sAuthorityDetails 是否有权限  0/无权限 1/有权限
     *  sFileName   发送文件名 （没有为“”）
     *  sDownLoadFliePath   文件的下载路径 （用于发送下载请求）
     *  nFileLength     文件的总长度
     *  sPostfix    文件的拓展名
     *  nTransferLength 转发的长度 0-100 （百分比）
     *  sDownOrUp   上传或下载 0/下载 1/上传
     *  sPicAdd     头像路径
     *  sLocalPath  本地文件路径
     *  type    0为接受的语音 1为发送的语音
     *  voiceMsgType    消息的类型  msg == MSGTYPE_SENDVOIC     ||  msg == MSGTYPE_RECEVOIC
     *     || msg == MSGTYPE_SENDPIC     || msg == MSGTYPE_RECEPIC
     *     || msg == MSGTYPE_SENDFIEL     || msg == MSGTYPE_RECEFIEL    voiceTime    语音的时间
     *  sDownLoadPath       本地文件的下载地址（用于查找路径）  用于发送阻塞请求
     *  nFlag   文件是否存在本地 false为本地有  true为本地没有 onClick
     *  sFeilID         文件的唯一ID  用于断点续传的标识（默认由 客户端自己产生 可以用流水号）
     *  id              此条消息在数据库中的id
     *  sGroupID       群组ID
     */
    private String sUserID;
    private String sMessage;
    private String sMessageType;
    private String sAuthorityDetails;
    private String sFileName;
    private String sDownLoadFliePath;
    /**
     * File length is a long, so sizes beyond the int range fit.
     */
    private long nFileLength;
    private String sPostfix;
    private String sLocalPath;
    /**
     * Despite its prefix this is a boolean; the class only stores it.
     */
    private boolean nFlag;
    /**
     * Doubles as the list item view type, so changing it changes which layout shows this message.
     */
    private int type;
    private String sPicAdd;
    private String sFeilID;
    /**
     * The setter accepts any long; nothing clamps it to the 0-100 range described above.
     */
    private long nTransferLength;
    /**
     * Upload or download is a string flag, not a boolean, and its value is not checked here.
     */
    private String sDownOrUp;
    private long id;
    /**
     * voiceMsgType is an int kept apart from the string sMessageType; nothing here links the two.
     */
    private int voiceMsgType;
    /**
     * Stored as a long with no unit fixed by this class.
     */
    private long voiceTime;
    /**
     * A plain, non-transient field, so the selection state travels with the object when it is
     * serialized.
     */
    private boolean isChecked;
    private String sDownLoadPath;
    private String sGroupID;
    private String sSendTime;
    private String userName;

    public String getsSendTime() {
        return sSendTime;
    }

    public void setsSendTime(String sSendTime) {
        this.sSendTime = sSendTime;
    }

    public String getsUserID() {
        return sUserID;
    }

    public void setsUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public String getsMessage() {
        return sMessage;
    }

    public void setsMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getsMessageType() {
        return sMessageType;
    }

    public void setsMessageType(String sMessageType) {
        this.sMessageType = sMessageType;
    }

    public String getsAuthorityDetails() {
        return sAuthorityDetails;
    }

    public void setsAuthorityDetails(String sAuthorityDetails) {
        this.sAuthorityDetails = sAuthorityDetails;
    }

    public String getsFileName() {
        return sFileName;
    }

    public void setsFileName(String sFileName) {
        this.sFileName = sFileName;
    }

    public String getsDownLoadFliePath() {
        return sDownLoadFliePath;
    }

    public void setsDownLoadFliePath(String sDownLoadFliePath) {
        this.sDownLoadFliePath = sDownLoadFliePath;
    }

    public long getnFileLength() {
        return nFileLength;
    }

    public void setnFileLength(long nFileLength) {
        this.nFileLength = nFileLength;
    }

    public String getsPostfix() {
        return sPostfix;
    }

    public void setsPostfix(String sPostfix) {
        this.sPostfix = sPostfix;
    }

    public String getsLocalPath() {
        return sLocalPath;
    }

    public void setsLocalPath(String sLocalPath) {
        this.sLocalPath = sLocalPath;
    }

    public boolean isnFlag() {
        return nFlag;
    }

    public void setnFlag(boolean nFlag) {
        this.nFlag = nFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getsPicAdd() {
        return sPicAdd;
    }

    public void setsPicAdd(String sPicAdd) {
        this.sPicAdd = sPicAdd;
    }

    public String getsFeilID() {
        return sFeilID;
    }

    public void setsFeilID(String sFeilID) {
        this.sFeilID = sFeilID;
    }

    public long getnTransferLength() {
        return nTransferLength;
    }

    public void setnTransferLength(long nTransferLength) {
        this.nTransferLength = nTransferLength;
    }

    public String getsDownOrUp() {
        return sDownOrUp;
    }

    public void setsDownOrUp(String sDownOrUp) {
        this.sDownOrUp = sDownOrUp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getsDownLoadPath() {
        return sDownLoadPath;
    }

    public void setsDownLoadPath(String sDownLoadPath) {
        this.sDownLoadPath = sDownLoadPath;
    }

    public String getsGroupID() {
        return sGroupID;
    }

    public void setsGroupID(String sGroupID) {
        this.sGroupID = sGroupID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int getItemType() {
        // Returns type unchanged, so the view type and getType always agree.
        return type;
    }
}
