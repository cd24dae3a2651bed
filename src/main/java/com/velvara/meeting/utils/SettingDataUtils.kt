package com.velvara.meeting.utils

/**
 *数据持有类
 * */
object SettingDataUtils {

    /**
     * 联系人信息
     * */
    var contactInfoList = ""
}
