package com.velvara.meeting.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.velvara.meeting.R

/**
 * Popup that shows the inflated guest seat preview layout; it sets no size and no listeners of its
 * own.
 */
class GuestPreviewPop(context: Context) :
    PopupWindow() {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.guest_seat_preview, null)
    }
}
