/*
 * Robolectric tests that feed desk name card commands into the room and check two things: which
 * screen opens, and which messages go out when cards and chairs are clicked. open builds the 4192
 * content from a style, card entries and chair ids, then returns the screen that opened. view
 * finds views by their resource-id name, so numbered ids can be built in loops. Each test enters
 * the room in inTheRoom and leaves in leave. The assertions expect sent() to return only what was
 * sent since the previous call, one "code:content" per line.
 */
package com.velvara.meeting;

import static com.velvara.meeting.RoomPanelNative.event;
import static com.velvara.meeting.RoomPanelNative.opened;
import static com.velvara.meeting.RoomPanelNative.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvara.meeting.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Desk name cards: CMD_R_4192 opens the screen of the room's style with its content; cards and chairs switch. */
@RunWith(RobolectricTestRunner.class)
public class RoomPanelTableTagTest {

    @Before
    public void inTheRoom() throws Exception {
        RoomPanelNative.enterRoom();
    }

    @After
    public void leave() {
        RoomPanelNative.leaveRoom();
    }

    /**
     * tags and chairs are raw JSON fragments placed inside the brackets, so callers pass
     * comma-separated objects or quoted ids; for example open(12,
     * "{\"nDeskNo\":\"1\",\"nDeskSwitch\":\"1\"}", "\"6\"") gives sMeetType 1, sMeetStyle 12, one
     * card switched on and sChair ["6"].
     */
    private static Activity open(int style, String tags, String chairs) throws Exception {
        event(4192, "{\"sMeetType\":1,\"sMeetStyle\":" + style + ",\"sTabletag\":[" + tags + "],\"sChair\":[" + chairs + "]}");
        return opened();
    }

    private static View view(Activity screen, String idName) {
        // getIdentifier returns 0 for an unknown name, and no view has that id, so a misspelled or
        // missing seat fails the assertion below with the name as its message.
        View v = screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
        assertNotNull(idName, v);
        return v;
    }

    @Test
    public void cmd4192RoutesEachStyleToItsScreen() throws Exception {
        // Each row is a style, the screen class it must start and, for the group screen only, the
        // expected nMeetMaxNumber; several styles share a screen, such as 1 and 13 for the 25-seat
        // one or 20 to 22 for the 150-seat one, and styles 16 and 4 differ only by 100 against
        // 200.
        Object[][] routes = {{12, LandTableTag10Activity.class}, {1, LandTableTag25Activity.class},
                {13, LandTableTag25Activity.class}, {10, LandTableTag25ScientificActivity.class},
                {2, LandTableTag50Activity.class}, {11, LandTableTag50Activity.class}, {3, LandTableTag100Activity.class},
                {6, LandTableTag200Activity.class}, {14, LandTableTag119Activity.class},
                {9, LandTableTag300ScientificActivity.class}, {7, LandTableTag500Activity.class},
                {17, LandTableTag500CeremonyActivity.class}, {18, LandTableTag500CeremonyActivity.class},
                {8, LandTableTag500ScientificActivity.class}, {15, LandTableTag50GroupActivity.class},
                {16, LandTableTagGroupActivity.class, 100}, {4, LandTableTagGroupActivity.class, 200},
                {20, LandTableTag150Activity.class}, {21, LandTableTag150Activity.class}, {22, LandTableTag150Activity.class}};
        for (Object[] route : routes) {
            // Unlike open, this content has no sMeetType, and both lists are empty; the exact
            // string is kept to compare with the extra.
            String content = "{\"sMeetStyle\":" + route[0] + ",\"sTabletag\":[],\"sChair\":[]}";
            event(4192, content);
            // getNextStartedActivity takes intents from the shadow's queue in order, so each pass
            // checks the intent its own event started, provided each event starts one screen.
            Intent started = shadowOf(RoomPanelNative.app).getNextStartedActivity();
            assertEquals("style " + route[0], ((Class<?>) route[1]).getName(), started.getComponent().getClassName());
            assertEquals(content, started.getStringExtra("content"));
            // A missing extra reads as the default 0 and fails against 100 or 200.
            if (route.length > 2) assertEquals(route[2], started.getIntExtra("nMeetMaxNumber", 0));
        }
    }

