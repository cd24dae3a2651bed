/*
 * Runs the meeting's live push. The native client asks for it (event 2 with the push URL, event 3
 * to stop, event 4 to switch the camera; NativeCallBack keeps livePushUrl and hasLiveJumpPage).
 * initPushLive builds the pusher, its configuration and its listener once. startLive puts a small
 * CameraView (front camera, NV21 at AppConstants.CAMERA_FPS) into the 3D activity, or into the
 * current activity when there is none, tells the 3D scene that the app camera is open at
 * CAMERA_WIDTH x CAMERA_HEIGHT, and starts the pusher in custom video capture mode: every preview
 * frame goes to the pusher and to the 3D scene. stopLive stops the preview, the pusher's preview
 * and the pusher, closes the scene's app camera and live show, removes the view, and one second
 * later sets the audio back to the amplified speaker when no headset is plugged in.
 */
package com.velvara.soho_meeting.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvara.MyAudioManager;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.LogUtils;
import com.velvara.constants.AppConstants;
import com.velvara.soho_meeting.view.CameraView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LivePushManager {

    private static final LivePushManager ourInstance = new LivePushManager();

    public static LivePushManager getInstance() {
        return ourInstance;
    }

    private LivePushManager() {
    }

    /** Push URL of the running live, null or empty when none runs. */
    public String livePushUrl;
    /**
     * False while a live push runs: NativeCallBack then keeps the manager screens from opening.
     */
    public boolean hasLiveJumpPage = true;
    /** Whether a wired headset was plugged in when the live started. */
    public boolean mHeadset;

    public CameraView cameraView;
    public TXLivePushConfig mLivePushConfig;
    public TXLivePusher mLivePusher;
    public ITXLivePushListener livePushListener;

    private Context mContext;
    private Disposable mRestoreAudioDisposable;
    private Camera mFrameCamera;
    private int mFrameWidth;
    private int mFrameHeight;
    private boolean mLiveRunning;

    public void initPushLive(Context context) {
        if (mLivePusher != null) return;
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(mContext);
        livePushListener = new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                String msg = param != null ? param.getString(TXLiveConstants.EVT_MSG) : null;
                if (event < 0) {
                    LogUtils.e("直播推流错误: " + event + " " + msg);
                } else {
                    LogUtils.i("直播推流事件: " + event + " " + msg);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        };
    }

    /**
     * Starts pushing to the URL; an empty URL does nothing. A live already running is stopped
     * first. Must run on the UI thread (the camera view is added to an activity).
     */
    public void startLive(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (mLivePusher == null) {
            LogUtils.e("LivePushManager: initPushLive has not run");
            return;
        }
        if (mLiveRunning) {
            stopPushAndPreview();
        }
        if (mRestoreAudioDisposable != null && !mRestoreAudioDisposable.isDisposed()) {
            mRestoreAudioDisposable.dispose();
        }
        livePushUrl = url;
        mLiveRunning = true;
        mHeadset = MyAudioManager.getInstance().mIsHeadset;

        Activity host = NativeActivityManager.getInstance().getNativeActivity();
        if (host == null) host = GlobalInstance.getInstance().getCurrentActivity();
        if (host != null) {
            cameraView = new CameraView(host, AppConstants.CAMERA_FPS, this::onCameraFrame);
            // The preview has to be on screen to run; one pixel in a corner is enough.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1, Gravity.TOP | Gravity.START);
            ViewGroup content = host.findViewById(android.R.id.content);
            if (content != null) {
                content.addView(cameraView, params);
            } else {
                host.addContentView(cameraView, params);
            }
        } else {
            LogUtils.e("LivePushManager: no activity to host the camera");
        }

        NativeActivityManager.getInstance().openAppCamera(ImageFormat.NV21, AppConstants.CAMERA_WIDTH, AppConstants.CAMERA_HEIGHT);

        // The config is changed before setConfig, and the listener is attached before
        // startPusher, so both are in place when pushing begins.
        mLivePushConfig.setCustomModeType(TXLiveConstants.CUSTOM_MODE_VIDEO_CAPTURE);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(livePushListener);
        int result = mLivePusher.startPusher(url);
        if (result != 0) {
            LogUtils.e("直播推流启动失败: " + result + " " + url);
        }
    }

    /**
     * Stops the push. When no live was started nothing is stopped and the audio is
     * left as it is.
     */
    public void stopLive() {
        if (!mLiveRunning) return;
        stopPushAndPreview();
        //延时后在主线程恢复音频输出模式
        mRestoreAudioDisposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    //没有插入耳机时，切换到扬声器放大模式
                    if (!MyAudioManager.getInstance().mIsHeadset) {
                        MyAudioManager.getInstance().changeToAmplification();
                    }
                });
    }

    private void stopPushAndPreview() {
        CameraView view = cameraView;
        cameraView = null;
        mLiveRunning = false;
        if (view != null) view.stopPreview();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        NativeActivityManager.getInstance().closeAppCamera();
        NativeActivityManager.getInstance().exitLiveShow();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mFrameCamera = null;
    }

    private void onCameraFrame(byte[] data, Camera camera) {
        if (data == null || camera == null) return;
        if (camera != mFrameCamera) {
            // The size is read once per opened camera (switchCamera opens another one).
            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                mFrameWidth = size.width;
                mFrameHeight = size.height;
                mFrameCamera = camera;
            } catch (Exception e) {
                return;
            }
        }
        if (mLivePusher != null) {
            mLivePusher.sendCustomVideoData(data, TXLivePusher.YUV_420SP, mFrameWidth, mFrameHeight);
        }
        NativeActivityManager.getInstance().writeAppCameraData(data, mFrameWidth);
    }
}
