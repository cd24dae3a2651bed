/*
 * Timer and view-binding helpers. The countdown and the periodic timer deliver ticks on the
 * Android main thread and return a Disposable that closeDisposable stops. setEditChange ties a
 * button's enabled state to an EditText's length through RxJava 1 and RxBinding.
 */
package com.velvara.common.utils;

import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RxJavaUtils {


    public static Disposable setCodeCountDown(int count, Consumer mConsumer, Action mAction) {
        // Emits count + 1 values, from 0 to count: the first at once, then one per second. With
        // count 3 the consumer sees 0, 1, 2, 3 over three seconds, and then mAction runs.
        return Flowable.intervalRange(
                0,
                count + 1,
                0,
                1,
                TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mConsumer)
                .doOnComplete(mAction)
                .subscribe();
    }

    /**
     * 定时器回调
     *
     * @param period
     * @param mConsumer
     * @return
     */
    public static Disposable setTimer(int period, Consumer mConsumer) {
        // The first tick arrives after period seconds and the ticks never complete, so the
        // Disposable must be closed to stop them.
        return Flowable.interval(period, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mConsumer);
    }

    public static void setEditChange(EditText edit, Button btn, int minLength) {

        Observable<CharSequence> numberObservable = RxTextView.textChanges(edit);
        numberObservable.subscribe(charSequence -> {

            // With minLength 6, five characters disable the button and six enable it.
            if (charSequence.length() >= minLength) {
                RxView.enabled(btn).call(true);
            } else {
                RxView.enabled(btn).call(false);
            }
        });

    }


    /**
     * 关闭定时事件
     *
     * @param mDisposable
     */
    public static void closeDisposable(Disposable mDisposable) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
