/*
 * Receives the timer's Long value, ignores it, and only adjusts the audio output mode based on the
 * headset flag.
 */
package com.velvara.soho_meeting.callback

import com.velvara.MyAudioManager

import io.reactivex.functions.Consumer

internal object StopLiveConsumer : Consumer<Long>{

    override fun accept(aLong: Long) {
        //没有插入耳机时，切换到扬声器放大模式
        if (!MyAudioManager.getInstance().mIsHeadset) {
            MyAudioManager.getInstance().changeToAmplification()
        }
    }
}
