/*
 * Plays a frame animation on an ImageView by setting each resource id in turn as its background.
 * The constructor shows frame 0 and starts the chain at index 1. Each step is posted with a delay
 * of mDuration milliseconds on the view.
 */
package com.velvara.meeting.custom;

import android.widget.ImageView;

public class SceneAnimation {
    private ImageView mImageView;
    private int[] mFrameRess;
    private int mDuration;
    private CallBack mCallBack;
    private int mLastFrameNo;

    public interface CallBack {
        void onFinishListener();
    }

    public SceneAnimation(ImageView imageView, int[] resFiles, int isFrameDuration, CallBack callBack) {
        mImageView = imageView;
        mFrameRess = resFiles;
        mDuration = isFrameDuration;
        mLastFrameNo = resFiles.length - 1;
        this.mCallBack = callBack;
        imageView.setBackgroundResource((resFiles[0]));
        playConstant(1);
    }

    private void playConstant(int frameNo) {

        // When the index passes the last position, the callback fires and nothing more is posted,
        // so every frame up to the last is set as a background.
        if (frameNo > mLastFrameNo) {
            if (mCallBack != null) {
                mCallBack.onFinishListener();
            }
        } else {
            mImageView.postDelayed(
                    () -> {
                        mImageView.setBackgroundResource(mFrameRess[frameNo]);
                        playConstant(frameNo + 1);
                    }, mDuration);
        }
    }
}
