// Tests of the 3D room driven as run-app.sh does: entering from Home, the picture, camera and video screens its engine opens.
package com.velvara.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.velvara.common.utils.FileUtils;
import com.velvara.meeting3d.Activity.NativeActivityInstance;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.soho_meeting.activity.MainActivity;
import com.velvara.soho_meeting.callback.NativeCallBack;

import imageselector.VideoPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 3D room as a user meets it: entered from the Home tab or started directly, and the app screens its engine opens. */
@RunWith(RobolectricTestRunner.class)
public class Room3DTest {
    private static final String ROOMS = "[{\"sMeetingId\":\"m1\",\"sMeetName\":\"Room One\",\"nIsFree\":true,\"tAuthorityId\":[\"u1\"]}]";
    private final StringBuilder sent = new StringBuilder(); // everything the app sent the engine so far
    private AppDriver app;

    private String sent() {
        sent.append(NativeStandIn.sent()).append('\n');
        return sent.toString();
    }

    private void waitUntilSent(String what) throws Exception {
        for (int i = 0; i < 60 && !sent().contains(what); i++) app.runAll("wait 100");
        assertTrue(sent.toString(), sent.toString().contains(what));
    }

    private NativeActivityInstance startRoom() throws Exception {
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        app = new AppDriver();
        app.runAll("start com.velvara.meeting3d.Activity.NativeActivityInstance info={\"id\":\"m1\",\"flag\":\"free\"} isLandScape=true");
        waitUntilSent("1003:{\"id\":\"m1\",\"flag\":\"free\"}");
        return (NativeActivityInstance) app.top();
    }

