package com.velvara.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Boots the app under Robolectric and drives it with commands from stdin, one a line (see run-app.sh and run() below).
 *  Its name is outside surefire's default includes, so `mvn test` skips it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.CaughtExceptions.class)
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> startIntents = new IdentityHashMap<>();
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    private final Set<View> activityDecors = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Application app = RuntimeEnvironment.getApplication();
    private Intent permissionAsk; // the system's permission dialog, shown until allow/deny answers it
    private Activity permissionAsker;
    private ActivityController<? extends Activity> focused; // the activity whose window has the focus
    private Intent systemAsk; // the system's picker or camera, started for a result, until pick answers it
    private Activity systemAsker;
    private int toastsSeen; // toasts already printed by screen
    private static final String ALL_FILES_ACCESS = android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION; // a settings switch
    private static final Set<String> SYSTEM_SCREENS = Set.of(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT,
            android.provider.MediaStore.ACTION_IMAGE_CAPTURE, android.provider.MediaStore.ACTION_VIDEO_CAPTURE, ALL_FILES_ACCESS);
    private final Map<SurfaceView, SurfaceHolder> surfaces = new IdentityHashMap<>(); // shown surfaces, as the system made them
    { // the device's cameras: a back and a front one (their pictures come from ShadowDeviceCamera)
        for (int facing : new int[] {android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK, android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            var info = new android.hardware.Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY); // the pictures and videos on its storage
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName()); // the app's own uid, as the system knows it
        ShadowEnvironment.addExternalDir("primary"); // the user's storage volume, with its all-files access switch off, as on a new install
        allFilesAccess(false);
    }
    private interface Step { void run() throws Exception; }

    @Test
    public void drive() throws Exception {
        attempt(() -> System.out.println("ARouter: " + ARouterSupport.setUp(app)));
        org.greenrobot.eventbus.EventBus.getDefault().register(new CaughtExceptions());
        System.out.println("ready: " + app.getClass().getName() + ", package " + app.getPackageName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); System.out.flush()) {
            String cmd = line.trim();
            if (cmd.isEmpty() || cmd.startsWith("#")) continue;
            System.out.println("> " + cmd);
            attempt(() -> run(cmd));
            attempt(this::follow);
        }
    }

    private static void attempt(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            while (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) t = t.getCause();
            StackTraceElement[] st = t.getStackTrace();
            if (st.length > 0 && st[0].getClassName().equals(AppDriver.class.getName())) System.out.println("error: " + t.getMessage()); // the driver's own
            else report("error: ", t);
        }
    }

    /** An exception with its type, message and the app's frames (not the platform's, nor the driver's), and its causes. */
    static synchronized void report(String head, Throwable t) {
        for (String h = head; t != null; t = t.getCause(), h = "  caused by ") {
            System.out.println(h + t);
            int shown = 0;
            StackTraceElement[] st = t.getStackTrace();
            for (StackTraceElement f : st) {
                if (shown < 8 && !f.getClassName().matches("(java|javax|jdk|sun|android|androidx|com\\.android|dalvik|libcore|kotlin|kotlinx|org\\.robolectric|org\\.junit|junit|io\\.reactivex|org\\.greenrobot|com\\.google|com\\.velvara\\.host)\\..*")) {
                    System.out.println("    at " + f);
                    shown++;
                }
            }
            for (int i = 0; shown == 0 && i < 3 && i < st.length; i++) System.out.println("    at " + st[i]); // none of the app's: where it was thrown
        }
        System.out.flush();
    }

    /** Prints what the app's EventBus subscribers threw (EventBus catches it and posts this event) and what the app
     *  caught and handed to its crash reporter (Bugly's CrashReport.postCatchedException), e.g. in NativeCallBack. */
    @Implements(com.tencent.bugly.crashreport.CrashReport.class)
    public static class CaughtExceptions {
        @org.greenrobot.eventbus.Subscribe
        public void onException(org.greenrobot.eventbus.SubscriberExceptionEvent e) {
            report("error in " + e.causingSubscriber.getClass().getName() + " handling "
                    + (e.causingEvent instanceof com.velvara.common.bean.MessageEvent m ? "event " + m.getCode() : e.causingEvent.getClass().getName()) + ": ", e.throwable);
        }

        @Implementation
        protected static void postCatchedException(Throwable t) { report("error caught by the app: ", t); }
    }

    void run(String line) throws Exception {
        String[] p = (line + " ").split("\\s+", 2), q = p[1].trim().split("\\s+", 2);
        String arg = p[1].trim(), rest = q.length > 1 ? q[1] : "";
        if (arg.isEmpty() && Set.of("start", "tap", "longpress", "swipe", "type", "event", "shot", "wait", "put", "pick", "broadcast").contains(p[0])) throw new IllegalArgumentException(p[0] + " needs an argument");
        switch (p[0]) {
            case "launch" -> push(need(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "no MAIN/LAUNCHER activity in the manifest"));
            case "start" -> start(arg.split("\\s+"));
            case "tap" -> press(find(arg), false);
            case "longpress" -> press(find(arg), true);
            case "swipe" -> swipe(find(arg.replaceAll("\\s+(left|right)$", "")), arg.endsWith(" left") ? -1 : arg.endsWith(" right") ? 1 : 0);
            case "type" -> need(find(q[0]) instanceof EditText e ? e : null, q[0] + " is not an EditText").setText(rest);
            case "back" -> { // the system's picker or camera is left; else a focusable popup or a dialog of the top activity takes it first
                Dialog d = null;
                for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && ownedByTop(x.getContext())) d = x;
                List<View> windows = extraWindows();
                View w = windows.isEmpty() ? null : windows.get(windows.size() - 1);
                boolean popup = w != null && w.getLayoutParams() instanceof WindowManager.LayoutParams lp && lp.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                        && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
                if (systemAsk != null) answerSystem(Activity.RESULT_CANCELED, null);
                else if (popup) for (int a : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) w.dispatchKeyEvent(new KeyEvent(a, KeyEvent.KEYCODE_BACK));
                else if (d != null) d.onBackPressed();
                else top().onBackPressed();
            }
            case "put" -> {
                File f = put(new File(arg));
                System.out.println("put " + f + " (" + DeviceMediaStore.uriOf(f) + ")");
            }
            case "pick" -> pick(new File(arg));
            case "broadcast" -> { // as the system sends it, to the receivers the app registered
                String[] a = arg.split("\\s+");
                Intent i = extras(new Intent(a[0]), Arrays.copyOfRange(a, 1, a.length), true);
                List<String> to = new ArrayList<>();
                for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(i)) to.add(r.getClass().getName());
                System.out.println("broadcast to " + (to.isEmpty() ? "no receiver" : String.join(", ", to)));
                app.sendBroadcast(i);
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
            default -> System.out.println("unknown; use launch, start, tap, longpress, swipe, type, back, event, sent, screen, shot, wait, allow, deny, put, pick, broadcast, quit");
        }
    }

    private void start(String[] args) throws Exception {
        Intent intent = new Intent();
        if (args[0].startsWith("/")) {
            var pc = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(args[0]);
            com.alibaba.android.arouter.core.LogisticsCenter.completion(pc); // throws NoRouteFoundException for an unknown path
            intent.setClass(app, pc.getDestination()).putExtras(pc.getExtras());
        } else intent.setClassName(app, args[0]);
        extras(intent, Arrays.copyOfRange(args, 1, args.length), false);
        if (NativeActivity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()))) startEngine();
        push(intent);
    }

    /** key=value extras: true/false as booleans (as `am start --ez`), whole numbers as ints when asked (as `am broadcast --ei`), else strings. */
    private static Intent extras(Intent intent, String[] kvs, boolean ints) {
        for (String kv : kvs) {
            if (kv.indexOf('=') < 0) throw new IllegalArgumentException("extra without '=': " + kv);
            String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
            if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
            else if (ints && v.matches("-?\\d{1,9}")) intent.putExtra(k, Integer.parseInt(v));
            else intent.putExtra(k, v);
        }
        return intent;
    }

    /** A file of this machine put on the device's storage, as its owner's pictures and videos (DCIM) or other files (Download). */
    private static File put(File src) throws IOException {
        need(src.isFile() ? src : null, "no file " + src);
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), DeviceMediaStore.type(src) != null ? "DCIM" : "Download"), out = new File(dir, src.getName());
        dir.mkdirs();
        if (!out.getCanonicalFile().equals(src.getCanonicalFile())) java.nio.file.Files.copy(src.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return out;
    }

    /** Answers the system's picker with the file (put on the device first), or its camera by writing the file to EXTRA_OUTPUT. */
    private void pick(File src) throws Exception {
        Intent ask = need(systemAsk, "no picker or camera is open"), real = ask.getAction().equals(Intent.ACTION_CHOOSER) ? ask.getParcelableExtra(Intent.EXTRA_INTENT) : ask;
        Uri out = real.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (out == null || real.getAction().equals(Intent.ACTION_PICK) || real.getAction().equals(Intent.ACTION_GET_CONTENT)) out = DeviceMediaStore.uriOf(put(src));
        else try (InputStream in = new FileInputStream(need(src.isFile() ? src : null, "no file " + src)); OutputStream o = app.getContentResolver().openOutputStream(out)) { in.transferTo(o); }
        System.out.println("picked " + out);
        answerSystem(Activity.RESULT_OK, real.getAction().equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE) ? null : new Intent().setData(out)); // a camera's photo comes with no data
    }

    private void answerSystem(int result, Intent data) {
        Intent ask = systemAsk;
        systemAsk = null;
        shadowOf(systemAsker).receiveResult(ask, result, data);
    }

    /** A 3D room started directly: the engine is set up first, as the launcher (BrowserStartActivity.initData) does. */
    private void startEngine() {
        var caller = com.velvara.meeting3d.nativecaller.NativeCaller.getInstance();
        if (caller.m_mainThread.isAlive()) return;
        caller.init(new com.velvara.soho_meeting.callback.NativeCallBack(), app, com.velvara.common.utils.FileUtils.getSaveBasePath());
        System.out.println("engine started (as the launcher does)");
    }

    /** The system's permission dialog: grants or denies what was asked and hands the answer to the asking activity. */
    private void allFilesAccess(boolean on) {
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(),
                on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private void answerPermissions(boolean allow) {
        if (permissionAsk == null && systemAsk != null && ALL_FILES_ACCESS.equals(systemAsk.getAction())) { // the switch set, then back
            allFilesAccess(allow);
            answerSystem(Activity.RESULT_CANCELED, null);
            return;
        }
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
        Intent real = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        if (real != null && real.getAction() != null && SYSTEM_SCREENS.contains(real.getAction())) { // the device's gallery, file manager or camera app
            systemAsk = intent;
            systemAsker = top();
            System.out.println("system screen: " + real.getAction() + (real.getType() != null ? " " + real.getType() : "") + (ALL_FILES_ACCESS.equals(real.getAction()) ? " (allow / deny)" : " (pick <file> / back)"));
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

    /** Runs each command as run-app.sh does, each followed by the app. */
    void runAll(String... lines) throws Exception {
        for (String line : lines) {
            run(line);
            follow();
        }
    }

    private void follow() throws Exception {
        settle();
        Thread.sleep(30); // and again once the app's other threads had a moment
        settle();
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
            if (r != null && !activityDecors.contains(r) && r.getVisibility() == View.VISIBLE && ownedByTop(r.getContext())) out.add(r);
        }
        return out;
    }

    /** A window's context is the top activity's, or no activity's. */
    private boolean ownedByTop(Context owner) {
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper w) owner = w.getBaseContext();
        return !(owner instanceof Activity) || owner == top();
    }

    /** The n-th shown view ("what n", n from 1) by id name (app package, then android) or else by text, whole or one of
     *  its lines; top-most window first. */
    View find(String what) {
        int n = what.matches(".+\\s\\d+") ? Integer.parseInt(what.substring(what.lastIndexOf(' ') + 1)) : 1;
        String w = what.matches(".+\\s\\d+") ? what.substring(0, what.lastIndexOf(' ')).trim() : what;
        List<View> roots = extraWindows();
        Collections.reverse(roots);
        roots.add(top().getWindow().getDecorView());
        int id = w.matches("\\w+") ? app.getResources().getIdentifier(w, "id", app.getPackageName()) : 0;
        if (id == 0 && w.matches("\\w+")) id = app.getResources().getIdentifier(w, "id", "android");
        int seen = 0;
        for (View root : roots) {
            for (View v : collect(root, new ArrayList<>())) {
                if (v.isShown() && (id != 0 ? v.getId() == id : v instanceof TextView t && (w.equals(String.valueOf(t.getText())) || Arrays.asList(String.valueOf(t.getText()).split("\n")).contains(w))) && ++seen == n) return v;
            }
        }
        throw new IllegalArgumentException(seen > 0 ? "only " + seen + " shown views match '" + w + "'" : "no shown view with id or text '" + w + "' (see screen)");
    }

    private static List<View> collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (!offPage(g.getChildAt(i))) collect(g.getChildAt(i), out);
        return out;
    }

    /** A pager's page beside the one it shows: built, but off the screen. */
    private static boolean offPage(View v) {
        return v.getParent() instanceof androidx.viewpager.widget.ViewPager p && p.getWidth() > 0
                && (v.getRight() <= p.getScrollX() || v.getLeft() >= p.getScrollX() + p.getWidth());
    }

    private void press(View v, boolean longPress) {
        View c = v; // the view itself, or the (long-)clickable ancestor / list item that a real press would reach
        while (c != null && !(longPress ? c.isLongClickable() : c.isClickable()) && !(c.getParent() instanceof AdapterView)) c = c.getParent() instanceof View p ? p : null;
        c = c == null ? v : c;
        String what = longPress ? "long click " : "click ";
        if (!c.isEnabled()) throw new IllegalStateException(describe(c) + " is disabled");
        if (c.getParent() instanceof AdapterView<?> av && !(longPress && c.isLongClickable())) {
            int pos = av.getPositionForView(c);
            var onLong = av.getOnItemLongClickListener();
            System.out.println("item " + what + pos + " in " + describe(av) + ": " + (longPress ? onLong != null && onLong.onItemLongClick(av, c, pos, av.getItemIdAtPosition(pos))
                    : av.performItemClick(c, pos, av.getItemIdAtPosition(pos))));
        } else {
            System.out.println(what + describe(c) + ": " + ((longPress ? c.performLongClick() : c.performClick()) ? "handled" : "not handled"));
        }
    }

    /** A finger drawn sideways (dir -1 left, 1 right) across the view, or across its row when it is in a list. */
    private void swipe(View v, int dir) throws Exception {
        if (dir == 0) throw new IllegalArgumentException("swipe <id|text> left|right");
        View row = v;
        for (View p = v; p.getParent() instanceof View up; p = up) if (up instanceof AdapterView || up instanceof androidx.recyclerview.widget.RecyclerView) { row = p; break; }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f, x0 = at[0] + row.getWidth() * (dir < 0 ? 0.9f : 0.1f), dx = row.getWidth() * 0.8f * dir / 8;
        long t0 = android.os.SystemClock.uptimeMillis();
        View root = row.getRootView();
        for (int i = 0; i <= 9; i++) {
            MotionEvent e = MotionEvent.obtain(t0, t0 + 16L * i, i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x0 + dx * Math.min(i, 8), y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        System.out.println("swiped " + (dir < 0 ? "left " : "right ") + describe(row));
        pump(600); // the row's animation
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
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast t : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) { // since the last screen; a custom one by its shown texts
            List<String> texts = new ArrayList<>();
            if (t.getView() == null) texts.add(String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text")));
            else for (View v : collect(t.getView(), new ArrayList<>())) {
                boolean shown = true;
                for (View u = v; u != null && shown; u = u == t.getView() ? null : (View) u.getParent()) shown = u.getVisibility() == View.VISIBLE;
                if (shown && v instanceof TextView tv && tv.length() > 0) texts.add(String.valueOf(tv.getText()));
            }
            System.out.println("toast: " + String.join(" | ", texts));
        }
        toastsSeen = toasts.size();
        if (systemAsk != null) System.out.println("system screen: " + systemAsk.getAction());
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
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        String text = null;
        if (v instanceof TextView t) text = t.getText().length() > 0 || !(v instanceof EditText e) ? String.valueOf(t.getText()) : "(hint) " + e.getHint();
        else if (v.isClickable() && v.getId() != View.NO_ID) text = v.getContentDescription() != null ? "(desc) " + v.getContentDescription() : "(clickable)";
        if (v instanceof Checkable c) text = (c.isChecked() ? "[x] " : "[ ] ") + Objects.requireNonNullElse(text, "");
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
