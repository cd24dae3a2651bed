/*
 * Static entry points for ARouter: initRouter sets the router up once for the application, and
 * injectRouter fills the @Autowired fields of an activity or fragment from its extras. Log and
 * debug mode are switched on only when debug is true, and must be set before ARouter.init.
 */
package com.velvara.common.arouter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterManager {

    private RouterManager() {
    }

    /**
     * 初始化路由
     *
     * @param application 应用
     * @param debug       是否打开日志和调试模式
     */
    public static void initRouter(Application application, boolean debug) {
        if (debug) {
            // Both switches only take effect when called before init.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    /**
     * 注入路由参数
     *
     * @param target 带有 @Autowired 字段的 Activity 或 Fragment
     */
    public static void injectRouter(Object target) {
        ARouter.getInstance().inject(target);
    }
}
