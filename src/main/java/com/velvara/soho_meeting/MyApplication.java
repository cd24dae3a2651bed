/*
 * Application entry point that, at process start, reads the APP_CHANNEL manifest metadata to set
 * channel flags and a 3D version string, starts crash reporting when a condition holds,
 * initializes the shared audio, routing, push and native managers, and registers receivers for
 * headset, Bluetooth and phone-state broadcasts. A lifecycle callback records the current activity
 * and counts started activities. It re-routes audio when the app comes back from the background.
 * It sends CMD_S_310 events through NativeCaller when the app leaves or returns to an activity
 * whose class name contains NativeActivityInstance. Static getters expose the channel flags, the
 * 3D version and the last recorded activity.
 */
package com.velvara.soho_meeting;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velvara.MyAudioManager;
import com.velvara.chat.constants.SmileyParser;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.common.CommonApplication;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.queue.ApplicationActivityQueue;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.soho_meeting.manager.LivePushManager;
import com.velvara.soho_meeting.manager.NativeActivityManager;
import com.velvara.soho_meeting.receiver.HeadsetReceiver;
import com.velvara.soho_meeting.receiver.PhoneReceiver;
import com.velvara.umeng.ShareUtils.UMengClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import org.webrtc.ContextUtils;

public class MyApplication extends Application {

    public boolean isRunning3DThread;

    /**
     * Assigned at the start of onCreate, so getApplication() returns null until the system has
     * called onCreate.
     */
    public static MyApplication mApplication;

    public PhoneReceiver phoneReceiver;
    public HeadsetReceiver headsetReceiver;

    /**
     * Last activity seen in onActivityCreated, onActivityStarted or onActivityResumed;
     * onActivityDestroyed does not reset it.
     */
    private static Activity mAppActivity;

    /**
     * Number of activities started but not yet stopped: incremented in onActivityStarted,
     * decremented in onActivityStopped.
     */
    private int foregroundActivityCount;
    /**
     * Starts true so the first started activity triggers the audio route choice; it is cleared
     * in onActivityStarted and recomputed in onActivityStopped.
     */
    private boolean appInBackground = true;



    public ApplicationActivityQueue activityQueue = ApplicationActivityQueue.getActivityQueue();

    /**
     * Default true; onCreate sets it false only when the channel is "cloudcity".
     */
    private static boolean isYunLou = true;

    /**
     * Set true in onCreate only when the channel is "cyj".
     */
    private static boolean isCYJ = false;

    /**
     * Empty until onCreate assigns the per-channel version string.
     */
    private static String app_3d_version = "";

    public static boolean isIsCYJ() {
        return isCYJ;
    }

    public static boolean isYunLou() {
        return isYunLou;
    }

