/*
 * Maps DepartmentEntity objects to and from rows of the DEPARTMENT_ENTITY SQLite table for
 * greenDAO's AbstractDao, keyed by a nullable Long row id. createTable and dropTable manage the
 * schema. The bindValues overloads write an entity into an insert or update statement. The readKey
 * and readEntity methods rebuild values from a cursor. Column positions are shared by every path:
 * 0 is the id, 1 the name, 2 the department id and 3 the user count, so statement slot n is column
 * n-1.
 */
package com.velvara.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvara.sqlite.entity.DepartmentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEPARTMENT_ENTITY".
 */
public class DepartmentEntityDao extends AbstractDao<DepartmentEntity, Long> {

    /**
     * Name the rest of the DAO uses; it must stay equal to the table name hard-coded in the create
     * and drop SQL.
     */
    public static final String TABLENAME = "DEPARTMENT_ENTITY";

    /**
     * Properties of entity DepartmentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that bindValues (ordinal+1) and
         * readEntity (offset+ordinal) rely on; reordering these requires changing both.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SDeptName = new Property(1, String.class, "sDeptName", false, "S_DEPT_NAME");
        public final static Property SDeptId = new Property(2, String.class, "sDeptId", false, "S_DEPT_ID");
        public final static Property NUserNum = new Property(3, int.class, "nUserNum", false, "N_USER_NUM");
    }


    public DepartmentEntityDao(DaoConfig config) {
        super(config);
    }

    public DepartmentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so a repeated
        // call is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // S_DEPT_ID is UNIQUE, so inserting a second row with the same non-null sDeptId fails with
        // a constraint error; N_USER_NUM is NOT NULL to match the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"S_DEPT_NAME\" TEXT," + // 1: sDeptName
                "\"S_DEPT_ID\" TEXT UNIQUE ," + // 2: sDeptId
                "\"N_USER_NUM\" INTEGER NOT NULL );"); // 3: nUserNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because statements are reused, and a null field must not keep the
     * previous entity's value; a skipped slot binds as SQL NULL, and a null id lets AUTOINCREMENT
     * assign one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sDeptName = entity.getSDeptName();
        if (sDeptName != null) {
            stmt.bindString(2, sDeptName);
        }
 
        String sDeptId = entity.getSDeptId();
        if (sDeptId != null) {
            stmt.bindString(3, sDeptId);
        }
        // The count is a primitive, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(4, entity.getNUserNum());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android SQLiteStatement path;
     * the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sDeptName = entity.getSDeptName();
        if (sDeptName != null) {
            stmt.bindString(2, sDeptName);
        }
 
        String sDeptId = entity.getSDeptId();
        if (sDeptId != null) {
            stmt.bindString(3, sDeptId);
        }
        stmt.bindLong(4, entity.getNUserNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than 0, so a missing key is distinguishable.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DepartmentEntity readEntity(Cursor cursor, int offset) {
        DepartmentEntity entity = new DepartmentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sDeptName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sDeptId
            cursor.getInt(offset + 3) // nUserNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DepartmentEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column offsets
        // as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSDeptName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSDeptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNUserNum(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DepartmentEntity entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity so later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DepartmentEntity entity) {
        // Null-safe, so a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DepartmentEntity entity) {
        // A non-null id is treated as meaning the entity already has a stored row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class run UPDATE statements for entities of this type.
        return true;
    }
    
}
