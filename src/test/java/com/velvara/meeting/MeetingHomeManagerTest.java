// Room management as opened from the Home tab: ManagerActivity and the screens behind its entries.
package com.velvara.meeting;

import static com.velvara.meeting.MeetingHomeKit.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.velvara.constants.CmdType;
import com.velvara.meeting.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/**
 * Each test opens ManagerActivity for a room, taps one menu entry and drives the screen it starts,
 * then checks the command payload that screen sends; the qualifiers give a tall 400x2400dp window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MeetingHomeManagerTest {
    @Before
    public void setUp() throws Exception {
        // 14 id/name pairs: the loop fills slots 0-21 with c0..c10 paired with MemberA..MemberK,
        // and the copy puts u1/Anna, u2/Bob and u3/Carl into slots 22-27.
        String[] contacts = new String[28];
        for (int i = 0; i < 11; i++) { contacts[2 * i] = "c" + i; contacts[2 * i + 1] = "Member" + (char) ('A' + i); }
        System.arraycopy(new String[] {"u1", "Anna", "u2", "Bob", "u3", "Carl"}, 0, contacts, 22, 6);
        // Contacts go in as alternating id and name strings, the same shape the settings test
        // passes directly.
        init("Manager", false, contacts);
    }

    /** Opens the menu as HomeFragment does (padded position, room count), taps an entry and builds the screen it starts. */
    private static <T extends Activity> T open(int style, int entry, Class<T> screen) throws Exception {
        // setup() takes the activity through create, start and resume before the click, and both
        // extras go in as strings, just as the Home tab test reads them back with getStringExtra.
        Robolectric.buildActivity(ManagerActivity.class, new Intent().putExtra("roomBean", room(style))
                .putExtra("position", "1").putExtra("maxLength", "2")).setup().get().findViewById(entry).performClick();
        return next(screen);
    }

    /**
     * Every screen started from this menu submits through the title bar's right button, so its
     * enabled state is what the tests check for "nothing to send".
     */
    private static TextView submit(Activity a) {
        return a.findViewById(R.id.tvRightBtn);
    }

    /**
     * JUnit runs this after every test, including failed ones, so ownBus(false) is always reached.
     */
    @After
    public void giveTheBusBack() throws Exception {
        ownBus(false);
    }

    @Test
    public void renameSendsOnlyAChangedNonBlankName() throws Exception {
        // The name field is prefilled with the room's name, and submit stays disabled both while
        // it is unchanged and while it holds only spaces.
        ManagerNameActivity screen = open(1, R.id.mangerName, ManagerNameActivity.class);
        EditText name = screen.findViewById(R.id.name);
        assertEquals("Alpha", name.getText().toString());
        assertFalse(submit(screen).isEnabled());
        name.setText("   ");
        assertFalse(submit(screen).isEnabled());
        name.setText("Alpha Two");
        submit(screen).performClick();
        // The payload carries the meeting id and the new name, and the screen finishes once it has
        // sent.
        assertEquals(json("{'sMeetingId':'m1','sMeetingName':'Alpha Two'}"), sent(sent(), CmdType.CMD_S_2210.CODE));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void speakingOrderStaysWithinOneAndTheRoomCount() throws Exception {
        // With position 1 and a room count of 2, reduce starts disabled at the lower bound and
        // submit starts disabled because the order has not moved.
        ManagerOrderActivity screen = open(1, R.id.mangerOrder, ManagerOrderActivity.class);
        View add = screen.findViewById(R.id.orderNumberAdd), reduce = screen.findViewById(R.id.orderNumberReduce);
        assertFalse(reduce.isEnabled() || submit(screen).isEnabled());
        add.performClick();
        assertEquals("2", ((TextView) screen.findViewById(R.id.orderNumber)).getText().toString());
        // One step up reaches the room count 2, so add locks while reduce opens.
        assertFalse(add.isEnabled());
        assertTrue(reduce.isEnabled()); // the way back stays open
        submit(screen).performClick();
        // nCurIndex is the position the screen was opened with and nPosIndex the chosen one, both
        // sent as strings.
        assertEquals(json("{'sMeetingId':'m1','nCurIndex':'1','nPosIndex':'2'}"), sent(sent(), CmdType.CMD_S_2216.CODE));
    }

    @Test
    public void fillInCountIsLoadedBoundedAndSent() throws Exception {
        // Opening the screen asks for the room's count with 2229, and the 4239 reply fills the
        // field.
        ManagerPersonnelFillActivity screen = open(1, R.id.mangerPeople, ManagerPersonnelFillActivity.class);
        assertTrue(sent().contains("2229:m1"));
        post(CmdType.CMD_R_4239.CODE, "{'sMeetingId':'m1','nRobotNum':'3'}");
        EditText count = screen.findViewById(R.id.inputNumber);
        assertEquals("3", count.getText().toString());
        // Submit stays off while the field still shows the loaded count 3.
        assertFalse(submit(screen).isEnabled());
        count.setText("25"); // nMeetMax 25: 0-24
        // An out-of-range entry is not kept: the field is left empty instead of holding 25.
        assertEquals("", count.getText().toString());
        count.setText("24");
        submit(screen).performClick();
        // The accepted upper bound 24 is sent as a string.
        assertEquals(json("{'sMeetingId':'m1','nRobotNum':'24'}"), sent(sent(), CmdType.CMD_S_2213.CODE));
    }

    @Test
    public void styleListMarksTheCurrentStyleAndSendsTheNewOne() throws Exception {
        // The 4221 reply lists Modern first and Classic second, so the check mark belongs at
        // position 1, the entry whose style matches the room's style 1.
        ManagerStyleActivity screen = open(1, R.id.mangerStyle, ManagerStyleActivity.class);
        assertTrue(sent().contains("2211:25"));
        post(CmdType.CMD_R_4221.CODE, "[{'style':2,'styleId':'s2','styleName':'Modern'},{'style':1,'styleId':'s1','styleName':'Classic'}]");
        RecyclerView list = screen.findViewById(R.id.styleRecycle);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.styleCheck).isShown());
        tap(list, "Classic");
        // Picking the style the room already has leaves submit disabled; only a different style is
        // sent, by its styleId.
        assertFalse(submit(screen).isEnabled());
        tap(list, "Modern");
        submit(screen).performClick();
        assertEquals(json("{'sMeetingId':'m1','sStyleId':'s2'}"), sent(sent(), CmdType.CMD_S_2212.CODE));
    }

    @Test
    public void groupMembersAreCappedAtTenAndSubmitted() throws Exception {
        // The 4229 reply puts nine members (c0..c8) in group 0 and Carl (u3) in group 1.
        ManagerGroupActivity groups = open(4, R.id.mangerGroup, ManagerGroupActivity.class);
        assertTrue(sent().contains("2217:m1"));
        post(CmdType.CMD_R_4229.CODE, "{'sMeetingId':'m1','tGroupData':[{'nGroupId':0,'tGroupMember':['c0','c1','c2','c3','c4','c5','c6','c7','c8']},"
                + "{'nGroupId':1,'tGroupMember':['u3']}]}");
        // The row found by group_name with "0" opens a screen titled with "1", while the payload
        // below still carries nGroupNum 0.
        tap(groups.findViewById(R.id.groupRecycle), groups.getString(R.string.group_name, "0"));
        ManagerGroupInfoActivity screen = next(ManagerGroupInfoActivity.class);
        assertEquals(screen.getString(R.string.group_name, "1"), ((TextView) screen.findViewById(R.id.tvMainTitle)).getText().toString());
        RecyclerView contacts = screen.findViewById(R.id.rv_contact), chosen = screen.findViewById(R.id.selectRecycle);
        assertEquals(13, contacts.getAdapter().getItemCount()); // Carl is in group 1
        // The nine existing members start in the chosen strip.
        assertEquals(9, chosen.getAdapter().getItemCount());
        // MemberJ (c9) makes ten and MemberK (c10) is the one refused.
        tap(contacts, "MemberJ");
        tap(contacts, "MemberK"); // an eleventh is refused
        assertEquals(10, chosen.getAdapter().getItemCount());
        submit(screen).performClick();
        String group = sent(sent(), CmdType.CMD_S_2218.CODE).toString().replace('"', '\'');
        // Splitting on 'c gives 11 pieces only when exactly ten member ids c0..c9 appear; the
        // payload text is passed as the failure message.
        assertTrue(group, group.contains("'nGroupNum':0") && group.contains("'c9'") && group.split("'c").length == 11);
        post(CmdType.CMD_R_4230.CODE, null);
        // The 4230 reply, even with no data, is what closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void seatsAreAssignedAndCleared() throws Exception {
        SeatArrangeActivity seats = open(2, R.id.mangerLocation, SeatArrangeActivity.class);
        // The 4226 reply seats Anna on seat 1 and Bob on seat 70; the map labels them "A01" and
        // "70" with the name on a second line.
        assertTrue(sent().contains("2214:m1"));
        post(CmdType.CMD_R_4226.CODE, "{'sMeetingId':'m1','tSit':[{'nSitId':1,'sMemberId':'u1'},{'nSitId':70,'sMemberId':'u2'}]}");
        View map = seats.findViewById(R.id.searchSeat);
        assertEquals("A01\nAnna 70\nBob", text(map, "A01").getText() + " " + text(map, "70").getText());

        tap(map, "A02");
        SeatSelectContactActivity pick = next(SeatSelectContactActivity.class);
        // Bob already has a seat, so tapping him selects nothing and submit leaves the picker
        // open.
        tap(pick.findViewById(R.id.recycle), "Bob"); // seated already: not taken
        submit(pick).performClick();
        assertFalse(pick.isFinishing());
        tap(pick.findViewById(R.id.recycle), "Carl");
        submit(pick).performClick();
        // nFlag '1' with nChairId '2' places Carl on the empty seat A02 that was tapped.
        assertEquals(json("{'sMeetingId':'m1','sUserId':'u3','nFlag':'1','nChairId':'2'}"), sent(sent(), CmdType.CMD_S_2215.CODE));

        tap(map, "A01");
        // Tapping an occupied seat asks for confirmation first; confirming sends nFlag '2' for
        // Anna on chair 1.
        ok();
        // The sends are read once into s so both checks below look at the same batch.
        java.util.List<String> s = sent();
        assertEquals(json("{'sMeetingId':'m1','sUserId':'u1','nFlag':'2','nChairId':'1'}"), sent(s, CmdType.CMD_S_2215.CODE));
        // Clearing a seat is followed by a fresh 2214 request for the seats.
        assertTrue(s.contains("2214:m1"));
    }
}
