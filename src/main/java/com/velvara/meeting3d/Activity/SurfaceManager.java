/*
 * Keeps a FrameLayout's children in step with a single GL view. Hidden surfaces registered through
 * addHidden sit in the container only while a GL view is attached; they are added after that view
 * and removed before it. The paused view is shown only while no GL view is attached. The
 * constructor stores itself in the static SURFACE_MANAGER, so that field always refers to the
 * newest instance.
 */
package com.velvara.meeting3d.Activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Manages surface view replacing logic.
 */
class SurfaceManager
{
    private View mGlView;
    private View mPausedView;
    /**
     * Keeps registrations while no GL view is attached, so attachGLView can add them all again
     * later.
     */
    private Set<View> mHiddenSurfaces = new HashSet();
    private final FrameLayout mContainer;
    public static SurfaceManager SURFACE_MANAGER;

    SurfaceManager(FrameLayout container) {
        mContainer = container;
        SURFACE_MANAGER = this;
    }

    public Context getContext() {
        return mContainer.getContext();
    }

    /**
     * The paused view starts invisible. attachGLView and detachGLView switch it off and on
     * afterwards.
     */
    public void setPausedView(View pausedView) {
        mPausedView = pausedView;
        mPausedView.setVisibility(View.INVISIBLE);
        mContainer.addView(mPausedView);
    }

    public void addHidden(View hiddenSurface) {
        mHiddenSurfaces.add(hiddenSurface);
        if (mGlView != null) {
            attachHidden(hiddenSurface);
        }
    }

    public void removeHidden(View hiddenSurface) {
        mHiddenSurfaces.remove(hiddenSurface);
        if (mGlView != null) {
            detachHidden(hiddenSurface);
        }
    }

    /**
     * Passing the view that is already attached does nothing. The hidden surfaces are added after
     * the GL view, so FrameLayout draws them above it.
     */
    public void attachGLView(View view) {
        if (mGlView != view) {
            mGlView = view;
            mContainer.addView(view);
            for (View hidden : mHiddenSurfaces) {
                attachHidden(hidden);
            }
            if (mPausedView != null) {
                mPausedView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Acts only when given the current GL view. The hidden surfaces go first, then the GL view,
     * and then the paused view is shown.
     */
    public void detachGLView(View view) {
        if (mGlView == view) {
            for (View child : mHiddenSurfaces) {
                detachHidden(child);
            }
            mContainer.removeView(view);
            mGlView = null;
            if (mPausedView != null) {
                mPausedView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void attachHidden(View hiddenSurface) {
        mContainer.addView(hiddenSurface, mContainer.getChildCount());
    }

    /**
     * A relayout is requested after each removal so the container measures its remaining children
     * again.
     */
    private void detachHidden(View hiddenSurface) {
        mContainer.removeView(hiddenSurface);
        mContainer.requestLayout();
    }
}
