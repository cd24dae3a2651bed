/*
 * Puts the rvTree RecyclerView, looked up by id under the decor view or a given root, into the
 * activity's field. unbind sets it back to null, and calling unbind twice throws.
 */
package com.velvara.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class OrganizeStructureActivity_ViewBinding implements Unbinder {
  private OrganizeStructureActivity target;

  @UiThread
  public OrganizeStructureActivity_ViewBinding(OrganizeStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeStructureActivity_ViewBinding(OrganizeStructureActivity target, View source) {
    this.target = target;

    target.rvTree = Utils.findRequiredViewAsType(source, R.id.rvTree, "field 'rvTree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeStructureActivity target = this.target;
    // The check makes the binder single-use, because target is cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTree = null;
  }
}
