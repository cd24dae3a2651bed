/*
 * Hosts an ActivityPlayer inside a NativeActivity. onCreate locks the orientation, builds a
 * fullscreen window, installs the player's view and publishes the activity through the static
 * instance field. Almost every public method checks mPlayer for null and then hands the call to
 * the ActivityPlayer method of the same name, so calls made before onCreate finishes or after
 * onDestroy are dropped. A later intent carrying "info" is accepted only while isExitMeet is true;
 * it is posted to mHandler, which sends the info to NativeCaller as event CMD_S_1003 half a
 * second later. A receiver for system-dialog broadcasts sets AppConstants.isPauseLive when the home
 * key, recent apps or screen lock is reported.
 */
package com.velvara.meeting3d.Activity;

import android.app.NativeActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.velvara.common.utils.LogUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import org.json.JSONObject;

public class NativeActivityInstance extends NativeActivity {
    private static final String TAG = "twOneApplication";
    protected ActivityPlayer mPlayer = null;
    private Meeting3DEventListener mMeeting3DEventListener = null;
    public String meetInfo;
    public static NativeActivityInstance instance = null;
    /**
     * Handles the delayed message posted by onNewIntent, where msg.obj is the raw info string. The
     * string is parsed as JSON and serialized again before it is sent as event CMD_S_1003, so text
     * that is not valid JSON throws, is caught and printed, and neither event CMD_S_1003 nor the
     * Android 9 event is sent. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(msg -> {
        try {
            Log.e("twOneApplication", "info : " + msg.obj.toString());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1003.CODE, "" + new JSONObject(msg.obj.toString()));
            sendMobileVersion();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    });
    /**
     * Receives the room password lock from NativeCallBack's password dialog under "key" and hands
     * it to the engine.
     */
    public Handler passwordHandler = new Handler(msg -> {
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2014.CODE, msg.getData().getString("key"));
        return true;
    });
    /**
     * Set by OpenAppCamera and cleared by CloseAppCamera, and only when mPlayer exists, so it
     * matches what was actually forwarded to the player.
     */
    public boolean hasPlayLive;
    public boolean isReloadMeet;
    /**
     * Static, so its value outlives any single activity instance. It starts true, is set false
     * once onNewIntent accepts an "info" extra, and is set back to true only by toback.
     */
    public static boolean isExitMeet = true;
    /**
     * True between onResume and onPause.
     */
    public boolean hasCurrentActivity;

    public NativeActivityInstance() {
    }

    // 设置化妆参数
    public void Send3DPeopleDressUp(String sIPAddress, String sUserKey) {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }
        mPlayer.setVisibility(View.GONE);
        mPlayer.Send3DPeopleDressUp(sIPAddress, sUserKey);
    }

    public void Send3DMeeting(String sIPAddress, String sUserKey, String sMeetingId) {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.Send3DMeeting(sIPAddress, sUserKey, sMeetingId);
    }

    public void Send3DMyZone(String sIPAddress, String sUserKey) {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.Send3DMyZone(sIPAddress, sUserKey);
    }

    /**
     * Unlike the camera and live-show methods, this returns silently when there is no player.
     */
    public void SendUUIDName(String sUUID, String sName) {
        if (null == mPlayer) return;

        mPlayer.SendUUIDName(sUUID, sName);
    }

    public void SendEvnet(int iEvent, String sParameter) {
        if (null == mPlayer) return;

        mPlayer.SendEvent(iEvent, sParameter);
    }

    public void SetLoudspeaker(boolean bLoudspeaker) {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.SetLoudspeaker(bLoudspeaker);
    }

    public void PauseAudio(){
        if(null==mPlayer) return;
        mPlayer.PauseAudio();
    }

    public void ResumeAudio(){
        if(null==mPlayer) return;
        mPlayer.ResumeAudio();
    }

    public void ExitLiveShow() {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.ExitLiveShow();

        Log.d(TAG, "SendMeeting3DNotify ExitLiveShow!");
    }

    public void StartLiveShow() {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.StartLiveShow();

        Log.d(TAG, "SendMeeting3DNotify StartLiveShow!");
    }

    public void PauseLiveShow(){
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }
        Log.d(TAG, "SendMeeting3DNotify PauseLiveShow!");
        mPlayer.PauseLiveShow();
    }

    public void ResumeLiveShow(){
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.ResumeLiveShow();

        Log.d(TAG, "SendMeeting3DNotify ResumeLiveShow!");
    }

    /**
     * The flag is updated before the call, and only after the null check, so with no player it
     * keeps its old value.
     */
    public void OpenAppCamera(int iAppCameraFormat, int iAppCameraWidth, int iAppCameraHeight) {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }
        hasPlayLive = true;
        mPlayer.OpenAppCamera(iAppCameraFormat, iAppCameraWidth, iAppCameraHeight);
    }

    public void CloseAppCamera() {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }
        hasPlayLive = false;
        mPlayer.CloseAppCamera();
    }

    public void WriterAppCameraData(byte[] byCameraData, int Linesize) {
        if (null == mPlayer) {
            Log.d(TAG, "SendMeeting3DNotify Failed!");
            return;
        }

        mPlayer.WriterAppCameraData(byCameraData, Linesize);
    }

    /**
     * The player writes the converted frame into the caller's yuv420p buffer. With no player, that
     * buffer is left untouched.
     */
    public void NV21ToYuv420p(byte[] yuv420sp, byte[] yuv420p, int width, int height) {
        if (null == mPlayer) {
            Log.d(TAG, "Yuv420spToYuv420p Failed!");
            return;
        }

        mPlayer.NV21ToYuv420p(yuv420sp, yuv420p, width, height);
    }


    /**
     * Only finishes the activity. Player shutdown and receiver removal happen in onDestroy.
     */
    public void ExitMeet() {
        finish();
    }

    public void LanguageSwitch(int l_flag){
        if(null == mPlayer) return;
        mPlayer.LanguageSwitch(l_flag);
    }

    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "NativeActivityInstance onCreate Begin");
        // The window feature and the orientation are both requested before super.onCreate runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Defaults to landscape only when the intent has no extras. If extras exist but lack
        // "isLandScape", getBoolean returns false and the activity goes portrait.
        boolean isForLandscape = true;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isForLandscape = bundle.getBoolean("isLandScape");
        }

        // Calls setRequestedOrientation only when the requested orientation differs from the
        // target.
        int iNowOrientation = this.getRequestedOrientation();
        if (isForLandscape) {
            Log.d(TAG, "Set SCREEN_ORIENTATION_LANDSCAPE Begin");
            if (iNowOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                Log.d(TAG, "Set SCREEN_ORIENTATION_LANDSCAPE Success");
            }
        } else {
            Log.d(TAG, "Set SCREEN_ORIENTATION_PORTRAIT Begin");
            if (iNowOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.d(TAG, "Set SCREEN_ORIENTATION_PORTRAIT Success");
            }
        }

        super.onCreate(savedInstanceState);
        // An intent that brought an existing task to front finishes here, before the player is
        // built or the receiver is registered. onDestroy then sees mPlayer as null and skips that
        // teardown.
        if (0 != (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
            finish();
            Log.d(TAG, "Finish Finish Finish");
            return;
        }

        // NativeActivity's onCreate takes the window surface for its native callbacks. Passing
        // null hands the surface back, so the player's content view supplies the rendering
        // surface.
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // May be null when the launching intent has no "info" extra; the value goes to the player
        // as it is.
        meetInfo = getIntent().getStringExtra("info");
        mPlayer = new ActivityPlayer(this,meetInfo);
        mPlayer.setBackgroundResource(android.R.color.transparent);
        View mGlView = mPlayer.getView();
        this.setContentView(mGlView);
        mGlView.requestFocus();
        // Published only after the player view is installed, so static callers reach an activity
        // whose mPlayer is already set.
        instance = this;


        // Sent once at startup; mHandler sends it again after each accepted info.
        sendMobileVersion();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .transparentNavigationBar().init();

        // Registered last. onDestroy unregisters only when mPlayer was created, which keeps the
        // two in step.
        registerReceiver();
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    protected void onStop() {
        super.onStop();

        Log.d(TAG, "OnStop OnStop OnStop");
    }

    /**
     * setIntent makes later getIntent calls see this intent's extras. Only the first "info" after
     * isExitMeet turns true is taken. For example, two intents arriving after toback yield one
     * event CMD_S_1003 sent about 500 ms after the first intent, and the second intent's info is
     * ignored.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LogUtils.v("!!!","onNewIntent ="+isExitMeet+"--"+mPlayer);
        if(isExitMeet&&intent.hasExtra("info")){
            meetInfo = intent.getStringExtra("info");
            Message m = new Message();
            m.obj = meetInfo;
            mHandler.sendMessageDelayed(m,500);
            isExitMeet = false;
        }
    }
    private void sendMobileVersion(){
        // Sends CMD_S_2009 with "true" only on SDK 28. On any other level, nothing is sent at all.
        boolean isVersion_9 = (Build.VERSION.SDK_INT == 28) ? true : false;
        LogUtils.v("是否是Android 9的系统:" + isVersion_9);
        if(isVersion_9){
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2009.CODE,"true");
        }
    }

    /**
     * The player is shut down and instance cleared before super.onDestroy, so static callers stop
     * reaching this activity once teardown starts.
     */
    protected void onDestroy() {
        // The player and receiver only exist when onCreate ran to the end
        boolean created = mPlayer != null;
        if (created) {
            mPlayer.NoSDConfirmDialog();
            mPlayer.quit();
            mPlayer = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();

        Log.d(TAG, "onDestroy onDestroy onDestroy");

        if (created) {
            unRegisterReceiver();
        }
    }

    /**
     * hasCurrentActivity is cleared after the player is paused and set after it is resumed.
     */
    protected void onPause() {
        super.onPause();
        mPlayer.pause();
        hasCurrentActivity = false;
    }

    protected void onResume() {
        super.onResume();
        mPlayer.resume();
        hasCurrentActivity = true;
    }

    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        mPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        mPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * super.dispatchKeyEvent is never called. The player's return value alone decides whether a
     * key counts as handled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayer.dispatchKeyEvent(event);
    }

    /**
     * Re-arms onNewIntent so the next "info" is accepted. It moves the task to the back without
     * finishing, so the activity and player stay alive.
     */
    public void toback(){
        isExitMeet = true;
        moveTaskToBack(true);
    }

    private void registerReceiver() {
        IntentFilter homeFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(homeKeyBroadcast, homeFilter);
    }

    private void unRegisterReceiver() {
        unregisterReceiver(homeKeyBroadcast);
    }

    /**
     * Values of the "reason" extra carried by ACTION_CLOSE_SYSTEM_DIALOGS broadcasts.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
    /**
     * All three recognised reasons set the same flag. Any other reason, or a missing one, changes
     * nothing, and nothing in this receiver clears the flag.
     */
    private BroadcastReceiver homeKeyBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                LogUtils.i("reason: " + reason);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    LogUtils.v("短按Home键");
                    AppConstants.isPauseLive = true;
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    LogUtils.v("长按Home键或activity切换键");
                    AppConstants.isPauseLive = true;
                } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                    LogUtils.i("锁屏");
                    AppConstants.isPauseLive = true;
                }
            }
        }
    };
    /**
     * Lets callers on any thread trigger a toast, which is shown on the handler's thread. Only
     * what == 1 shows the voice-running toast; other values do nothing.
     */
    private Handler mMessageHandler = new Handler(msg -> {
        if(msg.what==1){
            Toast.makeText(NativeActivityInstance.this,getString(R.string.toast_chat_voice_running),Toast.LENGTH_SHORT).show();
        }
        return false;
    });


    public void showVoiceToastMessage(int what) {
        mMessageHandler.sendEmptyMessage(what);
    }
}
