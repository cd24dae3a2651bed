/*
 * Static helpers that create and show app dialogs only when the given activity is non-null and not
 * finishing. Each show method returns the dialog, or null when the activity check fails or any
 * exception occurs. Exceptions are caught and only printed, so callers must handle a null result.
 * closeDialog dismisses a dialog only if it is non-null and showing.
 */
package com.velvara.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.velvara.common.R;
import com.velvara.common.dialog.RefreshDialog;
import com.velvara.common.widget.InputMsgDialog;
import com.velvara.common.widget.MessageTipDialog;
import com.velvara.common.widget.MettingPassDialog;

public class DialogUtils {

    public static RefreshDialog showRefreshDialog(Activity mActivity, String message) {
        try {
            if (!isLiving(mActivity)) {
                return null;
            }
            RefreshDialog mRefreshDialog = new RefreshDialog(mActivity, R.style.dialog);
            // show() runs first, and that is when a Dialog first runs onCreate. The calls after it
            // therefore act on a dialog that has already been created.
            mRefreshDialog.show();
            mRefreshDialog.showBackgroundTransparent();
            //窗口动画
            mRefreshDialog.setWindowAnimation();
            mRefreshDialog.setContentMessage(message);
            return mRefreshDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MessageTipDialog showMessageTipsDialog(Activity mActivity) {
        try {
            if (!isLiving(mActivity)) {
                return null;
            }
            MessageTipDialog dialog = new MessageTipDialog(mActivity);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MettingPassDialog showMettingPassDialog(Activity mActivity) {
        try {
            if (!isLiving(mActivity)) {
                return null;
            }
            MettingPassDialog dialog = new MettingPassDialog(mActivity);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static InputMsgDialog showInputMsgDialog(Activity mActivity) {
        try {
            if (!isLiving(mActivity)) {
                return null;
            }
            InputMsgDialog dialog = new InputMsgDialog(mActivity);
            // Window attributes are set before show(). Bottom gravity, together with a minimum
            // decor width equal to the screen width in pixels, makes the dialog span the full
            // width at the bottom of the screen.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
            window.getDecorView().setMinimumWidth(displayMetrics.widthPixels);
            window.setAttributes(layoutParams);

            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Adding a dialog window to a finishing activity can fail with a window token error, so both
     * cases return false and log their reason under the tag DialogUtil.
     */
    private static boolean isLiving(Activity activity) {
        try {
            if (activity == null) {
                LogUtils.d("DialogUtil", "activity == null");
                return false;
            } else if (activity.isFinishing()) {
                LogUtils.d("DialogUtil", "activity is finishing");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Accepts null and already-dismissed dialogs, so it can be called from any cleanup path.
     */
    public static void closeDialog(Dialog mDialog){
        if (null!=mDialog&&mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

}
