/*
 * The EventBus event used across the app. code says what happened (a CmdType code of a native
 * reply, or an app code such as AppConstants.EVENT_SEND_MESSAGE or 99999); data carries the
 * optional payload, whose type depends on the code, and is set after construction.
 */
package com.velvara.common.bean;

public class MessageEvent {

    private final int code;
    private Object data;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
