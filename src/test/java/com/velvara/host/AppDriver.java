package com.velvara.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Boots the app under Robolectric and drives it with commands from stdin, one a line (see run-app.sh and run() below).
 *  Its name is outside surefire's default includes, so `mvn test` skips it. */
@RunWith(RobolectricTestRunner.class)
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> startIntents = new IdentityHashMap<>();
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    private final Set<View> activityDecors = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Application app = RuntimeEnvironment.getApplication();
    private Intent permissionAsk; // the system's permission dialog, shown until allow/deny answers it
    private Activity permissionAsker;
    private ActivityController<? extends Activity> focused; // the activity whose window has the focus
    private final Map<SurfaceView, SurfaceHolder> surfaces = new IdentityHashMap<>(); // shown surfaces, as the system made them
    { // the device's cameras: a back and a front one (their pictures come from ShadowDeviceCamera)
        for (int facing : new int[] {android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK, android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            var info = new android.hardware.Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY); // the pictures and videos on its storage
    }
    private interface Step { void run() throws Exception; }

    @Test
    public void drive() throws Exception {
        attempt(() -> System.out.println("ARouter: " + ARouterSupport.setUp(app)));
        System.out.println("ready: " + app.getClass().getName() + ", package " + app.getPackageName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); System.out.flush()) {
            String cmd = line.trim();
            if (cmd.isEmpty() || cmd.startsWith("#")) continue;
            System.out.println("> " + cmd);
            attempt(() -> run(cmd));
            attempt(() -> { settle(); Thread.sleep(30); settle(); }); // follow the app; again once its other threads had a moment
        }
    }

    private static void attempt(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            while (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) t = t.getCause();
            StackTraceElement[] st = t.getStackTrace();
            boolean own = st.length > 0 && st[0].getClassName().equals(AppDriver.class.getName()); // the driver's own message
            System.out.println("error: " + (own ? t.getMessage() : t));
            for (int i = 0; i < 6 && i < st.length && !own; i++) System.out.println("    at " + st[i]);
            for (Throwable c = t.getCause(); c != null; c = c.getCause()) System.out.println("  caused by " + c);
        }
    }

    void run(String line) throws Exception {
        String[] p = (line + " ").split("\\s+", 2), q = p[1].trim().split("\\s+", 2);
        String arg = p[1].trim(), rest = q.length > 1 ? q[1] : "";
        if (arg.isEmpty() && Set.of("start", "tap", "type", "event", "shot", "wait").contains(p[0])) throw new IllegalArgumentException(p[0] + " needs an argument");
        switch (p[0]) {
            case "launch" -> push(need(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "no MAIN/LAUNCHER activity in the manifest"));
            case "start" -> start(arg.split("\\s+"));
            case "tap" -> click(find(arg));
            case "type" -> need(find(q[0]) instanceof EditText e ? e : null, q[0] + " is not an EditText").setText(rest);
            case "back" -> { // a shown dialog takes it first
                if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) ShadowDialog.getLatestDialog().onBackPressed();
                else top().onBackPressed();
            }
            case "event" -> { // the app's "ActivityMain"/IO thread takes it within ~500 ms, then posts to the main looper
                loadNative();
                NativeStandIn.post(Integer.parseInt(q[0]), rest);
                pump(2000);
            }
            case "sent" -> {
                String s = loadNative() ? NativeStandIn.sent() : null;
                System.out.println(s == null || s.isEmpty() ? "(nothing sent)" : s);
            }
            case "screen" -> screen();
            case "shot" -> shot(arg);
            case "wait" -> pump(Long.parseLong(arg));
            case "allow", "deny" -> answerPermissions(p[0].equals("allow"));
            default -> System.out.println("unknown; use launch, start, tap, type, back, event, sent, screen, shot, wait, allow, deny, quit");
        }
    }

    private void start(String[] args) throws Exception {
        Intent intent = new Intent();
        if (args[0].startsWith("/")) {
            var pc = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(args[0]);
            com.alibaba.android.arouter.core.LogisticsCenter.completion(pc); // throws NoRouteFoundException for an unknown path
            intent.setClass(app, pc.getDestination()).putExtras(pc.getExtras());
        } else intent.setClassName(app, args[0]);
        for (String kv : Arrays.copyOfRange(args, 1, args.length)) {
            if (kv.indexOf('=') < 0) throw new IllegalArgumentException("extra without '=': " + kv);
            String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
            if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v)); // as `am start --ez`
            else intent.putExtra(k, v);
        }
        if (NativeActivity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()))) startEngine();
        push(intent);
    }

    /** A 3D room started directly: the engine is set up first, as the launcher (BrowserStartActivity.initData) does. */
    private void startEngine() {
        var caller = com.velvara.meeting3d.nativecaller.NativeCaller.getInstance();
        if (caller.m_mainThread.isAlive()) return;
        caller.init(new com.velvara.soho_meeting.callback.NativeCallBack(), app, com.velvara.common.utils.FileUtils.getSaveBasePath());
        System.out.println("engine started (as the launcher does)");
    }

    /** The system's permission dialog: grants or denies what was asked and hands the answer to the asking activity. */
    private void answerPermissions(boolean allow) {
        Intent ask = need(permissionAsk, "no permission dialog is shown");
        String[] names = Objects.requireNonNullElse(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), new String[0]);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(names);
        else shadowOf(app).denyPermissions(names);
        permissionAsk = null;
        shadowOf(permissionAsker).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Builds the activity an intent names (or resolves to) as the system would, on top of the stack; an activity already
     *  there is brought forward instead for FLAG_ACTIVITY_REORDER_TO_FRONT (or SINGLE_TOP when it is the top one). */
    private void push(Intent intent) throws Exception {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            permissionAsk = intent;
            permissionAsker = top();
            System.out.println("permission dialog: " + String.join(", ", Objects.requireNonNullElse(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), new String[0])) + " (allow / deny)");
            return;
        }
        var ri = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        need(intent.getComponent() != null || ri != null ? intent : null, "no activity resolves " + intent);
        String name = ri == null ? intent.getComponent().getClassName() : ri.activityInfo.name;
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (int k = stack.size() - 1; k >= 0; k--) {
            boolean reorder = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0, singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            ActivityController<? extends Activity> old = stack.get(k);
            if (!old.get().getClass().getName().equals(name) || !(reorder || singleTop && old == prev) || old.get().isFinishing()) continue;
            System.out.println("brought to front " + name);
            prev.pause();
            old.newIntent(intent);
            if (old != prev) {
                stack.add(stack.remove(k));
                old.restart();
            }
            old.resume();
            if (old != prev) prev.stop();
            return;
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        if (prev != null) prev.pause();
        stack.add(c);
        startIntents.put(c.get(), intent);
        System.out.println("started " + name);
        c.setup();
        activityDecors.add(c.get().getWindow().getDecorView());
        if (prev != null) prev.stop();
    }

    /** Destroys a finishing activity; if it was on top, resumes the one below and gives it the result it asked for. */
    private void pop(int k) {
        ActivityController<? extends Activity> c = stack.remove(k);
        Activity a = c.get();
        boolean wasTop = k == stack.size();
        attempt(() -> { if (!a.isDestroyed()) (wasTop ? c.pause().stop() : c).destroy(); });
        ShadowActivity sa = shadowOf(a);
        Intent startIntent = startIntents.remove(a);
        int rc = Objects.requireNonNullElse(requestCodes.remove(startIntent), -1);
        System.out.println("finished " + a.getClass().getName() + (rc >= 0 ? " (result " + sa.getResultCode() + " for request " + rc + ")" : ""));
        if (stack.isEmpty()) System.out.println("(no activity left)");
        if (!wasTop || stack.isEmpty()) return;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        attempt(() -> {
            below.restart();
            if (rc >= 0) shadowOf(below.get()).receiveResult(startIntent, sa.getResultCode(), sa.getResultIntent());
            below.resume();
        });
    }

    /** Idles the main looper and follows activities the app started (also for a result) or finished, until stable. */
    void settle() throws Exception {
        for (int round = 0; round < 20; round++) { // bounded, in case an activity keeps restarting itself
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity any = stack.isEmpty() ? null : shadowOf(stack.get(0).get()); // both lists are global; this one has request codes
            for (ShadowActivity.IntentForResult r; any != null && (r = any.getNextStartedActivityForResult()) != null; ) requestCodes.put(r.intent, r.requestCode);
            LinkedList<Intent> started = new LinkedList<>();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.addFirst(i); // it is LIFO
            for (Intent i : started) attempt(() -> push(i));
            boolean changed = !started.isEmpty();
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).get().isFinishing() || stack.get(k).get().isDestroyed()) { pop(k); changed = true; }
            }
            if (!changed) break;
        }
        focusTop();
        syncSurfaces();
    }

    /** Robolectric never creates a SurfaceView's surface: the top activity's shown ones get theirs (surfaceCreated, then
     *  surfaceChanged with the view's size), and lose it (surfaceDestroyed) when no longer shown on top, as on a device. */
    private void syncSurfaces() {
        Set<SurfaceView> live = Collections.newSetFromMap(new IdentityHashMap<>());
        if (!stack.isEmpty()) for (View v : collect(top().getWindow().getDecorView(), new ArrayList<>())) if (v instanceof SurfaceView sv && sv.isShown()) live.add(sv);
        for (SurfaceView sv : new ArrayList<>(surfaces.keySet())) {
            if (live.contains(sv)) continue;
            SurfaceHolder holder = surfaces.remove(sv);
            for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(sv).getFakeSurfaceHolder().getCallbacks())) cb.surfaceDestroyed(holder);
        }
        for (SurfaceView sv : live) {
            if (surfaces.containsKey(sv)) continue;
            SurfaceHolder real = sv.getHolder();
            Surface surface = new Surface(); // Robolectric's holder has none to give
            SurfaceHolder holder = (SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                    (proxy, m, a) -> m.getName().equals("getSurface") ? surface : m.invoke(real, a));
            surfaces.put(sv, holder);
            int w = sv.getWidth() > 0 ? sv.getWidth() : 1920, h = sv.getHeight() > 0 ? sv.getHeight() : 1080;
            for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(sv).getFakeSurfaceHolder().getCallbacks())) cb.surfaceCreated(holder);
            for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(sv).getFakeSurfaceHolder().getCallbacks())) cb.surfaceChanged(holder, PixelFormat.RGBA_8888, w, h);
        }
    }

    /** The window focus follows the top activity, as the system gives it (Robolectric itself never does). */
    private void focusTop() {
        ActivityController<? extends Activity> t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (t == focused) return;
        if (focused != null && stack.contains(focused)) focused.windowFocusChanged(false);
        focused = t;
        if (t != null) t.windowFocusChanged(true);
    }

    Activity top() {
        return need(stack.isEmpty() ? null : stack.get(stack.size() - 1).get(), "no activity; use launch or start first");
    }

    private static <T> T need(T value, String otherwise) {
        if (value == null) throw new IllegalStateException(otherwise);
        return value;
    }

    /** Lets ms pass in real time (for the app's threads) and on Robolectric's clock (for delayed main-looper messages). */
    private static void pump(long ms) throws Exception {
        for (long left = ms; left > 0; left -= 50) {
            Thread.sleep(Math.min(50, left));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(50, left)));
        }
    }

    private boolean loadNative() { // NativeCaller's static init loads the stand-in library
        try { return Class.forName("com.velvara.meeting3d.nativecaller.NativeCaller") != null; }
        catch (ClassNotFoundException e) { throw new IllegalStateException("NativeCaller is not in the build, so the native stand-in is not loaded"); }
    }

    /** Shown windows that are not activities (dialogs, popups) and not owned by an activity below the top; top-most last. */
    private List<View> extraWindows() {
        List<View> out = new ArrayList<>();
        for (String n : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View r = WindowManagerGlobal.getInstance().getRootView(n);
            Context owner = r == null ? null : r.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper w) owner = w.getBaseContext();
            if (r != null && !activityDecors.contains(r) && r.getVisibility() == View.VISIBLE && (!(owner instanceof Activity) || owner == top())) out.add(r);
        }
        return out;
    }

    /** A shown view by id name (app package, then android) or else by exact text; top-most window first. */
    View find(String what) {
        List<View> roots = extraWindows();
        Collections.reverse(roots);
        roots.add(top().getWindow().getDecorView());
        int id = what.matches("\\w+") ? app.getResources().getIdentifier(what, "id", app.getPackageName()) : 0;
        if (id == 0 && what.matches("\\w+")) id = app.getResources().getIdentifier(what, "id", "android");
        for (View root : roots) {
            for (View v : collect(root, new ArrayList<>())) {
                if (v.isShown() && (id != 0 ? v.getId() == id : v instanceof TextView t && what.equals(String.valueOf(t.getText())))) return v;
            }
        }
        throw new IllegalArgumentException("no shown view with id or text '" + what + "' (see screen)");
    }

    private static List<View> collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        return out;
    }

    private void click(View v) {
        View c = v; // the view itself, or the clickable ancestor / list item that a real tap would reach
        while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView)) c = c.getParent() instanceof View p ? p : null;
        c = c == null ? v : c;
        if (!c.isEnabled()) throw new IllegalStateException(describe(c) + " is disabled");
        if (c.getParent() instanceof AdapterView<?> av) {
            int pos = av.getPositionForView(c);
            System.out.println("item click " + pos + " in " + describe(av) + ": " + av.performItemClick(c, pos, av.getItemIdAtPosition(pos)));
        } else {
            System.out.println("click " + describe(c) + ": " + (c.performClick() ? "handled" : "not handled"));
        }
    }

    private static String describe(View v) {
        String id = v.getId() == View.NO_ID ? "-" : "#" + Integer.toHexString(v.getId()); // unless it has a resource name:
        try { id = v.getId() == View.NO_ID ? id : v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        return id + " | " + v.getClass().getSimpleName();
    }

    private void screen() {
        StringBuilder s = new StringBuilder("activity " + top().getClass().getName() + "  (stack:");
        for (ActivityController<? extends Activity> c : stack) s.append(' ').append(c.get().getClass().getSimpleName());
        System.out.println(s.append(')'));
        if (permissionAsk != null) System.out.println("permission dialog (allow / deny): " + String.join(", ", permissionAsk.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        dump(top().getWindow().getDecorView());
        for (View root : extraWindows()) {
            String name = "window " + root.getClass().getSimpleName() + " " + (root.getLayoutParams() instanceof WindowManager.LayoutParams lp ? lp.getTitle() : "");
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().peekDecorView() == root) name = "dialog " + d.getClass().getName();
            System.out.println(name);
            dump(root);
        }
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = null;
        if (v instanceof TextView t) text = t.getText().length() > 0 || !(v instanceof EditText e) ? String.valueOf(t.getText()) : "(hint) " + e.getHint();
        else if (v.isClickable() && v.getId() != View.NO_ID) text = v.getContentDescription() != null ? "(desc) " + v.getContentDescription() : "(clickable)";
        if (text != null && !text.isEmpty()) System.out.println("  " + describe(v) + " | " + text.replace("\n", "\\n"));
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
    }

    private void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w = 1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h = 1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        for (View root : extraWindows()) { // dialogs and popups on top, at their place, dimming what is behind
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams lp && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            canvas.translate(loc[0], loc[1]);
            root.draw(canvas);
            canvas.translate(-loc[0], -loc[1]);
        }
        try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("wrote " + file + " (" + w + "x" + h + ")");
    }
}
