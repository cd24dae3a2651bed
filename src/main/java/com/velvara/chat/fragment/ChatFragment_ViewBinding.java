/*
 * Binds a ChatFragment's view fields and click handlers to a view tree, then releases them. The
 * constructor looks up each view id in source, casts the view to its field's type and stores it on
 * the target. Clickable views get a debouncing listener that calls target.onClickView, or
 * onDelClickView for the feel delete icon; these views are also kept in this object's own fields.
 * unbind undoes all of this once, clearing the target's fields and each kept view's listener.
 */
package com.velvara.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.chat.R;
import com.velvara.chat.widget.ChatEditText;
import com.velvara.chat.widget.MyDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private ChatFragment target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them after
   * the target's fields are nulled.
   */
  private View ivAddMoreView;

  private View tvSendView;

  private View tvCancelForwardView;

  private View ivVoiceView;

  private View ivMoreView;

  private View ivMoreComplaintView;

  private View ivFeelDelView;

  private View groupIvMoreView;

  private View llOptionsForwardView;

  private View llOptionsDeleteView;

  /**
   * Runs on the UI thread; source is the root whose subtree holds every id below. A missing id or
   * a view of the wrong type throws, and the description string names the field and method
   * concerned.
   */
  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", ChatEditText.class);
    // Reused for each clickable view: it is looked up, cast for the field, kept in a field of this
    // object, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_more, "field 'iv_add_more' and method 'onClickView'");
    target.iv_add_more = Utils.castView(view, R.id.iv_add_more, "field 'iv_add_more'", ImageView.class);
    ivAddMoreView = view;
    // Each listener captures target, so the fragment stays reachable from the view until unbind
    // removes it. DebouncingOnClickListener ignores further clicks on any debounced view until the
    // re-enable posted by the first click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClickView'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views that only display content are bound with no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_forward, "field 'tv_cancel_forward' and method 'onClickView'");
    target.tv_cancel_forward = Utils.castView(view, R.id.tv_cancel_forward, "field 'tv_cancel_forward'", TextView.class);
    tvCancelForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_options_bottom = Utils.findRequiredViewAsType(source, R.id.ll_options_bottom, "field 'll_options_bottom'", LinearLayout.class);
    target.iv_options_forward = Utils.findRequiredViewAsType(source, R.id.iv_options_forward, "field 'iv_options_forward'", ImageView.class);
    target.iv_options_delete = Utils.findRequiredViewAsType(source, R.id.iv_options_delete, "field 'iv_options_delete'", ImageView.class);
    target.tv_options_forward = Utils.findRequiredViewAsType(source, R.id.tv_options_forward, "field 'tv_options_forward'", TextView.class);
    target.tv_options_delete = Utils.findRequiredViewAsType(source, R.id.tv_options_delete, "field 'tv_options_delete'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClickView'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_complaint, "field 'iv_more_complaint' and method 'onClickView'");
    target.iv_more_complaint = Utils.castView(view, R.id.iv_more_complaint, "field 'iv_more_complaint'", ImageView.class);
    ivMoreComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_feel = Utils.findRequiredViewAsType(source, R.id.iv_feel, "field 'iv_feel'", ImageView.class);
    // Unlike the other clickable views, the feel delete icon calls onDelClickView.
    view = Utils.findRequiredView(source, R.id.iv_feel_del, "field 'iv_feel_del' and method 'onDelClickView'");
    target.iv_feel_del = Utils.castView(view, R.id.iv_feel_del, "field 'iv_feel_del'", ImageView.class);
    ivFeelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClickView(p0);
      }
    });
    target.rl_feel = Utils.findRequiredViewAsType(source, R.id.rl_feel, "field 'rl_feel'", RelativeLayout.class);
    // rv_feel and rl_feel are plain fields, while iv_feel_del, bound just above, is the one with a
    // handler.
    target.rv_feel = Utils.findRequiredViewAsType(source, R.id.rv_feel, "field 'rv_feel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_iv_more, "field 'group_iv_more' and method 'onClickView'");
    target.group_iv_more = Utils.castView(view, R.id.group_iv_more, "field 'group_iv_more'", ImageView.class);
    groupIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound only for clicks: no target field is set, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_options_forward, "method 'onClickView'");
    llOptionsForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Also click-only; both option rows share the onClickView handler with the icons above.
    view = Utils.findRequiredView(source, R.id.ll_options_delete, "method 'onClickView'");
    llOptionsDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so this object stops referring to the fragment; the local copy
    // is used for the steps below.
    this.target = null;

    // Once these run, the fragment holds none of these views, so code that reads them after unbind
    // gets null.
    target.refreshLayout = null;
    target.rv_chat = null;
    target.ed_content = null;
    target.iv_add_more = null;
    target.tv_send = null;
    target.tv_name = null;
    target.tv_cancel_forward = null;
    target.rl_title = null;
    target.ll_bottom = null;
    target.ll_options_bottom = null;
    target.iv_options_forward = null;
    target.iv_options_delete = null;
    target.tv_options_forward = null;
    target.tv_options_delete = null;
    target.drawerLayout = null;
    target.ll_menu = null;
    target.iv_voice = null;
    target.iv_more = null;
    target.iv_more_complaint = null;
    target.iv_feel = null;
    target.iv_feel_del = null;
    target.rl_feel = null;
    target.rv_feel = null;
    target.group_iv_more = null;

    // Removing each listener drops the anonymous listener and the target it captured; the kept
    // view field is then set to null as well.
    ivAddMoreView.setOnClickListener(null);
    ivAddMoreView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvCancelForwardView.setOnClickListener(null);
    tvCancelForwardView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivMoreComplaintView.setOnClickListener(null);
    ivMoreComplaintView = null;
    ivFeelDelView.setOnClickListener(null);
    ivFeelDelView = null;
    groupIvMoreView.setOnClickListener(null);
    groupIvMoreView = null;
    llOptionsForwardView.setOnClickListener(null);
    llOptionsForwardView = null;
    llOptionsDeleteView.setOnClickListener(null);
    llOptionsDeleteView = null;
  }
}
