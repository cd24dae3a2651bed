/*
 * Hosts a SurfaceView that a native 3D engine draws into, and feeds that engine with surface
 * changes, touches, keys and soft-keyboard heights. Native work is almost never called directly:
 * it is queued on NativeCaller's m_mainThread, so it runs there in the order it was posted, and
 * NV21ToYuv420p is the one direct call. The constructor wires the surface and layout callbacks,
 * fetches system services and calls init3dLoop, then sends the first events, including the JSON
 * info. resume() and windowFocusChanged both lead to checkResumePlayer, which starts native
 * execution only when the view is focused and not paused. pause() blocks for up to 10 seconds
 * until native code confirms, and quit() pauses, stops the thread and joins it. UI-side helpers go
 * through runOnUiThread, which does nothing unless the context is an Activity.
 */
package com.velvara.meeting3d.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velvara.MyAudioManager;
import com.velvara.common.utils.FileUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.iclip.CameraPreviewActivity;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.meeting3d.tool.BatteryReceiver;
import com.velvara.meeting3d.tool.Tool;

import imageselector.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Also serves as the camera frame callback for every CameraContainer it starts, and keeps a
 * battery value through GetElectricity(int).
 */
@SuppressLint("Wakelock")
public class ActivityPlayer
        extends FrameLayout
        implements CameraContainer.FrameCallback,BatteryReceiver.BRInteraction {
    //************************************************
    public static Activity s_currentActivity = null;
    private static final String TAG = "twOneApplication";

    //***************************************************
    private static final String KEY_VIDEO_INFO = "key_video_info";
    private static final String[] STREAM_NAMES = new String[]{"SD", "HD"};

    private static final int RESULT_REQUEST_CODE = 2;//剪切后结果

    //选择图片
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;

    /**
     * Set only by GetElectricity(int) and returned by GetElectricity(); it is 0 until the first
     * store.
     */
    private int electricity;
    private BatteryReceiver dianLiangBR;

    private String filename, filepath;

    private File pathf;

    private Tool mtool;

    /**
     * Path segment that UpdateNewVersion places between the package name and the setup file name.
     */
    private String mpathdata = "/media/";
    private String mpath;//保存路径
    private String mpathPackage;

    private File sdcardTempFile;

    private static boolean mEnableAudio = true;

    /**
     * Cameras started by initCamera; each stays here until closeCamera releases it.
     */
    private List<CameraContainer> mCameras = new ArrayList<CameraContainer>();
    /**
     * True while the soft keyboard is wanted. It makes onCheckIsTextEditor true, so an input
     * connection is handed out, and it makes dispatchKeyEvent forward keys to native code. The
     * layout listener clears it when the keyboard height drops to zero.
     */
    private boolean mShowingHiddenInput = false;

    /**
     * Once set, only the constructor resets it. While it is true, isFinishing returns true and
     * every queued MyRunnable skips its work.
     */
    private boolean mQuitting = false;    //是否正在退出程序
    /**
     * A one-shot request for the next global layout pass to measure the keyboard; showSoftInput
     * and hideSoftInput set it and the listener clears it.
     */
    private boolean mInputViewEvent = false;    //是否输入法事件
    /**
     * Together with mIsRunning and mPaused, this gates checkResumePlayer: native code resumes only
     * when focused, not paused and not already running.
     */
    private boolean mHasFocus = false;                //是否有接收事件
    private boolean mIsRunning = false;                    //是否在运行

    private boolean mPaused = true;                //是否后台

    public ProgressDialog m_ProgressDialog;

    private int miWidth, miHeight, miEventId;

    /**
     * The size last sent to nativeResize. Each surfaceChanged call replaces it with the size it
     * reports, or with the locked size.
     */
    public int mSurfaceWidth = 0;    //显示画面宽度
    public int mSurfaceHeight = 0;                    //显示画面高度

    /**
     * Nonzero while setScreenSize has locked the surface buffer to a fixed size; surfaceChanged
     * then forces this size.
     */
    private int mSurfaceFixedW = 0;        //固定显示画面宽度
    private int mSurfaceFixedH = 0;        //固定显示画面高度
    /**
     * Chooses the inputType in onCreateInputConnection. The value -1, set by hideSoftInput and
     * quit, matches no case, so the EditorInfo keeps the inputType it arrived with.
     */
    private int mInputMode = 2;                    //软键盘输入模式
    private boolean m_bUseSurfaceView = false;
    private NativeCaller nativeCaller = NativeCaller.getInstance();
    /**
     * Stored by LanguageSwitch and passed to ImageSelectorActivity as the iFlag extra.
     */
    private int mLanguage_flag = 0;        //语言标识

    private ContextWrapper mContext;
    private NativeActivitySupport mNativeActivitySupport;
    public SurfaceView mNativeContentView;
    private SurfaceManager mSurfaceManager;
    private WindowManager mWindowMgr;
    private PowerManager.WakeLock mVideoWakeLock;
    private SensorManager mSensorMgr;

    /**
     * Leaves the context, the surface view and the services unset, so only the two-argument
     * constructor gives a player that can render.
     */
    public ActivityPlayer(@NonNull Context context) {
        super(context);

    }

    /**
     * The context is cast to Activity right away, so it must be one. info is parsed as JSON; if
     * parsing fails, only the first event is sent and the error is printed.
     */
    @SuppressLint("InvalidWakeLockTag")
    public ActivityPlayer(ContextWrapper context, String info) {
        super(context);
        s_currentActivity = (Activity) context;
        mSurfaceManager = new SurfaceManager(this);
        mContext = context;
        mNativeActivitySupport = new NativeActivitySupport(context);
        mNativeContentView = new SurfaceView(context);
        mNativeContentView.setBackgroundResource(android.R.color.transparent);
        mNativeContentView.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                // The Surface is read on the UI thread and handed over through the queue, so
                // native code gets it in order with the other queued events.
                final Surface surface = holder.getSurface();
                NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
                    @Override
                    public void doWork() {

                        Log.e("twOneApplication", "113231231");
                        try {
                            // A null surface is skipped, and any exception from the native call is
                            // printed and swallowed.
                            if (surface != null) nativeCaller.nativeSetSurface(surface);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            public void surfaceChanged(SurfaceHolder holder, int format, final int newWidth, final int newHeight) {
                Log.d(TAG, "nativeCaller.nativeResize begin:" + newWidth + ":" + newHeight);
                NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
                    @Override
                    public void doWork() {

                        // The newly reported size is used, unless a fixed size replaces it below.
                        int width = newWidth;
                        int height = newHeight;
                        // If a locked size differs from the chosen one, the lock is applied again
                        // and its size is used. For example, fixed 1280x720 against a chosen
                        // 1920x1080 sends 1280x720 to native code.
                        if (mSurfaceFixedW != 0 || mSurfaceFixedH != 0) {
                            if (mSurfaceFixedW != width || mSurfaceFixedH != height) {
                                setScreenSize(mSurfaceFixedW, mSurfaceFixedH, false);
                                width = mSurfaceFixedW;
                                height = mSurfaceFixedH;
                            }
                        }
                        mSurfaceWidth = width;
                        mSurfaceHeight = height;
                        Log.d(TAG, "nativeCaller.nativeResize:" + width + ":" + height);
                        // Sends both the render size and the view's real on-screen size; the two
                        // differ when the buffer has a fixed size.
                        nativeCaller.nativeResize(mSurfaceWidth, mSurfaceHeight, mNativeContentView.getWidth(), mNativeContentView.getHeight());
                    }
                });
            }

            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Tells native code whether the host activity asked for portrait orientation.
        nativeCaller.nativeSetWindowInfo(s_currentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mSurfaceManager.attachGLView(mNativeContentView);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Measures only while a show or hide request is pending or the keyboard is meant
                // to be visible, so ordinary layout passes do not reach native code.
                if ((mInputViewEvent) || (mShowingHiddenInput)) {
                    Rect r = new Rect();
                    ((android.view.View) getParent()).getWindowVisibleDisplayFrame(r);
                    int screenHeight = ((android.view.View) getParent()).getRootView().getHeight();
                    // The keyboard height is the part of the root view that the visible frame does
                    // not cover, plus a tenth of it by integer division. For example, a root of
                    // 1920 and a frame of 1200 give 720, plus 72, so 792 is sent.
                    int heightDifference = screenHeight - (r.bottom - r.top);
                    heightDifference = heightDifference + heightDifference / 10;
                    Log.d(TAG, "Keyboard Size: " + heightDifference);
                    final int iHeightDifference = heightDifference;
                    // Zero means the keyboard is fully hidden: native code is told to resume
                    // keyboard state, and the visible flag drops so later layouts stop measuring.
                    if (iHeightDifference == 0)

                    {
                        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
                            @Override
                            public void doWork() {

                                nativeCaller.nativeKeyboardResume();
                            }
                        });
                        mShowingHiddenInput = false;
                    } else {
                        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
                            @Override
                            public void doWork() {

                                nativeCaller.nativeKeyboardHeight(iHeightDifference);
                            }
                        });
                    }

                    mInputViewEvent = false;
                }
            }
        });
        mQuitting = false;
        mVideoWakeLock = ((PowerManager) mContext.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.FULL_WAKE_LOCK, "VideoPlayerWakeLock");
        mSensorMgr = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mWindowMgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Gives native code the asset manager so it can read the bundled assets.
        nativeCaller.nativeSetAssetManager(mContext.getAssets());
        // Keeps the system UI hidden state across changes, only on devices where CameraContainer
        // reports this support.
        if (CameraContainer.HONEYCOMB_SUPPORT) {
            CameraContainer.HONEYCOMB.preserveSystemUiHiddenStatus(this);
        }
        // Starts the native loop bound to this view before any event is sent.
        nativeCaller.init3dLoop(this);
        // Sends the first event, with an empty parameter, before the JSON info.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_265.CODE, "");
        try {
            Log.e(TAG, "info : " + info);
            // The info text is parsed and then sent again as JSONObject.toString; invalid JSON
            // skips this second event.
            JSONObject jsonObject = new JSONObject(info);
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1003.CODE, "" + jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 切换语言
     * @param l_flag
     */
    public void LanguageSwitch(int l_flag){
        // Only stored; it takes effect the next time UsePhotoCrop starts the picker.
        mLanguage_flag = l_flag;
    }

    /**
     * 做3D人物
     * @param sIPAddress
     * @param sUserKey
     */
    public void Send3DPeopleDressUp(final String sIPAddress, final String sUserKey) {
        // Like the other send and control methods below, this queues a plain Runnable rather than
        // a MyRunnable, so it still runs after isFinishing turns true. It returns before the
        // native call happens.
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeSend3DPeopleDressUp(sIPAddress,sUserKey);
            }
        });
    }

    /**
     * 3D会议
     * @param sIPAddress
     * @param sUserKey
     */
    public void Send3DMeeting(final String sIPAddress, final String sUserKey, final String sMeetingId) {
        // The three strings are captured as they are now and passed unchanged on the native
        // thread.
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeSend3DMeeting(sIPAddress,sUserKey,sMeetingId);
            }
        });
    }

    /**
     * 3D自留地
     * @param sIPAddress
     * @param sUserKey
     */
    public void Send3DMyZone(final String sIPAddress, final String sUserKey) {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeSend3DMyZone(sIPAddress,sUserKey);
            }
        });
    }

    /**
     * Sends the pair as given; nothing is kept on the Java side.
     */
    public void SendUUIDName(final String sUUID, final String sName) {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeSendUUIDName(sUUID, sName);
            }
        });
    }

    /**
     * Event id and parameter go through unchanged, in queue order with every other native call.
     */
    public void SendEvent(final int iEvent, final String sParameter) {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeSendEvent(iEvent, sParameter);
            }
        });
    }

    /**
     * Only the flag is forwarded; no audio routing is changed on the Java side.
     */
    public void SetLoudspeaker(final boolean bLoudspeaker) {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeSetLoudspeaker(bLoudspeaker);
            }
        });
    }

    /**
     * This and the live show and audio methods below post at once and do not wait, so a start
     * followed by an exit runs in that order on the native thread.
     */
    public void ExitLiveShow() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeExitLiveShow();
            }
        });
    }

    public void StartLiveShow() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeStartLiveShow();
            }
        });
    }

    public void PauseLiveShow() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativePauseLiveShow();
            }
        });
    }

    public void ResumeLiveShow() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeResumeLiveShow();
            }
        });
    }

    public void PauseAudio() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativePauseAudio();
            }
        });
    }

    public void ResumeAudio() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeResumeAudio();
            }
        });
    }

    /**
     * Format, width and height are passed unchanged to the native camera open.
     */
    public void OpenAppCamera(final int iAppCameraFormat, final int iAppCameraWidth, final int iAppCameraHeight) {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeOpenAppCamera(iAppCameraFormat, iAppCameraWidth, iAppCameraHeight);
            }
        });
    }

    public void CloseAppCamera() {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeCloseAppCamera();
            }
        });
    }

    /**
     * The queued task holds the same array, not a copy. If the caller overwrites data before the
     * native thread runs, the new contents are what get written.
     */
    public void WriterAppCameraData(final byte[] data, final int iLinesize) {
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {
                nativeCaller.nativeWriterAppCameraData(data, iLinesize);
            }
        });
    }

    /**
     * Unlike the other native calls, this runs at once on the calling thread, and the caller
     * supplies both buffers.
     */
    public void NV21ToYuv420p(byte[] dataSrc, byte[] dataDst, int width, int height) {
        nativeCaller.nativeNV21ToYuv420p(dataSrc, dataDst, width, height);
    }

    /**
     * Hands out a connection only while the keyboard is wanted and the view is enabled. mInputMode
     * picks one of seven fixed inputType values.
     */
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if ((onCheckIsTextEditor()) && (isEnabled())) {
            switch (mInputMode) {
                case 0:
                    outAttrs.inputType = 131073;
                    break;
                case 1:
                    outAttrs.inputType = 33;
                    break;
                case 2:
                    outAttrs.inputType = 4098;
                    break;
                case 3:
                    outAttrs.inputType = 3;
                    break;
                case 4:
                    outAttrs.inputType = 17;
                    break;
                case 5:
                    outAttrs.inputType = 12290;
                    break;
                case 6:
                    outAttrs.inputType = 1;
            }

            // Clears labels, hints and selection, so the IME starts with no text or cursor state
            // of its own.
            outAttrs.actionLabel = null;
            outAttrs.hintText = null;

            outAttrs.initialSelStart = -1;
            outAttrs.initialSelEnd = -1;

            outAttrs.label = null;
            outAttrs.imeOptions = 268435462;
            // With fullEditor false, BaseInputConnection delivers committed text as key events to
            // this view, and dispatchKeyEvent passes those on to native code.
            InputConnection ic = new BaseInputConnection(this, false);
            outAttrs.initialCapsMode = ic.getCursorCapsMode(outAttrs.inputType);
            return ic;
        }
        return null;
    }

    public boolean onCheckIsTextEditor() {
        return mShowingHiddenInput;
    }

    public View getView() {
        return this;
    }


    /**
     * Both resume() and window focus must have happened. For example, resume() before focus does
     * nothing until windowFocusChanged(true) calls this again.
     */
    private void checkResumePlayer() {
        if ((!mHasFocus) || (mPaused) || (mIsRunning))
            return;
        mIsRunning = true;
        // Lets the thread run again before nativeResume is queued, so the queued event can be
        // processed.
        NativeCaller.getInstance().m_mainThread.resumeExecution();
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
            @Override
            public void run() {

                nativeCaller.nativeResume();
            }
        });
    }

    /**
     * Blocks the caller for up to 10 seconds while the native thread runs nativeDone (when
     * finishing) or nativePause. The semaphore starts with no permits, and the queued task
     * releases one.
     */
    public void pause() {
        // Clears the keyboard flag even when not running, so keys stop going to native code at
        // once.
        mShowingHiddenInput = false;
        // If native code never started, nothing is queued and the state stays as it is.
        if (!mIsRunning)
            return;
        final Semaphore synchronize = new Semaphore(0);
        // Uses plain Runnables so the final call still runs while finishing, when a MyRunnable
        // would skip it.
        if (this.isFinishing())
            NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
                @Override
                public void run() {

                    nativeCaller.nativeDone();
                    synchronize.release();
                }
            });
        else {
            NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new Runnable() {
                @Override
                public void run() {

                    nativeCaller.nativePause();
                    synchronize.release();
                }
            });
        }
        try {
            // A timeout and an interrupt are both ignored; the code goes on either way.
            synchronize.tryAcquire(10, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
        }
        // A permit left after tryAcquire means the release came after the wait stopped taking it;
        // that case leads to quit().
        if (synchronize.drainPermits() > 0) {
            Log.d(TAG, "quit");
            quit();
        }
        // Marks the player stopped and paused, so a later resume() can start it again through
        // checkResumePlayer.
        if (mIsRunning) {
            mIsRunning = false;
            mPaused = true;
            Log.d(TAG, "pause");
        }
    }

    /**
     * Clears paused and hides the system UI again, then resumes native code if focus is already
     * present.
     */
    public void resume() {
        mPaused = false;
        if (CameraContainer.HONEYCOMB_SUPPORT) {
            CameraContainer.HONEYCOMB.reApplySystemUiHiddenStatus(this);
        }
        checkResumePlayer();
    }

    /**
     * Sets mInputMode to -1 and mQuitting first, so from here on isFinishing is true and queued
     * MyRunnable work is skipped. It then pauses if needed, stops m_mainThread and waits up to 10
     * seconds for it to end before removing the child views.
     */
    public void quit() {
        Log.d(TAG, "ActivityPlayer quit begin");
        mInputMode = -1;
        mQuitting = true;
        if (!mPaused) {
            pause();
        }
        NativeCaller.getInstance().m_mainThread.quit();
        try {
            NativeCaller.getInstance().m_mainThread.join(10000);
        } catch (InterruptedException localInterruptedException) {
        }
        Log.d(TAG, "ActivityPlayer quit removeAllViews begin");
        removeAllViews();
        Log.d(TAG, "ActivityPlayer quit removeAllViews end");
    }


    public void configurationChanged(Configuration config) {
        Log.i("ActivityPlayer", "configurationChanged");
        // Only lets the holder follow the layout size again. mSurfaceFixedW and mSurfaceFixedH are
        // kept, so the next surfaceChanged applies any locked size again.
        if (((mNativeContentView instanceof SurfaceView))) {
            final SurfaceView view = (SurfaceView) mNativeContentView;
            view.getHolder().setSizeFromLayout();

        }
    }

    /**
     * Stores focus, then tries to resume; losing focus does not pause anything here.
     */
    public void windowFocusChanged(boolean hasFocus) {
        mHasFocus = hasFocus;
        Log.e("Activity", "windowFocusChanged" + hasFocus);
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
        checkResumePlayer();
    }


    //检测卡是否存在
    public boolean checkSDCard() {
        // True only for the fully mounted state; read-only or absent storage gives false.
        String flag = Environment.getExternalStorageState();
        if (flag.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acts only when the wanted state differs from isHeld, so repeated calls never stack
     * acquisitions or release a lock that is not held. Failures are logged and swallowed.
     */
    private static void setWakeLockInternal(PowerManager.WakeLock lock,
                                            boolean enable) {
        try {
            if (enable != lock.isHeld()) {
                if (enable)
                    lock.acquire();
                else if (!enable)
                    lock.release();
            }
        } catch (Exception ex) {
            Log.e("Activity",
                    "Unable to acquire/release  wake-lock. Make sure 'android.permission.WAKE_LOCK' has been set in the manifest.");
        }
    }

    /**
     * Bytes per block on the external storage filesystem; multiplied by GetAvailableBlocks it
     * gives the free bytes.
     */
    public long GetBlockSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        return stat.getBlockSize(); //each block has how many bytes
    }

    public long GetAvailableBlocks() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        return stat.getAvailableBlocks();
    }

    /**
     * Posts to the main looper so it can be called from any thread. Pressing OK closes the dialog
     * and asks native code to exit.
     */
    public void SDCardNoStorageSpaceDialog() {
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext).setTitle("Error")
                        .setMessage("SDCard No Storage Space")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                nativeCaller.nativeExit();
                            }
                        }).show();
            }
        });
    }

    /**
     * True only for the two operator codes in the first test. Every other code, including the two
     * named ones and a null operator, gives false.
     */
    public Boolean checkMobleSIM() {
        TelephonyManager telManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSimOperator();
        Boolean imSI = false;
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002")) {
                imSI = true;
            } else if (operator.equals("46001")) {
                imSI = false;
            } else if (operator.equals("46003")) {
                imSI = false;
            }
        }
        return imSI;
    }


    public void NoSDConfirmDialog() {
        finish();
    }

    /**
     * Returns {width, height} from the resolution the started camera reports. If start throws, it
     * returns null and the camera is released without being tracked.
     */
    public int[] initCamera(int cameraId, int requestedWidth,
                            int requestedHeight, int requestedFps) {
        CameraContainer cam = new CameraContainer(cameraId, requestedWidth,
                requestedHeight, requestedFps);
        try {
            cam.start(this, this);
            this.mCameras.add(cam);
            Camera.Size camRes = cam.getResolution();
            return new int[]{camRes.width, camRes.height};
        } catch (Exception error) {
            String msg = "Unable to initialize camera: " + error.getMessage();
            Log.e("Activity", msg);
            cam.release();
        }
        return null;
    }


    /**
     * Releases and removes the first tracked camera with this id, then returns at once so the loop
     * never continues over the changed list. Unknown ids do nothing.
     */
    public void closeCamera(int cameraId) {
        for (CameraContainer cam : this.mCameras) {
            if (cam.getId() == cameraId) {
                cam.release();
                this.mCameras.remove(cam);
                return;
            }
        }
    }

    /**
     * 0 when the device declares neither a back nor a front camera feature; otherwise the
     * platform's camera count.
     */
    public int getNumCameras() {
        if (!isCameraAvailable()) {
            return 0;
        }
        return Camera.getNumberOfCameras();
    }

    /**
     * In Camera.CameraInfo, a facing value of 1 is the front-facing constant.
     */
    public boolean isCameraFrontFacing(int cameraId) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, ci);
        return ci.facing == 1;
    }

    /**
     * The mounting angle in degrees, as the platform reports it for this camera id.
     */
    public int getCameraOrientation(int cameraId) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, ci);
        return ci.orientation;
    }


    /**
     * Builds the intent with mContext but starts it from s_currentActivity, the activity stored by
     * the latest two-argument constructor.
     */
    public void OpenUrl(final String sURL) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent Mintent = new Intent(mContext, WebActivity.class);
                Mintent.putExtra("URL", sURL);
                s_currentActivity.startActivity(Mintent);
            }
        });
    }

    public void ShowLoadingDialog() {
    }

    public void StopLoadingDialog() {
    }
    public void UpdateNewVersion(final String sSetupFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The path is the save base path + package name + "/media/" + sSetupFile, joined
                // without extra separators. For example, base B, package p and file a.apk give B +
                // p + "/media/a.apk".
                mpathPackage = s_currentActivity.getPackageName();
                mpath = FileUtils.getSaveBasePath() + mpathPackage + mpathdata + sSetupFile;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // A file Uri with the package archive MIME type asks the system installer to open
                // it, in a new task.
                intent.setDataAndType(Uri.fromFile(new File(mpath)),
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                s_currentActivity.startActivity(intent);
            }
        });
    }

    /**
     * 图库选择图片并剪切
     */
    public void UsePhotoCrop(String type, String sFileName, int iWidth, int iHeight) {
        // Results go to the host activity's onActivityResult with request code 0, not to this
        // view. The extras carry file name, type, crop size, single selection, landscape and the
        // language flag.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, ImageSelectorActivity.class);
                intent.putExtra("sFileName", sFileName);
                intent.putExtra("sType", type);
                intent.putExtra("iWidth", iWidth);
                intent.putExtra("iHeight", iHeight);
                intent.putExtra("is_single", true);
                intent.putExtra("isLandscape", true);//照片方向
                intent.putExtra("iFlag", mLanguage_flag);//语言标识
                s_currentActivity.startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 拍照剪切
     */
    public void UseCameraPhotoCrop(String type, String sFileName, int iWidth, int iHeight) {
        Log.i("UseCameraPhotoCrop==", "可剪取相机");
        // Same request code 0 as UsePhotoCrop, so the host activity cannot tell the two results
        // apart by code alone.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, CameraPreviewActivity.class);
                intent.putExtra("sFileName", sFileName);
                intent.putExtra("iWidth", iWidth);
                intent.putExtra("sType", type);
                intent.putExtra("iHeight", iHeight);
                s_currentActivity.startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Finishes and then ends the process on the UI thread. With a non-Activity context,
     * runOnUiThread drops the action and nothing happens.
     */
    public void ProcessExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * The mode is stored at once, so the restartInput below makes onCreateInputConnection use it.
     * The keyboard is only toggled when it is not already wanted.
     */
    public void showSoftInput(final int iInputMode) {
        mInputMode = iInputMode;
        runOnUiThread(new Runnable() {
            public void run() {
                if (!mShowingHiddenInput) {
                    mShowingHiddenInput = true;
                    mInputViewEvent = true;
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService("input_method");
                    // restartInput makes the IME ask for a new connection, so the new inputType
                    // takes effect before the keyboard appears.
                    imm.restartInput(getView());
                    imm.toggleSoftInput(0, 1);
                }
            }
        });
    }

    /**
     * Mode -1 keeps the default input type on any later connection. Hiding happens only if this
     * view is the IME's active target.
     */
    public void hideSoftInput() {
        mInputMode = -1;
        runOnUiThread(new Runnable() {
            public void run() {
                if (mShowingHiddenInput) {
                    mInputViewEvent = true;
                    mShowingHiddenInput = false;
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive(getView()))
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            }
        });
    }

    protected void kill() {
        // Kill the current process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Builds a new Tool on every call and returns its GainLanguage result; the field keeps only
     * the latest one.
     */
    protected String GetLanguage() {
        mtool = new Tool();
        return mtool.GainLanguage();

    }

    /**
     * The no-argument form reads what the int overload below stored, or 0 if nothing was stored.
     */
    protected int GetElectricity(){
        return electricity;
    }
    public void GetElectricity(int content) {
        electricity = content;
    }

    /**
     * True if the device declares either a back or a front camera feature.
     */
    private boolean isCameraAvailable() {
        return ((mContext.getPackageManager().hasSystemFeature("android.hardware.camera"))
                || (mContext.getPackageManager().hasSystemFeature("android.hardware.camera.front")));
    }

    public void onCameraFrame(CameraContainer camera, byte[] data) {
        camera.getId();
        camera.getResolution();


        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
            @Override
            public void doWork() {

            }
        });
    }


    /**
     * -1 x -1 keeps the current lock and only updates the system UI. 0 x 0, or the view's current
     * size, removes the lock. Any other pair locks the buffer. For example, on a 1920x1080 view,
     * (1280, 720) locks the buffer and (1920, 1080) unlocks it.
     */
    public void setScreenSize(final int w, final int h, final boolean low_profile) {
        final SurfaceView view = mNativeContentView;
        final boolean reset = ((view.getWidth() == w) && (view.getHeight() == h)) || ((w == 0) && (h == 0));
        final boolean keep = (w == -1) && (h == -1);
        if (!keep) {
            if (reset) {
                mSurfaceFixedW = 0;
                mSurfaceFixedH = 0;    //恢复可调整
            } else {
                mSurfaceFixedW = w;    //锁定大小
                mSurfaceFixedH = h;
            }
        }
        Log.d(TAG, "setScreenSize:" + mSurfaceFixedW + ":" + mSurfaceFixedH);
        // The fields change on the calling thread, while the holder is only touched on the UI
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                if (!keep) {
                    if (reset) {
                        view.getHolder().setSizeFromLayout();    //恢复可调整
                    } else {
                        view.getHolder().setFixedSize(w, h);    //设置固定大小
                    }
                    view.invalidate();
                }
                // low_profile chooses whether the system UI is hidden; this runs even when the
                // size is kept.
                if (CameraContainer.HONEYCOMB_SUPPORT) {
                    CameraContainer.HONEYCOMB.setSystemUiHidden(ActivityPlayer.this, low_profile);
                }
            }
        });
    }

    /**
     * Finishes the host activity only if it is not already finishing; a non-Activity context is
     * ignored.
     */
    public void finish() {
        if (((mContext instanceof Activity)) && (!((Activity) mContext).isFinishing()))
            ((Activity) mContext).finish();
    }

    /**
     * Drops the action silently when the context is not an Activity, so every UI helper here does
     * nothing in that case.
     */
    private void runOnUiThread(Runnable action) {
        if ((mContext instanceof Activity))
            ((Activity) mContext).runOnUiThread(action);
    }

    /**
     * Wraps queued native work so it is skipped once the player is quitting or the activity is
     * finishing. The check is made when the task runs, not when it is queued.
     */
    private abstract class MyRunnable
            implements Runnable {
        public abstract void doWork();

        public final void run() {
            if (isFinishing()) {
                return;
            }
            doWork();
        }
    }


    private boolean injectEvent(final MotionEvent event) {
        // Copies the event because the framework may reuse the original before the native thread
        // runs; the copy is recycled after dispatch.
        final MotionEvent pMotionEvent = MotionEvent.obtain(event);
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
            @Override
            public void doWork() {
                // Collects every pointer's id and position; MOVE and CANCEL send all of them at
                // once.
                int pointerNumber = pMotionEvent.getPointerCount();
                final int[] ids = new int[pointerNumber];
                final float[] xs = new float[pointerNumber];
                final float[] ys = new float[pointerNumber];
                for (int i = 0; i < pointerNumber; i++) {
                    ids[i] = pMotionEvent.getPointerId(i);
                    xs[i] = pMotionEvent.getX(i);
                    ys[i] = pMotionEvent.getY(i);
                }

                switch (pMotionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_UP:
                        // The changed pointer's index is in the action's upper bits. For example,
                        // action 0x0106 shifted by ACTION_POINTER_ID_SHIFT (8) gives index 1.
                        int indexPointUp = pMotionEvent.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                        final int idPointerUp = pMotionEvent.getPointerId(indexPointUp);
                        final float xPointerUp = pMotionEvent.getX(indexPointUp);
                        final float yPointerUp = pMotionEvent.getY(indexPointUp);
                        nativeCaller.nativeTouchesEnd(idPointerUp, xPointerUp, yPointerUp);
                        break;

                    // DOWN and UP report only pointer 0, while the POINTER_ variants report the
                    // pointer that changed, so each finger gets its own begin and end.
                    case MotionEvent.ACTION_DOWN:
                        int idDown = pMotionEvent.getPointerId(0);
                        final float xDown = xs[0];
                        final float yDown = ys[0];
                        nativeCaller.nativeTouchesBegin(idDown, xDown, yDown);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        int indexPointerDown = pMotionEvent.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                        final int idPointerDown = pMotionEvent.getPointerId(indexPointerDown);
                        final float xPointerDown = pMotionEvent.getX(indexPointerDown);
                        final float yPointerDown = pMotionEvent.getY(indexPointerDown);
                        nativeCaller.nativeTouchesBegin(idPointerDown, xPointerDown, yPointerDown);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        nativeCaller.nativeTouchesMove(ids, xs, ys);
                        break;

                    case MotionEvent.ACTION_UP:
                        int idUp = pMotionEvent.getPointerId(0);
                        final float xUp = xs[0];
                        final float yUp = ys[0];
                        nativeCaller.nativeTouchesEnd(idUp, xUp, yUp);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        nativeCaller.nativeTouchesCancel(ids, xs, ys);
                        break;
                }
                pMotionEvent.recycle();
            }
        });
        return true;
    }

    private boolean injectEvent(final KeyEvent event) {
        final int iKeyCode = event.getKeyCode();
        // Volume keys return false so the normal volume handling still sees them.
        if ((iKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (iKeyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return false;
        }
        // Reads the fields now, so the queued task carries plain values rather than the event.
        final int iDeviceid = event.getDeviceId();
        final int iAction = event.getAction();
        final int iMetaState = event.getMetaState();
        NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(new MyRunnable() {
            @Override
            public void doWork() {
                nativeCaller.nativeInputKey(iDeviceid, iAction, iKeyCode, iMetaState);
            }
        });
        return true;
    }


    public boolean onKeyMultiple(final int keyCode, int repeatCount, final KeyEvent event) {
        Log.d(TAG, "onKeyMultiple" + keyCode);
        // Character input from the input connection comes as KEYCODE_UNKNOWN with a character
        // string, which goes to nativeKeysPressed in one call.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            NativeCaller.getInstance().m_mainThread.queueMainThreadEvent(
                    new MyRunnable() {
                        @Override
                        public void doWork() {
                            nativeCaller.nativeKeysPressed(event.getCharacters());
                        }
                    }
            );
            return true;
        }

        boolean handled = false;
        // Other keys are injected repeatCount times, so a repeat count of 0 sends nothing; the
        // method always returns true.
        for (int i = 0; i < repeatCount; i++) {
            handled = injectEvent(event) || handled;
        }
        return true;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key release is consumed here and never reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        Log.d(TAG, "onKeyUp" + keyCode);
        return super.onKeyUp(keyCode, event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // With a Bluetooth headset connected, key codes 24 and 25 adjust stream 6 up or down,
        // showing the UI and playing a sound, and are consumed.
        if (MyAudioManager.getInstance().isBluetoothHeadsetConnected()) {
            if (keyCode == 24) {
                audio.adjustStreamVolume(6, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            if (keyCode == 25) {
                audio.adjustStreamVolume(6, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(TAG, "dispatchKeyEvent:");

        // Keys reach native code only while the keyboard is wanted. Action 2 goes to
        // onKeyMultiple; other keys go to normal dispatch first and reach injectEvent only if
        // nothing handled them.
        if (mShowingHiddenInput) {
            if (event.getAction() == 2) {
                return onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
            }
            if (super.dispatchKeyEvent(event)) {
                return true;
            }
            return injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }


    public boolean onTouchEvent(MotionEvent event) {
        // Always reports the touch as consumed, since injectEvent returns true.
        return injectEvent(MotionEvent.obtain(event));
    }

    public boolean isFinishing() {
        // A latch: once the host activity reports finishing, mQuitting turns true and stays so.
        // With a non-Activity context, only quit() can set it.
        if (!mQuitting) {
            mQuitting = ((mContext instanceof Activity)) && (((Activity) mContext).isFinishing());
            if (!mQuitting) {
                return false;
            }
        }
        return true;
    }

}
