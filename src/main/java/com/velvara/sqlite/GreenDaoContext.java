/*
 * The Context the database helper is given, so that it decides where the account databases live:
 * in a "database" folder of the app's external files directory, next to the app's other files
 * (FileUtils keeps them in the external cache directory of the same package folder), or in the
 * usual private databases folder when no external storage is available. Each database name, one
 * per account, becomes one file in that folder.
 */
package com.velvara.sqlite;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class GreenDaoContext extends ContextWrapper {

    public GreenDaoContext(Context base) {
        super(base);
    }

    /**
     * Used by SQLiteOpenHelper from Android 8.1 on; the folder is created first because SQLite
     * only creates the file.
     */
    @Override
    public File getDatabasePath(String name) {
        File dir = getExternalFilesDir("database");
        if (dir == null) {
            return super.getDatabasePath(name);
        }
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Used by SQLiteOpenHelper before Android 8.1, which would otherwise open the file in the
     * private databases folder.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
