/*
 * Looks up ApplyMeetingActivity's room name, apply time and options button in its view tree,
 * stores them in the activity's fields, and sends clicks on the options button to onClickView
 * through a ButterKnife debouncing listener. The bindings last until unbind, which clears the
 * fields and the listener. A second call to unbind throws.
 */
package com.velvara.meeting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.meeting.R;

public class ApplyMeetingActivity_ViewBinding implements Unbinder {
  private ApplyMeetingActivity target;

  private View btnOptionsView;

  @UiThread
  public ApplyMeetingActivity_ViewBinding(ApplyMeetingActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMeetingActivity_ViewBinding(final ApplyMeetingActivity target, View source) {
    this.target = target;

    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_options, "field 'btn_options' and method 'onClickView'");
    target.btn_options = Utils.castView(view, R.id.btn_options, "field 'btn_options'", Button.class);
    // The view is kept here so unbind can remove its listener after the activity's field has been
    // cleared.
    btnOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_room_name = null;
    target.tv_apply_time = null;
    target.btn_options = null;

    btnOptionsView.setOnClickListener(null);
    btnOptionsView = null;
  }
}
