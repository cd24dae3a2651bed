/*
 * Message sides, each with a numeric CODE: 1 friend, 2 own, 3 system.
 */
package com.velvara.chat.constants;

/**
 * des  消息类型
 */
public enum ChatType {
    //聊天中的类型
    FRIEND(1),//朋友
    OWN(2),//自己
    SYSTEM(3);//系统消息

    public int CODE;


    ChatType(int code) {
        this.CODE = code;
    }
}
