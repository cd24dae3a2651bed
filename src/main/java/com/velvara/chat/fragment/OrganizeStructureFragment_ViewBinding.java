/*
 * Binds four views of an OrganizeStructureFragment to its fields by looking them up by id in a
 * given root view, and later clears those fields. The constructor does all the lookups at once,
 * and unbind may run only once after it.
 */
package com.velvara.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class OrganizeStructureFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same fields; set to null on unbind, which marks the binding as
   * used up.
   */
  private OrganizeStructureFragment target;

  @UiThread
  public OrganizeStructureFragment_ViewBinding(OrganizeStructureFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from the source view or the view has another type.
    target.rvTree = Utils.findRequiredViewAsType(source, R.id.rvTree, "field 'rvTree'", RecyclerView.class);
    target.organizeStructureLL = Utils.findRequiredViewAsType(source, R.id.organizeStructureLL, "field 'organizeStructureLL'", LinearLayout.class);
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", Toolbar.class);
    target.organizeStructureBack = Utils.findRequiredViewAsType(source, R.id.organizeStructureBack, "field 'organizeStructureBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeStructureFragment target = this.target;
    // A second unbind lands here and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views from a layout that has gone.
    target.rvTree = null;
    target.organizeStructureLL = null;
    target.tb_title = null;
    target.organizeStructureBack = null;
  }
}
