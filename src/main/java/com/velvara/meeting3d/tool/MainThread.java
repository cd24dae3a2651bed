/*
 * Runs a dedicated loop that idles until resumed, then repeatedly drains queued Runnables and
 * drives native code through NativeCaller. Other threads call resumeExecution, pauseExecution and
 * quit, which flip volatile flags and notify this object's monitor. Jobs posted from other threads
 * wait in a lock-free queue until the loop's next pass.
 */
package com.velvara.meeting3d.tool;

import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.meeting3d.Activity.ActivityPlayer;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MainThread extends Thread {

    private ActivityPlayer mActivityPlayer;
    private final ConcurrentLinkedQueue<Runnable> m_Events;
    public volatile boolean m_Quit;
    public volatile boolean m_first;
    volatile boolean m_Pause;

    public MainThread() {
        m_Events = new ConcurrentLinkedQueue<Runnable>();
        m_first = true;
        m_Pause = true;
    }

    protected void executeMainThreadJobs() {
        Runnable r;
        // Drains until poll returns null, so jobs added during the drain also run in this pass.
        while ((r = m_Events.poll()) != null) {
            r.run();
        }
    }

    public void queueMainThreadEvent(Runnable runnable) {
        // A caller already on NativeCaller's recorded main thread runs the job at once instead of
        // queuing it.
        if (Thread.currentThread() == NativeCaller.getInstance().m_mainThread) {
            runnable.run();
        } else {
            m_Events.add(runnable);
        }
    }

    public void setmActivityPlayer(ActivityPlayer player) {
        mActivityPlayer =player;
    }

    @Override
    public void run() {
        this.setName("ActivityMain");
        try {
            while (!m_Quit) {
                // wait until resume
                synchronized (this) {
                    // Sleeps only while paused, until quit, resumeExecution or pauseExecution
                    // notifies, so a resume that came before the thread started is not lost.
                    if (m_Pause) this.wait();
                }

                // process events
                while (!m_Quit && !m_Pause) {
                    executeMainThreadJobs();

                    // While m_First stays true (this class never clears it), the loop only calls
                    // nativeRunLooper, every 200 ms.
                    if(m_first){
                        NativeCaller.getInstance().nativeRunLooper();
                        Thread.sleep(200);
                        continue;
                    }
                    if(mActivityPlayer!=null){
                        // A false result from nativeRun finishes the player activity unless it is
                        // already finishing.
                        if (!mActivityPlayer.isFinishing() && !NativeCaller.getInstance().nativeRun()) {
                            mActivityPlayer.finish();
                        }
                    }else{
                        NativeCaller.getInstance().nativeRun();
                    }

                }
            }
        }catch (Exception ex) {
            // Any exception, including InterruptedException from wait or sleep, ends this thread
            // for good.
            ex.printStackTrace();
            CrashReport.postCatchedException(ex);
            FileUtils.writeLogFile("通讯接口报错:"+ex.getMessage());
        }
    }

    public void quit() {
        m_Quit = true;
        LogUtils.v("线程退出[quit]");
        synchronized (this) {
            this.notify();
        }
    }

    public void resumeExecution() {
        m_Pause = false;
        synchronized (this) {
            LogUtils.v("线程激活[resumeExecution]");
            this.notify();
        }
    }

    public void pauseExecution() {
        // The inner loop finishes its current pass, then returns to waiting.
        m_Pause = true;
        LogUtils.v("线程暂停[pauseExecution]");
        synchronized (this) {
            this.notify();
        }
    }
}
