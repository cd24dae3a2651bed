package com.velvara.host;

import android.app.Application;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import java.io.File;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import java.util.jar.*;

/** ARouter finds its generated route classes by scanning dex files, which the JVM does not have. This does what its
 *  Gradle plugin does instead: LogisticsCenter.register(name) for each ARouter$$Root/Providers/Interceptors$$* class on
 *  the class path (directories and jars); then it initialises ARouter, or re-runs afterInit if the app already did. */
final class ARouterSupport {
    private static final String PKG = "com.alibaba.android.arouter.routes", PATH = PKG.replace('.', '/');

    /** Returns a one-line summary of what was done. */
    static String setUp(Application app) throws Exception {
        if (ARouter.logger == null) ARouter.logger = new DefaultLogger();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        int n = 0;
        for (String name : routeClassNames()) {
            if (name.matches(".*\\.ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$.*")) {
                register.invoke(null, name);
                n++;
            }
        }
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        if (!hasInit.getBoolean(null)) { // the app does not initialise ARouter (yet): do it, so `start /path` works
            ARouter.init(app);
            return n + " route classes registered; ARouter.init called here";
        } // else the app's init ran before the routes were known: look up the interceptor service again
        for (Class<?> c : new Class<?>[] {Class.forName("com.alibaba.android.arouter.launcher._ARouter"), LogisticsCenter.class}) {
            Field context = c.getDeclaredField("mContext"); // an earlier test's application otherwise: its starts go unseen
            context.setAccessible(true);
            context.set(null, app);
        }
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        return n + " route classes registered; ARouter was initialised by the app, afterInit re-run";
    }

    /** Class-path equivalent of ClassUtils.getFileNameByPackageName(context, PKG). */
    static Set<String> routeClassNames() throws Exception {
        List<String> found = new ArrayList<>();
        for (URL u : Collections.list(ARouterSupport.class.getClassLoader().getResources(PATH))) {
            String s = u.toString();
            if (s.startsWith("file:")) {
                for (String f : Objects.requireNonNullElse(new File(u.toURI()).list(), new String[0])) found.add(PKG + "." + f);
            } else if (s.startsWith("jar:file:")) {
                try (JarFile jar = new JarFile(new File(new URI(s.substring(4, s.indexOf("!/")))))) {
                    for (JarEntry e : Collections.list(jar.entries())) found.add(e.getName().replace('/', '.'));
                }
            }
        }
        Set<String> out = new TreeSet<>(); // only the classes right in PKG
        for (String n : found) if (n.matches(PKG.replace(".", "\\.") + "\\.[^.]+\\.class")) out.add(n.substring(0, n.length() - 6));
        return out;
    }
}
