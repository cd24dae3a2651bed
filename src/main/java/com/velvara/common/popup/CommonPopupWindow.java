/*
 * PopupWindow built through a Builder: content view, size, outside-touch behaviour, animation
 * style and a background level. Without a size the window wraps its content; the content is
 * measured when the window is created, so getWidth and getHeight give its real size in pixels
 * (not WRAP_CONTENT) and can be passed to update. Outside touch is on unless switched off: the
 * window is then focusable and closes on an outside touch or Back; switched off, only the
 * content can close it. A background level below 1 dims the Activity window to that alpha while
 * the popup shows, and dismiss restores it.
 */
package com.velvara.common.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;
    private float mBackGroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * For a WRAP_CONTENT window the content's measured width, so it reports pixels; otherwise the
     * configured width.
     */
    @Override
    public int getWidth() {
        View contentView = getContentView();
        int width = super.getWidth();
        return contentView != null && width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? contentView.getMeasuredWidth() : width;
    }

    @Override
    public int getHeight() {
        View contentView = getContentView();
        int height = super.getHeight();
        return contentView != null && height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? contentView.getMeasuredHeight() : height;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    /**
     * 设置窗口透明度，1.0f 为不透明
     */
    private void setWindowAlpha(float level) {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params.alpha == level) {
            return;
        }
        params.alpha = level;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {

        private final Context mContext;
        private View mView;
        private int mWidth;
        private int mHeight;
        private boolean isSetSize;
        private boolean isOutsideTouchable = true;
        private int mAnimationStyle;
        private float mBackGroundLevel = 1.0f;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 弹窗内容布局
         */
        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * 宽高，px 或 ViewGroup.LayoutParams.WRAP_CONTENT/MATCH_PARENT
         */
        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            isSetSize = true;
            return this;
        }

        /**
         * 点击外部是否关闭
         */
        public Builder setOutsideTouchable(boolean touchable) {
            isOutsideTouchable = touchable;
            return this;
        }

        /**
         * 动画样式
         */
        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * 背景透明度 0.0f-1.0f，显示时作用于 Activity 窗口
         */
        public Builder setBackGroundLevel(float level) {
            mBackGroundLevel = level;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(mContext);
            popupWindow.mBackGroundLevel = mBackGroundLevel;
            if (mView != null) {
                // A view already inside a parent cannot be attached to the popup.
                if (mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                popupWindow.setContentView(mView);
                mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            if (isSetSize) {
                popupWindow.setWidth(mWidth);
                popupWindow.setHeight(mHeight);
            } else {
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (mAnimationStyle != 0) {
                popupWindow.setAnimationStyle(mAnimationStyle);
            }
            // A background drawable is needed for outside touches to reach the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(isOutsideTouchable);
            popupWindow.setFocusable(isOutsideTouchable);
            return popupWindow;
        }
    }
}
