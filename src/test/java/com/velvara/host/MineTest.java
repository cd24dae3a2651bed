/*
 * Drives the Mine tab, the screens it opens and the meeting tab's share screen through AppDriver's
 * text commands ("tap", "type", "event <code> <payload>", "wait", "back", "pick"), then checks the
 * top activity, a view's text, or what the app sent through NativeStandIn. Each test starts with
 * logInToMine, which drops leftover screens, builds a fresh driver into the shared app field, runs
 * the login script and ends on the Mine tab. The server's replies are typed in as events, often
 * just after the send that asks for them. After each test, activities and fragments still
 * registered on the static EventBus are unregistered.
 */
package com.velvara.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.SPUtils;
import com.velvara.soho_meeting.R;
import com.velvara.soho_meeting.activity.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.Locale;

/** The Mine tab and the screens it opens (and the meeting tab's share), driven like a user from the launcher (StartTest's steps) with the server's replies typed in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The company reply given as event 4265, both on the company screen and on its info screen;
     * bIsEdit is a string, not a JSON boolean.
     */
    private static final String COMPANY = "{\"sCompanyId\":\"c1\",\"sCompanyName\":\"Acme\",\"sLicenseCode\":\"123456789012345\",\"sLicenseImgUrl\":\"\",\"bIsEdit\":\"true\"}";
    /**
     * Set only by logInToMine, so each test must call it before using find, top or runAll.
     */
    private AppDriver app;

    @After
    public void dropScreens() throws Exception {
        dropScreensFromEventBus();
    }

    /** Screens left from a test stay on the (static) EventBus and would answer the next test's replies. */
    public static void dropScreensFromEventBus() throws Exception {
        // The keys of EventBus's private typesBySubscriber map are its registered subscribers;
        // reflection reaches the map inside the default instance.
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied first because unregister removes entries from this same map, and
        // looping over its live key set while it changes would throw.
        for (Object s : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            // Only activities and fragments are dropped; any other subscriber stays registered.
            if (s instanceof Activity || s instanceof androidx.fragment.app.Fragment) EventBus.getDefault().unregister(s);
        }
    }

    /**
     * The user reply for event 4009. nSex 2 shows as female and 1 as male, and birth is month-day,
     * so "3-14" shows as month 3, day 14. The fixed fields give the company number C100 and the
     * department Dev that later tests read back.
     */
    private static String user(String name, int sex, String birth) {
        return "{\"sUserID\":\"u1\",\"sPlayerName\":\"" + name + "\",\"nSex\":" + sex + ",\"sBirthDate\":\"" + birth + "\",\"nSuperAdmin\":\"1\","
                + "\"sCompanyNumber\":\"C100\",\"sDeptName\":\"Dev\",\"sJob\":\"Eng\",\"sAllAuthName\":\"All\",\"tAuthId\":[\"32\"]}";
    }

    /** StartTest's way to the main screen, as u1 (super admin) with no rooms; then the Mine tab. */
    private void logInToMine() throws Exception {
        // Cleared here as well, so the login starts without screens from any earlier test,
        // whichever class ran it.
        dropScreensFromEventBus();
        ARouterSupport.setUp(RuntimeEnvironment.getApplication());
        app = new AppDriver();
        // Launch, the first dialog and the startup replies, then phone login. The wait lets the
        // login send go out before its replies: the result, the user, 3997 and an empty room list.
        app.runAll("launch", "tap tv_ok", "event 4000", "event 3999 {\"bIsUpDate\":false}", "tap personalProtocolTv", "tap phoneLogin",
                "type phone 13800000001", "type password secret1", "tap btnLogin", "wait 600", "event 4001 1", "event 4009 " + user("Anna", 2, "3-14"),
                "event 3997 0", "event 4127 []", "tap main_tab_mine");
        assertTrue(app.top() instanceof MainActivity);
        // Drains the login's sends, so each test's first sent() holds only what the test itself
        // caused.
        sent();
    }

    private String text(String id) {
        // Looks the view up by its id name; it must be a TextView or the cast fails.
        return ((TextView) app.find(id)).getText().toString();
    }

    private String str(int id, Object... args) {
        // The args fill the string's format placeholders, e.g. my_company_metting_id with "C100".
        return app.top().getString(id, args);
    }

    /** What the app sent since the last call (its native thread takes each send a moment later). */
    private String sent() throws Exception {
        app.run("wait 300");
        return NativeStandIn.sent();
    }

    /**
     * Writes a 300 by 200 all-red PNG; try (os) closes the stream even if compress throws, so the
     * file is complete before it is picked.
     */
    private static void writePhoto(OutputStream os) throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (os) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachScreen() throws Exception {
        logInToMine();
        assertEquals("Anna", text("name"));
        // Sex, five spaces, then the birthday label with 3-14 split into its month and day
        // strings.
        assertEquals(str(R.string.sex_female) + "     " + str(R.string.birthdate) + ":3" + str(R.string.register_month) + "14" + str(R.string.register_day), text("sex"));
        // Each pair is the view id tapped on the Mine tab and the simple class name expected on
        // top. Back must return to MainActivity, so each row starts from the tab again.
        String[][] rows = {{"userLayout", "UserInfoActivity"}, {"myCompany", "MyCompanyActivity"}, {"baseInfo", "BaseInfoActivity"},
                {"systemSetting", "SystemSettingActivity"}, {"clearCache", "CacheActivity"}, {"aboutUs", "AboutActivity"}};
        for (String[] row : rows) {
            app.runAll("tap " + row[0]);
            assertEquals(row[1], app.top().getClass().getSimpleName());
            app.runAll("back");
            assertTrue(app.top() instanceof MainActivity);
        }
    }

    @Test
    public void nameBirthdayAndSexEditsShowTheServersUserOnReturn() throws Exception {
        logInToMine();
        app.runAll("tap userLayout", "tap nameLayout", "type name Bob", "tap tvRightBtn");
        assertTrue(app.top() instanceof UserInfoActivity);
        assertTrue(sent().trim().endsWith("1012:{\"sPlayerName\":\"Bob\"}\n1071:")); // back on the user screen, it asks for the user again
        // The name on the user screen comes from the server's user, so the new name shows only
        // after this reply.
        app.runAll("event 4009 " + user("Bob", 2, "3-14"));
        assertEquals("Bob", text("name"));

        app.runAll("tap birthLayout", "type month 5", "type day 20", "tap tvRightBtn");
        // The birthday goes out as month-day, "5-20", followed by the request for the user.
        assertEquals("2042:5-20\n1071:", sent().trim());
        app.runAll("event 4009 " + user("Bob", 2, "5-20"));
        assertEquals("5" + str(R.string.register_month) + "20" + str(R.string.register_day), text("birth"));

        app.runAll("tap sexLayout", "tap male", "tap tvRightBtn");
        // Male is sent as 1, the same value the user reply carries in nSex.
        assertEquals("2041:1\n1071:", sent().trim());
        app.runAll("event 4009 " + user("Bob", 1, "5-20"));
        assertEquals(str(R.string.sex_male), text("sex"));

        File picked = new File(app.top().getCacheDir(), "picked.png");
        writePhoto(new java.io.FileOutputStream(picked));
        app.runAll("tap ll_update_avatar", "tap tv_select_photo", "pick " + picked); // the gallery answers with the picture
        assertEquals("ImageCropActivity", app.top().getClass().getSimpleName());
        app.runAll("tap clip", "wait 300");
        assertTrue(app.top() instanceof UpdateAvatarActivity);
        String upload = sent();
        // The send is passed as the message, so a failure shows the whole upload request; the
        // stored path starts with the user id u1.
        assertTrue(upload, upload.startsWith("2040:") && upload.contains("\"sPostfix\":\".png\"") && upload.contains("\"sFeilPath\":\"File/UpLoad/Image/u1_1_"));
        app.runAll("event 4042 {\"bDownSuccess\":true,\"sNetPicPath\":\"http://pics.example/u1.png\"}");
        // A successful upload reply stores the picture's address on the global user.
        assertEquals("http://pics.example/u1.png", GlobalInstance.getInstance().getUser().getSPhotoAdd());
        app.runAll("back");
        assertTrue(app.top() instanceof UserInfoActivity);
        // Leaving the avatar screen, the user screen asks for the user again and sends nothing
        // else.
        assertEquals("1071:", sent().trim());
    }

    @Test
    public void settingsAboutCacheLanguageAndAccountDeletionEndingAtLogin() throws Exception {
        logInToMine();
        app.runAll("tap aboutUs");
        // The about text ends with a tab, "v" and the package's versionName.
        assertTrue(text("appNameVersion").endsWith("\tv" + app.top().getPackageManager().getPackageInfo(app.top().getPackageName(), 0).versionName));
        app.runAll("back");

        String cache = FileUtils.getExternalCacheDir();
        // Cuts the cache path after its last '/' to reach a sibling "media" folder, e.g.
        // ".../cache" becomes ".../media/File/UpLoad/Image/u1/a.png".
        File upload = new File(cache.substring(0, cache.lastIndexOf('/') + 1) + "media/File/UpLoad/Image/u1/a.png");
        upload.getParentFile().mkdirs();
        // Must be a new file, or its absence afterwards would prove nothing about the clearing.
        assertTrue(upload.createNewFile());
        app.runAll("tap clearCache", "tap btn_clearCache", "tap tv_ok", "wait 500");
        assertFalse(upload.exists());
        assertEquals(str(R.string.toast_options_suc), ShadowToast.getTextOfLatestToast());
        app.runAll("back");

        app.runAll("tap systemSetting", "tap ll_language", "tap ll_chinese", "tap tvRightBtn");
        // Choosing Chinese sends 302 with 1, then 1048.
        assertTrue(sent().contains("302:1\n1048:"));
        assertTrue(app.top() instanceof MainActivity); // started anew
        app.runAll("tap main_tab_mine");
        // The expected label is resolved through a Chinese-locale context, so the test holds no
        // translated text of its own.
        Configuration zh = new Configuration(app.top().getResources().getConfiguration());
        zh.setLocale(Locale.CHINESE);
        assertEquals(app.top().createConfigurationContext(zh).getString(R.string.setting_base_info), text("baseInfo"));
        // The pattern match holds only if the stored value is a Boolean and true.
        assertTrue(SPUtils.get("isLanguageChinese", false) instanceof Boolean b && b);

        app.runAll("tap baseInfo");
        assertEquals("Dev", text("tv_department"));
        // The way to account deletion: the base info screen's right image, the logout entry, the
        // agreement box, then next.
        app.runAll("tap tvRightImage", "tap account_logout", "tap cb_agree", "tap nextBtn");
        assertTrue(app.top() instanceof AccountLogoutConfirmActivity);
        assertTrue(sent().contains("2021:u1"));
        // Event 4131 gives the account name the screen shows; the password is typed after it.
        app.runAll("event 4131 anna01", "type password secret1", "tap okBtn");
        assertEquals("anna01", text("account"));
        // The password goes out in PassWord as the fixed string shown, not as typed.
        assertEquals("2022:{\"Accton\":\"anna01\",\"PassWord\":\"e5e86212b9af265ceaa0d65f329d0f32\"}", sent().trim());
        app.runAll("event 4132 1");
        // Once deletion is confirmed with 4132, the app sends 1014 and ends at the login screen.
        assertTrue(sent().contains("1014:"));
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void shareDrawsTheServersLinkAsQrCode() throws Exception {
        logInToMine();
        app.runAll("tap main_tab_meeting", "tap shareMetting");
        assertTrue(app.top() instanceof ShareActivity);
        assertTrue(sent().contains("2031:"));
        app.runAll("event 4141 https://share.example/app?lang=");
        // The QR code is read back from the ImageView's bitmap: its ARGB pixels feed ZXing's
        // luminance source, binarizer and QR reader.
        Bitmap code = ((BitmapDrawable) ((ImageView) app.find("shareCode")).getDrawable()).getBitmap();
        int w = code.getWidth(), h = code.getHeight();
        int[] px = new int[w * h];
        code.getPixels(px, 0, w, 0, 0, w, h);
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals("https://share.example/app?lang=2", link); // English: "2" appended
    }

    @Test
    public void companyInfoWithCameraLogoMeetingListSettingAndSuperAdmin() throws Exception {
        logInToMine();
        // Event 4014 lists the members, giving u2 "Bob", who is later chosen as super admin.
        app.runAll("event 4014 [{\"sUserID\":\"u1\",\"sName\":\"Anna\"},{\"sUserID\":\"u2\",\"sName\":\"Bob\"}]", "tap myCompany", "event 4265 " + COMPANY);
        assertEquals("Acme", text("tvMainTitle"));
        // The meeting id comes from the user's sCompanyNumber.
        assertEquals(str(R.string.my_company_metting_id, "C100"), text("companyMettingId"));

        app.runAll("tap companyInfo", "event 4265 " + COMPANY);
        assertEquals("Acme", text("companyName"));
        // The info reply also updates the company name on the global user.
        assertEquals("Acme", GlobalInstance.getInstance().getUser().getsCompanyName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Drains the earlier sends, so the submission below is checked on its own.
        sent();
        File photo = new File(app.top().getCacheDir(), "licence.png");
        writePhoto(new java.io.FileOutputStream(photo));
        app.runAll("tap tvRightBtn", "tap firstAddBusinessHolder", "tap tv_take_photo", "wait 400"); // the permission answer comes through RxJava's io thread
        app.runAll("pick " + photo, "wait 400", "type companyName Acme Ltd", "tap submit"); // the camera writes it through the app's provider
        String submit = sent();
        // A submission with the business licence's save name and the edited company name.
        assertTrue(submit, submit.startsWith("2304:") && submit.contains("\"sSaveFileName\":\"business_holder\"") && submit.contains("\"sCompanyName\":\"Acme Ltd\""));
        app.runAll("event 4267 {\"tmpNetFliePath\":\"http://files.example/licence.png\"}", "event 4268 2");
        assertFalse(app.top().findViewById(com.quavifen.yl.R.id.submit).isShown()); // edit mode left
        assertEquals("2308:", sent().trim()); // asked again

        app.runAll("back", "tap companyMettingInfo");
        assertEquals(str(R.string.metting_list_info_title), text("tvMainTitle"));
        app.runAll("event 4266 {\"sNowTime\":\"2024-01-01 00:00:00\",\"sMeetingList\":[{\"sMeetingName\":\"Room A\",\"sExpireTime\":\"2024-03-01 00:00:00\"},{\"sMeetingName\":\"Room B\",\"sExpireTime\":\"\"}]}");
        RecyclerView list = (RecyclerView) app.find("mettingRecycle");
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row laid out is Room B; its time shows the metting_info_all text.
        assertEquals(str(R.string.metting_info_all), ((TextView) list.getChildAt(1).findViewById(R.id.time)).getText().toString());

        app.runAll("back", "tap companySetting");
        // Drains the sends from opening the setting screen, so each switch is checked alone.
        sent();
        app.runAll("tap msgSwitch");
        assertEquals("2307:1", sent().trim());
        app.runAll("tap allAdminSwitch", "tap Bob", "tap submit");
        // Picking Bob sends his id, u2, from the 4014 member list.
        assertEquals("2306:u2", sent().trim());
        app.runAll("event 4269 2");
        assertTrue(app.top() instanceof CompanySettingActivity);
        // After the 4269 reply, the switch shows the chosen admin's name.
        assertEquals("Bob", text("allAdminSwitch"));
    }
}
