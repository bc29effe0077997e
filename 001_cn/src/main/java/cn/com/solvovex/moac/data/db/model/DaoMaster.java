/*
 * Entry point to the greenDAO schema at version 5. It creates or drops the tables of eleven DAO
 * classes, registers the same classes so that their configs are built, and hands out DaoSession
 * objects built from those configs. The usual path opens the database through an OpenHelper
 * subclass, wraps it in a DaoMaster, and then calls newSession to reach the DAOs. The create, drop
 * and register lists name the same DAOs, and they must stay matched, or a table would exist with
 * no DAO or a DAO with no table.
 */
package cn.com.solvovex.moac.data.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.solvovex.moac.im.enity.MessageHisDao;
import cn.com.solvovex.moac.im.enity.MessageInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes Android call onUpgrade
     * on databases created at a lower version.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE in this order; with ifNotExists false, a table that
        // already exists makes execSQL throw and the remaining tables are not created.
        ChatMessageDao.createTable(db, ifNotExists);
        CommonFunctionDao.createTable(db, ifNotExists);
        FunctionDao.createTable(db, ifNotExists);
        LatestMessageTimeDao.createTable(db, ifNotExists);
        SegmentDao.createTable(db, ifNotExists);
        TabDao.createTable(db, ifNotExists);
        UnReadMessageDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        MessageHisDao.createTable(db, ifNotExists);
        MessageInfoDao.createTable(db, ifNotExists);
        QuickEntryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatMessageDao.dropTable(db, ifExists);
        CommonFunctionDao.dropTable(db, ifExists);
        FunctionDao.dropTable(db, ifExists);
        LatestMessageTimeDao.dropTable(db, ifExists);
        SegmentDao.dropTable(db, ifExists);
        TabDao.dropTable(db, ifExists);
        UnReadMessageDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        MessageHisDao.dropTable(db, ifExists);
        MessageInfoDao.dropTable(db, ifExists);
        QuickEntryDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it supplies only onCreate; a subclass must decide what onUpgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only when the database has no version yet, so plain CREATE TABLE
            // without IF NOT EXISTS is expected to succeed.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped with IF EXISTS and then rebuilt empty by onCreate, so any
            // version change, up or down, loses all stored rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database adapter and continues in the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for each DAO and puts it in daoConfigMap, which each
        // new session then clones.
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(CommonFunctionDao.class);
        registerDaoClass(FunctionDao.class);
        registerDaoClass(LatestMessageTimeDao.class);
        registerDaoClass(SegmentDao.class);
        registerDaoClass(TabDao.class);
        registerDaoClass(UnReadMessageDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(MessageHisDao.class);
        registerDaoClass(MessageInfoDao.class);
        registerDaoClass(QuickEntryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope means that, within one session, loading the same key twice
        // returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens the database through DevOpenHelper, so it is created or upgraded by dropping
        // tables on the way, and returns a session with the default scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster master = new DaoMaster(db);
        DaoSession session = master.newSession();
        return session;
    }
}
