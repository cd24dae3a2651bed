/*
 * Declares device queries for network state, battery level, current time and language.
 */
package com.velvara.meeting3d.tool;

import android.content.Context;

public interface Gainother {
    //1.获取当前手机网络
    int GaineNetwork(Context context);

    //2.获取当前手机剩余电量
    void GainElectric(String number);

    //3.获取当前手机时间
    String GaineTime();

    //4.获取当前手机语言
    String GainLanguage();
}
