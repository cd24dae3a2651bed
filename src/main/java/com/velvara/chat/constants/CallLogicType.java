/*
 * Outcome codes for voice and video calls, each tied to a text key: connected, offline, busy,
 * refused, ended, in a meeting, live, in class, unanswered or ringing timeout. Each key differs
 * from its constant name, so mapping a received key back to a constant means comparing against
 * TYPE rather than name().
 */
package com.velvara.chat.constants;

/**
 * @DEC: 音录视频拨打逻辑
 */
public enum CallLogicType {

    //    电话接通成功                       sTeleIsSuccess
    TEL_FLAG_SUCCESS("sTeleIsSuccess"),
    //    对方不在线                        sPersonNo
    TEL_FLAG_OFFLINE("sPersonNo"),
    //    对方繁忙                         sDuiFangMang
    TEL_FLAG_BUSY("sDuiFangMang"),
    //    拒绝                            sRepulse
    TEL_FLAG_REPULSE("sRepulse"),
    //    是否结束                           sIsOver
    TEL_FLAG_IS_OVER("sIsOver"),
    //    对方当前正在会议中                 sCurInMeeting
    TEL_FLAG_CUR_IN_MEETING("sCurInMeeting"),
    //    对方当前正在直播中                 sCurIsLive
    TEL_FLAG_CUR_IN_LIVE("sCurIsLive"),
    //    对方当前正在上课中                 sCurInClass
    TEL_FLAG_CUR_IN_CLASS("sCurInClass"),
    //    对方未接                           sNotAction
    TEL_FLAG_NOT_ACTION("sNotAction"),
    //    响铃超时                           sOverTime
    TEL_FLAG_OVER_TIME("sOverTime");

    /**
     * Holds the key; for example, TEL_FLAG_BUSY.TYPE is "sDuiFangMang".
     */
    public String TYPE;

    CallLogicType(String TYPE) {
        this.TYPE = TYPE;
    }
}
