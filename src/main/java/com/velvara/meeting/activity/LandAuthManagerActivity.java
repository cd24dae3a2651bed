/*
 * Permission manager of the 3D meeting room (landscape panel), opened by NativeCallBack on
 * CMD_R_4142 with the room's members (JSON list of ForumContactBean) in the "content" extra. Shows
 * the members sorted by pinyin ("#" last) with their identity tags (AuthManagerAdapter), and a
 * letter index that scrolls to the first member of a letter. CMD_R_4148 (GuestBean JSON) updates a
 * member's identity. The authorise/remove/find buttons send nothing yet: their command codes are
 * not known from the present code; nor is what rv_top_layout showed, so it stays hidden.
 */
package com.velvara.meeting.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.adapter.AuthManagerAdapter;
import com.velvara.meeting.adapter.LetterAdapter;
import com.velvara.meeting.bean.ForumContactBean;
import com.velvara.meeting.bean.ForumLetterComparator;
import com.velvara.meeting.bean.GuestBean;
import com.velvara.meeting.bean.LetterIndexBean;
import com.velvara.meeting.bean.TopSmoothScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

@Route(path = "/room/authManager", name = "会议室权限管理")
public class LandAuthManagerActivity extends BaseActivity {

    @BindView(R.id.contentRecycle)
    RecyclerView rv_content;
    @BindView(R.id.rv_top_layout)
    RecyclerView rv_top_layout;
    @BindView(R.id.rv_letter)
    RecyclerView rv_letter;

    private AuthManagerAdapter mAuthManagerAdapter;
    private LetterAdapter mLetterAdapter;
    private final List<ForumContactBean> contactList = new ArrayList<>();
    private final List<LetterIndexBean> letterList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This is set before super.onCreate, so the value is in place while BaseActivity's
        // onCreate runs.
        isSetOrientation = false;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auth);
        setSwipeBackEnable(false);
        rv_top_layout.setVisibility(View.GONE);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // The adapters hold these same list objects. loadList and onEvent change them in place and
        // then notify, which is why the lists are final and never reassigned.
        mAuthManagerAdapter = new AuthManagerAdapter(contactList);
        rv_content.setAdapter(mAuthManagerAdapter);
        rv_letter.setLayoutManager(new LinearLayoutManager(this));
        mLetterAdapter = new LetterAdapter(letterList);
        rv_letter.setAdapter(mLetterAdapter);
        // A letter click scrolls to the first member whose getLetter equals the clicked entry.
        // Because of the sort in loadList, that is the top of the group. Only the clicked entry is
        // left selected.
        mLetterAdapter.setOnItemClickListener((adapter, view, position) -> {
            String letter = letterList.get(position).getLetters();
            for (int i = 0; i < contactList.size(); i++) {
                if (letter.equals(contactList.get(i).getLetter())) {
                    // The layout manager set a few lines above does the smooth scroll, with
                    // TopSmoothScroller targeting position i.
                    rv_content.getLayoutManager().startSmoothScroll(new TopSmoothScroller(this, i));
                    break;
                }
            }
            for (LetterIndexBean bean : letterList) bean.setHasSelected(bean.getLetters().equals(letter));
            mLetterAdapter.notifyDataSetChanged();
        });
        // The list must load after both adapters are attached, because loadList ends by notifying
        // them.
        loadList(getIntent().getStringExtra("content"));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -1 is MATCH_PARENT, so the transparent window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
    }

    @Override
    protected int getNavigationIcon() {
        return 0;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.room_auth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_land_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_close) {
            // Closing reports RESULT_CANCELED. The menu event is still passed on to super below.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEvent(MessageEvent event) {
        // The base handling runs first. Here the 4148 payload arrives as a JSON string.
        super.onEvent(event);
        if (event.getCode() == CmdType.CMD_R_4148.CODE) {
            GuestBean guest = new Gson().fromJson((String) event.getData(), GuestBean.class);
            if (guest == null) return;
            for (ForumContactBean bean : contactList) {
                // The loop does not stop at the first hit, so every entry with this user id gets
                // the new identity.
                if (bean.getsUserId().equals(guest.getsUserId())) bean.setsIdentity(guest.getsIdentity());
            }
            mAuthManagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parse errors are printed and leave contactList empty, because addAll runs only after
     * fromJson returns.
     */
    private void loadList(String content) {
        contactList.clear();
        if (!TextUtils.isEmpty(content)) {
            try {
                List<ForumContactBean> list = new Gson().fromJson(content,
                        new TypeToken<List<ForumContactBean>>() {}.getType());
                if (list != null) contactList.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        letterList.clear();
        for (ForumContactBean bean : contactList) {
            // Names are trimmed and converted with no separator. A null name is treated as "",
            // which has no letter and so becomes "#". Only a pinyin string that starts with a
            // Latin letter is kept as the letter value.
            String pinyin = Pinyin.toPinyin(bean.getsName() == null ? "" : bean.getsName().trim(), "");
            bean.setLetter(pinyin.matches("[A-Za-z].*") ? pinyin : "#");
        }
        // "#" entries are kept in their loaded order after the sorted names.
        List<ForumContactBean> others = new ArrayList<>();
        for (ForumContactBean bean : contactList) if ("#".equals(bean.getLetter())) others.add(bean);
        contactList.removeAll(others);
        Collections.sort(contactList, new ForumLetterComparator());
        contactList.addAll(others);
        // The index gets one entry per distinct letter value, in the order the values first appear
        // in the sorted list, so "#" comes last. Each contact is checked against every index entry
        // already built.
        for (ForumContactBean bean : contactList) {
            boolean seen = false;
            for (LetterIndexBean letter : letterList) seen |= letter.getLetters().equals(bean.getLetter());
            if (!seen) {
                LetterIndexBean letter = new LetterIndexBean(bean.getLetter());
                letter.setHasClick(true);
                letterList.add(letter);
            }
        }
        // Both lists were rebuilt in place, so both adapters are refreshed.
        mAuthManagerAdapter.notifyDataSetChanged();
        mLetterAdapter.notifyDataSetChanged();
    }
}
