/*
 * Stores LatestMessageTime objects in the SQLite table LATEST_MESSAGE_TIME through greenDAO, one
 * row per empno, which is both the primary key and the greenDAO key. createTable builds the
 * two-column schema, bindValues writes an entity into a statement, and readKey and readEntity read
 * it back from a cursor at a given offset. Property ordinals, column order, 1-based bind indices
 * and cursor offsets must stay aligned.
 */
package cn.com.solvovex.moac.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LatestMessageTimeDao extends AbstractDao<LatestMessageTime, String> {

    public static final String TABLENAME = "LATEST_MESSAGE_TIME";

    /**
     * Properties of entity LatestMessageTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Empno = new Property(0, String.class, "empno", true, "empno");
        /**
         * long.class marks a primitive: the value can never be null, so an unset time is stored as
         * 0.
         */
        public final static Property LatestMessageTime = new Property(1, long.class, "latestMessageTime", false, "latest_message_time");
    }


    public LatestMessageTimeDao(DaoConfig config) {
        super(config);
    }
    
    public LatestMessageTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LATEST_MESSAGE_TIME\" (" + //
                "\"empno\" TEXT PRIMARY KEY NOT NULL ," + // 0: empno
                "\"latest_message_time\" INTEGER NOT NULL );"); // 1: latestMessageTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LATEST_MESSAGE_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LatestMessageTime entity) {
        // clearBindings leaves slot 1 as NULL when empno is null; slot 2 is always bound, so no
        // earlier time survives.
        stmt.clearBindings();
 
        String empno = entity.getEmpno();
        if (empno != null) {
            stmt.bindString(1, empno);
        }
        stmt.bindLong(2, entity.getLatestMessageTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LatestMessageTime entity) {
        // Same binding for a raw Android SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();
 
        String empno = entity.getEmpno();
        if (empno != null) {
            stmt.bindString(1, empno);
        }
        stmt.bindLong(2, entity.getLatestMessageTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LatestMessageTime readEntity(Cursor cursor, int offset) {
        LatestMessageTime entity = new LatestMessageTime( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // empno
            cursor.getLong(offset + 1) // latestMessageTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LatestMessageTime entity, int offset) {
        entity.setEmpno(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLatestMessageTime(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LatestMessageTime entity, long rowId) {
        // The key is the empno set by the caller, so the SQLite rowId is not used.
        return entity.getEmpno();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LatestMessageTime entity) {
        if(entity != null) {
            return entity.getEmpno();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LatestMessageTime entity) {
        // Needs a non-null entity, unlike getKey, which returns null for null.
        return entity.getEmpno() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
