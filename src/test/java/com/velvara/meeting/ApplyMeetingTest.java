/*
 * Opens ApplyMeetingActivity with a room passed as the "roomBean" extra. It checks that the room
 * name and today's date appear, and that the options button finishes the screen. The app and
 * router are initialised first, as the screen's setup needs.
 */
package com.velvara.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.velvara.common.CommonApplication;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.meeting.activity.ApplyMeetingActivity;
import com.velvara.sqlite.entity.RoomEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The apply-to-enter screen HomeFragment opens for a room locked without a password. */
@RunWith(RobolectricTestRunner.class)
public class ApplyMeetingTest {

    @Test
    public void showsTheRoomAndTheApplyTimeAndTheButtonCloses() {
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        RouterManager.initRouter(app, false);
        RoomEntity room = new RoomEntity();
        room.setSMeetingId("m1");
        room.setSMeetName("Room 1");

        // The room entity travels in the intent, so only the name and id set above are filled.
        ApplyMeetingActivity screen = Robolectric.buildActivity(ApplyMeetingActivity.class,
                new Intent().putExtra("roomBean", room)).setup().get();
        assertEquals("Room 1", ((TextView) screen.findViewById(R.id.tv_room_name)).getText().toString());
        String time = ((TextView) screen.findViewById(R.id.tv_apply_time)).getText().toString();
        // A contains check, not equals, so any text around today's date in ONLY_DAY form still
        // passes.
        assertTrue(time, time.contains(DateTimeUtils.getNowDate(DateTimeUtils.DatePattern.ONLY_DAY)));

        screen.findViewById(R.id.btn_options).performClick();
        // isFinishing is true once finish has been called, so no looper idle is needed before the
        // check.
        assertTrue(screen.isFinishing());
    }
}
