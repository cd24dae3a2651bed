package com.velvara.soho_meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvara.chat.bean.CallTypeBean;
import com.velvara.chat.constants.CallLogicType;
import com.velvara.chat.constants.CallType;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The voice call state that the chat, the native events and the logout read (VoiceUtils). */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallStateTest {

    private final List<String> times = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getCode() == AppConstants.EVENT_REFRESH_VOICE_TIME) times.add(event.getData().toString());
    }

    @Before
    public void setUp() {
        CommonApplication.getInstance().init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        VoiceUtils.getVoiceUtils().onEvent(new MessageEvent(AppConstants.EVENT_FINISH_VOICE));
    }

    private static CallTypeBean call(String flag) {
        CallTypeBean bean = new CallTypeBean();
        bean.setSUserID("u2");
        bean.setSName("Li");
        bean.setSTelFlag(flag);
        return bean;
    }

    private static MessageEvent state(CallLogicType type) {
        MessageEvent event = new MessageEvent(CmdType.CMD_R_4005.CODE);
        event.setData(type.TYPE);
        return event;
    }

    @Test
    public void noCallAtStart() {
        assertTrue(VoiceUtils.getVoiceUtils().isHangUpVoice());
        assertFalse(VoiceUtils.getVoiceUtils().isConnectVoice());
    }

    @Test
    public void answeredCallCountsItsDurationUntilTheOtherSideHangsUp() throws Exception {
        VoiceUtils voice = VoiceUtils.getVoiceUtils();
        voice.init(call(CallType.TEL_FLAG_INITIATE.TYPE));
        assertFalse(voice.isHangUpVoice());
        assertFalse(voice.isConnectVoice());
        assertEquals("u2", voice.getCallTypeBean().getSUserID());
        assertFalse(voice.getmTimeoutDisposable().isDisposed());

        voice.onEvent(state(CallLogicType.TEL_FLAG_SUCCESS));
        assertTrue(voice.isConnectVoice());
        assertNull(voice.getmTimeoutDisposable());
        for (int i = 0; i < 30 && times.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(times.isEmpty());
        assertEquals(1, voice.getDuration());

        voice.onEvent(state(CallLogicType.TEL_FLAG_IS_OVER));
        assertTrue(voice.isHangUpVoice());
        assertFalse(voice.isConnectVoice());
        assertNull(voice.getmDisposable());
    }

    @Test
    public void busyOrRefusedEndsTheRingingCall() {
        VoiceUtils voice = VoiceUtils.getVoiceUtils();
        voice.init(call(CallType.TEL_FLAG_RECEIVE.TYPE));
        voice.onEvent(state(CallLogicType.TEL_FLAG_BUSY));
        assertTrue(voice.isHangUpVoice());
        assertNull(voice.getmTimeoutDisposable());

        voice.init(call(CallType.TEL_FLAG_RECEIVE.TYPE));
        voice.onEvent(state(CallLogicType.TEL_FLAG_REPULSE));
        assertTrue(voice.isHangUpVoice());
    }

    @Test
    public void logoutAndFinishEventsEndTheCall() {
        VoiceUtils voice = VoiceUtils.getVoiceUtils();
        voice.init(call(CallType.TEL_FLAG_INITIATE.TYPE));
        voice.onEvent(state(CallLogicType.TEL_FLAG_SUCCESS));
        MessageEvent offline = new MessageEvent(CmdType.CMD_R_4032.CODE);
        offline.setData("7");
        voice.onEvent(offline);
        assertTrue(voice.isHangUpVoice());
        assertFalse(voice.isConnectVoice());

        voice.init(call(CallType.TEL_FLAG_INITIATE.TYPE));
        voice.onEvent(new MessageEvent(AppConstants.EVENT_FINISH_VOICE));
        assertTrue(voice.isHangUpVoice());
    }
}
