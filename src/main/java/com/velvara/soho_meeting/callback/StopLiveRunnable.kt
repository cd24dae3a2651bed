/*
 * Stops live pushing in a fixed order: the camera preview, then the pusher's camera preview, then
 * the pusher itself. If a native activity exists, it then closes the app camera and exits the live
 * show. A one-second timer then hands off to StopLiveConsumer on the main thread.
 */
package com.velvara.soho_meeting.callback

import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.soho_meeting.manager.LivePushManager

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

internal object StopLiveRunnable : Runnable{

    override fun run() {
        // Without a camera view nothing is stopped, and the delayed audio restore is skipped too.
        if (LivePushManager.getInstance().cameraView == null) return

        LivePushManager.getInstance().cameraView.stopPreview()
        LivePushManager.getInstance().mLivePusher.stopCameraPreview(true)
        LivePushManager.getInstance().mLivePusher.stopPusher()

        if(NativeActivityInstance.instance != null) {
            NativeActivityInstance.instance.CloseAppCamera()
            NativeActivityInstance.instance.ExitLiveShow()
        }

        //延时后在主线程恢复音频输出模式
        Flowable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StopLiveConsumer)
    }
}
