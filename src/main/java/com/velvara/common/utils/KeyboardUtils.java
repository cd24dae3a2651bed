/*
 * Static helpers that show or hide the soft keyboard for a given view through InputMethodManager.
 * Both return early on a null view.
 */
package com.velvara.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc  : 键盘操作工具类
 * </pre>
 */
public class KeyboardUtils {

    /**
     * 显示键盘
     *
     * @param view The view.
     */
    public static void showSoftInputFromWindow(View view) {
        if (null == view) {
            return;
        }
        InputMethodManager inputManger = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != inputManger) {
            //获取焦点
            view.requestFocus();
            inputManger.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view The view.
     */
    public static void hideSoftInputFromWindow(View view) {
        if (null == view) {
            return;
        }
        InputMethodManager inputManger = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != inputManger) {
            // Only the view's window token is used, so any view attached to the target window
            // works.
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
