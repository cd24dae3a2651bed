/*
 * Error for a reply the server answered with a code other than 200. It carries the server's
 * message and its code, and travels to the subscriber's onError in place of the reply.
 */
package com.velvara.common.net;

public class ServerException extends RuntimeException {

    private int code;

    public ServerException(String message) {
        super(message);
    }

    public void setCode(int code) {
        this.code = code;
    }
}
