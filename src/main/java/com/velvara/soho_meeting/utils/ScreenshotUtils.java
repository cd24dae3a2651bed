/*
 * Draws a view, with everything inside it, into a new bitmap of the view's size, over the
 * window background colour of the context's theme (white when the theme has none), so that a
 * transparent layout gives an opaque picture. A view that has not been laid out yet is measured
 * and laid out at the screen width first.
 */
package com.velvara.soho_meeting.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class ScreenshotUtils {

    public static Bitmap captureView(View view, Context context) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getWindowBackgroundColor(context));
        view.draw(canvas);
        return bitmap;
    }

    private static int getWindowBackgroundColor(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            return array.getColor(0, Color.WHITE);
        } finally {
            array.recycle();
        }
    }
}
