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

        for (lie in 0..5) {
            var columnData = ArrayList<SeatStatusBean>()
            var liePSO = lie;
            var liePSOStart = 17
            when (lie) {
                0 -> liePSOStart = 24
                5 -> liePSOStart = 24
            }


            for (liePS in liePSOStart downTo 1) {

                var liePSOEnd = 0

                // 每列座位编号的起始偏移
                when (liePSO) {
                    0 -> liePSOEnd = (liePS + 71)
                    1 -> liePSOEnd = (liePS + 34)
                    2 -> liePSOEnd = liePS
                    3 -> liePSOEnd = (liePS + 17)
                    4 -> liePSOEnd = (liePS + 51)
                    5 -> liePSOEnd = (liePS + 95)
                }

                var userName = when (liePSO) {
                    0 -> "E"
                    1 -> "C"
                    2 -> "A"
                    3 -> "B"
                    4 -> "D"
                    5 -> "F"
                    else -> ""
                }
                userName=if (liePS<10){
                    userName+"0"+liePS
                }else{
                    userName+liePS
                }
                columnData.add(
                    SeatStatusBean(
                        "",
                        1,
                        "",
                        liePSOEnd,
                        userName
                    )
                )


            }
            allSeatData.add(columnData)
        }



        return allSeatData
    }
}