    private static Bitmap decode(String path) throws Exception {
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static File file(String dir, String name, int w, int h) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void enterFromHomeFeedTheEngineLeaveAndEnterAgain() throws Exception {
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        app = new AppDriver();
        NativeCaller.getInstance(); // loads the engine, whose record of calls starts here
        NativeStandIn.calls();
        app.runAll("launch", "tap tv_ok", "event 4000", "event 3999 {\"bIsUpDate\":false}", "tap personalProtocolTv", "tap phoneLogin",
                "type phone 13800000001", "type password secret1", "tap btnLogin", "wait 600", "event 4001 1",
                "event 4009 {\"sUserID\":\"u1\",\"sPlayerName\":\"Anna\",\"nSex\":2,\"sBirthDate\":\"3-14\"}", "event 3997 0",
                "tap main_tab_meeting", "event 4127 " + ROOMS, "tap btn_enter", "allow");
        NativeActivityInstance room = (NativeActivityInstance) app.top();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        waitUntilSent("265:\n1003:{\"flag\":\"free\",\"id\":\"m1\"}");

        // The scene: its surface, a tap, and a key while the engine shows its keyboard reach the engine thread.
        room.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        room.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12f, 24f, 0));
        Method showSoftInput = NativeCaller.class.getDeclaredMethod("showSoftInput", int.class); // what the engine calls up
        showSoftInput.setAccessible(true);
        showSoftInput.invoke(NativeCaller.getInstance(), 1);
        app.settle();
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 30 && !calls.toString().contains("inputKey:"); i++) {
            app.runAll("wait 100");
            calls.append(NativeStandIn.calls()).append('\n');
        }
        String c = calls.toString();
        assertTrue(c, c.contains("setSurface:surface") && c.contains("resize:") && c.contains("resume:"));
        assertTrue(c, c.indexOf("touchBegin:0,10.0,20.0") < c.indexOf("touchEnd:0,12.0,24.0") && c.contains("inputKey:-1,0,29,0"));

        // Leaving: back on the main screen, the room kept behind; the engine loop still serves the app, and entering
        // again brings the same room forward with its info.
        app.runAll("event 4030");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(NativeActivityInstance.isExitMeet);
        sent.setLength(0);
        waitUntilSent("1015:");
        app.runAll("event 4127 " + ROOMS);
        app.runAll("tap btn_enter");
        assertSame(room, app.top());
        sent.setLength(0);
        waitUntilSent("1003:{\"flag\":\"free\",\"id\":\"m1\"}");
    }

    @Test
    public void engineAsksForAPictureFromTheAlbumThenFromTheCamera() throws Exception {
        NativeCaller.getInstance().init(new NativeCallBack(), RuntimeEnvironment.getApplication(), FileUtils.getSaveBasePath()); // as each launch does
        NativeActivityInstance room = startRoom();
        String media = FileUtils.getSaveBasePath() + room.getPackageName() + "/media/";
        assertTrue(new File(media).isDirectory()); // the engine's data folder, made once it knew its path and package
        file(Environment.getExternalStorageDirectory() + "/DCIM/Camera", "wide.jpg", 400, 200);

        // Album: the picker, a picture, the crop at the engine's 300:300, the file (in the folder the engine
        // has for it) and CMD_S_300.
        app.runAll("event 201 x:2:300:300:head/album.jpg");
        app.runAll("allow"); // reading the pictures
        app.runAll("wait 300");
        app.runAll("tap iv_image_select_item");
        app.runAll("tap clip");
        waitUntilSent("300:");
        Bitmap cropped = decode(media + "head/album.jpg");
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        assertSame(room, app.top());

        // Camera: the preview, a picture, kept as it is (type 1) under the engine's name, and CMD_S_300.
        sent.setLength(0);
        app.runAll("event 202 x:1:300:300:cam/camera.jpg");
        app.runAll("tap take_picture");
        app.runAll("wait 500");
        app.runAll("tap clip");
        waitUntilSent("300:");
        assertEquals(1280, decode(media + "cam/camera.jpg").getWidth()); // the camera's picture size
        assertEquals(0, new File(media, "cam").list((d, n) -> n.startsWith("temp_")).length); // the camera's temporary file went
        assertSame(room, app.top());
    }

    @Test
    public void aPickedVideoIsCheckedUploadedAndReported() throws Exception {
        startRoom();
        Method server = Class.forName("com.velvara.common.http.StandInServer").getDeclaredMethod("setUp"); // the app's file server
        server.setAccessible(true);
        server.invoke(null);
        File video = new File(Environment.getExternalStorageDirectory() + "/DCIM/Video", "clip one.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[200_000]);
        }
        String md5 = FileUtils.getFileMD5(video.getPath());

        app.runAll("event 201 x:1:300:300:head/v.jpg");
        app.runAll("allow");
        app.runAll("wait 300");
        app.runAll("tap tv_image_select_video");
        assertTrue(app.top() instanceof VideoPreviewActivity);
        app.runAll("tap btn_confirm");
        waitUntilSent("1021:");
        assertTrue(sent.toString(), sent.toString().contains("\"sFileMD5\":\"" + md5 + "\"") && sent.toString().contains("\"sPM_GeShi\":\".mp4\""));
        app.runAll("event 4038 {\"sFileMD5\":\"" + md5 + "\",\"bIsExist\":false}");
        waitUntilSent("1028:");
        app.runAll("event 4044 signature-1");
        assertTrue(app.top() instanceof NativeActivityInstance); // the preview and the picker closed

        // Transcoded (the stand-in copies), uploaded to the file server, reported with the stored file's address.
        sent.setLength(0);
        waitUntilSent("1022:");
        String report = sent.toString();
        assertTrue(report, report.contains("\"bUpLoadSuccess\":\"true\"") && report.contains("\"sFileMD5\":\"" + md5 + "\"")
                && report.contains("\"sFileLength\":\"200000\"") && report.contains("file/file/download/"));
    }

    @Test
    public void aDocumentAskedForIsPickedUploadedConvertedAndItsPagesReported() throws Exception {
        com.velvara.soho_meeting.manager.UploadFileQueue.INSTANCE.cancelAll(); // an empty queue, as after a fresh start (it outlives a test)
        startRoom();
        Method server = Class.forName("com.velvara.common.http.StandInServer").getDeclaredMethod("setUp"); // the app's file server
        server.setAccessible(true);
        server.invoke(null);
        File doc = file(Environment.getExternalStorageDirectory() + "/Download", "agenda.pdf", 10, 10);
        String ask = "event 4250 {\"sMeetingId\":\"m1\",\"nServerPMID\":\"7\",\"nPicHigh\":\"1080\",\"nPicWide\":\"1920\",\"tFileFormat\":[\"pdf\"]}";

        app.runAll(ask); // all-files access is off: the engine hears state 1 and the settings screen opens, where it is allowed
        waitUntilSent("2240:{\"nServerPMID\":\"7\",\"sUpLoadState\":\"1\",\"sMeetingId\":\"m1\"}");
        app.runAll("allow", ask, "tap Download/", "tap agenda.pdf");
        sent.setLength(0);
        waitUntilSent("\"sUpLoadState\":\"4\""); // uploaded, converting
        File next = file(Environment.getExternalStorageDirectory() + "/Download", "minutes.pdf", 12, 12);
        app.runAll(ask.replace("\"7\"", "\"8\""), "tap Download/", "tap minutes.pdf"); // queued behind the first
        String nextMd5 = "\"sFileMd5\":\"" + FileUtils.getFileMD5(next.getPath()) + "\"";
        for (int i = 0; i < 60 && !sent().contains(nextMd5); i++) { // each status check comes a minute after its conversion began
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
            app.runAll("wait 100");
        }
        assertTrue(sent.toString(), sent.toString().contains("\"sFileMd5\":\"" + FileUtils.getFileMD5(doc.getPath()) + "\"") && sent.toString().contains(nextMd5));
    }
}