    static {
        //设置全局的默认初始化
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            //全局设置（优先级最低）
            layout.setFooterHeight(80);
            layout.setDisableContentWhenLoading(false);
            layout.setEnableLoadMoreWhenContentNotFull(false);
            layout.setPrimaryColorsId(R.color.color_page_bg, R.color.color_666);
        });
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(16);
        });
    }

    public static String getApp_3d_version() {
        return app_3d_version;
    }

    public static Context getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getApplication() returns this instance for everything initialized
        // below.
        mApplication = this;

        CommonApplication.getInstance().init(this);

        try {
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(),
                    PackageManager.GET_META_DATA);
            String channelName = info.metaData.getString("APP_CHANNEL");

            String app_ID = "YOUR_BUGLY_APP_ID";
            if ("cloudcity".equals(channelName)) {
                app_ID = "YOUR_CLOUDCITY_BUGLY_APP_ID";
                isYunLou = false;
                app_3d_version = "1.0.3.3";
            } else {
                if ("cyj".equals(channelName)) isCYJ = true;
                app_3d_version = "1.0.9.0";
            }

            String sv3dAgreement = (String) SPUtils.get("sAgreement", "");
            // Crash reporting starts when the stored sAgreement value is non-empty, and always on
            // the cloudcity channel because isYunLou() is false there.
            if (!TextUtils.isEmpty(sv3dAgreement) || !isYunLou()) {
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
                strategy.setAppVersion(BuildConfig.VERSION_NAME);
                strategy.setAppPackageName(BuildConfig.APPLICATION_ID);
                strategy.setAppChannel(channelName);
                CrashReport.initCrashReport(getApplicationContext(), app_ID, false, strategy);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        // If the package lookup threw, execution continues here with the flags and version at
        // their defaults and crash reporting not started.
        UMengClient.preInit(this);

        // Registered inside onCreate so the callback sees every activity, including the first one.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        RouterManager.initRouter(this, false);

        ContextUtils.initialize(this);

        MyAudioManager.getInstance().initAudioManager(this);

        LivePushManager.getInstance().initPushLive(this);

        SmileyParser.init(this);
        NativeActivityManager.getInstance().initGlobeActivity();
        // Headset and Bluetooth receivers are registered unconditionally, unlike the phone-state
        // receiver below.
        registerHeadsetPlugReceiver(this);
        registerBluetoothBroadCast(this);

        // Same sAgreement/channel rule as for crash reporting, so the phone-state receiver is
        // registered only under that rule.
        String sv3dAgreement = (String) SPUtils.get("sAgreement", "");
        if (!TextUtils.isEmpty(sv3dAgreement) || !isYunLou()) {
            registerPhoneStateReceiver(this);
        }

        // Sets the process-wide system property that requests the legacy merge sort for object
        // array sorting.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
    }

    /**
     * Each call creates a new receiver and overwrites headsetReceiver; an earlier registration is
     * not unregistered.
     */
    public void registerHeadsetPlugReceiver(Context context) {
        headsetReceiver = new HeadsetReceiver();
        IntentFilter headSetIntentFilter = new IntentFilter();
        headSetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        //注册耳机插拔的动态广播
        context.registerReceiver(headsetReceiver, headSetIntentFilter);
    }

    /**
     * phoneReceiver stays null when onCreate skips this call.
     */
    public void registerPhoneStateReceiver(Context context) {
        phoneReceiver = new PhoneReceiver();
        IntentFilter phoneStateFilter = new IntentFilter();
        phoneStateFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        phoneStateFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // 注册来电消息
        context.registerReceiver(phoneReceiver, phoneStateFilter);
    }

    /**
     * The anonymous receiver is held by no field; it moves audio output on Bluetooth
     * connection-state and SCO-state broadcasts.
     */
    private void registerBluetoothBroadCast(Context mContext) {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        mIntentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -100 when the extra is absent, which matches neither
                // STATE_DISCONNECTED nor STATE_CONNECTED, so nothing switches; SCO broadcasts do
                // not use this value.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -100);
                if (intent.getAction().equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                    // On disconnect, fall back to the wired headset when MyAudioManager reports
                    // mIsHeadset, otherwise to the speaker.
                    if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                        if (MyAudioManager.getInstance().mIsHeadset){
                            MyAudioManager.getInstance().changeToHeadsetRj();
                        }else{
                            MyAudioManager.getInstance().changeToSpeaker();
                        }
                    } else if (BluetoothAdapter.STATE_CONNECTED == state) {
                        //蓝牙已经连接成功
                        if (MyAudioManager.getInstance().isBluetoothHeadsetConnected()) {
                            MyAudioManager.getInstance().changeToBluHeadset();
                        }else{
                            MyAudioManager.getInstance().changeToSpeaker();
                        }
                    }
                } else if (intent.getAction().equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {
                    int audioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -100);
                    if (AudioManager.SCO_AUDIO_STATE_CONNECTED == audioState) {
                        // Switches only when SCO is not already on and a Bluetooth headset is
                        // connected; the error and disconnected states are only logged.
                        if (!MyAudioManager.getInstance().audioManager.isBluetoothScoOn() && MyAudioManager.getInstance().isBluetoothHeadsetConnected()) {
                            LogUtils.d("蓝牙-", "蓝牙---> setBluetoothScoOn");
                            LogUtils.i("蓝牙-", "蓝牙-->MyApplication开启");
                            MyAudioManager.getInstance().changeToBluHeadset();
                        }
                    } else if (AudioManager.SCO_AUDIO_STATE_ERROR == audioState) {
                        LogUtils.d("蓝牙-", "蓝牙---> SCO打开失败");
                    } else if (audioState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                        LogUtils.d("蓝牙-", "蓝牙---> SCO关闭");
                    }
                }
            }
        }, mIntentFilter);
    }

    public ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        // resumed and paused are only compared in isApplicationInForeground.
        private int resumed;
        private int paused;
        // Set after a CMD_S_310 "false" event; the next resume of a NativeActivityInstance
        // activity sends "true" and clears it, so each "false" is followed by at most one "true".
        private boolean isSendStop;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            mAppActivity = activity;
            // Each created activity enters activityQueue and is popped again in
            // onActivityDestroyed.
            activityQueue.addActivity(activity);
            LogUtils.i("添加Activity栈:" + activity.toString());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityQueue.popCurrentActivity(activity);
            LogUtils.i("退出Activity栈:" + activity.toString());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mAppActivity = activity;
            foregroundActivityCount++;
            // Example: all activities stopped (count 0, flag true), one starts again; an active
            // voice connection with a Bluetooth headset routes to Bluetooth, anything else to the
            // speaker.
            if (appInBackground) {
                if ((VoiceUtils.getVoiceUtils()).isConnectVoice() && MyAudioManager.getInstance().isBluetoothHeadsetConnected()) {
                    MyAudioManager.getInstance().changeToBluHeadset();
                } else {
                    MyAudioManager.getInstance().changeToSpeaker();
                }
                appInBackground = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mAppActivity = activity;
            ++resumed;
            GlobalInstance.getInstance().setCurrentActivity(activity);
            // Substring match on the local class name, so any activity whose name contains
            // NativeActivityInstance qualifies.
            if (activity.getLocalClassName().contains("NativeActivityInstance")) {
                if (isSendStop) {
                    isSendStop = false;
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_310.CODE, "true");
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ++paused;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: two started activities give count 2; stopping one gives 1 and
            // appInBackground false; stopping the other gives 0 and true.
            foregroundActivityCount--;
            appInBackground = foregroundActivityCount == 0;
            if (foregroundActivityCount == 0) {
            }
            // "false" is sent only when the stopped activity is a NativeActivityInstance and no
            // other activity is still started.
            if (activity.getLocalClassName().contains("NativeActivityInstance")) {
                if (foregroundActivityCount == 0) {
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_310.CODE, "false");
                    isSendStop = true;
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        // True while resumes outnumber pauses, e.g. 3 resumes and 2 pauses gives true, 3 and 3
        // gives false.
        public boolean isApplicationInForeground() {
            return resumed > paused;
        }
    };

    /**
     * Returns the last activity recorded by the lifecycle callback, or null before any activity
     * has been created.
     */
    public static Activity currentActivity() {
        return mAppActivity;
    }
}
