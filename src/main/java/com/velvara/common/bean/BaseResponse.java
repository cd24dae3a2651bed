/*
 * Generic wrapper of every HTTP API reply, filled by Gson from {"code":..,"message":..,"data":..}.
 * A code of 200 means success; any other code comes with a message from the server, which
 * RxCompose turns into a ServerException. data holds the typed payload, or null when the server
 * sends none.
 */
package com.velvara.common.bean;

public class BaseResponse<T> {

    /**
     * code : 200
     * message : success
     * data : {}
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
