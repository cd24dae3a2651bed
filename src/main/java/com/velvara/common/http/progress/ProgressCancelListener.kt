/*
 * Callback that runs when the user cancels the progress dialog.
 */
package com.velvara.common.http.progress

interface ProgressCancelListener {
    fun onCancelProgress()
}
