/*
 * When the message tip dialog's button is clicked, it closes the dialog through DialogUtils and
 * does nothing else.
 */
package com.velvara.soho_meeting.callback

import com.velvara.common.utils.DialogUtils
import com.velvara.common.widget.MessageTipDialog

internal class RefuseLiveDialogListener(private val dialog: MessageTipDialog) : MessageTipDialog.OnButtonClickListener {

    override fun onClickListener() {
        DialogUtils.closeDialog(dialog)
    }
}
