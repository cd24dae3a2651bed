/*
 * Live manager of the 3D meeting room, opened by NativeCallBack on CMD_R_4101 with the room's
 * member list (JSON list of RoomListDataBean) in the "content" extra. Shows the members found in
 * the local contact table, sorted by pinyin ("#" last), in live mode (video and screen-share
 * switch states), a letter index on the side that jumps to the first member of a letter, and the
 * number of members whose live is on. A switch asks the native side to open or close that
 * member's video (bLiveModel true) or screen share (false) and shows "opening"/"closing" until
 * CMD_R_4108 (RoomListDataBean) sets that state. The command code is inferred (CMD_S_2002, see
 * the README); the payload carries the fields that 4108 and the refusal notice 4115 return. CMD_R_4113 removes a member who left, CMD_R_4148 updates identity tags.
 * NativeCallBack finishes the screen on CMD_R_4116 "3".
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.adapter.LetterAdapter;
import com.velvara.meeting.adapter.RoomContactAdapter;
import com.velvara.meeting.bean.GuestBean;
import com.velvara.meeting.bean.LetterIndexBean;
import com.velvara.meeting.bean.RoomContactInfoBean;
import com.velvara.meeting.bean.RoomInOutBean;
import com.velvara.meeting.bean.RoomListDataBean;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

@Route(path = "/room/liveManager", name = "会议室直播管理")
public class LiveManagerActivity extends BaseActivity {

    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.rv_letter)
    RecyclerView rv_letter;
    @BindView(R.id.tv_live_open_num)
    TextView tv_live_open_num;

    private RoomContactAdapter mRoomContactAdapter;
    private LetterAdapter mLetterAdapter;
    private final List<RoomContactInfoBean> contactList = new ArrayList<>();
    private final List<LetterIndexBean> letterList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isSetOrientation = false;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_manager);
        setSwipeBackEnable(false);
        rv_live.setLayoutManager(new LinearLayoutManager(this));
        mRoomContactAdapter = new RoomContactAdapter(contactList, true);
        rv_live.setAdapter(mRoomContactAdapter);
        // State values as used here are 0 off, 1 on, 2 opening and 3 closing; state + 2 maps off
        // to opening and on to closing. For example, a share that is on (1) sends bIsLive false
        // and shows closing (3).
        mRoomContactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RoomContactInfoBean bean = contactList.get(position);
            // Any child view other than the video switch is handled as the screen-share switch.
            boolean live = view.getId() == R.id.tv_live_switch;
            int state = live ? bean.getLiveOpenCloseIng() : bean.getShareOpenCloseIng();
            // While a request is pending (2 or 3), more clicks on that switch are ignored, so each
            // member has at most one request per kind in flight.
            if (state > 1) return;
            Map<String, Object> params = new HashMap<>();
            params.put("sUserID", bean.getsUserID());
            params.put("bLiveModel", live);
            params.put("bIsLive", state == 0);
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2002.CODE, new Gson().toJson(params));
            // The pending state stays until a 4108 for this member sets 0 or 1.
            setState(bean, live, state + 2);
            refresh();
        });
        rv_letter.setLayoutManager(new LinearLayoutManager(this));
        mLetterAdapter = new LetterAdapter(letterList);
        rv_letter.setAdapter(mLetterAdapter);
        mLetterAdapter.setOnItemClickListener((adapter, view, position) -> {
            String letter = letterList.get(position).getLetters();
            for (int i = 0; i < contactList.size(); i++) {
                if (letter.equals(contactList.get(i).getLetters())) {
                    ((LinearLayoutManager) rv_live.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
            for (LetterIndexBean bean : letterList) bean.setHasSelected(bean.getLetters().equals(letter));
            mLetterAdapter.notifyDataSetChanged();
        });
        loadList(getIntent().getStringExtra("content"));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(-1, -1);
    }

    @Override
    protected int getNavigationIcon() {
        return 0;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.room_live_manager_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_land_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_close) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Unlike 4113 and 4148, the 4108 payload arrives as a RoomListDataBean object, not JSON
        // text.
        if (event.getCode() == CmdType.CMD_R_4108.CODE) {
            RoomListDataBean data = (RoomListDataBean) event.getData();
            if (data == null) return;
            for (RoomContactInfoBean bean : contactList) {
                if (bean.getsUserID().equals(data.getsUserID())) {
                    // The reported state replaces any pending value. bIsLive true gives 1 and
                    // false gives 0, whichever kind bLiveModel selects.
                    setState(bean, data.isbLiveModel(), data.isbIsLive() ? 1 : 0);
                    break;
                }
            }
            // refresh runs even when no member matched, so the count and index are rebuilt every
            // time.
            refresh();
        } else if (event.getCode() == CmdType.CMD_R_4113.CODE) {
            RoomInOutBean inOut = new Gson().fromJson((String) event.getData(), RoomInOutBean.class);
            // A member is removed only when both flags are false. Only the first entry with that
            // id is removed.
            if (inOut != null && !inOut.isBIsAuthPlayer() && !inOut.isBIsAddPerson()) {
                for (Iterator<RoomContactInfoBean> it = contactList.iterator(); it.hasNext(); ) {
                    if (it.next().getsUserID().equals(inOut.getSUserID())) {
                        it.remove();
                        break;
                    }
                }
                refresh();
            }
        } else if (event.getCode() == CmdType.CMD_R_4148.CODE) {
            // Every entry with this user id gets the new identity, as in LandAuthManagerActivity.
            GuestBean guest = new Gson().fromJson((String) event.getData(), GuestBean.class);
            for (RoomContactInfoBean bean : contactList) {
                if (bean.getsUserID().equals(guest.getsUserId())) bean.setsIdentity(guest.getsIdentity());
            }
            refresh();
        }
    }

    /**
     * setState writes the video state when live is true and the share state otherwise, using the
     * same 0 to 3 codes.
     */
    private static void setState(RoomContactInfoBean bean, boolean live, int state) {
        if (live) bean.setLiveOpenCloseIng(state);
        else bean.setShareOpenCloseIng(state);
    }

    private void loadList(String content) {
        contactList.clear();
        if (!TextUtils.isEmpty(content)) {
            try {
                List<RoomListDataBean> list = new Gson().fromJson(content,
                        new TypeToken<List<RoomListDataBean>>() {}.getType());
                if (list != null) {
                    for (RoomListDataBean item : list) {
                        // Items that toContact turns into null are left out of the list.
                        RoomContactInfoBean bean = MikeManagerActivity.toContact(item);
                        if (bean != null) contactList.add(bean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The members are sorted in place by MikeManagerActivity.sortContacts before the index is
        // built from them.
        MikeManagerActivity.sortContacts(contactList);
        refresh();
    }

    /**
     * The letter index is rebuilt from scratch, so a letter disappears once its last member
     * leaves.
     */
    private void refresh() {
        letterList.clear();
        int open = 0;
        for (RoomContactInfoBean bean : contactList) {
            // Only a finished open (1) counts. Opening (2) and closing (3) do not, so states 1, 2,
            // 3 and 0 give a count of 1.
            if (bean.getLiveOpenCloseIng() == 1) open++;
            boolean seen = false;
            for (LetterIndexBean letter : letterList) seen |= letter.getLetters().equals(bean.getLetters());
            if (!seen) {
                LetterIndexBean letter = new LetterIndexBean(bean.getLetters());
                letter.setHasClick(true);
                letterList.add(letter);
            }
        }
        // The count fills the room_live_open_num format string. Both adapters are then redrawn
        // from the updated lists.
        tv_live_open_num.setText(getString(R.string.room_live_open_num, open));
        mRoomContactAdapter.notifyDataSetChanged();
        mLetterAdapter.notifyDataSetChanged();
    }
}
