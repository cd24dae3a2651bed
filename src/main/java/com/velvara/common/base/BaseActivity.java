/*
 * Base screen for the app's activities. onCreate locks portrait unless a subclass clears
 * isSetOrientation first, colours the system bars, registers with EventBus, injects routing and
 * applies the saved language choice. When a content view is set, onContentChanged binds
 * ButterKnife views and builds the shared toolbar from overridable getters such as getTitleText
 * and getNavigationIcon. onResume reads a stored exit-login flag and broadcasts EVENT_EXIT_LOGIN,
 * which subclasses receive by overriding onEvent. onDestroy undoes the EventBus registration,
 * ImmersionBar state and view bindings, and volume keys are sent to the Bluetooth SCO stream while
 * a headset is connected.
 */
package com.velvara.common.base;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.velvara.common.R;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;

import java.util.Locale;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends SwipeBackActivity {
    /**
     * Event code carried by the MessageEvent that onResume posts when the stored exit-login flag
     * is set; subscribers compare against it in onEvent.
     */
    public static final int EVENT_EXIT_LOGIN = 99999;

    protected Toolbar toolBar;

    protected TextView mTitleTextView;

    /**
     * Read in onCreate right after super.onCreate, so a subclass must change it in a field
     * initializer or constructor for the change to take effect.
     */
    protected boolean isSetOrientation = true;

    private Unbinder mUnbinder;
    protected Dialog mRefreshDialog;
    /**
     * Holds the value read in the last onResume; it is not reset after the event is posted.
     */
    protected boolean isExitLogin;

    /**
     * Preference key holding a Boolean: true selects Chinese, false selects English.
     */
    public static final String IS_LANGUAGE_CHINESE = "isLanguageChinese";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSetOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        changeStatusBar();

        // Paired with unregister in onDestroy; the @Subscribe onEvent declared below gives every
        // subclass a subscriber method, which EventBus registration requires.
        EventBus.getDefault().register(this);
        RouterManager.injectRouter(this);

        // Runs inside super.onCreate of subclasses, so a subclass that calls super first has the
        // locale updated before it inflates its layout and loads strings.
        changeAppLanguage();
    }

    //根据用户设置的语言切换app语言，未设置语言则不切换
    public void changeAppLanguage() {
        // 本地语言设置
        if (SPUtils.contains(IS_LANGUAGE_CHINESE)) {
            // Example: a stored false gives Locale.ENGLISH, and a new Locale built from its
            // language code "en" is applied to the app resources.
            Locale mLocale = ((boolean) SPUtils.get(IS_LANGUAGE_CHINESE, true)) ? Locale.CHINESE : Locale.ENGLISH;
            Locale myLocale = new Locale(mLocale.getLanguage());
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.setLocale(myLocale);
            // updateConfiguration changes the shared Resources, so strings loaded afterwards use
            // the new locale, while views already inflated keep their text.
            res.updateConfiguration(conf, dm);
        }else{//不包含就按系统语言是否为中文保存
            // First run: stores whether the system language is Chinese but leaves the
            // configuration alone, so the choice is applied on the next activity creation.
            // Example: system language "zh" stores true.
            SPUtils.put(IS_LANGUAGE_CHINESE,Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()));
        }
    }

    /**
     * 设置状态栏颜色
     */
    private void changeStatusBar() {
        //7.0 及其以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            View decorView = getWindow().getDecorView();

            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar; with
            // the default hasLightStatusBar of true, the light-status-bar flag switches its icons
            // to dark.
            int option2 = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (hasLightStatusBar()) {
                //浅色状态栏使用深色图标
                option2 |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The light navigation bar flag exists only from API 26, and it gives dark icons on
            // the white navigation bar set below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                option2 |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }

            getWindow().setStatusBarColor(getStatusBarColor());
            getWindow().setNavigationBarColor(Color.WHITE);
            // Setting all flags in one call replaces any system UI visibility set earlier.
            decorView.setSystemUiVisibility(option2);
        } else {
            // Below API 24 the same colours and icon tones are requested through ImmersionBar,
            // which also resizes the window for the soft keyboard.
            ImmersionBar.with(this)
                    .navigationBarColorInt(Color.WHITE)
                    .statusBarColorInt(getStatusBarColor())
                    .statusBarDarkFont(hasLightStatusBar(), 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .init();
        }
    }

    @ColorInt
    protected int getStatusBarColor() {
        // Opaque white, the same value as Color.WHITE; a subclass using a dark bar should also
        // override hasLightStatusBar so the icons stay visible.
        return 0xffffffff;
    }

    /**
     * Drives the dark-icon choice in both branches of changeStatusBar.
     */
    protected boolean hasLightStatusBar() {
        // app 主题色为白色，状态栏字体为灰色，图标为黑色
        return true;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged fires after every setContentView, so binding happens here rather than
        // in onCreate; a second setContentView binds again and overwrites mUnbinder.
        mUnbinder = ButterKnife.bind(this);
        initToolBar();
    }

    /**
     * Does nothing unless the layout contains R.id.tb_title. The title is applied only when
     * non-empty and the size only when non-zero, so getters returning null or 0 keep the layout's
     * values.
     */
    private void initToolBar() {
        toolBar = findViewById(R.id.tb_title);
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            if (getSupportActionBar() != null) {
                //设置返回按钮
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false); // the layout's tv_title shows the title
            }

            mTitleTextView = findViewById(R.id.tv_title);
            CharSequence title = getTitleText();
            int iconId = getNavigationIcon();
            float textSize = getTitleTextSize();

            // Despite the name, this is a colour int passed to setBackgroundColor, not a resource
            // id.
            int backgroundId = getNavigationBackground();

            if (mTitleTextView != null) {
                if (title != null && title.length() > 0) {
                    mTitleTextView.setText(title);
                }

                if (textSize != 0) {
                    mTitleTextView.setTextSize(textSize);
                }

                mTitleTextView.setTextColor(getTitleTextColor());

            }
            // Example: getNavigationIcon returning 0, or hasShowBackNavigation returning false,
            // removes the icon, although the home-as-up flag set above remains.
            if (iconId != 0 && hasShowBackNavigation()) {
                toolBar.setNavigationIcon(iconId);
            } else {
                toolBar.setNavigationIcon(null);
            }
            //设置toolbar背景色
            toolBar.setBackgroundColor(backgroundId);
            // Clicks go to onClickNavigationIcon, which finishes the activity unless overridden.
            toolBar.setNavigationOnClickListener(v -> onClickNavigationIcon());
        }
    }

    /**
     * 耳机控制音量
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the volume keys, and only while a headset or A2DP device is connected,
        // adjusting STREAM_BLUETOOTH_SCO with the volume UI and a click sound; all other cases
        // fall through to default handling.
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 判断系列耳机+= 、-
        boolean isConnected = isBluetoothHeadsetConnected();
        if (isConnected) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                audio.adjustStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                audio.adjustStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //耳机连接判断
    public boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false when the device has no Bluetooth adapter; otherwise true if the headset or
        // A2DP profile reports STATE_CONNECTED.
        return mBluetoothAdapter != null && (mBluetoothAdapter.STATE_CONNECTED == mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) || mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == mBluetoothAdapter.STATE_CONNECTED || mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == mBluetoothAdapter.STATE_CONNECTED);
    }

    /**
     * Default back behaviour for the toolbar arrow; override to intercept navigation clicks.
     */
    protected void onClickNavigationIcon() {
        finish();
    }

    @DrawableRes
    protected int getNavigationIcon() {
        return R.mipmap.icon_back;
    }

    protected boolean hasShowBackNavigation() {
        return true;
    }

    @ColorInt
    protected int getNavigationBackground() {
        return Color.WHITE;
    }

    protected CharSequence getTitleText() {
        return null;
    }

    protected float getTitleTextSize() {
        return 0;
    }

    @ColorInt
    protected int getTitleTextColor() {
        return ContextCompat.getColor(this, R.color.color_333);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar.destroy releases the state created by init in changeStatusBar; the unbind
        // check covers layouts where onContentChanged never ran.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImmersionBar.destroy(this, null);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mRefreshDialog != null) {
            mRefreshDialog.dismiss();
            mRefreshDialog = null;
        }
    }

    @Override
    protected void onResume() {
        // The whole body is wrapped, so a failure here, such as a stored value that is not a
        // Boolean, only prints a stack trace.
        try {
            super.onResume();
            //退出登录判断
            isExitLogin = (boolean) SPUtils.get("isExitLogin", false);
            LogUtils.v("BaseActivity onResume判断是否退出登录:" + isExitLogin);
            if (isExitLogin) {
                // The flag is removed before posting, so the event fires once and later resumes
                // read the default false.
                SPUtils.remove("isExitLogin");
                //退出登录默认跳转登录页面并清除登录token
                EventBus.getDefault().post(new MessageEvent(EVENT_EXIT_LOGIN));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty default subscriber called on the main thread; subclasses override it to react to
     * events such as EVENT_EXIT_LOGIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    protected void showToastMessage(String message) {
        // Centred on both axes, unlike the default bottom placement of Toast.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        //居中显示
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    protected void showToastMessage(@StringRes int message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        //居中显示
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

}
