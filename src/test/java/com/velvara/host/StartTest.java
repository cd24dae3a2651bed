package com.velvara.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velvara.common.bean.MessageEvent;
import com.velvara.soho_meeting.activity.LoginActivity;
import com.velvara.soho_meeting.activity.MainActivity;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatInfoEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start as a user meets it: launcher, agreement, native start-up, phone login, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final List<Integer> posted = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event.getCode());
    }

    /** Launch, agree, native start-up and phone login, up to the main screen. */
    static AppDriver toMainScreen() throws Exception {
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver();
        app.run("launch");
        app.settle();
        app.run("tap tv_ok");
        app.run("event 4000");
        app.run("event 3999 {\"bIsUpDate\":false}");
        app.settle();
        app.run("tap personalProtocolTv");
        app.run("tap phoneLogin");
        app.settle();
        app.run("type phone 13800000001");
        app.run("type password secret1");
        app.run("tap btnLogin");
        app.run("event 4001 1");
        app.run("event 4009 {\"sUserID\":\"u1\",\"sPlayerName\":\"Anna\",\"nSex\":2,\"sBirthDate\":\"3-14\"}");
        NativeStandIn.sent();
        return app;
    }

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

        app.run("tap phoneLogin"); // the protocol box unticked: a dialog explains, agreeing ticks it
        app.settle();
        assertTrue(app.top() instanceof LoginActivity);
        app.run("tap tv_ok");
        assertTrue(((android.widget.CheckBox) app.find("personalProtocolTv")).isChecked());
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

    @Test
    public void contactsTheServerSendsAfterLoginFillTheContactsTab() throws Exception {
        AppDriver app = toMainScreen();
        app.run("event 3997 5"); // a contact version this account has not stored: the list is asked for
        app.settle();
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(NativeStandIn.sent().contains("1053:"));
        app.run("event 4013 [{\"sDeptId\":\"d1\",\"sDeptName\":\"Sales\",\"nUserNum\":2}]");
        app.run("event 4014 [{\"sUserID\":\"u2\",\"sName\":\"Bo\",\"sDeptId\":\"d1\"},{\"sUserID\":\"u3\",\"sName\":\"Cai\",\"sDeptId\":\"d1\"}]");
        app.run("event 4066 []"); // the contacts' states, which follow the list: the contacts tab reloads
        app.run("tap main_tab_contact");
        app.settle();
        for (androidx.fragment.app.Fragment f : ((MainActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.velvara.chat.fragment.ContactFragment) {
                TextView count = f.requireView().findViewById(com.velvara.chat.R.id.tv_search);
                assertEquals(app.top().getString(com.velvara.chat.R.string.contact_person_num, "2"), count.getText().toString());
                return;
            }
        }
        throw new AssertionError("no contacts tab");
    }

    @Test
    public void theFourTabsKeepWorkingHoweverOftenTheyAreSwitched() throws Exception {
        AppDriver app = toMainScreen();
        app.run("event 3997 0");
        app.settle();
        for (String tab : new String[] {"mine", "meeting", "mine", "message", "mine", "contact", "mine"}) {
            app.run("tap main_tab_" + tab);
            app.settle();
        }
        assertEquals("Anna", ((TextView) app.find("name")).getText().toString());
    }

    @Test
    public void theMessagesTabFollowsAMessageReceivedAndAGroupTheServerDeleted() throws Exception {
        AppDriver app = toMainScreen();
        app.run("event 3997 0");
        app.settle();
        app.run("event 4016 {\"sUserID\":\"u2\",\"sMessage\":\"yo\",\"sSendTime\":\"2024-05-02 10:00:00\"}");
        assertEquals("1", ((TextView) app.find("main_unread")).getText().toString()); // the tab's unread badge
        DataBaseTool.saveGroupInfo(new GroupInfoEntity(null, "g1", "Team", "2024-01-01 10:00:00", "u2", false, Long.MAX_VALUE / 2));
        ChatInfoEntity hi = new ChatInfoEntity(); // a group message received earlier
        hi.setSUserID("u2");
        hi.setSGroupID("g1");
        hi.setSMessage("hi");
        hi.setSSendTime("2024-05-01 10:00:00");
        hi.setType(1);
        DataBaseTool.saveChatInfoEntity(hi, true);
        app.run("tap main_tab_message");
        app.settle();
        app.find("Team");
        app.run("event 4119 {\"tGroupList\":[\"g1\"]}");
        app.settle();
        assertThrows(IllegalArgumentException.class, () -> app.find("Team"));
    }

    @Test
    public void loggedInElsewhereReturnsToTheLoginScreen() throws Exception {
        AppDriver app = toMainScreen();
        app.run("event 3997 0");
        app.settle();
        EventBus.getDefault().register(this);
        app.run("event 4032 5"); // logged in elsewhere, no room opened yet: the call state and the screens hear it
        app.settle();
        assertTrue(app.top() instanceof LoginActivity);
        assertTrue(posted.contains(4032));
        EventBus.getDefault().unregister(this);
    }
}