    @Test
    public void tenSeatCardsChairsAndAllOn() throws Exception {
        Activity screen = open(12, "{\"nDeskNo\":\"1\",\"nDeskSwitch\":\"1\"}", "\"6\"");
        for (int i = 1; i <= 10; i++) view(screen, "tableTag10Seat" + i);
        // On this screen the Chair views toggle the card (2044) and the Seat views hide the chair
        // (2046), as the expected messages below show.
        view(screen, "tableTag10Chair2").performClick();
        view(screen, "tableTag10Seat1").performClick(); // hiding chair 1 also closes its open card
        view(screen, "tableTag10Chair6").performClick(); // chair 6 is hidden: its card stays off
        view(screen, "allOpen").performClick();
        // Traced: Chair2 turns card 2 on; Seat1 hides chair 1 and, since card 1 was on, turns it
        // off; Chair6 sends nothing; allOpen sends 2043:1.
        assertEquals("2044:{\"nDeskNo\":\"2\",\"nDeskTagSwitch\":\"1\"}\n2046:{\"nChairID\":\"1\",\"nOvertAndCovert\":\"0\"}\n"
                + "2044:{\"nDeskNo\":\"1\",\"nDeskTagSwitch\":\"0\"}\n2043:1", sent());

        event(4193, "1"); // all on, as the room reports it: card 2 (already on) goes off with one tap, then on again
        view(screen, "tableTag10Chair2").performClick();
        view(screen, "tableTag10Chair2").performClick();
        assertEquals("2044:{\"nDeskNo\":\"2\",\"nDeskTagSwitch\":\"0\"}\n2044:{\"nDeskNo\":\"2\",\"nDeskTagSwitch\":\"1\"}", sent());
    }

    @Test
    public void hidingAnOpenTopSeatSwitchesItsCardOff() throws Exception {
        for (int style : new int[] {1, 10}) { // 25 seats, traditional and scientific
            // Card 13 starts on and no chair is hidden, so hiding the top seat must also send the
            // card-off message.
            Activity screen = open(style, "{\"nDeskNo\":\"13\",\"nDeskSwitch\":\"1\"}", "");
            view(screen, "tableTag25Seat13").performClick();
            view(screen, "tableTag25Chair13").performClick(); // hidden and off: no change
            assertEquals("2046:{\"nChairID\":\"13\",\"nOvertAndCovert\":\"0\"}\n2044:{\"nDeskNo\":\"13\",\"nDeskTagSwitch\":\"0\"}", sent());
            // Finishing the screen before the next style lets that style's open work on a fresh
            // screen.
            screen.finish();
        }
    }

    @Test
    public void seat150SendsDeskAndChairAsStrings() throws Exception {
        Activity screen = open(21, "{\"nDeskNo\":\"1\",\"nDeskSwitch\":\"1\"}", "");
        // The 150-seat screen lays out rows in a RecyclerView, the first child of the content
        // view; its first child is the row for desk 1.
        View first = ((RecyclerView) ((ViewGroup) view(screen, "content")).getChildAt(0)).getChildAt(0);
        first.findViewById(R.id.tagStatus).performClick();
        first.findViewById(R.id.seatStatus).performClick();
        assertEquals("2044:{\"nDeskNo\":\"1\",\"nDeskTagSwitch\":\"0\"}\n2046:{\"nChairID\":\"1\",\"nOvertAndCovert\":\"0\"}", sent());
    }

    @Test
    public void namedCardsFollowStateAndAllOnOff() throws Exception {
        // Each row is a style, the id prefix of its named cards, how many numbered card views must
        // exist, and whether to check 4194; the 100-seat style reuses the 50-seat prefix with 100
        // views.
        Object[][] screens = {{2, "tagTag50Chair", 50, true}, {3, "tagTag50Chair", 100, true}, {6, "tagTag200Chair", 42, false}};
        for (Object[] s : screens) {
            Activity screen = open((Integer) s[0], "{\"nDeskNo\":\"7\",\"nDeskSwitch\":\"1\"}", "");
            for (int i = 1; i <= (Integer) s[2]; i++) view(screen, s[1] + "" + i);
            if ((Boolean) s[3]) { // CMD_R_4194: the room's state, here all off
                // Card 7 was on in the content, yet the click sends switch 1, so the room's
                // all-off state wins over the per-desk entry.
                event(4194, "0");
                view(screen, s[1] + "7").performClick();
                assertEquals("2044:{\"nDeskNo\":\"7\",\"nDeskTagSwitch\":\"1\"}", sent());
            }
            view(screen, "allOpen").performClick();
            // Card 8 was never in the content; after the room reports all on, one tap turns it
            // off.
            event(4193, "1");
            view(screen, s[1] + "8").performClick();
            assertEquals("2043:1\n2044:{\"nDeskNo\":\"8\",\"nDeskTagSwitch\":\"0\"}", sent());
            screen.finish();
        }
    }

    @Test
    public void anOpenDeskWithoutAnIconLeavesTheOthersWorking() throws Exception {
        Object[][] screens = {{2, "tagTag50Chair"}, {3, "tagTag50Chair"}, {6, "tagTag200Chair"}};
        for (Object[] s : screens) {
            // Desk 201 has no card view on these screens; it comes first so the test shows it does
            // not stop desk 7 from toggling.
            Activity screen = open((Integer) s[0], "{\"nDeskNo\":\"201\",\"nDeskSwitch\":\"1\"},{\"nDeskNo\":\"7\",\"nDeskSwitch\":\"1\"}", "");
            view(screen, s[1] + "7").performClick();
            assertEquals("2044:{\"nDeskNo\":\"7\",\"nDeskTagSwitch\":\"0\"}", sent());
            screen.finish();
        }
    }
}
