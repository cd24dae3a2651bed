/*
 * Starts an endless blink on an image view, fading its alpha from 0.1 to 1 and back, each half
 * taking 700 ms.
 */
package com.velvara.meeting.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

/**
 * 渐变动画
 * */
object AnimationUtils {


    fun startArrowAnimation(imageView: ImageView) {
        // Views that already hold an animation are skipped, so repeated calls never restart or
        // stack the blink.
        if (imageView.animation == null) {
            val animation = AlphaAnimation(0.1f, 1f)
            animation.duration = 700
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.REVERSE
            imageView.startAnimation(animation)
        }
    }
}
