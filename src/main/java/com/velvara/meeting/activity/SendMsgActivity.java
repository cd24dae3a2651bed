/*
 * Presents a full-screen, transparent text input screen whose send button passes the typed text to
 * native code as CMD_S_997 and then closes, with the soft keyboard raised shortly after opening.
 */
package com.velvara.meeting.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.utils.KeyboardUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.R2;
import com.velvara.meeting3d.nativecaller.NativeCaller;

@Route(path = "/send/msg", name = "发送消息")
public class SendMsgActivity extends BaseActivity
{
  @BindView(R2.id.content)
  EditText content;
  @BindView(R2.id.sendMsg)
  Button sendMsg;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    isSetOrientation = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.iinput_msg_dialog);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(-1, -1);
    sendMsg.setOnClickListener(v ->
                               {
                                 // The text is sent exactly as typed and the screen finishes
                                 // right after; an empty text is not sent.
                                 if (TextUtils.isEmpty(content.getText().toString())) return;
                                 NativeCaller.getInstance().sendEvent(CmdType.CMD_S_997.CODE, content.getText().toString());
                                 finish();
                               });
    // Raising the keyboard is deferred by 100 ms on the main thread rather than done directly in
    // onCreate, after the layout has been set up.
    new Handler().postDelayed(() -> KeyboardUtils.showSoftInputFromWindow(content), 100);
  }

  @Override
  protected void onResume()
  {
    // Adds nothing beyond the base behavior.
    super.onResume();

  }

}
