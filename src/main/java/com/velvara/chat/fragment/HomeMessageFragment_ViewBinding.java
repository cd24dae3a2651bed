/*
 * Connects HomeMessageFragment's fields to views in its layout and sends clicks on the add-group
 * icon and the search row to target.onClickView. The constructor finds each required view by ID
 * and fails, naming the quoted field, if one is missing. unbind reverses the work by nulling every
 * field and detaching the two click listeners, and may be called only once.
 */
package com.velvara.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  /**
   * Kept so unbind can remove the click listener that the constructor attached.
   */
  private View view5e7;

  private View view61f;

  @UiThread
  public HomeMessageFragment_ViewBinding(final HomeMessageFragment target, View source) {
    this.target = target;

    View view;
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvMessage'", RecyclerView.class);
    target.body = Utils.findRequiredView(source, R.id.body, "field 'body'");
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_group, "field 'iv_add_group' and method 'onClickView'");
    target.iv_add_group = Utils.castView(view, R.id.iv_add_group, "field 'iv_add_group'", ImageView.class);
    view5e7 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClickView'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view61f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageFragment target = this.target;
    // target is nulled on the line below, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.body = null;
    target.tv_search = null;
    target.iv_add_group = null;
    target.ll_search = null;
    target.search_layout = null;

    view5e7.setOnClickListener(null);
    view5e7 = null;
    view61f.setOnClickListener(null);
    view61f = null;
  }
}
