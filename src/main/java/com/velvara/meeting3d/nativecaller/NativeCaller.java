/*
 * Bridges the app and the native library "twOneAndroid". It declares the native entry points the
 * Java side calls, and exposes Java methods the native side can call back, most of which forward
 * to an ActivityPlayer once one is attached. One shared instance comes from getInstance, and init
 * must run first: it hands the native side its listener, save path, package name and asset
 * manager, and starts MainThread. initLoop then ticks every 500 ms on an IO thread, draining
 * queued jobs before each native looper pass, until destroyLoop disposes it. Until init3dLoop
 * attaches a player, the forwarding methods do nothing or return defaults.
 */
package com.velvara.meeting3d.nativecaller;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.util.Log;
import android.view.Surface;

import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.LogUtils;
import com.velvara.meeting3d.Activity.ActivityPlayer;
import com.velvara.meeting3d.Activity.Meeting3DEventListener;
import com.velvara.meeting3d.Notify.Client2App;
import com.velvara.meeting3d.tool.MainThread;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class NativeCaller {
    private static final String TAG = "NativeCaller";
    private Context context;
    private static NativeCaller instance;
    public static final int NATIVE_EVENT_STOP_REND = 4030;
    private ActivityPlayer activityPlayer;
    public MainThread m_mainThread = new MainThread();
    private Disposable subscribe;
    private Meeting3DEventListener mMeeting3DEventListener;

    public native void nativeSetWindowInfo(boolean first);

    public native boolean nativeRunLooper();

    public native void nativeResume();

    public native void nativeSetJNI();

    public native boolean nativeRun();

    public native void nativeSetAssetManager(AssetManager assetManager);

    public native void nativeSetApkPackageName(String pkgName);

    public native void nativeDone();

    public native void nativeExit();

    public native boolean nativePause();

    public native void nativePauseAudio();

    public native void nativePauseLiveShow();

    public native void nativeResumeAudio();

    public native void nativeResumeLiveShow();

    public native void nativeResize(int w, int h, int orientation, int displayRotation);

    public native void nativeSetLoudspeaker(boolean bOn);

    public native void nativeChoicePhoto(int iPhotoType);

    public native void nativeSetSaveFilePath(String path);

    public native void nativeSetSurface(Surface surface);

    public native void nativeOpenAppCamera(int iFacing, int iWidth, int iHeight);

    public native void nativeCloseAppCamera();

    public native void nativeWriterAppCameraData(byte[] data, int iLen);

    public native void nativeStartLiveShow();

    public native void nativeExitLiveShow();

    public native void nativeSendEvent(int iEvent, String sParameter);

    public native void nativeTouchesBegin(int id, float x, float y);

    public native void nativeTouchesEnd(int id, float x, float y);

    public native void nativeTouchesMove(int[] ids, float[] x, float[] y);

    public native void nativeTouchesCancel(int[] ids, float[] x, float[] y);

    public native void nativeInputKey(int unicodeChar, int action, int keyCode, int source);

    public native void nativeKeyboardHeight(int nHeight);

    public native void nativeKeyboardResume();

    public native void nativeKeysPressed(String keys);

    public native void nativeNV21ToYuv420p(byte[] src, byte[] dst, int width, int height);

    public native void nativeSendUUIDName(String UUID, String name);

    public native void nativeSend3DMeeting(String type, String path1, String path2);

    public native void nativeSend3DMyZone(String type, String path);

    public native void nativeSend3DPeopleDressUp(String type, String path);

    /**
     * Receives a native message handle and wraps it in Client2App for the listener set in init;
     * before init the message is only logged and dropped.
     */
    public void NativeClientNotify(long msg) {
        if (mMeeting3DEventListener != null) {
            Log.d("TAG", "NativeClientNotify Success");
            mMeeting3DEventListener.OnClientEvent(new Client2App(msg));
        } else {
            Log.w("TAG", "NativeClientNotify Failed");
        }
    }

    /**
     * Lazily creates the single instance; synchronized so two first callers racing cannot each
     * build one.
     */
    public static synchronized NativeCaller getInstance() {
        if (instance == null) {
            instance = new NativeCaller();
        }
        return instance;
    }

    public void init(Meeting3DEventListener lis, Context context, String path) {
        // The listener is stored before any native setup call so it is already in place when those
        // calls run.
        mMeeting3DEventListener = lis;
        instance.nativeSetJNI();
        nativeSetSaveFilePath(path);
        nativeSetApkPackageName(context.getPackageName());
        nativeSetAssetManager(context.getAssets());
        try {
            // The isAlive check keeps a second init from starting MainThread twice; a thread that
            // has already finished is not alive but cannot be restarted, so start then throws and
            // the catch only logs it.
            if (!m_mainThread.isAlive()) {
                LogUtils.v("init==");
                m_mainThread.start();
            }
        } catch (Exception e) {
            LogUtils.v("init ===error" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void initLoop() {
        // The first tick fires at once, then every 500 ms; onBackpressureDrop discards ticks the
        // IO subscriber has not yet asked for instead of buffering them. Each tick drains m_Events
        // before the looper pass, so jobs queued before a tick run ahead of it. An error ends the
        // subscription after logging; nothing restarts it.
        subscribe = Flowable.interval(0,500, TimeUnit.MILLISECONDS).onBackpressureDrop().observeOn(Schedulers.io()).subscribe(aLong -> {
            LogUtils.v("CallerThread", "run");
            //m_Events调用这里
            executeMainThreadJobs();
        nativeRunLooper();
        }, throwable -> {
            LogUtils.v("CallerThread", "throwable");
            throwable.printStackTrace();
        });
    }


    public void init3dLoop(ActivityPlayer activityPlayer) {
        // From here on, the camera, dialog and input methods below reach this player instead of
        // returning early.
        this.activityPlayer = activityPlayer;
        m_mainThread.m_first = false;
        m_mainThread.setmActivityPlayer(activityPlayer);
    }

    public void destroyLoop() {
        // The guards make repeated calls harmless, and nulling the field lets a later initLoop
        // start a fresh subscription.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * Thread that runs the queued jobs and then enters the native event loop.
     */
    public class CallerThread extends Thread {
        /**
         * Volatile, so a flag written by quit or pauseExecution on one thread is seen by another
         * thread reading it without a lock; m_Pause starts true.
         */
        volatile boolean m_Quit;
        volatile boolean m_Pause = true;

        @Override
        public void run() {
            setName("ActivityMain");
            Log.e("CallerThread","run");
            // Runs jobs queued before this thread started, then resumes the native side before
            // entering nativeRun.
            executeMainThreadJobs(); //m_Events调用这里
            nativeResume();
            /* Enter into native code, and enter event loop */
            nativeRun();
        }


        public void quit() {
            // The flag is set before notify so a woken waiter sees it; notify must hold this
            // object's monitor, otherwise it throws IllegalMonitorStateException.
            m_Quit = true;
            synchronized (this) {
                this.notify();
            }
        }

        public void resumeExecution() {
            m_Pause = false;
            synchronized (this) {
                this.notify();
            }
        }

        public void pauseExecution() {
            m_Pause = true;
            synchronized (this) {
                this.notify();
            }
        }

    }

    /**
     * queueMainThreadEvent compares the current thread against this object by identity.
     */
    public CallerThread callerThread = new CallerThread();

    // m_Events holds Runnables queued through queueMainThreadEvent and run by executeMainThreadJobs.
    private final ConcurrentLinkedQueue<Runnable> m_Events = new ConcurrentLinkedQueue<>();

    // Runs the job at once on the caller thread, otherwise queues it
    public void queueMainThreadEvent(Runnable r) {
        if (callerThread == null) {
            return;
        }
        // On callerThread the job runs inline, since a queued job would wait for a drain that this
        // same thread must perform. From any other thread it waits in m_Events until
        // executeMainThreadJobs runs, either on a loop tick or at CallerThread start.
        if (Thread.currentThread() == callerThread)
            r.run();
        else
            m_Events.add(r);
    }

    // Runs and removes all queued jobs
    protected void executeMainThreadJobs() {
        Runnable job;
        // poll removes the head atomically, so two concurrent drains never run the same job. Jobs
        // added mid-drain run in the same pass. A job that throws stops the drain and leaves the
        // rest queued.
        while ((job = m_Events.poll()) != null)
            job.run();
    }

    public void SetSurfaceFixedSize(int iWidth, int iHeight) {
        // The size is stored even when the content view is missing; setScreenSize is applied only
        // once mNativeContentView exists, always with low_profile false.
        if (activityPlayer == null) return;
        activityPlayer.mSurfaceWidth = iWidth;
        activityPlayer.mSurfaceHeight = iHeight;
        if (activityPlayer.mNativeContentView != null) {
            boolean low_profile = false;
            //全屏 or 非全屏
            activityPlayer.setScreenSize(activityPlayer.mSurfaceWidth, activityPlayer.mSurfaceHeight, low_profile);
        }
    }

    public boolean checkSDCard() {
        String status = Environment.getExternalStorageState();
        // 判断SD卡是否存在
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    private static void setWakeLockInternal(PowerManager.WakeLock wake_lock, boolean enable) {
        try {
            // Returning when the lock is already in the requested state avoids a second acquire or
            // a release of an unheld lock, which throws.
            if (enable == wake_lock.isHeld()) {
                return;
            }

            if (enable) {
                wake_lock.acquire();
            } else if (!enable) {
                wake_lock.release();
            }
        } catch (Exception e) {
            // Failures are logged with a permission hint and never reach the caller.
            Log.e("Activity", "Unable to acquire/release  wake-lock. Make sure 'android.permission.WAKE_LOCK' has been set in the manifest.");
        }
    }

    public long GetBlockSize() {//获取每个盘块的大小
        // Multiply by GetAvailableBlocks for free bytes, e.g. 4096-byte blocks times 1000 free
        // blocks gives 4,096,000 bytes.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        return stat.getBlockSize();
    }

    public long GetAvailableBlocks() {//获取可用的盘块
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        return stat.getAvailableBlocks();
    }

    private void SDCardNoStorageSpaceDialog() {
        if (activityPlayer == null) return;
        activityPlayer.SDCardNoStorageSpaceDialog();
    }

    public Boolean checkMobleSIM() {
        if (activityPlayer == null) return null;
        activityPlayer.checkMobleSIM();
        return false;
    }

    public void NoSDConfirmDialog() {
        if (activityPlayer == null) return;
        activityPlayer.NoSDConfirmDialog();
    }

    public int[] initCamera(int iCameraID, int requestedWidth, int requestedHeight, int requestedFps) {
        // Without a player, nothing is forwarded and null comes back.
        if (activityPlayer == null) return null;
        activityPlayer.initCamera(iCameraID, requestedWidth, requestedHeight, requestedFps);
        return null;
    }

    public void closeCamera(int iCameraID) {
        if (activityPlayer == null) return;
        activityPlayer.closeCamera(iCameraID);
    }

    public int getNumCameras() {
        // With no player attached, getNumCameras reports 0 cameras, isCameraFrontFacing reports
        // false, and getCameraOrientation reports 0.
        if (activityPlayer == null) return 0;
        return activityPlayer.getNumCameras();
    }

    public boolean isCameraFrontFacing(int iCameraID) {
        if (activityPlayer == null) return false;
        return activityPlayer.isCameraFrontFacing(iCameraID);
    }

    /*
    * 获取摄像头旋转角度
    * */
    public int getCameraOrientation(int iCameraID) {
        if (activityPlayer == null) return 0;
        return activityPlayer.getCameraOrientation(iCameraID);
    }


    public void OpenUrl(String sURL) {
        if (activityPlayer == null) return;
        activityPlayer.OpenUrl(sURL);
    }


    public void ShowLoadingDialog() {
        if (activityPlayer == null) return;
        activityPlayer.ShowLoadingDialog();
    }

    public void StopLoadingDialog() {
        if (activityPlayer == null) return;
        activityPlayer.StopLoadingDialog();
    }

    /* 启动升级 */
    public void UpdateNewVersion(String sSetupFile) {
        if (activityPlayer == null) return;
        activityPlayer.UpdateNewVersion(sSetupFile);
    }

    public void sendEvent(int iEvent, String sParameter) {
        // The event is logged on the calling thread, but nativeSendEvent is handed to
        // m_mainThread's queue rather than called directly here.
        LogUtils.sendJson(iEvent, sParameter);
        m_mainThread.queueMainThreadEvent(() -> {
            nativeSendEvent(iEvent, sParameter);
        });
    }

    /* 拍照 */
    @SingleClick
    public void UsePhotoCrop(String type, String sFileName, int iWidth, int iHeight) {
        // With no player, the request is silently ignored.
        if (activityPlayer == null) return;
        activityPlayer.UsePhotoCrop(type, sFileName, iWidth, iHeight);
    }

    /* 摄像头拍照*/
    @SingleClick
    public void UseCameraPhotoCrop(String type, String sFileName, int iWidth, int iHeight) {
        if (activityPlayer == null) return;
        activityPlayer.UseCameraPhotoCrop(type, sFileName, iWidth, iHeight);
    }

    /*
    * 退出
    * */
    public void ProcessExit() {
        if (activityPlayer == null) return;
        activityPlayer.ProcessExit();
    }

    //  显示底部输入法
    protected void showSoftInput(int iInputMode) {
        if (activityPlayer == null) return;
        activityPlayer.showSoftInput(iInputMode);
    }

    //  隐藏底部输入法
    protected void hideSoftInput() {
        if (activityPlayer == null) return;
        activityPlayer.hideSoftInput();
    }

    //杀进程
    public void kill() {
        // Ends this process at once; destroyLoop, nativeExit and other cleanup do not run first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    //    加载库
    static {
        // Loaded when the class initializes, before any native method can be called; if the
        // library cannot be found, the first use of the class fails with UnsatisfiedLinkError.
        System.loadLibrary("twOneAndroid");
    }

}
