/*
 * Marks which side of a call this end is on, receiver or initiator, with the text key stored in
 * TYPE.
 */
package com.velvara.chat.constants;

public enum  CallType {

    //            接听                           sReceive
    TEL_FLAG_RECEIVE("sReceive"),
    //            发起拨打方                   sInitiator
    TEL_FLAG_INITIATE("sInitiator");

    public String TYPE;

    CallType(String TYPE) {
        this.TYPE = TYPE;
    }
}
