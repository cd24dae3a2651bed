/*
 * Handles the password dialog's confirm click. Only a non-empty entry of exactly four characters
 * is sent to the native layer as event CMD_S_2012, and then the dialog closes. Any other entry
 * leaves the dialog open and shows a long toast with the pass error string.
 */
package com.velvara.soho_meeting.callback

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast

import com.velvara.common.widget.MettingPassDialog
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.soho_meeting.R

internal class MettingPassConfirmListener(private val mettingPassDialog: MettingPassDialog, private val activity: Activity)
    : MettingPassDialog.OnButtonClickListener {

    override fun onClickListener() {
        // For example, "123" or "12345" fails this check and shows the toast.
        if (!TextUtils.isEmpty(mettingPassDialog.text.toString()) && mettingPassDialog.text.toString().length == 4) {
            /*发送密码*/
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2012.CODE, mettingPassDialog.text)
            mettingPassDialog.dismiss()
        } else {
            Toast.makeText(activity, activity.getString(R.string.enter_apply_3d_text_pass_error), Toast.LENGTH_LONG).show()
        }
    }
}
