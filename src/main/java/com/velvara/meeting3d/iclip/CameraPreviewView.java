/*
 * Camera preview for CameraPreviewActivity: a SurfaceView that opens the front or back camera
 * while its surface exists, shows the preview and takes a JPEG picture on request. The picture's
 * bytes go to OnCameraStatusListener.onCameraStopped; a tap on the view asks for autofocus, whose
 * outcome goes to onAutoFocus.
 */
package com.velvara.meeting3d.iclip;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreviewView";

    public interface OnCameraStatusListener {
        /**
         * The JPEG bytes of the picture just taken; the preview is stopped.
         */
        void onCameraStopped(byte[] data);

        void onAutoFocus(boolean success);
    }

    /**
     * Which camera is wanted; CameraPreviewActivity flips it through setCameraFront.
     */
    public boolean isCameraFront = false;

    private Camera mCamera;
    private boolean mSurfaceReady = false;
    /**
     * Set while a picture is being taken, so a second tap does not take another.
     */
    private boolean mTaking = false;
    private OnCameraStatusListener mListener;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        mListener = listener;
    }

    /**
     * Chooses the front (true) or back camera; with the surface ready the camera is reopened at
     * once, otherwise when the surface comes.
     */
    public void setCameraFront(boolean front) {
        isCameraFront = front;
        if (mSurfaceReady) {
            releaseCamera();
            openCamera();
        }
    }

    /**
     * Takes one JPEG picture from the running preview; nothing happens without a camera.
     */
    public void takePicture() {
        if (mCamera == null || mTaking) {
            return;
        }
        mTaking = true;
        try {
            mCamera.takePicture(null, null, (data, camera) -> {
                mTaking = false;
                camera.stopPreview();
                if (mListener != null) {
                    mListener.onCameraStopped(data);
                }
            });
        } catch (RuntimeException e) {
            mTaking = false;
            Log.e(TAG, "takePicture failed", e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mCamera != null && !mTaking) {
            try {
                mCamera.autoFocus((success, camera) -> {
                    if (mListener != null) {
                        mListener.onAutoFocus(success);
                    }
                });
            } catch (RuntimeException e) {
                Log.w(TAG, "autoFocus failed", e);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "restart preview failed", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        int wanted = isCameraFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                break;
            }
        }
        // A device without the wanted camera falls back to the first one.
        if (id < 0 && Camera.getNumberOfCameras() > 0) {
            id = 0;
            Camera.getCameraInfo(0, info);
            isCameraFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        if (id < 0) {
            return;
        }
        try {
            mCamera = Camera.open(id);
            mCamera.setDisplayOrientation(displayOrientation(info));
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // The saved picture is turned the same way as the preview shows it.
            parameters.setRotation(pictureRotation(info));
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
        mTaking = false;
    }

    private int screenDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The usual Camera.setDisplayOrientation formula; the front camera is mirrored.
     */
    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = screenDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private int pictureRotation(Camera.CameraInfo info) {
        int degrees = screenDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - degrees + 360) % 360;
        }
        return (info.orientation + degrees) % 360;
    }
}
