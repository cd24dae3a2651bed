package com.velvara.common.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.velvara.common.CommonApplication;
import com.velvara.common.bean.BaseResponse;
import com.velvara.common.http.subscribers.ProgressSubscriber;
import com.velvara.common.http.subscribers.SubscriberListener;
import com.velvara.common.net.DownOrUpFileService;
import com.velvara.common.net.MySubscribe;

import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The HTTP API stand-in (stubs/server) for the tests: started once per JVM on a free loopback port, the app pointed
 *  at it by soho.server before its HTTP clients are first built (they are built once), its log kept to read codes. */
final class StandInServer {
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private StandInServer() {
    }

    /** Starts the stand-in (once), sets the app's context as its Application does, and returns an Activity to call from. */
    static synchronized Activity setUp() throws Exception {
        if (System.getProperty("soho.server") == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() { // the console, and a copy to read
                @Override public void write(int b) { out.write(b); synchronized (log) { log.write(b); } }
                @Override public void write(byte[] b, int off, int len) { out.write(b, off, len); synchronized (log) { log.write(b, off, len); } }
            }, true));
            System.setProperty("soho.server", standin.ApiServerStandIn.start(0));
        }
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The code the stand-in printed last for this number, as the phone would have received it. */
    static String printedCode(String mobile) {
        String text;
        synchronized (log) { text = log.toString(StandardCharsets.UTF_8); }
        Matcher m = Pattern.compile("SMS to \\+86 " + mobile + ": your verification code is (\\d{6})").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Subscribes as the app's screens do (rxSchedulerHelper, a ProgressSubscriber with its dialog) and returns what
     *  the listener gets. */
    static <T> T answer(Activity activity, Flowable<T> call) throws InterruptedException {
        AtomicReference<T> got = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        call.compose(RxUtilsKt.<T>rxSchedulerHelper()).subscribe(new ProgressSubscriber<>(activity, new SubscriberListener<T>() {
            @Override public void onSuccess(T t) { got.set(t); }
            @Override public void onFailure(Throwable t) { failed.set(t); }
        }, true));
        await(() -> got.get() != null || failed.get() != null);
        if (failed.get() != null) throw new AssertionError("request failed", failed.get());
        return got.get();
    }

    /** Uploads a file as UploadFileQueue does (DownOrUpFileService to soho.server + file/file/upload), recording the
     *  percentages its subscriber gets. */
    static BaseResponse<?> upload(Activity activity, File file, List<Integer> progress) throws InterruptedException {
        AtomicReference<BaseResponse<?>> got = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        new DownOrUpFileService(activity).uploadFile(System.getProperty("soho.server", "http://api.upload-host.example/") + "file/file/upload",
                "file", List.of(file), new MySubscribe<BaseResponse>(activity, false) {
                    @Override protected void onSuccess(BaseResponse response) { got.set(response); }
                    @Override protected void onProgress(int percent) { progress.add(percent); }
                    @Override public void onError(Throwable e) { super.onError(e); failed.set(e); }
                });
        await(() -> got.get() != null || failed.get() != null);
        if (failed.get() != null) throw new AssertionError("upload failed", failed.get());
        return got.get();
    }

    /** Runs the main looper (where the app's subscribers are called) until done, for at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("no answer within 10 s", done.getAsBoolean());
    }
}
