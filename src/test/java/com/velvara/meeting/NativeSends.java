package com.velvara.meeting;

import com.velvara.host.NativeStandIn;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.meeting3d.tool.MainThread;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** What the app sent to the native stand-in: NativeCaller.sendEvent queues each send for its main thread; this runs the queue here, then reads and clears the stand-in's record ("code:payload" lines). */
final class NativeSends {
    static List<String> take() throws Exception {
        Method drain = MainThread.class.getDeclaredMethod("executeMainThreadJobs");
        drain.setAccessible(true);
        drain.invoke(NativeCaller.getInstance().m_mainThread);
        return Arrays.asList(NativeStandIn.sent().split("\n"));
    }
}
