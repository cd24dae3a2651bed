/*
 * Maps ChatMessageEntity objects to rows of a nine-column SQLite table and back for greenDAO's
 * AbstractDao base class, which drives every call. Column position, Properties ordinal, bind index
 * minus one and cursor offset all name the same field, so the schema string, both bindValues
 * overloads and both readEntity methods must change together. Writes clear the statement and bind
 * each non-null field. Reads rebuild a whole entity, or refill an existing one, from a cursor row.
 * After an insert the generated row id is copied back into the entity.
 */
package com.velvara.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvara.sqlite.entity.ChatMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CHAT_MESSAGE_ENTITY". */
public class ChatMessageEntityDao extends AbstractDao<ChatMessageEntity, Long> {

    /**
     * Used by query code and the base class to name the table; it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_ENTITY";

    /**
     * Properties of entity ChatMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to the cursor offset, and
         * bindValues binds at ordinal + 1 because SQLite parameters start at 1; for example
         * SUserID is ordinal 2, bound at index 3 and read at offset + 2. Only Id is marked as the
         * primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SSendTime = new Property(1, String.class, "sSendTime", false, "S_SEND_TIME");
        public final static Property SUserID = new Property(2, String.class, "sUserID", false, "S_USER_ID");
        public final static Property SMessage = new Property(3, String.class, "sMessage", false, "S_MESSAGE");
        public final static Property UnreadNum = new Property(4, long.class, "unreadNum", false, "UNREAD_NUM");
        public final static Property IsDraftContent = new Property(5, boolean.class, "isDraftContent", false, "IS_DRAFT_CONTENT");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property SGroupID = new Property(8, String.class, "sGroupID", false, "S_GROUP_ID");
    }


    public ChatMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false a second call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields (unreadNum, isDraftContent, time, createTime) are NOT NULL because
        // bindValues always binds them, while the String fields may be NULL. S_USER_ID is UNIQUE,
        // so a second row with the same non-null sUserID fails the constraint, although SQLite
        // lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"S_SEND_TIME\" TEXT," + // 1: sSendTime
                "\"S_USER_ID\" TEXT UNIQUE ," + // 2: sUserID
                "\"S_MESSAGE\" TEXT," + // 3: sMessage
                "\"UNREAD_NUM\" INTEGER NOT NULL ," + // 4: unreadNum
                "\"IS_DRAFT_CONTENT\" INTEGER NOT NULL ," + // 5: isDraftContent
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"S_GROUP_ID\" TEXT);"); // 8: sGroupID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageEntity entity) {
        // Old values would otherwise stay bound from the last entity written with this statement;
        // after clearing, every parameter skipped below is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound and therefore NULL, so SQLite assigns the next
            // AUTOINCREMENT key, which updateKeyAfterInsert then stores in the entity.
            stmt.bindLong(1, id);
        }
 
        String sSendTime = entity.getSSendTime();
        if (sSendTime != null) {
            stmt.bindString(2, sSendTime);
        }
 
        String sUserID = entity.getSUserID();
        if (sUserID != null) {
            stmt.bindString(3, sUserID);
        }
 
        String sMessage = entity.getSMessage();
        if (sMessage != null) {
            stmt.bindString(4, sMessage);
        }
        stmt.bindLong(5, entity.getUnreadNum());
        // The boolean is stored as 1 or 0; the read methods turn any nonzero value back into true.
        stmt.bindLong(6, entity.getIsDraftContent() ? 1L: 0L);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCreateTime());
 
        String sGroupID = entity.getSGroupID();
        if (sGroupID != null) {
            stmt.bindString(9, sGroupID);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the indices in
     * both must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sSendTime = entity.getSSendTime();
        if (sSendTime != null) {
            stmt.bindString(2, sSendTime);
        }
 
        String sUserID = entity.getSUserID();
        if (sUserID != null) {
            stmt.bindString(3, sUserID);
        }
 
        String sMessage = entity.getSMessage();
        if (sMessage != null) {
            stmt.bindString(4, sMessage);
        }
        stmt.bindLong(5, entity.getUnreadNum());
        stmt.bindLong(6, entity.getIsDraftContent() ? 1L: 0L);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCreateTime());
 
        String sGroupID = entity.getSGroupID();
        if (sGroupID != null) {
            stmt.bindString(9, sGroupID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the row's start offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatMessageEntity readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's columns begin, so the same code can
        // read a row whose columns start further to the right. Arguments must follow the
        // constructor's parameter order, which matches the column order.
        ChatMessageEntity entity = new ChatMessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sSendTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sUserID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sMessage
            cursor.getLong(offset + 4), // unreadNum
            cursor.getShort(offset + 5) != 0, // isDraftContent
            cursor.getLong(offset + 6), // time
            cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // sGroupID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatMessageEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, so values set in memory
        // before this call are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSSendTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSUserID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnreadNum(cursor.getLong(offset + 4));
        entity.setIsDraftContent(cursor.getShort(offset + 5) != 0);
        entity.setTime(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setSGroupID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessageEntity entity, long rowId) {
        // Called after an insert with SQLite's row id, which for an INTEGER PRIMARY KEY column
        // equals the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatMessageEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatMessageEntity entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write values into existing entity instances, as
        // readEntity into an entity and updateKeyAfterInsert do.
        return true;
    }
    
}
