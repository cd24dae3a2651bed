/*
 * A Robolectric test that opens the discussion-group screen with two groups as its "content"
 * extra. It then checks each row's name, its joined student names and its share marker. The common
 * application and router are set up before the screen is built. The main looper is idled so the
 * adapter's rows are bound before they are read.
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
import com.velvara.meeting.activity.SelectGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The discussion-group panel NativeCallBack opens on CMD_R_4162 with the groups as "content". */
@RunWith(RobolectricTestRunner.class)
public class SelectGroupTest {

    @Test
    public void listsTheGroupsWithTheirShareMarker() {
        Application app = RuntimeEnvironment.getApplication();
        CommonApplication.getInstance().init(app);
        RouterManager.initRouter(app, false);
        String content = "[{\"nGroupId\":\"1\",\"sGroupName\":\"Group A\",\"nStatus\":\"0\",\"tStudent\":[\"Anna\",\"Bob\"]},"
                + "{\"nGroupId\":\"2\",\"sGroupName\":\"Group B\",\"nStatus\":\"1\",\"tStudent\":[\"Carl\"]}]";
        // setup() takes the screen through create, start and resume, so the RecyclerView is laid
        // out and view holders exist for both positions.
        SelectGroupActivity screen = Robolectric.buildActivity(SelectGroupActivity.class,
                new Intent().putExtra("content", content)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView groups = screen.findViewById(R.id.groupRecycle);
        assertEquals(2, groups.getAdapter().getItemCount());
        View first = groups.findViewHolderForAdapterPosition(0).itemView;
        View second = groups.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Group A", ((TextView) first.findViewById(R.id.groupName)).getText().toString());
        // Student names are joined with "、" in list order.
        assertEquals("Anna、Bob", ((TextView) first.findViewById(R.id.studentName)).getText().toString());
        // nStatus "0" hides the marker as INVISIBLE, which keeps its space, and "1" shows it.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.hasShare).getVisibility());
        assertEquals("Group B", ((TextView) second.findViewById(R.id.groupName)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.hasShare).getVisibility());
    }
}
