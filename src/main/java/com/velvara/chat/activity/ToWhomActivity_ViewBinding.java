/*
 * Wires ToWhomActivity to its layout through ButterKnife: a constructor looks up each required
 * view under a root, casts it into the activity's fields, and attaches click and checked-change
 * listeners that forward to the activity's onClickView and onViewCheckedChanged. The views that
 * carry listeners are also kept here, so that unbind can detach those listeners and null every
 * field, after which this binding cannot be used again.
 */
package com.velvara.chat.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class ToWhomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private ToWhomActivity target;

  private View tvCancelOptionsView;

  private View rbNewsView;

  private View rbContactView;

  @UiThread
  public ToWhomActivity_ViewBinding(ToWhomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToWhomActivity_ViewBinding(final ToWhomActivity target, View source) {
    this.target = target;

    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.rv_contact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rv_contact'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel_options, "field 'tv_cancel_options' and method 'onClickView'");
    target.tv_cancel_options = Utils.castView(view, R.id.tv_cancel_options, "field 'tv_cancel_options'", TextView.class);
    // Kept only so that unbind can remove the listener again.
    tvCancelOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_news, "field 'rb_news' and method 'onViewCheckedChanged'");
    target.rb_news = Utils.castView(view, R.id.rb_news, "field 'rb_news'", RadioButton.class);
    rbNewsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChanged(p0, p1);
      }
    });
    target.rv_clear = Utils.findRequiredViewAsType(source, R.id.rv_clear, "field 'rv_clear'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // rb_contact has no field in the activity; it is looked up only to route its checked changes
    // to the same handler as rb_news, so the handler must tell the two apart by the CompoundButton
    // it receives.
    view = Utils.findRequiredView(source, R.id.rb_contact, "method 'onViewCheckedChanged'");
    rbContactView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToWhomActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_message = null;
    target.rv_contact = null;
    target.tv_cancel_options = null;
    target.rb_news = null;
    target.rv_clear = null;
    target.et_search = null;

    tvCancelOptionsView.setOnClickListener(null);
    tvCancelOptionsView = null;
    ((CompoundButton) rbNewsView).setOnCheckedChangeListener(null);
    rbNewsView = null;
    ((CompoundButton) rbContactView).setOnCheckedChangeListener(null);
    rbContactView = null;
  }
}
