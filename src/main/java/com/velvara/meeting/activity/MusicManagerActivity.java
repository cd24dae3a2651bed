/*
 * Shows the meeting room's music list and lets the user play or stop a track, cycle the play mode
 * and delete selected tracks. Each action only sends a command through NativeCaller, and most
 * actions also open a refresh dialog. onEvent later receives the matching result code, closes the
 * dialog and updates musicList, the mode or the delete state. The list is first filled from the
 * SPUtils cache and is replaced whenever a list event arrives. isDelStatus switches the bottom bar
 * and the list between normal mode and a selection mode for deleting.
 */
package com.velvara.meeting.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.adapter.MusicAdapter;
import com.velvara.meeting.bean.RoomMusicBean;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both adapter listeners itself, so row taps and taps on a row's play and check icons
 * come back to this activity.
 */
@Route(name = "会议室音乐管理", path = "/room/musicManager")
public class MusicManagerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_play_type)
    TextView tv_play_type;
    @BindView(R.id.rv_music)
    RecyclerView rv_music;
    @BindView(R.id.ll_play_type)
    LinearLayout ll_play_type;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_del)
    TextView tv_del;
    private MusicAdapter mMusicAdapter;
    /**
     * Track rows in display order. loadMusicList clears and refills this list in place, and the
     * delete result trims it; the field is never reassigned.
     */
    private List<RoomMusicBean> musicList = new ArrayList<>();
    private String[] musicChangeTypeNameArr;
    private int[] musicChangeTypeResArr;
    /**
     * Zero-based index into both the name array and the icon array. The mode value exchanged with
     * SPUtils and NativeCaller is this index plus one.
     */
    private int musicTypeIndex;
    /**
     * True while the user is picking tracks to delete. It hides the mode button, shows cancel, and
     * relabels and recolors the delete button.
     */
    private boolean isDelStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isSetOrientation = false;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_music_manager);
        setSwipeBackEnable(false);// 不支持滑动返回
        // The adapter is created before any data is loaded so that loadMusicList can notify it.
        // initMusicData also reads musicList through the delete-button check, and the list is
        // still empty at this point.
        initRecyclerViewAdapter();
        initMusicData();
        //播放数据
        loadMusicList(null);

        // Color 0 is fully transparent, so only the layout's own views are drawn over whatever
        // lies behind the window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Loads the mode names and icons, restores the saved mode and draws the bottom bar in its
     * normal state.
     */
    private void initMusicData() {
        this.musicChangeTypeNameArr = getResources().getStringArray(R.array.room_music_play_type);
        // The icon order must match the name array order and the mode values 1 to 4, because one
        // index selects both the name and the icon.
        this.musicChangeTypeResArr = new int[]{
                R.mipmap.icon_music_order,
                R.mipmap.icon_music_cycle,
                R.mipmap.icon_music_single,
                R.mipmap.icon_music_random
        };
        this.musicTypeIndex = 0;
        if (SPUtils.contains("musicType")) {
            //1 顺序播放 2 列表循环 3 单曲循环 4 随机播放
            String type = (String) SPUtils.get("musicType", "1");
            if (!TextUtils.isEmpty(type)) {
                // For example, a stored "3" gives index 2, which selects the third name and
                // icon_music_single.
                this.musicTypeIndex = Integer.parseInt(type) - 1;
            }
        }
        //刷新下面视图
        showBottomView();
        //刷新播放模式
        showChangeMusicPlayType();
    }

    /**
     * Draws the current mode name with its icon on the left of tv_play_type. A negative index, as
     * from a stored or received "0", is first reset to 0.
     */
    private void showChangeMusicPlayType() {
        //刷新播放模式
        if (musicTypeIndex < 0) {
            musicTypeIndex = 0;
        }
        Bitmap selectBitmap = BitmapFactory.decodeResource(getResources(), musicChangeTypeResArr[musicTypeIndex]);
        BitmapDrawable mMusicDrawable = new BitmapDrawable(getResources(), selectBitmap);
        // setCompoundDrawables draws a drawable only within its bounds, so the bitmap's own size
        // is set here.
        mMusicDrawable.setBounds(0, 0, selectBitmap.getWidth(), selectBitmap.getHeight());
        tv_play_type.setText(musicChangeTypeNameArr[musicTypeIndex]);
        tv_play_type.setCompoundDrawables(mMusicDrawable, null, null, null);
    }


    @Override
    protected int getNavigationIcon() {
        return 0;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.room_music_manager_title);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_land_close, menu);
        return true;
    }

    @SingleClick
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closing reports RESULT_CANCELED to the caller, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == R.id.navigation_close) {//点击关闭
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the bottom bar between the play-mode button and the cancel button. It also relabels
     * the delete button from "select" to "confirm" according to isDelStatus.
     */
    private void showBottomView() {
        ll_play_type.setVisibility(isDelStatus ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(isDelStatus ? View.VISIBLE : View.GONE);
        tv_del.setText(isDelStatus ? R.string.room_music_ok_del : R.string.room_music_sel_del);
        //根据条件显示删除按钮颜色
        delBtnStatus();
    }

    /**
     * Greys out the delete button only while in delete mode with no tracks checked. In normal mode
     * the button always keeps the blue style, because tapping it enters delete mode.
     */
    private void delBtnStatus() {
        //根据条件显示删除按钮颜色
        if (isDelStatus && getSelMusicListId().size() == 0) {
            tv_del.setTextColor(ContextCompat.getColor(this, R.color.color_999));
            tv_del.setBackgroundResource(R.drawable.shape_enter_white_border);
        } else {
            tv_del.setTextColor(ContextCompat.getColor(this, R.color.color_b32));
            tv_del.setBackgroundResource(R.drawable.shape_enter_blue);
        }
    }

    /**
     * Toggles a row's check mark only in delete mode, then redraws that row and recomputes the
     * button color. In normal mode a row tap therefore does nothing.
     */
    private void changeItemSelStatus(int position) {
        if (isDelStatus) {
            RoomMusicBean bean = mMusicAdapter.getItem(position);
            if (bean != null) {
                bean.setChecked(!bean.isChecked());
                mMusicAdapter.notifyItemChanged(position);
                delBtnStatus();
            }
        }
    }

    /**
     * Clears every check mark in the data only. Callers redraw afterwards through
     * refreshDelStatusView.
     */
    private void cancelAllSelStatus() {
        for (int i = 0; i < musicList.size(); i++) {
            RoomMusicBean bean = musicList.get(i);
            bean.setChecked(false);
        }
    }

    /**
     * Returns the first track whose play flag is set, or null when no track is playing.
     */
    private RoomMusicBean getCurrentPlayMusic() {
        for (int i = 0; i < musicList.size(); i++) {
            RoomMusicBean bean = musicList.get(i);
            if (bean.isbIsPlay()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Collects the ids of checked tracks in list order. An empty result greys the delete button
     * and also prevents a delete request from being sent.
     */
    private List<String> getSelMusicListId() {
        List<String> musicListId = new ArrayList<>();
        for (int i = 0; i < musicList.size(); i++) {
            RoomMusicBean bean = musicList.get(i);
            if (bean.isChecked()) {
                musicListId.add(bean.getSMusicId());
            }
        }
        return musicListId;
    }

    @OnClick({R.id.ll_play_type, R.id.tv_cancel, R.id.tv_del})
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_play_type) {
            //切换播放模式
            int tempIndex = musicTypeIndex + 1;
            if (tempIndex >= musicChangeTypeNameArr.length) {
                tempIndex = 0;
            }
            mRefreshDialog = DialogUtils.showRefreshDialog(this, null);
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2007.CODE, String.valueOf(tempIndex + 1));
        } else if (view.getId() == R.id.tv_cancel) {
            //取消删除
            isDelStatus = false;
            //刷新下面视图
            showBottomView();
            //取消所有选择状态
            cancelAllSelStatus();
            //刷新删除
            mMusicAdapter.refreshDelStatusView(isDelStatus);
        } else if (view.getId() == R.id.tv_del) {
            if (isDelStatus) {
                //确认删除
                List<String> musicListId = getSelMusicListId();
                // With nothing selected, no command is sent and delete mode stays on.
                if (musicListId.size() > 0) {
                    mRefreshDialog = DialogUtils.showRefreshDialog(this, null);
                    //删除音乐
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1073.CODE, new Gson().toJson(musicListId));
                }
            } else {
                // isDelStatus is set at once. If a track is playing, though, the bottom bar and
                // the list switch only after the CMD_R_4111 result confirms that it stopped.
                isDelStatus = true;
                RoomMusicBean bean = getCurrentPlayMusic();
                if (bean != null) {
                    mRefreshDialog = DialogUtils.showRefreshDialog(this, null);
                    //停止当前播放音乐
                    playPauseMusic(bean);
                } else {
                    //刷新下面视图
                    showBottomView();
                    //刷新删除状态
                    mMusicAdapter.refreshDelStatusView(isDelStatus);
                }
            }
        }
    }

    /**
     * Gives the list a vertical layout and routes both row clicks and icon clicks back to this
     * activity.
     */
    private void initRecyclerViewAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_music.setLayoutManager(layoutManager);
        mMusicAdapter = new MusicAdapter(musicList);
        mMusicAdapter.openLoadAnimation();
        rv_music.setAdapter(mMusicAdapter);
        mMusicAdapter.setOnItemChildClickListener(this);
        mMusicAdapter.setOnItemClickListener(this);
    }

    /**
     * The play/pause icon toggles playback of that row's track in any mode. The check icon toggles
     * selection, which only takes effect in delete mode.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_play_pause) {
            RoomMusicBean mRoomMusicBean = mMusicAdapter.getItem(position);
            if (mRoomMusicBean != null) {
                playPauseMusic(mRoomMusicBean);
            }
        } else if (view.getId() == R.id.iv_check) {
            //点击选中音乐
            changeItemSelStatus(position);
        }
    }

    /**
     * Sends a toggle for the given track: a playing track gets "false" (stop) and any other track
     * gets "true" (play). The payload is a JSON object with sMusicId and bPalyOrStop as string
     * values. The new state is not set locally; it is applied when CMD_R_4111 arrives.
     */
    private void playPauseMusic(RoomMusicBean mRoomMusicBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("sMusicId", mRoomMusicBean.getSMusicId());
        if (mRoomMusicBean.isbIsPlay()) {
            params.put("bPalyOrStop", "false");//停止播放
        } else {
            params.put("bPalyOrStop", "true");//播放
        }
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2008.CODE, new Gson().toJson(params));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击选中音乐
        changeItemSelStatus(position);
    }


    /**
     * Applies command results: 4110 replaces the list, 4111 updates play flags, 4112 sets the mode
     * and 4121 removes deleted tracks. Every result except 4110 closes the refresh dialog.
     */
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getCode() == CmdType.CMD_R_4110.CODE) {
            List<RoomMusicBean> list = (List<RoomMusicBean>) event.getData();
            //加载音乐列表
            loadMusicList(list);
        } else if (event.getCode() == CmdType.CMD_R_4111.CODE) {
            DialogUtils.closeDialog(mRefreshDialog);
            //播放音乐状态回调
            RoomMusicBean musicBean = (RoomMusicBean) event.getData();
            if (musicBean != null && !TextUtils.isEmpty(musicBean.getSMusicId())) {
                // Only the reported track keeps its play flag and the up-play marker, and every
                // other track is cleared, so at most one row shows as playing. For example, if B
                // is reported playing, A and C are set to stopped. If no row has the reported id,
                // all rows are cleared.
                for (RoomMusicBean item : musicList) {
                    if (item.getSMusicId().equals(musicBean.getSMusicId())) {
                        item.setbIsPlay(musicBean.isbIsPlay());
                        item.setUpPlay(true);
                        continue;
                    }
                    item.setbIsPlay(false);
                    item.setUpPlay(false);
                }
                // In delete mode this result answers either the stop request sent on entering that
                // mode or a playing report that arrives once the delete view is shown. If the track stopped, the
                // delete view is shown. If it is playing while the delete view is already shown,
                // only the list is refreshed. Otherwise stopping failed and delete mode is dropped
                // with a toast. The bottom bar never left normal mode in that case, so only the
                // list is refreshed.
                if (isDelStatus) {
                    if (!musicBean.isbIsPlay()) {
                        //刷新下面视图
                        showBottomView();
                        //刷新删除状态
                        mMusicAdapter.refreshDelStatusView(isDelStatus);
                    } else if (tv_cancel.getVisibility() == View.VISIBLE) {
                        mMusicAdapter.notifyDataSetChanged();
                    } else {
                        showToastMessage(R.string.music_pause_err);
                        isDelStatus = false;
                        //停止失败，刷新列表
                        mMusicAdapter.notifyDataSetChanged();
                    }
                } else {
                    mMusicAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getCode() == CmdType.CMD_R_4112.CODE) {
            DialogUtils.closeDialog(mRefreshDialog);
            //切换音乐列表模式回调
            String type = (String) event.getData();
            if (!TextUtils.isEmpty(type)) {
                // For example, "2" gives index 1, the second mode.
                this.musicTypeIndex = Integer.parseInt(type) - 1;
                showChangeMusicPlayType();
            }
        } else if (event.getCode() == CmdType.CMD_R_4121.CODE) {
            DialogUtils.closeDialog(mRefreshDialog);
            //删除音乐回调
            if (event.getData() == null) {
                showToastMessage(R.string.music_del_err);//删除失败
                return;
            }
            List<String> musicListId = (List<String>) event.getData();
            if (musicListId != null && musicListId.size() > 0) {
                // Each returned id removes only its first matching row. The inner loop breaks
                // right after the removal, so it never keeps indexing a list that just shrank. Ids
                // that are not in musicList are ignored.
                for (int i = 0; i < musicListId.size(); i++) {
                    String musicId = musicListId.get(i);
                    for (int j = 0; j < musicList.size(); j++) {
                        RoomMusicBean item = musicList.get(j);
                        if (item.getSMusicId().equals(musicId)) {
                            musicList.remove(item);
                            break;
                        }
                    }
                }
                // Delete mode is left only after a successful removal. On failure the user stays
                // in delete mode with the selection intact.
                isDelStatus = false;
                //刷新下面视图
                showBottomView();
                //刷新删除
                mMusicAdapter.refreshDelStatusView(isDelStatus);
            } else {
                showToastMessage(R.string.music_del_err);//删除失败
            }
        }
    }

    /**
     * NativeCallBack posts and caches the CMD_R_4110 list as generic decoded JSON (maps); this reads
     * it again as tracks.
     */
    private static List<RoomMusicBean> asMusicBeans(Object list) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(list), new TypeToken<List<RoomMusicBean>>() {
        }.getType());
    }

    //加载音乐列表数据
    private void loadMusicList(List<RoomMusicBean> list) {
        // Rebuilds musicList in place, either from the given list or from the "musicData" cache
        // when list is null. It then overlays the cached "musicPlayData" play state the same way a
        // 4111 result does. Any exception is printed and swallowed, so musicList can be left empty
        // or partly filled.
        try {
            musicList.clear();
            if (list != null) {
                musicList.addAll(asMusicBeans(list));
            } else {
                //加载本地缓存数据
                if (SPUtils.contains("musicData")) {
                    musicList.addAll(asMusicBeans(SPUtils.readObject("musicData", new ArrayList<RoomMusicBean>())));
                }
            }
            //同步缓存中播放音乐的状态
            if (SPUtils.contains("musicPlayData")) {
                RoomMusicBean mRoomMusicBean = (RoomMusicBean) SPUtils.readObject("musicPlayData", null);
                if (mRoomMusicBean != null && !TextUtils.isEmpty(mRoomMusicBean.getSMusicId())) {
                    for (RoomMusicBean item : musicList) {
                        if (item.getSMusicId().equals(mRoomMusicBean.getSMusicId())) {
                            item.setbIsPlay(mRoomMusicBean.isbIsPlay());
                            item.setUpPlay(true);
                            continue;
                        }
                        item.setbIsPlay(false);
                        item.setUpPlay(false);
                    }
                }
            }
            // The null check covers calls made before initRecyclerViewAdapter; onCreate creates
            // the adapter first.
            if (mMusicAdapter != null) {
                mMusicAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
