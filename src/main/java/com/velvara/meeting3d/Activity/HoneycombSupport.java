/*
 * Implements the IHoneycombSupport features with API 11+ calls. It keeps the EGL context across a
 * pause and points a camera preview at a shared dummy SurfaceTexture. It also toggles the
 * low-profile system-UI flag, remembering the choice in mLowProfile and reapplying it through
 * delayed posts to the view's handler.
 */
package com.velvara.meeting3d.Activity;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.View;

public class HoneycombSupport implements IHoneycombSupport {

  @Override
  public void preserveEGLContextOnPause(GLSurfaceView glView, boolean preserve) {
    glView.setPreserveEGLContextOnPause(preserve);
  }

  // Dummy SurfaceTexture used as the camera preview target
  private static final SurfaceTexture DUMMY_TEXTURE = new SurfaceTexture(-1);

  @Override
  public boolean setCameraPreviewTexture(Camera camera) {

    // setPreviewTexture can throw IOException; the false result lets the caller fall back to
    // another preview target.
    try {
      camera.setPreviewTexture(DUMMY_TEXTURE);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Declared volatile because delayed runnables read it after other calls have written it.
   */
  private volatile boolean mLowProfile;

  @SuppressLint("InlinedApi")
  @Override
  public void setSystemUiHidden(View view, boolean low_profile) {

    mLowProfile = low_profile;
    // Only the low-profile bit changes; every other visibility flag is kept as read from the view.
    view.setSystemUiVisibility(mLowProfile ? view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LOW_PROFILE : view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LOW_PROFILE);
  }

  @Override
  public boolean getSystemUiHidden() { return mLowProfile; }

  @Override
  public void preserveSystemUiHiddenStatus(View view) {
    view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

      @Override
      public void onSystemUiVisibilityChange(int visibility) {
        // Any system change to visibility, such as the flag being cleared by the system, reapplies
        // the stored state after 1000 ms.
        applySystemUiHiddenStatus(view, 1000);
      }

    });
  }

  @Override
  public void reApplySystemUiHiddenStatus(View view) {
    if (mLowProfile) {
      // This call also sets mLowProfile to false, so the next line restores it before the delayed
      // reapply reads it after 500 ms.
      setSystemUiHidden(view, false);
      mLowProfile = true;
      applySystemUiHiddenStatus(view, 500);
    }
  }

  private void applySystemUiHiddenStatus(View view, int delayMillis) {

    // A view with no handler is not attached, so the state is applied at once instead of being
    // posted.
    Handler handler = view.getHandler();
    if (handler == null)
      setSystemUiHidden(view, mLowProfile);
    else
      handler.postDelayed(new Runnable() {

        @Override
        public void run() {
          setSystemUiHidden(view, mLowProfile);
        }

      }, delayMillis);
  }
}
