/*
 * Shows a live camera preview on this surface and passes every raw NV21 preview frame to the
 * listener given at construction. The constructor tries the front camera, and the surface
 * callbacks then start the preview, falling back to the back camera if no camera is held.
 * isPreviewOn makes startPreview configure each opened camera only once, and releaseCamera clears
 * it when freeing the camera. switchCamera toggles between the front and back cameras.
 */
package com.velvara.soho_meeting.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback,Camera.PreviewCallback {

    /** The SurfaceHolder. */
   private  SurfaceHolder mHolder;

    /** The Camera object. */
    private Camera mCamera;

    /** The state of the preview. */
    private boolean isPreviewOn = false;

    //摄像头位置
    private int cameraPosition = 0;

    private int fps;


    /**
     * Receives each preview frame exactly as onPreviewFrame gets it from the camera.
     */
    public interface onPreviewListener{
        void OnPreviewListener(byte[] data,Camera camera);
    }

    onPreviewListener previewListener;


    /**
     * Instantiates a new cam preview surface view.
     * 构造函数，初始化Camera
     *
     * @param context
     *            the context
     * @param frames
     *            the preview frame rate
     * @param listener
     *            receives every preview frame
     */
    public CameraView(Context context,int frames ,onPreviewListener listener) {
        super(context);
        Log.w("camera", "camera view");
        // 创建并初始化SurfaceHolder
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Legacy push-buffer surface type, which camera preview needs on older Android versions.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.fps = frames;
        this.previewListener = listener;

        // 打开前置摄像头
        try {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (final Exception ex) {
            // no front camera; surfaceCreated falls back to the back camera
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // A held camera is used directly. After surfaceDestroyed released it, the front camera is
        // reopened unless the back one was switched to. Otherwise the back camera is tried, and a
        // failure there is only printed, leaving no preview running.
        if (mCamera == null && cameraPosition == 0) {
            try {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            } catch (final Exception ex) {
            }
        }
        if (mCamera != null) {
            startPreview();
        } else {
            // 打开后置摄像头
            try {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                startPreview();
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 获取当前的Holder
     */
    public SurfaceHolder getSurfaceViewHolder(){
        return this.getHolder();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder
     * , int, int, int)
     */
    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format,
                               final int width, final int height) {
        // Does nothing while isPreviewOn is true, so later size changes do not reconfigure the
        // camera.
        startPreview();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder
     * )
     */
    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // The camera is released, so the next surfaceCreated reopens the camera facing the same way.
        releaseCamera();
    }

    /**
     * Start camera preview. 开始摄像头预览
     */
    public void startPreview() {
        // This open is not inside a try, so a failure here propagates to the caller.
        if (mCamera == null) {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        if (!isPreviewOn && mCamera != null) {
            final Camera.Parameters parameters = mCamera.getParameters();
            final Camera.Size size = findMatchingFrameSize(parameters);
            parameters.setPreviewSize(size.width, size.height);
            parameters.setPictureSize(size.width, size.height);
            parameters.setPreviewFrameRate(fps);
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);

            // 输出选择的预览分辨率
            final Camera.Size previewSize = mCamera.getParameters()
                    .getPreviewSize();
            Log.e("Size", "+++++++" + previewSize.width + " "
                    + previewSize.height);

            // An exception from either call is logged, and the preview is not started.
            try {
                mCamera.setPreviewDisplay(getSurfaceViewHolder());
                mCamera.setPreviewCallback(this);
            } catch (final Exception e) {
                Log.e("camera", "setPreviewDisplay failed", e);
                return;
            }

            isPreviewOn = true;
            mCamera.setDisplayOrientation(0);
            mCamera.startPreview();
        }
    }

    /**
     * Stop camera preview. 停止摄像头预览
     */
    public void stopPreview() {
        // Stopping frees the camera and sets mCamera to null, so the next startPreview opens the
        // front camera again.
        if (isPreviewOn && mCamera != null) {
            releaseCamera();
        }
    }

    // Picks the supported preview size closest to 1280x720 on a log scale.
    private final Camera.Size findMatchingFrameSize(
            final Camera.Parameters parameters) {
        final int max_width = 1280;
        final int expect_height = 720;
        final List<Camera.Size> supported = parameters
                .getSupportedPreviewSizes();
        Camera.Size result = null;
        double diff = Double.MAX_VALUE;
        for (final Camera.Size size : supported) {
            // Scores each size by the sum of absolute log ratios to 1280 and 720. For example,
            // 1280x720 scores 0, 1920x1080 about 0.41+0.41=0.81 and 640x480 about 0.69+0.41=1.10,
            // so 1920x1080 beats 640x480.
            final double d = Math
                    .abs(Math.log((double) max_width / size.width))
                    + Math.abs(Math.log((double) expect_height / size.height));
            // Strict less-than keeps the first of equally scored sizes, and an empty list returns
            // null.
            if (d < diff) {
                result = size;
                diff = d;
            }
        }
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.hardware.Camera.PreviewCallback#onPreviewFrame(byte[],
     * android.hardware.Camera)
     */
    @Override
    public void onPreviewFrame(final byte[] data,
                               final android.hardware.Camera camera) {

        previewListener.OnPreviewListener(data,camera);

    }

    /**
     * cameraPosition 0 means front and 1 means back. The loop opens the first camera index facing
     * the other way and flips the value; if no such camera exists, nothing changes.
     */
    public void switchCamera(){
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numOfCameras = Camera.getNumberOfCameras();
        for( int i =0;i<numOfCameras;i++){
            Camera.getCameraInfo(i,info);
            if(cameraPosition == 1) {
                // 切换到前置摄像头
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // releaseCamera resets isPreviewOn, which lets startPreview configure the
                    // newly opened camera.
                    releaseCamera();
                    mCamera = Camera.open(i);
                    startPreview();
                    cameraPosition = 0;
                    break;
                }
            }else{
                // 切换到后置摄像头
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    releaseCamera();
                    mCamera = Camera.open(i);
                    startPreview();
                    cameraPosition = 1;
                    break;
                }
            }
        }
    }

    private void releaseCamera() {
        // Acts whenever a camera is held, and the callback is cleared first so no frame reaches
        // the listener after release.
        if (mCamera != null) {
            isPreviewOn = false;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

}
