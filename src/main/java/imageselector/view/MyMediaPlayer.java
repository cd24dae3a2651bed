/*
 * The video player of VideoPreviewActivity: JiaoZi's standard player (thumbnail, play button,
 * progress bar) without the full-screen button, since the preview is already full screen. The
 * picture shown before playback is reachable as thumbImageView (JiaoZi 7.x names it
 * posterImageView).
 */
package imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

public class MyMediaPlayer extends JzvdStd {

    /**
     * The cover picture (VideoPreviewActivity loads a frame of the video into it).
     */
    public ImageView thumbImageView;

    public MyMediaPlayer(Context context) {
        super(context);
    }

    public MyMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
        fullscreenButton.setVisibility(View.GONE);
    }
}
