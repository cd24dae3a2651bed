/*
 * ButterKnife view binding for AllGroupMemberActivity. It looks up the R.id.rv_view RecyclerView
 * and assigns it to rvMember, and unbind clears that field again.
 */
package com.velvara.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class AllGroupMemberActivity_ViewBinding implements Unbinder {
    private AllGroupMemberActivity target;

    @UiThread
    public AllGroupMemberActivity_ViewBinding(AllGroupMemberActivity allGroupMemberActivity) {
        // This form searches the window's decor view, so the layout must already be set before it
        // is called.
        this(allGroupMemberActivity, allGroupMemberActivity.getWindow().getDecorView());
    }

    @UiThread
    public AllGroupMemberActivity_ViewBinding(AllGroupMemberActivity allGroupMemberActivity, View view) {
        this.target = allGroupMemberActivity;
        // Throws if the id is missing or the view found is not a RecyclerView; the quoted field
        // name is used in that error.
        allGroupMemberActivity.rvMember = Utils.findRequiredViewAsType(view, R.id.rv_view, "field 'rvMember'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        AllGroupMemberActivity allGroupMemberActivity = this.target;
        if (allGroupMemberActivity == null) {
            // Calling unbind a second time throws instead of quietly succeeding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        allGroupMemberActivity.rvMember = null;
    }
}
