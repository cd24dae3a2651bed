/*
 * Sends command CMD_S_2043 with "0" through NativeCaller on each click; it keeps no state.
 */
package com.velvara.meeting.activity

import android.view.View

import com.velvara.constants.CmdType
import com.velvara.meeting3d.nativecaller.NativeCaller

object AllCloseClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        NativeCaller.getInstance().sendEvent(
            CmdType.CMD_S_2043.CODE,
            "0"
        )
    }
}
