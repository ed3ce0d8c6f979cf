/*
 * Maps ScanDevice objects to rows of the scan_device table for greenDAO. Each of the six columns
 * appears four times: as a Property ordinal, in createTable, as a bind parameter (ordinal plus
 * one) and as a cursor position (offset plus ordinal), so a new column must be added in all four
 * places in the same position. id is the AUTOINCREMENT key, null until insert and set from the row
 * id afterwards.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "scan_device".
*/
public class ScanDeviceDao extends AbstractDao<ScanDevice, Long> {

    public static final String TABLENAME = "scan_device";

    /**
     * Properties of entity ScanDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * The property names keep the entity's upper-case field names while the columns are mac
         * and device_type, so a query must use these constants to get the right column name.
         */
        public final static Property MAC = new Property(2, String.class, "MAC", false, "mac");
        public final static Property DEV_TYPE = new Property(3, int.class, "DEV_TYPE", false, "device_type");
        public final static Property Channel = new Property(4, int.class, "channel", false, "channel");
        public final static Property DeviceId = new Property(5, long.class, "deviceId", false, "device_id");
    }


    public ScanDeviceDao(DaoConfig config) {
        super(config);
    }
    
    public ScanDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left unchanged rather than raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // name and mac may be NULL; device_type, channel and device_id are NOT NULL because their
        // fields are primitives and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"scan_device\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"mac\" TEXT," + // 2: MAC
                "\"device_type\" INTEGER NOT NULL ," + // 3: DEV_TYPE
                "\"channel\" INTEGER NOT NULL ," + // 4: channel
                "\"device_id\" INTEGER NOT NULL);"); // 5: deviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"scan_device\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ScanDevice entity) {
        // The statement is reused, so clearing first turns every parameter not bound below into
        // NULL instead of a stale value; a null id lets SQLite assign the next key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(3, MAC);
        }
        // Primitive fields are bound without a null check; a deviceId never set goes in as 0.
        stmt.bindLong(4, entity.getDEV_TYPE());
        stmt.bindLong(5, entity.getChannel());
        stmt.bindLong(6, entity.getDeviceId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ScanDevice entity) {
        // Same binding for the platform statement type; both overloads must match the column
        // order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(3, MAC);
        }
        stmt.bindLong(4, entity.getDEV_TYPE());
        stmt.bindLong(5, entity.getChannel());
        stmt.bindLong(6, entity.getDeviceId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which lets them follow
        // other columns in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ScanDevice readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, id is read from cursor column 2, name from 3, mac from 4,
        // device_type from 5, channel from 6 and deviceId from 7.
        ScanDevice entity = new ScanDevice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MAC
            cursor.getInt(offset + 3), // DEV_TYPE
            cursor.getInt(offset + 4), // channel
            cursor.getLong(offset + 5) // deviceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScanDevice entity, int offset) {
        // Refills an existing ScanDevice in place, in the same order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDEV_TYPE(cursor.getInt(offset + 3));
        entity.setChannel(cursor.getInt(offset + 4));
        entity.setDeviceId(cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ScanDevice entity, long rowId) {
        // Copies the new row id onto the object so it can be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScanDevice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScanDevice entity) {
        // greenDAO's save uses this to decide between insert (null id) and update.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
