/*
 * One-line placard that scrolls its text from the right edge to the left until it has left the
 * view, then calls CallBack.onFinishMarquee once. setContent restarts the scroll with new text.
 */
package com.velvara.meeting.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MarqueeView extends View {

    public interface CallBack {
        void onFinishMarquee();
    }

    /**
     * The delay between scroll steps, giving about 60 steps per second.
     */
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float offsetX;
    private boolean running;
    private CallBack mCallBack;

    /**
     * Each step moves the text 1.5 dp left and stops once its right end (offsetX plus text width)
     * is below 0. For example, with a width of 1080 px, text 300 px wide and a step of 3 px, it
     * stops after 461 steps, at least about 7.4 s.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Drops a tick that was already posted when the scroll stopped.
            if (!running) return;
            offsetX -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
            if (offsetX + paint.measureText(content) < 0) {
                // running is cleared before invalidate, so onDraw draws nothing after the text has
                // left. The callback runs once, after that.
                running = false;
                invalidate();
                if (mCallBack != null) mCallBack.onFinishMarquee();
                return;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        // Cancels the previous scroll, so two tickers never move the same text.
        removeCallbacks(ticker);
        // Before layout, getWidth is 0, so the start falls back to the screen width.
        offsetX = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        running = true;
        post(ticker);
    }

    public void setmCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative, so subtracting top and bottom and halving centres the text
        // vertically in the view.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
        canvas.drawText(content, offsetX, baseline, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops posting while detached. running stays true, but no tick moves the text until
        // setContent posts again.
        removeCallbacks(ticker);
    }
}
