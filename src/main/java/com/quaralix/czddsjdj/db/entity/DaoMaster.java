/*
 * Entry point for the greenDAO schema at version 10, covering eight DAO classes. The constructor
 * registers each DAO class in daoConfigMap, and newSession hands that map to a new DaoSession.
 * createAllTables and dropAllTables run the same eight DAOs, and an entity added to one list must
 * be added to all three. OpenHelper creates every table when the database file is first made.
 * DevOpenHelper handles any version change by dropping every table and recreating them, so stored
 * rows are lost.
 */
package com.quaralix.czddsjdj.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quaralix.czddsjdj.order.bean.TakeOrderBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import com.quaralix.czddsjdj.db.entity.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 10): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /**
     * ifNotExists is passed to each DAO's createTable, so repeated calls with true do not fail on
     * tables that already exist.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AMapCityEntityDao.createTable(db, ifNotExists);
        CurrentOrderEntityDao.createTable(db, ifNotExists);
        DistanceTimeEntityDao.createTable(db, ifNotExists);
        DistanceTimeLocationEntityDao.createTable(db, ifNotExists);
        HistoryPoiItemEntityDao.createTable(db, ifNotExists);
        OrderTraceEntityDao.createTable(db, ifNotExists);
        PushEntityDao.createTable(db, ifNotExists);
        TakeOrderBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AMapCityEntityDao.dropTable(db, ifExists);
        CurrentOrderEntityDao.dropTable(db, ifExists);
        DistanceTimeEntityDao.dropTable(db, ifExists);
        DistanceTimeLocationEntityDao.dropTable(db, ifExists);
        HistoryPoiItemEntityDao.dropTable(db, ifExists);
        OrderTraceEntityDao.dropTable(db, ifExists);
        PushEntityDao.dropTable(db, ifExists);
        TakeOrderBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Goes through DevOpenHelper, so opening with a different schema version wipes all tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // 10 is the schema version and must equal the 10 that OpenHelper passes to the database
        // helper.
        super(db, 10);
        registerDaoClass(AMapCityEntityDao.class);
        registerDaoClass(CurrentOrderEntityDao.class);
        registerDaoClass(DistanceTimeEntityDao.class);
        registerDaoClass(DistanceTimeLocationEntityDao.class);
        registerDaoClass(HistoryPoiItemEntityDao.class);
        registerDaoClass(OrderTraceEntityDao.class);
        registerDaoClass(PushEntityDao.class);
        registerDaoClass(TakeOrderBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to the Session identity scope, so within one session each key loads as a single
        // shared object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            // The stored database version is compared against 10 to decide whether onUpgrade runs.
            super(context, name, 10);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 10);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 10");
            // false because on creation no tables exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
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
            // ifExists true keeps missing tables from failing the drop; onCreate then rebuilds the
            // full empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
