/*
 * ButterKnife view binding for DepartmentActivity. It assigns the R.id.rv_view RecyclerView to
 * rvContact, and unbind clears that field again.
 */
package com.velvara.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
    private DepartmentActivity target;

    @UiThread
    public DepartmentActivity_ViewBinding(DepartmentActivity departmentActivity) {
        // This form searches the window's decor view, so the content view must already be set
        // before it is called.
        this(departmentActivity, departmentActivity.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentActivity_ViewBinding(DepartmentActivity departmentActivity, View view) {
        this.target = departmentActivity;
        // Throws if the view is missing or is not a RecyclerView.
        departmentActivity.rvContact = Utils.findRequiredViewAsType(view, R.id.rv_view, "field 'rvContact'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        DepartmentActivity departmentActivity = this.target;
        if (departmentActivity == null) {
            // Calling unbind a second time throws instead of quietly succeeding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        departmentActivity.rvContact = null;
    }
}
