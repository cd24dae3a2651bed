/*
 * Lists the meeting's administrators and opens a per-person permission screen for the one chosen.
 * The admin IDs arrive as a JSON array string in the "adminList" extra and are resolved to
 * ContactInfoEntity records from the local database before the adapter is built. A tap on a row,
 * or a contact returned from the search screen, leads to SettingPermissionInfoActivity with the
 * user's id, name, meeting id and meeting style.
 */
package com.velvara.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.meeting.R;
import com.velvara.meeting.R2;
import com.velvara.meeting.adapter.SettingPermissionAdapter;
import com.velvara.meeting.bean.RoomContactInfoBean;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SettingPermissionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
{
  @BindView(
      R2.id.rv_contact)
  RecyclerView rv_contact;

  private SettingPermissionAdapter mAdapter;
  /**
   * Ties the search launch in onClickView to the result handled in onActivityResult.
   */
  private final int REQUEST_SEARCH_CODE = 10001;

  /**
   * Starts empty and is replaced in onCreate; the adapter must be built after that so it holds the
   * final list, which onItemClick also indexes by position.
   */
  private List<ContactInfoEntity> contactInfoList = new ArrayList<>();
  private LinearLayoutManager layoutManager;

  String adminIdListStr;
  String mettingId;
  int mettingStyle;

  @Override
  protected CharSequence getTitleText()
  {
    return getString(R.string.room_setting_permision_title);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_room_setting_permission);
    adminIdListStr = getIntent().getStringExtra("adminList");
    mettingId = getIntent().getStringExtra("mettingId");
    mettingStyle = getIntent().getIntExtra("nMeetStyle", 0);
    // A missing "adminList" extra gives a null string, for which Gson returns null, so the list
    // stays empty.
    List<String> idList = new Gson().fromJson(adminIdListStr, new TypeToken<List<String>>()
    {
    }.getType());
    if (idList != null && idList.size() > 0)
    {
      contactInfoList = DataBaseTool.getContactInfoListByUserIdArr(idList);
    }
    initAdapter();
  }

  @OnClick({R2.id.ll_search})
  public void onClickView(View view)
  {
    if (view.getId() == R.id.ll_search)
    {
      // The IDs already shown are passed as "chatUserIdArr" together with isReturnResult true, and
      // the result comes back under REQUEST_SEARCH_CODE.
      List<String> strings = new ArrayList<>();
      for (ContactInfoEntity contactInfoEntity : contactInfoList)
      {
        strings.add(contactInfoEntity.getSUserID());
      }
      ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
          this, view, "searchView");
      //跳转
      ARouter.getInstance().build("/chat/search").withOptionsCompat(options).withStringArrayList("chatUserIdArr", (ArrayList<String>) strings).withBoolean("isReturnResult", true).navigation(this, REQUEST_SEARCH_CODE);
    }
  }

  private void initAdapter()
  {
    layoutManager = new LinearLayoutManager(this);
    rv_contact.setLayoutManager(layoutManager);
    mAdapter = new SettingPermissionAdapter(contactInfoList);
    rv_contact.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position)
  {
    Intent mIntent = new Intent(this, SettingPermissionInfoActivity.class);
    // The position indexes contactInfoList directly, which works because the adapter was built on
    // that same list.
    mIntent.putExtra("id", contactInfoList.get(position).getSUserID());
    mIntent.putExtra("name", contactInfoList.get(position).getSName());
    mIntent.putExtra("mettingId", mettingId);
    mIntent.putExtra("nMeetStyle", mettingStyle);
    startActivity(mIntent);
  }

  @Override
  public void onEvent(MessageEvent event)
  {
    // Events are only forwarded to the base class.
    super.onEvent(event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SEARCH_CODE && resultCode == Activity.RESULT_OK)
    {
      if (data != null && data.hasExtra("contactInfoBean"))
      {
        Gson gson = new Gson();
        // The returned extra is round-tripped through JSON so that whatever Serializable type it
        // holds is converted into a RoomContactInfoBean by matching field names.
        String json = gson.toJson(data.getSerializableExtra("contactInfoBean"));
        RoomContactInfoBean mRoomContactInfoBean = gson.fromJson(json, RoomContactInfoBean.class);
        Intent mIntent = new Intent(this, SettingPermissionInfoActivity.class);
        mIntent.putExtra("id", mRoomContactInfoBean.getsUserID());
        mIntent.putExtra("name", mRoomContactInfoBean.getsName());
        mIntent.putExtra("mettingId", mettingId);
        mIntent.putExtra("nMeetStyle", mettingStyle);
        startActivity(mIntent);
      }
    }
  }
}
