/*
 * Binds LandFileBrowserActivity's rl_tbs and tv_no_support fields to views found by id, and unbind
 * clears both so the activity's views can be released.
 */
package com.velvara.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class LandFileBrowserActivity_ViewBinding implements Unbinder {
  private LandFileBrowserActivity target;

  @UiThread
  public LandFileBrowserActivity_ViewBinding(LandFileBrowserActivity target) {
    // Without an explicit root, the lookup searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandFileBrowserActivity_ViewBinding(LandFileBrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in the message.
    target.rl_tbs = Utils.findRequiredViewAsType(source, R.id.rl_tbs, "field 'rl_tbs'", RelativeLayout.class);
    target.tv_no_support = Utils.findRequiredViewAsType(source, R.id.tv_no_support, "field 'tv_no_support'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandFileBrowserActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tbs = null;
    target.tv_no_support = null;
  }
}
