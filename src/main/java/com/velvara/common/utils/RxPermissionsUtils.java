/*
 * Requests runtime permission groups through RxPermissions and handles the combined result on the
 * main thread: a grant runs OnDoCallback.onDo, and a refusal goes to openSettingActivity. That
 * method asks ActivityCompat whether a rationale can still be shown. Only when none can does it
 * show a group-specific toast and open the app's system settings page. showPopWindow puts a bottom
 * tip popup in front of a request: its confirm button starts the request, and its cancel button
 * reports cancelPop.
 */
package com.velvara.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.velvara.common.R;
import com.velvara.common.popup.CommonPopupWindow;
import com.velvara.common.singleclick.SingleClick;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class RxPermissionsUtils {
    private static final RxPermissionsUtils ourInstance = new RxPermissionsUtils();

    public static RxPermissionsUtils getInstance() {
        return ourInstance;
    }

    private RxPermissionsUtils() {
    }

    /**
     * openSettingActivity matches the group arrays by reference, so callers must pass these
     * constants to get the matching toast; a copy with the same entries falls through.
     */
    public static final String[] STORAGE_GROUP = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] INIT_GROUP = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Has the same entries as INIT_GROUP but is a separate array, so it selects a different tip
     * text.
     */
    public static final String[] GROUP_3D = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};


    public static final String[] GROUP_3D_ANDROID_6_9 = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] GROUP_VOICE = {Manifest.permission.RECORD_AUDIO};


    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * 利用RxPermissions工具进行权限执行和回调
     *
     * @param activity
     * @param mOnDoCallback
     * @param permissions
     */
    @SuppressLint("CheckResult")
    public void requestPermission(Activity activity, OnDoCallback mOnDoCallback, String[] permissions) {
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        final Activity act = weakReference.get();
        // RxPermissions combines the group into one boolean, which is true only when every
        // permission is granted.
        RxPermissions.getInstance(act)
                .request(permissions)
                .compose(handleRunThread())
                .subscribe(granted -> {
                    if (!granted) {
                        openSettingActivity(activity, permissions);
                    } else {
                        if (mOnDoCallback != null) {
                            mOnDoCallback.onDo();
                        }
                    }
                });
    }

    /**
     * 跳转到权限设置
     *
     * @param activity
     * @param permissions
     */
    private void openSettingActivity(Activity activity, String[] permissions) {
        // The loop stops at the first permission for which a rationale can still be shown, and
        // then nothing more happens. An empty array leaves result false and goes straight to
        // settings.
        boolean result = false;
        for (String permission : permissions) {
            result = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            LogUtils.v("权限:" + permission+ "--结果:" + result);
            if (result) {
                break;
            }
        }
        if (!result) {
            // Arrays such as CAMERA or GROUP_VOICE match no branch, so they show no toast but
            // still open settings.
            if (permissions == INIT_GROUP) {
                Toast.makeText(activity, activity.getString(R.string.permission_init_tips), Toast.LENGTH_LONG).show();
            } else if (permissions == STORAGE_GROUP) {
                Toast.makeText(activity, activity.getString(R.string.permission_storage_tips), Toast.LENGTH_LONG).show();
            } else if (permissions == GROUP_3D) {
                Toast.makeText(activity, activity.getString(R.string.permission_room_tips), Toast.LENGTH_LONG).show();
            } else if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Toast.makeText(activity, activity.getString(R.string.permission_location_tips), Toast.LENGTH_LONG).show();
            }
            // Targets this app's details page through a package URI built from the activity's
            // package name.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            //判断是不是跳转成功
            try {
                // A failure to start settings is only printed, and the caller gets no callback for
                // the refusal.
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static <T> Observable.Transformer<T, T>  handleRunThread() {
        return tObservable -> tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void showPopWindow(FragmentActivity activity, OnDoCallback mOnDoCallback, String[] permissionGroup) {
        CommonPopupWindow popupWindow;
        View popTipsAppView = LayoutInflater.from(activity).inflate(R.layout.pop_tips_app, null);
        // popupWindow is null if showing failed; closePopWindow accepts that.
        popupWindow = PopupUtils.showBottomPopupWindow(activity, popTipsAppView, false);
        popTipsAppView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                requestPermission(activity, mOnDoCallback, permissionGroup);
                PopupUtils.closePopWindow(popupWindow);
            }
        });
        popTipsAppView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                PopupUtils.closePopWindow(popupWindow);
                if (mOnDoCallback != null) {
                    // cancelPop comes only from this button; a refusal in the system dialog does
                    // not call it.
                    mOnDoCallback.cancelPop();
                }
            }
        });
    }


    public interface OnDoCallback {
        void onDo();

        void cancelPop();
    }


}
