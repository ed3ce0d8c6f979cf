/*
 * Maps Sensor objects to rows of the SQLite table sensor and back, for greenDAO's AbstractDao.
 * Properties fixes each field's ordinal, type and column name, and createTable declares the
 * columns in that same order. Both bindValues overloads write a Sensor into a statement at ordinal
 * plus one, and readKey and the two readEntity methods read a cursor row at offset plus ordinal.
 * The key is sensor_id: a null key on insert lets SQLite assign it, and updateKeyAfterInsert
 * copies the new row id back into the entity. A column change has to be made in Properties,
 * createTable, both bindValues overloads and both readEntity methods together.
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
 * The key type is the boxed Long so that a Sensor not yet inserted can carry a null sensorId,
 * which getKey and hasKey report.
 */
public class SensorDao extends AbstractDao<Sensor, Long> {

    /**
     * The same name is written literally in the CREATE and DROP statements below, which do not
     * read this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "sensor";

    /**
     * Column descriptors for building queries. The first argument is the ordinal: it is the cursor
     * offset, and plus one it is the bind position. The fourth argument marks the primary key.
     * Java names and column names differ in places.
     */
    public static class Properties {
        /**
         * The only boxed-type property and the only key; null here means the row has not been
         * inserted yet.
         */
        public static final Property SensorId = new Property(0, Long.class, "sensorId", true, "sensor_id");
        /**
         * Primitive long, matching the NOT NULL device_id column. This property and the other long
         * properties are bound and read without null checks.
         */
        public static final Property DeviceId = new Property(1, long.class, "deviceId", false, "device_id");
        public static final Property RoomId = new Property(2, long.class, "roomId", false, "room_id");
        public static final Property Name = new Property(3, String.class, "name", false, "name");
        public static final Property ADR_S = new Property(4, String.class, "ADR_S", false, "adr_s");
        public static final Property DEV_LOCK = new Property(5, String.class, "DEV_LOCK", false, "dev_lock");
        public static final Property APP_CFG = new Property(6, String.class, "APP_CFG", false, "app_cfg");
        /**
         * Field ROOM is stored in column room_name, and queries built from this Property use the
         * column name.
         */
        public static final Property ROOM = new Property(7, String.class, "ROOM", false, "room_name");
        public static final Property VER = new Property(8, String.class, "VER", false, "ver");
        public static final Property ROOM_G = new Property(9, String.class, "ROOM_G", false, "room_g");
        public static final Property KeyDataId = new Property(10, long.class, "keyDataId", false, "key_data_id");
        public static final Property KeyNameId = new Property(11, long.class, "keyNameId", false, "key_name_id");
        public static final Property KeyTimeId = new Property(12, long.class, "keyTimeId", false, "key_time_id");
        public static final Property FW_UID = new Property(13, String.class, "FW_UID", false, "fw_uid");
        public static final Property FW_VER_STR = new Property(14, String.class, "FW_VER_STR", false, "fw_ver_str");
        public static final Property HW_DESCR = new Property(15, String.class, "HW_DESCR", false, "hw_descr");
        public static final Property RELS_DATE = new Property(16, String.class, "RELS_DATE", false, "rels_date");
        public static final Property SDK_DATE = new Property(17, String.class, "SDK_DATE", false, "sdk_date");
        /**
         * PAIR_ST is stored in the column named pair.
         */
        public static final Property PAIR_ST = new Property(18, String.class, "PAIR_ST", false, "pair");
        public static final Property POWER = new Property(19, String.class, "POWER", false, "power");
        public static final Property ERR_CODE = new Property(20, String.class, "ERR_CODE", false, "err_code");
        public static final Property CreateTime = new Property(21, String.class, "createTime", false, "create_time");
        public static final Property UpdateTime = new Property(22, String.class, "updateTime", false, "update_time");
    }


