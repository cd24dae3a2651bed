/*
 * Connects MusicManagerActivity's annotated fields to views found by id under a source view. It
 * routes clicks on the play-mode, cancel and delete views to onClickView. Each of those three
 * views is also kept in a field so that unbind can detach its listener. unbind then clears every
 * reference and the target, and a second call throws.
 */
package com.velvara.meeting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.meeting.R;

public class MusicManagerActivity_ViewBinding implements Unbinder {
  private MusicManagerActivity target;

  private View viewPlayType;

  private View viewCancel;

  private View viewDel;

  @UiThread
  public MusicManagerActivity_ViewBinding(MusicManagerActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicManagerActivity_ViewBinding(final MusicManagerActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, naming the field in the message.
    View view;
    target.tv_play_type = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tv_play_type'", TextView.class);
    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_type, "field 'll_play_type' and method 'onClickView'");
    target.ll_play_type = Utils.castView(view, R.id.ll_play_type, "field 'll_play_type'", LinearLayout.class);
    viewPlayType = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one being handled, so
    // a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickView'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClickView'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    viewDel = view;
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
    MusicManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_play_type = null;
    target.rv_music = null;
    target.ll_play_type = null;
    target.tv_cancel = null;
    target.tv_del = null;

    // Removing the listeners stops the detached views from holding callbacks into the activity.
    viewPlayType.setOnClickListener(null);
    viewPlayType = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
