/*
 * Binds the landscape member-selection screen's views onto the activity's fields and routes clicks
 * on the options button to its onClickView handler. The constructor looks up each view by id under
 * a root view, which is the window's decor view by default, and fails if any view is missing. It
 * also keeps the button so that unbind can detach its listener. Unbind may be called only once,
 * and afterwards the activity's view fields are null.
 */
package com.velvara.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.chat.R;

/**
 * 横屏选择成员界面的视图绑定
 *
 */
public class LandGroupSelMemberActivity_ViewBinding implements Unbinder {
  private LandGroupSelMemberActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor, because the
   * activity's btn_options field is cleared before that happens.
   */
  private View btnOptionsView;

  @UiThread
  public LandGroupSelMemberActivity_ViewBinding(LandGroupSelMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandGroupSelMemberActivity_ViewBinding(final LandGroupSelMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvContact'", RecyclerView.class);
    target.rvSelMember = Utils.findRequiredViewAsType(source, R.id.rv_sel_member, "field 'rvSelMember'", RecyclerView.class);
    target.tv_sel_member_num = Utils.findRequiredViewAsType(source, R.id.tv_sel_member_num, "field 'tv_sel_member_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_options, "field 'btn_options' and method 'onClickView'");
    target.btn_options = Utils.castView(view, R.id.btn_options, "field 'btn_options'", Button.class);
    btnOptionsView = view;
    // The debouncing listener drops clicks that arrive before the previous click's re-enable has
    // been posted, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_sel_member_tips = Utils.findRequiredViewAsType(source, R.id.tv_sel_member_tips, "field 'tv_sel_member_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandGroupSelMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.rvSelMember = null;
    target.tv_sel_member_num = null;
    target.btn_options = null;
    target.tv_sel_member_tips = null;

    btnOptionsView.setOnClickListener(null);
    btnOptionsView = null;
  }
}
