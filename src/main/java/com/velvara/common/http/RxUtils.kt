/*
 * Reusable transformer, applied with compose, that runs subscription and disposal on the IO
 * scheduler and delivers items on the Android main thread.
 */
package com.velvara.common.http

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> rxSchedulerHelper(): FlowableTransformer<T, T> {
    return FlowableTransformer { observable: Flowable<T> ->
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
