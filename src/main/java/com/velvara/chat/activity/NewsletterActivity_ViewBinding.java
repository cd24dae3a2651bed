/*
 * Binds the NewsletterActivity layout's views into the activity's fields and routes check changes
 * from both radio buttons to the activity's onCheckedChanged. The raw radio button views are also
 * kept here so unbind can detach their listeners after the activity fields are set to null. The
 * binder is single-use, because calling unbind twice throws.
 */
package com.velvara.chat.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class NewsletterActivity_ViewBinding implements Unbinder {
  private NewsletterActivity target;

  private View rbMessageView;

  private View rbContactView;

  @UiThread
  public NewsletterActivity_ViewBinding(NewsletterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsletterActivity_ViewBinding(final NewsletterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_message, "field 'rb_message' and method 'onCheckedChanged'");
    target.rb_message = Utils.castView(view, R.id.rb_message, "field 'rb_message'", RadioButton.class);
    // Keeps the raw view separately, because unbind removes the listener through it after
    // target.rb_message is cleared.
    rbMessageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // rb_message and rb_contact share this handler, so the activity must check which button p0
        // is.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_contact, "field 'rb_contact' and method 'onCheckedChanged'");
    target.rb_contact = Utils.castView(view, R.id.rb_contact, "field 'rb_contact'", RadioButton.class);
    rbContactView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Each of these lookups fails if its id is missing from the layout or has a different view
    // type.
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.msg_line = Utils.findRequiredViewAsType(source, R.id.msg_line, "field 'msg_line'", TextView.class);
    target.contact_line = Utils.findRequiredViewAsType(source, R.id.contact_line, "field 'contact_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsletterActivity target = this.target;
    // A null target means this binder was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_message = null;
    target.rb_contact = null;
    target.tv_badge = null;
    target.ll_empty_layout = null;
    target.close = null;
    target.msg_line = null;
    target.contact_line = null;

    ((CompoundButton) rbMessageView).setOnCheckedChangeListener(null);
    // Drops the reference once the listener is removed, so the binder no longer holds the view.
    rbMessageView = null;
    ((CompoundButton) rbContactView).setOnCheckedChangeListener(null);
    rbContactView = null;
  }
}
