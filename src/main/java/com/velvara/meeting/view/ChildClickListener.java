/*
 * Callback for a click on a child view, passing its data and position.
 */
package com.velvara.meeting.view;

import android.view.View;

public interface ChildClickListener {
    void onChildClick(View view, Object data, int position);
}
