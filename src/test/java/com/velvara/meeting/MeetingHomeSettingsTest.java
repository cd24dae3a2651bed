// The meeting settings tabs (ManagerSettingInfoActivity, from the room's management menu) and the screens they open.
package com.velvara.meeting;

import static com.velvara.meeting.MeetingHomeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvara.constants.CmdType;
import com.velvara.meeting.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.List;

/**
 * Each test reaches ManagerSettingInfoActivity through the detail entry of ManagerActivity for a
 * room of style 7, with Bob (u2) as the only contact, and answers the screen's requests by posting
 * replies by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeSettingsTest {
    /**
     * The tGuest array is left open so callers either close it with "]}" or add a third guest
     * first. Gina is on stage at sit 2, Gus has sit 0, and the limits are 3 guests with 1 on
     * stage.
     */
    private static final String GUESTS = "{'sMeetingId':'m1','nMaxGuestCount':3,'nMaxOnstageCount':1,'sGuestImg':'','tGuest':["
            + "{'sUserId':'g1','sAccount':'A01g1','sPlayerName':'Gina','bIsOnStage':true,'nSit':2},"
            + "{'sUserId':'g2','sAccount':'A01g2','sPlayerName':'Gus','nSit':0}";
    private ManagerSettingInfoActivity settings;

    @Before
    public void openTheSettingsFromTheMenu() throws Exception {
        init("Settings", false, "u2", "Bob");
        Robolectric.buildActivity(ManagerActivity.class, new Intent().putExtra("roomBean", room(7))
                .putExtra("position", "1").putExtra("maxLength", "1")).setup().get().findViewById(R.id.mangerDetail).performClick();
        settings = next(ManagerSettingInfoActivity.class);
    }

    /**
     * The tab's first request (2223) is checked and answered with the two-guest list before the
     * list view is returned, so its rows exist when the caller reads them.
     */
    private RecyclerView tab(int tab, int list) throws Exception {
        settings.findViewById(tab).performClick();
        idle();
        assertTrue(sent().contains("2223:m1"));
        post(CmdType.CMD_R_4233.CODE, GUESTS + "]}");
        return settings.findViewById(list);
    }

    private static void dialogText(String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.phone)).setText(text);
    }

    /**
     * The toast carries a custom view, so its text is read from that view's content TextView.
     */
    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }

    @After
    public void giveTheBusBack() throws Exception {
        ownBus(false);
    }

    /**
     * Opening the settings asks for the forum presenter with 2219, and an empty reply leaves the
     * noData view showing.
     */
    @Test
    public void aForumPresenterIsAddedWhenNoneIsBound() throws Exception {
        assertTrue(sent().contains("2219:m1"));
        post(CmdType.CMD_R_4223.CODE, ""); // nothing bound yet
        assertTrue(settings.findViewById(R.id.noData).isShown());
        settings.findViewById(R.id.addAuth).performClick();
        dialogText("1234");
        ok();
        // The typed digits "1234" are looked up as account A011234 with 2220.
        assertTrue(sent().contains("2220:A011234"));
        post(CmdType.CMD_R_4231.CODE, "{'sUserId':'u2','sAccount':'A011234','sName':'Bob','nGender':'1'}");
        ok();
        java.util.List<String> s = sent();
        // Confirming after the 4231 lookup reply binds Bob with 2222 and asks for the presenter
        // again.
        assertEquals(json("{'sMeetingId':'m1','sUserId':'u2','sAccount':'A011234','sName':'Bob'}"), sent(s, CmdType.CMD_S_2222.CODE));
        assertTrue(s.contains("2219:m1"));
        post(CmdType.CMD_R_4223.CODE, "{'sForumPresenterId':'u2','sMeetingId':'m1','sAccount':'A011234'}");
        // The bound account is shown as is, and the name is shown through auth_name.
        assertEquals("A011234 " + settings.getString(R.string.auth_name, "Bob"), ((TextView) settings.findViewById(R.id.account)).getText()
                + " " + ((TextView) settings.findViewById(R.id.name)).getText());
    }

    /**
     * A 4223 reply with an account but no sForumPresenterId still lets a presenter be added.
     */
    @Test
    public void aForumReplyWithoutAPresenterStillLetsOneBeAdded() throws Exception {
        post(CmdType.CMD_R_4223.CODE, "{'sMeetingId':'m1','sAccount':'A01x'}");
        settings.findViewById(R.id.addAuth).performClick();
        dialogText("1234");
        ok();
        assertTrue(sent().contains("2220:A011234"));
    }

    @Test
    public void guestsAreCappedAddedEditedAndDeleted() throws Exception {
        RecyclerView rows = tab(R.id.guestsSetting, R.id.recycle);
        // maxNumber shows the guest limit 3 and the on-stage limit 1 from the reply.
        assertEquals(settings.getString(R.string.guest_max_number, "3", "1"), ((TextView) settings.findViewById(R.id.maxNumber)).getText().toString());
        settings.findViewById(R.id.addGuest).performClick();
        dialogText("555");
        ok(); // on stage by default, and the one stage place is taken
        assertEquals(settings.getString(R.string.max_onstage), toast());
        // Switching the dialog to off stage lets the same confirm go through to the 2220 lookup.
        ShadowDialog.getLatestDialog().findViewById(R.id.offStageLayout).performClick();
        ok();
        assertTrue(sent().contains("2220:A01555"));
        post(CmdType.CMD_R_4231.CODE, "{'sUserId':'g3','sAccount':'A01555','sName':'Gwen','nGender':'2'}");
        ok();
        // The new guest is sent with bIsOnstage as the string 'false', matching the off-stage
        // choice.
        assertEquals(json("{'sMeetingId':'m1','sGuestId':'g3','sAccount':'A01555','sName':'Gwen','bIsOnstage':'false'}"),
                sent(sent(), CmdType.CMD_S_2224.CODE));

        // With Gwen added the list holds 3 of 3 guests.
        post(CmdType.CMD_R_4233.CODE, GUESTS + ",{'sUserId':'g3','sPlayerName':'Gwen'}]}");
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.addGuest).performClick(); // 3 of 3
        assertEquals(settings.getString(R.string.guest_max), toast());
        // At the cap, no new dialog opens; the latest dialog is still the earlier one.
        assertSame(last, ShadowDialog.getLatestDialog());

        // Row 1 is Gus; confirming his edit sends 2226, and the 4236 reply makes the tab ask for
        // the guest list again.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editInfo).performClick();
        ok();
        assertEquals(json("{'sMeetingId':'m1','sGuestId':'g2','bIsOnstage':'false'}"), sent(sent(), CmdType.CMD_S_2226.CODE));
        post(CmdType.CMD_R_4236.CODE, "");
        assertTrue(sent().contains("2223:m1"));
        // Row 0 is Gina; deleting needs a confirm and sends her id with 2225.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).performClick();
        ok();
        assertEquals(json("{'sMeetingId':'m1','sGuestId':'g1'}"), sent(sent(), CmdType.CMD_S_2225.CODE));
    }

    @Test
    public void stageSeatsArePickedFreedAndPreviewed() throws Exception {
        RecyclerView seats = tab(R.id.seatsSetting, R.id.offStageRecycle);
        // The seat list has one row for each of the 3 allowed guests, and the on-stage list has
        // one for the single stage place.
        assertEquals(3, seats.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) settings.findViewById(R.id.onStageRecycle)).getAdapter().getItemCount());

        seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status).performClick();
        // The picker asks for guests itself, so it gets its own 4233 reply.
        SelectGuestActivity pick = next(SelectGuestActivity.class);
        post(CmdType.CMD_R_4233.CODE, GUESTS + "]}");
        RecyclerView free = pick.findViewById(R.id.recycle);
        assertEquals(1, free.getAdapter().getItemCount()); // only Gus has no seat
        free.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick.findViewById(R.id.tvRightBtn).performClick();
        // Picking Gus for seat row 0 sends nSit '1', and the 4238 reply closes the picker.
        assertEquals(json("{'sMeetingId':'m1','sGuestId':'g2','nSit':'1'}"), sent(sent(), CmdType.CMD_S_2228.CODE));
        post(CmdType.CMD_R_4238.CODE, null);
        assertTrue(pick.isFinishing());

        // Seat row 1 is Gina's sit 2; after a confirm, freeing it sends nSit '0' for her.
        seats.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status).performClick();
        ok();
        assertEquals(json("{'sMeetingId':'m1','sGuestId':'g1','nSit':'0'}"), sent(sent(), CmdType.CMD_S_2228.CODE));

        settings.findViewById(R.id.previewGuest).performClick();
        GuestSeatPreViewAvtivity preview = next(GuestSeatPreViewAvtivity.class);
        // The preview asks for both the presenter (2219) and the guests (2223) and lays out one
        // image row from those replies.
        assertTrue(sent().contains("2219:m1"));
        post(CmdType.CMD_R_4223.CODE, "");
        assertTrue(sent().contains("2223:m1"));
        post(CmdType.CMD_R_4233.CODE, GUESTS + "]}");
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.imageRecycle)).getAdapter().getItemCount());

        // The screen turned: the seats tab that the system rebuilds still asks for its meeting's seats.
        ActivityController<ManagerSettingInfoActivity> turned =
                Robolectric.buildActivity(ManagerSettingInfoActivity.class, settings.getIntent()).setup();
        turned.get().findViewById(R.id.seatsSetting).performClick();
        idle();
        // This clears the sends made so far, so the check below sees only what the rebuilt screen
        // sent.
        sent();
        turned.recreate();
        idle();
        List<String> sends = sent();
        assertTrue(sends.contains("2223:m1"));
        // A bare "2223:" would mean the rebuilt tab asked for the guests without a meeting id.
        assertFalse(sends.contains("2223:"));
    }

    /** Gives the gallery's answer to the upload screen and returns the crop request it makes. */
    private static Intent pickAndCrop(Activity upload, File picture) {
        // The upload button starts ACTION_PICK for a result. Returning the file URI as the pick
        // result makes the screen start a second activity for a result, and the method returns
        // that crop request.
        upload.findViewById(R.id.uploadImage).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return shadowOf(upload).getNextStartedActivityForResult().intent;
    }

    @Test
    public void picturesAreCroppedAndReported() throws Exception {
        // A 400x300 PNG written to the cache dir is the picture the gallery returns.
        File picture = new File(settings.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload screen is opened from row 0, Gina (g1).
        tab(R.id.guestsSetting, R.id.recycle).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.uploadGuestInfo).performClick();
        UploadAuthInfoActivity upload = next(UploadAuthInfoActivity.class);
        Intent cropRequest = pickAndCrop(upload, picture);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropRequest).setup().get();
        idle();
        crop.findViewById(R.id.clip).performClick();
        idle();
        Intent cropped = shadowOf(crop).getResultIntent();
        // Clipping ends the crop screen with result code 1111 and a filePath extra that names a
        // non-empty file.
        assertEquals(1111, shadowOf(crop).getResultCode());
        assertTrue(new File(cropped.getStringExtra("filePath")).length() > 0);
        // Handing that result back to the upload screen makes it send the 2227 header.
        shadowOf(upload).receiveResult(cropRequest, 1111, cropped);
        JsonObject header = sent(sent(), CmdType.CMD_S_2227.CODE).getAsJsonObject();
        for (String kv : new String[] {"sMeetingId=m1", "sGuestId=g1", "nGuestType=1", "nImagType=1", "sPostfix=.png"}) {
            // Each key is compared as "key=value", so a failed check names the key in its message.
            assertEquals(kv, kv.split("=")[0] + "=" + header.get(kv.split("=")[0]).getAsString());
        }
        // The path ends in u1_2_, a run of digits and .png.
        assertTrue(header.get("sFeilPath").getAsString().matches("File/UpLoad/Image/u1_2_\\d+\\.png"));

        settings.findViewById(R.id.uploadBg).performClick();
        UploadBigBgActivity big = next(UploadBigBgActivity.class);
        Intent bigCrop = pickAndCrop(big, picture);
        // The large background asks the crop screen for a source width of 3480.
        assertEquals(3480, bigCrop.getIntExtra("mSourceWidth", 0));
        shadowOf(big).receiveResult(bigCrop, 1111, cropped);
        // The same cropped file sent from the background screen carries nImagType "3".
        assertEquals("3", sent(sent(), CmdType.CMD_S_2227.CODE).getAsJsonObject().get("nImagType").getAsString());
    }
}
