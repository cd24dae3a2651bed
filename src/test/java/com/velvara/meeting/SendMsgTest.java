/*
 * A Robolectric test that builds the send-message screen, types text, clicks send, and expects a
 * 997 message with that text and the screen finishing.
 */
package com.velvara.meeting;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.velvara.common.CommonApplication;
import com.velvara.common.arouter.RouterManager;
import com.velvara.meeting.activity.SendMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The send-message input NativeCallBack opens on CMD_R_4160: its button (id sendMsg) sends the text as CMD_S_997. */
@RunWith(RobolectricTestRunner.class)
public class SendMsgTest {

    @Test
    public void sendButtonSendsTheTextAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        RouterManager.initRouter(app, false);
        SendMsgActivity screen = Robolectric.buildActivity(SendMsgActivity.class).setup().get();
        // Draining the queue first leaves only what the click sends for the take below; contains
        // is used because other lines may come along.
        NativeSends.take();

        ((EditText) screen.findViewById(R.id.content)).setText("hello");
        screen.findViewById(R.id.sendMsg).performClick();
        assertTrue(NativeSends.take().contains("997:hello"));
        assertTrue(screen.isFinishing());
    }
}
