/*
 * Builds LandAuthManagerActivity from a JSON member list in the "content" extra. It checks the
 * order of the rows and the size of the letter index, then posts a CMD_R_4148 identity change on
 * the default EventBus and checks that the matching row's guest tag appears. The main looper is
 * idled after setup and after the post, so queued work runs before each check.
 */
package com.velvara.meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvara.common.CommonApplication;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.CmdType;
import com.velvara.meeting.activity.LandAuthManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission manager NativeCallBack opens on CMD_R_4142: members by letter, identity updates by CMD_R_4148. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    @Test
    public void listsMembersByLetterAndFollowsIdentityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        RouterManager.initRouter(app, false);
        // The members are given out of order: u2, u3, u1. The expected rows are the A name, then
        // the B name, then the name starting with a digit, last.
        String content = "[{\"sUserId\":\"u2\",\"sName\":\"Bob\",\"sIdentity\":\"Ordinary\"},"
                + "{\"sUserId\":\"u3\",\"sName\":\"9527\",\"sIdentity\":\"Ordinary\"},"
                + "{\"sUserId\":\"u1\",\"sName\":\"Anna\",\"sIdentity\":\"Managers\"}]";
        LandAuthManagerActivity screen = Robolectric.buildActivity(LandAuthManagerActivity.class,
                new Intent().putExtra("content", content)).setup().get();
        // Rows are not bound until the queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = screen.findViewById(R.id.contentRecycle);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Anna", name(rows, 0));
        assertEquals("Bob", name(rows, 1));
        assertEquals("9527", name(rows, 2));
        RecyclerView letters = screen.findViewById(R.id.rv_letter);
        assertEquals(3, letters.getAdapter().getItemCount());
        // Row 1 is u2 with identity Ordinary, so its guest tag starts hidden.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_tag_guests).getVisibility());

        MessageEvent event = new MessageEvent(CmdType.CMD_R_4148.CODE);
        // The change targets u2, which sits at position 1, so the same row is rechecked without a
        // new lookup.
        event.setData("{\"sUserId\":\"u2\",\"sIdentity\":\"TheGuest\",\"bBool\":true}");
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_tag_guests).getVisibility());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this helper
     * only works for positions on screen.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
