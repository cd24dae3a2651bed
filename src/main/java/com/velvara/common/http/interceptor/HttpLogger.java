/*
 * Logger for OkHttp's HttpLoggingInterceptor. The interceptor hands over one line at a time; the
 * lines of one exchange are collected and logged together under the HTTP tag when the response
 * ends ("<-- END HTTP") or fails ("<-- HTTP FAILED"). A new request line ("--> GET ...") starts
 * a fresh block. JSON lines are decoded from unicode escapes and pretty-printed first.
 */
package com.velvara.common.http.interceptor;

import com.velvara.common.utils.JsonUtils;
import com.velvara.common.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private final StringBuilder mMessage = new StringBuilder();

    @Override
    public synchronized void log(String message) {
        if (message == null) {
            return;
        }
        // "--> END GET" closes the request part and belongs to the current block.
        if (message.startsWith("--> ") && !message.startsWith("--> END")) {
            mMessage.setLength(0);
        }
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            try {
                message = JsonUtils.formatJson(JsonUtils.decodeUnicode(message));
            } catch (Exception e) {
                // keep the raw line
            }
        }
        mMessage.append(message).append("\n");
        if (message.startsWith("<-- END HTTP") || message.startsWith("<-- HTTP FAILED")) {
            LogUtils.httpInfo(mMessage.toString());
            mMessage.setLength(0);
        }
    }
}
