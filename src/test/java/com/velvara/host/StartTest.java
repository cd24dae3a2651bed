package com.velvara.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velvara.soho_meeting.activity.LoginActivity;
import com.velvara.soho_meeting.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start as a user meets it: launcher, agreement, native start-up, phone login, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchAgreeLogInAndReachTheMainScreen() throws Exception {
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver();
        app.run("launch");
        app.settle();
        app.run("tap tv_ok"); // the agreement: the engine starts
        app.run("event 4000");
        String sent = NativeStandIn.sent();
        assertTrue(sent, sent.contains("1057:") && sent.contains("1020:") && sent.contains("302:"));
        app.run("event 3999 {\"bIsUpDate\":false}");
        app.settle();
        assertTrue(app.top() instanceof LoginActivity);

        app.run("tap personalProtocolTv");
        app.run("tap phoneLogin");
        app.settle();
        app.run("type phone 13800000001");
        app.run("type password secret1");
        app.run("tap btnLogin");
        app.run("wait 600");
        assertTrue(NativeStandIn.sent().contains("1001:{\"sLoginType\":\"1\",\"sPassword\":\"e52d98c459819a11775936d8dfbb7929\",\"sAccount\":\"13800000001\"}"));
        app.run("event 4001 1");
        app.run("event 4009 {\"sUserID\":\"u1\",\"sPlayerName\":\"Anna\",\"nSex\":2,\"sBirthDate\":\"3-14\"}");
        app.run("event 3997 0");
        app.settle();
        assertTrue(app.top() instanceof MainActivity);

        app.run("tap main_tab_mine");
        app.settle();
        assertEquals("Anna", ((TextView) app.find("name")).getText().toString());
    }
}
