/*
 * Opens one account's database. A new file gets every table from DaoMaster; when SCHEMA_VERSION
 * grows, onUpgrade keeps the stored rows instead of dropping the tables: each existing table is
 * renamed aside, the current tables are created, the columns both versions have are copied back,
 * and the old table is dropped. A table that is new in this version simply starts empty, and a
 * NOT NULL column that is new gets 0 in the copied rows.
 */
package com.velvara.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvara.sqlite.dao.ChatInfoEntityDao;
import com.velvara.sqlite.dao.ChatMessageEntityDao;
import com.velvara.sqlite.dao.ContactInfoEntityDao;
import com.velvara.sqlite.dao.DaoMaster;
import com.velvara.sqlite.dao.DepartmentEntityDao;
import com.velvara.sqlite.dao.GroupInfoEntityDao;
import com.velvara.sqlite.dao.GroupMemberEntityDao;
import com.velvara.sqlite.dao.NoteEntityDao;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库创建与升级
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    private static final String[] TABLES = {ChatInfoEntityDao.TABLENAME, ChatMessageEntityDao.TABLENAME,
            ContactInfoEntityDao.TABLENAME, DepartmentEntityDao.TABLENAME, GroupInfoEntityDao.TABLENAME,
            GroupMemberEntityDao.TABLENAME, NoteEntityDao.TABLENAME};

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Runs inside the transaction SQLiteOpenHelper opens for the upgrade, so a failure leaves the
     * old tables and the old version as they were.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        List<String> kept = new ArrayList<>();
        for (String table : TABLES) {
            if (!columns(db, table).isEmpty()) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_OLD\"");
                kept.add(table);
            }
        }
        DaoMaster.createAllTables(db, false);
        for (String table : kept) {
            Map<String, Boolean> oldColumns = columns(db, table + "_OLD");
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Map.Entry<String, Boolean> column : columns(db, table).entrySet()) {
                boolean old = oldColumns.containsKey(column.getKey());
                if (old || column.getValue()) {
                    into.append(",\"").append(column.getKey()).append('"');
                    select.append(',').append(old ? "\"" + column.getKey() + "\"" : "0");
                }
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + into.substring(1) + ") SELECT "
                    + select.substring(1) + " FROM \"" + table + "_OLD\"");
            db.execSQL("DROP TABLE \"" + table + "_OLD\"");
        }
    }

    /**
     * Column name to whether it is NOT NULL, in table order; empty when the table does not exist.
     */
    private static Map<String, Boolean> columns(Database db, String table) {
        Map<String, Boolean> columns = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(1), cursor.getInt(3) != 0);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
