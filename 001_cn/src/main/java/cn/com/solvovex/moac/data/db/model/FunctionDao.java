/*
 * Maps Function objects to rows of the SQLite table "function" through greenDAO's AbstractDao,
 * keyed by the string fnid. createTable and dropTable build and remove the schema. The two
 * bindValues overloads write an entity's six fields into a prepared statement, and readKey and the
 * two readEntity methods read them back from a cursor. Column positions are shared by all of
 * these, so Properties ordinals, CREATE TABLE order, 1-based bind indices and 0-based cursor
 * offsets must change together.
 */
package cn.com.solvovex.moac.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FunctionDao extends AbstractDao<Function, String> {

    /**
     * The SQL in createTable and dropTable quotes "function" in its own literals, so a rename must
     * touch all three strings.
     */
    public static final String TABLENAME = "function";

    /**
     * Properties of entity Function.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, matching the cursor offset used in readEntity; the
         * last is the column name, which must equal createTable's name exactly: FNID is upper
         * case, the others lower case.
         */
        public final static Property Fnid = new Property(0, String.class, "fnid", true, "FNID");
        public final static Property Segid = new Property(1, String.class, "segid", false, "segid");
        public final static Property Fnname = new Property(2, String.class, "fnname", false, "fnname");
        public final static Property Sxh = new Property(3, Integer.class, "sxh", false, "sxh");
        public final static Property Appid = new Property(4, String.class, "appid", false, "appid");
        public final static Property Pdid = new Property(5, String.class, "pdid", false, "pdid");
    }


    public FunctionDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "function" (...), so
        // running it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"function\" (" + //
                "\"FNID\" TEXT PRIMARY KEY NOT NULL ," + // 0: fnid
                "\"segid\" TEXT," + // 1: segid
                "\"fnname\" TEXT," + // 2: fnname
                "\"sxh\" INTEGER," + // 3: sxh
                "\"appid\" TEXT," + // 4: appid
                "\"pdid\" TEXT);"); // 5: pdid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"function\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Function entity) {
        // clearBindings resets every slot to NULL first, so a field skipped below because it is
        // null is written as NULL rather than keeping a value from a previous entity.
        stmt.clearBindings();
 
        String fnid = entity.getFnid();
        if (fnid != null) {
            // Bind indices are 1-based: index 1 is column 0 (FNID), and so on up to index 6 for
            // pdid.
            stmt.bindString(1, fnid);
        }
 
        String segid = entity.getSegid();
        if (segid != null) {
            stmt.bindString(2, segid);
        }
 
        String fnname = entity.getFnname();
        if (fnname != null) {
            stmt.bindString(3, fnname);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            // The Integer unboxes and widens to long for bindLong; readEntity reads it back with
            // getInt.
            stmt.bindLong(4, sxh);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(5, appid);
        }
 
        String pdid = entity.getPdid();
        if (pdid != null) {
            stmt.bindString(6, pdid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Function entity) {
        // Same binding for a raw Android SQLiteStatement; keep it identical to the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        String fnid = entity.getFnid();
        if (fnid != null) {
            stmt.bindString(1, fnid);
        }
 
        String segid = entity.getSegid();
        if (segid != null) {
            stmt.bindString(2, segid);
        }
 
        String fnname = entity.getFnname();
        if (fnname != null) {
            stmt.bindString(3, fnname);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            stmt.bindLong(4, sxh);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(5, appid);
        }
 
        String pdid = entity.getPdid();
        if (pdid != null) {
            stmt.bindString(6, pdid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Function readEntity(Cursor cursor, int offset) {
        // Each column reads as null when the cursor holds SQL NULL, so a missing sxh stays null
        // instead of becoming 0.
        Function entity = new Function( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fnid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // segid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fnname
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sxh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pdid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Function entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form.
        entity.setFnid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSegid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFnname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSxh(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAppid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPdid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Function entity, long rowId) {
        // The key is the fnid set by the caller, so the SQLite rowId is not used.
        return entity.getFnid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Function entity) {
        // Returns null for a null entity, while hasKey below needs a non-null argument.
        if(entity != null) {
            return entity.getFnid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Function entity) {
        return entity.getFnid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
