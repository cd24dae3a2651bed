/*
 * Joins speaker names into one comma-separated string. For example, [A, B] builds "A,B," and the
 * trailing comma is then dropped; null or empty lists give "".
 */
package com.velvara.meeting.utils

/**
 * 将发言人列表转字符串展示
 * */
object AuthorNameUtils {


    fun listToString(authorityNameList: List<String>?): String {
        if (authorityNameList != null && authorityNameList.size > 0) {
            val sAuthorityName = StringBuffer()
            for (info in authorityNameList) {
                sAuthorityName.append(info + ",")
            }
            // A single empty name builds ",", whose length is 1, so the result is "".
            return if (sAuthorityName.length > 1) {
                sAuthorityName.substring(0, sAuthorityName.length - 1)
            } else {
                ""
            }
        } else {
            return ""
        }

    }
}
