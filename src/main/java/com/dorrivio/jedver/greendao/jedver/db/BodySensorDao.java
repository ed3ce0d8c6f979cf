/*
 * Maps BodySensor objects to rows of the SQLite table body_sensor through greenDAO's AbstractDao,
 * with sensorId as the Long key. Properties gives each field an ordinal, a Java type and a column
 * name. createTable declares the columns in that same ordinal order. bindValues writes field N
 * into statement slot N+1, and both readEntity methods read field N from cursor column offset+N.
 * The four lists must stay in step: adding, removing or reordering a field in one of them without
 * the others shifts every later value into the wrong column or constructor argument.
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
 * Key type Long matches the boxed sensorId, so a null key stands for an entity that has not been
 * inserted yet.
 */
public class BodySensorDao extends AbstractDao<BodySensor, Long> {

    /**
     * createTable and dropTable write the table name into their SQL literally instead of using
     * this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "body_sensor";

    /**
     * Properties of entity BodySensor.<br/>
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. This
         * is the only property flagged as key, and its ordinal 0 is the cursor column that readKey
         * reads.
         */
        public final static Property SensorId = new Property(0, Long.class, "sensorId", true, "sensor_id");
        /**
         * Primitive long and int properties match the NOT NULL columns in createTable. Their
         * getters cannot return null, so bindValues binds them without a null check.
         */
        public final static Property DeviceId = new Property(1, long.class, "deviceId", false, "device_id");
        public final static Property RoomId = new Property(2, long.class, "roomId", false, "room_id");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property ADR_S = new Property(4, String.class, "ADR_S", false, "adr_s");
        public final static Property DEV_LOCK = new Property(5, String.class, "DEV_LOCK", false, "dev_lock");
        public final static Property APP_CFG = new Property(6, String.class, "APP_CFG", false, "app_cfg");
        public final static Property KeyDataId = new Property(7, long.class, "keyDataId", false, "key_data_id");
        public final static Property KeyTimeId = new Property(8, long.class, "keyTimeId", false, "key_time_id");
        /**
         * The property name differs from the column name here. Queries built from this Property
         * use the column room_name, not room.
         */
        public final static Property ROOM = new Property(9, String.class, "ROOM", false, "room_name");
        public final static Property VER = new Property(10, String.class, "VER", false, "ver");
        public final static Property ROOM_G = new Property(11, String.class, "ROOM_G", false, "room_g");
        public final static Property FW_UID = new Property(12, String.class, "FW_UID", false, "fw_uid");
        public final static Property FW_VER_STR = new Property(13, String.class, "FW_VER_STR", false, "fw_ver_str");
        public final static Property HW_DESCR = new Property(14, String.class, "HW_DESCR", false, "hw_descr");
        public final static Property RELS_DATE = new Property(15, String.class, "RELS_DATE", false, "rels_date");
        public final static Property SDK_DATE = new Property(16, String.class, "SDK_DATE", false, "sdk_date");
        /**
         * Stored in the column pair, which does not follow the property name.
         */
        public final static Property PAIR_ST = new Property(17, String.class, "PAIR_ST", false, "pair");
        public final static Property POWER = new Property(18, String.class, "POWER", false, "power");
        public final static Property ERR_CODE = new Property(19, String.class, "ERR_CODE", false, "err_code");
        /**
         * Ordinals 20 to 31 are all int, and each maps to a NOT NULL INTEGER column. They are
         * written with bindLong, which widens the int, and read back with getInt.
         */
        public final static Property WORK_STS = new Property(20, int.class, "WORK_STS", false, "work_sts");
        public final static Property DET_AREA = new Property(21, int.class, "DET_AREA", false, "det_area");
        public final static Property LIGHT_SEN = new Property(22, int.class, "LIGHT_SEN", false, "light_sen");
        public final static Property DIFF_LUX = new Property(23, int.class, "DIFF_LUX", false, "diff_lux");
        public final static Property HOLD_TIME = new Property(24, int.class, "HOLD_TIME", false, "hold_time");
        public final static Property LED_INDC = new Property(25, int.class, "LED_INDC", false, "led_indc");
        public final static Property EXIST_SW = new Property(26, int.class, "EXIST_SW", false, "exist_sw");
        public final static Property BLK_TIME = new Property(27, int.class, "BLK_TIME", false, "blk_time");
        public final static Property FINAL_SW = new Property(28, int.class, "FINAL_SW", false, "final_sw");
        public final static Property LIGHT_COEFF = new Property(29, int.class, "LIGHT_COEFF", false, "light_coeff");
        public final static Property TRIG_STS = new Property(30, int.class, "TRIG_STS", false, "trig_sts");
        public final static Property CONN_PAIR = new Property(31, int.class, "CONN_PAIR", false, "conn_pair");
        /**
         * Both timestamps are kept as TEXT strings as the entity supplies them, and nothing here
         * parses or formats them.
         */
        public final static Property CreateTime = new Property(32, String.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(33, String.class, "updateTime", false, "update_time");
    }


