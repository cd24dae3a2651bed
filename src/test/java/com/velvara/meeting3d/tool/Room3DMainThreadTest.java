// Tests of the engine thread's job queue (MainThread) and NativeCaller.sendEvent's ordering.
package com.velvara.meeting3d.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvara.host.NativeStandIn;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine thread ("ActivityMain"): jobs queued from other threads run there, in order, only while it is resumed. */
@RunWith(RobolectricTestRunner.class)
public class Room3DMainThreadTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(20);
    }

    @Test
    public void queuedJobsRunInOrderOnTheLoopOnlyWhileResumed() throws Exception {
        NativeCaller.getInstance(); // the loop calls the engine
        List<String> ran = new CopyOnWriteArrayList<>();
        MainThread loop = new MainThread();
        loop.queueMainThreadEvent(() -> ran.add("a@" + Thread.currentThread().getName()));
        loop.queueMainThreadEvent(() -> ran.add("b"));
        loop.start();
        Thread.sleep(150);
        assertTrue(ran.toString(), ran.isEmpty()); // paused from the start

        loop.resumeExecution();
        waitFor(() -> ran.size() == 2);
        assertEquals(List.of("a@ActivityMain", "b"), ran);

        loop.pauseExecution();
        Thread.sleep(300); // its pass ends
        loop.queueMainThreadEvent(() -> ran.add("c"));
        Thread.sleep(300);
        assertEquals(2, ran.size());
        loop.resumeExecution();
        waitFor(() -> ran.size() == 3);
        assertEquals("c", ran.get(2));
        loop.quit();
        loop.join(2000);
        assertTrue(!loop.isAlive());

        // A resume that comes before the thread first waits is not lost.
        MainThread early = new MainThread();
        early.resumeExecution();
        early.start();
        early.queueMainThreadEvent(() -> ran.add("d"));
        waitFor(() -> ran.size() == 4);
        assertEquals("d", ran.get(3));
        early.quit();
    }

    @Test
    public void sendEventsReachTheEngineInOrderAndThoseSentOnItsThreadAtOnce() throws Exception {
        NativeCaller caller = NativeCaller.getInstance();
        MainThread loop = caller.m_mainThread;
        boolean wasPaused = !loop.isAlive() || loop.m_Pause;
        loop.pauseExecution();
        Thread.sleep(300);
        NativeStandIn.sent(); // from here on
        caller.m_mainThread.queueMainThreadEvent(() -> caller.sendEvent(7001, "inner")); // on the engine thread: not queued behind
        caller.sendEvent(7002, "second");
        Thread.sleep(150);
        assertTrue(!NativeStandIn.sent().contains("700")); // nothing while paused

        if (!loop.isAlive()) loop.start();
        loop.resumeExecution();
        StringBuilder sent = new StringBuilder();
        waitFor(() -> sent.append(NativeStandIn.sent()).append('\n').toString().contains("7002:"));
        String s = sent.toString();
        assertTrue(s, s.indexOf("7001:inner") >= 0 && s.indexOf("7001:inner") < s.indexOf("7002:second"));
        if (wasPaused) loop.pauseExecution();
    }
}
