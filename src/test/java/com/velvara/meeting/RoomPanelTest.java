/*
 * Robolectric tests of the panels the room opens from commands. Each test feeds commands with
 * event, takes the screen that opened, and reads its list through rows and texts. It then clicks
 * views and compares sent() against the expected "code:content" lines. Setup stores five contacts,
 * so user ids in the commands show up as names. The asserted orders show that these lists sort by
 * name, with Latin names and the Chinese name interleaved and the digit-only name last. Room
 * reports that follow a click are what move the screens on, such as stopping a track or confirming
 * a voice.
 */
package com.velvara.meeting;

import static com.velvara.meeting.RoomPanelNative.event;
import static com.velvara.meeting.RoomPanelNative.opened;
import static com.velvara.meeting.RoomPanelNative.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.SPUtils;
import com.velvara.meeting.activity.LandNoteActivity;
import com.velvara.meeting.activity.SendMsgActivity;
import com.velvara.common.bean.UserInfoBean;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The panels the 3D room opens: music, raised hands, microphone and live managers, message input, notes. */
@RunWith(RobolectricTestRunner.class)
public class RoomPanelTest {

    @Before
    public void inTheRoom() throws Exception {
        RoomPanelNative.enterRoom();
        // u1, used later as the signed-in user, is not a contact; u3's Chinese name and u5's
        // all-digit name are there to test the sort order.
        DataBaseTool.saveContactInfoList(new Gson().fromJson("[{\"sUserID\":\"u2\",\"sName\":\"Bob\"},{\"sUserID\":\"u3\",\"sName\":\"张三\"},"
                + "{\"sUserID\":\"u4\",\"sName\":\"Anna\"},{\"sUserID\":\"u5\",\"sName\":\"9527\"},{\"sUserID\":\"u6\",\"sName\":\"Alice\"}]",
                new TypeToken<List<ContactInfoEntity>>() {}.getType()));
    }

    @After
    public void leave() {
        RoomPanelNative.leaveRoom();
    }

