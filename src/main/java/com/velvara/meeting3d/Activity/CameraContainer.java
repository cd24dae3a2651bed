/*
 * Wraps one Android Camera for frame capture. The camera is opened lazily on the first start,
 * which picks the supported preview size and fps range nearest the request and sets NV21 format.
 * Frames reach a FrameCallback through two preallocated buffers that callers hand back with
 * frameProcessed. Preview goes to a dummy texture when the Honeycomb helper accepts it, otherwise
 * to a HiddenSurface whose callbacks start and stop the preview. Every touch of mCamera and
 * mHiddenSurface is synchronized on mCameraLock, and release returns the object to its unopened
 * state.
 */
package com.velvara.meeting3d.Activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了摄像机和录像所需的管资源的描述
 */
class CameraContainer {

  /**
   * These defaults replace any requested value of zero, through zerocheck.
   */
  public static final int DEFAULT_WIDTH=640, DEFAULT_HEIGHT=480, DEFAULT_FPS=24;

  static final boolean HONEYCOMB_SUPPORT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  /**
   * HONEYCOMB is null on older SDKs, so it is only dereferenced behind a HONEYCOMB_SUPPORT check.
   */
  static final IHoneycombSupport HONEYCOMB = HONEYCOMB_SUPPORT ? new HoneycombSupport() : null;

  static final int NV21 = ImageFormat.NV21;
  /**
   * Indexes into the two-element arrays of the Camera fps-range API, whose values are frames per
   * second times 1000.
   */
  static final int PREVIEW_FPS_MIN_INDEX = 0;
  static final int PREVIEW_FPS_MAX_INDEX = 1;

  interface FrameCallback {
    void onCameraFrame(CameraContainer container, byte[] frame);
  }

  // Booty of video stuff
  Camera.Parameters   mParameters;
  /**
   * The preview size, fps range and bits per pixel are filled in by open and stay unset until the
   * first start.
   */
  Camera.Size         mSize;
  int[]               mFpsRange;
  int                 mBpp;

  /**
   * Non-null only between open and release; the preview and surface callbacks compare against it
   * to drop events meant for an earlier camera.
   */
  Camera              mCamera;
  HiddenSurface       mHiddenSurface;

  // Lock guarding the camera and the hidden surface.
  private final Object[] mCameraLock = new Object[0];
  private final int mId, mRequestedWidth, mRequestedHeight, mRequestedFps;

  /**
   * The constructor touches no hardware. For example, a request of 0 x 0 at 0 fps becomes 640 x
   * 480 at 24 fps.
   */
  public CameraContainer(int id, int requestedWidth, int requestedHeight, int requestedFps) {
    mId = id;
    mRequestedWidth = zerocheck(requestedWidth, DEFAULT_WIDTH);
    mRequestedHeight = zerocheck(requestedHeight, DEFAULT_HEIGHT);
    mRequestedFps = zerocheck(requestedFps, DEFAULT_FPS);
  }

  /**
   * Only called from start while mCameraLock is held. All parameters are set on mParameters before
   * the single setParameters call, and the buffers are queued before the callback is installed.
   */
  private void open(final CameraContainer.FrameCallback frameCallback) {

    synchronized (mCameraLock) {

      mParameters = (mCamera = Camera.open(mId)).getParameters();
      mSize = findMatchingFrameSize();
      mFpsRange = findMatchingFpsRange();
      mBpp = setImageFormat(NV21);
      adjustForVideo(mParameters);
      mParameters.setPreviewSize(mSize.width, mSize.height);
      mParameters.setPreviewFpsRange(mFpsRange[PREVIEW_FPS_MIN_INDEX], mFpsRange[PREVIEW_FPS_MAX_INDEX]);
      mCamera.setParameters(mParameters);

      Camera.PreviewCallback cb = new Camera.PreviewCallback() {

        long nFrames = 0l;

        public void onPreviewFrame(byte[] data, Camera camera) {
          // Skip past the preview frame if someone is sneaking in
          if (mCamera != camera)
            return;
          // The data array is one of the queued buffers. The camera does not reuse it until
          // frameProcessed returns it, so when both buffers are held the camera drops new frames.
          frameCallback.onCameraFrame(CameraContainer.this, data);
        }
      };

      // For 640 x 480 NV21 at 12 bits per pixel, this is 460800 + 4096 = 464896 bytes.
      int bufferSize = mSize.width * mSize.height * mBpp / 8 + 4096; /* XXX worstcase for stride */
      mCamera.addCallbackBuffer(new byte[bufferSize]);
      mCamera.addCallbackBuffer(new byte[bufferSize]);
      mCamera.setPreviewCallbackWithBuffer(cb);
    }
  }

  /**
   * Each setting is applied only when the device reports it as supported, so unsupported devices
   * keep their defaults.
   */
  private void adjustForVideo(final Camera.Parameters parameters) {

    if (parameters.getSupportedColorEffects() != null)
      parameters.setColorEffect(Camera.Parameters.EFFECT_NONE);

    if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
  }

  public int getId() { return mId; }

  public Camera.Size getResolution() { return mSize; }

  /**
   * Compares by identity, so it is true only for the exact instance this container opened.
   */
  public boolean holdsCamera(Camera cam) { return cam == mCamera; }

