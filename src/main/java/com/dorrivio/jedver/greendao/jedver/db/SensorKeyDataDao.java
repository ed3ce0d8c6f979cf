/*
 * Maps SensorKeyData objects to rows of the sensor_key_data SQLite table through greenDAO's
 * AbstractDao. The table holds an autoincrement id, two required numeric columns and thirty-two
 * nullable text columns. Writes go through bindValues, which clears a prepared statement and fills
 * it at positions equal to each property's ordinal plus one. Reads go through readEntity, which
 * takes cursor columns at offset plus ordinal. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity. The column order in createTable, the Properties ordinals, the bind
 * positions and the cursor offsets must all agree, and the table must exist before any read or
 * write.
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
 * DAO for table "sensor_key_data".
*/
public class SensorKeyDataDao extends AbstractDao<SensorKeyData, Long> {

    /**
     * Name of the table; createTable and dropTable spell the same name out literally, so renaming
     * it means changing all three places.
     */
    public static final String TABLENAME = "sensor_key_data";

    /**
     * Properties of entity SensorKeyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the column's position in createTable and its cursor offset in readEntity, and
         * the bind position in bindValues is the ordinal plus one. Id is the only property flagged
         * as primary key, and it is a boxed Long so it can be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Primitive long, matching a NOT NULL column, so the entity cannot leave it absent.
         */
        public final static Property SensorId = new Property(1, long.class, "sensorId", false, "sensor_id");
        /**
         * Also primitive and NOT NULL; ordinal 2, bind position 3.
         */
        public final static Property DeviceId = new Property(2, long.class, "deviceId", false, "device_id");
        /**
         * KEY0 through KEY31 are nullable text columns whose Java names differ from their column
         * names (KEY0 versus key_0); hand-written SQL must use the column name.
         */
        public final static Property KEY0 = new Property(3, String.class, "KEY0", false, "key_0");
        public final static Property KEY1 = new Property(4, String.class, "KEY1", false, "key_1");
        public final static Property KEY2 = new Property(5, String.class, "KEY2", false, "key_2");
        public final static Property KEY3 = new Property(6, String.class, "KEY3", false, "key_3");
        public final static Property KEY4 = new Property(7, String.class, "KEY4", false, "key_4");
        public final static Property KEY5 = new Property(8, String.class, "KEY5", false, "key_5");
        public final static Property KEY6 = new Property(9, String.class, "KEY6", false, "key_6");
        public final static Property KEY7 = new Property(10, String.class, "KEY7", false, "key_7");
        public final static Property KEY8 = new Property(11, String.class, "KEY8", false, "key_8");
        public final static Property KEY9 = new Property(12, String.class, "KEY9", false, "key_9");
        public final static Property KEY10 = new Property(13, String.class, "KEY10", false, "key_10");
        public final static Property KEY11 = new Property(14, String.class, "KEY11", false, "key_11");
        public final static Property KEY12 = new Property(15, String.class, "KEY12", false, "key_12");
        public final static Property KEY13 = new Property(16, String.class, "KEY13", false, "key_13");
        public final static Property KEY14 = new Property(17, String.class, "KEY14", false, "key_14");
        /**
         * Example of the mapping: KEY15 has ordinal 18, so it is column key_15, read at cursor
         * offset+18 and bound at position 19.
         */
        public final static Property KEY15 = new Property(18, String.class, "KEY15", false, "key_15");
        public final static Property KEY16 = new Property(19, String.class, "KEY16", false, "key_16");
        public final static Property KEY17 = new Property(20, String.class, "KEY17", false, "key_17");
        public final static Property KEY18 = new Property(21, String.class, "KEY18", false, "key_18");
        public final static Property KEY19 = new Property(22, String.class, "KEY19", false, "key_19");
        public final static Property KEY20 = new Property(23, String.class, "KEY20", false, "key_20");
        public final static Property KEY21 = new Property(24, String.class, "KEY21", false, "key_21");
        public final static Property KEY22 = new Property(25, String.class, "KEY22", false, "key_22");
        public final static Property KEY23 = new Property(26, String.class, "KEY23", false, "key_23");
        public final static Property KEY24 = new Property(27, String.class, "KEY24", false, "key_24");
        public final static Property KEY25 = new Property(28, String.class, "KEY25", false, "key_25");
        public final static Property KEY26 = new Property(29, String.class, "KEY26", false, "key_26");
        public final static Property KEY27 = new Property(30, String.class, "KEY27", false, "key_27");
        public final static Property KEY28 = new Property(31, String.class, "KEY28", false, "key_28");
        public final static Property KEY29 = new Property(32, String.class, "KEY29", false, "key_29");
        public final static Property KEY30 = new Property(33, String.class, "KEY30", false, "key_30");
        /**
         * Last property, ordinal 34, which gives 35 columns in all; the DDL and the final bind
         * position (35) must match this count.
         */
        public final static Property KEY31 = new Property(34, String.class, "KEY31", false, "key_31");
    }


    /**
     * Builds the DAO from configuration alone, with no session passed to the base class.
     */
    public SensorKeyDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning session to the base class.
     */
    public SensorKeyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the ordinals used everywhere else. id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so it is SQLite's rowid, and a NULL inserted there gets a new value that
        // is not reused from deleted rows. sensor_id and device_id reject NULL; every key column
        // accepts it.
        db.execSQL("CREATE TABLE " + constraint + "\"sensor_key_data\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sensor_id\" INTEGER NOT NULL ," + // 1: sensorId
                "\"device_id\" INTEGER NOT NULL ," + // 2: deviceId
                "\"key_0\" TEXT," + // 3: KEY0
                "\"key_1\" TEXT," + // 4: KEY1
                "\"key_2\" TEXT," + // 5: KEY2
                "\"key_3\" TEXT," + // 6: KEY3
                "\"key_4\" TEXT," + // 7: KEY4
                "\"key_5\" TEXT," + // 8: KEY5
                "\"key_6\" TEXT," + // 9: KEY6
                "\"key_7\" TEXT," + // 10: KEY7
                "\"key_8\" TEXT," + // 11: KEY8
                "\"key_9\" TEXT," + // 12: KEY9
                "\"key_10\" TEXT," + // 13: KEY10
                "\"key_11\" TEXT," + // 14: KEY11
                "\"key_12\" TEXT," + // 15: KEY12
                "\"key_13\" TEXT," + // 16: KEY13
                "\"key_14\" TEXT," + // 17: KEY14
                "\"key_15\" TEXT," + // 18: KEY15
                "\"key_16\" TEXT," + // 19: KEY16
                "\"key_17\" TEXT," + // 20: KEY17
                "\"key_18\" TEXT," + // 21: KEY18
                "\"key_19\" TEXT," + // 22: KEY19
                "\"key_20\" TEXT," + // 23: KEY20
                "\"key_21\" TEXT," + // 24: KEY21
                "\"key_22\" TEXT," + // 25: KEY22
                "\"key_23\" TEXT," + // 26: KEY23
                "\"key_24\" TEXT," + // 27: KEY24
                "\"key_25\" TEXT," + // 28: KEY25
                "\"key_26\" TEXT," + // 29: KEY26
                "\"key_27\" TEXT," + // 30: KEY27
                "\"key_28\" TEXT," + // 31: KEY28
                "\"key_29\" TEXT," + // 32: KEY29
                "\"key_30\" TEXT," + // 33: KEY30
                "\"key_31\" TEXT);"); // 34: KEY31
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is not an error; without
        // it the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sensor_key_data\"";
        db.execSQL(sql);
    }

    /**
     * Binding for greenDAO's Database statement type; the SQLiteStatement overload below binds
     * identically, and the two must be changed together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SensorKeyData entity) {
        // Sets every parameter back to NULL first. Only non-null values are bound afterwards, so
        // without this reset a statement used again would keep a previous entity's value in any
        // slot this entity leaves empty.
        stmt.clearBindings();
 
        // A null id is left unbound, so NULL is inserted and the AUTOINCREMENT key picks the new
        // row id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Positions 2 and 3 are bound unconditionally because the getters return primitives, which
        // satisfies the NOT NULL columns.
        stmt.bindLong(2, entity.getSensorId());
        stmt.bindLong(3, entity.getDeviceId());
 
        // Each key is bound at its ordinal plus one; KEY0 has ordinal 3 and goes to position 4. A
        // null key is skipped and stays NULL from clearBindings.
        String KEY0 = entity.getKEY0();
        if (KEY0 != null) {
            stmt.bindString(4, KEY0);
        }
 
        String KEY1 = entity.getKEY1();
        if (KEY1 != null) {
            stmt.bindString(5, KEY1);
        }
 
        String KEY2 = entity.getKEY2();
        if (KEY2 != null) {
            stmt.bindString(6, KEY2);
        }
 
        String KEY3 = entity.getKEY3();
        if (KEY3 != null) {
            stmt.bindString(7, KEY3);
        }
 
        String KEY4 = entity.getKEY4();
        if (KEY4 != null) {
            stmt.bindString(8, KEY4);
        }
 
        String KEY5 = entity.getKEY5();
        if (KEY5 != null) {
            stmt.bindString(9, KEY5);
        }
 
        String KEY6 = entity.getKEY6();
        if (KEY6 != null) {
            stmt.bindString(10, KEY6);
        }
 
        String KEY7 = entity.getKEY7();
        if (KEY7 != null) {
            stmt.bindString(11, KEY7);
        }
 
        String KEY8 = entity.getKEY8();
        if (KEY8 != null) {
            stmt.bindString(12, KEY8);
        }
 
        String KEY9 = entity.getKEY9();
        if (KEY9 != null) {
            stmt.bindString(13, KEY9);
        }
 
        String KEY10 = entity.getKEY10();
        if (KEY10 != null) {
            stmt.bindString(14, KEY10);
        }
 
        String KEY11 = entity.getKEY11();
        if (KEY11 != null) {
            stmt.bindString(15, KEY11);
        }
 
        String KEY12 = entity.getKEY12();
        if (KEY12 != null) {
            stmt.bindString(16, KEY12);
        }
 
        String KEY13 = entity.getKEY13();
        if (KEY13 != null) {
            stmt.bindString(17, KEY13);
        }
 
        String KEY14 = entity.getKEY14();
        if (KEY14 != null) {
            stmt.bindString(18, KEY14);
        }
 
        String KEY15 = entity.getKEY15();
        if (KEY15 != null) {
            stmt.bindString(19, KEY15);
        }
 
        // Same pattern: KEY16, ordinal 19, binds at position 20.
        String KEY16 = entity.getKEY16();
        if (KEY16 != null) {
            stmt.bindString(20, KEY16);
        }
 
        String KEY17 = entity.getKEY17();
        if (KEY17 != null) {
            stmt.bindString(21, KEY17);
        }
 
        String KEY18 = entity.getKEY18();
        if (KEY18 != null) {
            stmt.bindString(22, KEY18);
        }
 
        String KEY19 = entity.getKEY19();
        if (KEY19 != null) {
            stmt.bindString(23, KEY19);
        }
 
        String KEY20 = entity.getKEY20();
        if (KEY20 != null) {
            stmt.bindString(24, KEY20);
        }
 
        String KEY21 = entity.getKEY21();
        if (KEY21 != null) {
            stmt.bindString(25, KEY21);
        }
 
        String KEY22 = entity.getKEY22();
        if (KEY22 != null) {
            stmt.bindString(26, KEY22);
        }
 
        String KEY23 = entity.getKEY23();
        if (KEY23 != null) {
            stmt.bindString(27, KEY23);
        }
 
        String KEY24 = entity.getKEY24();
        if (KEY24 != null) {
            stmt.bindString(28, KEY24);
        }
 
        String KEY25 = entity.getKEY25();
        if (KEY25 != null) {
            stmt.bindString(29, KEY25);
        }
 
        String KEY26 = entity.getKEY26();
        if (KEY26 != null) {
            stmt.bindString(30, KEY26);
        }
 
        String KEY27 = entity.getKEY27();
        if (KEY27 != null) {
            stmt.bindString(31, KEY27);
        }
 
        String KEY28 = entity.getKEY28();
        if (KEY28 != null) {
            stmt.bindString(32, KEY28);
        }
 
        String KEY29 = entity.getKEY29();
        if (KEY29 != null) {
            stmt.bindString(33, KEY29);
        }
 
        String KEY30 = entity.getKEY30();
        if (KEY30 != null) {
            stmt.bindString(34, KEY30);
        }
 
        // KEY31 fills position 35, the last of the 35 columns in createTable.
        String KEY31 = entity.getKEY31();
        if (KEY31 != null) {
            stmt.bindString(35, KEY31);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement, with the same positions and the same null
     * handling as the Database overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SensorKeyData entity) {
        // Cleared for the same reason as above: any slot left unbound must read as NULL, not as a
        // value from an earlier call.
        stmt.clearBindings();
 
        // Null id left unbound so SQLite assigns one; see the overload above.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSensorId());
        stmt.bindLong(3, entity.getDeviceId());
 
        // Positions run from KEY0 at 4 to KEY31 at 35, each one more than the property ordinal.
        String KEY0 = entity.getKEY0();
        if (KEY0 != null) {
            stmt.bindString(4, KEY0);
        }
 
        String KEY1 = entity.getKEY1();
        if (KEY1 != null) {
            stmt.bindString(5, KEY1);
        }
 
        String KEY2 = entity.getKEY2();
        if (KEY2 != null) {
            stmt.bindString(6, KEY2);
        }
 
        String KEY3 = entity.getKEY3();
        if (KEY3 != null) {
            stmt.bindString(7, KEY3);
        }
 
        String KEY4 = entity.getKEY4();
        if (KEY4 != null) {
            stmt.bindString(8, KEY4);
        }
 
        String KEY5 = entity.getKEY5();
        if (KEY5 != null) {
            stmt.bindString(9, KEY5);
        }
 
        String KEY6 = entity.getKEY6();
        if (KEY6 != null) {
            stmt.bindString(10, KEY6);
        }
 
        String KEY7 = entity.getKEY7();
        if (KEY7 != null) {
            stmt.bindString(11, KEY7);
        }
 
        String KEY8 = entity.getKEY8();
        if (KEY8 != null) {
            stmt.bindString(12, KEY8);
        }
 
        String KEY9 = entity.getKEY9();
        if (KEY9 != null) {
            stmt.bindString(13, KEY9);
        }
 
        String KEY10 = entity.getKEY10();
        if (KEY10 != null) {
            stmt.bindString(14, KEY10);
        }
 
        String KEY11 = entity.getKEY11();
        if (KEY11 != null) {
            stmt.bindString(15, KEY11);
        }
 
        String KEY12 = entity.getKEY12();
        if (KEY12 != null) {
            stmt.bindString(16, KEY12);
        }
 
        String KEY13 = entity.getKEY13();
        if (KEY13 != null) {
            stmt.bindString(17, KEY13);
        }
 
        String KEY14 = entity.getKEY14();
        if (KEY14 != null) {
            stmt.bindString(18, KEY14);
        }
 
        String KEY15 = entity.getKEY15();
        if (KEY15 != null) {
            stmt.bindString(19, KEY15);
        }
 
        String KEY16 = entity.getKEY16();
        if (KEY16 != null) {
            stmt.bindString(20, KEY16);
        }
 
        String KEY17 = entity.getKEY17();
        if (KEY17 != null) {
            stmt.bindString(21, KEY17);
        }
 
        String KEY18 = entity.getKEY18();
        if (KEY18 != null) {
            stmt.bindString(22, KEY18);
        }
 
        String KEY19 = entity.getKEY19();
        if (KEY19 != null) {
            stmt.bindString(23, KEY19);
        }
 
        String KEY20 = entity.getKEY20();
        if (KEY20 != null) {
            stmt.bindString(24, KEY20);
        }
 
        String KEY21 = entity.getKEY21();
        if (KEY21 != null) {
            stmt.bindString(25, KEY21);
        }
 
        String KEY22 = entity.getKEY22();
        if (KEY22 != null) {
            stmt.bindString(26, KEY22);
        }
 
        String KEY23 = entity.getKEY23();
        if (KEY23 != null) {
            stmt.bindString(27, KEY23);
        }
 
        String KEY24 = entity.getKEY24();
        if (KEY24 != null) {
            stmt.bindString(28, KEY24);
        }
 
        String KEY25 = entity.getKEY25();
        if (KEY25 != null) {
            stmt.bindString(29, KEY25);
        }
 
        String KEY26 = entity.getKEY26();
        if (KEY26 != null) {
            stmt.bindString(30, KEY26);
        }
 
        String KEY27 = entity.getKEY27();
        if (KEY27 != null) {
            stmt.bindString(31, KEY27);
        }
 
        String KEY28 = entity.getKEY28();
        if (KEY28 != null) {
            stmt.bindString(32, KEY28);
        }
 
        String KEY29 = entity.getKEY29();
        if (KEY29 != null) {
            stmt.bindString(33, KEY29);
        }
 
        String KEY30 = entity.getKEY30();
        if (KEY30 != null) {
            stmt.bindString(34, KEY30);
        }
 
        String KEY31 = entity.getKEY31();
        if (KEY31 != null) {
            stmt.bindString(35, KEY31);
        }
    }

    /**
     * Reads only the primary key. offset is where this entity's columns start in the cursor row,
     * so the same code works when other columns come before them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong on a NULL column does not give null, and a
        // missing id must come back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SensorKeyData readEntity(Cursor cursor, int offset) {
        // Creates a new entity through the all-argument constructor, passing values in ordinal
        // order from offset+0 (id) to offset+34 (KEY31). For example, with offset 3, KEY0 is read
        // from cursor column 6. sensorId and deviceId are read without an isNull check, because
        // their columns are NOT NULL.
        SensorKeyData entity = new SensorKeyData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sensorId
            cursor.getLong(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // KEY0
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // KEY1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // KEY2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // KEY3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // KEY4
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // KEY5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // KEY6
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // KEY7
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // KEY8
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // KEY9
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // KEY10
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // KEY11
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // KEY12
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // KEY13
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // KEY14
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // KEY15
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // KEY16
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // KEY17
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // KEY18
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // KEY19
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // KEY20
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // KEY21
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // KEY22
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // KEY23
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // KEY24
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // KEY25
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // KEY26
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // KEY27
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // KEY28
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // KEY29
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // KEY30
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // KEY31
        );
        // Returns a fresh object; this method does not look up or reuse any existing instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SensorKeyData entity, int offset) {
        // Overload that refreshes an existing instance in place instead of creating one. It uses
        // the same offsets as the constructor path and overwrites every field, id included, from
        // the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read directly, without isNull, because the NOT NULL constraint rules out a missing
        // value.
        entity.setSensorId(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.getLong(offset + 2));
        // A NULL text column sets the field to null, so a key cleared in the database is cleared
        // on the entity too, not left at its old value.
        entity.setKEY0(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKEY1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKEY2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKEY3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKEY4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKEY5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKEY6(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKEY7(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKEY8(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKEY9(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKEY10(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setKEY11(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKEY12(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKEY13(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKEY14(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKEY15(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setKEY16(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setKEY17(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setKEY18(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setKEY19(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setKEY20(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setKEY21(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setKEY22(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setKEY23(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setKEY24(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setKEY25(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setKEY26(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setKEY27(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKEY28(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setKEY29(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setKEY30(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Last column, offset+34. A new column needs a matching step in both readEntity overloads
        // and both bindValues overloads.
        entity.setKEY31(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SensorKeyData entity, long rowId) {
        // Receives the row id SQLite assigned to the insert. Because id is an INTEGER PRIMARY KEY,
        // it is that rowid, so storing it gives the entity its real key: an insert that produced
        // row 42 leaves getId() returning 42.
        entity.setId(rowId);
        // Returned boxed as the DAO's Long key type.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SensorKeyData entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            // May still be null for an entity that has not been inserted and has no id set.
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
     * entity.
     */
    @Override
    public boolean hasKey(SensorKeyData entity) {
        // True once an id is present, either set by hand or copied in by updateKeyAfterInsert;
        // false for a new entity whose id is still null.
        return entity.getId() != null;
    }

    /**
     * Flag queried by the base class for this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
