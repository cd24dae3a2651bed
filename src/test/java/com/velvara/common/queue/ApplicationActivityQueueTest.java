/*
 * Checks the shared activity queue that records each created screen. The newest screen is current,
 * and the queue can finish all screens but some named classes, unwind to a class, or finish
 * everything. Screens enter the queue through the application's lifecycle callbacks, so the test
 * only builds activities and then calls the queue.
 */
package com.velvara.common.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity queue MyApplication keeps: newest on top, finishing all or all but some. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityQueueTest {
    /**
     * Three distinct subclasses let the queue's class-based finish methods tell the screens apart.
     */
    public static class Home extends Activity {
    }

    public static class Chat extends Activity {
    }

    public static class Settings extends Activity {
    }

    @Test
    public void finishesAllButTheKeptScreensAndUnwindsToAScreen() {
        ApplicationActivityQueue queue = ApplicationActivityQueue.getActivityQueue();
        // The queue is a process-wide singleton, so screens left over from other tests are cleared
        // first.
        queue.activityStack.clear();
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        Activity chat = Robolectric.buildActivity(Chat.class).setup().get();
        Activity settings = Robolectric.buildActivity(Settings.class).setup().get();
        // MyApplication's lifecycle callbacks put each created screen into the queue
        assertSame(settings, queue.currentActivity());

        queue.finishExcludeActivityAllActivity(Home.class, Chat.class);
        assertTrue(settings.isFinishing());
        assertFalse(home.isFinishing() || chat.isFinishing());

        // Unwinding to Home finishes everything above it. Settings was already finishing, chat is
        // finished now, and home becomes current.
        queue.finishToActiovity(Home.class);
        assertSame(home, queue.currentActivity());
        assertTrue(chat.isFinishing());

        queue.finishAllActivity();
        assertTrue(home.isFinishing());
        queue.popCurrentActivity(home);
        assertEquals(0, queue.activityStack.size());
    }
}
