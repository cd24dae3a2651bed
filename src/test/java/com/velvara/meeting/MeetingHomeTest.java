// The Home tab of the main screen (HomeFragment): room carousel, search, placard, room buttons, entering a room.
package com.velvara.meeting;

import static com.velvara.meeting.MeetingHomeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.constants.CmdType;
import com.velvara.meeting.activity.*;
import com.velvara.meeting.bean.RoomLockBean;
import com.velvara.meeting3d.Activity.NativeActivityInstance;
import com.velvara.soho_meeting.activity.MainActivity;
import com.velvara.sqlite.entity.RoomEntity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.List;

/**
 * Each test sets up MainActivity with camera and audio granted, sees the 1015 request for rooms
 * and answers with three rooms: Alpha (m1, free), Beta (m2, style 18, password 123) and Gamma (m3,
 * style 2).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeTest {
    private MainActivity main;
    private Application app;

    @Before
    public void openHomeWithThreeRooms() throws Exception {
        app = init("Home", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(sent().contains("1015:"));
        // The reply is posted as a parsed RoomEntity list, not as a JSON string.
        post(CmdType.CMD_R_4127.CODE, new Gson().fromJson(q("[{'sMeetingId':'m1','sMeetName':'Alpha','nMeetStyle':1,'nIsFree':true},"
                + "{'sMeetingId':'m2','sMeetName':'Beta','nMeetStyle':18,'sMeetingPwd':'123'},"
                + "{'sMeetingId':'m3','sMeetName':'Gamma','nMeetStyle':2}]"), new TypeToken<List<RoomEntity>>() { }.getType()));
    }

    /**
     * The jump to a page is made without animation, and the looper is idled so the page is bound.
     * The item view is then taken from the RecyclerView that ViewPager2 keeps as child 0.
     * Positions count the wrap-around copies, so 1 is the first room.
     */
    private View page(int position) throws Exception {
        ViewPager2 pager = main.findViewById(R.id.roomViewPage);
        pager.setCurrentItem(position, false);
        idle();
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps enter on a page (the room is not among the user's rooms), then replies to the lock-state request. */
    private void enter(int position, String id, String lockState) throws Exception {
        page(position).findViewById(R.id.btn_enter).performClick();
        idle();
        // Entering asks for the room's lock state with 1045, and the 4060 reply is posted as a
        // parsed RoomLockBean.
        assertTrue(sent().contains("1045:" + id));
        post(CmdType.CMD_R_4060.CODE, new Gson().fromJson(q("{'sMeetingId':'" + id + "'," + lockState + "}"), RoomLockBean.class));
    }

    @After
    public void giveTheBusBack() throws Exception {
        ownBus(false);
    }

    @Test
    public void carouselSearchPlacardAndRoomButtons() throws Exception {
        ViewPager2 pager = main.findViewById(R.id.roomViewPage);
        assertEquals(5, pager.getAdapter().getItemCount()); // a wrap-around copy at each end
        // The carousel opens on the first real room, after the leading copy.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Alpha", ((TextView) page(1).findViewById(R.id.tv_room_name)).getText().toString());

        page(2).findViewById(R.id.btn_setting_permisson).performClick();
        Intent permissions = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingPermissionActivity.class.getName(), permissions.getComponent().getClassName());
        // The permission screen gets the meeting id under "mettingId" and the style as an int.
        assertEquals("m2 18", permissions.getStringExtra("mettingId") + " " + permissions.getIntExtra("nMeetStyle", 0));
        page(1).findViewById(R.id.btn_setting_admin).performClick();
        Intent manage = shadowOf(app).getNextStartedActivity();
        assertEquals(ManagerActivity.class.getName(), manage.getComponent().getClassName());
        // The admin screen gets the room plus position "1" and maxLength "3" as strings, the room
        // count here being 3.
        assertEquals("m1 1 3", ((RoomEntity) manage.getSerializableExtra("roomBean")).getSMeetingId() + " "
                + manage.getStringExtra("position") + " " + manage.getStringExtra("maxLength"));

        main.findViewById(R.id.titleLeftTextView).performClick();
        ((EditText) main.findViewById(R.id.roomSearchInput)).setText("Gam");
        idle();
        tap(main.findViewById(R.id.searchRecycle), "Gamma");
        // Picking a search result leaves a single page with no wrap-around copies, so Gamma is at
        // 0.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("Gamma", ((TextView) page(0).findViewById(R.id.tv_room_name)).getText().toString());

        post(CmdType.CMD_R_4063.CODE, "Meeting at ten");
        // A 4063 placard text makes the placard row visible.
        assertTrue(main.findViewById(R.id.ll_placard).isShown());
    }

    @Test
    public void aFreeRoomStartsTheMeetingScreen() throws Exception {
        enter(1, "m1", "'nIsFree':true");
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeActivityInstance.class.getName(), start.getComponent().getClassName());
        assertEquals(json("{'id':'m1','flag':'free'}"), json(start.getStringExtra("info")));
        // The meeting screen gets the room id with flag free as JSON, plus the id, the "homeenter"
        // type and landscape set to true.
        assertEquals("m1 homeenter true", start.getStringExtra("sMeetingID") + " " + start.getStringExtra("type") + " " + start.getBooleanExtra("isLandScape", false));
    }

    @Test
    public void aLockedRoomRefusesAWrongPassword() throws Exception {
        // A room with a password opens a password dialog instead of a screen.
        enter(2, "m2", "'sPassWord':'123'");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pass)).setText("999");
        ok();
        // The typed password is sent with 2013 for checking.
        assertEquals(json("{'sMeetingId':'m2','sPassWord':'999'}"), sent(sent(), CmdType.CMD_S_2013.CODE));
        post(CmdType.CMD_R_4135.CODE, "false");
        assertEquals(main.getString(R.string.incorrect_pass), ShadowToast.getTextOfLatestToast());
        // A "false" 4135 reply shows incorrect_pass and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRoomWithoutPasswordOpensTheApplyScreen() throws Exception {
        // An empty password skips the dialog and opens the apply screen for the room.
        enter(3, "m3", "'sPassWord':''");
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyMeetingActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("Gamma", ((RoomEntity) apply.getSerializableExtra("roomBean")).getSMeetName());
    }
}
