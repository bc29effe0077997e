/*
 * Maps QuickEntry objects to the QuickEntry table through greenDAO, keyed by the string fnid.
 * Properties gives each column an index. readKey and readEntity use those indexes as cursor
 * offsets, while bindValues uses each index plus one as a 1-based statement position. createTable
 * declares the columns in that same order. The key is text rather than the SQLite rowid, so after
 * an insert the key is simply the entity's own fnid.
 */
package cn.com.solvovex.moac.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QuickEntry".
*/
public class QuickEntryDao extends AbstractDao<QuickEntry, String> {

    public static final String TABLENAME = "QuickEntry";

    /**
     * Properties of entity QuickEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key column has an upper-case name, FNID; the other columns reuse the lower-case
         * field names.
         */
        public final static Property Fnid = new Property(0, String.class, "fnid", true, "FNID");
        public final static Property Fnname = new Property(1, String.class, "fnname", false, "fnname");
        public final static Property Sxh = new Property(2, Integer.class, "sxh", false, "sxh");
        public final static Property Appid = new Property(3, String.class, "appid", false, "appid");
        public final static Property Pdid = new Property(4, String.class, "pdid", false, "pdid");
    }


    public QuickEntryDao(DaoConfig config) {
        super(config);
    }
    
    public QuickEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QuickEntry\" (" +
                "\"FNID\" TEXT PRIMARY KEY NOT NULL ," + // 0: fnid
                "\"fnname\" TEXT," + // 1: fnname
                "\"sxh\" INTEGER," + // 2: sxh
                "\"appid\" TEXT," + // 3: appid
                "\"pdid\" TEXT);"); // 4: pdid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuickEntry\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuickEntry entity) {
        // greenDAO reuses statements, so clearing first matters. A null field skips its bind, and
        // without the clear the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        String fnid = entity.getFnid();
        if (fnid != null) {
            stmt.bindString(1, fnid);
        }
 
        String fnname = entity.getFnname();
        if (fnname != null) {
            stmt.bindString(2, fnname);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            // The Integer is unboxed and widened to long. For example, sxh 3 binds as 3L at
            // position 3, and a null sxh leaves position 3 NULL.
            stmt.bindLong(3, sxh);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(4, appid);
        }
 
        String pdid = entity.getPdid();
        if (pdid != null) {
            stmt.bindString(5, pdid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuickEntry entity) {
        // Duplicates the DatabaseStatement overload for the plain SQLiteStatement type. The two
        // must stay identical.
        stmt.clearBindings();
 
        String fnid = entity.getFnid();
        if (fnid != null) {
            stmt.bindString(1, fnid);
        }
 
        String fnname = entity.getFnname();
        if (fnname != null) {
            stmt.bindString(2, fnname);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            stmt.bindLong(3, sxh);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(4, appid);
        }
 
        String pdid = entity.getPdid();
        if (pdid != null) {
            stmt.bindString(5, pdid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public QuickEntry readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first, so a NULL cell becomes null instead of whatever
        // getString or getInt would return for it.
        QuickEntry entity = new QuickEntry(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fnid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fnname
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sxh
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pdid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuickEntry entity, int offset) {
        // Overwrites every field of an existing entity, key included, so no earlier value survives
        // a refresh.
        entity.setFnid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFnname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSxh(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAppid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPdid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(QuickEntry entity, long rowId) {
        // Ignores rowId because the key is the caller-supplied fnid, not the SQLite rowid.
        return entity.getFnid();
    }
    
    @Override
    public String getKey(QuickEntry entity) {
        if(entity != null) {
            return entity.getFnid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(QuickEntry entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getFnid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