    /**
     * Used when no DaoSession is supplied; only the table config reaches AbstractDao.
     */
    public SensorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the config.
     */
    public SensorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement begins CREATE TABLE IF NOT EXISTS "sensor", so running it on a
        // database that already has the table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches Properties ordinals 0 to 22, which readEntity relies on
        // because it reads by position. sensor_id as INTEGER PRIMARY KEY is SQLite's rowid, and
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"sensor\" (" +
                "\"sensor_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sensorId
                "\"device_id\" INTEGER NOT NULL ," + // 1: deviceId
                "\"room_id\" INTEGER NOT NULL ," + // 2: roomId
                "\"name\" TEXT," + // 3: name
                "\"adr_s\" TEXT," + // 4: ADR_S
                "\"dev_lock\" TEXT," + // 5: DEV_LOCK
                "\"app_cfg\" TEXT," + // 6: APP_CFG
                "\"room_name\" TEXT," + // 7: ROOM
                "\"ver\" TEXT," + // 8: VER
                "\"room_g\" TEXT," + // 9: ROOM_G
                "\"key_data_id\" INTEGER NOT NULL ," + // 10: keyDataId
                "\"key_name_id\" INTEGER NOT NULL ," + // 11: keyNameId
                "\"key_time_id\" INTEGER NOT NULL ," + // 12: keyTimeId
                "\"fw_uid\" TEXT," + // 13: FW_UID
                "\"fw_ver_str\" TEXT," + // 14: FW_VER_STR
                "\"hw_descr\" TEXT," + // 15: HW_DESCR
                "\"rels_date\" TEXT," + // 16: RELS_DATE
                "\"sdk_date\" TEXT," + // 17: SDK_DATE
                "\"pair\" TEXT," + // 18: PAIR_ST
                "\"power\" TEXT," + // 19: POWER
                "\"err_code\" TEXT," + // 20: ERR_CODE
                "\"create_time\" TEXT," + // 21: createTime
                "\"update_time\" TEXT);"); // 22: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With false this is DROP TABLE "sensor" and SQLite fails if the table is absent; true
        // gives DROP TABLE IF EXISTS "sensor".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sensor\"";

        db.execSQL(sql);
    }

    /**
     * Writes one Sensor into a prepared insert or update statement. SQLite parameters start at 1,
     * so the bind position is the ordinal plus one: deviceId (ordinal 1) goes to position 2 and
     * updateTime (22) to 23.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Sensor entity) {
        // Statements are reused across entities, so earlier values must be wiped. A field that is
        // null now is skipped below, and without this it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL, so on insert SQLite picks the next sensor_id itself.
        Long sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(1, sensorId);
        }
        // Primitive values are bound without a check because these columns are NOT NULL.
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getRoomId());
 
        // Every String field follows the same rule: it is bound when set and left NULL otherwise.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String ADR_S = entity.getADR_S();
        if (ADR_S != null) {
            stmt.bindString(5, ADR_S);
        }
 
        String DEV_LOCK = entity.getDEV_LOCK();
        if (DEV_LOCK != null) {
            stmt.bindString(6, DEV_LOCK);
        }
 
        String APP_CFG = entity.getAPP_CFG();
        if (APP_CFG != null) {
            stmt.bindString(7, APP_CFG);
        }
 
        String ROOM = entity.getROOM();
        if (ROOM != null) {
            stmt.bindString(8, ROOM);
        }
 
        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(9, VER);
        }
 
        String ROOM_G = entity.getROOM_G();
        if (ROOM_G != null) {
            stmt.bindString(10, ROOM_G);
        }
        // These three NOT NULL long columns take positions 11 to 13, matching ordinals 10 to 12.
        stmt.bindLong(11, entity.getKeyDataId());
        stmt.bindLong(12, entity.getKeyNameId());
        stmt.bindLong(13, entity.getKeyTimeId());
 
        String FW_UID = entity.getFW_UID();
        if (FW_UID != null) {
            stmt.bindString(14, FW_UID);
        }
 
        String FW_VER_STR = entity.getFW_VER_STR();
        if (FW_VER_STR != null) {
            stmt.bindString(15, FW_VER_STR);
        }
 
        String HW_DESCR = entity.getHW_DESCR();
        if (HW_DESCR != null) {
            stmt.bindString(16, HW_DESCR);
        }
 
        String RELS_DATE = entity.getRELS_DATE();
        if (RELS_DATE != null) {
            stmt.bindString(17, RELS_DATE);
        }
 
        String SDK_DATE = entity.getSDK_DATE();
        if (SDK_DATE != null) {
            stmt.bindString(18, SDK_DATE);
        }
 
        String PAIR_ST = entity.getPAIR_ST();
        if (PAIR_ST != null) {
            stmt.bindString(19, PAIR_ST);
        }
 
        String POWER = entity.getPOWER();
        if (POWER != null) {
            stmt.bindString(20, POWER);
        }
 
        String ERR_CODE = entity.getERR_CODE();
        if (ERR_CODE != null) {
            stmt.bindString(21, ERR_CODE);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(22, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(23, updateTime);
        }
    }

    /**
     * The same bindings for a plain Android SQLiteStatement. Positions must stay identical to the
     * Database overload above, since each overload serves one of the two statement types.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Sensor entity) {
        // Clearing is needed here for the same reason as in the overload above.
        stmt.clearBindings();
 
        Long sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(1, sensorId);
        }
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getRoomId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String ADR_S = entity.getADR_S();
        if (ADR_S != null) {
            stmt.bindString(5, ADR_S);
        }
 
        String DEV_LOCK = entity.getDEV_LOCK();
        if (DEV_LOCK != null) {
            stmt.bindString(6, DEV_LOCK);
        }
 
        String APP_CFG = entity.getAPP_CFG();
        if (APP_CFG != null) {
            stmt.bindString(7, APP_CFG);
        }
 
        String ROOM = entity.getROOM();
        if (ROOM != null) {
            stmt.bindString(8, ROOM);
        }
 
        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(9, VER);
        }
 
        String ROOM_G = entity.getROOM_G();
        if (ROOM_G != null) {
            stmt.bindString(10, ROOM_G);
        }
        stmt.bindLong(11, entity.getKeyDataId());
        stmt.bindLong(12, entity.getKeyNameId());
        stmt.bindLong(13, entity.getKeyTimeId());
 
        String FW_UID = entity.getFW_UID();
        if (FW_UID != null) {
            stmt.bindString(14, FW_UID);
        }
 
        String FW_VER_STR = entity.getFW_VER_STR();
        if (FW_VER_STR != null) {
            stmt.bindString(15, FW_VER_STR);
        }
 
        String HW_DESCR = entity.getHW_DESCR();
        if (HW_DESCR != null) {
            stmt.bindString(16, HW_DESCR);
        }
 
        String RELS_DATE = entity.getRELS_DATE();
        if (RELS_DATE != null) {
            stmt.bindString(17, RELS_DATE);
        }
 
        String SDK_DATE = entity.getSDK_DATE();
        if (SDK_DATE != null) {
            stmt.bindString(18, SDK_DATE);
        }
 
        String PAIR_ST = entity.getPAIR_ST();
        if (PAIR_ST != null) {
            stmt.bindString(19, PAIR_ST);
        }
 
        String POWER = entity.getPOWER();
        if (POWER != null) {
            stmt.bindString(20, POWER);
        }
 
        String ERR_CODE = entity.getERR_CODE();
        if (ERR_CODE != null) {
            stmt.bindString(21, ERR_CODE);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(22, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(23, updateTime);
        }
    }

    /**
     * Reads only the key column at the entity's starting offset. isNull is checked first so that a
     * NULL sensor_id comes back as null and not as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Tolerates a null entity and returns null for it. Otherwise it returns the id, which stays
     * null until the Sensor is inserted or given one.
     */
    @Override
    public Long getKey(Sensor entity) {
        if(entity != null) {
            return entity.getSensorId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity directly, so callers must pass a non-null Sensor.
     */
    @Override    
    public boolean hasKey(Sensor entity) {
        return entity.getSensorId() != null;
    }

    /**
     * Fixed at true: readEntity(cursor, entity, offset) and updateKeyAfterInsert both change an
     * existing Sensor in place through its setters.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * offset is the cursor column where this entity's 23 columns start, so column offset + n holds
     * the property with ordinal n. With offset 0, updateTime is column 22; if a joined query
     * places the sensor columns from 5, deviceId is read from column 6.
     */
    @Override
    public Sensor readEntity(Cursor cursor, int offset) {
        // Arguments reach the Sensor constructor by position in ordinal order. Nullable columns
        // are checked with isNull first, while the NOT NULL long columns are read directly.
        Sensor entity = new Sensor(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sensorId
            cursor.getLong(offset + 1), // deviceId
            cursor.getLong(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ADR_S
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DEV_LOCK
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // APP_CFG
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ROOM
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // VER
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ROOM_G
            cursor.getLong(offset + 10), // keyDataId
            cursor.getLong(offset + 11), // keyNameId
            cursor.getLong(offset + 12), // keyTimeId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FW_UID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FW_VER_STR
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // HW_DESCR
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RELS_DATE
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SDK_DATE
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // PAIR_ST
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // POWER
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ERR_CODE
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // createTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // updateTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing Sensor from the same column layout. It overwrites every field, the key
     * included, through setters instead of building a new object.
     */
    @Override
    public void readEntity(Cursor cursor, Sensor entity, int offset) {
        entity.setSensorId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.getLong(offset + 1));
        entity.setRoomId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setADR_S(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDEV_LOCK(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAPP_CFG(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setROOM(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVER(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setROOM_G(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKeyDataId(cursor.getLong(offset + 10));
        entity.setKeyNameId(cursor.getLong(offset + 11));
        entity.setKeyTimeId(cursor.getLong(offset + 12));
        entity.setFW_UID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFW_VER_STR(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHW_DESCR(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRELS_DATE(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSDK_DATE(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPAIR_ST(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPOWER(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setERR_CODE(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreateTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * Called after an insert with the id SQLite returned. Because sensor_id is the rowid, that id
     * is the new sensor_id, so it is stored in the entity and returned as the key. For example,
     * inserting a Sensor with a null id into a table whose highest sensor_id ever used is 7
     * normally yields rowId 8, and sensorId becomes 8.
     */
    @Override
    public final Long updateKeyAfterInsert(Sensor entity, long rowId) {
        entity.setSensorId(rowId);
        return rowId;
    }
    
}
