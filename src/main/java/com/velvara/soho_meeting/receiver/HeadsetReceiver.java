/*
 * Reacts to wired-headset plug broadcasts by switching the app's audio route and the native
 * loudspeaker flag together, so MyAudioManager and NativeCaller stay in step.
 */
package com.velvara.soho_meeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvara.MyAudioManager;
import com.velvara.common.utils.LogUtils;
import com.velvara.meeting3d.nativecaller.NativeCaller;

/**
 * Describe: 耳机接入广播接受者
 */
public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast with no action is ignored and never reaches the switch.
        if (action == null)
            return;

        switch (action) {
            case Intent.ACTION_HEADSET_PLUG:
                //判断是否插入
                int state = intent.getIntExtra("state", 0);
                LogUtils.v("耳机插拔状态 state="+state);
                // A state of 1 routes audio to the headset and turns the native loudspeaker off,
                // and 0 does the reverse. Any other value changes nothing.
                if (state == 1) {
                    MyAudioManager.getInstance().changeToHeadsetRj();
                    MyAudioManager.getInstance().mIsHeadset = true;
                    NativeCaller.getInstance().nativeSetLoudspeaker(false);
                } else if (state == 0) {
                    MyAudioManager.getInstance().changeToSpeaker();
                    MyAudioManager.getInstance().mIsHeadset = false;
                    NativeCaller.getInstance().nativeSetLoudspeaker(true);
                }
                break;
        }
    }
}
