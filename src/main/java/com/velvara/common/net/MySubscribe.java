/*
 * Base RxJava subscriber that forwards each item to onSuccess. On completion or error it closes
 * the refresh dialog, if one is set and enabled, and then unsubscribes. It keeps either a Context
 * or an Activity; toasts use the Activity when present, otherwise the Context, and appear only
 * when hasShowMsg is true.
 */
package com.velvara.common.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.velvara.common.utils.DialogUtils;

import rx.Subscriber;

public abstract class MySubscribe<T> extends Subscriber<T> {

    /**
     * Both flags default to true; the two-argument constructors change only the dialog flag.
     */
    private boolean hasShowDialog = true;
    private boolean hasShowMsg = true;
    private Dialog mRefreshDialog;
    private Context mContext;
    private Activity mActivity;

    public MySubscribe(Context context) {
        mContext = context;
    }

    public MySubscribe(Activity activity) {
        mActivity = activity;
    }

    public MySubscribe(Context context, boolean hasShowDialog) {
        this(context);
        this.hasShowDialog = hasShowDialog;
    }

    public MySubscribe(Activity activity, boolean hasShowDialog) {
        this(activity);
        this.hasShowDialog = hasShowDialog;
    }

    public MySubscribe(Activity activity, boolean hasShowDialog, boolean hasShowMsg) {
        this(activity);
        this.hasShowDialog = hasShowDialog;
        this.hasShowMsg = hasShowMsg;
    }

    protected abstract void onSuccess(T t);

    protected void onFailure(Throwable e, long code) {

    }

    protected void onBusinessException(long code, String msg) {
    }

    protected void onProgress(int i) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        if (hasShowDialog && mRefreshDialog != null) {
            DialogUtils.closeDialog(mRefreshDialog);
        }
        closeUnsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is printed and handed to onFailure.
        e.printStackTrace();
        onFailure(e, 0);
        if (hasShowDialog && mRefreshDialog != null) {
            DialogUtils.closeDialog(mRefreshDialog);
        }
        closeUnsubscribe();
    }


    private void closeUnsubscribe() {
        // Guards against unsubscribing twice, since both terminal callbacks end here.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    protected int getByCode(long code) {
        return 0;
    }


    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onProgressChange(long currentBytesCount, long totalBytesCount) {
        // Converts bytes to a whole percent: 50 of 200 bytes gives 5000 / 200 = 25. Multiplying
        // before dividing keeps the precision that integer division would otherwise lose.
        onProgress((int) ((100 * currentBytesCount) / totalBytesCount));
    }

    protected int getSpinKitColor() {
        return 0;
    }

    private void showToast(@StringRes int msg) {
        if (hasShowMsg) {
            Toast.makeText(mActivity == null ? mContext : mActivity, msg,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showToast(String msg) {
        if (hasShowMsg) {
            Toast.makeText(mActivity == null ? mContext : mActivity, msg,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
