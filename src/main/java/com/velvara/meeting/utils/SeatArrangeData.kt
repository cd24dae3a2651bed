/*
 * Builds the fixed seat layout as six column lists of seat beans, each listed from its highest row
 * down to row 1. Columns 0 and 5 hold 24 seats and the other columns hold 17. Each seat gets a
 * numeric id offset per column and a label made of a letter and a two-digit row. Every bean is
 * created with 1 and empty strings in its other text arguments.
 */
package com.velvara.meeting.utils

import com.velvara.meeting.bean.SeatStatusBean

/**
 * 座位排列核心类
 * 1.每列的座位总数
 * 2.每列的位置信息
 * */
object SeatArrangeData {
    fun initData(): List<MutableList<SeatStatusBean>> {

        val allSeatData = ArrayList<MutableList<SeatStatusBean>>()

        for (column in 0..5) {
            var columnData = ArrayList<SeatStatusBean>()
            var seatsInColumn = 17
            when (column) {
                0 -> seatsInColumn = 24
                5 -> seatsInColumn = 24
            }


            // Counting down puts the highest row first, so index 0 of column 2 is row 17 and its
            // last index is row 1.
            for (row in seatsInColumn downTo 1) {

                var seatId = 0

                // 每列座位编号的起始偏移
                when (column) {
                    // Ids follow letter order: A 1–17, B 18–34, C 35–51, D 52–68, E 72–95 and F
                    // 96–119. The values 69–71 are used by no seat.
                    0 -> seatId = (row + 71)
                    1 -> seatId = (row + 34)
                    2 -> seatId = row
                    3 -> seatId = (row + 17)
                    4 -> seatId = (row + 51)
                    5 -> seatId = (row + 95)
                }

                var seatName = when (column) {
                    0 -> "E"
                    1 -> "C"
                    2 -> "A"
                    3 -> "B"
                    4 -> "D"
                    5 -> "F"
                    else -> ""
                }
                // Rows below 10 are padded to two digits, so column 0 row 5 is labelled E05 and
                // row 12 is labelled E12.
                seatName=if (row<10){
                    seatName+"0"+row
                }else{
                    seatName+row
                }
                columnData.add(
                    SeatStatusBean(
                        "",
                        1,
                        "",
                        seatId,
                        seatName
                    )
                )


            }
            allSeatData.add(columnData)
        }



        return allSeatData
    }
}
