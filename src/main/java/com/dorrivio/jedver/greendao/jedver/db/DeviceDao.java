package com.dorrivio.jedver.greendao.jedver.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "device".
*/
public class DeviceDao extends AbstractDao<Device, Long> {

    public static final String TABLENAME = "device";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and the true flag marks deviceId as the key column
         * device_id. Some field names differ from their columns: MAC is stored in address and
         * DEV_TYPE in device_type, so queries must use these Property objects rather than field
         * names.
         */
        public final static Property DeviceId = new Property(0, Long.class, "deviceId", true, "device_id");
        public final static Property DEV_TYPE = new Property(1, Integer.class, "DEV_TYPE", false, "device_type");
        public final static Property MAC = new Property(2, String.class, "MAC", false, "address");
        public final static Property NET_PSW = new Property(3, String.class, "NET_PSW", false, "net_psw");
        public final static Property ADR_S = new Property(4, String.class, "ADR_S", false, "adr_s");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "update_time");
    }


    /**
     * Builds the DAO without a session; the session form below is the one DaoSession uses.
     */
    public DeviceDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on device_id makes SQLite hand out a new, never reused id whenever the key
        // is left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"device\" (" + //
                "\"device_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: deviceId
                "\"device_type\" INTEGER," + // 1: DEV_TYPE
                "\"address\" TEXT," + // 2: MAC
                "\"net_psw\" TEXT," + // 3: NET_PSW
                "\"adr_s\" TEXT," + // 4: ADR_S
                "\"create_time\" TEXT," + // 5: createTime
                "\"update_time\" TEXT);"); // 6: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted as in createTable, so both statements refer to the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"device\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Device entity) {
        // Statements are reused, so clearing first means any parameter skipped by a null check
        // below stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // The bind index is the ordinal plus one because SQLite parameters start at 1. For
        // example, deviceId at ordinal 0 goes to parameter 1, and updateTime at ordinal 6 goes to
        // parameter 7. A null deviceId leaves parameter 1 NULL, so the insert gets a fresh id.
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(1, deviceId);
        }
 
        // The Integer widens to long for bindLong, so a DEV_TYPE of 5 is bound as 5 and read back
        // with getInt.
        Integer DEV_TYPE = entity.getDEV_TYPE();
        if (DEV_TYPE != null) {
            stmt.bindLong(2, DEV_TYPE);
        }
 
        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(3, MAC);
        }
 
        String NET_PSW = entity.getNET_PSW();
        if (NET_PSW != null) {
            stmt.bindString(4, NET_PSW);
        }
 
        String ADR_S = entity.getADR_S();
        if (ADR_S != null) {
            stmt.bindString(5, ADR_S);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Device entity) {
        // Binds the same values as the DatabaseStatement form, but for the raw Android statement.
        // Any column change must be made in both overloads, or one path writes the wrong
        // parameters.
        stmt.clearBindings();
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(1, deviceId);
        }
 
        Integer DEV_TYPE = entity.getDEV_TYPE();
        if (DEV_TYPE != null) {
            stmt.bindLong(2, DEV_TYPE);
        }
 
        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(3, MAC);
        }
 
        String NET_PSW = entity.getNET_PSW();
        if (NET_PSW != null) {
            stmt.bindString(4, NET_PSW);
        }
 
        String ADR_S = entity.getADR_S();
        if (ADR_S != null) {
            stmt.bindString(5, ADR_S);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 3, deviceId comes from column 3 and
        // updateTime from column 9. The isNull checks keep NULL columns as null rather than
        // turning them into 0.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // DEV_TYPE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MAC
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NET_PSW
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ADR_S
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Overwrites every field of the given object, including fields whose columns are now NULL,
        // so the object matches the row exactly afterwards.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDEV_TYPE(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMAC(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNET_PSW(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setADR_S(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Device entity, long rowId) {
        // Writes SQLite's new row id into the entity, so later updates and deletes of this object
        // target the inserted row.
        entity.setDeviceId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Device entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDeviceId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        // A Device whose deviceId is still null counts as new, so the base class's save inserts it
        // rather than updating it.
        return entity.getDeviceId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write values back into a Device, such as the
        // generated key after insert.
        return true;
    }
    
}
