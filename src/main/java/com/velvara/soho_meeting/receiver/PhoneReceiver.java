/*
 * Restores the audio output when a phone call ends. The first broadcast that is not an outgoing
 * call lazily registers a call-state listener with TelephonyManager, and from then on the listener
 * does the work instead of the receiver. When the call goes idle, it chooses the speaker or a
 * Bluetooth headset, depending on whether a meeting or voice session is still active.
 */
package com.velvara.soho_meeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.velvara.MyAudioManager;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.AppUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.meeting3d.Activity.NativeActivityInstance;
import com.velvara.soho_meeting.MyApplication;

import java.util.Objects;

/**
 * Describe: 电话监听接收者
 */
public class PhoneReceiver extends BroadcastReceiver {

    /**
     * This stays null until the first non-outgoing broadcast arrives, and the null check registers
     * the listener once per receiver instance.
     */
    TelephonyManager tm  = null;

    @Override
    public void onReceive(Context context, Intent intent)  {
        // requireNonNull throws if the broadcast has no action. Outgoing-call broadcasts only read
        // the number extra and never register the listener.
        if(Objects.requireNonNull(intent.getAction()).equals("android.intent.action.NEW_OUTGOING_CALL")) {
            intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        } else {
            if(tm == null) {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
    //来电话状态监听类
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        @SingleClick(2000)
        public void onCallStateChanged(int state,String incomingNumber){
            super.onCallStateChanged(state,incomingNumber);
            switch (state) {
                // Only the idle state is handled. When the native activity is not on top, the
                // stored isEnter3DRoom flag is false and no voice connection exists, audio simply
                // goes back to the speaker.
                case TelephonyManager.CALL_STATE_IDLE:
                    //挂断电话
                    if(!AppUtils.isActivityTop(NativeActivityInstance.class, MyApplication.getApplication()) && !(boolean)SPUtils.get("isEnter3DRoom",false)
                            && !VoiceUtils.getVoiceUtils().isConnectVoice()){
                        MyAudioManager.getInstance().changeToSpeaker();
                    } else {
                        if (MyAudioManager.getInstance().isBluetoothHeadsetConnected()) {
                            // With a Bluetooth headset connected, SCO is stopped first, and the
                            // switch back to the headset is posted 1500 ms later on a Handler
                            // bound to the current thread's looper.
                            MyAudioManager.getInstance().stopBlueToothSco();
                            new Handler().postDelayed(()-> MyAudioManager.getInstance().changeToBluHeadset(), 1500);
                        } else {
                            MyAudioManager.getInstance().changeToSpeaker();
                        }
                    }


                    break;
            }
        }
    };

}
