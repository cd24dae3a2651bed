/*
 * Microphone manager of the 3D meeting room, opened by NativeCallBack on CMD_R_4100 with the
 * room's member list (JSON list of RoomListDataBean) in the "content" extra. Shows the members
 * found in the local contact table, sorted by pinyin ("#" last), each with a voice check box;
 * ticking it asks the native side to open or close that member's microphone (CMD_S_2000
 * {"sUserID","bIsOpenVoice"}), and CMD_R_4105 (RoomMikeBean) moves the box. CMD_R_4113 removes a
 * member who left, CMD_R_4148 updates a member's identity tags. NativeCallBack finishes the
 * screen on CMD_R_4116 "3".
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.adapter.RoomContactAdapter;
import com.velvara.meeting.bean.GuestBean;
import com.velvara.meeting.bean.RoomContactInfoBean;
import com.velvara.meeting.bean.RoomInOutBean;
import com.velvara.meeting.bean.RoomListDataBean;
import com.velvara.meeting.bean.RoomMikeBean;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/room/mikeManager", name = "会议室麦克风管理")
public class MikeManagerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView rv_mike;
    private RoomContactAdapter mRoomContactAdapter;
    /**
     * The single list the adapter was built on. loadList and the event branches change it in place
     * and then notify the adapter, so assigning a new list here would leave the adapter showing
     * the old rows.
     */
    private final List<RoomContactInfoBean> contactList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field already holds false while the base class's
        // onCreate runs.
        isSetOrientation = false;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mike_manager);
        setSwipeBackEnable(false);
        rv_mike = findViewById(R.id.rv_mike);
        rv_mike.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the still-empty contactList. loadList fills that same instance and
        // calls notifyDataSetChanged, which is how the rows appear.
        mRoomContactAdapter = new RoomContactAdapter(contactList, false);
        rv_mike.setAdapter(mRoomContactAdapter);
        mRoomContactAdapter.setOnItemChildClickListener(this);
        // A missing or empty "content" extra leaves the list empty, but the screen still opens.
        loadList(getIntent().getStringExtra("content"));
        // With a transparent window background, anything not covered by the layout shows what lies
        // under this screen.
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
        return getString(R.string.room_mike_manager_title);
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the check box reacts. Clicks on other child views of a row are ignored.
        if (view.getId() == R.id.cb_switch) {
            RoomContactInfoBean bean = mRoomContactAdapter.getItem(position);
            if (bean != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("sUserID", bean.getsUserID());
                // Asks for the opposite of the row's current voice flag, sent as the strings
                // "true" or "false". For example, a row with voice on sends "false". The bean is
                // not changed here, so the flag only moves when CMD_R_4105 answers.
                params.put("bIsOpenVoice", !bean.isbIsVoice() ? "true" : "false");
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2000.CODE, new Gson().toJson(params));
            }
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // CMD_R_4105 carries a RoomMikeBean object, which is cast. The other two codes carry JSON
        // text that is parsed here.
        if (event.getCode() == CmdType.CMD_R_4105.CODE) {
            RoomMikeBean mike = (RoomMikeBean) event.getData();
            if (mike == null) return;
            for (RoomContactInfoBean bean : contactList) {
                // Only the first row with that user ID is updated. A user with no row is ignored.
                if (bean.getsUserID().equals(mike.getSSpeedUuid())) {
                    bean.setbIsVoice(mike.isBIsOpenOrClose());
                    mRoomContactAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (event.getCode() == CmdType.CMD_R_4113.CODE) {
            // Gson returns null for null text, and the check below covers that case.
            RoomInOutBean inOut = new Gson().fromJson((String) event.getData(), RoomInOutBean.class);
            // A member is removed only when both flags are false. Members flagged by
            // isBIsAuthPlayer or isBIsAddPerson keep their row.
            if (inOut != null && !inOut.isBIsAuthPlayer() && !inOut.isBIsAddPerson()) {
                // An explicit iterator lets the row be removed during the walk; removing through
                // the list inside a for-each loop would throw ConcurrentModificationException.
                for (Iterator<RoomContactInfoBean> it = contactList.iterator(); it.hasNext(); ) {
                    if (it.next().getsUserID().equals(inOut.getSUserID())) {
                        it.remove();
                        mRoomContactAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (event.getCode() == CmdType.CMD_R_4148.CODE) {
            GuestBean guest = new Gson().fromJson((String) event.getData(), GuestBean.class);
            // Unlike the other branches, this updates every row with the matching ID, with no
            // break. The adapter is notified once after the loop, even when nothing matched.
            for (RoomContactInfoBean bean : contactList) {
                if (bean.getsUserID().equals(guest.getsUserId())) {
                    bean.setsIdentity(guest.getsIdentity());
                }
            }
            mRoomContactAdapter.notifyDataSetChanged();
        }
    }

    private void loadList(String content) {
        // Clearing first makes each call replace the rows rather than add to them.
        contactList.clear();
        if (!TextUtils.isEmpty(content)) {
            try {
                // The TypeToken gives Gson the element type, so each item is built as a
                // RoomListDataBean rather than a map.
                List<RoomListDataBean> list = new Gson().fromJson(content,
                        new TypeToken<List<RoomListDataBean>>() {}.getType());
                if (list != null) {
                    for (RoomListDataBean item : list) {
                        RoomContactInfoBean bean = toContact(item);
                        // Members who are not in the local contact table (toContact returns null)
                        // get no row.
                        if (bean != null) contactList.add(bean);
                    }
                }
            } catch (Exception e) {
                // Rows added before a failure stay. The list is still sorted and shown below.
                e.printStackTrace();
            }
        }
        // Sorting and notifying also run when nothing was parsed, so the adapter always reflects
        // the cleared list.
        sortContacts(contactList);
        mRoomContactAdapter.notifyDataSetChanged();
    }

    /** The member's contact record with the room flags copied on, or null when not a local contact. */
    static RoomContactInfoBean toContact(RoomListDataBean item) {
        // The row comes from the local contact record found by user ID. The room item only adds
        // the voice, live and identity values.
        ContactInfoEntity entity = DataBaseTool.getContactInfoByUserId(item.getsUserID());
        if (entity == null) return null;
        RoomContactInfoBean bean = CopyPropertiesUtils.modelA2B(entity, RoomContactInfoBean.class);
        if (bean == null) return null;
        bean.setbIsVoice(item.isbIsVoice());
        // The room's live flag becomes 1 for live and 0 otherwise.
        bean.setLiveOpenCloseIng(item.isbIsLive() ? 1 : 0);
        // setLetters keeps the whole pinyin (the sort key) and its first letter.
        bean.setLetters(Pinyin.toPinyin(bean.getsName().trim(), ""));
        // When getLetters is not a single letter A to Z, the row is filed under "#", and
        // sortContacts puts those rows last.
        if (!bean.getLetters().matches("[A-Z]")) bean.setLetters("#");
        bean.setsIdentity(item.getSIdentity());
        return bean;
    }

    static void sortContacts(List<RoomContactInfoBean> list) {
        Collections.sort(list, (o1, o2) -> {
            // Rows whose letters hold "#" go after all others. For example, "#" against "L"
            // returns 1. Rows on the same side are ordered by getPinyin, with null treated as "".
            // Collections.sort is stable, so equal keys keep their parsed order.
            if (o1.getLetters().contains("#") != o2.getLetters().contains("#")) {
                return o1.getLetters().contains("#") ? 1 : -1;
            }
            String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
            String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
            return p1.compareTo(p2);
        });
    }
}
