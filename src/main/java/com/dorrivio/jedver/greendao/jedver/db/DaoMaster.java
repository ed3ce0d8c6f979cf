/*
 * Sets up the greenDAO schema at version 13 and hands out sessions over it. The static create and
 * drop helpers run each entity DAO's table statement in turn, and the open helpers call them from
 * the Android open and upgrade callbacks. A DaoMaster is built on an opened Database, and its
 * constructor registers every DAO class so that the base class holds one DaoConfig per DAO. Each
 * newSession call copies those configs into a fresh DaoSession, and newDevSession runs the whole
 * path: open through DevOpenHelper, build the master, return a session.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 13): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. Raising it makes Android call onUpgrade
     * on an existing file, which in DevOpenHelper drops and recreates every table.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE TABLE gets IF NOT EXISTS, so running this on a
        // database that already has the tables does not throw. onCreate passes false because the
        // file is new.
        BodySensorDao.createTable(db, ifNotExists);
        BoxSceneDataDao.createTable(db, ifNotExists);
        ControllerBoxDao.createTable(db, ifNotExists);
        DeviceDao.createTable(db, ifNotExists);
        GateWayDao.createTable(db, ifNotExists);
        OffDataDao.createTable(db, ifNotExists);
        RoomDao.createTable(db, ifNotExists);
        ScanDeviceDao.createTable(db, ifNotExists);
        SceneDao.createTable(db, ifNotExists);
        SensorDao.createTable(db, ifNotExists);
        SensorKeyDataDao.createTable(db, ifNotExists);
        SensorKeyNameDao.createTable(db, ifNotExists);
        SensorKeyTimeDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes its DROP fail, so callers working on a
        // database of unknown version should pass true.
        BodySensorDao.dropTable(db, ifExists);
        BoxSceneDataDao.dropTable(db, ifExists);
        ControllerBoxDao.dropTable(db, ifExists);
        DeviceDao.dropTable(db, ifExists);
        GateWayDao.dropTable(db, ifExists);
        OffDataDao.dropTable(db, ifExists);
        RoomDao.dropTable(db, ifExists);
        ScanDeviceDao.dropTable(db, ifExists);
        SceneDao.dropTable(db, ifExists);
        SensorDao.dropTable(db, ifExists);
        SensorKeyDataDao.dropTable(db, ifExists);
        SensorKeyNameDao.dropTable(db, ifExists);
        SensorKeyTimeDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }
    
    /**
     * Subclasses still decide onUpgrade. This class only ties the file to SCHEMA_VERSION and
     * builds all tables the first time the database file is created.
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
            // Any version change, whether from 12 or from 1, ends with empty tables: all stored
            // rows are dropped, then onCreate rebuilds the current schema. Passing true avoids
            // failing on tables an older schema never had.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass builds a DaoConfig for that DAO and stores it in daoConfigMap
        // keyed by class. DaoSession looks up every one of these keys, so a DAO added here must
        // also be wired into DaoSession and into both table helpers.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BodySensorDao.class);
        registerDaoClass(BoxSceneDataDao.class);
        registerDaoClass(ControllerBoxDao.class);
        registerDaoClass(DeviceDao.class);
        registerDaoClass(GateWayDao.class);
        registerDaoClass(OffDataDao.class);
        registerDaoClass(RoomDao.class);
        registerDaoClass(ScanDeviceDao.class);
        registerDaoClass(SceneDao.class);
        registerDaoClass(SensorDao.class);
        registerDaoClass(SensorKeyDataDao.class);
        registerDaoClass(SensorKeyNameDao.class);
        registerDaoClass(SensorKeyTimeDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key within this session, so two loads of the
        // same key return the same object until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }


    /**
     * Opens the database through a {@link DevOpenHelper} and returns a new session on it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and that is when onCreate or onUpgrade runs.
        // Each call builds a new helper and master, so repeated calls open separate helpers.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
