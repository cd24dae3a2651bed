/*
 * Drives the app with AppDriver text commands (taps by view id or by shown text, typed fields,
 * waits, and native events given as a code plus an optional JSON payload) and checks the top
 * activity, what views show and what NativeStandIn reports as sent. toMainScreen is the shared
 * path from launch to a logged-in user. It stops before event 3997, so each test that builds on it
 * picks that value itself: 0 in most tests, 5 where the contact list must be asked for. Later
 * tests then feed events for contacts, tabs, messages, file transfers and a login elsewhere.
 */
package com.velvara.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.FileUtils;
import com.velvara.soho_meeting.activity.LoginActivity;
import com.velvara.soho_meeting.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start as a user meets it: launcher, agreement, native start-up, phone login, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Codes of the MessageEvents this test object hears while it is registered on the default
     * EventBus. A copy-on-write list is used because EventBus's default mode calls subscribers on
     * whatever thread posts, so adds need no locking.
     */
    private final List<Integer> posted = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Only loggedInElsewhereReturnsToTheLoginScreen registers this object, so in every other test
     * the list stays empty.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event.getCode());
    }

    /** Launch, agree, native start-up and phone login, up to the main screen. */
    static AppDriver toMainScreen() throws Exception {
        // Routes are set up before the driver runs any command, as each test that builds its own
        // driver also does.
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver();
        app.run("launch");
        app.settle();
        app.run("tap tv_ok");
        // Event 4000, then 3999 with bIsUpDate false, is the sequence that
        // launchAgreeLogInAndReachTheMainScreen shows ends on LoginActivity.
        app.run("event 4000");
        app.run("event 3999 {\"bIsUpDate\":false}");
        app.settle();
        // The protocol box is ticked directly here, so the phoneLogin tap opens the form at once
        // instead of the dialog the full launch test goes through.
        app.run("tap personalProtocolTv");
        app.run("tap phoneLogin");
        app.settle();
        app.run("type phone 13800000001");
        app.run("type password secret1");
        app.run("tap btnLogin");
        app.run("event 4001 1");
        // The sPlayerName from this 4009 payload is what the mine tab's name view later shows.
        app.run("event 4009 {\"sUserID\":\"u1\",\"sPlayerName\":\"Anna\",\"nSex\":2,\"sBirthDate\":\"3-14\"}");
        NativeStandIn.sent();
        return app;
    }

    @Test
    public void anEmptyVersionReportGoesOnToLogin() throws Exception {
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver();
        // Event 3999 is given with no JSON at all and must still end on LoginActivity.
        app.runAll("launch", "tap tv_ok", "event 4000", "event 3999");
        assertTrue(app.top() instanceof LoginActivity);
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
        // The whole send log is the failure message, so a miss shows what was actually sent. Each
        // code is matched only as "code:" anywhere in the log.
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
        // The login send is checked only after this wait.
        app.run("wait 600");
        // This is a plain substring check, so field order and spelling must match exactly. The
        // account is the typed phone number; the password field is a fixed string, not the typed
        // text.
        assertTrue(NativeStandIn.sent().contains("1001:{\"sLoginType\":\"1\",\"sPassword\":\"e5e86212b9af265ceaa0d65f329d0f32\",\"sAccount\":\"13800000001\"}"));
        app.run("event 4001 1");
        app.run("event 4009 {\"sUserID\":\"u1\",\"sPlayerName\":\"Anna\",\"nSex\":2,\"sBirthDate\":\"3-14\"}");
        // With 3997 given 0, this path settles on MainActivity.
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
        // Here 3997 carries 5, unlike the 0 the other tests send after toMainScreen.
        app.run("event 3997 5"); // a contact version this account has not stored: the list is asked for
        app.settle();
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(NativeStandIn.sent().contains("1053:"));
        app.run("event 4123 1"); // the company message switch off: no contact states (4066) follow the list
        // One department whose nUserNum is 2, followed by its two members. The tab's count below
        // is expected to read 2.
        app.run("event 4013 [{\"sDeptId\":\"d1\",\"sDeptName\":\"Sales\",\"nUserNum\":2}]");
        app.run("event 4014 [{\"sUserID\":\"u2\",\"sName\":\"Bo\",\"sDeptId\":\"d1\"},{\"sUserID\":\"u3\",\"sName\":\"Cai\",\"sDeptId\":\"d1\"}]");
        app.run("tap main_tab_contact");
        app.settle();
        // The first ContactFragment found ends the test with its check; if the loop finds none,
        // the AssertionError after it is reached.
        for (androidx.fragment.app.Fragment f : ((MainActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.velvara.chat.fragment.ContactFragment) {
                TextView count = f.requireView().findViewById(com.velvara.chat.R.id.tv_search);
                // The expected text is built from the same string resource with "2", so the check
                // follows the resource's wording.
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
        // The mine tab is reopened between each of the other three tabs and is last, so the name
        // view found afterwards is the mine tab's.
        for (String tab : new String[] {"mine", "meeting", "mine", "message", "mine", "contact", "mine"}) {
            app.run("tap main_tab_" + tab);
            app.settle();
        }
        assertEquals("Anna", ((TextView) app.find("name")).getText().toString());
    }

    @Test
    public void theMessagesTabFollowsAMessageReceivedAndGroupsCreatedDeletedAndLeft() throws Exception {
        AppDriver app = toMainScreen();
        app.runAll("event 3997 0", "event 4014 [{\"sUserID\":\"u1\",\"sName\":\"Anna\"},{\"sUserID\":\"u2\",\"sName\":\"Bo\"}]",
                "tap main_tab_message", "event 4016 {\"sUserID\":\"u2\",\"sMessage\":\"yo\",\"sSendTime\":\"2024-05-02 10:00:00\"}");
        // One message from u2 gives a badge of 1.
        assertEquals("1", ((TextView) app.find("main_unread")).getText().toString()); // the tab's unread badge
        String created = ",\"sCreateID\":\"u2\",\"sCreateTime\":\"2024-05-03 10:00:00\",\"tUserList\":[\"u1\",\"u2\"]}";
        // Each group creation adds one unread tip, so the badge goes from 1 to 1 + 2 = 3.
        app.runAll("event 4080 {\"sGroupID\":\"g1\",\"sGroupName\":\"Team\"" + created, // each starts with an unread tip
                "event 4080 {\"sGroupID\":\"g2\",\"sGroupName\":\"Crew\"" + created);
        app.find("Team");
        app.find("Crew");
        assertEquals("3", ((TextView) app.find("main_unread")).getText().toString());
        // In 4083 the sUserID is u1, the logged-in user from 4009, so g2 is left. g1 is removed by
        // 4119's list.
        app.runAll("event 4119 {\"tGroupList\":[\"g1\"]}", "event 4083 {\"sGroupID\":\"g2\",\"sUserID\":\"u1\"}"); // deleted by the server, left
        // find throws IllegalArgumentException when no shown view matches. With both groups gone,
        // the badge drops from 3 back to 1.
        assertThrows(IllegalArgumentException.class, () -> app.find("Team"));
        assertThrows(IllegalArgumentException.class, () -> app.find("Crew"));
        assertEquals("1", ((TextView) app.find("main_unread")).getText().toString());
    }

    @Test
    public void aFailedDownloadAndAFailedUploadAreRetriedAfterTheChatIsReopened() throws Exception {
        AppDriver app = toMainScreen();
        // A real 40×30 PNG is written to the app's cache directory and then handed to the driver
        // with put before the photo picker is opened.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.runAll("event 3997 0", "event 4014 [{\"sUserID\":\"u2\",\"sName\":\"Bo\"}]",
                "event 4016 {\"sUserID\":\"u2\",\"sFeilID\":\"f1\",\"sFileName\":\"plan.pdf\",\"sPostfix\":\".pdf\",\"sDownLoadFliePath\":\"File/u2/plan.pdf\",\"sSendTime\":\"2024-05-02 10:00:00\"}",
                "tap main_tab_message", "tap Bo", "wait 500", "tap rl_file", // a received file: its download fails
                "event 4037 {\"sUserID\":\"u2\",\"sFeilID\":\"f1\",\"sDownOrUp\":\"sDownLoad\",\"nTransferLength\":10}",
                "event 4034 {\"sUserID\":\"u2\",\"sFeilID\":\"f1\",\"nFlag\":false}",
                "put " + photo, "tap iv_add_more", "tap tv_select_photo", "allow", "wait 300", "tap iv_image_select_item", "tap btn_confirm", "wait 1000");
        // The group captures the quoted key with its id, for example "sFeilID":"x1", so it can be
        // spliced straight into the JSON below. The greedy .* takes the last such key after
        // "1017:" within the matched stretch.
        Matcher id = Pattern.compile("1017:.*(\"sFeilID\":\"\\w+\")").matcher(NativeStandIn.sent()); // a picture sent: its upload fails
        assertTrue(id.find());
        // The brace is left open. Each event below appends its own fields and the closing brace,
        // for example {"sUserID":"u2","sFeilID":"x1","nFlag":false}.
        String upload = "{\"sUserID\":\"u2\"," + id.group(1);
        app.runAll("event 4037 " + upload + ",\"sDownOrUp\":\"sUpLoad\",\"nTransferLength\":10}", "event 4036 " + upload + ",\"nFlag\":false}",
                "back", "tap Bo", "wait 500", "tap iv_file_status", "tap iv_file_status", "wait 1000", // the file's retry, then the picture's
                "back"); // the chat closed, so that it hears no later test's messages
        String sent = NativeStandIn.sent();
        // Both the download retry (1018 for f1) and a picture upload send (1017) must appear.
        assertTrue(sent, sent.contains("1018:{\"sFeilID\":\"f1\"") && sent.contains("1017:{"));
    }

    @Test
    public void loggedInElsewhereReturnsToTheLoginScreen() throws Exception {
        AppDriver app = toMainScreen();
        app.run("event 3997 0");
        app.settle();
        // Registration comes after the main screen has settled, so only events from 4032 onward
        // are recorded.
        EventBus.getDefault().register(this);
        app.run("event 4032 5"); // logged in elsewhere, no room opened yet: the call state and the screens hear it
        app.settle();
        assertTrue(app.top() instanceof LoginActivity);
        // The 4032 MessageEvent reached a subscriber on the default bus, not just the screens.
        assertTrue(posted.contains(4032));
        EventBus.getDefault().unregister(this);
    }
}
