/*
 * State of the one voice call the app can have at a time. init starts a call with the other
 * party's CallTypeBean (sTelFlag "sInitiator" when this side calls, "sReceive" when it is called):
 * the ring tone loops, the call screen opens ("/chat/LandVoice" over a landscape screen such as the
 * 3D room, "/chat/voice" otherwise, with the bean as "chatCallTypeBean"), and a ring timeout starts.
 * onEvent takes the native call states (CMD_R_4005): "sTeleIsSuccess" stops the ring, marks the
 * call connected and starts a one-second timer that counts the duration and posts it as text with
 * EVENT_REFRESH_VOICE_TIME; every other state (offline, busy, refused, over, in a meeting, live,
 * in class, no action, timeout) ends the call. The logout codes (CMD_R_4032) and
 * EVENT_FINISH_VOICE (this side hung up) end it too. When nobody answers within
 * RING_TIMEOUT_SECONDS the call ends and EVENT_FINISH_VOICE is posted so the call screens close.
 * Ending the call here is local only: the callers that must tell the native side (CMD_S_1002,
 * CMD_S_1014) send it themselves. Each ended call leaves one record (VoiceMsgType) in the other
 * party's one-to-one chat through DataBaseTool.saveChatInfoEntity, typed OWN on both sides (only
 * ChatAdapter's own rows show call records), worded from this side: -1 with the duration in ms
 * for a connected call; else the state's type (msgTypeFor, 6 for sIsOver), 7 for the ring
 * timeout, or, hung up here, 1 (caller) or 2 (callee). EVENT_CALL_FINISH hands it to an open chat
 * and EVENT_REFRESH_MESSAGE to the Messages list.
 */
package com.velvara.chat.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.bean.CallTypeBean;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.constants.CallLogicType;
import com.velvara.chat.constants.CallType;
import com.velvara.chat.constants.ChatType;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.chat.manager.MsgPromptSoundManager;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.RxJavaUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatInfoEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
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
                        endCall(VoiceMsgType.TEL_TYPE_TIME_OUT);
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
                VoiceMsgType msg = msgTypeFor(type);
                endCall(msg == null ? VoiceMsgType.TEL_TYPE_CANCEL_CALL_OTHER : msg);
            }
        } else if (code == CmdType.CMD_R_4032.CODE || code == AppConstants.EVENT_FINISH_VOICE) {
            endCall(isInitiator() ? VoiceMsgType.TEL_TYPE_CANCEL_CALL : VoiceMsgType.TEL_TYPE_REFUSE);
        }
    }

    /** The VoiceMsgType of an unanswered call's state; null for sIsOver and unknown states. */
    public static VoiceMsgType msgTypeFor(String callLogicType) {
        if (CallLogicType.TEL_FLAG_OFFLINE.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_OFFLINE;
        if (CallLogicType.TEL_FLAG_BUSY.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_BUSY;
        if (CallLogicType.TEL_FLAG_REPULSE.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_REFUSE_OTHER;
        if (CallLogicType.TEL_FLAG_CUR_IN_MEETING.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_MEETING;
        if (CallLogicType.TEL_FLAG_CUR_IN_LIVE.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_LIVE;
        if (CallLogicType.TEL_FLAG_CUR_IN_CLASS.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_CLASS;
        if (CallLogicType.TEL_FLAG_NOT_ACTION.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_NOT_ACTION;
        if (CallLogicType.TEL_FLAG_OVER_TIME.TYPE.equals(callLogicType)) return VoiceMsgType.TEL_TYPE_TIME_OUT;
        return null;
    }

    private boolean isInitiator() {
        return mCallTypeBean != null && CallType.TEL_FLAG_INITIATE.TYPE.equals(mCallTypeBean.getSTelFlag());
    }

    /** Stores the record of a running call (the duration once connected, else notConnected) and ends it. */
    private void endCall(VoiceMsgType notConnected) {
        if (!isHangUpVoice && mCallTypeBean != null && !TextUtils.isEmpty(mCallTypeBean.getSUserID())) {
            Date mDate = new Date();
            ChatInfoBean mChatInfoBean = new ChatInfoBean();
            mChatInfoBean.setsUserID(mCallTypeBean.getSUserID());
            mChatInfoBean.setType(ChatType.OWN.CODE);
            mChatInfoBean.setVoiceMsgType(isConnectVoice ? VoiceMsgType.TEL_TYPE_DURATION.TYPE : notConnected.TYPE);
            mChatInfoBean.setVoiceTime(duration * 1000);//毫秒,ChatAdapter用DateTimeUtils.timeParse显示
            mChatInfoBean.setsSendTime(DateTimeUtils.dateToString(mDate, DateTimeUtils.DatePattern.ALL_TIME));
            ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
            if (mChatInfoEntity != null) {
                mChatInfoEntity.setTime(mDate.getTime());
                mChatInfoBean.setId(DataBaseTool.saveChatInfoEntity(mChatInfoEntity, false));
                MessageEvent recordEvent = new MessageEvent(AppConstants.EVENT_CALL_FINISH);
                recordEvent.setData(mChatInfoBean);
                EventBus.getDefault().post(recordEvent);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
            }
        }
        hangUp();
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
