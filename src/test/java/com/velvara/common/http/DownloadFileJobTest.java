/*
 * Tests DownOrUpFileService.downloadFile end to end, against a server reached through
 * StandInServer. StandInServer.setUp supplies the activity, and storedFile uploads a temporary
 * file and returns the "store_path" from the response data. download passes an optional Range
 * header value and a URL, and records progress and the result in atomic fields. It then blocks in
 * StandInServer.await until either a body or an error arrives. Three cases are covered: a full
 * download with progress, a resumed download from a byte offset, and a 404 for an unknown name.
 */
package com.velvara.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velvara.common.net.DownOrUpFileService;
import com.velvara.common.net.MySubscribe;
import com.velvara.common.net.body.MyProgressResponseBody;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** The download of a stored file through CommonFileApi (DownOrUpFileService.downloadFile), with its progress. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileJobTest {
    private Activity activity;
    /**
     * Atomics because the progress listener and subscriber may run on threads other than the test
     * thread that reads them after await.
     */
    private final AtomicLong read = new AtomicLong(), length = new AtomicLong();
    private final AtomicReference<byte[]> got = new AtomicReference<>();
    private final AtomicReference<Throwable> failed = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        activity = StandInServer.setUp();
    }

    private String storedFile(byte[] bytes) throws Exception {
        // A real file is needed for the upload, and deleteOnExit removes it when the JVM ends.
        File file = File.createTempFile("video", ".mp4");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        // The upload's data is a map, and its "store_path" entry is what downloadFile is given as
        // the URL.
        return (String) ((Map<?, ?>) StandInServer.upload(activity, file, new ArrayList<>()).getData()).get("store_path");
    }

    private void download(String range, String url) throws InterruptedException {
        new DownOrUpFileService(activity).downloadFile(range, url, body -> {
            // The listener gets the body as a ResponseBody, and the cast exposes the byte count
            // read so far.
            read.set(((MyProgressResponseBody) body).getBytesRead());
            length.set(body.contentLength());
        }, new MySubscribe<ResponseBody>(activity, false) {
            @Override protected void onSuccess(ResponseBody body) {
                // bytes() reads the whole body, and a read failure is recorded as failed so await
                // still ends.
                try { got.set(body.bytes()); } catch (IOException e) { failed.set(e); }
            }
            // super.onError is kept so the base subscriber's own handling still runs before the
            // failure is recorded.
            @Override public void onError(Throwable e) { super.onError(e); failed.set(e); }
        });
        // Waits for whichever callback finishes first, success or error.
        StandInServer.await(() -> got.get() != null || failed.get() != null);
    }

    @Test
    public void downloadsAStoredFileWithProgress() throws Exception {
        byte[] bytes = new byte[300_000];
        // A fixed seed makes the content the same on every run.
        new Random(2).nextBytes(bytes);
        download(null, storedFile(bytes));
        assertArrayEquals(bytes, got.get());
        assertEquals(bytes.length, length.get());
        // Integer percent: 100 * 300000 / 300000 = 100, while one byte short gives 100 * 299999 /
        // 300000 = 99, so this proves the whole body was counted.
        assertEquals(100, 100 * read.get() / length.get());
    }

    @Test
    public void resumesFromARange() throws Exception {
        byte[] bytes = new byte[50_000];
        new Random(3).nextBytes(bytes);
        // The open-ended range asks for byte 20000 to the end, so 30000 bytes are expected:
        // indices 20000 through 49999.
        download("bytes=20000-", storedFile(bytes));
        assertArrayEquals(Arrays.copyOfRange(bytes, 20_000, bytes.length), got.get());
    }

    @Test
    public void unknownFileIsNotFound() throws Exception {
        // The server address comes from a system property, and a name never uploaded must be
        // answered with 404.
        download(null, System.getProperty("soho.server") + "file/file/download/no-such-file");
        // The message argument prints whatever failure arrived, so a wrong exception type is easy
        // to read in the report.
        assertTrue(String.valueOf(failed.get()), failed.get() instanceof HttpException);
        assertEquals(404, ((HttpException) failed.get()).code());
    }
}
