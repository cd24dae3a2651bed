/*
 * Shows each common dialog on a Robolectric Activity, types into its fields, clicks its buttons
 * and records every callback in calls. A single list assertion then checks both the values handed
 * over and their order. setUp stores a signed-in user whose company number, 8001, the auth and
 * guest dialogs display. Dialogs come either from DialogUtils, which shows them, or from their
 * constructors followed by show().
 */
package com.velvara.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvara.common.CommonApplication;
import com.velvara.common.R;
import com.velvara.common.bean.UserInfoBean;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.GlobalInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The dialogs of common/widget: shown on a screen, typed into, tapped, and calling back. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity screen;
    /**
     * Callbacks append here, and each test ends by comparing the whole list, which also proves
     * that no extra callback ran.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        CommonApplication.getInstance().init(RuntimeEnvironment.getApplication());
        // the signed-in user, as NativeCallBack stores it from the login reply
        GlobalInstance.getInstance().setUser(
                new Gson().fromJson("{\"sUserID\":\"7\",\"sCompanyNumber\":\"8001\"}", UserInfoBean.class));
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void messageTipDialogConfirmsKeepsItOpenAndCancelClosesIt() {
        // The texts and listeners are set after the dialog is shown, so the builder must update
        // views already on screen.
        MessageTipDialog dialog = DialogUtils.showMessageTipsDialog(screen);
        dialog.getResourceBuilder().setTitleText("Leave meeting").setContentText("Leave now?")
                .setRightBtnClickListener(() -> calls.add("ok"))
                .setLeftBtnClickListener(() -> calls.add("cancel"));
        assertEquals("Leave now?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_ok).performClick();
        // The confirm button runs its callback but leaves the dialog open, while cancel closes it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok", "cancel"), calls);

        screen.finish();
        // Once the screen is finishing, showMessageTipsDialog returns null instead of a dialog.
        assertNull(DialogUtils.showMessageTipsDialog(screen));
    }

    @Test
    public void passwordAndMessageInputDialogsHandTheTypedTextToTheirCallbacks() {
        // The callback reads getText at click time, so it sees the 0427 typed after the listener
        // was set.
        MettingPassDialog password = DialogUtils.showMettingPassDialog(screen);
        password.getResourceBuilder().setTitle("Room locked").setHide("Password")
                .setRightBtnClickListener(() -> calls.add(password.getText()));
        ((EditText) password.findViewById(R.id.pass)).setText("0427");
        password.findViewById(R.id.tv_ok).performClick();

        InputMsgDialog input = DialogUtils.showInputMsgDialog(screen);
        input.getResourceBuilder().setSendOnClickListener(() -> calls.add(input.getTv_dialog_content().getText().toString()));
        TextView send = input.findViewById(R.id.sendMsg);
        ((EditText) input.findViewById(R.id.content)).setText("Hello all");
        // With text in the field, the send button shows colour color_b32216.
        assertEquals(screen.getResources().getColor(R.color.color_b32216), send.getCurrentTextColor());
        send.performClick();

        assertEquals(List.of("0427", "Hello all"), calls);
    }

    @Test
    public void authDialogsShowTheCompanyNumberAndTakePhoneNameAndSex() {
        AddAuthFirstDialog first = new AddAuthFirstDialog(screen);
        first.show();
        // The callback joins the company number and the typed phone, giving 8001 followed by
        // 13800000000.
        first.getResourceBuilder().setRightBtnClickListener(
                () -> calls.add(GlobalInstance.getInstance().getUser().getsCompanyNumber() + first.getText()));
        assertEquals("8001", ((TextView) first.findViewById(R.id.firstCode)).getText().toString());
        ((EditText) first.findViewById(R.id.phone)).setText("13800000000");
        first.findViewById(R.id.tv_ok).performClick();

        AddAuthPhoneUnexitDialog unknown = new AddAuthPhoneUnexitDialog(screen);
        unknown.show();
        // initDate takes the joined company-and-phone string, and the dialog's phone is that
        // string without the 8001 prefix.
        unknown.getResourceBuilder().initDate("800113800000000")
                .setRightBtnClickListener(() -> calls.add(unknown.getNameText() + "/" + unknown.getSexText()));
        assertEquals("13800000000", unknown.getPhoneText());
        ((EditText) unknown.findViewById(R.id.name)).setText("Li Na");
        // Tapping sex opens the picker, and choosing female closes it and makes getSexText return
        // 2.
        unknown.findViewById(R.id.sex).performClick();
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.sexLayout).getVisibility());
        unknown.findViewById(R.id.femaleLayout).performClick();
        assertEquals(View.GONE, unknown.findViewById(R.id.sexLayout).getVisibility());
        unknown.findViewById(R.id.tv_ok).performClick();

        assertEquals(List.of("800113800000000", "Li Na/2"), calls);
    }

    @Test
    public void guestDialogTakesPhoneAndStageModeAndCancelCloses() {
        AddGuestInfoDialog guest = new AddGuestInfoDialog(screen);
        guest.show();
        guest.getResourceBuilder().setRightBtnClickListener(
                () -> calls.add(guest.getPhoneText() + "/" + guest.getIsOnstage()));
        assertEquals("8001", ((TextView) guest.findViewById(R.id.code)).getText().toString());
        ((EditText) guest.findViewById(R.id.phone)).setText("13900000000");
        // forumMode opens the stage choice, and offStageLayout picks off-stage, so the label
        // changes and getIsOnstage is false.
        guest.findViewById(R.id.forumMode).performClick();
        guest.findViewById(R.id.offStageLayout).performClick();
        assertEquals(screen.getString(R.string.off_stage), ((TextView) guest.findViewById(R.id.forumMode)).getText().toString());
        guest.findViewById(R.id.tv_ok).performClick();
        // Cancel after confirm closes the dialog without adding a call.
        guest.findViewById(R.id.tv_cancel).performClick();

        assertFalse(guest.isShowing());
        assertEquals(List.of("13900000000/false"), calls);
    }
}
