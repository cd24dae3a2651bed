/*
 * The chat media browsers' player (id jz_video): the JiaoZi player of imageselector's video
 * preview, reused as it is (no full-screen button; the cover picture is thumbImageView).
 */
package com.velvara.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyMediaPlayer extends imageselector.view.MyMediaPlayer {

    public MyMediaPlayer(Context context) {
        super(context);
    }

    public MyMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
