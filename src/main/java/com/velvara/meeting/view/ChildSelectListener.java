/*
 * Callback that hands over the SeatStatusBean of a selected child item.
 */
package com.velvara.meeting.view;

import com.velvara.meeting.bean.SeatStatusBean;

public interface ChildSelectListener {
    void onChildSelect(SeatStatusBean data);
}
