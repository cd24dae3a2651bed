// Shared steps of the MeetingHome* tests: signed-in super admin u1 with contacts, replies posted as NativeCallBack posts them, sends, taps.
package com.velvara.meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.google.gson.*;
import com.velvara.common.CommonApplication;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.bean.*;
import com.velvara.common.utils.*;
import com.velvara.sqlite.*;
import com.velvara.sqlite.entity.*;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.*;

import java.lang.reflect.Method;
import java.util.*;

final class MeetingHomeKit {
    private static Object sharedBus;

    /** Screens left open by earlier tests stay subscribed to the default EventBus: these tests get their own, and give the shared one back after. */
    static void ownBus(boolean own) throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        if (own) sharedBus = f.get(null);
        f.set(null, own ? null : sharedBus);
    }

    static Application init(String db, boolean routes, String... idNamePairs) throws Exception {
        ownBus(true);
        // ButterKnife's click debounce is lifted by a main-looper message an earlier test may have left unrun
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        RouterManager.initRouter(app, false);
        if (routes) { // ARouterSupport is package-private
            Method setUp = Class.forName("com.velvara.host.ARouterSupport").getDeclaredMethod("setUp", Application.class);
            setUp.setAccessible(true);
            setUp.invoke(null, app);
        }
        DaoApplication.getInstance().initDatabase(app, "CloudMeeting-DB-" + db);
        DataBaseTool.initEntityDao();
        SPUtils.put("userId", "u1");
        SPUtils.put("isSuperAdmin", true);
        GlobalInstance.getInstance().setUser(new Gson().fromJson(q("{'sUserID':'u1','sCompanyNumber':'A01','nSex':2,'sBirthDate':'3-14'}"), UserInfoBean.class));
        List<ContactInfoEntity> contacts = new ArrayList<>();
        for (int i = 0; i < idNamePairs.length; i += 2) {
            ContactInfoEntity c = new ContactInfoEntity();
            c.setSUserID(idNamePairs[i]);
            c.setSName(idNamePairs[i + 1]);
            contacts.add(c);
        }
        DataBaseTool.saveContactInfoList(contacts);
        return app;
    }

    static RoomEntity room(int style) {
        return new Gson().fromJson(q("{'sMeetingId':'m1','sMeetName':'Alpha','nMeetStyle':" + style + ",'nMeetMax':'25','nIsFree':true}"), RoomEntity.class);
    }

    static String q(String s) {
        return s.replace('\'', '"');
    }

    static void post(int code, Object data) throws Exception {
        MessageEvent event = new MessageEvent(code);
        event.setData(data instanceof String ? q((String) data) : data);
        EventBus.getDefault().post(event);
        idle();
    }

    static void idle() throws Exception {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static List<String> sent() throws Exception {
        return NativeSends.take();
    }

    /** The JSON payload of the last send with this code; q turns ' into " in test JSON. */
    static JsonElement sent(List<String> sends, int code) {
        JsonElement found = null;
        for (String s : sends) if (s.startsWith(code + ":")) found = json(s.substring(s.indexOf(':') + 1));
        return found;
    }

    static JsonElement json(String s) {
        return JsonParser.parseString(q(s));
    }

    static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return screen;
    }

    /** Taps the clickable view around the first shown text under root that starts with the prefix. */
    static void tap(View root, String prefix) throws Exception {
        View v = text(root, prefix);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static TextView text(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix) && v.isShown()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), prefix);
            if (t != null) return t;
        }
        return null;
    }

    static void ok() throws Exception { // the latest dialog's confirm button
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
    }
}
