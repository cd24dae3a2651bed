/*
 * The drawer at the root of the chat screen (fragment_chat): the conversation is the content and
 * the END drawer (ll_menu) holds the landscape details panel. DrawerLayout insists on exact
 * measure specs, which it does not get inside a wrap_content host or a dialog-like window, so an
 * inexact spec is turned into an exact one of the offered size before measuring.
 */
package com.velvara.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(exact(widthMeasureSpec), exact(heightMeasureSpec));
    }

    private static int exact(int spec) {
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY) return spec;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY);
    }
}
