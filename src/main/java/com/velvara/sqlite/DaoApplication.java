/*
 * Holds one process-wide greenDAO session. getInstance lazily creates the single holder with
 * double-checked locking, and initDatabase must run first, since getDaoSession and getDb return
 * null until then.
 */
package com.velvara.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velvara.sqlite.dao.DaoMaster;
import com.velvara.sqlite.dao.DaoSession;

/**
 * Sqlite数据库帮助类
 */


public class DaoApplication {

    /**
     * volatile so the unsynchronized read in getInstance never sees a partly constructed instance.
     */
    private static volatile DaoApplication mApplication = null;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;
    //用于创建表
    private MySQLiteOpenHelper mHelper;

    public static DaoApplication getInstance() {
        if (mApplication == null) {

            synchronized (DaoApplication.class) {

                if (mApplication == null) {
                    mApplication = new DaoApplication();
                }
            }
        }
        return mApplication;
    }

    /**
     * Each call builds a new helper for the given user id and replaces the previous database,
     * master and session.
     */
    public void initDatabase(Context context, String mUserId) {

        if (mHelper != null) {
            mHelper.close();
        }
        mHelper = new MySQLiteOpenHelper(new GreenDaoContext(context), mUserId, null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {

        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
