// Plain stand-in for the unserved library FloatWindow (com.yhao.floatwindow): only the members the app calls.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

/**
 * One floating view kept above the app's screens in an overlay window. The filter lists the
 * activities on which it shows (or, with showInFilter false, on which it hides); it follows the
 * resumed activity through the Application's lifecycle callbacks.
 */
public class FloatWindow {

    private static Impl sWindow;

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static IFloatWindow get() {
        return sWindow;
    }

    public static void destroy() {
        if (sWindow != null) {
            Impl w = sWindow;
            sWindow = null;
            w.dismiss();
        }
    }

    public static class Builder {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        /**
         * desktopShow is stored but never read, so the window stays up while the app is in the
         * background; the library hides it there unless desktop showing is on.
         */
        boolean desktopShow;
        boolean showInFilter = true;
        List<Class<?>> filter;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) { this.view = view; return this; }

        public Builder setWidth(int width) { this.width = width; return this; }

        public Builder setHeight(int height) { this.height = height; return this; }

        public Builder setX(int x) { this.x = x; return this; }

        public Builder setY(int y) { this.y = y; return this; }

        public Builder setDesktopShow(boolean show) { this.desktopShow = show; return this; }

        public Builder setFilter(boolean show, Class<?>... activities) {
            this.showInFilter = show;
            this.filter = Arrays.asList(activities);
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) { this.viewStateListener = listener; return this; }

        public Builder setPermissionListener(PermissionListener listener) { this.permissionListener = listener; return this; }

        public void build() {
            // Building again replaces the earlier window; the library keeps windows by tag and
            // throws IllegalArgumentException when a second one is built under the same tag.
            destroy();
            sWindow = new Impl(this);
            sWindow.start();
        }
    }

    static class Impl implements IFloatWindow, Application.ActivityLifecycleCallbacks {
        private final Builder b;
        private final WindowManager wm;
        private boolean added;
        private boolean showing;

        Impl(Builder b) {
            this.b = b;
            this.wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        }

        void start() {
            // Without the overlay permission this only calls onFail and still calls show(), which
            // catches a failed add; the library instead opens a screen that asks for the
            // permission.
            boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(b.context);
            if (b.permissionListener != null) {
                if (granted) b.permissionListener.onSuccess(); else b.permissionListener.onFail();
            }
            if (b.context instanceof Application) {
                ((Application) b.context).registerActivityLifecycleCallbacks(this);
            }
            show();
        }

        private boolean allowedOn(Activity activity) {
            boolean inFilter = b.filter != null && b.filter.contains(activity.getClass());
            return b.showInFilter == inFilter;
        }

        void show() {
            if (b.view == null || showing) return;
            try {
                if (!added) {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(b.width, b.height,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                    : WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                    lp.gravity = Gravity.START | Gravity.TOP;
                    lp.x = b.x;
                    lp.y = b.y;
                    wm.addView(b.view, lp);
                    added = true;
                }
                b.view.setVisibility(View.VISIBLE);
                showing = true;
                if (b.viewStateListener != null) b.viewStateListener.onShow();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        void hide() {
            if (!showing) return;
            b.view.setVisibility(View.GONE);
            showing = false;
            if (b.viewStateListener != null) b.viewStateListener.onHide();
        }

        void dismiss() {
            if (b.context instanceof Application) {
                ((Application) b.context).unregisterActivityLifecycleCallbacks(this);
            }
            showing = false;
            if (added) {
                try {
                    wm.removeViewImmediate(b.view);
                } catch (RuntimeException ignored) {
                }
                added = false;
            }
            if (b.viewStateListener != null) b.viewStateListener.onDismiss();
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (allowedOn(activity)) show(); else hide();
        }

        @Override public void onActivityCreated(Activity a, Bundle s) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle s) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
