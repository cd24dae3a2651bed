/*
 * Follows the upload-and-convert sequence against StandInServer in the order the upload queue
 * makes the calls. The file is uploaded with progress reported, its id is taken from the reply, a
 * conversion is requested, its status is polled and its pages are listed. The second test covers
 * the refusals for an unknown id and the empty state of a file that was uploaded but never
 * converted. The UPLOAD_FILE client built in setUp serves every call except the upload itself,
 * which goes through DownOrUpFileService.
 */
package com.velvara.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.velvara.common.bean.BaseResponse;
import com.velvara.common.bean.ConvertResult;
import com.velvara.common.bean.ConvertStatus;
import com.velvara.common.bean.FileResponseBean;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UploadFileQueue's job against the stand-in, call by call as it makes them: upload, convert, poll, list the pages
 *  (which it then sends to the native side as CMD_S_2240/2241). */
@RunWith(RobolectricTestRunner.class)
public class UploadFileJobTest {
    private Activity activity;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        activity = StandInServer.setUp();
        api = HttpClientFactory.INSTANCE.get(ApiService.class, Type.UPLOAD_FILE);
    }

    @Test
    public void uploadConvertPollAndListThePages() throws Exception {
        // A fixed seed makes the bytes, and so the expected MD5 and CRC32, the same on every run.
        byte[] bytes = new byte[100_000];
        new Random(1).nextBytes(bytes);
        File file = File.createTempFile("slides", ".pdf");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        List<Integer> progress = new ArrayList<>();

        BaseResponse<?> uploaded = StandInServer.upload(activity, file, progress);
        assertEquals(200, uploaded.getCode());
        // Only the last reported percentage is checked, and it must be 100 once the upload has
        // completed.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        Gson gson = new Gson();
        // getData is untyped here, so it is round-tripped through Gson JSON to read it as a
        // FileResponseBean and take its id.
        String id = gson.fromJson(gson.toJson(uploaded.getData()), FileResponseBean.class).getId();

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("scale_height", "1080");
        params.put("scale_wight", "1920");
        assertEquals(200, StandInServer.answer(activity, api.fileConvert(params)).getCode());
        BaseResponse<ConvertStatus> status = StandInServer.answer(activity, api.fileConvertStatus(id));
        // Status "2" is expected straight after the convert call, so the server reports the
        // conversion finished at once and no polling loop is needed.
        assertEquals("2", status.getData().getConvert_status());

        BaseResponse<List<ConvertResult>> pages = StandInServer.answer(activity, api.fileConvertResult(Map.of("file_id", id)));
        assertEquals(1, pages.getData().size());
        ConvertResult page = pages.getData().get(0);
        // The digest is read as an unsigned BigInteger and zero-padded to 32 hex digits, so a
        // digest starting with a zero byte still compares at full length.
        assertEquals(String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))), page.getMd5());
        CRC32 crc = new CRC32();
        crc.update(bytes);
        // CRC32.getValue gives the checksum as an unsigned long, and it is compared as its decimal
        // string.
        assertEquals(String.valueOf(crc.getValue()), page.getCrc32());
        // The page URL must start with the address held in the soho.server property, the server
        // the app was pointed at.
        assertTrue(page.getStore_path(), page.getStore_path().startsWith(System.getProperty("soho.server")));
    }

    @Test
    public void unknownFileIsNotConvertedAndUnconvertedHasNoPages() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("id", "no-such-file");
        // An unknown id comes back as a non-200 reply rather than a failure, since answer would
        // throw on a failure.
        assertNotEquals(200, StandInServer.answer(activity, api.fileConvert(params)).getCode());
        BaseResponse<ConvertStatus> status = StandInServer.answer(activity, api.fileConvertStatus("no-such-file"));
        assertNotEquals(200, status.getCode());
        assertNull(status.getData());

        File file = File.createTempFile("notes", ".txt");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "not converted yet");
        Gson gson = new Gson();
        String id = gson.fromJson(gson.toJson(StandInServer.upload(activity, file, new ArrayList<>()).getData()), FileResponseBean.class).getId();
        // A freshly uploaded, unconverted file reports status "0", and its page list is empty
        // rather than null.
        assertEquals("0", StandInServer.answer(activity, api.fileConvertStatus(id)).getData().getConvert_status());
        assertTrue(StandInServer.answer(activity, api.fileConvertResult(Map.of("file_id", id))).getData().isEmpty());
    }
}
