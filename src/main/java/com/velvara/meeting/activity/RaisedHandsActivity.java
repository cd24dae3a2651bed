/*
 * Shows a full-screen list of meeting participants with raised hands. The entries are built from
 * RoomListDataBean items matched to local contact records and kept sorted by pinyin. The list is
 * filled first from the cached "handData" value, then from native events delivered to onEvent. A
 * full list replaces everything, single updates add or remove one person, microphone and
 * permission changes remove entries, and identity updates patch them in place. Every path mutates
 * contactList in place and then calls notifyDataSetChanged, since the adapter holds that same
 * list, while user actions go out through NativeCaller.sendEvent with a command code and a string
 * payload.
 */
package com.velvara.meeting.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.R2;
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
import java.util.List;
import java.util.Map;

@Route(path = "/room/raisedHands", name = "会议室举手列表")
public class RaisedHandsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener
{
  @BindView(R2.id.rv_hands)
  RecyclerView rv_hands;

  private RoomContactAdapter mRoomContactAdapter;
  /**
   * Shared with the adapter as its backing data, so it must only be changed in place (clear, add,
   * remove) and never reassigned, or the view would stop reflecting it.
   */
  private List<RoomContactInfoBean> contactList = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    // Assigned before super.onCreate so any use of it inside the base setup already sees false.
    isSetOrientation = false;
    super.onCreate(savedInstanceState);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_raised_hands);
    setSwipeBackEnable(false);
    // The adapter is created before the first load so loadHandList can refresh it at once.
    initRecyclerViewAdapter();
    // Passing null makes loadHandList fall back to the list cached under "handData".
    loadHandList(null);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // -1 is MATCH_PARENT, so the window fills the screen in both directions over its transparent
    // background.
    getWindow().setLayout(-1, -1);

  }

  @Override
  protected int getNavigationIcon()
  {
    return 0;
  }

  @Override
  protected CharSequence getTitleText()
  {
    return getString(R.string.room_raised_hands_title);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_land_close, menu);
    return true;
  }

  @SingleClick
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.navigation_close)
    {
      // Closing reports RESULT_CANCELED to the caller; the item is still passed on to super
      // afterwards.
      setResult(Activity.RESULT_CANCELED);
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R2.id.tv_down})
  public void onClickView(View view)
  {
    int id = view.getId();
    if (id == R.id.tv_down)
    {
      // The request is sent only when someone is listed; the refresh dialog stays open until a
      // CMD_R_4106 event closes it and empties the list.
      if (contactList.size() > 0)
      {
        mRefreshDialog = DialogUtils.showRefreshDialog(this, null);

        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2001.CODE, "");
      }
    }
  }

  private void initRecyclerViewAdapter()
  {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rv_hands.setLayoutManager(layoutManager);
    mRoomContactAdapter = new RoomContactAdapter(contactList, false);
    mRoomContactAdapter.openLoadAnimation();
    rv_hands.setAdapter(mRoomContactAdapter);
    mRoomContactAdapter.setOnItemChildClickListener(this);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
  {
    int id = view.getId();
    if (id == R.id.cb_switch)
    {
      RoomContactInfoBean mRoomContactInfoBean = mRoomContactAdapter.getItem(position);
      if (mRoomContactInfoBean != null)
      {
        Map<String, Object> params = new HashMap<>();
        params.put("sUserID", mRoomContactInfoBean.getsUserID());
        params.put("bIsOpenVoice", !mRoomContactInfoBean.isbIsVoice() ? "true" : "false");
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2000.CODE, new Gson().toJson(params));
      }
    }
  }

  @Override
  public void onEvent(MessageEvent event)
  {
    super.onEvent(event);
    if (event.getCode() == CmdType.CMD_R_4103.CODE)
    {
      //      更新举手状态
      List<RoomListDataBean> dataList = (List<RoomListDataBean>) event.getData();
      loadHandList(dataList);
    } else if (event.getCode() == CmdType.CMD_R_4104.CODE)
    {
      //      更新举手状态
      RoomListDataBean mRoomListDataBean = (RoomListDataBean) event.getData();
      if (mRoomListDataBean != null)
      {
        // An update whose hand flag is false removes that user; otherwise the user is looked up
        // and appended.
        if (!mRoomListDataBean.isbIsHand())
        {
          // 删除用户
          for (RoomContactInfoBean mRoomContactInfoBean : contactList)
          {
            if (mRoomContactInfoBean.getsUserID().equals(mRoomListDataBean.getsUserID()))
            {
              contactList.remove(mRoomContactInfoBean);
              if (mRoomContactAdapter != null)
              {
                mRoomContactAdapter.notifyDataSetChanged();
              }
              // Leaving the for-each loop right after remove is required, because advancing its
              // iterator after a structural change throws ConcurrentModificationException.
              break;
            }
          }
          return;
        }
        // Users without a local contact record are silently not added.
        ContactInfoEntity mContactInfoEntity = DataBaseTool.getContactInfoByUserId(mRoomListDataBean.getsUserID());
        if (mContactInfoEntity != null)
        {
          RoomContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, RoomContactInfoBean.class);
          mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getsName().trim(), ""));
          // setLetters keeps the whole pinyin as the sort key and its first letter as letters, so
          // only a name whose pinyin starts with no letter becomes "#" and sorts last.
          if (!mContactInfoBean.getLetters().matches("[A-Z]"))
          {//正则匹配大写字母
            mContactInfoBean.setLetters("#");
          }
          mContactInfoBean.setsIdentity(mRoomListDataBean.getSIdentity());
          mContactInfoBean.setbIsVoice(mRoomListDataBean.isbIsVoice());
          contactList.add(mContactInfoBean);
          // Re-sorting after the append keeps the same order a full reload would produce.
          sortList();
          if (mRoomContactAdapter != null)
          {
            mRoomContactAdapter.notifyDataSetChanged();
          }
        }
      }
    } else if (event.getCode() == CmdType.CMD_R_4106.CODE)
    {
      // Closes the dialog opened by onClickView and empties the list.
      DialogUtils.closeDialog(mRefreshDialog);
      contactList.clear();
      if (mRoomContactAdapter != null)
      {
        mRoomContactAdapter.notifyDataSetChanged();
      }
    } else if (event.getCode() == CmdType.CMD_R_4105.CODE)
    {
      //麦克风状态
      RoomMikeBean mRoomMikeBean = (RoomMikeBean) event.getData();
      if (mRoomMikeBean != null)
      {
        for (RoomContactInfoBean mRoomContactInfoBean : contactList)
        {
          if (mRoomContactInfoBean.getsUserID().equals(mRoomMikeBean.getSSpeedUuid()))
          {
            mRoomContactInfoBean.setbIsVoice(mRoomMikeBean.isBIsOpenOrClose());
            // The voice flag is updated first; when the microphone was turned off, the entry is
            // then dropped from the list entirely.
            if (!mRoomMikeBean.isBIsOpenOrClose())
            {
              contactList.remove(mRoomContactInfoBean);
            }
            if (mRoomContactAdapter != null)
            {
              mRoomContactAdapter.notifyDataSetChanged();
            }
            break;
          }
        }
      }
    } else if (event.getCode() == CmdType.CMD_R_4113.CODE)
    {
      //播放权限
      String content = (String) event.getData();
      RoomInOutBean mRoomInOutBean = new Gson().fromJson(content, RoomInOutBean.class);
      if (mRoomInOutBean != null)
      {
        // Only when both flags are false is the matching user removed; any other combination
        // leaves the list unchanged.
        if (!mRoomInOutBean.isBIsAuthPlayer() && !mRoomInOutBean.isBIsAddPerson())
        {
          //被取消播放权限
          for (RoomContactInfoBean mRoomContactInfoBean : contactList)
          {
            if (mRoomContactInfoBean.getsUserID().equals(mRoomInOutBean.getSUserID()))
            {
              contactList.remove(mRoomContactInfoBean);
              if (mRoomContactAdapter != null)
              {
                mRoomContactAdapter.notifyDataSetChanged();
              }
              break;
            }
          }
        }
      }
    } else if (event.getCode() == CmdType.CMD_R_4148.CODE)
    {
      String content = (String) event.getData();
      GuestBean guestBean = new Gson().fromJson(content, GuestBean.class);
      // There is no break here, so every entry with the matching user ID gets the new identity.
      for (int i = 0; i < contactList.size(); i++)
      {
        if (contactList.get(i).getsUserID().equals(guestBean.getsUserId()))
        {
          contactList.get(i).setsIdentity(guestBean.getsIdentity());
        }
      }
      mRoomContactAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 加载举手联系人数据
   */
  private void loadHandList(List<RoomListDataBean> list)
  {
    // Any exception while reading the cache or converting contacts is printed and swallowed, which
    // can leave contactList partly filled.
    try
    {
      // Clearing first means a reload replaces rather than merges; if neither an argument nor a
      // cache entry exists, the list just stays empty.
      contactList.clear();
      if (list == null)
      {
        if (SPUtils.contains("handData"))
        {
          list = (List<RoomListDataBean>) SPUtils.readObject("handData", new ArrayList<RoomListDataBean>());
        }
      }
      if (list != null)
      {
        // NativeCallBack posts and caches the CMD_R_4103 list as generic decoded JSON (maps): read
        // it again as RoomListDataBean.
        Gson gson = new Gson();
        list = gson.fromJson(gson.toJson(list), new TypeToken<List<RoomListDataBean>>() {}.getType());
        for (RoomListDataBean mRoomListDataBean : list)
        {
          ContactInfoEntity mContactInfoEntity = DataBaseTool.getContactInfoByUserId(mRoomListDataBean.getsUserID());
          if (mContactInfoEntity != null)
          {
            RoomContactInfoBean mContactInfoBean = CopyPropertiesUtils.modelA2B(mContactInfoEntity, RoomContactInfoBean.class);
            if (mContactInfoBean != null)
            {
              // Voice state and identity come from the room data, while the name and other fields
              // come from the stored contact.
              mContactInfoBean.setbIsVoice(mRoomListDataBean.isbIsVoice());
              mContactInfoBean.setLetters(Pinyin.toPinyin(mContactInfoBean.getsName().trim(), ""));
              if (!mContactInfoBean.getLetters().matches("[A-Z]"))
              {//正则匹配大写字母
                mContactInfoBean.setLetters("#");
              }
              mContactInfoBean.setsIdentity(mRoomListDataBean.getSIdentity());
              contactList.add(mContactInfoBean);
            }
          }
        }
        sortList();
        if (mRoomContactAdapter != null)
        {
          mRoomContactAdapter.notifyDataSetChanged();
        }
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * 按拼音排序，"#" 排在最后
   */
  private void sortList()
  {
    // Entries whose letters contain "#" are pushed after the others, the rest compare by
    // getPinyin(), and null entries tie with anything.
    Collections.sort(contactList,
                     (o1, o2) ->
                     {
                       if (o1 != null && o2 != null)
                       {
                         if (o1.getLetters().contains("#") && !o2.getLetters().contains("#"))
                         {
                           return 1;
                         } else if (o2.getLetters().contains("#") && !o1.getLetters().contains("#"))
                         {
                           return -1;
                         } else
                         {
                           return o1.getPinyin().compareTo(o2.getPinyin());
                         }
                       } else
                       {
                         return 0;
                       }
                     });
  }
}
