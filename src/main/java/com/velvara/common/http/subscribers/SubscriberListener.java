/*
 * A generic callback with a required success handler, plus failure and error handlers that do
 * nothing unless overridden.
 */
package com.velvara.common.http.subscribers;

public interface SubscriberListener<T> {


    /**
     *
     * @param baseCacheModel  回掉结果
     *                         子类 必须 重写该方法
     */
    void onSuccess(final T baseCacheModel);

    /**
     * 网络请求失败的回调
     *                   子类可以 选择性 的重写该方法
     */
    default void onFailure(Throwable t) {
    }

    default void onError(Throwable responseThrowable)
    {
    }



}
