/*
 * Seat map of the seat-arrangement screen: the six seat columns (E, C, A, B, D, F, as
 * SeatArrangeData builds them) side by side, front row first, and below them the three bottom
 * seats 69, 70 and 71. A seat shows its name (e.g. "A05") and, when taken (status 2), the guest's
 * name on a highlighted background. Tapping a seat hands its SeatStatusBean to the
 * ChildSelectListener. Scrolls vertically when the map is taller than the view.
 */
package com.velvara.meeting.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.velvara.meeting.bean.SeatStatusBean

class SeatArrangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val content = LinearLayout(context)
    private var seatList: List<List<SeatStatusBean>> = emptyList()
    private var bottomSeatList: Map<Int, SeatStatusBean> = emptyMap()
    private var listener: ChildSelectListener? = null

    init {
        content.orientation = LinearLayout.VERTICAL
        val pad = dp(8)
        content.setPadding(pad, pad, pad, pad)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSeatList(list: List<List<SeatStatusBean>>) {
        seatList = list
        rebuild()
    }

    fun setBottomSeatList(map: HashMap<Int, SeatStatusBean>) {
        bottomSeatList = HashMap(map)
        rebuild()
    }

    fun setChildSelectListener(listener: ChildSelectListener) {
        this.listener = listener
    }

    private fun rebuild() {
        content.removeAllViews()
        val columns = LinearLayout(context)
        columns.orientation = LinearLayout.HORIZONTAL
        for (column in seatList) {
            val col = LinearLayout(context)
            col.orientation = LinearLayout.VERTICAL
            // SeatArrangeData lists each column from the back row to the front; the front row is drawn first.
            for (seat in column.reversed()) {
                col.addView(seatView(seat), LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dp(44)).apply { setMargins(dp(2), dp(2), dp(2), dp(2)) })
            }
            columns.addView(col, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        content.addView(columns, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        if (bottomSeatList.isNotEmpty()) {
            val bottom = LinearLayout(context)
            bottom.orientation = LinearLayout.HORIZONTAL
            bottom.gravity = Gravity.CENTER_HORIZONTAL
            for (id in bottomSeatList.keys.sorted()) {
                bottom.addView(seatView(bottomSeatList.getValue(id)), LinearLayout.LayoutParams(
                    dp(72), dp(44)).apply { setMargins(dp(4), dp(12), dp(4), dp(2)) })
            }
            content.addView(bottom, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun seatView(seat: SeatStatusBean): TextView {
        val view = TextView(context)
        val taken = seat.status == 2
        val name = seat.getnSitName().takeUnless { it.isNullOrEmpty() } ?: seat.getnSitId().toString()
        view.text = if (taken) name + "\n" + (seat.guestName ?: "") else name
        view.gravity = Gravity.CENTER
        view.maxLines = 2
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        view.setTextColor(if (taken) Color.WHITE else Color.parseColor("#333333"))
        view.background = GradientDrawable().apply {
            cornerRadius = dp(4).toFloat()
            setColor(if (taken) Color.parseColor("#B32216") else Color.parseColor("#F2F2F2"))
            setStroke(1, Color.parseColor("#999999"))
        }
        view.setOnClickListener { listener?.onChildSelect(seat) }
        return view
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
