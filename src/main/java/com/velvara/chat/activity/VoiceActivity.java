/*
 * The voice call screen (route "/chat/voice"; LandVoiceActivity is the landscape twin at
 * "/chat/LandVoice"). VoiceUtils opens it with the other party's CallTypeBean as
 * "chatCallTypeBean" and keeps the call state. sTelFlag "sReceive" means this side is being
 * called and may answer (CMD_S_1002 "sTeleIsSuccess") or refuse (CMD_S_1002 "sRepulse"); hanging
 * up a running or ringing call sends CMD_S_1002 "sIsOver". The native call states (CMD_R_4005)
 * update the screen: success hides the answer button, any other state shows its tip (the
 * VoiceMsgType text of VoiceUtils.msgTypeFor, which also types the call record) and closes the
 * screen. Hanging up ends the call in VoiceUtils (EVENT_FINISH_VOICE), which stores the record.
 * The duration comes as text through EVENT_REFRESH_VOICE_TIME and the end of the call through
 * EVENT_FINISH_VOICE. Minimize (or back) leaves the call running in the floating window
 * of FloatWindowManager, which opens this screen again on a tap.
 */
package com.velvara.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvara.chat.R;
import com.velvara.chat.bean.CallTypeBean;
import com.velvara.chat.constants.CallLogicType;
import com.velvara.chat.constants.CallType;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.chat.manager.FloatWindowManager;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.yhao.floatwindow.PermissionListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/chat/voice")
public class VoiceActivity extends BaseActivity implements View.OnClickListener {

    protected CallTypeBean mCallTypeBean;
    private TextView tvName;
    private TextView tvState;
    private View btnAnswer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isClosing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        mCallTypeBean = (CallTypeBean) getIntent().getSerializableExtra("chatCallTypeBean");
        VoiceUtils voiceUtils = VoiceUtils.getVoiceUtils();
        if (mCallTypeBean == null) {
            mCallTypeBean = voiceUtils.getCallTypeBean();
        }
        if (mCallTypeBean == null || voiceUtils.isHangUpVoice()) {
            finish();
            return;
        }
        tvName = findViewById(R.id.tv_voice_name);
        tvState = findViewById(R.id.tv_voice_state);
        btnAnswer = findViewById(R.id.ll_voice_answer);
        findViewById(R.id.ll_voice_hang_up).setOnClickListener(this);
        findViewById(R.id.iv_voice_minimize).setOnClickListener(this);
        btnAnswer.setOnClickListener(this);
        tvName.setText(mCallTypeBean.getSName());
        showState();
    }

    private boolean isReceiver() {
        return CallType.TEL_FLAG_RECEIVE.TYPE.equals(mCallTypeBean.getSTelFlag());
    }

    private void showState() {
        VoiceUtils voiceUtils = VoiceUtils.getVoiceUtils();
        if (voiceUtils.isConnectVoice()) {
            btnAnswer.setVisibility(View.GONE);
            tvState.setText(DateTimeUtils.timeParse(voiceUtils.getDuration() * 1000));
        } else {
            btnAnswer.setVisibility(isReceiver() ? View.VISIBLE : View.GONE);
            tvState.setText(isReceiver() ? getString(R.string.voice_incoming) : getString(R.string.voice_calling));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on screen: the floating window is no longer needed.
        if (com.yhao.floatwindow.FloatWindow.get() != null) {
            com.yhao.floatwindow.FloatWindow.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_voice_hang_up) {
            hangUp();
        } else if (id == R.id.ll_voice_answer) {
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1002.CODE, CallLogicType.TEL_FLAG_SUCCESS.TYPE);
            btnAnswer.setVisibility(View.GONE);
        } else if (id == R.id.iv_voice_minimize) {
            minimize();
        }
    }

    /** Ends the call on both sides and closes the screen. */
    private void hangUp() {
        VoiceUtils voiceUtils = VoiceUtils.getVoiceUtils();
        if (!voiceUtils.isHangUpVoice()) {
            String flag = (!voiceUtils.isConnectVoice() && isReceiver())
                    ? CallLogicType.TEL_FLAG_REPULSE.TYPE : CallLogicType.TEL_FLAG_IS_OVER.TYPE;
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1002.CODE, flag);
            MessageEvent finish = new MessageEvent(AppConstants.EVENT_FINISH_VOICE);
            voiceUtils.onEvent(finish);
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_FINISH_VOICE));
        }
        finish();
    }

    /** Keeps the call running in the floating window and leaves this screen. */
    private void minimize() {
        VoiceUtils voiceUtils = VoiceUtils.getVoiceUtils();
        FloatWindowManager manager = FloatWindowManager.getInstance();
        manager.setmCallTypeBean(mCallTypeBean);
        manager.setConnectVoice(voiceUtils.isConnectVoice());
        manager.setDuration(voiceUtils.getDuration());
        manager.initFloatWindow(getApplicationContext(), new PermissionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
        moveOn();
    }

    /** Leaves the screen without ending the call. */
    protected void moveOn() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (VoiceUtils.getVoiceUtils().isHangUpVoice()) {
            super.onBackPressed();
        } else {
            minimize();
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (isFinishing() || isClosing) return;
        int code = event.getCode();
        if (code == AppConstants.EVENT_REFRESH_VOICE_TIME) {
            btnAnswer.setVisibility(View.GONE);
            if (event.getData() != null) tvState.setText(event.getData().toString());
        } else if (code == CmdType.CMD_R_4005.CODE) {
            String type = event.getData() == null ? "" : event.getData().toString();
            if (CallLogicType.TEL_FLAG_SUCCESS.TYPE.equals(type)) {
                showState();
            } else if (!TextUtils.isEmpty(type)) {
                closeWithTip(tipFor(type));
            }
        } else if (code == AppConstants.EVENT_FINISH_VOICE || code == CmdType.CMD_R_4032.CODE) {
            closeWithTip(VoiceUtils.getVoiceUtils().isConnectVoice()
                    ? getString(R.string.voice_finish_over) : tipFor(CallLogicType.TEL_FLAG_OVER_TIME.TYPE));
        }
    }

    private String tipFor(String callLogicType) {
        VoiceMsgType msg = VoiceUtils.msgTypeFor(callLogicType);
        return msg == null ? getString(R.string.voice_finish_over) : VoiceMsgType.getVoiceMsgType(msg.TYPE);
    }

    /** Shows why the call ended for a second, then closes the screen. */
    private void closeWithTip(String tip) {
        isClosing = true;
        btnAnswer.setVisibility(View.GONE);
        tvState.setText(tip);
        mHandler.postDelayed(this::finish, 1000);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
