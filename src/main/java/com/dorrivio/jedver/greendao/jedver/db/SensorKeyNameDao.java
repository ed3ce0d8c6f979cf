/*
 * Maps SensorKeyName objects to rows of the SQLite table sensor_key_name through greenDAO's
 * AbstractDao, using 35 columns: an auto-assigned id, two required numbers (sensor_id, device_id)
 * and 32 nullable text columns key_0 to key_31. createTable and dropTable manage the schema. The
 * two bindValues methods copy an entity into statement parameters for writes. readKey and the two
 * readEntity methods rebuild or refresh an entity from a cursor row. Four numberings must stay
 * aligned: the Property ordinals, the column order in CREATE TABLE, the bind indices (ordinal + 1)
 * and the cursor offsets (offset + ordinal). Adding, removing or reordering a column means
 * changing all four together.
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
 * DAO for table "sensor_key_name".
*/
public class SensorKeyNameDao extends AbstractDao<SensorKeyName, Long> {

    /**
     * Table name used by the base DAO; createTable and dropTable repeat the same name as quoted
     * literals, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "sensor_key_name";

    /**
     * Properties of entity SensorKeyName.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark id as the entity key; it is a boxed Long so that
         * null can mean "no row id assigned yet", which bindValues and hasKey rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Primitive long, so a sensor id is always present; this matches the NOT NULL sensor_id
         * column and is why readEntity reads it without an isNull check.
         */
        public final static Property SensorId = new Property(1, long.class, "sensorId", false, "sensor_id");
        /**
         * Same as sensorId: a primitive that is always bound and always read, stored in the NOT
         * NULL device_id column.
         */
        public final static Property DeviceId = new Property(2, long.class, "deviceId", false, "device_id");
        /**
         * The key properties keep the entity field names KEYn_CN but map to columns named key_n,
         * so a query built from these Properties uses key_0 here; property ordinal k maps to
         * column key_(k-3).
         */
        public final static Property KEY0_CN = new Property(3, String.class, "KEY0_CN", false, "key_0");
        public final static Property KEY1_CN = new Property(4, String.class, "KEY1_CN", false, "key_1");
        public final static Property KEY2_CN = new Property(5, String.class, "KEY2_CN", false, "key_2");
        public final static Property KEY3_CN = new Property(6, String.class, "KEY3_CN", false, "key_3");
        public final static Property KEY4_CN = new Property(7, String.class, "KEY4_CN", false, "key_4");
        public final static Property KEY5_CN = new Property(8, String.class, "KEY5_CN", false, "key_5");
        public final static Property KEY6_CN = new Property(9, String.class, "KEY6_CN", false, "key_6");
        public final static Property KEY7_CN = new Property(10, String.class, "KEY7_CN", false, "key_7");
        public final static Property KEY8_CN = new Property(11, String.class, "KEY8_CN", false, "key_8");
        public final static Property KEY9_CN = new Property(12, String.class, "KEY9_CN", false, "key_9");
        /**
         * Example of the ordinal rule: KEY10_CN has ordinal 13, binds at parameter 14 and is read
         * from cursor offset + 13.
         */
        public final static Property KEY10_CN = new Property(13, String.class, "KEY10_CN", false, "key_10");
        public final static Property KEY11_CN = new Property(14, String.class, "KEY11_CN", false, "key_11");
        public final static Property KEY12_CN = new Property(15, String.class, "KEY12_CN", false, "key_12");
        public final static Property KEY13_CN = new Property(16, String.class, "KEY13_CN", false, "key_13");
        public final static Property KEY14_CN = new Property(17, String.class, "KEY14_CN", false, "key_14");
        public final static Property KEY15_CN = new Property(18, String.class, "KEY15_CN", false, "key_15");
        public final static Property KEY16_CN = new Property(19, String.class, "KEY16_CN", false, "key_16");
        public final static Property KEY17_CN = new Property(20, String.class, "KEY17_CN", false, "key_17");
        public final static Property KEY18_CN = new Property(21, String.class, "KEY18_CN", false, "key_18");
        public final static Property KEY19_CN = new Property(22, String.class, "KEY19_CN", false, "key_19");
        public final static Property KEY20_CN = new Property(23, String.class, "KEY20_CN", false, "key_20");
        public final static Property KEY21_CN = new Property(24, String.class, "KEY21_CN", false, "key_21");
        public final static Property KEY22_CN = new Property(25, String.class, "KEY22_CN", false, "key_22");
        public final static Property KEY23_CN = new Property(26, String.class, "KEY23_CN", false, "key_23");
        public final static Property KEY24_CN = new Property(27, String.class, "KEY24_CN", false, "key_24");
        public final static Property KEY25_CN = new Property(28, String.class, "KEY25_CN", false, "key_25");
        public final static Property KEY26_CN = new Property(29, String.class, "KEY26_CN", false, "key_26");
        public final static Property KEY27_CN = new Property(30, String.class, "KEY27_CN", false, "key_27");
        public final static Property KEY28_CN = new Property(31, String.class, "KEY28_CN", false, "key_28");
        public final static Property KEY29_CN = new Property(32, String.class, "KEY29_CN", false, "key_29");
        public final static Property KEY30_CN = new Property(33, String.class, "KEY30_CN", false, "key_30");
        /**
         * Last property: ordinal 34 is the 35th column, so bindValues stops at parameter 35 and
         * readEntity stops at offset + 34.
         */
        public final static Property KEY31_CN = new Property(34, String.class, "KEY31_CN", false, "key_31");
    }


    /**
     * Passes only the config to AbstractDao, so no session is attached to this DAO instance.
     */
    public SensorKeyNameDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the owning DaoSession to AbstractDao, linking this DAO to that
     * session.
     */
    public SensorKeyNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement has no guard, so calling createTable when the table
        // already exists makes SQLite raise an error instead of doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals. Because id is declared INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite fills it in when the insert leaves it NULL, and
        // because that makes id an alias of the rowid, updateKeyAfterInsert can copy the insert's
        // rowId into it. The key_n columns have no NOT NULL, so Java nulls can be stored in them.
        db.execSQL("CREATE TABLE " + constraint + "\"sensor_key_name\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sensor_id\" INTEGER NOT NULL ," + // 1: sensorId
                "\"device_id\" INTEGER NOT NULL ," + // 2: deviceId
                "\"key_0\" TEXT," + // 3: KEY0_CN
                "\"key_1\" TEXT," + // 4: KEY1_CN
                "\"key_2\" TEXT," + // 5: KEY2_CN
                "\"key_3\" TEXT," + // 6: KEY3_CN
                "\"key_4\" TEXT," + // 7: KEY4_CN
                "\"key_5\" TEXT," + // 8: KEY5_CN
                "\"key_6\" TEXT," + // 9: KEY6_CN
                "\"key_7\" TEXT," + // 10: KEY7_CN
                "\"key_8\" TEXT," + // 11: KEY8_CN
                "\"key_9\" TEXT," + // 12: KEY9_CN
                "\"key_10\" TEXT," + // 13: KEY10_CN
                "\"key_11\" TEXT," + // 14: KEY11_CN
                "\"key_12\" TEXT," + // 15: KEY12_CN
                "\"key_13\" TEXT," + // 16: KEY13_CN
                "\"key_14\" TEXT," + // 17: KEY14_CN
                "\"key_15\" TEXT," + // 18: KEY15_CN
                "\"key_16\" TEXT," + // 19: KEY16_CN
                "\"key_17\" TEXT," + // 20: KEY17_CN
                "\"key_18\" TEXT," + // 21: KEY18_CN
                "\"key_19\" TEXT," + // 22: KEY19_CN
                "\"key_20\" TEXT," + // 23: KEY20_CN
                "\"key_21\" TEXT," + // 24: KEY21_CN
                "\"key_22\" TEXT," + // 25: KEY22_CN
                "\"key_23\" TEXT," + // 26: KEY23_CN
                "\"key_24\" TEXT," + // 27: KEY24_CN
                "\"key_25\" TEXT," + // 28: KEY25_CN
                "\"key_26\" TEXT," + // 29: KEY26_CN
                "\"key_27\" TEXT," + // 30: KEY27_CN
                "\"key_28\" TEXT," + // 31: KEY28_CN
                "\"key_29\" TEXT," + // 32: KEY29_CN
                "\"key_30\" TEXT," + // 33: KEY30_CN
                "\"key_31\" TEXT);"); // 34: KEY31_CN
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite raise an error, so
        // pass ifExists true when the table may be absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sensor_key_name\"";
        // Runs directly on the given Database, outside any statement cache, so the change applies
        // immediately on that connection.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement through greenDAO's Database abstraction. SQLite
     * parameters are 1-based, so each field binds at its Property ordinal plus one: id 1, sensorId
     * 2, deviceId 3, KEY0_CN 4 and on up to KEY31_CN 35.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SensorKeyName entity) {
        // Statements can be reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL, so a value left over from the
        // previous entity cannot leak into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and therefore NULL, which lets SQLite assign the next
        // AUTOINCREMENT id on insert; a non-null id writes that exact id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two primitive ids are bound unconditionally, so an entity that never set them writes
        // 0 into sensor_id and device_id.
        stmt.bindLong(2, entity.getSensorId());
        stmt.bindLong(3, entity.getDeviceId());
 
        // Each key string is bound only when non-null. A null stays NULL in the column, while an
        // empty string is bound as a real value, so the two read back differently.
        String KEY0_CN = entity.getKEY0_CN();
        if (KEY0_CN != null) {
            stmt.bindString(4, KEY0_CN);
        }
 
        String KEY1_CN = entity.getKEY1_CN();
        if (KEY1_CN != null) {
            stmt.bindString(5, KEY1_CN);
        }
 
        String KEY2_CN = entity.getKEY2_CN();
        if (KEY2_CN != null) {
            stmt.bindString(6, KEY2_CN);
        }
 
        String KEY3_CN = entity.getKEY3_CN();
        if (KEY3_CN != null) {
            stmt.bindString(7, KEY3_CN);
        }
 
        String KEY4_CN = entity.getKEY4_CN();
        if (KEY4_CN != null) {
            stmt.bindString(8, KEY4_CN);
        }
 
        String KEY5_CN = entity.getKEY5_CN();
        if (KEY5_CN != null) {
            stmt.bindString(9, KEY5_CN);
        }
 
        String KEY6_CN = entity.getKEY6_CN();
        if (KEY6_CN != null) {
            stmt.bindString(10, KEY6_CN);
        }
 
        String KEY7_CN = entity.getKEY7_CN();
        if (KEY7_CN != null) {
            stmt.bindString(11, KEY7_CN);
        }
 
        String KEY8_CN = entity.getKEY8_CN();
        if (KEY8_CN != null) {
            stmt.bindString(12, KEY8_CN);
        }
 
        String KEY9_CN = entity.getKEY9_CN();
        if (KEY9_CN != null) {
            stmt.bindString(13, KEY9_CN);
        }
 
        String KEY10_CN = entity.getKEY10_CN();
        if (KEY10_CN != null) {
            stmt.bindString(14, KEY10_CN);
        }
 
        String KEY11_CN = entity.getKEY11_CN();
        if (KEY11_CN != null) {
            stmt.bindString(15, KEY11_CN);
        }
 
        String KEY12_CN = entity.getKEY12_CN();
        if (KEY12_CN != null) {
            stmt.bindString(16, KEY12_CN);
        }
 
        String KEY13_CN = entity.getKEY13_CN();
        if (KEY13_CN != null) {
            stmt.bindString(17, KEY13_CN);
        }
 
        String KEY14_CN = entity.getKEY14_CN();
        if (KEY14_CN != null) {
            stmt.bindString(18, KEY14_CN);
        }
 
        String KEY15_CN = entity.getKEY15_CN();
        if (KEY15_CN != null) {
            stmt.bindString(19, KEY15_CN);
        }
 
        String KEY16_CN = entity.getKEY16_CN();
        if (KEY16_CN != null) {
            stmt.bindString(20, KEY16_CN);
        }
 
        String KEY17_CN = entity.getKEY17_CN();
        if (KEY17_CN != null) {
            stmt.bindString(21, KEY17_CN);
        }
 
        String KEY18_CN = entity.getKEY18_CN();
        if (KEY18_CN != null) {
            stmt.bindString(22, KEY18_CN);
        }
 
        String KEY19_CN = entity.getKEY19_CN();
        if (KEY19_CN != null) {
            stmt.bindString(23, KEY19_CN);
        }
 
        String KEY20_CN = entity.getKEY20_CN();
        if (KEY20_CN != null) {
            stmt.bindString(24, KEY20_CN);
        }
 
        String KEY21_CN = entity.getKEY21_CN();
        if (KEY21_CN != null) {
            stmt.bindString(25, KEY21_CN);
        }
 
        String KEY22_CN = entity.getKEY22_CN();
        if (KEY22_CN != null) {
            stmt.bindString(26, KEY22_CN);
        }
 
        String KEY23_CN = entity.getKEY23_CN();
        if (KEY23_CN != null) {
            stmt.bindString(27, KEY23_CN);
        }
 
        String KEY24_CN = entity.getKEY24_CN();
        if (KEY24_CN != null) {
            stmt.bindString(28, KEY24_CN);
        }
 
        String KEY25_CN = entity.getKEY25_CN();
        if (KEY25_CN != null) {
            stmt.bindString(29, KEY25_CN);
        }
 
        String KEY26_CN = entity.getKEY26_CN();
        if (KEY26_CN != null) {
            stmt.bindString(30, KEY26_CN);
        }
 
        String KEY27_CN = entity.getKEY27_CN();
        if (KEY27_CN != null) {
            stmt.bindString(31, KEY27_CN);
        }
 
        String KEY28_CN = entity.getKEY28_CN();
        if (KEY28_CN != null) {
            stmt.bindString(32, KEY28_CN);
        }
 
        String KEY29_CN = entity.getKEY29_CN();
        if (KEY29_CN != null) {
            stmt.bindString(33, KEY29_CN);
        }
 
        String KEY30_CN = entity.getKEY30_CN();
        if (KEY30_CN != null) {
            stmt.bindString(34, KEY30_CN);
        }
 
        // Last parameter, 35, matches the 35 columns in CREATE TABLE; a new column would need
        // parameter 36 here and in the SQLiteStatement overload below.
        String KEY31_CN = entity.getKEY31_CN();
        if (KEY31_CN != null) {
            stmt.bindString(35, KEY31_CN);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for Android's SQLiteStatement. The
     * two methods must be kept identical: same fields, same indices, same null checks. Otherwise
     * rows written through different paths would differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SensorKeyName entity) {
        // Clearing here serves the same purpose as above: skipped null fields must end up NULL and
        // must not keep a value from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSensorId());
        stmt.bindLong(3, entity.getDeviceId());
 
        String KEY0_CN = entity.getKEY0_CN();
        if (KEY0_CN != null) {
            stmt.bindString(4, KEY0_CN);
        }
 
        String KEY1_CN = entity.getKEY1_CN();
        if (KEY1_CN != null) {
            stmt.bindString(5, KEY1_CN);
        }
 
        String KEY2_CN = entity.getKEY2_CN();
        if (KEY2_CN != null) {
            stmt.bindString(6, KEY2_CN);
        }
 
        String KEY3_CN = entity.getKEY3_CN();
        if (KEY3_CN != null) {
            stmt.bindString(7, KEY3_CN);
        }
 
        String KEY4_CN = entity.getKEY4_CN();
        if (KEY4_CN != null) {
            stmt.bindString(8, KEY4_CN);
        }
 
        String KEY5_CN = entity.getKEY5_CN();
        if (KEY5_CN != null) {
            stmt.bindString(9, KEY5_CN);
        }
 
        String KEY6_CN = entity.getKEY6_CN();
        if (KEY6_CN != null) {
            stmt.bindString(10, KEY6_CN);
        }
 
        String KEY7_CN = entity.getKEY7_CN();
        if (KEY7_CN != null) {
            stmt.bindString(11, KEY7_CN);
        }
 
        String KEY8_CN = entity.getKEY8_CN();
        if (KEY8_CN != null) {
            stmt.bindString(12, KEY8_CN);
        }
 
        String KEY9_CN = entity.getKEY9_CN();
        if (KEY9_CN != null) {
            stmt.bindString(13, KEY9_CN);
        }
 
        String KEY10_CN = entity.getKEY10_CN();
        if (KEY10_CN != null) {
            stmt.bindString(14, KEY10_CN);
        }
 
        String KEY11_CN = entity.getKEY11_CN();
        if (KEY11_CN != null) {
            stmt.bindString(15, KEY11_CN);
        }
 
        String KEY12_CN = entity.getKEY12_CN();
        if (KEY12_CN != null) {
            stmt.bindString(16, KEY12_CN);
        }
 
        String KEY13_CN = entity.getKEY13_CN();
        if (KEY13_CN != null) {
            stmt.bindString(17, KEY13_CN);
        }
 
        String KEY14_CN = entity.getKEY14_CN();
        if (KEY14_CN != null) {
            stmt.bindString(18, KEY14_CN);
        }
 
        String KEY15_CN = entity.getKEY15_CN();
        if (KEY15_CN != null) {
            stmt.bindString(19, KEY15_CN);
        }
 
        String KEY16_CN = entity.getKEY16_CN();
        if (KEY16_CN != null) {
            stmt.bindString(20, KEY16_CN);
        }
 
        String KEY17_CN = entity.getKEY17_CN();
        if (KEY17_CN != null) {
            stmt.bindString(21, KEY17_CN);
        }
 
        String KEY18_CN = entity.getKEY18_CN();
        if (KEY18_CN != null) {
            stmt.bindString(22, KEY18_CN);
        }
 
        String KEY19_CN = entity.getKEY19_CN();
        if (KEY19_CN != null) {
            stmt.bindString(23, KEY19_CN);
        }
 
        String KEY20_CN = entity.getKEY20_CN();
        if (KEY20_CN != null) {
            stmt.bindString(24, KEY20_CN);
        }
 
        String KEY21_CN = entity.getKEY21_CN();
        if (KEY21_CN != null) {
            stmt.bindString(25, KEY21_CN);
        }
 
        String KEY22_CN = entity.getKEY22_CN();
        if (KEY22_CN != null) {
            stmt.bindString(26, KEY22_CN);
        }
 
        String KEY23_CN = entity.getKEY23_CN();
        if (KEY23_CN != null) {
            stmt.bindString(27, KEY23_CN);
        }
 
        String KEY24_CN = entity.getKEY24_CN();
        if (KEY24_CN != null) {
            stmt.bindString(28, KEY24_CN);
        }
 
        String KEY25_CN = entity.getKEY25_CN();
        if (KEY25_CN != null) {
            stmt.bindString(29, KEY25_CN);
        }
 
        String KEY26_CN = entity.getKEY26_CN();
        if (KEY26_CN != null) {
            stmt.bindString(30, KEY26_CN);
        }
 
        String KEY27_CN = entity.getKEY27_CN();
        if (KEY27_CN != null) {
            stmt.bindString(31, KEY27_CN);
        }
 
        String KEY28_CN = entity.getKEY28_CN();
        if (KEY28_CN != null) {
            stmt.bindString(32, KEY28_CN);
        }
 
        String KEY29_CN = entity.getKEY29_CN();
        if (KEY29_CN != null) {
            stmt.bindString(33, KEY29_CN);
        }
 
        String KEY30_CN = entity.getKEY30_CN();
        if (KEY30_CN != null) {
            stmt.bindString(34, KEY30_CN);
        }
 
        // Parameter 35 here must stay equal to the last index in the other bindValues overload.
        String KEY31_CN = entity.getKEY31_CN();
        if (KEY31_CN != null) {
            stmt.bindString(35, KEY31_CN);
        }
    }

    /**
     * Reads only the primary key from the row. offset is the cursor column where this entity's
     * columns begin, which lets the entity sit partway along a wider row; with offset 5, the id is
     * column 5 and KEY31_CN is column 39.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SensorKeyName readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 35 columns to the constructor in ordinal order. Each
        // nullable column goes through an isNull check so that SQL NULL becomes Java null.
        // sensorId and deviceId are read directly because their columns are NOT NULL. The argument
        // order must match the SensorKeyName constructor's parameter order exactly, because
        // consecutive String parameters would silently take swapped values if misaligned.
        SensorKeyName entity = new SensorKeyName( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sensorId
            cursor.getLong(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // KEY0_CN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // KEY1_CN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // KEY2_CN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // KEY3_CN
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // KEY4_CN
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // KEY5_CN
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // KEY6_CN
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // KEY7_CN
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // KEY8_CN
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // KEY9_CN
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // KEY10_CN
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // KEY11_CN
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // KEY12_CN
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // KEY13_CN
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // KEY14_CN
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // KEY15_CN
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // KEY16_CN
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // KEY17_CN
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // KEY18_CN
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // KEY19_CN
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // KEY20_CN
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // KEY21_CN
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // KEY22_CN
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // KEY23_CN
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // KEY24_CN
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // KEY25_CN
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // KEY26_CN
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // KEY27_CN
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // KEY28_CN
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // KEY29_CN
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // KEY30_CN
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // KEY31_CN
        );
        // Returns a fresh object on every call; this overload never touches any existing instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SensorKeyName entity, int offset) {
        // Refreshes an existing entity in place instead of allocating one, using the same offsets
        // and null handling as the constructor path; both readEntity methods must change together
        // when columns change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSensorId(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.getLong(offset + 2));
        entity.setKEY0_CN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKEY1_CN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKEY2_CN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKEY3_CN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKEY4_CN(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKEY5_CN(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKEY6_CN(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKEY7_CN(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKEY8_CN(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKEY9_CN(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKEY10_CN(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setKEY11_CN(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKEY12_CN(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKEY13_CN(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKEY14_CN(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKEY15_CN(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setKEY16_CN(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setKEY17_CN(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setKEY18_CN(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setKEY19_CN(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setKEY20_CN(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setKEY21_CN(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setKEY22_CN(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setKEY23_CN(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setKEY24_CN(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setKEY25_CN(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setKEY26_CN(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setKEY27_CN(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKEY28_CN(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setKEY29_CN(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setKEY30_CN(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Last setter reads offset + 34; every column of the row, key included, is overwritten, so
        // any value the caller set before the refresh is replaced.
        entity.setKEY31_CN(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SensorKeyName entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Since id is INTEGER PRIMARY KEY, the rowid
        // and the id column are the same value, so storing it makes the object match its new row;
        // for example, an insert returning 42 sets id to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SensorKeyName entity) {
        // A null entity yields a null key instead of throwing, so callers can pass it without
        // checking first.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SensorKeyName entity) {
        // Unlike getKey this has no null guard, so the entity must be non-null. It returns false
        // for an entity that has not been inserted yet and has not had an id set by hand.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows the base DAO's update operations on this entity; the setters used
        // by readEntity and updateKeyAfterInsert are what make in-place changes possible.
        return true;
    }
    
}
