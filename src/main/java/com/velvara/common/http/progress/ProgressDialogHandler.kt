/*
 * Shows and hides a CustomProgress dialog in response to messages posted to this Handler, which
 * handles them on the thread that created it. Cancelling the dialog forwards to the given
 * ProgressCancelListener.
 */
package com.velvara.common.http.progress

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message

class ProgressDialogHandler(
        private val context: Context,
        private val progressCancelListener: ProgressCancelListener,
        private val isCancelable: Boolean
) : Handler() {
    private var pd: CustomProgress?

    init {
        pd = CustomProgress(context)
    }

    private fun initProgressDialog() {
        if (pd != null && !pd?.isShowing!!) {
            // The context must be an Activity for this cast, and a finishing Activity gets no
            // dialog.
            if (!(context as Activity).isFinishing) {
                pd?.show(context, "", isCancelable, DialogInterface.OnCancelListener { progressCancelListener.onCancelProgress() })
            }
        }
    }

    /**
     * Stops the dialog and drops it, so any later show message does nothing.
     */
    private fun dismissProgressDialog() {
        if (pd != null) {
            pd?.stop()
            pd = null
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            SHOW_PROGRESS_DIALOG -> initProgressDialog()
            DISMISS_PROGRESS_DIALOG -> dismissProgressDialog()
        }
    }

    companion object {
        val SHOW_PROGRESS_DIALOG = 1
        val DISMISS_PROGRESS_DIALOG = 2
    }

}
