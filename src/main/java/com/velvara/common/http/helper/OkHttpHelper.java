/*
 * Builds, once each and on first use, the OkHttp clients behind the Retrofit clients of
 * com.velvara.common.http.client: the general API client (Type.BASE), the SMS client (Type.SMS)
 * and the upload client (Type.UPLOAD_FILE). All use HTTP/1.1, 20 second connect timeouts and the
 * HttpLogger logging interceptor, as RetrofitManager does. API and SMS calls wait up to 20
 * seconds for reading and writing and log whole bodies; uploads may take up to 120 seconds and
 * log headers only, since a BODY log would buffer and print the whole file.
 */
package com.velvara.common.http.helper;

import com.velvara.common.http.interceptor.HttpLogger;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpHelper {

    private static final long CONNECT_TIMEOUT = 20L;
    private static final long READ_WRITE_TIMEOUT = 20L;
    private static final long UPLOAD_READ_WRITE_TIMEOUT = 120L;

    private static volatile OkHttpClient mOkHttpClient;
    private static volatile OkHttpClient mSmsOkHttpClient;
    private static volatile OkHttpClient mUploadFileOkHttpClient;

    private OkHttpHelper() {
    }

    /**
     * 通用接口请求
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (OkHttpHelper.class) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = newBuilder(READ_WRITE_TIMEOUT,
                            HttpLoggingInterceptor.Level.BODY).build();
                }
            }
        }
        return mOkHttpClient;
    }

    /**
     * 短信接口请求
     */
    public static OkHttpClient getSmsOkHttpClient() {
        if (mSmsOkHttpClient == null) {
            synchronized (OkHttpHelper.class) {
                if (mSmsOkHttpClient == null) {
                    mSmsOkHttpClient = newBuilder(READ_WRITE_TIMEOUT,
                            HttpLoggingInterceptor.Level.BODY).build();
                }
            }
        }
        return mSmsOkHttpClient;
    }

    /**
     * 文件上传请求
     */
    public static OkHttpClient getUploadFileOkHttpClient() {
        if (mUploadFileOkHttpClient == null) {
            synchronized (OkHttpHelper.class) {
                if (mUploadFileOkHttpClient == null) {
                    mUploadFileOkHttpClient = newBuilder(UPLOAD_READ_WRITE_TIMEOUT,
                            HttpLoggingInterceptor.Level.HEADERS).build();
                }
            }
        }
        return mUploadFileOkHttpClient;
    }

    private static OkHttpClient.Builder newBuilder(long readWriteTimeout,
                                                   HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(level);
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(readWriteTimeout, TimeUnit.SECONDS)
                .writeTimeout(readWriteTimeout, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(loggingInterceptor);
    }
}
