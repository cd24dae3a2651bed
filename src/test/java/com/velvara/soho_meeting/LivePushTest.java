/*
 * Drives the LivePushManager singleton through init, start and stop, reading its fields
 * mLivePusher, cameraView and livePushUrl directly. The camera view is placed into whatever
 * activity GlobalInstance holds as current, so a test sets that before starting. The manager is
 * shared, so whatever one test leaves behind is still there in the next.
 */
package com.velvara.soho_meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvara.common.utils.GlobalInstance;
import com.velvara.soho_meeting.manager.LivePushManager;
import com.velvara.soho_meeting.view.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live push job (native events 2 and 3): the camera view comes and goes with the push. */
@RunWith(RobolectricTestRunner.class)
public class LivePushTest {

    @Test
    public void startPutsTheCameraIntoTheCurrentScreenAndStopRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // startLive attaches the camera view to the current activity, so that activity must be
        // registered first.
        GlobalInstance.getInstance().setCurrentActivity(activity);
        LivePushManager manager = LivePushManager.getInstance();
        manager.initPushLive(RuntimeEnvironment.getApplication());
        assertNotNull(manager.mLivePusher);

        manager.startLive("rtmp://push.example/live/room1");
        CameraView view = manager.cameraView;
        assertNotNull(view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The parent must be the content frame itself, not a child of it.
        assertSame(content, view.getParent());
        assertEquals("rtmp://push.example/live/room1", manager.livePushUrl);

        manager.stopLive();
        assertNull(manager.cameraView);
        // stopLive both clears the field and detaches the view.
        assertNull(view.getParent());
    }

    @Test
    public void emptyUrlStartsNothingAndStopWithoutLiveDoesNothing() {
        LivePushManager manager = LivePushManager.getInstance();
        manager.initPushLive(RuntimeEnvironment.getApplication());
        // An empty URL creates no camera view, and a later stopLive is harmless.
        manager.startLive("");
        assertNull(manager.cameraView);
        manager.stopLive();
        assertNull(manager.cameraView);
    }

    @Test
    public void aPushStartedWithNoScreenForTheCameraStillStops() {
        // With no current activity, no camera view can be attached, yet the push must still stop.
        GlobalInstance.getInstance().setCurrentActivity(null);
        LivePushManager manager = LivePushManager.getInstance();
        manager.initPushLive(RuntimeEnvironment.getApplication());
        manager.startLive("rtmp://push.example/live/room1");
        assertNull(manager.cameraView);
        manager.stopLive();
        // After stopLive, the pusher answers custom video data with -1000.
        assertEquals(-1000, manager.mLivePusher.sendCustomVideoData(new byte[1], 1, 1, 1));
    }
}
