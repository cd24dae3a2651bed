/*
 * Attaches the media browser's MyMediaPlayer view to the activity's jzVideo field, finding it by
 * the jz_video id under the given root, which is the window's decor view by default. The lookup
 * throws if that view is missing. unbind clears the field once and throws if it is called again.
 */
package com.velvara.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;
import com.velvara.chat.widget.MyMediaPlayer;

/**
 * 横屏视频和音频播放浏览器的视图绑定
 *
 */
public class LandMediaBrowserActivity_ViewBinding implements Unbinder {
  private LandMediaBrowserActivity target;

  @UiThread
  public LandMediaBrowserActivity_ViewBinding(LandMediaBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMediaBrowserActivity_ViewBinding(LandMediaBrowserActivity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyMediaPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandMediaBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
  }
}
