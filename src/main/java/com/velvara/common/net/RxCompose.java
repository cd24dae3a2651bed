/*
 * Static helpers that run observable work on the IO scheduler and deliver results on the Android
 * main thread. They also turn non-200 BaseResponse codes into errors, so subscribers receive only
 * successful responses in onNext.
 */
package com.velvara.common.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.common.bean.BaseResponse;
import com.velvara.common.net.provider.INetworkProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxCompose {


    /**
     * 统一线程处理
     *
     * @param <T>
     * @return
     */
    public static <T> Observable.Transformer<T, T> handleRunThread() {
        return tObservable -> tObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }





    /**
     * 处理登录过期情况
     *
     * @param <T>
     * @return
     */
    public static <T> Observable.Transformer<T, T> handleLoginStatue() {
        // flatMap lets each response either pass through as a single item or end the stream with
        // an error.
        return observable -> observable.flatMap((Func1<T, Observable<T>>) t -> {
            if (t instanceof BaseResponse) {
                BaseResponse baseRes = ((BaseResponse) t);
                if(baseRes.getCode() == 200) {
                    return Observable.just(t);
                } else {
                    INetworkProvider provider = ARouter.getInstance().navigation(INetworkProvider.class);
                    // The server message and code travel in a ServerException, which reaches the
                    // subscriber's onError and ends the stream.
                    ServerException serverException = new ServerException(baseRes.getMessage());
                    serverException.setCode(baseRes.getCode());
                    return Observable.error(serverException);
                }
            }
            return Observable.just(t);
        });
    }

    /**
     * 统一处理业务过程处理流程
     *
     * @param observable
     * @param subscriber
     */
    public static <T> Subscription handleRunCommon(Observable<T> observable,
                                                   MySubscribe<T> subscriber) {
        // Applies the same threading as handleRunThread directly and subscribes the given
        // MySubscribe.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
