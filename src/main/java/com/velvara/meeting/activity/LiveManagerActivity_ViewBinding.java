/*
 * Binds LiveManagerActivity's live list, letter list and open-count text view from its view tree
 * when constructed, and nulls those fields on unbind. Each lookup is required, so a view absent
 * from the layout, or of another type, stops construction.
 */
package com.velvara.meeting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.meeting.R;

public class LiveManagerActivity_ViewBinding implements Unbinder {
  private LiveManagerActivity target;

  @UiThread
  public LiveManagerActivity_ViewBinding(LiveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveManagerActivity_ViewBinding(LiveManagerActivity target, View source) {
    this.target = target;

    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", RecyclerView.class);
    target.tv_live_open_num = Utils.findRequiredViewAsType(source, R.id.tv_live_open_num, "field 'tv_live_open_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveManagerActivity target = this.target;
    // This guards against a second unbind. Because the target is cleared before the fields, any
    // later call throws instead of touching them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live = null;
    target.rv_letter = null;
    target.tv_live_open_num = null;
  }
}
