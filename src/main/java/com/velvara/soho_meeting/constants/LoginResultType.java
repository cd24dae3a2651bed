/*
 * Maps each login outcome to the numeric code held in TYPE. The codes are not consecutive (3, 4
 * and 10 are absent), so any lookup must match on TYPE rather than on ordinal().
 */
package com.velvara.soho_meeting.constants;

/**
 * 登录返回类型
 */
public enum LoginResultType {
    LOGIN_SUCCESS(1),                               //登录成功
    LOGIN_PWD_ERR(2),                               //用户名或密码错误
    LOGIN_USER_NULL(5),                             //此用户不存在
    LOGIN_USER_STOP(6),                             //用户已停用
    LOGIN_USER_SERVICE_MATURITY(7),                 //用户所在企业服务已到期
    LOGIN_USER_IS_MEETING(8),                       //用户存在其他会议中
    LOGIN_USER_NO_MEETING(9),                       //用户还不是发起人或参会人
    LOGIN_SERVICE_STOP(11),                         //服务停用
    LOGIN_SERVICE_expire(12);                       //服务到期

    //登录返回码
    public int TYPE;

    /**
     * Each constant passes its code here once, when the enum class is loaded.
     */
    LoginResultType(int type) {
        TYPE = type;
    }
}
