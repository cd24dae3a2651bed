/*
 * Handles the password dialog's button click by closing the dialog. It then sends event CMD_S_2012
 * to the native layer with an empty string as the payload.
 */
package com.velvara.soho_meeting.callback

import com.velvara.common.widget.MettingPassDialog
import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller

internal class MettingPassSkipListener(private val mettingPassDialog: MettingPassDialog) : MettingPassDialog.OnButtonClickListener {
    override fun onClickListener() {
        mettingPassDialog.dismiss()
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2012.CODE, "")
    }
}
