/*
 * Fills LandAuthManagerActivity's three RecyclerView fields from its view tree when constructed
 * and sets them back to null on unbind. A missing view, or one of another type, makes construction
 * fail, and unbind may run only once.
 */
package com.velvara.meeting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.meeting.R;

public class LandAuthManagerActivity_ViewBinding implements Unbinder {
  private LandAuthManagerActivity target;

  @UiThread
  public LandAuthManagerActivity_ViewBinding(LandAuthManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandAuthManagerActivity_ViewBinding(LandAuthManagerActivity target, View source) {
    this.target = target;

    // The field rv_content is bound to the view whose id is contentRecycle, not to an id matching
    // the field name.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.contentRecycle, "field 'rv_content'", RecyclerView.class);
    target.rv_top_layout = Utils.findRequiredViewAsType(source, R.id.rv_top_layout, "field 'rv_top_layout'", RecyclerView.class);
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandAuthManagerActivity target = this.target;
    // this.target is cleared first, so any repeat call hits this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.rv_top_layout = null;
    target.rv_letter = null;
  }
}
