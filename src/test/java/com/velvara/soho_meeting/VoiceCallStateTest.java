/*
 * Drives the VoiceUtils singleton by calling its onEvent directly with MessageEvents, then reads
 * back its flags, timers and the call rows it stores. A call begins with init on a CallTypeBean,
 * which starts a ringing timeout. A CMD_R_4005 event carrying a CallLogicType value then connects,
 * ends or refuses it, and other events end it too. The test listens on EventBus for duration
 * ticks, and tearDown ends any open call so the shared singleton starts idle in the next test.
 */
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
import com.velvara.chat.constants.ChatType;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.sqlite.DaoApplication;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatInfoEntity;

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

/** The voice call state that the chat, the native events and the logout read (VoiceUtils), and the call records it stores. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallStateTest {

    /**
     * Holds each duration tick's data, added by the bus subscriber below as the main looper is
     * idled.
     */
    private final List<String> times = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only the voice-time refresh event is kept, and all other bus traffic is ignored.
        if (event.getCode() == AppConstants.EVENT_REFRESH_VOICE_TIME) times.add(event.getData().toString());
    }

    @Before
    public void setUp() {
        // The application context is set up before VoiceUtils is used.
        CommonApplication.getInstance().init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The finish event ends any call a test left open, so noCallAtStart holds whatever order
        // the tests run in.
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
        // The call state travels as the CallLogicType's TYPE value, in the data of a CMD_R_4005
        // event.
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
        // init starts a ringing call that is neither hung up nor connected, with a live timeout.
        voice.init(call(CallType.TEL_FLAG_INITIATE.TYPE));
        assertFalse(voice.isHangUpVoice());
        assertFalse(voice.isConnectVoice());
        assertEquals("u2", voice.getCallTypeBean().getSUserID());
        assertFalse(voice.getmTimeoutDisposable().isDisposed());

        // Success connects the call, drops the ringing timeout (the getter then returns null) and
        // starts the duration timer.
        voice.onEvent(state(CallLogicType.TEL_FLAG_SUCCESS));
        assertTrue(voice.isConnectVoice());
        assertNull(voice.getmTimeoutDisposable());
        // Ticks are produced off the test thread and arrive through the main looper. The loop
        // waits up to 30 times 100 ms, idling the looper, for the first tick, which leaves a
        // duration of 1.
        for (int i = 0; i < 30 && times.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(times.isEmpty());
        assertEquals(1, voice.getDuration());

        // Is-over hangs up, clears the connected flag and drops the duration timer.
        voice.onEvent(state(CallLogicType.TEL_FLAG_IS_OVER));
        assertTrue(voice.isHangUpVoice());
        assertFalse(voice.isConnectVoice());
        assertNull(voice.getmDisposable());
    }

    @Test
    public void busyOrRefusedEndsTheRingingCall() {
        VoiceUtils voice = VoiceUtils.getVoiceUtils();
        voice.init(call(CallType.TEL_FLAG_RECEIVE.TYPE));
        // Busy ends a ringing call and clears its timeout, and a refusal ends one too.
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
        // A CMD_R_4032 event, with data 7 here, hangs up even a connected call.
        MessageEvent offline = new MessageEvent(CmdType.CMD_R_4032.CODE);
        offline.setData("7");
        voice.onEvent(offline);
        assertTrue(voice.isHangUpVoice());
        assertFalse(voice.isConnectVoice());

        voice.init(call(CallType.TEL_FLAG_INITIATE.TYPE));
        // The finish event ends a call that is still ringing.
        voice.onEvent(new MessageEvent(AppConstants.EVENT_FINISH_VOICE));
        assertTrue(voice.isHangUpVoice());
    }

    @Test
    public void endedCallsLeaveTheirRecordInTheContactsChat() throws Exception {
        DaoApplication.getInstance().initDatabase(RuntimeEnvironment.getApplication(), "Voice-Record-Test");
        DataBaseTool.initEntityDao();
        VoiceUtils voice = VoiceUtils.getVoiceUtils();
        voice.init(call(CallType.TEL_FLAG_INITIATE.TYPE));
        voice.onEvent(state(CallLogicType.TEL_FLAG_SUCCESS));
        for (int i = 0; i < 30 && times.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        voice.onEvent(state(CallLogicType.TEL_FLAG_IS_OVER));
        voice.init(call(CallType.TEL_FLAG_RECEIVE.TYPE));
        voice.onEvent(state(CallLogicType.TEL_FLAG_IS_OVER)); // the caller gave up while it rang

        List<ChatInfoEntity> chat = DataBaseTool.getChatInfoListByUserId("u2", null, Long.MAX_VALUE, 0);
        assertEquals(2, chat.size()); // newest first
        // The call given up while ringing is stored as a cancel record, and the connected call as
        // a duration record. Its duration of 1 is stored as 1000. Both are stored as own rows.
        assertEquals(VoiceMsgType.TEL_TYPE_CANCEL_CALL_OTHER.TYPE, chat.get(0).getVoiceMsgType());
        assertEquals(ChatType.OWN.CODE, chat.get(0).getType()); // ChatAdapter shows calls on own rows only
        assertEquals(VoiceMsgType.TEL_TYPE_DURATION.TYPE, chat.get(1).getVoiceMsgType());
        assertEquals(1000, chat.get(1).getVoiceTime());
        assertEquals(ChatType.OWN.CODE, chat.get(1).getType());
        // The conversation summary shows the voice call label instead of any message text.
        assertEquals("[语音通话]", DataBaseTool.getAllChatMessageList().get(0).getSMessage());
    }
}
