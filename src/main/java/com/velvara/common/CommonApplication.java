/*
 * Keeps one shared instance holding an Android Context; getInstance creates it lazily, and init
 * must run before mContext is read, since it stays null until then.
 */
package com.velvara.common;

import android.content.Context;

public class CommonApplication {

    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CommonApplication mApplication = null;
    public Context mContext;

    public static CommonApplication getInstance() {
        if (mApplication == null) {
            synchronized (CommonApplication.class) {
                if (mApplication == null) {
                    mApplication = new CommonApplication();
                }
            }
        }
        return mApplication;
    }

    public void init(Context context) {
        this.mContext = context;
    }

}