    /**
     * Creates the DAO without a session; greenDAO passes a DaoConfig that already holds the table
     * and column metadata.
     */
    public BodySensorDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form lets the base class work with the session that owns this DAO.
     */
    public BodySensorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, even if that
        // table has an older column layout.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The inline numbers give each column's ordinal. INTEGER PRIMARY KEY makes sensor_id the
        // row id, and AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. For example, if
        // 7 is the largest id the table has ever held, the next insert with a null key gets 8,
        // even if row 7 was deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"body_sensor\" (" + //
                "\"sensor_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sensorId
                "\"device_id\" INTEGER NOT NULL ," + // 1: deviceId
                "\"room_id\" INTEGER NOT NULL ," + // 2: roomId
                "\"name\" TEXT," + // 3: name
                "\"adr_s\" TEXT," + // 4: ADR_S
                "\"dev_lock\" TEXT," + // 5: DEV_LOCK
                "\"app_cfg\" TEXT," + // 6: APP_CFG
                "\"key_data_id\" INTEGER NOT NULL ," + // 7: keyDataId
                "\"key_time_id\" INTEGER NOT NULL ," + // 8: keyTimeId
                "\"room_name\" TEXT," + // 9: ROOM
                "\"ver\" TEXT," + // 10: VER
                "\"room_g\" TEXT," + // 11: ROOM_G
                "\"fw_uid\" TEXT," + // 12: FW_UID
                "\"fw_ver_str\" TEXT," + // 13: FW_VER_STR
                "\"hw_descr\" TEXT," + // 14: HW_DESCR
                "\"rels_date\" TEXT," + // 15: RELS_DATE
                "\"sdk_date\" TEXT," + // 16: SDK_DATE
                "\"pair\" TEXT," + // 17: PAIR_ST
                "\"power\" TEXT," + // 18: POWER
                "\"err_code\" TEXT," + // 19: ERR_CODE
                "\"work_sts\" INTEGER NOT NULL ," + // 20: WORK_STS
                "\"det_area\" INTEGER NOT NULL ," + // 21: DET_AREA
                "\"light_sen\" INTEGER NOT NULL ," + // 22: LIGHT_SEN
                "\"diff_lux\" INTEGER NOT NULL ," + // 23: DIFF_LUX
                "\"hold_time\" INTEGER NOT NULL ," + // 24: HOLD_TIME
                "\"led_indc\" INTEGER NOT NULL ," + // 25: LED_INDC
                "\"exist_sw\" INTEGER NOT NULL ," + // 26: EXIST_SW
                "\"blk_time\" INTEGER NOT NULL ," + // 27: BLK_TIME
                "\"final_sw\" INTEGER NOT NULL ," + // 28: FINAL_SW
                "\"light_coeff\" INTEGER NOT NULL ," + // 29: LIGHT_COEFF
                "\"trig_sts\" INTEGER NOT NULL ," + // 30: TRIG_STS
                "\"conn_pair\" INTEGER NOT NULL ," + // 31: CONN_PAIR
                "\"create_time\" TEXT," + // 32: createTime
                "\"update_time\" TEXT);"); // 33: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"body_sensor\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose parameters follow the column order of createTable.
     * SQLite parameters are 1-based, so the slot is always ordinal plus one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BodySensor entity) {
        // Statements may be reused across entities. Nullable fields below skip binding when null,
        // so without this clear a slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // A null key leaves slot 1 unbound, which SQLite treats as NULL, so SQLite assigns a fresh
        // id that updateKeyAfterInsert later copies back. A non-null key inserts or updates that
        // exact id.
        Long sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(1, sensorId);
        }
        // deviceId has ordinal 1, so it goes to slot 2. The same offset by one holds for every
        // bind in this method.
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getRoomId());

        // Each string field follows one pattern: if it is non-null it is bound as text, and if it
        // is null the cleared slot stays NULL. Those NULLs come back as null in readEntity.
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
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
        // keyDataId and keyTimeId are primitive longs, so they are always bound; a default 0 is
        // stored as 0, not as NULL.
        stmt.bindLong(8, entity.getKeyDataId());
        stmt.bindLong(9, entity.getKeyTimeId());

        String ROOM = entity.getROOM();
        if (ROOM != null) {
            stmt.bindString(10, ROOM);
        }

        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(11, VER);
        }

        String ROOM_G = entity.getROOM_G();
        if (ROOM_G != null) {
            stmt.bindString(12, ROOM_G);
        }

        String FW_UID = entity.getFW_UID();
        if (FW_UID != null) {
            stmt.bindString(13, FW_UID);
        }

        String FW_VER_STR = entity.getFW_VER_STR();
        if (FW_VER_STR != null) {
            stmt.bindString(14, FW_VER_STR);
        }

        String HW_DESCR = entity.getHW_DESCR();
        if (HW_DESCR != null) {
            stmt.bindString(15, HW_DESCR);
        }

        String RELS_DATE = entity.getRELS_DATE();
        if (RELS_DATE != null) {
            stmt.bindString(16, RELS_DATE);
        }

        String SDK_DATE = entity.getSDK_DATE();
        if (SDK_DATE != null) {
            stmt.bindString(17, SDK_DATE);
        }

        String PAIR_ST = entity.getPAIR_ST();
        if (PAIR_ST != null) {
            stmt.bindString(18, PAIR_ST);
        }

        String POWER = entity.getPOWER();
        if (POWER != null) {
            stmt.bindString(19, POWER);
        }

        String ERR_CODE = entity.getERR_CODE();
        if (ERR_CODE != null) {
            stmt.bindString(20, ERR_CODE);
        }
        // The int getters are widened to long for bindLong. The values round-trip through getInt
        // in readEntity, so no range is lost.
        stmt.bindLong(21, entity.getWORK_STS());
        stmt.bindLong(22, entity.getDET_AREA());
        stmt.bindLong(23, entity.getLIGHT_SEN());
        stmt.bindLong(24, entity.getDIFF_LUX());
        stmt.bindLong(25, entity.getHOLD_TIME());
        stmt.bindLong(26, entity.getLED_INDC());
        stmt.bindLong(27, entity.getEXIST_SW());
        stmt.bindLong(28, entity.getBLK_TIME());
        stmt.bindLong(29, entity.getFINAL_SW());
        stmt.bindLong(30, entity.getLIGHT_COEFF());
        stmt.bindLong(31, entity.getTRIG_STS());
        stmt.bindLong(32, entity.getCONN_PAIR());

        // createTime is ordinal 32, so it uses slot 33. updateTime below follows as 33 going to
        // slot 34, the last parameter.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(33, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(34, updateTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement directly.
     * Any change to slot numbers or null handling must be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BodySensor entity) {
        // Clears earlier bindings for the same reason as in the other overload: skipped null
        // fields must end up NULL.
        stmt.clearBindings();

        Long sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(1, sensorId);
        }
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getRoomId());

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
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
        stmt.bindLong(8, entity.getKeyDataId());
        stmt.bindLong(9, entity.getKeyTimeId());

        String ROOM = entity.getROOM();
        if (ROOM != null) {
            stmt.bindString(10, ROOM);
        }

        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(11, VER);
        }

        String ROOM_G = entity.getROOM_G();
        if (ROOM_G != null) {
            stmt.bindString(12, ROOM_G);
        }

        String FW_UID = entity.getFW_UID();
        if (FW_UID != null) {
            stmt.bindString(13, FW_UID);
        }

        String FW_VER_STR = entity.getFW_VER_STR();
        if (FW_VER_STR != null) {
            stmt.bindString(14, FW_VER_STR);
        }

        String HW_DESCR = entity.getHW_DESCR();
        if (HW_DESCR != null) {
            stmt.bindString(15, HW_DESCR);
        }

        String RELS_DATE = entity.getRELS_DATE();
        if (RELS_DATE != null) {
            stmt.bindString(16, RELS_DATE);
        }

        String SDK_DATE = entity.getSDK_DATE();
        if (SDK_DATE != null) {
            stmt.bindString(17, SDK_DATE);
        }

        String PAIR_ST = entity.getPAIR_ST();
        if (PAIR_ST != null) {
            stmt.bindString(18, PAIR_ST);
        }

        String POWER = entity.getPOWER();
        if (POWER != null) {
            stmt.bindString(19, POWER);
        }

        String ERR_CODE = entity.getERR_CODE();
        if (ERR_CODE != null) {
            stmt.bindString(20, ERR_CODE);
        }
        stmt.bindLong(21, entity.getWORK_STS());
        stmt.bindLong(22, entity.getDET_AREA());
        stmt.bindLong(23, entity.getLIGHT_SEN());
        stmt.bindLong(24, entity.getDIFF_LUX());
        stmt.bindLong(25, entity.getHOLD_TIME());
        stmt.bindLong(26, entity.getLED_INDC());
        stmt.bindLong(27, entity.getEXIST_SW());
        stmt.bindLong(28, entity.getBLK_TIME());
        stmt.bindLong(29, entity.getFINAL_SW());
        stmt.bindLong(30, entity.getLIGHT_COEFF());
        stmt.bindLong(31, entity.getTRIG_STS());
        stmt.bindLong(32, entity.getCONN_PAIR());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(33, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(34, updateTime);
        }
    }

    /**
     * Called after an insert with the row id SQLite returned. sensor_id is an INTEGER PRIMARY KEY,
     * so it is the row id, and writing it back keeps the entity's key equal to its stored row.
     */
    @Override
    public final Long updateKeyAfterInsert(BodySensor entity, long rowId) {
        // After this call hasKey returns true, so later saves of the same object update that row
        // instead of inserting again.
        entity.setSensorId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that was never given a key.
     */
    @Override
    public Long getKey(BodySensor entity) {
        if (entity != null) {
            return entity.getSensorId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity directly, so the caller must pass a non-null entity.
     */
    @Override
    public boolean hasKey(BodySensor entity) {
        return entity.getSensorId() != null;
    }

    /**
     * Returning true lets the base class update existing rows and refresh loaded entities in place
     * using the second readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the index of this table's first column in the cursor. It is 0 for a plain query
     * and larger when these columns follow another table's columns in the same row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column can be NULL in a cursor, so it is checked with isNull first and returned
        // as a boxed Long or null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row. The arguments must match, one for one, the
     * parameter order of the BodySensor constructor this calls, which is the ordinal order 0 to
     * 33.
     */
    @Override
    public BodySensor readEntity(Cursor cursor, int offset) {
        // Nullable columns, the key and all strings, are checked with isNull so a NULL becomes a
        // Java null. Primitive columns are read directly because createTable declares them NOT
        // NULL.
        BodySensor entity = new BodySensor( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sensorId
                cursor.getLong(offset + 1), // deviceId
                cursor.getLong(offset + 2), // roomId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ADR_S
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DEV_LOCK
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // APP_CFG
                cursor.getLong(offset + 7), // keyDataId
                cursor.getLong(offset + 8), // keyTimeId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ROOM
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // VER
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ROOM_G
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FW_UID
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FW_VER_STR
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // HW_DESCR
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RELS_DATE
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SDK_DATE
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // PAIR_ST
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // POWER
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ERR_CODE
                cursor.getInt(offset + 20), // WORK_STS
                cursor.getInt(offset + 21), // DET_AREA
                cursor.getInt(offset + 22), // LIGHT_SEN
                cursor.getInt(offset + 23), // DIFF_LUX
                cursor.getInt(offset + 24), // HOLD_TIME
                cursor.getInt(offset + 25), // LED_INDC
                cursor.getInt(offset + 26), // EXIST_SW
                cursor.getInt(offset + 27), // BLK_TIME
                cursor.getInt(offset + 28), // FINAL_SW
                cursor.getInt(offset + 29), // LIGHT_COEFF
                cursor.getInt(offset + 30), // TRIG_STS
                cursor.getInt(offset + 31), // CONN_PAIR
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // createTime
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // updateTime
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same column offsets as
     * the constructor form. A string that is NULL in the database resets the field to null instead
     * of keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, BodySensor entity, int offset) {
        // Setting the key here also replaces an entity's old id with the stored one, so after a
        // refresh the entity reflects the row exactly.
        entity.setSensorId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.getLong(offset + 1));
        entity.setRoomId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setADR_S(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDEV_LOCK(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAPP_CFG(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKeyDataId(cursor.getLong(offset + 7));
        entity.setKeyTimeId(cursor.getLong(offset + 8));
        entity.setROOM(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVER(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setROOM_G(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFW_UID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFW_VER_STR(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHW_DESCR(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRELS_DATE(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSDK_DATE(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPAIR_ST(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPOWER(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setERR_CODE(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The int columns use getInt with the same ordinals 20 to 31 that bindValues wrote with
        // bindLong.
        entity.setWORK_STS(cursor.getInt(offset + 20));
        entity.setDET_AREA(cursor.getInt(offset + 21));
        entity.setLIGHT_SEN(cursor.getInt(offset + 22));
        entity.setDIFF_LUX(cursor.getInt(offset + 23));
        entity.setHOLD_TIME(cursor.getInt(offset + 24));
        entity.setLED_INDC(cursor.getInt(offset + 25));
        entity.setEXIST_SW(cursor.getInt(offset + 26));
        entity.setBLK_TIME(cursor.getInt(offset + 27));
        entity.setFINAL_SW(cursor.getInt(offset + 28));
        entity.setLIGHT_COEFF(cursor.getInt(offset + 29));
        entity.setTRIG_STS(cursor.getInt(offset + 30));
        entity.setCONN_PAIR(cursor.getInt(offset + 31));
        // The two timestamp strings are read last, matching ordinals 32 and 33 and the final two
        // constructor arguments.
        entity.setCreateTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUpdateTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
    }
}
