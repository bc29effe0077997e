/*
 * Stores Tab objects in the tab table through greenDAO, with the string tabid as primary key. The
 * three Properties indexes are the cursor offsets that readKey and readEntity use, and each index
 * plus one is the statement position that bindValues fills. createTable lists the columns in the
 * same order. The caller supplies the key, so updateKeyAfterInsert returns it unchanged.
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
 * DAO for table "tab".
*/
public class TabDao extends AbstractDao<Tab, String> {

    public static final String TABLENAME = "tab";

    /**
     * Properties of entity Tab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here the key column keeps its lower-case name, tabid, unlike the upper-case key columns
         * of the other two tables.
         */
        public final static Property Tabid = new Property(0, String.class, "tabid", true, "tabid");
        public final static Property Tabname = new Property(1, String.class, "tabname", false, "tabname");
        public final static Property Sxh = new Property(2, Integer.class, "sxh", false, "sxh");
    }


    public TabDao(DaoConfig config) {
        super(config);
    }
    
    public TabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // tabid is TEXT PRIMARY KEY NOT NULL, while tabname and sxh accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tab\" (" +
                "\"tabid\" TEXT PRIMARY KEY NOT NULL ," + // 0: tabid
                "\"tabname\" TEXT," + // 1: tabname
                "\"sxh\" INTEGER);"); // 2: sxh
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tab\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Tab entity) {
        // Clearing first keeps a skipped null field NULL instead of leaving a value bound for an
        // earlier Tab.
        stmt.clearBindings();
 
        String tabid = entity.getTabid();
        if (tabid != null) {
            stmt.bindString(1, tabid);
        }
 
        String tabname = entity.getTabname();
        if (tabname != null) {
            stmt.bindString(2, tabname);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            // For example, sxh 2 binds as the long 2 at position 3; a null sxh is skipped.
            stmt.bindLong(3, sxh);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Tab entity) {
        // Copy of the DatabaseStatement version; edit the two together.
        stmt.clearBindings();
 
        String tabid = entity.getTabid();
        if (tabid != null) {
            stmt.bindString(1, tabid);
        }
 
        String tabname = entity.getTabname();
        if (tabname != null) {
            stmt.bindString(2, tabname);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            stmt.bindLong(3, sxh);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Tab readEntity(Cursor cursor, int offset) {
        // Builds a Tab through its three-argument constructor in column order tabid, tabname, sxh,
        // mapping NULL cells to null.
        Tab entity = new Tab(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tabid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tabname
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // sxh
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Tab entity, int offset) {
        // Overwrites all three fields of an existing Tab with the row's values.
        entity.setTabid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTabname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSxh(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Tab entity, long rowId) {
        return entity.getTabid();
    }
    
    @Override
    public String getKey(Tab entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getTabid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Tab entity) {
        return entity.getTabid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
