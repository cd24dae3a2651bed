/*
 * Holds the activity's MyMediaPlayer view in jzVideo, looked up by id under the decor view or a
 * given root, and sets it back to null in unbind, which may be called only once.
 */
package com.velvara.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;
import com.velvara.chat.widget.MyMediaPlayer;

public class MediaBrowserActivity_ViewBinding implements Unbinder {
  private MediaBrowserActivity target;

  @UiThread
  public MediaBrowserActivity_ViewBinding(MediaBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaBrowserActivity_ViewBinding(MediaBrowserActivity target, View source) {
    this.target = target;

    // The lookup fails if jz_video is missing or is not a MyMediaPlayer, so the layout must
    // contain it.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyMediaPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
  }
}
