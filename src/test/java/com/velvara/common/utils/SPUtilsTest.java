/*
 * Writes strings, booleans, longs and whole objects through SPUtils. A process restart is
 * simulated by flushing pending writes and dropping the cached preferences, and everything is then
 * read back from disk. The test also checks the raw share_data.xml, and how get converts a value
 * stored as one type when asked with a default of another. CommonApplication is initialised before
 * each test, so SPUtils works on this application's context.
 */
package com.velvara.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.QueuedWork;

import com.google.gson.Gson;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** SPUtils keeps values and objects in the app's preferences file, so they are there after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        CommonApplication.getInstance().init(app);
    }

    @Test
    public void valuesAndObjectsAreReadBackWithTheirTypesAfterARestart() throws Exception {
        SPUtils.put("userId", "42");
        SPUtils.put("isSuperAdmin", true);
        SPUtils.put("loginTime", 1_700_000_000_000L);
        SPUtils.put("content", "draft");
        // The removed key must still be absent after the restart, so the later get falls back to
        // its default.
        SPUtils.remove("content");
        // BrowserStartActivity writes the agreement with saveObject; MyApplication reads it with get
        SPUtils.saveObject("sAgreement", "1");
        // The user set here must come back after the restart with nSex as a number and tAuthId as
        // a list.
        GlobalInstance.getInstance().setUser(new Gson().fromJson(
                "{\"sUserID\":\"42\",\"sCompanyNumber\":\"8001\",\"nSex\":2,\"tAuthId\":[\"1\",\"2\"]}", UserInfoBean.class));
        ArrayList<String> companies = new ArrayList<>(List.of("8001", "8002"));
        SPUtils.saveObject("companyIdList", companies);

        restart();

        // Reading the file directly proves the values reached disk and not only the in-memory
        // cache.
        String file = new String(Files.readAllBytes(new File(app.getDataDir(), "shared_prefs/share_data.xml").toPath()));
        assertTrue(file.contains("\"sAgreement\">1<"));
        assertEquals("42", SPUtils.get("userId", ""));
        assertEquals(true, SPUtils.get("isSuperAdmin", false));
        assertEquals(1_700_000_000_000L, SPUtils.get("loginTime", 0L));
        assertEquals("1", SPUtils.get("sAgreement", ""));
        assertFalse(SPUtils.contains("content"));
        assertEquals("temp", SPUtils.get("content", "temp"));
        UserInfoBean user = GlobalInstance.getInstance().getUser();
        assertEquals("8001", user.getsCompanyNumber());
        assertEquals(2, user.getNSex());
        assertEquals(List.of("1", "2"), user.gettAuthId());
        assertEquals(companies, SPUtils.readObject("companyIdList", new ArrayList<String>()));
        // A key that was never saved returns the given default, here null.
        assertNull(SPUtils.readObject("musicData", null));
    }

    @Test
    public void aValueStoredWithAnotherTypeIsConvertedToTheDefaultsType() {
        SPUtils.put("nAccountType", "3");
        SPUtils.put("loginUserName", 5L);
        // The "3" stored as a String comes back as 3L for a long default. 5L read with a String
        // default becomes "5". The "3" asked for with a boolean default gives false.
        assertEquals(3L, SPUtils.get("nAccountType", 0L));
        assertEquals("5", SPUtils.get("loginUserName", ""));
        assertEquals(false, SPUtils.get("nAccountType", false));
    }

    /** What a new process sees: pending writes on disk, and no preferences cached in memory. */
    private static void restart() throws Exception {
        // waitToFinish runs the queued apply() writes, so the file holds them before the cache is
        // dropped.
        QueuedWork.waitToFinish();
        // Nulling ContextImpl's static cache makes the next preferences lookup reload the file, as
        // a new process would.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }
}
