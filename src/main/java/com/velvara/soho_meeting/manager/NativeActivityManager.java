/*
 * Keeps track of the 3D meeting activity (the "globe" activity that hosts the native scene, any
 * activity whose class name contains NativeActivityInstance, the same rule MyApplication uses).
 * initGlobeActivity registers, once, a lifecycle callback on the application that CommonApplication
 * was initialized with; the callback records that activity from creation to destruction. The live
 * push uses it to host its camera preview and to hand the camera frames to the scene: the scene's
 * app-camera methods (OpenAppCamera, WriterAppCameraData, CloseAppCamera, ExitLiveShow) are called
 * by name on the recorded activity, so this class does not depend on the 3D player at build time.
 * Without a 3D activity, or when it lacks the method, a call does nothing and returns false.
 */
package com.velvara.soho_meeting.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.velvara.common.CommonApplication;
import com.velvara.common.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NativeActivityManager {

    private static final String NATIVE_ACTIVITY_NAME = "NativeActivityInstance";

    private static final NativeActivityManager ourInstance = new NativeActivityManager();

    public static NativeActivityManager getInstance() {
        return ourInstance;
    }

    private NativeActivityManager() {
    }

    private boolean isInit;
    private WeakReference<Activity> mNativeActivity = new WeakReference<>(null);
    private final Map<String, Method> mMethods = new HashMap<>();

    /**
     * Registers the lifecycle callback once; later calls do nothing. Needs
     * CommonApplication.getInstance().init(context) to have run first.
     */
    public synchronized void initGlobeActivity() {
        if (isInit) return;
        Context context = CommonApplication.getInstance().mContext;
        if (context == null) {
            LogUtils.e("NativeActivityManager: CommonApplication is not initialized");
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!(appContext instanceof Application)) {
            LogUtils.e("NativeActivityManager: no Application to watch");
            return;
        }
        ((Application) appContext).registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        isInit = true;
    }

    /**
     * The 3D activity while it exists (created and not yet destroyed), otherwise null.
     */
    public Activity getNativeActivity() {
        Activity activity = mNativeActivity.get();
        if (activity == null || activity.isFinishing()) return null;
        return activity;
    }

    public boolean isNativeActivity(Activity activity) {
        return activity != null && activity.getClass().getName().contains(NATIVE_ACTIVITY_NAME);
    }

    /** Tells the scene that the app camera delivers frames of this format and size. */
    public boolean openAppCamera(int format, int width, int height) {
        return call("OpenAppCamera", new Class[]{int.class, int.class, int.class}, format, width, height);
    }

    /** Hands one camera frame to the scene; lineSize is the width of the Y plane for NV21. */
    public boolean writeAppCameraData(byte[] data, int lineSize) {
        return call("WriterAppCameraData", new Class[]{byte[].class, int.class}, data, lineSize);
    }

    public boolean closeAppCamera() {
        return call("CloseAppCamera", new Class[]{});
    }

    public boolean exitLiveShow() {
        return call("ExitLiveShow", new Class[]{});
    }

    private boolean call(String name, Class<?>[] types, Object... args) {
        Activity activity = getNativeActivity();
        if (activity == null) return false;
        try {
            Method method;
            synchronized (mMethods) {
                String key = activity.getClass().getName() + "#" + name;
                method = mMethods.get(key);
                if (method == null) {
                    method = activity.getClass().getMethod(name, types);
                    mMethods.put(key, method);
                }
            }
            method.invoke(activity, args);
            return true;
        } catch (Exception e) {
            LogUtils.e("NativeActivityManager: " + name + " failed: " + e);
            return false;
        }
    }

    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (isNativeActivity(activity)) {
                mNativeActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // A 3D activity created before initGlobeActivity is picked up when it comes back.
            if (isNativeActivity(activity) && mNativeActivity.get() != activity) {
                mNativeActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (mNativeActivity.get() == activity) {
                mNativeActivity = new WeakReference<>(null);
            }
        }
    };
}
