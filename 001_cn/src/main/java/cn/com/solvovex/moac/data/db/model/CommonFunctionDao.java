/*
 * Maps CommonFunction objects to and from rows of the common_function SQLite table for greenDAO.
 * createTable and dropTable manage the five-column schema. The two bindValues methods write an
 * entity's fields into the 1-based parameters of an insert or update statement. The readEntity and
 * readKey methods read them back from a cursor in the same column order, starting at an offset the
 * caller gives. The text fnid column is the primary key, so the key comes from the entity and not
 * from SQLite's row id, and the column order in Properties, the CREATE statement, the binders and
 * the readers must stay in step.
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
 * DAO for table "common_function".
*/
public class CommonFunctionDao extends AbstractDao<CommonFunction, String> {

    /**
     * Table name for callers; createTable and dropTable spell the name out literally, so renaming
     * the table means changing those strings too.
     */
    public static final String TABLENAME = "common_function";

    /**
     * Properties of entity CommonFunction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the cursor index read in readEntity, so fnid at ordinal 0 comes
         * from offset + 0.
         */
        public final static Property Fnid = new Property(0, String.class, "fnid", true, "fnid");
        public final static Property Fnname = new Property(1, String.class, "fnname", false, "fnname");
        /**
         * sxh is an Integer in an INTEGER column, bound with bindLong, so a null sxh leaves the
         * column NULL instead of storing a number.
         */
        public final static Property Sxh = new Property(2, Integer.class, "sxh", false, "sxh");
        public final static Property Appid = new Property(3, String.class, "appid", false, "appid");
        public final static Property Pdid = new Property(4, String.class, "pdid", false, "pdid");
    }


    /**
     * Config-only constructor; DaoSession uses the two-argument form, which ties the DAO to that
     * session.
     */
    public CommonFunctionDao(DaoConfig config) {
        super(config);
    }
    
    public CommonFunctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "common_function"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"common_function\" (" + //
                "\"fnid\" TEXT PRIMARY KEY NOT NULL ," + // 0: fnid
                "\"fnname\" TEXT," + // 1: fnname
                "\"sxh\" INTEGER," + // 2: sxh
                "\"appid\" TEXT," + // 3: appid
                "\"pdid\" TEXT);"); // 4: pdid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"common_function\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonFunction entity) {
        // Statements are reused, and a null field is simply not bound; clearing first makes that
        // parameter NULL instead of leaving the previous entity's value at that index.
        stmt.clearBindings();
 
        String fnid = entity.getFnid();
        if (fnid != null) {
            // Parameters are 1-based, so each index is the property ordinal plus one: fnid
            // (ordinal 0) goes to 1 and pdid (ordinal 4) goes to 5.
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
    protected final void bindValues(SQLiteStatement stmt, CommonFunction entity) {
        // Same binding as the DatabaseStatement variant but for Android's SQLiteStatement; the two
        // must bind identical indexes.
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
        // fnid is the first of this entity's columns, so it sits at offset + 0; the offset lets
        // these columns start partway through a wider row, e.g. offset 3 reads fnid from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommonFunction readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so SQL NULL becomes a Java null,
        // and a NULL sxh stays null instead of being read as a number.
        CommonFunction entity = new CommonFunction( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fnid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fnname
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sxh
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pdid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommonFunction entity, int offset) {
        // Refills an existing instance in place, with the same column order as the constructing
        // readEntity.
        entity.setFnid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFnname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSxh(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAppid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPdid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CommonFunction entity, long rowId) {
        // The rowId from SQLite is ignored, because the key is the text fnid the entity already
        // carries.
        return entity.getFnid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CommonFunction entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFnid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonFunction entity) {
        // An entity whose fnid is null counts as having no key.
        return entity.getFnid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls be used for this entity type.
        return true;
    }
    
}
