/*
 * State of the one voice call the app can have at a time. init starts a call with the other
 * party's CallTypeBean (sTelFlag "sInitiator" when this side calls, "sReceive" when it is called):
 * the ring tone loops, the call screen opens ("/chat/LandVoice" over a landscape screen such as the
 * 3D room, "/chat/voice" otherwise, with the bean as "chatCallTypeBean"), and a ring timeout starts.
 * onEvent takes the native call states (CMD_R_4005): "sTeleIsSuccess" stops the ring, marks the
 * call connected and starts a one-second timer that counts the duration and posts it as text with
 * EVENT_REFRESH_VOICE_TIME; every other state (offline, busy, refused, over, in a meeting, live,
 * in class, no action, timeout) ends the call. The logout codes (CMD_R_4032) and
 * EVENT_FINISH_VOICE end it too. When nobody answers within RING_TIMEOUT_SECONDS the call ends
 * and EVENT_FINISH_VOICE is posted so the call screens close. Ending the call here is local only:
 * the callers that must tell the native side (CMD_S_1002, CMD_S_1014) send it themselves.
 */
package com.velvara.chat.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.CallTypeBean;
import com.velvara.chat.constants.CallLogicType;
import com.velvara.chat.manager.MsgPromptSoundManager;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.RxJavaUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class VoiceUtils {

    /** How long the ring lasts before an unanswered call ends here. */
    public static final int RING_TIMEOUT_SECONDS = 60;

    private static final VoiceUtils voiceUtils = new VoiceUtils();

    public static VoiceUtils getVoiceUtils() {
        return voiceUtils;
    }

    private VoiceUtils() {
    }

    private CallTypeBean mCallTypeBean;
    /** True when no call runs (the start state). */
    private volatile boolean isHangUpVoice = true;
    /** True once the other party answered, until the call ends. */
    private volatile boolean isConnectVoice;
    /** Seconds since the call connected. */
    private volatile long duration;
    /** The duration timer, running while the call is connected. */
    private Disposable mDisposable;
    /** The ring timeout, running until the call connects or ends. */
    private Disposable mTimeoutDisposable;

    public synchronized void init(CallTypeBean callTypeBean) {
        if (callTypeBean == null) return;
        closeTimers();
        mCallTypeBean = callTypeBean;
        isHangUpVoice = false;
        isConnectVoice = false;
        duration = 0;
        LogUtils.v("语音===" + callTypeBean.getSTelFlag() + " " + callTypeBean.getSUserID());

        Context context = CommonApplication.getInstance().mContext;
        if (context != null) {
            MsgPromptSoundManager.playVoiceSound(context);
        }
        openVoiceScreen(context);

        mTimeoutDisposable = Flowable.timer(RING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isHangUpVoice && !isConnectVoice) {
                        LogUtils.v("语音===响铃超时");
                        hangUp();
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_FINISH_VOICE));
                    }
                });
    }

    public synchronized void onEvent(MessageEvent event) {
        if (event == null) return;
        int code = event.getCode();
        if (code == CmdType.CMD_R_4005.CODE) {
            MsgPromptSoundManager.closeVoiceSound();
            String type = event.getData() == null ? "" : event.getData().toString();
            if (TextUtils.isEmpty(type) || isHangUpVoice) return;
            if (CallLogicType.TEL_FLAG_SUCCESS.TYPE.equals(type)) {
                onConnected();
            } else if (isCallEndType(type)) {
                hangUp();
            }
        } else if (code == CmdType.CMD_R_4032.CODE || code == AppConstants.EVENT_FINISH_VOICE) {
            hangUp();
        }
    }

    private void onConnected() {
        if (isConnectVoice) return;
        isConnectVoice = true;
        RxJavaUtils.closeDisposable(mTimeoutDisposable);
        mTimeoutDisposable = null;
        duration = 0;
        mDisposable = RxJavaUtils.setTimer(1, aLong -> {
            duration++;
            MessageEvent timeEvent = new MessageEvent(AppConstants.EVENT_REFRESH_VOICE_TIME);
            timeEvent.setData(DateTimeUtils.timeParse(duration * 1000));
            EventBus.getDefault().post(timeEvent);
        });
    }

    private static boolean isCallEndType(String type) {
        for (CallLogicType value : CallLogicType.values()) {
            if (value != CallLogicType.TEL_FLAG_SUCCESS && value.TYPE.equals(type)) return true;
        }
        return false;
    }

    /** Ends the call here: ring, timers and flags. */
    private void hangUp() {
        MsgPromptSoundManager.closeVoiceSound();
        closeTimers();
        isHangUpVoice = true;
        isConnectVoice = false;
    }

    private void closeTimers() {
        RxJavaUtils.closeDisposable(mDisposable);
        RxJavaUtils.closeDisposable(mTimeoutDisposable);
        mDisposable = null;
        mTimeoutDisposable = null;
    }

    private void openVoiceScreen(Context context) {
        try {
            Activity current = GlobalInstance.getInstance().getCurrentActivity();
            boolean landscape = current != null && !current.isFinishing()
                    && current.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (landscape) {
                ARouter.getInstance().build("/chat/LandVoice")
                        .withSerializable("chatCallTypeBean", mCallTypeBean)
                        .navigation(current, 0);
            } else {
                ARouter.getInstance().build("/chat/voice")
                        .withSerializable("chatCallTypeBean", mCallTypeBean)
                        .navigation(current != null ? current : context);
            }
        } catch (Exception e) {
            LogUtils.e("语音===打开通话界面失败: " + e);
        }
    }

    public boolean isHangUpVoice() {
        return isHangUpVoice;
    }

    public boolean isConnectVoice() {
        return isConnectVoice;
    }

    public long getDuration() {
        return duration;
    }

    public CallTypeBean getCallTypeBean() {
        return mCallTypeBean;
    }

    public Disposable getmDisposable() {
        return mDisposable;
    }

    public Disposable getmTimeoutDisposable() {
        return mTimeoutDisposable;
    }
}
