/*
 * Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions, RxJava 1; not served by the
 * registry): request(permissions) gives an Observable that emits one Boolean, true only when every
 * permission is granted. Granted permissions are checked with ContextCompat; missing ones are
 * asked for through a headless fragment added to the activity, whose permission result decides.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class RxPermissions {
    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    /** The context should be an Activity; with any other context only the current grants are reported. */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    private boolean allGranted(String... permissions) {
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate((Subscriber<? super Boolean> subscriber) -> {
            Action1<Boolean> emit = granted -> {
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(granted);
                subscriber.onCompleted();
            };
            if (allGranted(permissions)) {
                emit.call(true);
            } else if (!(mContext instanceof Activity) || Build.VERSION.SDK_INT < 23) {
                emit.call(false);
            } else {
                // fragments are touched on the main thread, whatever thread subscribes
                new Handler(Looper.getMainLooper()).post(() -> PermissionFragment.request((Activity) mContext, permissions, emit));
            }
        });
    }

    /** Asks for the permissions once it is created, hands the combined result on and removes itself. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5250;
        private String[] mPermissions;
        private Action1<Boolean> mCallback;

        static void request(Activity activity, String[] permissions, Action1<Boolean> callback) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                callback.call(false);
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.mPermissions = permissions;
            fragment.mCallback = callback;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null || mCallback == null) remove(); // recreated without a pending request
            else requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean granted = grantResults.length == mPermissions.length;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            Action1<Boolean> callback = mCallback;
            mCallback = null;
            remove();
            if (callback != null) callback.call(granted);
        }

        private void remove() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
