/*
 * Converts ContactInfoEntity objects to rows of a fourteen-column SQLite table and back for
 * greenDAO's AbstractDao, which calls these methods during inserts, updates, queries and deletes.
 * The schema, the Properties ordinals, the bind indices (ordinal + 1) and the cursor offsets all
 * encode one column order, so adding or moving a field means editing createTable, both bindValues
 * overloads and both readEntity methods in step. Two boolean fields are stored as 0/1 integers and
 * the rest are nullable text. The primary key comes from SQLite on insert and is written back into
 * the entity.
 */
package com.velvara.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvara.sqlite.entity.ContactInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CONTACT_INFO_ENTITY". */
public class ContactInfoEntityDao extends AbstractDao<ContactInfoEntity, Long> {

    /**
     * The table name as used by greenDAO; createTable and dropTable quote the same literal.
     */
    public static final String TABLENAME = "CONTACT_INFO_ENTITY";

    /**
     * Properties of entity ContactInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property pairs a Java field with its column; the leading number is the column's
         * position. For example Pinyin is 13, so it is read at offset + 13 and bound at index 14.
         * Query builders can use these constants to name columns without writing SQL strings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SName = new Property(1, String.class, "sName", false, "S_NAME");
        public final static Property SLocalIp = new Property(2, String.class, "sLocalIp", false, "S_LOCAL_IP");
        public final static Property SDeptId = new Property(3, String.class, "sDeptId", false, "S_DEPT_ID");
        public final static Property SUserID = new Property(4, String.class, "sUserID", false, "S_USER_ID");
        public final static Property BIsDeparture = new Property(5, boolean.class, "bIsDeparture", false, "B_IS_DEPARTURE");
        public final static Property SDeptName = new Property(6, String.class, "sDeptName", false, "S_DEPT_NAME");
        public final static Property SPlatform = new Property(7, String.class, "sPlatform", false, "S_PLATFORM");
        public final static Property SPicAdd = new Property(8, String.class, "sPicAdd", false, "S_PIC_ADD");
        public final static Property SJob = new Property(9, String.class, "sJob", false, "S_JOB");
        public final static Property BIsOnLine = new Property(10, boolean.class, "bIsOnLine", false, "B_IS_ON_LINE");
        public final static Property SAccount = new Property(11, String.class, "sAccount", false, "S_ACCOUNT");
        public final static Property Letters = new Property(12, String.class, "letters", false, "LETTERS");
        public final static Property Pinyin = new Property(13, String.class, "pinyin", false, "PINYIN");
    }


    /**
     * This constructor has no session, so the DAO is built without the link to a DaoSession that
     * the two-argument form supplies.
     */
    public ContactInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses, passing its own cloned config and itself.
     */
    public ContactInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Lets schema setup be run again without failing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two booleans (B_IS_DEPARTURE, B_IS_ON_LINE) are NOT NULL because bindValues always
        // binds 0 or 1 for them, while every text column accepts NULL. S_USER_ID is UNIQUE, so two
        // contacts with the same non-null sUserID cannot both be stored, although rows with NULL
        // there do not conflict. AUTOINCREMENT keeps SQLite from handing out a key that was used
        // before.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"S_NAME\" TEXT," + // 1: sName
                "\"S_LOCAL_IP\" TEXT," + // 2: sLocalIp
                "\"S_DEPT_ID\" TEXT," + // 3: sDeptId
                "\"S_USER_ID\" TEXT UNIQUE ," + // 4: sUserID
                "\"B_IS_DEPARTURE\" INTEGER NOT NULL ," + // 5: bIsDeparture
                "\"S_DEPT_NAME\" TEXT," + // 6: sDeptName
                "\"S_PLATFORM\" TEXT," + // 7: sPlatform
                "\"S_PIC_ADD\" TEXT," + // 8: sPicAdd
                "\"S_JOB\" TEXT," + // 9: sJob
                "\"B_IS_ON_LINE\" INTEGER NOT NULL ," + // 10: bIsOnLine
                "\"S_ACCOUNT\" TEXT," + // 11: sAccount
                "\"LETTERS\" TEXT," + // 12: letters
                "\"PINYIN\" TEXT);"); // 13: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists true avoids an error when the table is absent; any rows are lost either
        // way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfoEntity entity) {
        // Clearing first makes every field skipped below bind as NULL instead of keeping the value
        // from a previous entity on the same reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the entity has no id yet, parameter 1 stays NULL and SQLite generates the key
            // on insert.
            stmt.bindLong(1, id);
        }
 
        String sName = entity.getSName();
        if (sName != null) {
            stmt.bindString(2, sName);
        }
 
        String sLocalIp = entity.getSLocalIp();
        if (sLocalIp != null) {
            stmt.bindString(3, sLocalIp);
        }
 
        String sDeptId = entity.getSDeptId();
        if (sDeptId != null) {
            stmt.bindString(4, sDeptId);
        }
 
        String sUserID = entity.getSUserID();
        if (sUserID != null) {
            // A null sUserID is stored as NULL, which the UNIQUE constraint on this column never
            // treats as a duplicate.
            stmt.bindString(5, sUserID);
        }
        // true is stored as 1 and false as 0; reading treats any nonzero value as true.
        stmt.bindLong(6, entity.getBIsDeparture() ? 1L: 0L);
 
        String sDeptName = entity.getSDeptName();
        if (sDeptName != null) {
            stmt.bindString(7, sDeptName);
        }
 
        String sPlatform = entity.getSPlatform();
        if (sPlatform != null) {
            stmt.bindString(8, sPlatform);
        }
 
        String sPicAdd = entity.getSPicAdd();
        if (sPicAdd != null) {
            stmt.bindString(9, sPicAdd);
        }
 
        String sJob = entity.getSJob();
        if (sJob != null) {
            stmt.bindString(10, sJob);
        }
        // The other boolean column, encoded the same way at index 11 for ordinal 10.
        stmt.bindLong(11, entity.getBIsOnLine() ? 1L: 0L);
 
        String sAccount = entity.getSAccount();
        if (sAccount != null) {
            stmt.bindString(12, sAccount);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(13, letters);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            // Last parameter, index 14; the statement greenDAO prepares for this table must have
            // fourteen placeholders in the same column order.
            stmt.bindString(14, pinyin);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; a change to one
     * overload must be copied to the other or the two write paths will store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sName = entity.getSName();
        if (sName != null) {
            stmt.bindString(2, sName);
        }
 
        String sLocalIp = entity.getSLocalIp();
        if (sLocalIp != null) {
            stmt.bindString(3, sLocalIp);
        }
 
        String sDeptId = entity.getSDeptId();
        if (sDeptId != null) {
            stmt.bindString(4, sDeptId);
        }
 
        String sUserID = entity.getSUserID();
        if (sUserID != null) {
            stmt.bindString(5, sUserID);
        }
        stmt.bindLong(6, entity.getBIsDeparture() ? 1L: 0L);
 
        String sDeptName = entity.getSDeptName();
        if (sDeptName != null) {
            stmt.bindString(7, sDeptName);
        }
 
        String sPlatform = entity.getSPlatform();
        if (sPlatform != null) {
            stmt.bindString(8, sPlatform);
        }
 
        String sPicAdd = entity.getSPicAdd();
        if (sPicAdd != null) {
            stmt.bindString(9, sPicAdd);
        }
 
        String sJob = entity.getSJob();
        if (sJob != null) {
            stmt.bindString(10, sJob);
        }
        stmt.bindLong(11, entity.getBIsOnLine() ? 1L: 0L);
 
        String sAccount = entity.getSAccount();
        if (sAccount != null) {
            stmt.bindString(12, sAccount);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(13, letters);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(14, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first of this entity's columns in the row; a NULL key
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by reading the fourteen columns starting at offset, so it also works
        // on rows where other tables' columns come first. Text columns become null when NULL;
        // boolean columns have no null check, so they are always decoded to true or false. The
        // argument order must match the entity's constructor.
        ContactInfoEntity entity = new ContactInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sLocalIp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sDeptId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sUserID
            cursor.getShort(offset + 5) != 0, // bIsDeparture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sDeptName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sPlatform
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sPicAdd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sJob
            cursor.getShort(offset + 10) != 0, // bIsOnLine
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sAccount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // letters
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // pinyin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactInfoEntity entity, int offset) {
        // Refills an existing entity in place rather than creating one; every field is
        // overwritten, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSLocalIp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSDeptId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSUserID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBIsDeparture(cursor.getShort(offset + 5) != 0);
        entity.setSDeptName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSPlatform(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSPicAdd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSJob(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Same decoding as the constructor path: a stored 0 gives false and any other value gives
        // true.
        entity.setBIsOnLine(cursor.getShort(offset + 10) != 0);
        entity.setSAccount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLetters(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPinyin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContactInfoEntity entity, long rowId) {
        // Gives the in-memory entity the row id SQLite assigned, so a later update or delete of
        // this object targets the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContactInfoEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ContactInfoEntity entity) {
        // Here entity is dereferenced directly, so a null entity throws a NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class it may set fields on existing instances, which the in-place
        // readEntity and updateKeyAfterInsert depend on.
        return true;
    }
    
}
