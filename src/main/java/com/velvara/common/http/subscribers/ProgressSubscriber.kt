/*
 * Wraps one reactive request with a progress dialog. When the subscription starts, it posts a show
 * message to a ProgressDialogHandler. It hands the result or the error to a SubscriberListener and
 * then posts a dismiss message. If the user cancels the dialog, onCancelProgress disposes the
 * subscription so nothing more is delivered. When isShowDialog is false, no handler is created and
 * the show and dismiss calls do nothing.
 */
package com.velvara.common.http.subscribers

import android.app.Activity
import android.content.Context

import com.velvara.common.http.progress.ProgressCancelListener
import com.velvara.common.http.progress.ProgressDialogHandler

import io.reactivex.subscribers.DisposableSubscriber

open class ProgressSubscriber<T> @JvmOverloads constructor(
        private val context: Context,
        private val subscriberListener: SubscriberListener<T>,
        private val isShowDialog: Boolean = true,
        private val isCancelable: Boolean = true,
        private val isToastError : Boolean = true
): DisposableSubscriber<T>(), ProgressCancelListener
{
    private val TAG = ProgressSubscriber::class.java.simpleName

    private  var mProgressDialogHandler: ProgressDialogHandler  ? = null


    init
    {
        if(isShowDialog) {
            mProgressDialogHandler =
                    ProgressDialogHandler(context, this, isCancelable)
        }
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */
    override fun onStart()
    {
        super.onStart()
        showProgressDialog()
    }

    /**
     * 完成时不做处理
     */
    override fun onComplete() {}

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     * @param data 返回的数据实体类
     */
    override fun onNext(data: T) {
        // The context must be an Activity; once it is finishing, the result is dropped and no
        // dismiss message is posted.
        if (!(context as Activity).isFinishing) {
            subscriberListener.onSuccess(data)
            dismissProgressDialog()
        }
    }

    /**
     * 将错误交给监听器处理
     * 隐藏ProgressDialog
     * @param e
     */
    override fun onError(e: Throwable) {
        // Unlike onNext, errors reach the listener and dismiss the dialog even while the Activity
        // is finishing.
        subscriberListener.onFailure(e)
        dismissProgressDialog()
    }

    /**
     * 显示Dialog
     */
    private fun showProgressDialog() {
        if (mProgressDialogHandler != null) {
            val message = mProgressDialogHandler!!.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
            message?.sendToTarget()
        }
    }

    /**
     * 隐藏Dialog
     */
    private fun dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            val message = mProgressDialogHandler!!.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
            message?.sendToTarget()

        }
    }

    // Called from the dialog's cancel listener; the isDisposed check skips a second dispose when
    // the user cancels more than once.
    override fun onCancelProgress()
    {
        if (!isDisposed)
        {
            dispose()
        }
    }

}
