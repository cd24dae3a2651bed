/*
 * Maps GroupInfoEntity objects to and from rows of the GROUP_INFO_ENTITY SQLite table through
 * greenDAO's AbstractDao, with a nullable Long row id as key. createTable and dropTable manage the
 * schema. Both bindValues overloads write an entity into a statement. readKey and the two
 * readEntity overloads read it back from a cursor. All of them share one column layout: 0 id, 1
 * group id, 2 name, 3 creation time text, 4 creator id, 5 exit flag, 6 time. Statement slot n is
 * therefore column n-1, and a change to one method's positions must be made in all of them.
 */
package com.velvara.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvara.sqlite.entity.GroupInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_INFO_ENTITY".
 */
public class GroupInfoEntityDao extends AbstractDao<GroupInfoEntity, Long> {

    /**
     * Must equal the table name written literally in the create and drop SQL below.
     */
    public static final String TABLENAME = "GROUP_INFO_ENTITY";

    /**
     * Properties of entity GroupInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here are the column positions used by bindValues (ordinal+1) and readEntity
         * (offset+ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SGroupID = new Property(1, String.class, "sGroupID", false, "S_GROUP_ID");
        public final static Property SGroupName = new Property(2, String.class, "sGroupName", false, "S_GROUP_NAME");
        public final static Property SCreateTime = new Property(3, String.class, "sCreateTime", false, "S_CREATE_TIME");
        public final static Property SCreateID = new Property(4, String.class, "sCreateID", false, "S_CREATE_ID");
        /**
         * A Java boolean stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsExitGroup = new Property(5, boolean.class, "isExitGroup", false, "IS_EXIT_GROUP");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
    }


    public GroupInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated creation is silently skipped instead of failing on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // S_GROUP_ID is UNIQUE, so two rows may not share a non-null group id; the two NOT NULL
        // columns correspond to the primitive boolean and long fields.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"S_GROUP_ID\" TEXT UNIQUE ," + // 1: sGroupID
                "\"S_GROUP_NAME\" TEXT," + // 2: sGroupName
                "\"S_CREATE_TIME\" TEXT," + // 3: sCreateTime
                "\"S_CREATE_ID\" TEXT," + // 4: sCreateID
                "\"IS_EXIT_GROUP\" INTEGER NOT NULL ," + // 5: isExitGroup
                "\"TIME\" INTEGER NOT NULL );"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfoEntity entity) {
        // Clearing first matters because greenDAO reuses prepared statements; a null string field
        // is simply not bound, so it ends up as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL so AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String sGroupID = entity.getSGroupID();
        if (sGroupID != null) {
            stmt.bindString(2, sGroupID);
        }
 
        String sGroupName = entity.getSGroupName();
        if (sGroupName != null) {
            stmt.bindString(3, sGroupName);
        }
 
        String sCreateTime = entity.getSCreateTime();
        if (sCreateTime != null) {
            stmt.bindString(4, sCreateTime);
        }
 
        String sCreateID = entity.getSCreateID();
        if (sCreateID != null) {
            stmt.bindString(5, sCreateID);
        }
        // The boolean becomes 1L for true and 0L for false, for example an exited group stores 1.
        stmt.bindLong(6, entity.getIsExitGroup() ? 1L: 0L);
        stmt.bindLong(7, entity.getTime());
    }

    /**
     * Duplicate of the DatabaseStatement overload for the Android SQLiteStatement type; keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sGroupID = entity.getSGroupID();
        if (sGroupID != null) {
            stmt.bindString(2, sGroupID);
        }
 
        String sGroupName = entity.getSGroupName();
        if (sGroupName != null) {
            stmt.bindString(3, sGroupName);
        }
 
        String sCreateTime = entity.getSCreateTime();
        if (sCreateTime != null) {
            stmt.bindString(4, sCreateTime);
        }
 
        String sCreateID = entity.getSCreateID();
        if (sCreateID != null) {
            stmt.bindString(5, sCreateID);
        }
        stmt.bindLong(6, entity.getIsExitGroup() ? 1L: 0L);
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupInfoEntity readEntity(Cursor cursor, int offset) {
        GroupInfoEntity entity = new GroupInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sGroupID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sGroupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sCreateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sCreateID
            cursor.getShort(offset + 5) != 0, // isExitGroup
            cursor.getLong(offset + 6) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupInfoEntity entity, int offset) {
        // Refreshes an existing instance field by field, with the same offsets and the same
        // non-zero-means-true rule for the exit flag.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSGroupID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSCreateID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsExitGroup(cursor.getShort(offset + 5) != 0);
        entity.setTime(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupInfoEntity entity, long rowId) {
        // Stores the SQLite-assigned row id on the entity after insert, so a following update
        // targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupInfoEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupInfoEntity entity) {
        // Non-null id means the entity is treated as already persisted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to issue UPDATE statements for this entity.
        return true;
    }
    
}