  /**
   * frameCallback is used only when this call opens the camera; later calls keep the first
   * callback. With the dummy texture, preview starts here. On the hidden-surface path it starts
   * later, in surfaceCreated on the UI thread.
   */
  public void start(FrameLayout view, final FrameCallback frameCallback) throws Exception {

    synchronized (mCameraLock) {

      // Lazily start the camera hardware when the first request comes in.
      if (mCamera == null)
        open(frameCallback);

      if (HONEYCOMB_SUPPORT) {
        // A false result, when the texture cannot be attached, falls through to the hidden-surface
        // path.
        if (HONEYCOMB.setCameraPreviewTexture(mCamera)) {
          mCamera.startPreview();
          return;
        }
      }

      // Lazily start and configure the hidden surface
      if (mHiddenSurface == null) {
        mHiddenSurface = new HiddenSurface(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS) {

          // Captures the camera current at creation, so that surface events arriving after a
          // release or reopen are ignored.
          Camera cameraConnectedToThisSurface = mCamera;

          @Override
          public void surfaceCreated(SurfaceHolder hiddenSurface) {
            synchronized (mCameraLock) {
              if (mCamera != cameraConnectedToThisSurface)
                return; /* Too late, this event was intended for the stopped camera */
              try {
                // Failures are only logged here, because this runs from a surface callback with no
                // caller to throw to.
                mCamera.setPreviewDisplay(hiddenSurface);
                mCamera.startPreview();
              } catch (Exception error) {
                Log.e("Activity","Unable to initialize webcam data stream: " + error.getMessage());
              }
            }
          }

          @Override
          public void surfaceDestroyed(SurfaceHolder hiddenSurface) {
            synchronized (mCameraLock) {
              if (mCamera != cameraConnectedToThisSurface)
                return; /* Too late, this event was intended for the stopped camera */
              mCamera.stopPreview();
            }
          }

        };
        // create posts its work to the UI thread, so start returns before the surface exists.
        mHiddenSurface.create();
      }
    }
  }
  //回收视频帧
  public void frameProcessed(byte[] buffer) {
    synchronized (mCameraLock) {
      if (mCamera != null)
        mCamera.addCallbackBuffer(buffer);
    }
  }
  //释放Camera
  public void release() {

    synchronized (mCameraLock) {
      if (mCamera != null) {
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;     // 释放Camera时应及时将其置为null
      }

      if (mHiddenSurface != null) {
        // Destroying the hidden surface is posted to the UI thread, so it finishes after release
        // returns.
        mHiddenSurface.destroy();
        mHiddenSurface = null;
      }
    }
  }

  /**
   *设置预览的图像格式
   * @param imageFormat 类型
   * @return 位数
   */
  private final int setImageFormat(int imageFormat) {

    mParameters.setPreviewFormat(imageFormat);
    // For NV21 this gives 12, which open uses to size the callback buffers.
    return ImageFormat.getBitsPerPixel(imageFormat);
  }

  /**
   * Scores each range by |ln(req/min)| + |ln(req/max)|. For a request of 24 fps (24000),
   * [15000,30000] scores about 0.47 + 0.22 = 0.69, [30000,30000] about 0.45, and [24000,24000]
   * scores 0. The lowest score wins, and on a tie the first range stays.
   */
  private final int[] findMatchingFpsRange() {

    double requestedfpks = mRequestedFps * 1000;
    List<int[]> fpsRanges = mParameters.getSupportedPreviewFpsRange();

    // With no reported ranges the loop is skipped, and the requested rate is returned as both the
    // minimum and the maximum.
    if (fpsRanges == null)
      fpsRanges = new ArrayList<int[]>();

    int[] choice = new int[] { mRequestedFps * 1000, mRequestedFps * 1000 };
    double bestMatch = Double.MAX_VALUE;

    for (int[] fpsRange : fpsRanges) {

      double match = Math.abs(Math.log(requestedfpks/fpsRange[PREVIEW_FPS_MIN_INDEX])) + Math.abs(Math.log(requestedfpks/fpsRange[PREVIEW_FPS_MAX_INDEX]));
      if (match < bestMatch) {
        choice = fpsRange;
        bestMatch = match;
      }
    }

    return choice;
  }

  /**
   * Uses the same log-ratio score, so a size twice too large scores the same as one twice too
   * small. For a 640 x 480 request, 1280 x 720 scores about 0.69 + 0.41 = 1.10, and 320 x 240
   * scores about 1.39.
   */
  private final Camera.Size findMatchingFrameSize() {

    double requestedWidth = mRequestedWidth;
    double requestedHeight = mRequestedHeight;
    List<Camera.Size> sizes = mParameters.getSupportedPreviewSizes();
    Camera.Size choice = null;
    double bestMatch = Double.MAX_VALUE;

    for (final Camera.Size size : sizes) {

      double match = Math.abs(Math.log(requestedWidth * 1/size.width)) + Math.abs(Math.log(requestedHeight * 1/size.height));
      if (match < bestMatch) {
        choice = size;
        bestMatch = match;
      }
    }
    return choice;
  }

  /**
   * Only zero is replaced; negative values pass through unchanged.
   */
  private static final int zerocheck(int val, int defVal) {
    return val != 0 ? val : defVal;
  }
}
