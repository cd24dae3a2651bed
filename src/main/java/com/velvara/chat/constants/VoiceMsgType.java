/*
 * Lists the outcome codes recorded for voice calls and turns a code into the text shown for it in
 * the current language. getVoiceMsgType takes the raw int, matching TYPE, rather than a constant.
 */
package com.velvara.chat.constants;

import com.velvara.common.utils.SPUtils;

public enum VoiceMsgType {
    TEL_TYPE_DURATION(-1), //通话时长   -1
    TEL_TYPE_CANCEL_CALL(1),  // 主动取消语音通话     1
    TEL_TYPE_REFUSE(2),  //拒绝通话     2
    TEL_TYPE_OFFLINE(3),  //对方不在线       3
    TEL_TYPE_BUSY(4),  //对方正忙      4
    TEL_TYPE_REFUSE_OTHER(5),  //对方拒绝语音通话     5
    TEL_TYPE_CANCEL_CALL_OTHER(6),  //对方取消语音通话         6
    TEL_TYPE_TIME_OUT(7),  //对方无应答     7
    TEL_TYPE_MEETING(8),  //对方在开会    8
    TEL_TYPE_LIVE(9),  //直播中    9
    TEL_TYPE_CLASS(10),  //上课中   10
    TEL_TYPE_NOT_ACTION(11);  //上课中不能操作  11
    /**
     * Public and non-final, so it can be reassigned at runtime; the switch below uses literal
     * numbers and does not read it.
     */
    public int TYPE;

    VoiceMsgType(int type) {
        TYPE = type;
    }

    public static String getVoiceMsgType(int type) {
        // Defaults to Chinese when no language has been stored.
        boolean isChinese = (Boolean) SPUtils.get("isLanguageChinese",true);
        String typeStr = "";
        switch (type) {
            // The only template: the caller must fill %s, e.g. formatting with "05:12" gives "Talk
            // Time:05:12" in English.
            case -1:
                typeStr = isChinese?"通话时长:%s": "Talk Time:%s";
                break;
            case 1:
                typeStr = isChinese?"取消通话":"Cancel";
                break;
            case 2:
                typeStr = isChinese?"拒绝通话":"Decline";
                break;
            case 3:
                // The English text uses no-break spaces, so a line break cannot fall between its
                // words.
                typeStr = isChinese?"对方没在线":"The\u00a0other\u00a0party\u00a0is\u00a0offline";
                break;
            case 4:
                typeStr = isChinese?"对方忙":"The other party busying";
                break;
            case 5:
                typeStr = isChinese?"对方拒绝通话":"The voice was rejected";
                break;
            case 6:
                typeStr = isChinese?"对方取消通话":"The voice was canceled";
                break;
            case 7:
                typeStr = isChinese?"对方无应答":"Unconnected Due to Timeout";
                break;
            case 8:
                typeStr = isChinese?"对方正在会议中,无法呼叫":"The other party is in a meeting and unable to call";
                break;
            case 9:
                typeStr = isChinese?"当前正在直播，无法语音通话":"Currently live, no voice call available";
                break;
            case 10:
                typeStr = isChinese?"对方正在上课，请勿打扰":"The other party is in class, please do not disturb";
                break;
            case 11:
                typeStr = isChinese?"上课时请不要开小差":"Please don't wander off in class";
                break;
        }

        // Codes outside -1 and 1 to 11, including 0, yield an empty string.
        return typeStr;
    }
}
