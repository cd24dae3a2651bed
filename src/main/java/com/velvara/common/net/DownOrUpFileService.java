/*
 * Builds a fresh RetrofitManager for each call, downloads or uploads files through CommonFileApi,
 * and subscribes the caller's MySubscribe. It returns the Subscription so the caller can cancel
 * the transfer. Downloads use a manager with a progress listener and uploads one without, which
 * changes how requests are intercepted.
 */
package com.velvara.common.net;

import android.content.Context;

import com.velvara.common.bean.BaseResponse;
import com.velvara.common.net.api.CommonFileApi;
import com.velvara.common.net.body.MyProgressRequestBody;
import com.velvara.common.net.listener.MyProgressListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownOrUpFileService {

    private Context mContext;

    /**
     * 构造函数
     */
    public DownOrUpFileService(Context context) {
        mContext = context;
    }

    public Subscription downloadFile(String range, String url, MyProgressListener listener,
                                     MySubscribe<ResponseBody> subscribe) {
        // The listener constructor sets read and write timeouts to 0, which OkHttp treats as no
        // timeout. With a listener present, requests skip the signing headers and only the
        // response body is wrapped for progress.
        RetrofitManager mRetrofitManager = new RetrofitManager(mContext, listener);
        mRetrofitManager.setComponent(true);
        CommonFileApi mApiService = mRetrofitManager.getHttpApi(CommonFileApi.class);
        Subscription subscription = mApiService.downloadFile(range, url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        return subscription;
    }

    public Subscription uploadFile(String url, String type, List<File> fileList,
                                   MySubscribe<BaseResponse> subscribe) {
        Map<String, RequestBody> maps = new HashMap<>();
        for (File file : fileList) {
            MyProgressRequestBody fileRQ = new MyProgressRequestBody
                    (file, subscribe);
            try {
                // The key embeds a quoted filename attribute after the type. Files whose names
                // fail to encode are skipped, and two files with the same encoded name share one
                // key, so the later replaces the earlier.
                maps.put(type + "\"; filename=\"" + URLEncoder.encode(file.getName(), "utf-8")
                        , fileRQ);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        RetrofitManager mRetrofitManager = new RetrofitManager(mContext);
        mRetrofitManager.setComponent(true);
        CommonFileApi mApiService = mRetrofitManager.getHttpApi(CommonFileApi.class);
        // Responses whose code is not 200 reach subscribe.onError as a ServerException instead of
        // onSuccess.
        return RxCompose.handleRunCommon(mApiService.uploadFile(url, maps)
                        .compose(RxCompose.handleLoginStatue()),
                subscribe);
    }
}
