/*
 * Writes one debug line, one tagged error and one protocol JSON message through LogUtils, then
 * reads them back by tag from Robolectric's ShadowLog. It then saves a crash text and reads the
 * file back from the log folder. CommonApplication is initialised first, before any logging call.
 */
package com.velvara.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.velvara.common.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** LogUtils writes every level to the log, pretty-prints protocol JSON and keeps crash reports in the log folder. */
@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void logsEachLevelFormatsProtocolJsonAndSavesCrashReports() throws Exception {
        CommonApplication.getInstance().init(RuntimeEnvironment.getApplication());
        LogUtils.d("joined room");
        LogUtils.e("Meeting", "upload failed");
        LogUtils.json(4000, "{\"sIP\":\"10.0.0.1\",\"nPort\":\"9000\"}");

        // Untagged calls are logged under the tag "--->>", while the explicit tag "Meeting" is
        // kept as given.
        List<ShadowLog.LogItem> plain = ShadowLog.getLogsForTag("--->>");
        assertEquals(Log.DEBUG, plain.get(0).type);
        assertEquals("joined room", plain.get(0).msg);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Meeting").get(0).type);
        // Protocol JSON is logged under "Http--->>>", starts with a prefix carrying the number
        // 4000, and is pretty-printed over more than three lines.
        String json = ShadowLog.getLogsForTag("Http--->>>").get(0).msg;
        assertTrue(json, json.startsWith("协议号：4000\n") && json.contains("\"nPort\""));
        assertTrue(json, json.split("\n").length > 3);

        // saveCatchInfo2File returns the bare file name, resolved here against
        // FileUtils.getLogDir(false). The report text ends the file, so anything written before it
        // is a header.
        String name = LogUtils.saveCatchInfo2File("java.lang.IllegalStateException: boom");
        String saved = new String(Files.readAllBytes(new File(FileUtils.getLogDir(false), name).toPath()), "UTF-8");
        assertTrue(name, name.matches("crash-.+\\.log"));
        assertTrue(saved, saved.endsWith("java.lang.IllegalStateException: boom"));
    }
}
