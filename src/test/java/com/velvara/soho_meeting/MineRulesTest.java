/*
 * Opens the Mine screens under Robolectric and checks their input rules and their reactions to
 * server replies. Each screen is reached by clicking the control that opens it in its caller, then
 * building the activity from the recorded intent, so its extras are the real ones. Outgoing
 * commands are read by draining the native main-thread queue into NativeStandIn, as text of the
 * form code:payload. Replies are posted on EventBus as MessageEvents, and the main looper is idled
 * so subscribers run. Both hooks drop screens still registered on EventBus, so one test's
 * activities never get another's replies.
 */
package com.velvara.soho_meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.bean.UserInfoBean;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.SPUtils;
import com.velvara.host.MineTest;
import com.velvara.host.NativeStandIn;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.meeting3d.tool.MainThread;
import com.velvara.soho_meeting.activity.*;
import com.velvara.sqlite.DaoApplication;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The input rules of the Mine screens (birthday, name, company form) and the server's other replies, each screen opened the way its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    @After
    public void dropScreens() throws Exception {
        MineTest.dropScreensFromEventBus();
    }

    @Before
    public void signedIn() throws Exception {
        MineTest.dropScreensFromEventBus();
        // The birth date is month then day, so the birthday screen opens with month 3.
        GlobalInstance.getInstance().setUser(new Gson().fromJson("{\"sUserID\":\"u1\",\"sPlayerName\":\"Anna\",\"nSex\":2,\"sBirthDate\":\"3-14\"}", UserInfoBean.class));
        // Drains anything queued before the test, so a test's first sent() holds only its own
        // commands.
        sent();
    }

    /** The screen a tap on clickId of from starts, built from the intent it was started with. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int clickId) throws Exception {
        from.findViewById(clickId).performClick();
        // The click may post its work, so the looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, and setup runs create, start and
        // resume with that intent.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** What was sent to the native side since the last call (its queue is run here). */
    private static String sent() throws Exception {
        // executeMainThreadJobs is private, so it is invoked by reflection. Until it runs, queued
        // native calls have not reached NativeStandIn.
        Method drain = MainThread.class.getDeclaredMethod("executeMainThreadJobs");
        drain.setAccessible(true);
        drain.invoke(NativeCaller.getInstance().m_mainThread);
        String s = NativeStandIn.sent();
        // Nothing sent gives "", which lets tests assert an empty result.
        return s == null ? "" : s;
    }

    /** A server reply as NativeCallBack posts it (these codes carry the payload text). */
    private static void reply(int code, String data) {
        MessageEvent event = new MessageEvent(code);
        event.setData(data);
        EventBus.getDefault().post(event);
        // Subscribers may deliver on the main thread, so the looper is idled before toasts or
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        // A toast with a custom view holds its text in R.id.content, and a plain toast is read
        // through ShadowToast.
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v.findViewById(R.id.content)).getText().toString();
    }

    private static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) field.getText().append(String.valueOf(c)); // one key at a time, through the field's filters
    }

    @Test
    public void birthdayTakesMonthsUpTo12AndDaysUpTo31() throws Exception {
        Activity birth = open(start(UserInfoActivity.class), R.id.birthLayout);
        EditText month = birth.findViewById(R.id.month), day = birth.findViewById(R.id.day);
        assertEquals("3", month.getText().toString());
        // Typed key by key, "13" keeps the 1 and refuses the 3, since 13 is no month. The next 2
        // makes 12.
        month.setText("");
        type(month, "13");
        assertEquals("1", month.getText().toString());
        type(month, "2");
        day.setText("");
        // Likewise 32 is over 31, so the 2 is refused, and the following 1 makes 31.
        type(day, "32");
        assertEquals("3", day.getText().toString());
        type(day, "1");
        sent();
        birth.findViewById(R.id.tvRightBtn).performClick();
        // Submitting sends command 2042 with month-day, here 12-31.
        assertEquals("2042:12-31", sent().trim());
    }

    @Test
    public void nameCanBeSubmittedOnlyWhenNotBlankAndChanged() throws Exception {
        Activity edit = open(start(UserInfoActivity.class), R.id.nameLayout);
        EditText name = edit.findViewById(R.id.name);
        View submit = edit.findViewById(R.id.tvRightBtn), clear = edit.findViewById(R.id.clearName);
        assertEquals("Anna", name.getText().toString());
        // The submit is enabled only for text that is not blank and differs from the user's name.
        // "   " and the unchanged "Anna" both keep it off.
        assertFalse(submit.isEnabled());
        name.setText("   ");
        assertFalse(submit.isEnabled());
        name.setText("Bob");
        assertTrue(submit.isEnabled());
        name.setText("Anna");
        assertFalse(submit.isEnabled());
        name.setText("Bob");
        // Clear empties the field and hides itself, and with empty text the submit goes off again.
        clear.performClick();
        assertEquals("", name.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void accountDeletionNeedsConsentAndPasswordAndShowsTheServersRefusals() throws Exception {
        Activity tip = start(AccountLogoutTipActivity.class);
        // Without consent, next only shows a toast and starts no screen.
        tip.findViewById(R.id.nextBtn).performClick();
        assertEquals(tip.getString(R.string.logout_no_agree), toast());
        assertNull(shadowOf(tip).getNextStartedActivity());
        ((CheckBox) tip.findViewById(R.id.cb_agree)).setChecked(true);
        // After consent, the flow sends 2021 with the user id, and reply 4131 gives the account
        // name used in the next request.
        Activity confirm = open(tip, R.id.nextBtn);
        assertEquals("2021:u1", sent().trim());
        reply(4131, "anna01");

        // An empty password only shows a toast and sends nothing.
        confirm.findViewById(R.id.okBtn).performClick();
        assertEquals(confirm.getString(R.string.login_password_toast), toast());
        assertEquals("", sent());
        ((EditText) confirm.findViewById(R.id.password)).setText("wrong");
        confirm.findViewById(R.id.okBtn).performClick();
        assertTrue(sent().startsWith("2022:{\"Accton\":\"anna01\""));
        // Reply 4132 with 3 shows the wrong-password toast, and with 2 the account-error toast.
        // Neither finishes the screen.
        reply(4132, "3");
        assertEquals(confirm.getString(R.string.toast_login_pwd_err), toast());
        reply(4132, "2");
        assertEquals(confirm.getString(R.string.logout_account_error), toast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void superAdminReplyOtherThan2KeepsTheAdminAndSaysWhy() throws Exception {
        // The admin screen lists stored contacts, so a named database is opened and Bob saved to
        // be the row at position 0.
        DaoApplication.getInstance().initDatabase(RuntimeEnvironment.getApplication(), "CloudMeeting-DB-MineRules");
        DataBaseTool.initEntityDao();
        ContactInfoEntity bob = new ContactInfoEntity();
        bob.setSUserID("u2");
        bob.setSName("Bob");
        DataBaseTool.saveContactInfoList(Arrays.asList(bob));
        // The current admin is u1, and the last assertion shows that this stored id is untouched.
        SPUtils.put("companyAdminId", "u1");
        Activity admin = open(start(CompanySettingActivity.class), R.id.allAdminSwitch);
        ((RecyclerView) admin.findViewById(R.id.rv_contact)).findViewHolderForAdapterPosition(0).itemView.performClick();
        admin.findViewById(R.id.submit).performClick();
        // Picking Bob and submitting sends 2306 with his user id.
        assertEquals("2306:u2", sent().trim());

        // Replies of 1 and 3 each show their own toast, keep the screen open and leave the stored
        // admin alone.
        reply(4269, "1");
        assertEquals(admin.getString(R.string.not_supeer_admin), toast());
        reply(4269, "3");
        assertEquals(admin.getString(R.string.setting_error), toast());
        assertFalse(admin.isFinishing());
        assertEquals("u1", SPUtils.get("companyAdminId", ""));
    }

    @Test
    public void companyFormNeedsNameA15Or18CharacterCodeAndALicence() throws Exception {
        Activity info = open(start(MyCompanyActivity.class), R.id.companyInfo);
        // The licence image URL and the editable flag are filled in for each reply with
        // String.format.
        String company = "{\"sCompanyId\":\"c1\",\"sCompanyName\":\"Acme\",\"sLicenseCode\":\"\",\"sLicenseImgUrl\":\"%s\",\"bIsEdit\":\"%s\"}";
        reply(4265, String.format(company, "", "false"));
        assertFalse(info.findViewById(R.id.tvRightBtn).isShown()); // not editable
        reply(4265, String.format(company, "", "true"));
        // With bIsEdit true, the edit button shows and opens the form.
        info.findViewById(R.id.tvRightBtn).performClick();
        EditText name = info.findViewById(R.id.companyName), code = info.findViewById(R.id.companyCode);
        View submit = info.findViewById(R.id.submit);
        sent();

        // Checks run in order and stop at the first failure. The empty code gives the incomplete
        // toast, a 16-character code the format toast, and a valid 15-character code with no image
        // the select-image toast. None of them sends anything.
        submit.performClick();
        assertEquals(info.getString(R.string.company_info_Incomplete_content), toast());
        code.setText("1234567890123456");
        submit.performClick();
        assertEquals(info.getString(R.string.company_format_mismatch_content), toast());
        code.setText("123456789012345");
        submit.performClick();
        assertEquals(info.getString(R.string.please_selct_image), toast());
        assertEquals("", sent());

        reply(4265, String.format(company, "http://files.example/l.png", "true")); // a licence already on file
        // An 18-character code is accepted as well, but a cleared name brings the incomplete toast
        // back.
        code.setText("123456789012345678");
        name.setText("");
        submit.performClick();
        assertEquals(info.getString(R.string.company_info_Incomplete_content), toast());
        name.setText("Acme");
        submit.performClick();
        // With a licence on file, the request reuses its URL as tmpNetFliePath with an empty
        // sPostfix, so no new image is needed.
        String s = sent();
        assertTrue(s, s.contains("\"tmpNetFliePath\":\"http://files.example/l.png\"") && s.contains("\"sPostfix\":\"\"") && s.contains("\"sLicenseCode\":\"123456789012345678\""));
        // Reply 4268 with 1 shows the server's refusal text, and the form stays open.
        reply(4268, "1");
        assertEquals("没有权限", toast());
        assertTrue(submit.isShown()); // still editing
    }
}
