/*
 * Maps SensorKeyTime objects to rows of the SQLite table sensor_key_time for greenDAO's
 * AbstractDao, which calls into this class for every bind, load and key lookup. The table has 103
 * columns: an autoincrement id, two required integers sensor_id and device_id, 32 numbered triples
 * of TEXT columns adj_timN, on_dlyN and off_dlyN, and four light_preset TEXT columns. Properties
 * fixes each column's zero-based ordinal. createTable declares the columns in that order, both
 * bindValues overloads write fields to statement slot ordinal plus one, and both readEntity
 * methods read them back from cursor column offset plus ordinal.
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
 * DAO for table "sensor_key_time".
*/
public class SensorKeyTimeDao extends AbstractDao<SensorKeyTime, Long> {

    /**
     * createTable and dropTable write the same table name inline rather than using this constant,
     * so renaming the table means changing all three together and migrating existing databases.
     */
    public static final String TABLENAME = "sensor_key_time";

    /**
     * Properties of entity SensorKeyTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose fourth argument, the primary-key flag, is true.
         * Its type is the boxed Long, so an entity can exist before it has a row. bindValues
         * leaves slot 1 unbound while it is null, SQLite then picks the next AUTOINCREMENT value,
         * and updateKeyAfterInsert copies that value back into the entity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Declared as primitive long.class, so bindValues binds it to slot 2 with no null check,
         * matching the NOT NULL sensor_id column. The third argument is the Java property name and
         * the last is the SQL column name that QueryBuilder conditions use. For example,
         * SensorId.eq(5) becomes a condition on sensor_id.
         */
        public final static Property SensorId = new Property(1, long.class, "sensorId", false, "sensor_id");
        /**
         * Handled like SensorId one position later: it is bound to slot 3, read from cursor column
         * offset + 2, and stored in the NOT NULL column device_id.
         */
        public final static Property DeviceId = new Property(2, long.class, "deviceId", false, "device_id");
        /**
         * The next 96 properties form 32 triples ADJ_TIMk, ON_DLYk and OFF_DLYk, for k from 0 to
         * 31, at ordinals 3+3k, 4+3k and 5+3k. For k = 0 that gives ordinals 3, 4 and 5, statement
         * slots 4, 5 and 6, and cursor columns offset + 3, + 4 and + 5. Every one of them is a
         * nullable String stored as TEXT.
         */
        public final static Property ADJ_TIM0 = new Property(3, String.class, "ADJ_TIM0", false, "adj_tim0");
        public final static Property ON_DLY0 = new Property(4, String.class, "ON_DLY0", false, "on_dly0");
        public final static Property OFF_DLY0 = new Property(5, String.class, "OFF_DLY0", false, "off_dly0");
        /**
         * For k = 1 the ordinals are 6, 7 and 8, which bind to slots 7, 8 and 9. Each triple
         * shifts everything after it by three. Putting a new column in the middle of the list
         * therefore means renumbering every later ordinal here, the column order in createTable,
         * and the slots and offsets in both bindValues methods and both readEntity methods.
         */
        public final static Property ADJ_TIM1 = new Property(6, String.class, "ADJ_TIM1", false, "adj_tim1");
        public final static Property ON_DLY1 = new Property(7, String.class, "ON_DLY1", false, "on_dly1");
        public final static Property OFF_DLY1 = new Property(8, String.class, "OFF_DLY1", false, "off_dly1");
        /**
         * For k = 2 the ordinals are 9, 10 and 11 (3 + 3·2 = 9). Column names are the lower-case
         * forms of the property names, so QueryBuilder conditions on ADJ_TIM2 refer to the column
         * adj_tim2.
         */
        public final static Property ADJ_TIM2 = new Property(9, String.class, "ADJ_TIM2", false, "adj_tim2");
        public final static Property ON_DLY2 = new Property(10, String.class, "ON_DLY2", false, "on_dly2");
        public final static Property OFF_DLY2 = new Property(11, String.class, "OFF_DLY2", false, "off_dly2");
        public final static Property ADJ_TIM3 = new Property(12, String.class, "ADJ_TIM3", false, "adj_tim3");
        public final static Property ON_DLY3 = new Property(13, String.class, "ON_DLY3", false, "on_dly3");
        public final static Property OFF_DLY3 = new Property(14, String.class, "OFF_DLY3", false, "off_dly3");
        public final static Property ADJ_TIM4 = new Property(15, String.class, "ADJ_TIM4", false, "adj_tim4");
        public final static Property ON_DLY4 = new Property(16, String.class, "ON_DLY4", false, "on_dly4");
        public final static Property OFF_DLY4 = new Property(17, String.class, "OFF_DLY4", false, "off_dly4");
        public final static Property ADJ_TIM5 = new Property(18, String.class, "ADJ_TIM5", false, "adj_tim5");
        public final static Property ON_DLY5 = new Property(19, String.class, "ON_DLY5", false, "on_dly5");
        public final static Property OFF_DLY5 = new Property(20, String.class, "OFF_DLY5", false, "off_dly5");
        /**
         * For k = 6 the ordinals are 21, 22 and 23, and the statement slots are 22, 23 and 24.
         * Checking a position is always the same arithmetic: ordinal = 3 + 3k plus 0, 1 or 2
         * within the triple.
         */
        public final static Property ADJ_TIM6 = new Property(21, String.class, "ADJ_TIM6", false, "adj_tim6");
        public final static Property ON_DLY6 = new Property(22, String.class, "ON_DLY6", false, "on_dly6");
        public final static Property OFF_DLY6 = new Property(23, String.class, "OFF_DLY6", false, "off_dly6");
        public final static Property ADJ_TIM7 = new Property(24, String.class, "ADJ_TIM7", false, "adj_tim7");
        public final static Property ON_DLY7 = new Property(25, String.class, "ON_DLY7", false, "on_dly7");
        public final static Property OFF_DLY7 = new Property(26, String.class, "OFF_DLY7", false, "off_dly7");
        public final static Property ADJ_TIM8 = new Property(27, String.class, "ADJ_TIM8", false, "adj_tim8");
        public final static Property ON_DLY8 = new Property(28, String.class, "ON_DLY8", false, "on_dly8");
        public final static Property OFF_DLY8 = new Property(29, String.class, "OFF_DLY8", false, "off_dly8");
        public final static Property ADJ_TIM9 = new Property(30, String.class, "ADJ_TIM9", false, "adj_tim9");
        public final static Property ON_DLY9 = new Property(31, String.class, "ON_DLY9", false, "on_dly9");
        public final static Property OFF_DLY9 = new Property(32, String.class, "OFF_DLY9", false, "off_dly9");
        /**
         * For k = 10 the ordinals are 33, 34 and 35. Because the suffix now has two digits, the
         * column is adj_tim10 and not adj_tim1 followed by 0; the names stay distinct because each
         * ends in its full number.
         */
        public final static Property ADJ_TIM10 = new Property(33, String.class, "ADJ_TIM10", false, "adj_tim10");
        public final static Property ON_DLY10 = new Property(34, String.class, "ON_DLY10", false, "on_dly10");
        public final static Property OFF_DLY10 = new Property(35, String.class, "OFF_DLY10", false, "off_dly10");
        public final static Property ADJ_TIM11 = new Property(36, String.class, "ADJ_TIM11", false, "adj_tim11");
        public final static Property ON_DLY11 = new Property(37, String.class, "ON_DLY11", false, "on_dly11");
        public final static Property OFF_DLY11 = new Property(38, String.class, "OFF_DLY11", false, "off_dly11");
        public final static Property ADJ_TIM12 = new Property(39, String.class, "ADJ_TIM12", false, "adj_tim12");
        public final static Property ON_DLY12 = new Property(40, String.class, "ON_DLY12", false, "on_dly12");
        public final static Property OFF_DLY12 = new Property(41, String.class, "OFF_DLY12", false, "off_dly12");
        public final static Property ADJ_TIM13 = new Property(42, String.class, "ADJ_TIM13", false, "adj_tim13");
        public final static Property ON_DLY13 = new Property(43, String.class, "ON_DLY13", false, "on_dly13");
        public final static Property OFF_DLY13 = new Property(44, String.class, "OFF_DLY13", false, "off_dly13");
        public final static Property ADJ_TIM14 = new Property(45, String.class, "ADJ_TIM14", false, "adj_tim14");
        public final static Property ON_DLY14 = new Property(46, String.class, "ON_DLY14", false, "on_dly14");
        public final static Property OFF_DLY14 = new Property(47, String.class, "OFF_DLY14", false, "off_dly14");
        /**
         * For k = 15 the ordinals are 48, 49 and 50. bindValues binds ADJ_TIM15 to slot 49 and
         * readEntity reads it from offset + 48; these two numbers always differ by exactly one.
         */
        public final static Property ADJ_TIM15 = new Property(48, String.class, "ADJ_TIM15", false, "adj_tim15");
        public final static Property ON_DLY15 = new Property(49, String.class, "ON_DLY15", false, "on_dly15");
        public final static Property OFF_DLY15 = new Property(50, String.class, "OFF_DLY15", false, "off_dly15");
        public final static Property ADJ_TIM16 = new Property(51, String.class, "ADJ_TIM16", false, "adj_tim16");
        public final static Property ON_DLY16 = new Property(52, String.class, "ON_DLY16", false, "on_dly16");
        public final static Property OFF_DLY16 = new Property(53, String.class, "OFF_DLY16", false, "off_dly16");
        public final static Property ADJ_TIM17 = new Property(54, String.class, "ADJ_TIM17", false, "adj_tim17");
        public final static Property ON_DLY17 = new Property(55, String.class, "ON_DLY17", false, "on_dly17");
        public final static Property OFF_DLY17 = new Property(56, String.class, "OFF_DLY17", false, "off_dly17");
        public final static Property ADJ_TIM18 = new Property(57, String.class, "ADJ_TIM18", false, "adj_tim18");
        public final static Property ON_DLY18 = new Property(58, String.class, "ON_DLY18", false, "on_dly18");
        public final static Property OFF_DLY18 = new Property(59, String.class, "OFF_DLY18", false, "off_dly18");
        public final static Property ADJ_TIM19 = new Property(60, String.class, "ADJ_TIM19", false, "adj_tim19");
        public final static Property ON_DLY19 = new Property(61, String.class, "ON_DLY19", false, "on_dly19");
        public final static Property OFF_DLY19 = new Property(62, String.class, "OFF_DLY19", false, "off_dly19");
        /**
         * For k = 20 the ordinals are 63, 64 and 65 (3 + 3·20 = 63), and the statement slots are
         * 64, 65 and 66.
         */
        public final static Property ADJ_TIM20 = new Property(63, String.class, "ADJ_TIM20", false, "adj_tim20");
        public final static Property ON_DLY20 = new Property(64, String.class, "ON_DLY20", false, "on_dly20");
        public final static Property OFF_DLY20 = new Property(65, String.class, "OFF_DLY20", false, "off_dly20");
        public final static Property ADJ_TIM21 = new Property(66, String.class, "ADJ_TIM21", false, "adj_tim21");
        public final static Property ON_DLY21 = new Property(67, String.class, "ON_DLY21", false, "on_dly21");
        public final static Property OFF_DLY21 = new Property(68, String.class, "OFF_DLY21", false, "off_dly21");
        public final static Property ADJ_TIM22 = new Property(69, String.class, "ADJ_TIM22", false, "adj_tim22");
        public final static Property ON_DLY22 = new Property(70, String.class, "ON_DLY22", false, "on_dly22");
        public final static Property OFF_DLY22 = new Property(71, String.class, "OFF_DLY22", false, "off_dly22");
        public final static Property ADJ_TIM23 = new Property(72, String.class, "ADJ_TIM23", false, "adj_tim23");
        public final static Property ON_DLY23 = new Property(73, String.class, "ON_DLY23", false, "on_dly23");
        public final static Property OFF_DLY23 = new Property(74, String.class, "OFF_DLY23", false, "off_dly23");
        /**
         * For k = 24 the ordinals are 75, 76 and 77. The Property objects are static and shared,
         * so nothing here changes per query or per DAO instance.
         */
        public final static Property ADJ_TIM24 = new Property(75, String.class, "ADJ_TIM24", false, "adj_tim24");
        public final static Property ON_DLY24 = new Property(76, String.class, "ON_DLY24", false, "on_dly24");
        public final static Property OFF_DLY24 = new Property(77, String.class, "OFF_DLY24", false, "off_dly24");
        public final static Property ADJ_TIM25 = new Property(78, String.class, "ADJ_TIM25", false, "adj_tim25");
        public final static Property ON_DLY25 = new Property(79, String.class, "ON_DLY25", false, "on_dly25");
        public final static Property OFF_DLY25 = new Property(80, String.class, "OFF_DLY25", false, "off_dly25");
        public final static Property ADJ_TIM26 = new Property(81, String.class, "ADJ_TIM26", false, "adj_tim26");
        public final static Property ON_DLY26 = new Property(82, String.class, "ON_DLY26", false, "on_dly26");
        public final static Property OFF_DLY26 = new Property(83, String.class, "OFF_DLY26", false, "off_dly26");
        public final static Property ADJ_TIM27 = new Property(84, String.class, "ADJ_TIM27", false, "adj_tim27");
        public final static Property ON_DLY27 = new Property(85, String.class, "ON_DLY27", false, "on_dly27");
        public final static Property OFF_DLY27 = new Property(86, String.class, "OFF_DLY27", false, "off_dly27");
        public final static Property ADJ_TIM28 = new Property(87, String.class, "ADJ_TIM28", false, "adj_tim28");
        public final static Property ON_DLY28 = new Property(88, String.class, "ON_DLY28", false, "on_dly28");
        public final static Property OFF_DLY28 = new Property(89, String.class, "OFF_DLY28", false, "off_dly28");
        public final static Property ADJ_TIM29 = new Property(90, String.class, "ADJ_TIM29", false, "adj_tim29");
        public final static Property ON_DLY29 = new Property(91, String.class, "ON_DLY29", false, "on_dly29");
        public final static Property OFF_DLY29 = new Property(92, String.class, "OFF_DLY29", false, "off_dly29");
        public final static Property ADJ_TIM30 = new Property(93, String.class, "ADJ_TIM30", false, "adj_tim30");
        public final static Property ON_DLY30 = new Property(94, String.class, "ON_DLY30", false, "on_dly30");
        public final static Property OFF_DLY30 = new Property(95, String.class, "OFF_DLY30", false, "off_dly30");
        /**
         * The last triple, k = 31, has ordinals 96, 97 and 98 (3 + 3·31 = 96). It closes the 96
         * triple columns, which with the three leading columns fill ordinals 0 through 98.
         */
        public final static Property ADJ_TIM31 = new Property(96, String.class, "ADJ_TIM31", false, "adj_tim31");
        public final static Property ON_DLY31 = new Property(97, String.class, "ON_DLY31", false, "on_dly31");
        public final static Property OFF_DLY31 = new Property(98, String.class, "OFF_DLY31", false, "off_dly31");
        /**
         * The four preset properties continue directly after the triples at ordinals 99 to 102,
         * and they bind to slots 100 to 103. Like the triples, they are nullable TEXT.
         */
        public final static Property LIGHT_PRESET0 = new Property(99, String.class, "LIGHT_PRESET0", false, "light_preset0");
        public final static Property LIGHT_PRESET1 = new Property(100, String.class, "LIGHT_PRESET1", false, "light_preset1");
        public final static Property LIGHT_PRESET2 = new Property(101, String.class, "LIGHT_PRESET2", false, "light_preset2");
        /**
         * This is the final property, ordinal 102, so a row has 103 columns in all. The cursor
         * therefore needs at least offset + 103 columns for readEntity to succeed.
         */
        public final static Property LIGHT_PRESET3 = new Property(102, String.class, "LIGHT_PRESET3", false, "light_preset3");
    }


    /**
     * DaoConfig carries the table and column metadata that the base class builds its statements
     * from. This form passes no DaoSession to the base class.
     */
    public SensorKeyTimeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, except that it also passes the DaoSession to the
     * base class.
     */
    public SensorKeyTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the statement well formed in both cases. With ifNotExists true
        // it yields CREATE TABLE IF NOT EXISTS "sensor_key_time" (...), which leaves an existing
        // table and its rows untouched. With false it yields CREATE TABLE "sensor_key_time" (...),
        // which is an SQL error if the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in the same order as the Properties ordinals, 0 through 102. Only
        // id and the two required integers carry constraints; the 100 TEXT columns accept NULL,
        // which bindValues relies on for null fields. All identifiers are double-quoted, so they
        // are taken literally as names.
        db.execSQL("CREATE TABLE " + constraint + "\"sensor_key_time\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sensor_id\" INTEGER NOT NULL ," + // 1: sensorId
                "\"device_id\" INTEGER NOT NULL ," + // 2: deviceId
                "\"adj_tim0\" TEXT," + // 3: ADJ_TIM0
                "\"on_dly0\" TEXT," + // 4: ON_DLY0
                "\"off_dly0\" TEXT," + // 5: OFF_DLY0
                "\"adj_tim1\" TEXT," + // 6: ADJ_TIM1
                "\"on_dly1\" TEXT," + // 7: ON_DLY1
                "\"off_dly1\" TEXT," + // 8: OFF_DLY1
                "\"adj_tim2\" TEXT," + // 9: ADJ_TIM2
                "\"on_dly2\" TEXT," + // 10: ON_DLY2
                "\"off_dly2\" TEXT," + // 11: OFF_DLY2
                "\"adj_tim3\" TEXT," + // 12: ADJ_TIM3
                "\"on_dly3\" TEXT," + // 13: ON_DLY3
                "\"off_dly3\" TEXT," + // 14: OFF_DLY3
                "\"adj_tim4\" TEXT," + // 15: ADJ_TIM4
                "\"on_dly4\" TEXT," + // 16: ON_DLY4
                "\"off_dly4\" TEXT," + // 17: OFF_DLY4
                "\"adj_tim5\" TEXT," + // 18: ADJ_TIM5
                "\"on_dly5\" TEXT," + // 19: ON_DLY5
                "\"off_dly5\" TEXT," + // 20: OFF_DLY5
                "\"adj_tim6\" TEXT," + // 21: ADJ_TIM6
                "\"on_dly6\" TEXT," + // 22: ON_DLY6
                "\"off_dly6\" TEXT," + // 23: OFF_DLY6
                "\"adj_tim7\" TEXT," + // 24: ADJ_TIM7
                "\"on_dly7\" TEXT," + // 25: ON_DLY7
                "\"off_dly7\" TEXT," + // 26: OFF_DLY7
                "\"adj_tim8\" TEXT," + // 27: ADJ_TIM8
                "\"on_dly8\" TEXT," + // 28: ON_DLY8
                "\"off_dly8\" TEXT," + // 29: OFF_DLY8
                "\"adj_tim9\" TEXT," + // 30: ADJ_TIM9
                "\"on_dly9\" TEXT," + // 31: ON_DLY9
                "\"off_dly9\" TEXT," + // 32: OFF_DLY9
                "\"adj_tim10\" TEXT," + // 33: ADJ_TIM10
                "\"on_dly10\" TEXT," + // 34: ON_DLY10
                "\"off_dly10\" TEXT," + // 35: OFF_DLY10
                "\"adj_tim11\" TEXT," + // 36: ADJ_TIM11
                "\"on_dly11\" TEXT," + // 37: ON_DLY11
                "\"off_dly11\" TEXT," + // 38: OFF_DLY11
                "\"adj_tim12\" TEXT," + // 39: ADJ_TIM12
                "\"on_dly12\" TEXT," + // 40: ON_DLY12
                "\"off_dly12\" TEXT," + // 41: OFF_DLY12
                "\"adj_tim13\" TEXT," + // 42: ADJ_TIM13
                "\"on_dly13\" TEXT," + // 43: ON_DLY13
                "\"off_dly13\" TEXT," + // 44: OFF_DLY13
                "\"adj_tim14\" TEXT," + // 45: ADJ_TIM14
                "\"on_dly14\" TEXT," + // 46: ON_DLY14
                "\"off_dly14\" TEXT," + // 47: OFF_DLY14
                "\"adj_tim15\" TEXT," + // 48: ADJ_TIM15
                "\"on_dly15\" TEXT," + // 49: ON_DLY15
                "\"off_dly15\" TEXT," + // 50: OFF_DLY15
                "\"adj_tim16\" TEXT," + // 51: ADJ_TIM16
                "\"on_dly16\" TEXT," + // 52: ON_DLY16
                "\"off_dly16\" TEXT," + // 53: OFF_DLY16
                "\"adj_tim17\" TEXT," + // 54: ADJ_TIM17
                "\"on_dly17\" TEXT," + // 55: ON_DLY17
                "\"off_dly17\" TEXT," + // 56: OFF_DLY17
                "\"adj_tim18\" TEXT," + // 57: ADJ_TIM18
                "\"on_dly18\" TEXT," + // 58: ON_DLY18
                "\"off_dly18\" TEXT," + // 59: OFF_DLY18
                "\"adj_tim19\" TEXT," + // 60: ADJ_TIM19
                "\"on_dly19\" TEXT," + // 61: ON_DLY19
                "\"off_dly19\" TEXT," + // 62: OFF_DLY19
                "\"adj_tim20\" TEXT," + // 63: ADJ_TIM20
                "\"on_dly20\" TEXT," + // 64: ON_DLY20
                "\"off_dly20\" TEXT," + // 65: OFF_DLY20
                "\"adj_tim21\" TEXT," + // 66: ADJ_TIM21
                "\"on_dly21\" TEXT," + // 67: ON_DLY21
                "\"off_dly21\" TEXT," + // 68: OFF_DLY21
                "\"adj_tim22\" TEXT," + // 69: ADJ_TIM22
                "\"on_dly22\" TEXT," + // 70: ON_DLY22
                "\"off_dly22\" TEXT," + // 71: OFF_DLY22
                "\"adj_tim23\" TEXT," + // 72: ADJ_TIM23
                "\"on_dly23\" TEXT," + // 73: ON_DLY23
                "\"off_dly23\" TEXT," + // 74: OFF_DLY23
                "\"adj_tim24\" TEXT," + // 75: ADJ_TIM24
                "\"on_dly24\" TEXT," + // 76: ON_DLY24
                "\"off_dly24\" TEXT," + // 77: OFF_DLY24
                "\"adj_tim25\" TEXT," + // 78: ADJ_TIM25
                "\"on_dly25\" TEXT," + // 79: ON_DLY25
                "\"off_dly25\" TEXT," + // 80: OFF_DLY25
                "\"adj_tim26\" TEXT," + // 81: ADJ_TIM26
                "\"on_dly26\" TEXT," + // 82: ON_DLY26
                "\"off_dly26\" TEXT," + // 83: OFF_DLY26
                "\"adj_tim27\" TEXT," + // 84: ADJ_TIM27
                "\"on_dly27\" TEXT," + // 85: ON_DLY27
                "\"off_dly27\" TEXT," + // 86: OFF_DLY27
                "\"adj_tim28\" TEXT," + // 87: ADJ_TIM28
                "\"on_dly28\" TEXT," + // 88: ON_DLY28
                "\"off_dly28\" TEXT," + // 89: OFF_DLY28
                "\"adj_tim29\" TEXT," + // 90: ADJ_TIM29
                "\"on_dly29\" TEXT," + // 91: ON_DLY29
                "\"off_dly29\" TEXT," + // 92: OFF_DLY29
                "\"adj_tim30\" TEXT," + // 93: ADJ_TIM30
                "\"on_dly30\" TEXT," + // 94: ON_DLY30
                "\"off_dly30\" TEXT," + // 95: OFF_DLY30
                "\"adj_tim31\" TEXT," + // 96: ADJ_TIM31
                "\"on_dly31\" TEXT," + // 97: ON_DLY31
                "\"off_dly31\" TEXT," + // 98: OFF_DLY31
                "\"light_preset0\" TEXT," + // 99: LIGHT_PRESET0
                "\"light_preset1\" TEXT," + // 100: LIGHT_PRESET1
                "\"light_preset2\" TEXT," + // 101: LIGHT_PRESET2
                "\"light_preset3\" TEXT);"); // 102: LIGHT_PRESET3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets callers drop the table whether or not it is there. Without it, dropping a
        // missing table is an SQL error. Either way, a successful drop removes every stored row
        // with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sensor_key_time\"";
        // The statement runs directly on the given Database handle. This static method keeps no
        // state on the DAO, so it can run before any DAO instance exists.
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a greenDAO DatabaseStatement whose parameters follow the column
     * order, with slot = ordinal + 1 because SQL parameters count from 1. Slots 1 to 3 take id,
     * sensorId and deviceId. Slots 4 to 99 take the 32 triples, and slots 100 to 103 take the
     * presets. A String field that is null is skipped, so its column receives NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SensorKeyTime entity) {
        // Clearing first sets every parameter back to NULL. If the statement was used for an
        // earlier entity, a field skipped below because it is null would otherwise keep that
        // entity's value and write it into this row.
        stmt.clearBindings();
 
        // If the id is null, slot 1 stays NULL and SQLite assigns a new row id on insert. If it is
        // non-null, the id is written as given, and a plain INSERT then fails when a row with that
        // id already exists.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sensorId and deviceId are bound unconditionally as longs. The Properties entries declare
        // them as primitive long, matching the NOT NULL columns, so there is no null case to skip.
        stmt.bindLong(2, entity.getSensorId());
        stmt.bindLong(3, entity.getDeviceId());
 
        // This is the first triple, k = 0, whose ordinals 3 to 5 go to slots 4 to 6. Every String
        // field from here on follows the same pattern: it is bound only when non-null, and
        // otherwise the NULL left by clearBindings stands.
        String ADJ_TIM0 = entity.getADJ_TIM0();
        if (ADJ_TIM0 != null) {
            stmt.bindString(4, ADJ_TIM0);
        }
 
        String ON_DLY0 = entity.getON_DLY0();
        if (ON_DLY0 != null) {
            stmt.bindString(5, ON_DLY0);
        }
 
        String OFF_DLY0 = entity.getOFF_DLY0();
        if (OFF_DLY0 != null) {
            stmt.bindString(6, OFF_DLY0);
        }
 
        // For k = 1 the ADJ, ON and OFF values go to slots 7, 8 and 9. The slot of ADJ_TIMk is 4 +
        // 3k, ON_DLYk's is 5 + 3k, and OFF_DLYk's is 6 + 3k.
        String ADJ_TIM1 = entity.getADJ_TIM1();
        if (ADJ_TIM1 != null) {
            stmt.bindString(7, ADJ_TIM1);
        }
 
        String ON_DLY1 = entity.getON_DLY1();
        if (ON_DLY1 != null) {
            stmt.bindString(8, ON_DLY1);
        }
 
        String OFF_DLY1 = entity.getOFF_DLY1();
        if (OFF_DLY1 != null) {
            stmt.bindString(9, OFF_DLY1);
        }
 
        String ADJ_TIM2 = entity.getADJ_TIM2();
        if (ADJ_TIM2 != null) {
            stmt.bindString(10, ADJ_TIM2);
        }
 
        String ON_DLY2 = entity.getON_DLY2();
        if (ON_DLY2 != null) {
            stmt.bindString(11, ON_DLY2);
        }
 
        String OFF_DLY2 = entity.getOFF_DLY2();
        if (OFF_DLY2 != null) {
            stmt.bindString(12, OFF_DLY2);
        }
 
        String ADJ_TIM3 = entity.getADJ_TIM3();
        if (ADJ_TIM3 != null) {
            stmt.bindString(13, ADJ_TIM3);
        }
 
        String ON_DLY3 = entity.getON_DLY3();
        if (ON_DLY3 != null) {
            stmt.bindString(14, ON_DLY3);
        }
 
        String OFF_DLY3 = entity.getOFF_DLY3();
        if (OFF_DLY3 != null) {
            stmt.bindString(15, OFF_DLY3);
        }
 
        // For k = 4 the slots are 16, 17 and 18 (4 + 3·4 = 16), matching Properties ordinals 15,
        // 16 and 17.
        String ADJ_TIM4 = entity.getADJ_TIM4();
        if (ADJ_TIM4 != null) {
            stmt.bindString(16, ADJ_TIM4);
        }
 
        String ON_DLY4 = entity.getON_DLY4();
        if (ON_DLY4 != null) {
            stmt.bindString(17, ON_DLY4);
        }
 
        String OFF_DLY4 = entity.getOFF_DLY4();
        if (OFF_DLY4 != null) {
            stmt.bindString(18, OFF_DLY4);
        }
 
        String ADJ_TIM5 = entity.getADJ_TIM5();
        if (ADJ_TIM5 != null) {
            stmt.bindString(19, ADJ_TIM5);
        }
 
        String ON_DLY5 = entity.getON_DLY5();
        if (ON_DLY5 != null) {
            stmt.bindString(20, ON_DLY5);
        }
 
        String OFF_DLY5 = entity.getOFF_DLY5();
        if (OFF_DLY5 != null) {
            stmt.bindString(21, OFF_DLY5);
        }
 
        String ADJ_TIM6 = entity.getADJ_TIM6();
        if (ADJ_TIM6 != null) {
            stmt.bindString(22, ADJ_TIM6);
        }
 
        String ON_DLY6 = entity.getON_DLY6();
        if (ON_DLY6 != null) {
            stmt.bindString(23, ON_DLY6);
        }
 
        String OFF_DLY6 = entity.getOFF_DLY6();
        if (OFF_DLY6 != null) {
            stmt.bindString(24, OFF_DLY6);
        }
 
        String ADJ_TIM7 = entity.getADJ_TIM7();
        if (ADJ_TIM7 != null) {
            stmt.bindString(25, ADJ_TIM7);
        }
 
        String ON_DLY7 = entity.getON_DLY7();
        if (ON_DLY7 != null) {
            stmt.bindString(26, ON_DLY7);
        }
 
        String OFF_DLY7 = entity.getOFF_DLY7();
        if (OFF_DLY7 != null) {
            stmt.bindString(27, OFF_DLY7);
        }
 
        String ADJ_TIM8 = entity.getADJ_TIM8();
        if (ADJ_TIM8 != null) {
            stmt.bindString(28, ADJ_TIM8);
        }
 
        String ON_DLY8 = entity.getON_DLY8();
        if (ON_DLY8 != null) {
            stmt.bindString(29, ON_DLY8);
        }
 
        String OFF_DLY8 = entity.getOFF_DLY8();
        if (OFF_DLY8 != null) {
            stmt.bindString(30, OFF_DLY8);
        }
 
        String ADJ_TIM9 = entity.getADJ_TIM9();
        if (ADJ_TIM9 != null) {
            stmt.bindString(31, ADJ_TIM9);
        }
 
        String ON_DLY9 = entity.getON_DLY9();
        if (ON_DLY9 != null) {
            stmt.bindString(32, ON_DLY9);
        }
 
        String OFF_DLY9 = entity.getOFF_DLY9();
        if (OFF_DLY9 != null) {
            stmt.bindString(33, OFF_DLY9);
        }
 
        // For k = 10 the slots are 34, 35 and 36 (4 + 3·10 = 34). If a slot number here drifted by
        // one, each value would be written into its neighbouring column without any error.
        String ADJ_TIM10 = entity.getADJ_TIM10();
        if (ADJ_TIM10 != null) {
            stmt.bindString(34, ADJ_TIM10);
        }
 
        String ON_DLY10 = entity.getON_DLY10();
        if (ON_DLY10 != null) {
            stmt.bindString(35, ON_DLY10);
        }
 
        String OFF_DLY10 = entity.getOFF_DLY10();
        if (OFF_DLY10 != null) {
            stmt.bindString(36, OFF_DLY10);
        }
 
        String ADJ_TIM11 = entity.getADJ_TIM11();
        if (ADJ_TIM11 != null) {
            stmt.bindString(37, ADJ_TIM11);
        }
 
        String ON_DLY11 = entity.getON_DLY11();
        if (ON_DLY11 != null) {
            stmt.bindString(38, ON_DLY11);
        }
 
        String OFF_DLY11 = entity.getOFF_DLY11();
        if (OFF_DLY11 != null) {
            stmt.bindString(39, OFF_DLY11);
        }
 
        String ADJ_TIM12 = entity.getADJ_TIM12();
        if (ADJ_TIM12 != null) {
            stmt.bindString(40, ADJ_TIM12);
        }
 
        String ON_DLY12 = entity.getON_DLY12();
        if (ON_DLY12 != null) {
            stmt.bindString(41, ON_DLY12);
        }
 
        String OFF_DLY12 = entity.getOFF_DLY12();
        if (OFF_DLY12 != null) {
            stmt.bindString(42, OFF_DLY12);
        }
 
        String ADJ_TIM13 = entity.getADJ_TIM13();
        if (ADJ_TIM13 != null) {
            stmt.bindString(43, ADJ_TIM13);
        }
 
        String ON_DLY13 = entity.getON_DLY13();
        if (ON_DLY13 != null) {
            stmt.bindString(44, ON_DLY13);
        }
 
        String OFF_DLY13 = entity.getOFF_DLY13();
        if (OFF_DLY13 != null) {
            stmt.bindString(45, OFF_DLY13);
        }
 
        String ADJ_TIM14 = entity.getADJ_TIM14();
        if (ADJ_TIM14 != null) {
            stmt.bindString(46, ADJ_TIM14);
        }
 
        String ON_DLY14 = entity.getON_DLY14();
        if (ON_DLY14 != null) {
            stmt.bindString(47, ON_DLY14);
        }
 
        String OFF_DLY14 = entity.getOFF_DLY14();
        if (OFF_DLY14 != null) {
            stmt.bindString(48, OFF_DLY14);
        }
 
        String ADJ_TIM15 = entity.getADJ_TIM15();
        if (ADJ_TIM15 != null) {
            stmt.bindString(49, ADJ_TIM15);
        }
 
        String ON_DLY15 = entity.getON_DLY15();
        if (ON_DLY15 != null) {
            stmt.bindString(50, ON_DLY15);
        }
 
        String OFF_DLY15 = entity.getOFF_DLY15();
        if (OFF_DLY15 != null) {
            stmt.bindString(51, OFF_DLY15);
        }
 
        // For k = 16 the slots are 52, 53 and 54, one above Properties ordinals 51, 52 and 53.
        String ADJ_TIM16 = entity.getADJ_TIM16();
        if (ADJ_TIM16 != null) {
            stmt.bindString(52, ADJ_TIM16);
        }
 
        String ON_DLY16 = entity.getON_DLY16();
        if (ON_DLY16 != null) {
            stmt.bindString(53, ON_DLY16);
        }
 
        String OFF_DLY16 = entity.getOFF_DLY16();
        if (OFF_DLY16 != null) {
            stmt.bindString(54, OFF_DLY16);
        }
 
        String ADJ_TIM17 = entity.getADJ_TIM17();
        if (ADJ_TIM17 != null) {
            stmt.bindString(55, ADJ_TIM17);
        }
 
        String ON_DLY17 = entity.getON_DLY17();
        if (ON_DLY17 != null) {
            stmt.bindString(56, ON_DLY17);
        }
 
        String OFF_DLY17 = entity.getOFF_DLY17();
        if (OFF_DLY17 != null) {
            stmt.bindString(57, OFF_DLY17);
        }
 
        String ADJ_TIM18 = entity.getADJ_TIM18();
        if (ADJ_TIM18 != null) {
            stmt.bindString(58, ADJ_TIM18);
        }
 
        String ON_DLY18 = entity.getON_DLY18();
        if (ON_DLY18 != null) {
            stmt.bindString(59, ON_DLY18);
        }
 
        String OFF_DLY18 = entity.getOFF_DLY18();
        if (OFF_DLY18 != null) {
            stmt.bindString(60, OFF_DLY18);
        }
 
        String ADJ_TIM19 = entity.getADJ_TIM19();
        if (ADJ_TIM19 != null) {
            stmt.bindString(61, ADJ_TIM19);
        }
 
        String ON_DLY19 = entity.getON_DLY19();
        if (ON_DLY19 != null) {
            stmt.bindString(62, ON_DLY19);
        }
 
        String OFF_DLY19 = entity.getOFF_DLY19();
        if (OFF_DLY19 != null) {
            stmt.bindString(63, OFF_DLY19);
        }
 
        String ADJ_TIM20 = entity.getADJ_TIM20();
        if (ADJ_TIM20 != null) {
            stmt.bindString(64, ADJ_TIM20);
        }
 
        String ON_DLY20 = entity.getON_DLY20();
        if (ON_DLY20 != null) {
            stmt.bindString(65, ON_DLY20);
        }
 
        String OFF_DLY20 = entity.getOFF_DLY20();
        if (OFF_DLY20 != null) {
            stmt.bindString(66, OFF_DLY20);
        }
 
        String ADJ_TIM21 = entity.getADJ_TIM21();
        if (ADJ_TIM21 != null) {
            stmt.bindString(67, ADJ_TIM21);
        }
 
        String ON_DLY21 = entity.getON_DLY21();
        if (ON_DLY21 != null) {
            stmt.bindString(68, ON_DLY21);
        }
 
        String OFF_DLY21 = entity.getOFF_DLY21();
        if (OFF_DLY21 != null) {
            stmt.bindString(69, OFF_DLY21);
        }
 
        String ADJ_TIM22 = entity.getADJ_TIM22();
        if (ADJ_TIM22 != null) {
            stmt.bindString(70, ADJ_TIM22);
        }
 
        String ON_DLY22 = entity.getON_DLY22();
        if (ON_DLY22 != null) {
            stmt.bindString(71, ON_DLY22);
        }
 
        String OFF_DLY22 = entity.getOFF_DLY22();
        if (OFF_DLY22 != null) {
            stmt.bindString(72, OFF_DLY22);
        }
 
        String ADJ_TIM23 = entity.getADJ_TIM23();
        if (ADJ_TIM23 != null) {
            stmt.bindString(73, ADJ_TIM23);
        }
 
        String ON_DLY23 = entity.getON_DLY23();
        if (ON_DLY23 != null) {
            stmt.bindString(74, ON_DLY23);
        }
 
        String OFF_DLY23 = entity.getOFF_DLY23();
        if (OFF_DLY23 != null) {
            stmt.bindString(75, OFF_DLY23);
        }
 
        // For k = 24 the slots are 76, 77 and 78. The order of the bind calls does not matter to
        // SQLite; only the slot numbers decide the target column.
        String ADJ_TIM24 = entity.getADJ_TIM24();
        if (ADJ_TIM24 != null) {
            stmt.bindString(76, ADJ_TIM24);
        }
 
        String ON_DLY24 = entity.getON_DLY24();
        if (ON_DLY24 != null) {
            stmt.bindString(77, ON_DLY24);
        }
 
        String OFF_DLY24 = entity.getOFF_DLY24();
        if (OFF_DLY24 != null) {
            stmt.bindString(78, OFF_DLY24);
        }
 
        String ADJ_TIM25 = entity.getADJ_TIM25();
        if (ADJ_TIM25 != null) {
            stmt.bindString(79, ADJ_TIM25);
        }
 
        String ON_DLY25 = entity.getON_DLY25();
        if (ON_DLY25 != null) {
            stmt.bindString(80, ON_DLY25);
        }
 
        String OFF_DLY25 = entity.getOFF_DLY25();
        if (OFF_DLY25 != null) {
            stmt.bindString(81, OFF_DLY25);
        }
 
        String ADJ_TIM26 = entity.getADJ_TIM26();
        if (ADJ_TIM26 != null) {
            stmt.bindString(82, ADJ_TIM26);
        }
 
        String ON_DLY26 = entity.getON_DLY26();
        if (ON_DLY26 != null) {
            stmt.bindString(83, ON_DLY26);
        }
 
        String OFF_DLY26 = entity.getOFF_DLY26();
        if (OFF_DLY26 != null) {
            stmt.bindString(84, OFF_DLY26);
        }
 
        String ADJ_TIM27 = entity.getADJ_TIM27();
        if (ADJ_TIM27 != null) {
            stmt.bindString(85, ADJ_TIM27);
        }
 
        String ON_DLY27 = entity.getON_DLY27();
        if (ON_DLY27 != null) {
            stmt.bindString(86, ON_DLY27);
        }
 
        String OFF_DLY27 = entity.getOFF_DLY27();
        if (OFF_DLY27 != null) {
            stmt.bindString(87, OFF_DLY27);
        }
 
        String ADJ_TIM28 = entity.getADJ_TIM28();
        if (ADJ_TIM28 != null) {
            stmt.bindString(88, ADJ_TIM28);
        }
 
        String ON_DLY28 = entity.getON_DLY28();
        if (ON_DLY28 != null) {
            stmt.bindString(89, ON_DLY28);
        }
 
        String OFF_DLY28 = entity.getOFF_DLY28();
        if (OFF_DLY28 != null) {
            stmt.bindString(90, OFF_DLY28);
        }
 
        String ADJ_TIM29 = entity.getADJ_TIM29();
        if (ADJ_TIM29 != null) {
            stmt.bindString(91, ADJ_TIM29);
        }
 
        String ON_DLY29 = entity.getON_DLY29();
        if (ON_DLY29 != null) {
            stmt.bindString(92, ON_DLY29);
        }
 
        String OFF_DLY29 = entity.getOFF_DLY29();
        if (OFF_DLY29 != null) {
            stmt.bindString(93, OFF_DLY29);
        }
 
        String ADJ_TIM30 = entity.getADJ_TIM30();
        if (ADJ_TIM30 != null) {
            stmt.bindString(94, ADJ_TIM30);
        }
 
        String ON_DLY30 = entity.getON_DLY30();
        if (ON_DLY30 != null) {
            stmt.bindString(95, ON_DLY30);
        }
 
        String OFF_DLY30 = entity.getOFF_DLY30();
        if (OFF_DLY30 != null) {
            stmt.bindString(96, OFF_DLY30);
        }
 
        // For the last triple, k = 31, the slots are 97, 98 and 99, and OFF_DLY31 at slot 99 is
        // the last of the triple columns.
        String ADJ_TIM31 = entity.getADJ_TIM31();
        if (ADJ_TIM31 != null) {
            stmt.bindString(97, ADJ_TIM31);
        }
 
        String ON_DLY31 = entity.getON_DLY31();
        if (ON_DLY31 != null) {
            stmt.bindString(98, ON_DLY31);
        }
 
        String OFF_DLY31 = entity.getOFF_DLY31();
        if (OFF_DLY31 != null) {
            stmt.bindString(99, OFF_DLY31);
        }
 
        // The presets take slots 100 to 103, directly after the triples. Each is skipped when null
        // like the strings above.
        String LIGHT_PRESET0 = entity.getLIGHT_PRESET0();
        if (LIGHT_PRESET0 != null) {
            stmt.bindString(100, LIGHT_PRESET0);
        }
 
        String LIGHT_PRESET1 = entity.getLIGHT_PRESET1();
        if (LIGHT_PRESET1 != null) {
            stmt.bindString(101, LIGHT_PRESET1);
        }
 
        String LIGHT_PRESET2 = entity.getLIGHT_PRESET2();
        if (LIGHT_PRESET2 != null) {
            stmt.bindString(102, LIGHT_PRESET2);
        }
 
        // Slot 103 is the last parameter, matching the 103 declared columns. A statement built
        // with fewer placeholders would fail on this bind.
        String LIGHT_PRESET3 = entity.getLIGHT_PRESET3();
        if (LIGHT_PRESET3 != null) {
            stmt.bindString(103, LIGHT_PRESET3);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's own SQLiteStatement. The
     * two bodies must keep identical slot numbers. A column added to only one of them would be
     * stored as NULL whenever rows are written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SensorKeyTime entity) {
        // Android's SQLiteStatement.bindString rejects a null value, so each String field is
        // checked before binding. clearBindings supplies the NULL for fields that are skipped.
        stmt.clearBindings();
 
        // A null id again leaves slot 1 NULL so SQLite assigns the row id. A non-null id is bound
        // at slot 1, exactly as in the other overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots 2 and 3 take the two primitive longs, sensorId and deviceId, bound
        // unconditionally.
        stmt.bindLong(2, entity.getSensorId());
        stmt.bindLong(3, entity.getDeviceId());
 
        // The triples start at slot 4 here as well. For k = 0 the slots are 4, 5 and 6.
        String ADJ_TIM0 = entity.getADJ_TIM0();
        if (ADJ_TIM0 != null) {
            stmt.bindString(4, ADJ_TIM0);
        }
 
        String ON_DLY0 = entity.getON_DLY0();
        if (ON_DLY0 != null) {
            stmt.bindString(5, ON_DLY0);
        }
 
        String OFF_DLY0 = entity.getOFF_DLY0();
        if (OFF_DLY0 != null) {
            stmt.bindString(6, OFF_DLY0);
        }
 
        String ADJ_TIM1 = entity.getADJ_TIM1();
        if (ADJ_TIM1 != null) {
            stmt.bindString(7, ADJ_TIM1);
        }
 
        String ON_DLY1 = entity.getON_DLY1();
        if (ON_DLY1 != null) {
            stmt.bindString(8, ON_DLY1);
        }
 
        String OFF_DLY1 = entity.getOFF_DLY1();
        if (OFF_DLY1 != null) {
            stmt.bindString(9, OFF_DLY1);
        }
 
        String ADJ_TIM2 = entity.getADJ_TIM2();
        if (ADJ_TIM2 != null) {
            stmt.bindString(10, ADJ_TIM2);
        }
 
        String ON_DLY2 = entity.getON_DLY2();
        if (ON_DLY2 != null) {
            stmt.bindString(11, ON_DLY2);
        }
 
        String OFF_DLY2 = entity.getOFF_DLY2();
        if (OFF_DLY2 != null) {
            stmt.bindString(12, OFF_DLY2);
        }
 
        String ADJ_TIM3 = entity.getADJ_TIM3();
        if (ADJ_TIM3 != null) {
            stmt.bindString(13, ADJ_TIM3);
        }
 
        String ON_DLY3 = entity.getON_DLY3();
        if (ON_DLY3 != null) {
            stmt.bindString(14, ON_DLY3);
        }
 
        String OFF_DLY3 = entity.getOFF_DLY3();
        if (OFF_DLY3 != null) {
            stmt.bindString(15, OFF_DLY3);
        }
 
        String ADJ_TIM4 = entity.getADJ_TIM4();
        if (ADJ_TIM4 != null) {
            stmt.bindString(16, ADJ_TIM4);
        }
 
        String ON_DLY4 = entity.getON_DLY4();
        if (ON_DLY4 != null) {
            stmt.bindString(17, ON_DLY4);
        }
 
        String OFF_DLY4 = entity.getOFF_DLY4();
        if (OFF_DLY4 != null) {
            stmt.bindString(18, OFF_DLY4);
        }
 
        String ADJ_TIM5 = entity.getADJ_TIM5();
        if (ADJ_TIM5 != null) {
            stmt.bindString(19, ADJ_TIM5);
        }
 
        String ON_DLY5 = entity.getON_DLY5();
        if (ON_DLY5 != null) {
            stmt.bindString(20, ON_DLY5);
        }
 
        String OFF_DLY5 = entity.getOFF_DLY5();
        if (OFF_DLY5 != null) {
            stmt.bindString(21, OFF_DLY5);
        }
 
        String ADJ_TIM6 = entity.getADJ_TIM6();
        if (ADJ_TIM6 != null) {
            stmt.bindString(22, ADJ_TIM6);
        }
 
        String ON_DLY6 = entity.getON_DLY6();
        if (ON_DLY6 != null) {
            stmt.bindString(23, ON_DLY6);
        }
 
        String OFF_DLY6 = entity.getOFF_DLY6();
        if (OFF_DLY6 != null) {
            stmt.bindString(24, OFF_DLY6);
        }
 
        String ADJ_TIM7 = entity.getADJ_TIM7();
        if (ADJ_TIM7 != null) {
            stmt.bindString(25, ADJ_TIM7);
        }
 
        String ON_DLY7 = entity.getON_DLY7();
        if (ON_DLY7 != null) {
            stmt.bindString(26, ON_DLY7);
        }
 
        String OFF_DLY7 = entity.getOFF_DLY7();
        if (OFF_DLY7 != null) {
            stmt.bindString(27, OFF_DLY7);
        }
 
        String ADJ_TIM8 = entity.getADJ_TIM8();
        if (ADJ_TIM8 != null) {
            stmt.bindString(28, ADJ_TIM8);
        }
 
        String ON_DLY8 = entity.getON_DLY8();
        if (ON_DLY8 != null) {
            stmt.bindString(29, ON_DLY8);
        }
 
        String OFF_DLY8 = entity.getOFF_DLY8();
        if (OFF_DLY8 != null) {
            stmt.bindString(30, OFF_DLY8);
        }
 
        String ADJ_TIM9 = entity.getADJ_TIM9();
        if (ADJ_TIM9 != null) {
            stmt.bindString(31, ADJ_TIM9);
        }
 
        String ON_DLY9 = entity.getON_DLY9();
        if (ON_DLY9 != null) {
            stmt.bindString(32, ON_DLY9);
        }
 
        String OFF_DLY9 = entity.getOFF_DLY9();
        if (OFF_DLY9 != null) {
            stmt.bindString(33, OFF_DLY9);
        }
 
        String ADJ_TIM10 = entity.getADJ_TIM10();
        if (ADJ_TIM10 != null) {
            stmt.bindString(34, ADJ_TIM10);
        }
 
        String ON_DLY10 = entity.getON_DLY10();
        if (ON_DLY10 != null) {
            stmt.bindString(35, ON_DLY10);
        }
 
        String OFF_DLY10 = entity.getOFF_DLY10();
        if (OFF_DLY10 != null) {
            stmt.bindString(36, OFF_DLY10);
        }
 
        String ADJ_TIM11 = entity.getADJ_TIM11();
        if (ADJ_TIM11 != null) {
            stmt.bindString(37, ADJ_TIM11);
        }
 
        String ON_DLY11 = entity.getON_DLY11();
        if (ON_DLY11 != null) {
            stmt.bindString(38, ON_DLY11);
        }
 
        String OFF_DLY11 = entity.getOFF_DLY11();
        if (OFF_DLY11 != null) {
            stmt.bindString(39, OFF_DLY11);
        }
 
        String ADJ_TIM12 = entity.getADJ_TIM12();
        if (ADJ_TIM12 != null) {
            stmt.bindString(40, ADJ_TIM12);
        }
 
        String ON_DLY12 = entity.getON_DLY12();
        if (ON_DLY12 != null) {
            stmt.bindString(41, ON_DLY12);
        }
 
        String OFF_DLY12 = entity.getOFF_DLY12();
        if (OFF_DLY12 != null) {
            stmt.bindString(42, OFF_DLY12);
        }
 
        String ADJ_TIM13 = entity.getADJ_TIM13();
        if (ADJ_TIM13 != null) {
            stmt.bindString(43, ADJ_TIM13);
        }
 
        String ON_DLY13 = entity.getON_DLY13();
        if (ON_DLY13 != null) {
            stmt.bindString(44, ON_DLY13);
        }
 
        String OFF_DLY13 = entity.getOFF_DLY13();
        if (OFF_DLY13 != null) {
            stmt.bindString(45, OFF_DLY13);
        }
 
        String ADJ_TIM14 = entity.getADJ_TIM14();
        if (ADJ_TIM14 != null) {
            stmt.bindString(46, ADJ_TIM14);
        }
 
        String ON_DLY14 = entity.getON_DLY14();
        if (ON_DLY14 != null) {
            stmt.bindString(47, ON_DLY14);
        }
 
        String OFF_DLY14 = entity.getOFF_DLY14();
        if (OFF_DLY14 != null) {
            stmt.bindString(48, OFF_DLY14);
        }
 
        // For k = 15 the slots are 49, 50 and 51 (4 + 3·15 = 49), the same as in the
        // DatabaseStatement overload.
        String ADJ_TIM15 = entity.getADJ_TIM15();
        if (ADJ_TIM15 != null) {
            stmt.bindString(49, ADJ_TIM15);
        }
 
        String ON_DLY15 = entity.getON_DLY15();
        if (ON_DLY15 != null) {
            stmt.bindString(50, ON_DLY15);
        }
 
        String OFF_DLY15 = entity.getOFF_DLY15();
        if (OFF_DLY15 != null) {
            stmt.bindString(51, OFF_DLY15);
        }
 
        String ADJ_TIM16 = entity.getADJ_TIM16();
        if (ADJ_TIM16 != null) {
            stmt.bindString(52, ADJ_TIM16);
        }
 
        String ON_DLY16 = entity.getON_DLY16();
        if (ON_DLY16 != null) {
            stmt.bindString(53, ON_DLY16);
        }
 
        String OFF_DLY16 = entity.getOFF_DLY16();
        if (OFF_DLY16 != null) {
            stmt.bindString(54, OFF_DLY16);
        }
 
        String ADJ_TIM17 = entity.getADJ_TIM17();
        if (ADJ_TIM17 != null) {
            stmt.bindString(55, ADJ_TIM17);
        }
 
        String ON_DLY17 = entity.getON_DLY17();
        if (ON_DLY17 != null) {
            stmt.bindString(56, ON_DLY17);
        }
 
        String OFF_DLY17 = entity.getOFF_DLY17();
        if (OFF_DLY17 != null) {
            stmt.bindString(57, OFF_DLY17);
        }
 
        String ADJ_TIM18 = entity.getADJ_TIM18();
        if (ADJ_TIM18 != null) {
            stmt.bindString(58, ADJ_TIM18);
        }
 
        String ON_DLY18 = entity.getON_DLY18();
        if (ON_DLY18 != null) {
            stmt.bindString(59, ON_DLY18);
        }
 
        String OFF_DLY18 = entity.getOFF_DLY18();
        if (OFF_DLY18 != null) {
            stmt.bindString(60, OFF_DLY18);
        }
 
        String ADJ_TIM19 = entity.getADJ_TIM19();
        if (ADJ_TIM19 != null) {
            stmt.bindString(61, ADJ_TIM19);
        }
 
        String ON_DLY19 = entity.getON_DLY19();
        if (ON_DLY19 != null) {
            stmt.bindString(62, ON_DLY19);
        }
 
        String OFF_DLY19 = entity.getOFF_DLY19();
        if (OFF_DLY19 != null) {
            stmt.bindString(63, OFF_DLY19);
        }
 
        String ADJ_TIM20 = entity.getADJ_TIM20();
        if (ADJ_TIM20 != null) {
            stmt.bindString(64, ADJ_TIM20);
        }
 
        String ON_DLY20 = entity.getON_DLY20();
        if (ON_DLY20 != null) {
            stmt.bindString(65, ON_DLY20);
        }
 
        String OFF_DLY20 = entity.getOFF_DLY20();
        if (OFF_DLY20 != null) {
            stmt.bindString(66, OFF_DLY20);
        }
 
        String ADJ_TIM21 = entity.getADJ_TIM21();
        if (ADJ_TIM21 != null) {
            stmt.bindString(67, ADJ_TIM21);
        }
 
        String ON_DLY21 = entity.getON_DLY21();
        if (ON_DLY21 != null) {
            stmt.bindString(68, ON_DLY21);
        }
 
        String OFF_DLY21 = entity.getOFF_DLY21();
        if (OFF_DLY21 != null) {
            stmt.bindString(69, OFF_DLY21);
        }
 
        String ADJ_TIM22 = entity.getADJ_TIM22();
        if (ADJ_TIM22 != null) {
            stmt.bindString(70, ADJ_TIM22);
        }
 
        String ON_DLY22 = entity.getON_DLY22();
        if (ON_DLY22 != null) {
            stmt.bindString(71, ON_DLY22);
        }
 
        String OFF_DLY22 = entity.getOFF_DLY22();
        if (OFF_DLY22 != null) {
            stmt.bindString(72, OFF_DLY22);
        }
 
        String ADJ_TIM23 = entity.getADJ_TIM23();
        if (ADJ_TIM23 != null) {
            stmt.bindString(73, ADJ_TIM23);
        }
 
        String ON_DLY23 = entity.getON_DLY23();
        if (ON_DLY23 != null) {
            stmt.bindString(74, ON_DLY23);
        }
 
        String OFF_DLY23 = entity.getOFF_DLY23();
        if (OFF_DLY23 != null) {
            stmt.bindString(75, OFF_DLY23);
        }
 
        String ADJ_TIM24 = entity.getADJ_TIM24();
        if (ADJ_TIM24 != null) {
            stmt.bindString(76, ADJ_TIM24);
        }
 
        String ON_DLY24 = entity.getON_DLY24();
        if (ON_DLY24 != null) {
            stmt.bindString(77, ON_DLY24);
        }
 
        String OFF_DLY24 = entity.getOFF_DLY24();
        if (OFF_DLY24 != null) {
            stmt.bindString(78, OFF_DLY24);
        }
 
        String ADJ_TIM25 = entity.getADJ_TIM25();
        if (ADJ_TIM25 != null) {
            stmt.bindString(79, ADJ_TIM25);
        }
 
        String ON_DLY25 = entity.getON_DLY25();
        if (ON_DLY25 != null) {
            stmt.bindString(80, ON_DLY25);
        }
 
        String OFF_DLY25 = entity.getOFF_DLY25();
        if (OFF_DLY25 != null) {
            stmt.bindString(81, OFF_DLY25);
        }
 
        String ADJ_TIM26 = entity.getADJ_TIM26();
        if (ADJ_TIM26 != null) {
            stmt.bindString(82, ADJ_TIM26);
        }
 
        String ON_DLY26 = entity.getON_DLY26();
        if (ON_DLY26 != null) {
            stmt.bindString(83, ON_DLY26);
        }
 
        String OFF_DLY26 = entity.getOFF_DLY26();
        if (OFF_DLY26 != null) {
            stmt.bindString(84, OFF_DLY26);
        }
 
        String ADJ_TIM27 = entity.getADJ_TIM27();
        if (ADJ_TIM27 != null) {
            stmt.bindString(85, ADJ_TIM27);
        }
 
        String ON_DLY27 = entity.getON_DLY27();
        if (ON_DLY27 != null) {
            stmt.bindString(86, ON_DLY27);
        }
 
        String OFF_DLY27 = entity.getOFF_DLY27();
        if (OFF_DLY27 != null) {
            stmt.bindString(87, OFF_DLY27);
        }
 
        String ADJ_TIM28 = entity.getADJ_TIM28();
        if (ADJ_TIM28 != null) {
            stmt.bindString(88, ADJ_TIM28);
        }
 
        String ON_DLY28 = entity.getON_DLY28();
        if (ON_DLY28 != null) {
            stmt.bindString(89, ON_DLY28);
        }
 
        String OFF_DLY28 = entity.getOFF_DLY28();
        if (OFF_DLY28 != null) {
            stmt.bindString(90, OFF_DLY28);
        }
 
        String ADJ_TIM29 = entity.getADJ_TIM29();
        if (ADJ_TIM29 != null) {
            stmt.bindString(91, ADJ_TIM29);
        }
 
        String ON_DLY29 = entity.getON_DLY29();
        if (ON_DLY29 != null) {
            stmt.bindString(92, ON_DLY29);
        }
 
        String OFF_DLY29 = entity.getOFF_DLY29();
        if (OFF_DLY29 != null) {
            stmt.bindString(93, OFF_DLY29);
        }
 
        String ADJ_TIM30 = entity.getADJ_TIM30();
        if (ADJ_TIM30 != null) {
            stmt.bindString(94, ADJ_TIM30);
        }
 
        String ON_DLY30 = entity.getON_DLY30();
        if (ON_DLY30 != null) {
            stmt.bindString(95, ON_DLY30);
        }
 
        String OFF_DLY30 = entity.getOFF_DLY30();
        if (OFF_DLY30 != null) {
            stmt.bindString(96, OFF_DLY30);
        }
 
        String ADJ_TIM31 = entity.getADJ_TIM31();
        if (ADJ_TIM31 != null) {
            stmt.bindString(97, ADJ_TIM31);
        }
 
        String ON_DLY31 = entity.getON_DLY31();
        if (ON_DLY31 != null) {
            stmt.bindString(98, ON_DLY31);
        }
 
        // OFF_DLY31 goes to slot 99 (6 + 3·31), the last triple slot, mirroring the other
        // overload.
        String OFF_DLY31 = entity.getOFF_DLY31();
        if (OFF_DLY31 != null) {
            stmt.bindString(99, OFF_DLY31);
        }
 
        // The presets again take slots 100 to 103.
        String LIGHT_PRESET0 = entity.getLIGHT_PRESET0();
        if (LIGHT_PRESET0 != null) {
            stmt.bindString(100, LIGHT_PRESET0);
        }
 
        String LIGHT_PRESET1 = entity.getLIGHT_PRESET1();
        if (LIGHT_PRESET1 != null) {
            stmt.bindString(101, LIGHT_PRESET1);
        }
 
        String LIGHT_PRESET2 = entity.getLIGHT_PRESET2();
        if (LIGHT_PRESET2 != null) {
            stmt.bindString(102, LIGHT_PRESET2);
        }
 
        // Slot 103 is again the final parameter, so both overloads bind exactly 103 positions.
        String LIGHT_PRESET3 = entity.getLIGHT_PRESET3();
        if (LIGHT_PRESET3 != null) {
            stmt.bindString(103, LIGHT_PRESET3);
        }
    }

    /**
     * Reads only the primary key from a cursor row, without building an entity. offset is the
     * index of the row's first column for this entity. With offset 4, for example, the id is taken
     * from column 4.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns a primitive and cannot signal SQL NULL.
        // A NULL id column therefore yields a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new SensorKeyTime from the 103 columns that start at offset, passing them to the
     * constructor in ordinal order. SQL NULL in any text column becomes Java null. sensorId and
     * deviceId are read without a null check, relying on their NOT NULL columns.
     */
    @Override
    public SensorKeyTime readEntity(Cursor cursor, int offset) {
        // Each argument's position must match both the constructor's parameter order and the
        // column order. With offset 10, for example, OFF_DLY31 comes from column 10 + 98 = 108 and
        // LIGHT_PRESET3 from column 10 + 102 = 112.
        SensorKeyTime entity = new SensorKeyTime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sensorId
            cursor.getLong(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ADJ_TIM0
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ON_DLY0
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OFF_DLY0
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ADJ_TIM1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ON_DLY1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OFF_DLY1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ADJ_TIM2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ON_DLY2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // OFF_DLY2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ADJ_TIM3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ON_DLY3
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // OFF_DLY3
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ADJ_TIM4
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ON_DLY4
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // OFF_DLY4
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ADJ_TIM5
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ON_DLY5
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // OFF_DLY5
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ADJ_TIM6
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ON_DLY6
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // OFF_DLY6
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ADJ_TIM7
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ON_DLY7
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // OFF_DLY7
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ADJ_TIM8
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ON_DLY8
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // OFF_DLY8
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ADJ_TIM9
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // ON_DLY9
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // OFF_DLY9
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // ADJ_TIM10
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ON_DLY10
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // OFF_DLY10
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // ADJ_TIM11
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // ON_DLY11
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // OFF_DLY11
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // ADJ_TIM12
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // ON_DLY12
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // OFF_DLY12
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // ADJ_TIM13
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // ON_DLY13
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // OFF_DLY13
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // ADJ_TIM14
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // ON_DLY14
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // OFF_DLY14
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // ADJ_TIM15
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // ON_DLY15
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // OFF_DLY15
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // ADJ_TIM16
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // ON_DLY16
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // OFF_DLY16
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // ADJ_TIM17
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // ON_DLY17
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // OFF_DLY17
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // ADJ_TIM18
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // ON_DLY18
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // OFF_DLY18
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // ADJ_TIM19
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // ON_DLY19
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // OFF_DLY19
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // ADJ_TIM20
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // ON_DLY20
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // OFF_DLY20
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // ADJ_TIM21
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // ON_DLY21
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // OFF_DLY21
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // ADJ_TIM22
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // ON_DLY22
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // OFF_DLY22
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // ADJ_TIM23
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // ON_DLY23
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // OFF_DLY23
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // ADJ_TIM24
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // ON_DLY24
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // OFF_DLY24
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // ADJ_TIM25
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // ON_DLY25
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // OFF_DLY25
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // ADJ_TIM26
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // ON_DLY26
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // OFF_DLY26
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // ADJ_TIM27
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // ON_DLY27
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // OFF_DLY27
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // ADJ_TIM28
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // ON_DLY28
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // OFF_DLY28
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // ADJ_TIM29
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // ON_DLY29
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // OFF_DLY29
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // ADJ_TIM30
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // ON_DLY30
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // OFF_DLY30
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // ADJ_TIM31
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // ON_DLY31
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // OFF_DLY31
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // LIGHT_PRESET0
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // LIGHT_PRESET1
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // LIGHT_PRESET2
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102) // LIGHT_PRESET3
        );
        // Each call returns a new instance. The three-argument readEntity below fills an existing
        // object instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, id included, from the row at offset, using the
     * same column positions as the constructor-based readEntity. Nothing is merged, so a NULL
     * column resets the matching field to null even if the entity held a value.
     */
    @Override
    public void readEntity(Cursor cursor, SensorKeyTime entity, int offset) {
        // The id is replaced as well, so filling an entity from a different row changes which row
        // that entity refers to.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // These two setters take the primitive values returned by getLong directly, with no null
        // check, as in the constructor-based version.
        entity.setSensorId(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.getLong(offset + 2));
        // The String setters follow ordinals 3 to 102 in order. For example, setADJ_TIM0 reads
        // offset + 3 and setON_DLY0 reads offset + 4.
        entity.setADJ_TIM0(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setON_DLY0(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOFF_DLY0(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setADJ_TIM1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setON_DLY1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOFF_DLY1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setADJ_TIM2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setON_DLY2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOFF_DLY2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setADJ_TIM3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setON_DLY3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOFF_DLY3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setADJ_TIM4(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setON_DLY4(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOFF_DLY4(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setADJ_TIM5(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setON_DLY5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOFF_DLY5(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setADJ_TIM6(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setON_DLY6(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOFF_DLY6(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setADJ_TIM7(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setON_DLY7(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOFF_DLY7(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setADJ_TIM8(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setON_DLY8(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOFF_DLY8(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setADJ_TIM9(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setON_DLY9(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOFF_DLY9(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setADJ_TIM10(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setON_DLY10(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setOFF_DLY10(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setADJ_TIM11(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setON_DLY11(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOFF_DLY11(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setADJ_TIM12(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setON_DLY12(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setOFF_DLY12(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setADJ_TIM13(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setON_DLY13(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setOFF_DLY13(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setADJ_TIM14(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setON_DLY14(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOFF_DLY14(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // For k = 15, ADJ_TIM15 is read from offset + 48 (3 + 3·15); in bindValues the same field
        // binds to slot 49.
        entity.setADJ_TIM15(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setON_DLY15(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setOFF_DLY15(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setADJ_TIM16(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setON_DLY16(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setOFF_DLY16(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setADJ_TIM17(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setON_DLY17(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setOFF_DLY17(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setADJ_TIM18(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setON_DLY18(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setOFF_DLY18(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setADJ_TIM19(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setON_DLY19(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setOFF_DLY19(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setADJ_TIM20(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setON_DLY20(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setOFF_DLY20(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setADJ_TIM21(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setON_DLY21(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setOFF_DLY21(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setADJ_TIM22(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setON_DLY22(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setOFF_DLY22(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setADJ_TIM23(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setON_DLY23(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setOFF_DLY23(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setADJ_TIM24(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setON_DLY24(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setOFF_DLY24(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setADJ_TIM25(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setON_DLY25(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setOFF_DLY25(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setADJ_TIM26(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setON_DLY26(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setOFF_DLY26(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setADJ_TIM27(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setON_DLY27(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setOFF_DLY27(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setADJ_TIM28(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setON_DLY28(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setOFF_DLY28(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setADJ_TIM29(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setON_DLY29(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setOFF_DLY29(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setADJ_TIM30(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setON_DLY30(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setOFF_DLY30(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setADJ_TIM31(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setON_DLY31(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setOFF_DLY31(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        // LIGHT_PRESET0 is read from offset + 99, the first column after the 96 triple columns (3
        // + 96 = 99).
        entity.setLIGHT_PRESET0(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setLIGHT_PRESET1(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setLIGHT_PRESET2(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        // This is the last column read, offset + 102. A cursor with fewer than offset + 103
        // columns fails here, or at an earlier position.
        entity.setLIGHT_PRESET3(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
     }
    
    /**
     * Receives the row id SQLite reported for a newly inserted row and stores it in the entity, so
     * getKey and hasKey reflect the stored row. For example, if an insert yields 42, the entity's
     * id becomes 42 and 42 is returned as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(SensorKeyTime entity, long rowId) {
        // Any id the entity already had is replaced. When that id was bound explicitly, SQLite
        // reports the same value back as the row id, because id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        // The long is boxed to Long to match the DAO's key type.
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception. A non-null entity whose id is null,
     * such as one not yet inserted, also yields null.
     */
    @Override
    public Long getKey(SensorKeyTime entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Separates entities that already carry a row id from new ones. Unlike getKey it calls
     * entity.getId() directly, so the caller must pass a non-null entity.
     */
    @Override
    public boolean hasKey(SensorKeyTime entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that SensorKeyTime rows may be changed in place by key.
     * That relies on the single Long primary key exposed through getKey and hasKey.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
