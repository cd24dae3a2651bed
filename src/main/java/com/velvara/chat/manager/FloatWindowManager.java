/*
 * Runs a single shared floating call window that shows either the waiting text or the call's
 * elapsed time, and opens the matching call screen when tapped. initFloatWindow builds the window
 * and subscribes this instance to EventBus. CMD_R_4005 events carry the call outcome: they stop
 * the ring tone, then either switch the label to the duration or show a closing tip and tear the
 * window down. EVENT_REFRESH_VOICE_TIME events write text straight into the label. The window
 * listener keeps the show and finishing flags that onEvent, destroyWindow and the tap handler
 * read. The setters for the call bean, connected flag and duration feed the label and the screen
 * opened on tap.
 */
package com.velvara.chat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.R;
import com.velvara.chat.activity.LandVoiceActivity;
import com.velvara.chat.activity.NewsletterActivity;
import com.velvara.chat.activity.VoiceActivity;
import com.velvara.chat.bean.CallTypeBean;
import com.velvara.chat.constants.CallLogicType;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.AppUtils;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.utils.ScreenUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.Activity.NativeActivityInstance;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatWindowManager {

    /**
     * Eager singleton, so every caller reads and writes the same flags, view and call bean below.
     */
    private static final FloatWindowManager ourInstance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return ourInstance;
    }

    private FloatWindowManager() {

    }

    private Context mContext;

    /**
     * Must run before events arrive, since it creates the label view and stores the context that
     * showFinishTips reads strings from.
     */
    public void initFloatWindow(Context mContext, PermissionListener mPermissionListener) {
        this.mContext = mContext;
        // x puts the window 80dp in from the right edge; for example, a 1080px-wide screen at
        // density 3 gives 1080 - 240 = 840. y is 10% of the height, so 1920 gives 192.
        int x = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 80);
        int y = (int) (ScreenUtils.getScreenHeight(mContext) * 0.1);

        FloatWindow.with(mContext)
                //设置悬浮控件
                .setView(getSuspensionView(mContext))
                //设置控件宽高
                .setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_76))
                .setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_90))
                //设置控件初始位置
                .setX(x)
                .setY(y)
                //桌面显示
                .setDesktopShow(true)
                .setFilter(false, VoiceActivity.class,LandVoiceActivity.class)
                //监听悬浮控件状态改变
                .setViewStateListener(mViewStateListener)
                //监听权限申请结果
                .setPermissionListener(mPermissionListener)
                .build();
        // The guard lets init run more than once, because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private View getSuspensionView(Context mContext) {
        // Inflated with no parent, so the layout's root size attributes are not applied; the
        // window width and height are set explicitly in the builder instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.suspension_layout, null);
        // Each build replaces this shared reference, so events always update the label in the
        // latest window.
        tvVoiceWaitTime = (TextView) view.findViewById(R.id.tv_voice_wait_time);
        // Runs only if a language choice was saved; otherwise the label keeps its layout text.
        // updateConfiguration changes the locale of the context's shared Resources, not just this
        // view.
        if (SPUtils.contains("isLanguageChinese")) {
            Locale mLocale;
            if ((Boolean) SPUtils.get("isLanguageChinese", true)) {
                mLocale = Locale.CHINESE;
            } else {
                mLocale = Locale.ENGLISH;
            }
            // Builds a locale from the language code alone, with no country part.
            Locale myLocale = new Locale(mLocale.getLanguage());
            Resources res = mContext.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.setLocale(myLocale);
            res.updateConfiguration(conf, dm);
            tvVoiceWaitTime.setText(res.getString(R.string.voice_wait_answer));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick(1000)
            public void onClick(View v) {
                // Taps are ignored once destroyWindow has begun, until the next onShow clears the
                // flag.
                if (isFinishing)
                    return;
                // When neither NativeActivityInstance nor NewsletterActivity is on top, this opens
                // "/chat/voice" from the stored context. Otherwise it opens "/chat/LandVoice" from
                // the top activity with request code 0, so that activity gets the result.
                if (!AppUtils.isActivityTop(NativeActivityInstance.class,mContext)&&!AppUtils.isActivityTop(NewsletterActivity.class,mContext)) {
                    ARouter.getInstance().build("/chat/voice")
                            .withSerializable("chatCallTypeBean", mCallTypeBean)
                            .navigation(mContext);
                } else {
                    // Defaults to NativeActivityInstance's instance and switches to
                    // NewsletterActivity's when that one is on top.
                    Activity mActivity=NativeActivityInstance.instance;
                    if (AppUtils.isActivityTop(NewsletterActivity.class,mContext)){
                        mActivity=NewsletterActivity.instance;
                    }
                    ARouter.getInstance().build("/chat/LandVoice")
                            .withSerializable("chatCallTypeBean", mCallTypeBean)
                            .navigation(mActivity,0);
                }

            }
        });
        return view;
    }

    /**
     * showCallSucView multiplies this by 1000 before passing it to DateTimeUtils.timeParse.
     */
    private long duration;
    private TextView tvVoiceWaitTime;
    /**
     * True once the call has connected, either through setConnectVoice or a success event. It
     * picks the duration text over the waiting text and the closing message over the per-type tip.
     */
    private boolean isConnectVoice;
    /**
     * Mirrors the window's visibility from the listener callbacks. It decides whether failure
     * events are handled and whether teardown is delayed.
     */
    private boolean isShowWindow;
    /**
     * Set by destroyWindow and cleared by onShow; the tap handler checks it.
     */
    private boolean isFinishing;
    private CallTypeBean mCallTypeBean;

    public void setmCallTypeBean(CallTypeBean mCallTypeBean) {
        this.mCallTypeBean = mCallTypeBean;
    }

    public void setConnectVoice(boolean connectVoice) {
        isConnectVoice = connectVoice;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            LogUtils.v("onPositionUpdate");
        }

        @Override
        public void onShow() {
            // A newly shown window becomes tappable again and, if the call is connected, shows the
            // current duration.
            isShowWindow = true;
            isFinishing = false;
            LogUtils.v("onShow");
            showView();
        }

        @Override
        public void onHide() {
            isShowWindow = false;
            LogUtils.v("onHide");
        }

        @Override
        public void onDismiss() {
            isShowWindow = false;
            LogUtils.v("onDismiss");
            EventBus.getDefault().unregister(FloatWindowManager.this);
        }

        @Override
        public void onMoveAnimStart() {

        }

        @Override
        public void onMoveAnimEnd() {

        }

        @Override
        public void onBackToDesktop() {

        }
    };
    /**
     * Built with no explicit Looper, so it uses the looper of the thread that creates this
     * singleton; it only performs the delayed teardown.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Checks again when the message is delivered, because the window may already be
                // gone during the 500 ms wait.
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    /**
     * Delivered on the main thread, so the label changes below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Every CMD_R_4005 event stops the looping ring tone first, whatever its type.
        if (event.getCode() == CmdType.CMD_R_4005.CODE) {
            MsgPromptSoundManager.closeVoiceSound();
            // The payload is compared as a string; types that match no branch only stop the sound.
            String type = event.getData().toString();
            if (type.equals(CallLogicType.TEL_FLAG_SUCCESS.TYPE)) {
                // Success is handled even while the window is hidden, so the duration is already
                // in place when it is shown.
                showCallSucView();
            } else {
                // Failure outcomes change the label and close the window only while it is visible;
                // when it is hidden, only the sound stops.
                if (isShowWindow) {
                    if (type.equals(CallLogicType.TEL_FLAG_OFFLINE.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_OFFLINE);
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_BUSY.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_BUSY);
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_REPULSE.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_REFUSE_OTHER);
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_IS_OVER.TYPE)) {
                        // Before the call connects, the tip reports a cancelled call; after it
                        // connects, showFinishTips shows the finished text whatever type it is
                        // given.
                        if (!isConnectVoice) {
                            showFinishTips(VoiceMsgType.TEL_TYPE_CANCEL_CALL_OTHER);
                        } else {
                            showFinishTips(VoiceMsgType.TEL_TYPE_DURATION);
                        }
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_OVER_TIME.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_TIME_OUT);
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_CUR_IN_MEETING.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_MEETING);
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_CUR_IN_LIVE.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_LIVE);
                        destroyWindow();
                    } else if (type.equals(CallLogicType.TEL_FLAG_CUR_IN_CLASS.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_CLASS);
                        destroyWindow();
                    }else if (type.equals(CallLogicType.TEL_FLAG_NOT_ACTION.TYPE)) {
                        showFinishTips(VoiceMsgType.TEL_TYPE_NOT_ACTION);
                        destroyWindow();
                    }
                }
            }
        } else if (event.getCode() == AppConstants.EVENT_REFRESH_VOICE_TIME) {
            if (tvVoiceWaitTime != null) {
                tvVoiceWaitTime.setText(event.getData().toString());
            }
        }


    }

    /**
     * When the window is visible, the tip just set stays on screen for 500 ms before the handler
     * destroys it. Otherwise the window is destroyed at once, if it still exists and is showing.
     */
    private void destroyWindow() {
        LogUtils.v("结束FloatWindow");
        isFinishing = true;
        if (isShowWindow) {
            mHandler.sendEmptyMessageDelayed(1, 500);
        } else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.destroy();
            }
        }
    }


    /**
     * Not connected: the text comes from VoiceMsgType for the given type. Connected: the argument
     * is ignored and voice_finish_over is shown.
     */
    private void showFinishTips(VoiceMsgType mVoiceMsgType) {
        if (!isConnectVoice) {
            tvVoiceWaitTime.setText(VoiceMsgType.getVoiceMsgType(mVoiceMsgType.TYPE));
        } else {
            tvVoiceWaitTime.setText(mContext.getString(R.string.voice_finish_over));
        }
    }

    /**
     * Marks the call as connected and formats the duration; for example, a duration of 65 is
     * passed to timeParse as 65000. Any exception here, for example a label that does not exist
     * yet, is caught and only printed.
     */
    private void showCallSucView() {
        try {
            isConnectVoice = true;
            tvVoiceWaitTime.setText(DateTimeUtils.timeParse(duration * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onShow; while the call is not connected, the waiting text is left as it is.
     */
    private void showView() {
        if (isConnectVoice) {
            showCallSucView();
        }
    }
}
