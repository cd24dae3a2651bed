package com.velvara.meeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.host.NativeStandIn;
import com.velvara.meeting3d.Activity.NativeActivityInstance;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.soho_meeting.callback.NativeCallBack;
import com.velvara.sqlite.DaoApplication;
import com.velvara.sqlite.DataBaseTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Test helper for the room panels: the app in its 3D room (an attached NativeActivityInstance on top), with native
 *  events typed into the stand-in and handled by NativeCallBack, as the engine's server would send them. */
final class RoomPanelNative {
    private static final Set<Integer> seen = ConcurrentHashMap.newKeySet();

    public static class Seen {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MessageEvent event) {
            seen.add(event.getCode());
        }
    }

    private static final Seen SEEN = new Seen();
    static Application app;

    static void enterRoom() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        Method setUp = Class.forName("com.velvara.host.ARouterSupport").getDeclaredMethod("setUp", Application.class);
        setUp.setAccessible(true);
        setUp.invoke(null, app);
        DaoApplication.getInstance().initDatabase(app, "CloudMeeting-DB-RoomPanel");
        DataBaseTool.initEntityDao();
        NativeActivityInstance.instance = Robolectric.buildActivity(NativeActivityInstance.class).get();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, NativeActivityInstance.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        NativeCaller.getInstance().init(new NativeCallBack(), app, app.getCacheDir().getPath());
        NativeCaller.getInstance().m_mainThread.resumeExecution();
        if (!EventBus.getDefault().isRegistered(SEEN)) EventBus.getDefault().register(SEEN);
        // ButterKnife lets one click through per main-looper turn; a test that ended right after a click leaves it shut
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        NativeSends.take();
    }

    /** Types event code/payload into the stand-in and waits until NativeCallBack has posted it on the main thread. */
    static void event(int code, String payload) throws Exception {
        seen.remove(code);
        NativeStandIn.post(code, payload);
        for (int i = 0; i < 150 && !seen.contains(code); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!seen.contains(code)) throw new AssertionError("event " + code + " was not posted");
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen NativeCallBack started last, built as the system would, or null. */
    static Activity opened() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screens.add(screen);
        return screen.get();
    }

    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Destroys the screens opened, so they stop taking events. */
    static void leaveRoom() {
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
        screens.clear();
    }

    /** What the app sent since the last call, one "code:payload" a line. */
    static String sent() throws Exception {
        return String.join("\n", NativeSends.take());
    }
}
