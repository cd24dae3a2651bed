/*
 * Finds rvMember, tv_clear_exit and complaint in the layout, sends clicks on the last two to
 * onClickView, and unbind detaches the listeners and clears the fields.
 */
package com.velvara.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  /**
   * Holds the tv_clear_exit view so unbind can remove its listener; the next field does the same
   * for complaint.
   */
  private View view2131362009;

  private View view2131361905;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_exit, "field 'tv_clear_exit' and method 'onClickView'");
    target.tv_clear_exit = Utils.castView(view, R.id.tv_clear_exit, "field 'tv_clear_exit'", TextView.class);
    view2131362009 = view;
    // Butter Knife's debouncing listener ignores clicks that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint, "field 'complaint' and method 'onClickView'");
    target.complaint = Utils.castView(view, R.id.complaint, "field 'complaint'", TextView.class);
    view2131361905 = view;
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
    GroupInfoActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMember = null;
    target.tv_clear_exit = null;
    target.complaint = null;

    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131361905.setOnClickListener(null);
    view2131361905 = null;
  }
}
