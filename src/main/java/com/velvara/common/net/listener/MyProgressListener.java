/*
 * Single-method callback through which an OkHttp ResponseBody is handed to the implementer.
 */
package com.velvara.common.net.listener;

import okhttp3.ResponseBody;

public interface MyProgressListener {
    void onResult(ResponseBody progress);
}
