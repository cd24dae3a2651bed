/* The chat jobs as a user does them: the conversation list, a conversation, the message menu, the browsers from a message, calls, complaints. */
package com.velvara.chat;

import static com.velvara.chat.ContactsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.activity.*;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.constants.CallLogicType;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The Application returned by seed for this class's tag. Tests use it for their shadow checks:
     * popups, started activities, the clipboard.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = seed("Chat-Jobs-Test");
    }

    @After
    public void tearDown() {
        idle();
    }

    /** A stored message (type 1 received and unread, 2 mine). */
    static ChatInfoEntity message(String userId, String groupId, String text, String time, int type) {
        ChatInfoEntity e = new ChatInfoEntity();
        e.setSUserID(userId);
        e.setSGroupID(groupId);
        e.setSMessage(text);
        e.setSSendTime(time);
        e.setType(type);
        // The numeric time is parsed from the same string as sSendTime, so sorting by it agrees
        // with the shown times.
        e.setTime(DateTimeUtils.stringToDate(time, DateTimeUtils.DatePattern.ALL_TIME).getTime());
        // The stored id is kept on the entity, so a later updateChatInfoEntity in a test rewrites
        // the same row instead of adding one. The second argument is true only for type 1.
        e.setId(DataBaseTool.saveChatInfoEntity(e, type == 1));
        return e;
    }

    /** The texts of the shown views with this id in the list's rows. */
    static List<String> texts(RecyclerView list, int id) {
        // Laying out the root first makes the list bind its rows. Only attached children are read,
        // which means only rows currently on screen.
        layout(list.getRootView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
        }
        return out;
    }

    /** The first shown view with this id in the rows from index 'from' on. */
    static View child(RecyclerView list, int id, int from) {
        layout(list.getRootView());
        // Rows before 'from' are skipped, so from 1 finds the first match at index 1 or later. If
        // none is shown, it fails with an AssertionError.
        for (int i = from; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return v;
        }
        throw new AssertionError("no shown view " + id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static ActivityController<ChatActivity> chat(String key, java.io.Serializable with) {
        // The key is "contactInfoBean" for a one-to-one chat or "groupInfoBean" for a group.
        // setup() brings the screen up to resumed.
        return Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(key, with)).setup();
    }

    private static ChatInfoBean incoming(String userId, String groupId, String text) {
        ChatInfoBean b = new ChatInfoBean();
        b.setsUserID(userId);
        b.setsGroupID(groupId);
        b.setsMessage(text);
        // The send time is now, in the same ALL_TIME pattern the stored messages use, so it sorts
        // after them.
        b.setsSendTime(DateTimeUtils.dateToString(new Date(), DateTimeUtils.DatePattern.ALL_TIME));
        return b;
    }

    private static String png(String path, int w, int h) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The bitmap is blank: only its size matters. The 3000 by 2000 one later is large
            // enough to matter for compression.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    private static String media(String localPath) {
        String cache = FileUtils.getExternalCacheDir();
        // This uses the same parent-of-cache rule the app uses for its media folder.
        return cache.substring(0, cache.lastIndexOf('/') + 1) + "media/" + localPath;
    }

    @Test
    public void conversationListShowsNewestFirstWithBadgesOpensAChatAndDeletesASwipedOne() {
        message("u1", null, "hi there", "2024-05-01 10:00:00", 1);
        message("u2", null, "yo", "2024-05-02 10:00:00", 1);
        // u2 has two unread messages, both newer than u1's. That puts Bob first with badge "2",
        // and his latest text shows as the preview.
        message("u2", null, "still there?", "2024-05-02 10:05:00", 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/chat/homeMessageFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_view);
        assertEquals(Arrays.asList("Bob", "Alice"), names(list));
        assertEquals(Arrays.asList("2", "1"), texts(list, R.id.tv_badge));
        assertEquals("still there?", ((TextView) row(list, "Bob").findViewById(R.id.tv_content)).getText().toString());

        row(list, "Alice").performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1", ((ContactInfoBean) chat.getSerializableExtra("contactInfoBean")).getSUserID());

        float y = row(list, "Bob").getY() + 20;
        for (int i = 0; i <= 11; i++) { // a swipe to the left
            // These are twelve synthetic events: action 0 (ACTION_DOWN) at i = 0, 1 (ACTION_UP) at
            // i = 11, and 2 (ACTION_MOVE) in between. Event times run 0 to 110 ms and x runs from
            // 900 down to 900 − 11·80 = 20, a leftward drag along Bob's row.
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, i == 0 ? 0 : i == 11 ? 1 : 2, 900 - i * 80, y, 0));
        }
        // Two seconds of looper time let the work posted by the swipe finish before the list is
        // read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("Alice"), names(list));
        // Deleting the conversation also removes its messages from the database, not just the row.
        assertTrue(DataBaseTool.getChatInfoListByUserId("u2", null, Long.MAX_VALUE, 0).isEmpty());
    }

    @Test
    public void conversationSendsAndShowsTextWithEmojiReceivesKeepsTheDraftAndSendsNothingEmpty() throws Exception {
        message("u1", null, "hi there", "2024-05-01 10:00:00", 1);
        ActivityController<ChatActivity> controller = chat("contactInfoBean", bean("u1"));
        ChatActivity screen = controller.get();
        assertEquals("Alice", screen.getTitleTextView().getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_chat);
        EditText input = screen.findViewById(R.id.ed_content);
        // Send pressed with empty input must produce nothing, so sent() stays "".
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", sent());

        screen.findViewById(R.id.iv_feel).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_feel).getVisibility());
        ((View) child(screen.findViewById(R.id.rv_feel), R.id.iv_feel, 0).getParent()).performClick();
        input.append(" hello");
        screen.findViewById(R.id.tv_send).performClick();
        // The picked emoji sits in the text ahead of " hello", and both go out as one message.
        assertEquals("1008:{\"sUserID\":\"u1\",\"sMessage\":\"\uD83D\uDE0A hello\"}", sent());
        reply(4016, incoming("u1", null, "back at you"));
        assertEquals(Arrays.asList("hi there", "\uD83D\uDE0A hello", "back at you"), texts(list, R.id.tv_message));

        input.setText("see you later");
        controller.pause().stop().destroy();
        // A new ChatActivity for the same contact shows the draft left in the destroyed one.
        assertEquals("see you later", text(chat("contactInfoBean", bean("u1")).get(), R.id.ed_content));

        ChatActivity group = chat("groupInfoBean", team()).get();
        ((EditText) group.findViewById(R.id.ed_content)).setText("hi all");
        group.findViewById(R.id.tv_send).performClick();
        assertTrue(sent().contains("1064:{\"sGroupID\":\"g1\",\"sMessage\":\"hi all\"}"));
        reply(4087, incoming("u1", "g1", "hey"));
        assertEquals(Arrays.asList("hi all", "hey"), texts(group.findViewById(R.id.rv_chat), R.id.tv_message));
        // The sender's name shows only on the received row, not on my own message.
        assertEquals(Arrays.asList("Alice"), texts(group.findViewById(R.id.rv_chat), R.id.tv_user_name));
        com.velvara.chat.bean.GroupInfoBean gone = team(); // removed from the group while offline
        gone.setExitGroup(true);
        reply(4090, gone);
        ((EditText) group.findViewById(R.id.ed_content)).setText("still here?");
        group.findViewById(R.id.tv_send).performClick();
        // Once the exit flag has arrived, send no longer puts anything out for the group.
        assertFalse(sent().contains("1064:"));
    }

    @Test
    public void conversationSendsAnAlbumPictureAndDownloadsAndRetriesAFile() throws Exception {
        ChatInfoEntity file = message("u1", null, null, "2024-05-01 10:00:00", 1);
        file.setSFileName("plan.pdf");
        file.setSPostfix(".pdf");
        file.setSFeilID("f1");
        file.setSDownLoadFliePath("File/u1/plan.pdf");
        // message() already saved the row, so the file fields are added by updating the row under
        // its kept id.
        DataBaseTool.updateChatInfoEntity(file);
        ChatActivity screen = chat("contactInfoBean", bean("u1")).get();
        RecyclerView list = screen.findViewById(R.id.rv_chat);

        child(list, R.id.rl_file, 0).performClick();
        String download = "1018:{\"sFeilID\":\"f1\",\"sDownLoadFliePath\":\"File/u1/plan.pdf\",\"sFileName\":\"plan.pdf\",\"sUserID\":\"u1\",\"sPostfix\":\".pdf\"}";
        // The comparison is on the exact string, so the field order of the download request
        // matters.
        assertEquals(download, sent());
        ChatInfoBean state = incoming("u1", null, null);
        state.setsFeilID("f1");
        state.setsDownOrUp("sDownLoad");
        reply(4037, state);
        reply(4034, state); // nFlag false: failed
        child(list, R.id.iv_file_status, 0).performClick();
        // The retry icon resends the identical request.
        assertEquals(download, sent());

        String album = png(app.getCacheDir() + "/album/big.png", 3000, 2000);
        screen.findViewById(R.id.iv_add_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10002, asked.requestCode);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(album))));
        StringBuilder upload = new StringBuilder();
        // The output from every poll is appended, so the final check sees everything returned
        // across all polls.
        waitFor(() -> upload.append(sent()).indexOf("1017:") >= 0); // sent from the chat's IO thread
        // The captured group is the generated upload path: File/UpLoad/Image/me/, then word
        // characters, then .png. The original name appears separately as sFileName.
        Matcher m = Pattern.compile("\"sFeilPath\":\"(File/UpLoad/Image/me/\\w+\\.png)\"").matcher(upload);
        assertTrue(upload.toString(), m.find() && upload.indexOf("\"sUserID\":\"u1\"") > 0 && upload.indexOf("\"sFileName\":\"big.png\"") > 0);
        // The copy the native side uploads. (Tiny's compression decodes with BitmapFactory.decodeFile,
        // which this JVM refuses without --add-opens java.base/java.io, so here it keeps the original.)
        assertTrue(new File(media(m.group(1))).length() > 0);
        // The picture row comes after the file row, so the search starts at row 1.
        assertEquals(View.VISIBLE, child(list, R.id.iv_picture, 1).getVisibility());
    }

    /** Long-presses a message and takes an entry of the menu that pops up. */
    private View menu(RecyclerView list, int row, int entry) {
        child(list, R.id.rl_chat_item, row).performLongClick();
        // A long press opens the popup menu, and the entry is looked up in the most recent popup
        // window.
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry);
    }

    @Test
    public void messageMenuCopiesForwardsThroughThePickerDeletesAndMultiSelects() throws Exception {
        message("u1", null, "first", "2024-05-01 10:00:00", 1);
        message("u1", null, "second", "2024-05-01 10:01:00", 1);
        ChatActivity screen = chat("contactInfoBean", bean("u1")).get();
        RecyclerView list = screen.findViewById(R.id.rv_chat);
        menu(list, 0, R.id.tv_menu_copy).performClick();
        assertEquals("first", ((ClipboardManager) app.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString());

        menu(list, 1, R.id.tv_menu_forward).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10003, picker.requestCode);
        // The picker is built from the exact intent the chat sent, so it receives the forwarded
        // message.
        ToWhomActivity toWhom = Robolectric.buildActivity(ToWhomActivity.class, picker.intent).setup().get();
        RecyclerView conversations = toWhom.findViewById(R.id.rv_message);
        // Conversations load later, so the test waits until at least one row is shown.
        waitFor(() -> !names(conversations).isEmpty());
        ((EditText) toWhom.findViewById(R.id.et_search)).setText("ali"); // the pinyin of the conversation
        assertEquals(Arrays.asList("Alice"), names(conversations));
        row(conversations, "Alice").performClick();
        assertEquals("1043:{\"sUserID\":\"u1\",\"sIsTextOrFile\":\"sText\",\"sMessage\":\"second\"}", sent());
        assertEquals(Activity.RESULT_OK, shadowOf(toWhom).getResultCode());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.chat_forward_success), ShadowToast.getTextOfLatestToast());
        // The message was forwarded to this same chat, so a third row "second" appears.
        assertEquals(Arrays.asList("first", "second", "second"), texts(list, R.id.tv_message));

        menu(list, 0, R.id.tv_menu_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("second", "second"), texts(list, R.id.tv_message));
        // The database count drops to two, matching the list after deletion.
        assertEquals(2, DataBaseTool.getChatInfoListByUserId("u1", null, Long.MAX_VALUE, 0).size());

        menu(list, 0, R.id.tv_menu_more_sel).performClick();
        // idle() lets the posted view changes land before visibility is read.
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_options_bottom).getVisibility());
        screen.findViewById(R.id.tv_chat_cancel).performClick(); // shown in the title bar while selecting
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_options_bottom).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void messagesOpenThePictureFileAndMediaBrowsersAndThePictureCanBeSaved() throws Exception {
        for (String name : new String[]{"photo.png", "plan.pdf", "clip.mp4"}) { // finished files of mine
            // name.length() % 3 picks the minute: "photo.png" gives 9 % 3 = 0 (10:00), while
            // "plan.pdf" and "clip.mp4" both give 8 % 3 = 2 (10:02).
            ChatInfoEntity e = message("u1", null, null, "2024-05-01 10:0" + name.length() % 3 + ":00", 2);
            e.setSFileName(name);
            e.setSPostfix(name.substring(name.lastIndexOf('.')));
            e.setSLocalPath("File/UpLoad/Document/me/" + name);
            e.setNFlag(true);
            DataBaseTool.updateChatInfoEntity(e);
            // Each file holds PNG bytes whatever its extension; the browser opened is checked
            // against the extension.
            png(media(e.getSLocalPath()), 8, 8);
        }
        ChatActivity screen = chat("contactInfoBean", bean("u1")).get();
        RecyclerView list = screen.findViewById(R.id.rv_chat);
        child(list, R.id.rl_file, 1).performClick();
        assertEquals(FileBrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        child(list, R.id.rl_file, 2).performClick();
        assertEquals(MediaBrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        child(list, R.id.iv_picture, 0).performClick();
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("photo.png", browser.getTitleTextView().getText().toString());
        browser.findViewById(R.id.pv_img).performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save_file).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera/photo.png");
        // The save finishes later, so the test polls until the file exists in DCIM/Camera.
        waitFor(saved::exists);
        assertTrue(saved.exists());
    }

    /** Taps the chat's call icon and opens the call screen it asks for. */
    private VoiceActivity call(ChatActivity screen) throws Exception {
        screen.findViewById(R.id.iv_chat_voice).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it found, because a lambda cannot
        // assign a local variable.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null); // after the permission answer
        assertTrue(sent().contains("1009:u1"));
        return Robolectric.buildActivity(VoiceActivity.class, next[0]).setup().get();
    }

    /** A call state from the server, handed to VoiceUtils and posted as NativeCallBack does. */
    private static void callState(String state) {
        MessageEvent event = new MessageEvent(4005);
        event.setData(state);
        VoiceUtils.getVoiceUtils().onEvent(event);
        reply(4005, state);
    }

    @Test
    public void voiceCallStartsFromTheChatShowsTheOutcomeAndHangsUp() throws Exception {
        // Granting the permission up front makes the call icon's permission request succeed at
        // once.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatActivity screen = chat("contactInfoBean", bean("u1")).get();
        VoiceActivity busy = call(screen);
        assertEquals("Alice", text(busy, R.id.tv_voice_name));
        assertEquals(busy.getString(R.string.voice_calling), text(busy, R.id.tv_voice_state));
        callState(CallLogicType.TEL_FLAG_BUSY.TYPE);
        assertEquals(VoiceMsgType.getVoiceMsgType(VoiceMsgType.TEL_TYPE_BUSY.TYPE), text(busy, R.id.tv_voice_state));
        // One second of looper time lets the busy screen's delayed close run before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(busy.isFinishing() && VoiceUtils.getVoiceUtils().isHangUpVoice());

        VoiceActivity answered = call(screen);
        callState(CallLogicType.TEL_FLAG_SUCCESS.TYPE);
        assertTrue(VoiceUtils.getVoiceUtils().isConnectVoice());
        answered.findViewById(R.id.ll_voice_hang_up).performClick();
        // Hanging up sends the "1002:sIsOver" request, and VoiceUtils then reports the call as
        // hung up.
        assertTrue(sent().contains("1002:sIsOver"));
        assertTrue(answered.isFinishing() && VoiceUtils.getVoiceUtils().isHangUpVoice());
    }

    @Test
    public void complaintFromTheChatDetailsNeedsAReasonAndIsSent() {
        ChatActivity screen = chat("contactInfoBean", bean("u1")).get();
        screen.findViewById(R.id.iv_chat_more).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        // The details screen is opened with type 0 for this one-to-one chat.
        assertEquals(0, details.getIntExtra("type", -1));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, details).setup().get();
        info.findViewById(R.id.complaint).performClick();
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("Alice", text(complaint, R.id.tv_complaint_name));
        complaint.findViewById(R.id.tv_complaint_submit).performClick();
        // An empty reason is refused with a toast, and the screen stays open.
        assertEquals(complaint.getString(R.string.complaint_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.et_complaint)).setText("spam");
        complaint.findViewById(R.id.tv_complaint_submit).performClick();
        // A non-empty reason is stored under a key built from the user id, "complaint_u1", and the
        // screen then finishes.
        assertEquals("spam", SPUtils.get("complaint_u1", ""));
        assertTrue(complaint.isFinishing());
    }
}