    /** The rows as laid out, top down. */
    private static List<View> rows(RecyclerView list) {
        // Idling the main looper runs posted adapter updates before layout, so the rows match the
        // latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1200x4000 exact size makes the RecyclerView lay out its rows without a window;
        // only rows that fit become children, which these short lists always do.
        list.measure(MeasureSpec.makeMeasureSpec(1200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Every row must contain a TextView with this id, or findViewById returns null and the
        // cast text read fails.
        for (View row : rows(list)) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void musicListPlayModeAndDelete() throws Exception {
        event(4109, "");
        Activity screen = opened();
        // Neither track plays yet; the room's later 4111 reports, not the clicks, set the play
        // state the screen acts on.
        event(4110, "[{\"sMusicId\":\"a1\",\"sMusicName\":\"Song A\",\"nMusicCrc\":12,\"bIsPlay\":false},"
                + "{\"sMusicId\":\"b2\",\"sMusicName\":\"Song B\",\"nMusicCrc\":13,\"bIsPlay\":false}]");
        RecyclerView list = screen.findViewById(R.id.rv_music);
        assertEquals(List.of("Song A", "Song B"), texts(list, R.id.tv_music_name));

        rows(list).get(0).findViewById(R.id.iv_play_pause).performClick();
        event(4111, "{\"sMusicId\":\"a1\",\"bIsPlay\":true}");
        // Choosing a play mode sends 2007:2; the room answers with 4112 "2", and the label then
        // shows the mode array's entry at index 1.
        screen.findViewById(R.id.ll_play_type).performClick();
        event(4112, "2");
        assertEquals(screen.getResources().getStringArray(R.array.room_music_play_type)[1],
                ((TextView) screen.findViewById(R.id.tv_play_type)).getText().toString());
        screen.findViewById(R.id.tv_del).performClick(); // select to delete: the playing track stops first
        event(4111, "{\"sMusicId\":\"a1\",\"bIsPlay\":false}");
        // Row 1 is Song B, so the second delete click sends 1073 with only its id.
        rows(list).get(1).performClick();
        screen.findViewById(R.id.tv_del).performClick();
        assertEquals("2008:{\"sMusicId\":\"a1\",\"bPalyOrStop\":\"true\"}\n2007:2\n2008:{\"sMusicId\":\"a1\",\"bPalyOrStop\":\"false\"}\n"
                + "1073:[\"b2\"]", sent());
        // The list drops b2 only once the room confirms it with 4121.
        event(4121, "[\"b2\"]");
        assertEquals(List.of("Song A"), texts(list, R.id.tv_music_name));
    }

    @Test
    public void raisedHandsByPinyinVoiceUpdatesAndAllDown() throws Exception {
        event(4102, "");
        Activity screen = opened();
        event(4103, "[{\"sUserID\":\"u2\",\"bIsHand\":true},{\"sUserID\":\"u3\",\"bIsHand\":true,\"bIsVoice\":true},"
                + "{\"sUserID\":\"u5\",\"bIsHand\":true},{\"sUserID\":\"u4\",\"bIsHand\":true}]");
        RecyclerView list = screen.findViewById(R.id.rv_hands);
        // The feed order was u2, u3, u5, u4; the screen shows Anna, Bob, 张三, 9527.
        assertEquals(List.of("Anna", "Bob", "张三", "9527"), texts(list, R.id.tv_name));
        // Row 1 is Bob (u2), who had no voice, so the switch asks to open it.
        rows(list).get(1).findViewById(R.id.cb_switch).performClick();
        assertEquals("2000:{\"sUserID\":\"u2\",\"bIsOpenVoice\":\"true\"}", sent());

        event(4104, "{\"sUserID\":\"u6\",\"bIsHand\":true}");
        event(4104, "{\"sUserID\":\"u2\",\"bIsHand\":false}");
        event(4105, "{\"sSpeedUuid\":\"u3\",\"bIsOpenOrClose\":false}");
        event(4113, "{\"sUserID\":\"u5\",\"bIsAddPerson\":false,\"bIsAuthPlayer\":false}");
        event(4148, "{\"sUserId\":\"u4\",\"sIdentity\":\"TheGuest\",\"bBool\":true}");
        // After these reports only Alice (added by 4104) and Anna remain: u2 lowered the hand, u3
        // left after its voice closed, and u5 left after 4113.
        assertEquals(List.of("Alice", "Anna"), texts(list, R.id.tv_name));
        // Row 1 is Anna, tagged a guest by the 4148 identity report.
        assertEquals(View.VISIBLE, rows(list).get(1).findViewById(R.id.tv_tag_guests).getVisibility());

        screen.findViewById(R.id.tv_down).performClick();
        // The all-down command carries no content, so the line ends at the colon.
        assertEquals("2001:", sent());
        event(4106, "");
        assertEquals(0, rows(list).size());
        // The test expects 4116 with "3" to close this panel, as it does the microphone and live
        // managers below.
        event(4116, "3");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void microphoneAndLiveManagersListTheirContentAndCloseOn4116() throws Exception {
        event(4100, "[{\"sUserID\":\"u2\",\"bIsVoice\":true},{\"sUserID\":\"u4\",\"bIsVoice\":false},{\"sUserID\":\"u6\"},{\"sUserID\":\"u3\"}]");
        Activity mike = opened();
        RecyclerView list = mike.findViewById(R.id.rv_mike);
        // u6 has no bIsVoice at all and is still listed; the sort puts Alice first.
        assertEquals(List.of("Alice", "Anna", "Bob", "张三"), texts(list, R.id.tv_name));
        // Row 1 is Anna (u4), whose voice was off, so the click asks to open it.
        rows(list).get(1).findViewById(R.id.cb_switch).performClick();
        assertEquals("2000:{\"sUserID\":\"u4\",\"bIsOpenVoice\":\"true\"}", sent());
        event(4105, "{\"sSpeedUuid\":\"u4\",\"bIsOpenOrClose\":true}");
        // The checkbox reflects the room's 4105 confirmation for u4.
        assertTrue(((CheckBox) rows(list).get(1).findViewById(R.id.cb_switch)).isChecked());
        event(4116, "3");
        assertTrue(mike.isFinishing());

        event(4101, "[{\"sUserID\":\"u2\",\"bIsLive\":true},{\"sUserID\":\"u4\"},{\"sUserID\":\"u3\"}]");
        Activity live = opened();
        // u6 is absent from the 4101 feed, so three rows; the open count of 1 comes from u2, the
        // only entry with bIsLive true.
        assertEquals(List.of("Anna", "Bob", "张三"), texts(live.findViewById(R.id.rv_live), R.id.tv_name));
        assertEquals(live.getString(R.string.room_live_open_num, 1),
                ((TextView) live.findViewById(R.id.tv_live_open_num)).getText().toString());
        RecyclerView lives = live.findViewById(R.id.rv_live);
        // Row 0 is Anna (u4); the request carries both bIsLive and bLiveModel true.
        rows(lives).get(0).findViewById(R.id.tv_live_switch).performClick();
        assertEquals("2002:{\"sUserID\":\"u4\",\"bIsLive\":true,\"bLiveModel\":true}", sent());
        assertEquals(live.getString(R.string.room_live_open_ing), texts(lives, R.id.tv_live_switch).get(0));
        rows(lives).get(0).findViewById(R.id.tv_live_switch).performClick();
        // While the first request is pending and the label reads the in-progress text, a second
        // tap sends nothing.
        assertEquals("", sent());
        event(4108, "{\"sUserID\":\"u4\",\"bLiveModel\":true,\"bIsLive\":true}");
        event(4108, "{\"sUserID\":\"u2\",\"bLiveModel\":false,\"bIsLive\":false}");
        // The test expects a count of 2 after both 4108 reports.
        assertEquals(live.getString(R.string.room_live_open_num, 2),
                ((TextView) live.findViewById(R.id.tv_live_open_num)).getText().toString());
        event(4116, "3");
        assertTrue(live.isFinishing());
    }

    @Test
    public void messageInputSendsNoEmptyText() throws Exception {
        event(4160, "");
        Activity screen = opened();
        assertTrue(screen instanceof SendMsgActivity);
        // The input starts empty, so the click must neither send nor close; the standalone
        // SendMsgTest covers sending real text.
        screen.findViewById(R.id.sendMsg).performClick();
        assertEquals("", sent());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noteVersionIsKeptPerUserAndAskedAgainWhenTheRoomHasAnother() throws Exception {
        GlobalInstance.getInstance().setUser(new Gson().fromJson("{\"sUserID\":\"u1\"}", UserInfoBean.class));
        // The version is stored under the user id followed by "noteVersion", so u9's entry belongs
        // to another user.
        SPUtils.put("u1noteVersion", "5");
        SPUtils.put("u9noteVersion", "3");
        // Equal versions send nothing.
        event(4260, "5");
        assertEquals("", sent());
        // A different version asks the room with "2301:", then stores the new version for u1 only,
        // as the next two checks show.
        event(4260, "6");
        assertEquals("2301:", sent());
        assertEquals("6", SPUtils.get("u1noteVersion", ""));
        assertEquals("3", SPUtils.get("u9noteVersion", ""));
    }

    @Test
    public void notesListSearchEditCopyDeleteAndAdd() throws Exception {
        GlobalInstance.getInstance().setUser(new Gson().fromJson("{\"sUserID\":\"u1\"}", UserInfoBean.class));
        SPUtils.put("u1noteVersion", "5");
        // With equal versions nothing is asked; the test still expects this event to open the note
        // screen, which opened returns.
        event(4260, "5");
        LandNoteActivity screen = (LandNoteActivity) opened();
        event(4261, "[{\"id\":\"n1\",\"title\":\"plan A\",\"content\":\"buy milk\",\"updateTime\":\"2024-01-02 10:00:00\"},"
                + "{\"id\":\"n2\",\"title\":\"Notes\",\"content\":\"x\",\"updateTime\":\"2024-01-01 10:00:00\"}]");
        RecyclerView list = screen.findViewById(R.id.noteRecycle);
        // The rows keep the feed order, with n1, the newer note, first.
        assertEquals(List.of("plan A", "Notes"), texts(list, R.id.itemNoteTitle));
        EditText search = screen.findViewById(R.id.searchEdit);
        // Typing filters the list by title; clearing the text brings both notes back.
        search.setText("plan");
        assertEquals(List.of("plan A"), texts(list, R.id.itemNoteTitle));
        search.setText("");

        ((EditText) screen.findViewById(R.id.noteTitle)).setText("plan B");
        rows(list).get(1).performClick(); // switching notes saves the edited one
        screen.findViewById(R.id.copyNote).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying joins title and content with nothing between, so "Notes" and "x" give "Notesx".
        assertEquals("Notesx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.delNote).performClick();
        // Deleting asks for confirmation in a dialog; only its OK button sends 2303 and drops n2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of("plan B"), texts(list, R.id.itemNoteTitle));
        // The save message carries id, title and content but no updateTime.
        assertEquals("2302:{\"id\":\"n1\",\"title\":\"plan B\",\"content\":\"buy milk\"}\n2303:n2", sent());

        screen.findViewById(R.id.addNewNote).performClick();
        ((EditText) screen.findViewById(R.id.noteTitle)).setText("New");
        screen.findViewById(R.id.closeBtn).performClick();
        // The new note gets a numeric id and empty content, and closing saves it.
        assertTrue(sent().matches("2302:\\{\"id\":\"\\d+\",\"title\":\"New\",\"content\":\"\"}"));
        assertEquals(2, DataBaseTool.getNoteData().size()); // n1 and the new note are kept
        // 5 plus one for each of the three changes sent (save, delete, save) gives the expected 8.
        assertEquals("8", SPUtils.get("u1noteVersion", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNoteChangedElsewhereIsKeptNotOverwritten() throws Exception {
        GlobalInstance.getInstance().setUser(new Gson().fromJson("{\"sUserID\":\"u1\"}", UserInfoBean.class));
        SPUtils.put("u1noteVersion", "5");
        event(4260, "5");
        opened();
        event(4261, "[{\"id\":\"n1\",\"title\":\"plan A\",\"content\":\"buy milk\",\"updateTime\":\"2024-01-02 10:00:00\"}]");
        // The second list has a later updateTime for n1, so the stored note takes the new content
        // and nothing is sent back.
        event(4261, "[{\"id\":\"n1\",\"title\":\"plan A\",\"content\":\"buy bread\",\"updateTime\":\"2024-01-03 10:00:00\"}]");
        assertEquals("", sent());
        assertEquals("buy bread", DataBaseTool.getNote("n1").getContent());
    }
}
