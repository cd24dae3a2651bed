/*
 * Starts live pushing to the given URL. If a native activity instance exists, it first opens the
 * app camera with NV21 frames at 1280x720. It then configures the shared LivePushManager pusher
 * and starts it.
 */
package com.velvara.soho_meeting.callback

import android.graphics.ImageFormat

import com.velvara.constants.AppConstants
import com.velvara.meeting3d.Activity.NativeActivityInstance
import com.velvara.soho_meeting.manager.LivePushManager

internal class StartLiveRunnable(private val livePushUrl: String) : Runnable{

    override fun run() {
        if(NativeActivityInstance.instance != null) {
            NativeActivityInstance.instance.OpenAppCamera(ImageFormat.NV21, AppConstants.CAMERA_WIDTH, AppConstants.CAMERA_HEIGHT)
        }

        // The config is changed before setConfig, and the listener is attached before startPusher,
        // so both are in place when pushing begins.
        LivePushManager.getInstance().mLivePushConfig.setCustomModeType(2)
        LivePushManager.getInstance().mLivePusher.setConfig(LivePushManager.getInstance().mLivePushConfig)
        LivePushManager.getInstance().mLivePusher.setPushListener(LivePushManager.getInstance().livePushListener)
        LivePushManager.getInstance().mLivePusher.startPusher(livePushUrl)
    }
}
