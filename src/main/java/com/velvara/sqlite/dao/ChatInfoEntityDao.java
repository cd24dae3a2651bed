/*
 * Maps ChatInfoEntity objects to rows of the CHAT_INFO_ENTITY table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity's 21 fields into a
 * statement, and the readEntity methods rebuild them from a cursor. All of these share one column
 * order, given by the ordinals in Properties: ordinal n is bound at statement index n+1 and read
 * at cursor position offset+n. Adding, removing or reordering a column therefore means changing
 * every one of these methods together. The id is the key, and an entity without one gets it from
 * the row id after insert.
 */
package com.velvara.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvara.sqlite.entity.ChatInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_INFO_ENTITY".
*/
public class ChatInfoEntityDao extends AbstractDao<ChatInfoEntity, Long> {

    /**
     * Table name used by the schema statements below.
     */
    public static final String TABLENAME = "CHAT_INFO_ENTITY";

    /**
     * Properties of entity ChatInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is the primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SSendTime = new Property(1, String.class, "sSendTime", false, "S_SEND_TIME");
        public final static Property SUserID = new Property(2, String.class, "sUserID", false, "S_USER_ID");
        public final static Property SMessage = new Property(3, String.class, "sMessage", false, "S_MESSAGE");
        public final static Property SMessageType = new Property(4, String.class, "sMessageType", false, "S_MESSAGE_TYPE");
        public final static Property SAuthorityDetails = new Property(5, String.class, "sAuthorityDetails", false, "S_AUTHORITY_DETAILS");
        public final static Property SFileName = new Property(6, String.class, "sFileName", false, "S_FILE_NAME");
        public final static Property SDownLoadFliePath = new Property(7, String.class, "sDownLoadFliePath", false, "S_DOWN_LOAD_FLIE_PATH");
        public final static Property SFeilID = new Property(8, String.class, "sFeilID", false, "S_FEIL_ID");
        /**
         * Fields with primitive types, like this one, map to NOT NULL columns and are always
         * bound, while String fields may be null.
         */
        public final static Property NFileLength = new Property(9, long.class, "nFileLength", false, "N_FILE_LENGTH");
        public final static Property SPostfix = new Property(10, String.class, "sPostfix", false, "S_POSTFIX");
        public final static Property SLocalPath = new Property(11, String.class, "sLocalPath", false, "S_LOCAL_PATH");
        /**
         * Stored in an INTEGER column as 1 or 0.
         */
        public final static Property NFlag = new Property(12, boolean.class, "nFlag", false, "N_FLAG");
        public final static Property NTransferLength = new Property(13, long.class, "nTransferLength", false, "N_TRANSFER_LENGTH");
        public final static Property SDownOrUp = new Property(14, String.class, "sDownOrUp", false, "S_DOWN_OR_UP");
        public final static Property SGroupID = new Property(15, String.class, "sGroupID", false, "S_GROUP_ID");
        public final static Property Type = new Property(16, int.class, "type", false, "TYPE");
        public final static Property VoiceMsgType = new Property(17, int.class, "voiceMsgType", false, "VOICE_MSG_TYPE");
        public final static Property VoiceTime = new Property(18, long.class, "voiceTime", false, "VOICE_TIME");
        public final static Property Time = new Property(19, long.class, "time", false, "TIME");
        /**
         * Ordinal 20 is the last, so the statement indices in bindValues run from 1 to 21.
         */
        public final static Property CreateTime = new Property(20, long.class, "createTime", false, "CREATE_TIME");
    }


    /**
     * Constructor without a session; the second constructor passes the DaoSession on to
     * AbstractDao.
     */
    public ChatInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ChatInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new, increasing id
        // whenever the id is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"S_SEND_TIME\" TEXT," + // 1: sSendTime
                "\"S_USER_ID\" TEXT," + // 2: sUserID
                "\"S_MESSAGE\" TEXT," + // 3: sMessage
                "\"S_MESSAGE_TYPE\" TEXT," + // 4: sMessageType
                "\"S_AUTHORITY_DETAILS\" TEXT," + // 5: sAuthorityDetails
                "\"S_FILE_NAME\" TEXT," + // 6: sFileName
                "\"S_DOWN_LOAD_FLIE_PATH\" TEXT," + // 7: sDownLoadFliePath
                "\"S_FEIL_ID\" TEXT," + // 8: sFeilID
                "\"N_FILE_LENGTH\" INTEGER NOT NULL ," + // 9: nFileLength
                "\"S_POSTFIX\" TEXT," + // 10: sPostfix
                "\"S_LOCAL_PATH\" TEXT," + // 11: sLocalPath
                "\"N_FLAG\" INTEGER NOT NULL ," + // 12: nFlag
                "\"N_TRANSFER_LENGTH\" INTEGER NOT NULL ," + // 13: nTransferLength
                "\"S_DOWN_OR_UP\" TEXT," + // 14: sDownOrUp
                "\"S_GROUP_ID\" TEXT," + // 15: sGroupID
                "\"TYPE\" INTEGER NOT NULL ," + // 16: type
                "\"VOICE_MSG_TYPE\" INTEGER NOT NULL ," + // 17: voiceMsgType
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 18: voiceTime
                "\"TIME\" INTEGER NOT NULL ," + // 19: time
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 20: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "CHAT_INFO_ENTITY". With false,
        // dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's Database abstraction. The overload below does the same for a plain
     * Android SQLiteStatement, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatInfoEntity entity) {
        // Clearing first means a statement used before carries no old values: a null field is
        // skipped rather than bound, and the cleared binding makes it NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the row gets a new id from AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String column follows this pattern: it is bound only when non-null and otherwise
        // left NULL by clearBindings.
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
 
        String sMessageType = entity.getSMessageType();
        if (sMessageType != null) {
            stmt.bindString(5, sMessageType);
        }
 
        String sAuthorityDetails = entity.getSAuthorityDetails();
        if (sAuthorityDetails != null) {
            stmt.bindString(6, sAuthorityDetails);
        }
 
        String sFileName = entity.getSFileName();
        if (sFileName != null) {
            stmt.bindString(7, sFileName);
        }
 
        String sDownLoadFliePath = entity.getSDownLoadFliePath();
        if (sDownLoadFliePath != null) {
            stmt.bindString(8, sDownLoadFliePath);
        }
 
        String sFeilID = entity.getSFeilID();
        if (sFeilID != null) {
            stmt.bindString(9, sFeilID);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(10, entity.getNFileLength());
 
        String sPostfix = entity.getSPostfix();
        if (sPostfix != null) {
            stmt.bindString(11, sPostfix);
        }
 
        String sLocalPath = entity.getSLocalPath();
        if (sLocalPath != null) {
            stmt.bindString(12, sLocalPath);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(13, entity.getNFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getNTransferLength());
 
        String sDownOrUp = entity.getSDownOrUp();
        if (sDownOrUp != null) {
            stmt.bindString(15, sDownOrUp);
        }

        String sGroupID = entity.getSGroupID();
        if (sGroupID != null) {
            stmt.bindString(16, sGroupID);
        }
        // Indices 17 to 21 bind the int and long fields of ordinals 16 to 20.
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getVoiceMsgType());
        stmt.bindLong(19, entity.getVoiceTime());
        stmt.bindLong(20, entity.getTime());
        stmt.bindLong(21, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatInfoEntity entity) {
        // Same bindings as the Database overload, index for index.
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
 
        String sMessageType = entity.getSMessageType();
        if (sMessageType != null) {
            stmt.bindString(5, sMessageType);
        }
 
        String sAuthorityDetails = entity.getSAuthorityDetails();
        if (sAuthorityDetails != null) {
            stmt.bindString(6, sAuthorityDetails);
        }
 
        String sFileName = entity.getSFileName();
        if (sFileName != null) {
            stmt.bindString(7, sFileName);
        }
 
        String sDownLoadFliePath = entity.getSDownLoadFliePath();
        if (sDownLoadFliePath != null) {
            stmt.bindString(8, sDownLoadFliePath);
        }
 
        String sFeilID = entity.getSFeilID();
        if (sFeilID != null) {
            stmt.bindString(9, sFeilID);
        }
        stmt.bindLong(10, entity.getNFileLength());
 
        String sPostfix = entity.getSPostfix();
        if (sPostfix != null) {
            stmt.bindString(11, sPostfix);
        }
 
        String sLocalPath = entity.getSLocalPath();
        if (sLocalPath != null) {
            stmt.bindString(12, sLocalPath);
        }
        stmt.bindLong(13, entity.getNFlag() ? 1L: 0L);
        stmt.bindLong(14, entity.getNTransferLength());
 
        String sDownOrUp = entity.getSDownOrUp();
        if (sDownOrUp != null) {
            stmt.bindString(15, sDownOrUp);
        }

        String sGroupID = entity.getSGroupID();
        if (sGroupID != null) {
            stmt.bindString(16, sGroupID);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getVoiceMsgType());
        stmt.bindLong(19, entity.getVoiceTime());
        stmt.bindLong(20, entity.getTime());
        stmt.bindLong(21, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at position offset, returning null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatInfoEntity readEntity(Cursor cursor, int offset) {
        // offset lets these columns start anywhere in a wider row, such as one from a joined
        // query. Each String column is checked for NULL, while primitive columns are read directly
        // because the table declares them NOT NULL.
        ChatInfoEntity entity = new ChatInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sSendTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sUserID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sMessage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sMessageType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sAuthorityDetails
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sFileName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sDownLoadFliePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sFeilID
            cursor.getLong(offset + 9), // nFileLength
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sPostfix
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sLocalPath
            cursor.getShort(offset + 12) != 0, // nFlag
            cursor.getLong(offset + 13), // nTransferLength
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sDownOrUp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sGroupID
            cursor.getInt(offset + 16), // type
            cursor.getInt(offset + 17), // voiceMsgType
            cursor.getLong(offset + 18), // voiceTime
                cursor.getLong(offset + 19), // time
                cursor.getLong(offset + 20) // createTime

        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place instead of allocating one. Field order and conversions
     * match the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, ChatInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSSendTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSUserID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSMessageType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSAuthorityDetails(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSDownLoadFliePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSFeilID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNFileLength(cursor.getLong(offset + 9));
        entity.setSPostfix(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSLocalPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // For example, a stored 1 reads as true and a stored 0 as false.
        entity.setNFlag(cursor.getShort(offset + 12) != 0);
        entity.setNTransferLength(cursor.getLong(offset + 13));
        entity.setSDownOrUp(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSGroupID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.getInt(offset + 16));
        entity.setVoiceMsgType(cursor.getInt(offset + 17));
        entity.setVoiceTime(cursor.getLong(offset + 18));
        entity.setTime(cursor.getLong(offset + 19));
        entity.setCreateTime(cursor.getLong(offset + 20));
     }
    
    /**
     * After an insert the SQLite row id becomes the entity's id, so the object can later be
     * updated or deleted by key. Because _id is an INTEGER PRIMARY KEY, the row id and _id are the
     * same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(ChatInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an id; unlike getKey, it needs a non-null entity.
     */
    @Override
    public boolean hasKey(ChatInfoEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to write values back into existing entity objects, such as
     * the id set by updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
