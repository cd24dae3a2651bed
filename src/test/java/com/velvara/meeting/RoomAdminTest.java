/*
 * Before each test the app, router and a database of two contacts are set up in that order, and
 * the picker is opened from ManagerActivity for a room whose admin list holds u1. Sends made while
 * opening are read and dropped, so each test sees only its own. Replies are posted as CMD_R_4125
 * MessageEvents on the default EventBus, with the main looper idled afterwards so the screen
 * handles them before the assertions.
 */
package com.velvara.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvara.common.CommonApplication;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.CmdType;
import com.velvara.meeting.activity.ManagerActivity;
import com.velvara.meeting.activity.SettingRoomAdminActivity;
import com.velvara.meeting.bean.RoomAdminBean;
import com.velvara.sqlite.DaoApplication;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.RoomEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Room admins: ManagerActivity opens the picker; it submits the checked contacts (CMD_S_2011) and shows the CMD_R_4125 result. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminTest {
    /**
     * The picker is built from the intent ManagerActivity started, so it gets the same room
     * extras.
     */
    private SettingRoomAdminActivity screen;

    /**
     * Only the id and name are set, which is all the picker's rows show here.
     */
    private static ContactInfoEntity contact(String userId, String name) {
        ContactInfoEntity c = new ContactInfoEntity();
        c.setSUserID(userId);
        c.setSName(name);
        return c;
    }

    @Before
    public void openPickerFromTheManagerMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        RouterManager.initRouter(app, false);
        // Each test class uses its own database name, so this one does not share rows with the
        // room-panel helper's database.
        DaoApplication.getInstance().initDatabase(app, "CloudMeeting-DB-RoomAdmin");
        DataBaseTool.initEntityDao();
        DataBaseTool.saveContactInfoList(Arrays.asList(contact("u2", "Bob"), contact("u1", "Anna")));
        RoomEntity room = new RoomEntity();
        room.setSMeetingId("m1");
        room.setSMeetName("Room 1");
        // u1 being an admin already is why Anna starts checked.
        room.settAuthorityId(Arrays.asList("u1"));

        ManagerActivity manager = Robolectric.buildActivity(ManagerActivity.class, new Intent().putExtra("roomBean", room)
                .putExtra("position", "1").putExtra("maxLength", "1")).setup().get();
        manager.findViewById(R.id.mangerAdmin).performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(SettingRoomAdminActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(SettingRoomAdminActivity.class, next).setup().get();
        // The looper is idled so the screen's posted work runs before the pending sends are
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        NativeSends.take();
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    /**
     * The ids given are the ones the reply reports as set; the MessageEvent carries the CMD_R_4125
     * code and the bean as its data.
     */
    private void reply(String... adminIds) {
        RoomAdminBean bean = new RoomAdminBean();
        bean.setSMeetingId("m1");
        bean.settSetAdminId(Arrays.asList(adminIds));
        MessageEvent event = new MessageEvent(CmdType.CMD_R_4125.CODE);
        event.setData(bean);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The toast uses a custom view, so its text comes from that view's content TextView.
     */
    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void checkedContactsAreSubmittedAndTheScreenClosesWhenAllWereSet() throws Exception {
        // the room's admin Anna starts checked and in the strip; Bob is checked by a tap
        assertEquals(2, list(R.id.rv_contact).getAdapter().getItemCount());
        assertEquals(1, list(R.id.selectRecycle).getAdapter().getItemCount());
        list(R.id.rv_contact).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, list(R.id.selectRecycle).getAdapter().getItemCount());

        shadowOf(screen).clickMenuItem(R.id.navigation_ok);
        // The payload lists the room's existing admin u1 first, then the tapped u2.
        assertTrue(NativeSends.take().contains("2011:{\"tSetAdminId\":[\"u1\",\"u2\"],\"sMeetingId\":\"m1\"}"));

        reply("u1", "u2");
        assertEquals(screen.getString(R.string.permission_setting_success), toast());
        // When every submitted id comes back as set, the screen shows the success text and
        // finishes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactsNotSetAreNamedAndTheRoomsAdminsShown() throws Exception {
        // Bob is checked and submitted; the drained sends are not checked in this test.
        list(R.id.rv_contact).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(screen).clickMenuItem(R.id.navigation_ok);
        NativeSends.take();

        reply("u1");
        // A reply without u2 names Bob in the failure text, and the screen stays open.
        assertEquals(screen.getString(R.string.setting_admin_fail, "Bob"), toast());
        assertFalse(screen.isFinishing());
        // Bob is removed from the strip, leaving only Anna.
        assertEquals(1, list(R.id.selectRecycle).getAdapter().getItemCount());
    }
}
