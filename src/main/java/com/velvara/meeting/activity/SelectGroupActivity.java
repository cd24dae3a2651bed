/*
 * Discussion-group panel of the 3D meeting room (landscape), opened by NativeCallBack on
 * CMD_R_4162 with the groups (JSON list of GroupInfo) in the "content" extra. Lists each group with
 * its share marker, name and members (SelectGroupAdapter). The invite button sends nothing yet:
 * its command code is not known from the present code.
 */
package com.velvara.meeting.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.meeting.R;
import com.velvara.meeting.adapter.SelectGroupAdapter;
import com.velvara.meeting.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/room/selectGroup", name = "会议室讨论组")
public class SelectGroupActivity extends BaseActivity {

    private final List<GroupInfo> groupList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field already holds false while the base class's
        // onCreate runs.
        isSetOrientation = false;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_group);
        setSwipeBackEnable(false);
        // The groups are read once here. Later changes to the room do not reach this list.
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            try {
                // The TypeToken tells Gson to build GroupInfo elements. A parse failure is caught
                // below and leaves groupList empty, so the panel opens with no rows.
                List<GroupInfo> list = new Gson().fromJson(content, new TypeToken<List<GroupInfo>>() {}.getType());
                // fromJson returns null for the JSON text "null", which leaves the list empty.
                if (list != null) groupList.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RecyclerView groupRecycle = findViewById(R.id.groupRecycle);
        groupRecycle.setLayoutManager(new LinearLayoutManager(this));
        // groupList is complete before the adapter is attached, so no notifyDataSetChanged call is
        // needed.
        groupRecycle.setAdapter(new SelectGroupAdapter(groupList));
        // With a transparent window background, anything not covered by the layout shows what lies
        // under this panel.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        getWindow().setLayout(-1, -1);
    }

    @Override
    protected int getNavigationIcon() {
        return 0;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.select_group);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_land_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item cancels and finishes. Every item, including close, still goes on to
        // super.
        if (item.getItemId() == R.id.navigation_close) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
