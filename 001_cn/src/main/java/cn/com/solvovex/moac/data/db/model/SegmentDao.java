/*
 * Stores Segment objects in the segment table through greenDAO, keyed by the string segid held in
 * column SEGID. Properties fixes the column positions: indexes 0 to 3 are cursor offsets on read,
 * and the same indexes plus one give statement positions 1 to 4 on write. createTable declares the
 * columns in that order. The database assigns no key, so after an insert the key stays the segid
 * the caller set.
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
 * DAO for table "segment".
*/
public class SegmentDao extends AbstractDao<Segment, String> {

    public static final String TABLENAME = "segment";

    /**
     * Properties of entity Segment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * SEGID is the only upper-case column name; the other columns match the field names.
         */
        public final static Property Segid = new Property(0, String.class, "segid", true, "SEGID");
        public final static Property Segname = new Property(1, String.class, "segname", false, "segname");
        public final static Property Tabid = new Property(2, String.class, "tabid", false, "tabid");
        public final static Property Sxh = new Property(3, Integer.class, "sxh", false, "sxh");
    }


    public SegmentDao(DaoConfig config) {
        super(config);
    }
    
    public SegmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // segid is TEXT PRIMARY KEY NOT NULL, so inserting a Segment whose segid is null fails in
        // the database, even though bindValues just leaves that slot unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"segment\" (" +
                "\"SEGID\" TEXT PRIMARY KEY NOT NULL ," + // 0: segid
                "\"segname\" TEXT," + // 1: segname
                "\"tabid\" TEXT," + // 2: tabid
                "\"sxh\" INTEGER);"); // 3: sxh
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"segment\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Segment entity) {
        // Bindings are cleared so that a null field, which is skipped below, binds as NULL rather
        // than keeping a value from an earlier use of the statement.
        stmt.clearBindings();
 
        String segid = entity.getSegid();
        if (segid != null) {
            stmt.bindString(1, segid);
        }
 
        String segname = entity.getSegname();
        if (segname != null) {
            stmt.bindString(2, segname);
        }
 
        String tabid = entity.getTabid();
        if (tabid != null) {
            stmt.bindString(3, tabid);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            // sxh is unboxed and widened to long. A null sxh leaves position 4 NULL, which
            // readEntity turns back into null.
            stmt.bindLong(4, sxh);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Segment entity) {
        // Must match the DatabaseStatement overload above, field for field.
        stmt.clearBindings();
 
        String segid = entity.getSegid();
        if (segid != null) {
            stmt.bindString(1, segid);
        }
 
        String segname = entity.getSegname();
        if (segname != null) {
            stmt.bindString(2, segname);
        }
 
        String tabid = entity.getTabid();
        if (tabid != null) {
            stmt.bindString(3, tabid);
        }
 
        Integer sxh = entity.getSxh();
        if (sxh != null) {
            stmt.bindLong(4, sxh);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Segment readEntity(Cursor cursor, int offset) {
        // The arguments follow the four-argument Segment constructor: segid, segname, tabid, sxh,
        // each one null when its cell is NULL.
        Segment entity = new Segment(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // segid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // segname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tabid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // sxh
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Segment entity, int offset) {
        // Refreshes all four fields in place, so any values already in the entity, such as those
        // copied in by Segment.read, are replaced.
        entity.setSegid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSegname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTabid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSxh(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Segment entity, long rowId) {
        return entity.getSegid();
    }
    
    @Override
    public String getKey(Segment entity) {
        if(entity != null) {
            return entity.getSegid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Segment entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getSegid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
