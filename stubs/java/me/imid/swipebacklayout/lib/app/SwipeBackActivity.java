/*
 * Stand-in for me.imid.swipebacklayout.lib.app.SwipeBackActivity of SwipeBackLayout 1.1.0 (not
 * served by a public registry, and built on the old support library): an AppCompatActivity whose
 * window content follows a finger dragged from the left edge and finishes the activity when let go
 * past 30 % of its width or flung to the right; otherwise it slides back. Like the library, the
 * edge is 20 dp wide and the gesture is on until setSwipeBackEnable(false), the one member the app
 * calls.
 */
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
    private static final int EDGE_SIZE_DP = 20;
    private static final float SCROLL_THRESHOLD = 0.3f;

    private boolean swipeBackEnable = true;
    /** The current touch began at the left edge. */
    private boolean fromEdge;
    /** The content is being dragged; the views below got a cancel. */
    private boolean dragging;
    private float downX;
    private VelocityTracker velocityTracker;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (!enable && dragging) {
            settle(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable || isFinishing()) {
            return super.dispatchTouchEvent(ev);
        }
        View content = findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fromEdge = ev.getX() <= EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
                dragging = false;
                downX = ev.getX();
                if (fromEdge) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!fromEdge) {
                    break;
                }
                velocityTracker.addMovement(ev);
                float dx = ev.getX() - downX;
                if (!dragging && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0f, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    boolean flung = velocityTracker.getXVelocity()
                            > ViewConfiguration.get(this).getScaledMinimumFlingVelocity();
                    boolean farEnough = content.getTranslationX() > content.getWidth() * SCROLL_THRESHOLD;
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP && (farEnough || flung));
                    return true;
                }
                reset();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void settle(boolean finish) {
        View content = findViewById(android.R.id.content);
        reset();
        if (finish) {
            content.setTranslationX(content.getWidth());
            finish();
            overridePendingTransition(0, 0);
        } else {
            content.setTranslationX(0f);
        }
    }

    private void reset() {
        fromEdge = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
