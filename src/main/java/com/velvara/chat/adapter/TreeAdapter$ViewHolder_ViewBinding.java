/*
 * Fills TreeAdapter.ViewHolder's view fields by finding each id in the row view, and nulls them
 * again on unbind. The required lookups throw if the layout lacks an id or the view has another
 * type, so the layout and the holder must change together.
 */
package com.velvara.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class TreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TreeAdapter.ViewHolder target;

  @UiThread
  public TreeAdapter$ViewHolder_ViewBinding(TreeAdapter.ViewHolder target, View source) {
    // Kept so that unbind can clear the same holder later.
    this.target = target;

    target.vIndicator = Utils.findRequiredViewAsType(source, R.id.vIndicator, "field 'vIndicator'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'mDivider'");
    target.leave2 = Utils.findRequiredView(source, R.id.leave2, "field 'leave2'");
    target.leave3 = Utils.findRequiredView(source, R.id.leave3, "field 'leave3'");
    target.organize_structure_next = Utils.findRequiredViewAsType(source, R.id.organize_structure_next, "field 'organize_structure_next'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIndicator = null;
    target.mTextView = null;
    target.mDivider = null;
    target.leave2 = null;
    target.leave3 = null;
    target.organize_structure_next = null;
  }
}
