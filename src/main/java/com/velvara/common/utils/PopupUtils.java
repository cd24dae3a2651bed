/*
 * Builds a CommonPopupWindow around a caller-supplied view and shows it anchored to the bottom of
 * the activity's content frame, using the pop_animation style. The variants differ only in extra
 * builder options: a 0.6f background level, or a configurable outside-touch flag. Each one returns
 * the shown window, or null when building or showing throws. closePopWindow is the matching
 * dismiss and accepts null.
 */
package com.velvara.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.velvara.common.R;
import com.velvara.common.popup.CommonPopupWindow;

public class PopupUtils {

    /**
     * 默认底部弹出的布局
     *
     * @return
     */
    public static CommonPopupWindow showBottomPopupWindow(Activity mActivity, View layoutView) {
        try {
            // 获取根布局Content
            ViewGroup view = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            //弹框的布局
            CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(mActivity)
                    .setAnimationStyle(R.style.pop_animation)
                    .setView(layoutView)
                    .create();
            // Gravity.BOTTOM with zero x and y offsets pins the window to the bottom edge of the
            // content view.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return popupWindow;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 含有背景遮罩的弹窗
     *
     * @param mActivity
     * @param layoutView
     * @return
     */
    public static CommonPopupWindow showBottomPopupWindowHeight(Activity mActivity, View layoutView) {
        // Same as showBottomPopupWindow, except that 0.6f is passed to setBackGroundLevel; the
        // Javadoc describes this level as a background mask.
        try {
            // 获取根布局Content
            ViewGroup view = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            //弹框的布局
            CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(mActivity)
                    .setBackGroundLevel(0.6f)
                    .setAnimationStyle(R.style.pop_animation)
                    .setView(layoutView)
                    .create();
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return popupWindow;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * isOutside goes straight to setOutsideTouchable; RxPermissionsUtils passes false for its
     * permission tip, so only the tip's buttons close it.
     */
    public static CommonPopupWindow showBottomPopupWindow(Activity mActivity, View layoutView, boolean isOutside) {
        try {
            // 获取根布局Content
            ViewGroup view = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            //弹框的布局
            CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(mActivity)
                    .setAnimationStyle(R.style.pop_animation)
                    .setView(layoutView)
                    .setOutsideTouchable(isOutside)
                    .create();
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return popupWindow;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 关闭弹出窗口
     *
     * @param popupWindow
     */
    public static void closePopWindow(CommonPopupWindow popupWindow) {
        // Accepts the null returned by a failed show and skips windows that are already dismissed,
        // so repeated calls do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }



}
