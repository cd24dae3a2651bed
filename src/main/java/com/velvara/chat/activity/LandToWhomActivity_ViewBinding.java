/*
 * Binds the views of the LandToWhomActivity layout to the activity's fields, wires their
 * listeners, and later undoes both. The constructor finds each required view by id under a root
 * view and stores it in the matching activity field. Views that have handlers are also kept in
 * this binder, so unbind can detach the listeners after the activity fields are cleared. Clicks on
 * the cancel text go to onClickView through a debouncing listener, and both radio buttons send
 * check changes to the same onViewCheckedChanged. unbind may run only once, because a second call
 * throws.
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

public class LandToWhomActivity_ViewBinding implements Unbinder {
  private LandToWhomActivity target;

  private View tvCancelOptionsView;

  private View rbNewsView;

  private View rbContactView;

  @UiThread
  public LandToWhomActivity_ViewBinding(LandToWhomActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity. Otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandToWhomActivity_ViewBinding(final LandToWhomActivity target, View source) {
    this.target = target;

    View view;
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.rv_contact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rv_contact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_options, "field 'tv_cancel_options' and method 'onClickView'");
    target.tv_cancel_options = Utils.castView(view, R.id.tv_cancel_options, "field 'tv_cancel_options'", TextView.class);
    // Keeps the raw view so unbind can still remove its click listener after
    // target.tv_cancel_options has been set to null.
    tvCancelOptionsView = view;
    // The debouncing listener drops rapid repeat clicks, so onClickView runs once per burst
    // instead of once per tap.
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
    // rb_contact has no field on the activity, only a handler, so this binder holds the only
    // reference used to detach it.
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
    LandToWhomActivity target = this.target;
    // A null target means unbind already ran, and running it twice would clear listeners on views
    // that are no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_message = null;
    target.rv_contact = null;
    target.tv_cancel_options = null;
    target.rb_news = null;
    target.rv_clear = null;
    target.et_search = null;

    // Removing the listeners stops these views from keeping a path back to the activity through
    // the anonymous handlers.
    tvCancelOptionsView.setOnClickListener(null);
    tvCancelOptionsView = null;
    ((CompoundButton) rbNewsView).setOnCheckedChangeListener(null);
    rbNewsView = null;
    ((CompoundButton) rbContactView).setOnCheckedChangeListener(null);
    rbContactView = null;
  }
}
