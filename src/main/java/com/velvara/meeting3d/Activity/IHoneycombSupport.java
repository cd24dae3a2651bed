/*
 * Gathers features that need API 11+, so CameraContainer can hold a null instance on older SDKs
 * and check before use.
 */
package com.velvara.meeting3d.Activity;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * 扩展支持蜂窝及更新的设备
 */
public interface IHoneycombSupport {

  void preserveEGLContextOnPause(GLSurfaceView glView, boolean preserve);

  /**
   * Returns false when the preview target cannot be set, letting the caller use another path.
   */
  boolean setCameraPreviewTexture(Camera camera);

  void setSystemUiHidden(View view, boolean low_profile);

  boolean getSystemUiHidden();

  void preserveSystemUiHiddenStatus(View view);

  void reApplySystemUiHiddenStatus(View view);
}
