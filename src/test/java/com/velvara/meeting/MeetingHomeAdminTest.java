// Administrators' permissions: the admin list HomeFragment opens (SettingPermissionActivity) and one admin's 15 boxes (SettingPermissionInfoActivity).
package com.velvara.meeting;

import static com.velvara.meeting.MeetingHomeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.constants.CmdType;
import com.velvara.meeting.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Each test runs against the "Admin" database with contacts u2 and u3, and on an EventBus of its
 * own that is swapped in by init and given back after.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeAdminTest {
    @Before
    public void setUp() throws Exception {
        // With routes set to true, ARouterSupport is set up as well, which the list screen needs
        // for the activities it starts.
        init("Admin", true, "u2", "Bob", "u3", "Carl");
    }

    /**
     * The four extras are joined with spaces, for example "u2 Bob m1 18". A missing nMeetStyle
     * reads as 0.
     */
    private static String extras(Intent i) {
        return i.getStringExtra("id") + " " + i.getStringExtra("name") + " " + i.getStringExtra("mettingId") + " " + i.getIntExtra("nMeetStyle", 0);
    }

    /**
     * Opening the info screen must send CMD_S_2017 for u2 in m1. The CMD_R_4146 reply then
     * supplies the granted codes. sent returns null when no such send exists, which fails the
     * assertion.
     */
    private static SettingPermissionInfoActivity info(int style, String codes) throws Exception {
        SettingPermissionInfoActivity info = Robolectric.buildActivity(SettingPermissionInfoActivity.class, new Intent()
                .putExtra("id", "u2").putExtra("name", "Bob").putExtra("mettingId", "m1").putExtra("nMeetStyle", style)).setup().get();
        assertEquals(json("{'sUserId':'u2','sMeetingId':'m1'}"), sent(sent(), CmdType.CMD_S_2017.CODE));
        post(CmdType.CMD_R_4146.CODE, "{'tAuthorityId':" + codes + "}");
        return info;
    }

    /**
     * The click is followed by idle, so the returned state includes any change the screen makes
     * after the click.
     */
    private static boolean tick(Activity a, int box) throws Exception {
        a.findViewById(box).performClick();
        idle();
        return ((CheckBox) a.findViewById(box)).isChecked();
    }

    @After
    public void giveTheBusBack() throws Exception {
        // This runs after each test, passed or failed, so the next test class gets the shared bus
        // back.
        ownBus(false);
    }

    @Test
    public void adminsOpenTheirPermissionsWithTheMeetingStyle() throws Exception {
        // as HomeFragment's permission button opens it for a 500-seat ceremony room (style 18)
        SettingPermissionActivity list = Robolectric.buildActivity(SettingPermissionActivity.class, new Intent()
                .putExtra("adminList", q("['u2','u3']")).putExtra("mettingId", "m1").putExtra("nMeetStyle", 18)).setup().get();
        // Rows are bound only after queued work runs.
        idle();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
        tap(list.findViewById(R.id.rv_contact), "Bob");
        assertEquals("u2 Bob m1 18", extras(shadowOf(list).getNextStartedActivity()));

        list.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(list).getNextStartedActivityForResult().intent;
        // The search screen's result carries a ContactInfoBean, and its id and name become the
        // next screen's extras, with the meeting and style kept from the list.
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("contactInfoBean",
                new Gson().fromJson(q("{'sUserID':'u3','sName':'Carl'}"), ContactInfoBean.class)));
        assertEquals("u3 Carl m1 18", extras(shadowOf(list).getNextStartedActivity()));
    }

    @Test
    public void permissionsAreSubmittedAndEachReplyFlagAnswered() throws Exception {
        SettingPermissionInfoActivity info = info(1, "[1]");
        View submit = info.findViewById(R.id.submit);
        // Submit starts disabled while nothing has changed since the reply.
        assertFalse(submit.isEnabled());
        assertTrue(tick(info, R.id.lockPermits)); // the last permission stays
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tick(info, R.id.startEndPermits));
        submit.performClick();
        // The list [1,2] is the kept code 1 plus the code startEndPermits adds.
        assertEquals(json("{'sUserId':'u2','sMeetingId':'m1','sAdminId':[1,2]}"), sent(sent(), CmdType.CMD_S_2016.CODE));
        post(CmdType.CMD_R_4145.CODE, ""); // an empty reply fails
        assertEquals(info.getString(R.string.permission_setting_fail), ShadowToast.getTextOfLatestToast());
        // Flags and toasts are parallel arrays: index i's flag must produce index i's toast. The
        // screen stays open through flags 2, 3 and 0 and finishes only after 1.
        int[] flags = {2, 3, 0, 1};
        int[] toasts = {R.string.permission_only_one, R.string.permission_no_permission, R.string.permission_setting_fail, R.string.permission_setting_success};
        for (int i = 0; i < flags.length; i++) {
            assertFalse(info.isFinishing());
            post(CmdType.CMD_R_4145.CODE, "{'nFlag':" + flags[i] + ",'tAuthorityId':[1,2]}");
            assertEquals(info.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(info.isFinishing());
    }

    @Test
    public void allIsTickedOnlyWhenEveryShownBoxIs() throws Exception {
        // Thirteen codes, with 12 and 14 absent.
        String thirteen = "[1,2,3,4,5,6,7,8,9,10,11,13,15]";
        SettingPermissionInfoActivity ceremony = info(18, thirteen);
        assertTrue(ceremony.findViewById(R.id.ceremonyPermitsLayout).isShown());
        // In the ceremony style, one box is still unticked even with thirteen codes, so tapping
        // all leaves it unticked.
        assertFalse(tick(ceremony, R.id.allPermits)); // the ceremony box is still unticked
        tick(ceremony, R.id.ceremonyPermits);
        assertTrue(tick(ceremony, R.id.allPermits));
        tick(ceremony, R.id.changeModePermits);
        assertFalse(((CheckBox) ceremony.findViewById(R.id.allPermits)).isChecked()); // unticking any box unticks all

        SettingPermissionInfoActivity plain = info(1, thirteen);
        // Style 1 hides the ceremony row, so it no longer blocks all.
        assertFalse(plain.findViewById(R.id.ceremonyPermitsLayout).isShown());
        assertTrue(tick(plain, R.id.allPermits));
        plain.findViewById(R.id.submit).performClick();
        // Ticking all here adds only 12, giving fourteen codes. 14 is still not sent, and style 1
        // shows no ceremony box.
        assertEquals(json("[1,2,3,4,5,6,7,8,9,10,11,12,13,15]"), sent(sent(), CmdType.CMD_S_2016.CODE).getAsJsonObject().get("sAdminId"));
    }
}
