/*
 * Apply-to-enter screen, opened by HomeFragment (ARouter "/meeting/applyMeeting", RoomEntity in the
 * "roomBean" extra) when a room is locked without a password. Shows the room's name and the time of
 * the application; the button closes the screen. No native command for the application itself is
 * known from the present code, so nothing is sent.
 */
package com.velvara.meeting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.meeting.R;
import com.velvara.sqlite.entity.RoomEntity;

@Route(path = "/meeting/applyMeeting", name = "申请进入会议室")
public class ApplyMeetingActivity extends BaseActivity
{
  @BindView(R.id.tv_room_name)
  TextView tv_room_name;
  @BindView(R.id.tv_apply_time)
  TextView tv_apply_time;
  @BindView(R.id.btn_options)
  Button btn_options;

  @Override
  protected CharSequence getTitleText()
  {
    return getString(R.string.enter_apply_3d_text);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_apply_room);
    RoomEntity room = (RoomEntity) getIntent().getSerializableExtra("roomBean");
    if (room != null)
    {
      tv_room_name.setText(room.getSMeetName());
    }
    tv_apply_time.setText(getString(R.string.apply_time, DateTimeUtils.getNowDate(DateTimeUtils.DatePattern.ALL_TIME)));
  }

  @OnClick(R.id.btn_options)
  void onClickView(View view)
  {
    finish();
  }
}
