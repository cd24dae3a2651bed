/*
 * Gives a subclass a SurfaceView that it does not show, built on the UI thread and registered with
 * SurfaceManager.SURFACE_MANAGER. The subclass receives the surface-created event through its own
 * surfaceCreated. create and destroy may be called from any thread because both post their work
 * through the Activity's runOnUiThread.
 */
package com.velvara.meeting3d.Activity;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * 保持隐藏曲面的专门对象<br/>
 */
abstract class HiddenSurface implements SurfaceHolder.Callback {

    private final Activity mGuiThreadDispatcher;
    private final int mSurfaceType;
    private SurfaceView mHiddenSurface;

    HiddenSurface(int surfaceType) {
        // The manager's context is cast to Activity, so a context of any other type throws
        // ClassCastException here.
        mGuiThreadDispatcher = (Activity) SurfaceManager.SURFACE_MANAGER.getContext();
        mSurfaceType = surfaceType;
    }

    void create() {
        mGuiThreadDispatcher.runOnUiThread(() -> {
            // This check makes a repeated create a no-op while a view already exists.
            if (mHiddenSurface == null) {
                mHiddenSurface = new SurfaceView(SurfaceManager.SURFACE_MANAGER.getContext());
                mHiddenSurface.getHolder().setType(mSurfaceType);
                mHiddenSurface.getHolder().addCallback(HiddenSurface.this);
                SurfaceManager.SURFACE_MANAGER.addHidden(mHiddenSurface);
                // The view must be visible for its surface to be created, which is what triggers
                // surfaceCreated.
                mHiddenSurface.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The reference is cleared on the UI thread, so a later create builds a new view.
     */
    void destroy() {
        mGuiThreadDispatcher.runOnUiThread(() -> {
            if (null != mHiddenSurface) {
                SurfaceManager.SURFACE_MANAGER.removeHidden(mHiddenSurface);
            }
            mHiddenSurface = null;
        });
    }

    /**
     * Subclasses may override this; CameraContainer stops the preview here.
     */
    public void surfaceDestroyed(SurfaceHolder hiddenSurface) {
        // Ignored
    }

    public void surfaceChanged(SurfaceHolder hiddenSurface, int format, int width, int height) {
        // Ignored
    }

    public abstract void surfaceCreated(SurfaceHolder hiddenSurface);
}
