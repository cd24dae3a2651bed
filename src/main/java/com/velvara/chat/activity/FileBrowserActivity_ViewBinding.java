/*
 * ButterKnife view binding for FileBrowserActivity. It looks up the rl_tbs RelativeLayout and the
 * tv_no_support TextView in the given view, and unbind sets both fields back to null.
 */
package com.velvara.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.chat.R;

public class FileBrowserActivity_ViewBinding implements Unbinder {
    private FileBrowserActivity target;

    @UiThread
    public FileBrowserActivity_ViewBinding(FileBrowserActivity fileBrowserActivity) {
        // This form searches the window's decor view, so the layout must already be set before it
        // is called.
        this(fileBrowserActivity, fileBrowserActivity.getWindow().getDecorView());
    }

    @UiThread
    public FileBrowserActivity_ViewBinding(FileBrowserActivity fileBrowserActivity, View view) {
        this.target = fileBrowserActivity;
        // Each lookup throws if its id is missing or if the view has a different type.
        fileBrowserActivity.rl_tbs = Utils.findRequiredViewAsType(view, R.id.rl_tbs, "field 'rl_tbs'", RelativeLayout.class);
        fileBrowserActivity.tv_no_support = Utils.findRequiredViewAsType(view, R.id.tv_no_support, "field 'tv_no_support'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        FileBrowserActivity fileBrowserActivity = this.target;
        if (fileBrowserActivity == null) {
            // Calling unbind a second time throws instead of quietly succeeding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fileBrowserActivity.rl_tbs = null;
        fileBrowserActivity.tv_no_support = null;
    }
}
