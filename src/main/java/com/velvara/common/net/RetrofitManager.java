/*
 * Wraps an OkHttp client and a Retrofit instance, both built once in the constructor, from which
 * API interfaces are created. If a progress listener is given, an interceptor wraps response
 * bodies to report download progress; otherwise it adds signed headers to every request. Logging
 * at BODY level is added only in the non-progress case. The component flag is read each time a
 * request is intercepted, so calling setComponent after construction still takes effect.
 */
package com.velvara.common.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velvara.common.http.interceptor.HttpLogger;
import com.velvara.common.net.body.MyProgressResponseBody;
import com.velvara.common.net.listener.MyProgressListener;
import com.velvara.common.utils.AppUtils;
import com.velvara.common.utils.AuthSortUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.MacUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.utils.SignUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    public static final String HTTP_PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    public static final String HTTP_APP_ID = "YOUR_APP_ID";
    public static final String HTTP_APP_KEY = "YOUR_APP_KEY";
    public static final String HTTP_API_VERSION = "1.0.0";
    public static final String ACCESS_TOKEN = "access_token";

    /**
     * Timeouts are in seconds; the constructor overwrites each one only when it is passed a value
     * other than -1.
     */
    private long connectionTimeout = 20L;
    private long readTimeout = 20L;
    private long writeTimeout = 20L;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private String baseUrl;
    private Context mContext;
    private boolean isComponent = false;

    /**
     * 请求拦截器
     * 在这里我们每次请求需要在header中加入
     * 1.版本号
     * 2.设备端类型
     * 3.APP版本号
     * 4.access_token
     * 5.用于签名的signature字段
     * 有进度监听时只包装响应体
     */
    private Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // With a listener, the request is sent unchanged and only the response body is
            // wrapped, so reading the body reports progress.
            if (progressListener != null) {
                Response mResponse = chain.proceed(chain.request());
                return mResponse.newBuilder().body(
                        new MyProgressResponseBody(mResponse.body(), progressListener))
                        .build();
            } else {
                Request request = chain.request();
                HashMap<String, String> params = new HashMap<>();
                // A new timestamp for every request makes each signature differ, even for
                // identical calls.
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                params.put("private_key", HTTP_PRIVATE_KEY);
                params.put("api_version", HTTP_API_VERSION);
                // Component requests are identified by app id and key; all others by device id,
                // device type, app version and platform.
                if (isComponent) {
                    params.put("app_id", HTTP_APP_ID);
                    params.put("app_key", HTTP_APP_KEY);
                } else {
                    params.put("device_id", getUniqueId());
                    params.put("device_type", "Android");
                    params.put("app_version", AppUtils.getSDKVersionName());
                    params.put("platform", "Android");
                }
                // AuthSortUtils sorts the params into one string and a trailing & is appended
                // before the MD5 sign; every param is also sent below as its own header.
                String sortParams = AuthSortUtils.getSignParams(params);
                String signValue = SignUtils.sign(sortParams + "&", SignUtils.SignType.MD5);
                Request.Builder mBuilder = request.newBuilder();

                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    mBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                // The signature header carries the uppercased sign. access_token is read from
                // SPUtils on every request with an empty default, so a token saved later is picked
                // up without rebuilding the client.
                Request newRequest = mBuilder.addHeader("signature", signValue.toUpperCase())
                        .addHeader(ACCESS_TOKEN, String.valueOf(SPUtils.get(ACCESS_TOKEN, "")))
                        .addHeader("Content-Type", "application/json;charset=utf-8")
                        .build();
                Response response = chain.proceed(newRequest);
                return response;
            }
        }
    };
    private MyProgressListener progressListener;
    private HttpLoggingInterceptor
            httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());

    public RetrofitManager(Context context) {
        this(context, System.getProperty("soho.server", "https://api.service.example/"));
    }

    public RetrofitManager(Context context, String baseUrl) {
        this(context, baseUrl, -1, -1, -1, null);
    }

    public RetrofitManager(Context context, MyProgressListener listener) {
        // Keeps the 20 second connect timeout but passes 0 for read and write, which OkHttp treats
        // as no timeout, so long downloads are not cut off by those limits.
        this(context, System.getProperty("soho.server", "https://api.service.example/"), -1, 0, 0, listener);
    }

    public RetrofitManager(Context context, String baseUrl, long connectionTimeout,
                           long readTimeout, long writeTimeout, MyProgressListener
                               progressListener) {
        this.progressListener = progressListener;
        // -1 means keep the field default of 20 seconds.
        if (connectionTimeout != -1) {
            this.connectionTimeout = connectionTimeout;
        }
        if (readTimeout != -1) {
            this.readTimeout = readTimeout;
        }
        if (writeTimeout != -1) {
            this.writeTimeout = writeTimeout;
        }
        this.baseUrl = baseUrl;
        this.mContext = context;
        // initOkHttp must run first because initRetrofit hands mOkHttpClient to the Retrofit
        // builder.
        initOkHttp();
        initRetrofit();

    }

    /**
     * 设置Log 显示级别
     */
    public void setHttpLoggingLevel(HttpLoggingInterceptor.Level level) {
        // A level set after construction still applies, because the client holds this same
        // interceptor object; with a progress listener the interceptor is never added, so the
        // level has no effect.
        if (httpLoggingInterceptor != null) {
            httpLoggingInterceptor.setLevel(level);
        }
    }

    public void setComponent(boolean component) {
        isComponent = component;
    }

    public <T> T getHttpApi(Class<T> apiInterface) {
        return mRetrofit.create(apiInterface);
    }

    /**
     * 初始化 okHttpClient 和其属性
     */
    private void initOkHttp() {
        OkHttpClient.Builder okHttpBuild = new OkHttpClient.Builder()
                .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // With a listener, no logging interceptor is added; at BODY level it would buffer whole
        // response bodies.
        if (progressListener == null) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuild.addInterceptor(httpLoggingInterceptor);
        }
        // Added after the logger, so the logger sees each request before the signing headers are
        // added.
        okHttpBuild.addInterceptor(mInterceptor);
        mOkHttpClient = okHttpBuild.build();
    }

    /**
     * 初始化retrofit
     */
    private void initRetrofit() {

        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                //对返回的call进行rxjava封装
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
    }


    private String getUniqueId() {

        // Colons are stripped from the MAC. If the result is empty, the current time in
        // milliseconds is used instead, so the id then changes between requests.
        String uuid = MacUtils.getMobileMAC()
                .replaceAll(":", "");
        LogUtils.d("uuid:===" + uuid);
        if (TextUtils.isEmpty(uuid)) {
            uuid = String.valueOf(System.currentTimeMillis());
        }
        return uuid;
    }

    /**
     * 获取应用版本号
     *
     * @return
     */
    private String getAppVersionCode() {
        // Returns the version code as a string, or "-1" when the package info is missing or not
        // found.
        String code = "-1";
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            code = pi != null ? "" + pi.versionCode : code;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static class Builder {

        private boolean isComponent;

        public Builder setComponent(boolean component) {
            isComponent = component;
            return this;
        }

        public RetrofitManager build(Context context) {
            // Uses the default base URL and timeouts, then applies the component flag.
            RetrofitManager mRetrofitManager = new RetrofitManager(context);
            mRetrofitManager.setComponent(isComponent);
            return mRetrofitManager;
        }
    }
}
