/*
 * Maps BoxSceneData objects to rows of the SQLite table box_scene_data through greenDAO's
 * AbstractDao, which calls the binding, reading and key methods here while it inserts, updates,
 * loads and refreshes entities. Each row has 66 columns: a nullable INTEGER id, a required INTEGER
 * box_id and 64 nullable TEXT columns sce_0 through sce_63. One ordinal per column ties everything
 * together: the Properties entry, the column's place in the CREATE TABLE text, its bind index
 * (ordinal plus one) in both bindValues overloads and its cursor index (offset plus ordinal) in
 * both readEntity methods. createTable and dropTable are static and act on a Database directly, so
 * they can run before any DAO instance exists. Adding, removing or reordering a column means
 * changing every one of these places in step.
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
 * DAO for table "box_scene_data".
 */
public class BoxSceneDataDao extends AbstractDao<BoxSceneData, Long> {

    /**
     * The same table name is also written out literally inside the SQL of createTable and
     * dropTable, so renaming the table means editing all three strings together.
     */
    public static final String TABLENAME = "box_scene_data";

    /**
     * Properties of entity BoxSceneData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the boxed Long type, so a null id can stand for an entity that has no row
         * yet; the true flag marks this as the primary key, and the last argument is the SQL
         * column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Declared with primitive long rather than Long, so the value can never be null; this
         * matches the NOT NULL box_id column and is why bindValues binds it unconditionally.
         */
        public final static Property BoxId = new Property(1, long.class, "boxId", false, "box_id");
        /**
         * For every SCE property the ordinal is the numeric suffix plus two, because id and boxId
         * take ordinals 0 and 1; for example, SCE10 has ordinal 12 and column sce_10.
         */
        public final static Property SCE0 = new Property(2, String.class, "SCE0", false, "sce_0");
        public final static Property SCE1 = new Property(3, String.class, "SCE1", false, "sce_1");
        public final static Property SCE2 = new Property(4, String.class, "SCE2", false, "sce_2");
        public final static Property SCE3 = new Property(5, String.class, "SCE3", false, "sce_3");
        public final static Property SCE4 = new Property(6, String.class, "SCE4", false, "sce_4");
        public final static Property SCE5 = new Property(7, String.class, "SCE5", false, "sce_5");
        public final static Property SCE6 = new Property(8, String.class, "SCE6", false, "sce_6");
        public final static Property SCE7 = new Property(9, String.class, "SCE7", false, "sce_7");
        public final static Property SCE8 = new Property(10, String.class, "SCE8", false, "sce_8");
        public final static Property SCE9 = new Property(11, String.class, "SCE9", false, "sce_9");
        public final static Property SCE10 = new Property(12, String.class, "SCE10", false, "sce_10");
        public final static Property SCE11 = new Property(13, String.class, "SCE11", false, "sce_11");
        public final static Property SCE12 = new Property(14, String.class, "SCE12", false, "sce_12");
        public final static Property SCE13 = new Property(15, String.class, "SCE13", false, "sce_13");
        public final static Property SCE14 = new Property(16, String.class, "SCE14", false, "sce_14");
        public final static Property SCE15 = new Property(17, String.class, "SCE15", false, "sce_15");
        public final static Property SCE16 = new Property(18, String.class, "SCE16", false, "sce_16");
        public final static Property SCE17 = new Property(19, String.class, "SCE17", false, "sce_17");
        public final static Property SCE18 = new Property(20, String.class, "SCE18", false, "sce_18");
        public final static Property SCE19 = new Property(21, String.class, "SCE19", false, "sce_19");
        public final static Property SCE20 = new Property(22, String.class, "SCE20", false, "sce_20");
        public final static Property SCE21 = new Property(23, String.class, "SCE21", false, "sce_21");
        public final static Property SCE22 = new Property(24, String.class, "SCE22", false, "sce_22");
        public final static Property SCE23 = new Property(25, String.class, "SCE23", false, "sce_23");
        public final static Property SCE24 = new Property(26, String.class, "SCE24", false, "sce_24");
        public final static Property SCE25 = new Property(27, String.class, "SCE25", false, "sce_25");
        public final static Property SCE26 = new Property(28, String.class, "SCE26", false, "sce_26");
        public final static Property SCE27 = new Property(29, String.class, "SCE27", false, "sce_27");
        public final static Property SCE28 = new Property(30, String.class, "SCE28", false, "sce_28");
        public final static Property SCE29 = new Property(31, String.class, "SCE29", false, "sce_29");
        public final static Property SCE30 = new Property(32, String.class, "SCE30", false, "sce_30");
        public final static Property SCE31 = new Property(33, String.class, "SCE31", false, "sce_31");
        public final static Property SCE32 = new Property(34, String.class, "SCE32", false, "sce_32");
        public final static Property SCE33 = new Property(35, String.class, "SCE33", false, "sce_33");
        public final static Property SCE34 = new Property(36, String.class, "SCE34", false, "sce_34");
        public final static Property SCE35 = new Property(37, String.class, "SCE35", false, "sce_35");
        public final static Property SCE36 = new Property(38, String.class, "SCE36", false, "sce_36");
        public final static Property SCE37 = new Property(39, String.class, "SCE37", false, "sce_37");
        public final static Property SCE38 = new Property(40, String.class, "SCE38", false, "sce_38");
        public final static Property SCE39 = new Property(41, String.class, "SCE39", false, "sce_39");
        public final static Property SCE40 = new Property(42, String.class, "SCE40", false, "sce_40");
        public final static Property SCE41 = new Property(43, String.class, "SCE41", false, "sce_41");
        public final static Property SCE42 = new Property(44, String.class, "SCE42", false, "sce_42");
        public final static Property SCE43 = new Property(45, String.class, "SCE43", false, "sce_43");
        public final static Property SCE44 = new Property(46, String.class, "SCE44", false, "sce_44");
        public final static Property SCE45 = new Property(47, String.class, "SCE45", false, "sce_45");
        public final static Property SCE46 = new Property(48, String.class, "SCE46", false, "sce_46");
        public final static Property SCE47 = new Property(49, String.class, "SCE47", false, "sce_47");
        public final static Property SCE48 = new Property(50, String.class, "SCE48", false, "sce_48");
        public final static Property SCE49 = new Property(51, String.class, "SCE49", false, "sce_49");
        public final static Property SCE50 = new Property(52, String.class, "SCE50", false, "sce_50");
        public final static Property SCE51 = new Property(53, String.class, "SCE51", false, "sce_51");
        public final static Property SCE52 = new Property(54, String.class, "SCE52", false, "sce_52");
        public final static Property SCE53 = new Property(55, String.class, "SCE53", false, "sce_53");
        public final static Property SCE54 = new Property(56, String.class, "SCE54", false, "sce_54");
        public final static Property SCE55 = new Property(57, String.class, "SCE55", false, "sce_55");
        public final static Property SCE56 = new Property(58, String.class, "SCE56", false, "sce_56");
        public final static Property SCE57 = new Property(59, String.class, "SCE57", false, "sce_57");
        public final static Property SCE58 = new Property(60, String.class, "SCE58", false, "sce_58");
        public final static Property SCE59 = new Property(61, String.class, "SCE59", false, "sce_59");
        public final static Property SCE60 = new Property(62, String.class, "SCE60", false, "sce_60");
        public final static Property SCE61 = new Property(63, String.class, "SCE61", false, "sce_61");
        public final static Property SCE62 = new Property(64, String.class, "SCE62", false, "sce_62");
        /**
         * SCE63 has the highest ordinal, 65, which makes 66 columns in total; readEntity reads
         * indexes offset through offset + 65 and bindValues uses parameters 1 through 66.
         */
        public final static Property SCE63 = new Property(65, String.class, "SCE63", false, "sce_63");
    }

    /**
     * Builds the DAO from a DaoConfig alone, which hands AbstractDao the database and the table
     * metadata; no DaoSession is attached.
     */
    public BoxSceneDataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the config-only constructor, but also passes the owning DaoSession to AbstractDao.
     */
    public BoxSceneDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this against a database that already has the table does
        // nothing; with false, SQLite raises an error if the table exists, so callers that may run
        // twice should pass true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Declaring id as INTEGER PRIMARY KEY makes it
        // SQLite's rowid, so an insert with a NULL id receives a fresh number, and AUTOINCREMENT
        // keeps SQLite from reusing ids of deleted rows. The sce columns have no NOT NULL, so the
        // NULLs that bindValues leaves for null strings are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"box_scene_data\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"box_id\" INTEGER NOT NULL ," + // 1: boxId
                "\"sce_0\" TEXT," + // 2: SCE0
                "\"sce_1\" TEXT," + // 3: SCE1
                "\"sce_2\" TEXT," + // 4: SCE2
                "\"sce_3\" TEXT," + // 5: SCE3
                "\"sce_4\" TEXT," + // 6: SCE4
                "\"sce_5\" TEXT," + // 7: SCE5
                "\"sce_6\" TEXT," + // 8: SCE6
                "\"sce_7\" TEXT," + // 9: SCE7
                "\"sce_8\" TEXT," + // 10: SCE8
                "\"sce_9\" TEXT," + // 11: SCE9
                "\"sce_10\" TEXT," + // 12: SCE10
                "\"sce_11\" TEXT," + // 13: SCE11
                "\"sce_12\" TEXT," + // 14: SCE12
                "\"sce_13\" TEXT," + // 15: SCE13
                "\"sce_14\" TEXT," + // 16: SCE14
                "\"sce_15\" TEXT," + // 17: SCE15
                "\"sce_16\" TEXT," + // 18: SCE16
                "\"sce_17\" TEXT," + // 19: SCE17
                "\"sce_18\" TEXT," + // 20: SCE18
                "\"sce_19\" TEXT," + // 21: SCE19
                "\"sce_20\" TEXT," + // 22: SCE20
                "\"sce_21\" TEXT," + // 23: SCE21
                "\"sce_22\" TEXT," + // 24: SCE22
                "\"sce_23\" TEXT," + // 25: SCE23
                "\"sce_24\" TEXT," + // 26: SCE24
                "\"sce_25\" TEXT," + // 27: SCE25
                "\"sce_26\" TEXT," + // 28: SCE26
                "\"sce_27\" TEXT," + // 29: SCE27
                "\"sce_28\" TEXT," + // 30: SCE28
                "\"sce_29\" TEXT," + // 31: SCE29
                "\"sce_30\" TEXT," + // 32: SCE30
                "\"sce_31\" TEXT," + // 33: SCE31
                "\"sce_32\" TEXT," + // 34: SCE32
                "\"sce_33\" TEXT," + // 35: SCE33
                "\"sce_34\" TEXT," + // 36: SCE34
                "\"sce_35\" TEXT," + // 37: SCE35
                "\"sce_36\" TEXT," + // 38: SCE36
                "\"sce_37\" TEXT," + // 39: SCE37
                "\"sce_38\" TEXT," + // 40: SCE38
                "\"sce_39\" TEXT," + // 41: SCE39
                "\"sce_40\" TEXT," + // 42: SCE40
                "\"sce_41\" TEXT," + // 43: SCE41
                "\"sce_42\" TEXT," + // 44: SCE42
                "\"sce_43\" TEXT," + // 45: SCE43
                "\"sce_44\" TEXT," + // 46: SCE44
                "\"sce_45\" TEXT," + // 47: SCE45
                "\"sce_46\" TEXT," + // 48: SCE46
                "\"sce_47\" TEXT," + // 49: SCE47
                "\"sce_48\" TEXT," + // 50: SCE48
                "\"sce_49\" TEXT," + // 51: SCE49
                "\"sce_50\" TEXT," + // 52: SCE50
                "\"sce_51\" TEXT," + // 53: SCE51
                "\"sce_52\" TEXT," + // 54: SCE52
                "\"sce_53\" TEXT," + // 55: SCE53
                "\"sce_54\" TEXT," + // 56: SCE54
                "\"sce_55\" TEXT," + // 57: SCE55
                "\"sce_56\" TEXT," + // 58: SCE56
                "\"sce_57\" TEXT," + // 59: SCE57
                "\"sce_58\" TEXT," + // 60: SCE58
                "\"sce_59\" TEXT," + // 61: SCE59
                "\"sce_60\" TEXT," + // 62: SCE60
                "\"sce_61\" TEXT," + // 63: SCE61
                "\"sce_62\" TEXT," + // 64: SCE62
                "\"sce_63\" TEXT);"); // 65: SCE63
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, SQLite
        // reports an error. Either way, all stored rows are lost once the table is dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"box_scene_data\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BoxSceneData entity) {
        // The statement passed in may be reused across entities, so every parameter is first reset
        // to NULL; otherwise a null SCE field would be skipped below and the value bound for the
        // previous entity would be written again.
        stmt.clearBindings();
 
        // A null id is left unbound and therefore NULL, which lets SQLite choose the id on insert;
        // updateKeyAfterInsert later copies that number back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound every time with no null check because getBoxId returns a primitive; an entity that
        // never had boxId set is stored with whatever default value the object holds.
        stmt.bindLong(2, entity.getBoxId());
 
        // SQLite parameters count from 1 while ordinals count from 0, so each field binds at its
        // ordinal plus one: SCE0 has ordinal 2 and binds at 3. A null string is skipped, leaving
        // the NULL set by clearBindings.
        String SCE0 = entity.getSCE0();
        if (SCE0 != null) {
            stmt.bindString(3, SCE0);
        }
 
        String SCE1 = entity.getSCE1();
        if (SCE1 != null) {
            stmt.bindString(4, SCE1);
        }
 
        String SCE2 = entity.getSCE2();
        if (SCE2 != null) {
            stmt.bindString(5, SCE2);
        }
 
        String SCE3 = entity.getSCE3();
        if (SCE3 != null) {
            stmt.bindString(6, SCE3);
        }
 
        String SCE4 = entity.getSCE4();
        if (SCE4 != null) {
            stmt.bindString(7, SCE4);
        }
 
        String SCE5 = entity.getSCE5();
        if (SCE5 != null) {
            stmt.bindString(8, SCE5);
        }
 
        String SCE6 = entity.getSCE6();
        if (SCE6 != null) {
            stmt.bindString(9, SCE6);
        }
 
        String SCE7 = entity.getSCE7();
        if (SCE7 != null) {
            stmt.bindString(10, SCE7);
        }
 
        String SCE8 = entity.getSCE8();
        if (SCE8 != null) {
            stmt.bindString(11, SCE8);
        }
 
        String SCE9 = entity.getSCE9();
        if (SCE9 != null) {
            stmt.bindString(12, SCE9);
        }
 
        // Continuing the same rule, SCE10 with ordinal 12 binds at index 13; any shift in one
        // index would store a value under the neighbouring column.
        String SCE10 = entity.getSCE10();
        if (SCE10 != null) {
            stmt.bindString(13, SCE10);
        }
 
        String SCE11 = entity.getSCE11();
        if (SCE11 != null) {
            stmt.bindString(14, SCE11);
        }
 
        String SCE12 = entity.getSCE12();
        if (SCE12 != null) {
            stmt.bindString(15, SCE12);
        }
 
        String SCE13 = entity.getSCE13();
        if (SCE13 != null) {
            stmt.bindString(16, SCE13);
        }
 
        String SCE14 = entity.getSCE14();
        if (SCE14 != null) {
            stmt.bindString(17, SCE14);
        }
 
        String SCE15 = entity.getSCE15();
        if (SCE15 != null) {
            stmt.bindString(18, SCE15);
        }
 
        String SCE16 = entity.getSCE16();
        if (SCE16 != null) {
            stmt.bindString(19, SCE16);
        }
 
        String SCE17 = entity.getSCE17();
        if (SCE17 != null) {
            stmt.bindString(20, SCE17);
        }
 
        String SCE18 = entity.getSCE18();
        if (SCE18 != null) {
            stmt.bindString(21, SCE18);
        }
 
        String SCE19 = entity.getSCE19();
        if (SCE19 != null) {
            stmt.bindString(22, SCE19);
        }
 
        String SCE20 = entity.getSCE20();
        if (SCE20 != null) {
            stmt.bindString(23, SCE20);
        }
 
        String SCE21 = entity.getSCE21();
        if (SCE21 != null) {
            stmt.bindString(24, SCE21);
        }
 
        String SCE22 = entity.getSCE22();
        if (SCE22 != null) {
            stmt.bindString(25, SCE22);
        }
 
        String SCE23 = entity.getSCE23();
        if (SCE23 != null) {
            stmt.bindString(26, SCE23);
        }
 
        String SCE24 = entity.getSCE24();
        if (SCE24 != null) {
            stmt.bindString(27, SCE24);
        }
 
        String SCE25 = entity.getSCE25();
        if (SCE25 != null) {
            stmt.bindString(28, SCE25);
        }
 
        String SCE26 = entity.getSCE26();
        if (SCE26 != null) {
            stmt.bindString(29, SCE26);
        }
 
        String SCE27 = entity.getSCE27();
        if (SCE27 != null) {
            stmt.bindString(30, SCE27);
        }
 
        String SCE28 = entity.getSCE28();
        if (SCE28 != null) {
            stmt.bindString(31, SCE28);
        }
 
        String SCE29 = entity.getSCE29();
        if (SCE29 != null) {
            stmt.bindString(32, SCE29);
        }
 
        // SCE30 has ordinal 32 and binds at index 33, following the suffix-plus-three pattern that
        // holds for every SCE field in this method.
        String SCE30 = entity.getSCE30();
        if (SCE30 != null) {
            stmt.bindString(33, SCE30);
        }
 
        String SCE31 = entity.getSCE31();
        if (SCE31 != null) {
            stmt.bindString(34, SCE31);
        }
 
        String SCE32 = entity.getSCE32();
        if (SCE32 != null) {
            stmt.bindString(35, SCE32);
        }
 
        String SCE33 = entity.getSCE33();
        if (SCE33 != null) {
            stmt.bindString(36, SCE33);
        }
 
        String SCE34 = entity.getSCE34();
        if (SCE34 != null) {
            stmt.bindString(37, SCE34);
        }
 
        String SCE35 = entity.getSCE35();
        if (SCE35 != null) {
            stmt.bindString(38, SCE35);
        }
 
        String SCE36 = entity.getSCE36();
        if (SCE36 != null) {
            stmt.bindString(39, SCE36);
        }
 
        String SCE37 = entity.getSCE37();
        if (SCE37 != null) {
            stmt.bindString(40, SCE37);
        }
 
        String SCE38 = entity.getSCE38();
        if (SCE38 != null) {
            stmt.bindString(41, SCE38);
        }
 
        String SCE39 = entity.getSCE39();
        if (SCE39 != null) {
            stmt.bindString(42, SCE39);
        }
 
        String SCE40 = entity.getSCE40();
        if (SCE40 != null) {
            stmt.bindString(43, SCE40);
        }
 
        String SCE41 = entity.getSCE41();
        if (SCE41 != null) {
            stmt.bindString(44, SCE41);
        }
 
        String SCE42 = entity.getSCE42();
        if (SCE42 != null) {
            stmt.bindString(45, SCE42);
        }
 
        String SCE43 = entity.getSCE43();
        if (SCE43 != null) {
            stmt.bindString(46, SCE43);
        }
 
        String SCE44 = entity.getSCE44();
        if (SCE44 != null) {
            stmt.bindString(47, SCE44);
        }
 
        String SCE45 = entity.getSCE45();
        if (SCE45 != null) {
            stmt.bindString(48, SCE45);
        }
 
        String SCE46 = entity.getSCE46();
        if (SCE46 != null) {
            stmt.bindString(49, SCE46);
        }
 
        String SCE47 = entity.getSCE47();
        if (SCE47 != null) {
            stmt.bindString(50, SCE47);
        }
 
        String SCE48 = entity.getSCE48();
        if (SCE48 != null) {
            stmt.bindString(51, SCE48);
        }
 
        String SCE49 = entity.getSCE49();
        if (SCE49 != null) {
            stmt.bindString(52, SCE49);
        }
 
        // SCE50 has ordinal 52 and binds at index 53.
        String SCE50 = entity.getSCE50();
        if (SCE50 != null) {
            stmt.bindString(53, SCE50);
        }
 
        String SCE51 = entity.getSCE51();
        if (SCE51 != null) {
            stmt.bindString(54, SCE51);
        }
 
        String SCE52 = entity.getSCE52();
        if (SCE52 != null) {
            stmt.bindString(55, SCE52);
        }
 
        String SCE53 = entity.getSCE53();
        if (SCE53 != null) {
            stmt.bindString(56, SCE53);
        }
 
        String SCE54 = entity.getSCE54();
        if (SCE54 != null) {
            stmt.bindString(57, SCE54);
        }
 
        String SCE55 = entity.getSCE55();
        if (SCE55 != null) {
            stmt.bindString(58, SCE55);
        }
 
        String SCE56 = entity.getSCE56();
        if (SCE56 != null) {
            stmt.bindString(59, SCE56);
        }
 
        String SCE57 = entity.getSCE57();
        if (SCE57 != null) {
            stmt.bindString(60, SCE57);
        }
 
        String SCE58 = entity.getSCE58();
        if (SCE58 != null) {
            stmt.bindString(61, SCE58);
        }
 
        String SCE59 = entity.getSCE59();
        if (SCE59 != null) {
            stmt.bindString(62, SCE59);
        }
 
        String SCE60 = entity.getSCE60();
        if (SCE60 != null) {
            stmt.bindString(63, SCE60);
        }
 
        String SCE61 = entity.getSCE61();
        if (SCE61 != null) {
            stmt.bindString(64, SCE61);
        }
 
        String SCE62 = entity.getSCE62();
        if (SCE62 != null) {
            stmt.bindString(65, SCE62);
        }
 
        // SCE63 binds at 66, the last parameter, which matches the 66 columns the table declares.
        String SCE63 = entity.getSCE63();
        if (SCE63 != null) {
            stmt.bindString(66, SCE63);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BoxSceneData entity) {
        // Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        // Both overloads must use the same indexes and the same null rules, or rows written
        // through one path would differ from rows written through the other. Reset first for the
        // same reason: a reused statement would otherwise keep stale values where this entity has
        // nulls.
        stmt.clearBindings();
 
        // As in the other overload, a null id stays NULL so that SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // box_id is NOT NULL and its getter is primitive, so it is bound on every call.
        stmt.bindLong(2, entity.getBoxId());
 
        // Index is ordinal plus one, here 2 + 1 = 3; a null string stays unbound and is stored as
        // NULL.
        String SCE0 = entity.getSCE0();
        if (SCE0 != null) {
            stmt.bindString(3, SCE0);
        }
 
        String SCE1 = entity.getSCE1();
        if (SCE1 != null) {
            stmt.bindString(4, SCE1);
        }
 
        String SCE2 = entity.getSCE2();
        if (SCE2 != null) {
            stmt.bindString(5, SCE2);
        }
 
        String SCE3 = entity.getSCE3();
        if (SCE3 != null) {
            stmt.bindString(6, SCE3);
        }
 
        String SCE4 = entity.getSCE4();
        if (SCE4 != null) {
            stmt.bindString(7, SCE4);
        }
 
        String SCE5 = entity.getSCE5();
        if (SCE5 != null) {
            stmt.bindString(8, SCE5);
        }
 
        String SCE6 = entity.getSCE6();
        if (SCE6 != null) {
            stmt.bindString(9, SCE6);
        }
 
        String SCE7 = entity.getSCE7();
        if (SCE7 != null) {
            stmt.bindString(10, SCE7);
        }
 
        String SCE8 = entity.getSCE8();
        if (SCE8 != null) {
            stmt.bindString(11, SCE8);
        }
 
        String SCE9 = entity.getSCE9();
        if (SCE9 != null) {
            stmt.bindString(12, SCE9);
        }
 
        String SCE10 = entity.getSCE10();
        if (SCE10 != null) {
            stmt.bindString(13, SCE10);
        }
 
        String SCE11 = entity.getSCE11();
        if (SCE11 != null) {
            stmt.bindString(14, SCE11);
        }
 
        String SCE12 = entity.getSCE12();
        if (SCE12 != null) {
            stmt.bindString(15, SCE12);
        }
 
        String SCE13 = entity.getSCE13();
        if (SCE13 != null) {
            stmt.bindString(16, SCE13);
        }
 
        String SCE14 = entity.getSCE14();
        if (SCE14 != null) {
            stmt.bindString(17, SCE14);
        }
 
        String SCE15 = entity.getSCE15();
        if (SCE15 != null) {
            stmt.bindString(18, SCE15);
        }
 
        String SCE16 = entity.getSCE16();
        if (SCE16 != null) {
            stmt.bindString(19, SCE16);
        }
 
        String SCE17 = entity.getSCE17();
        if (SCE17 != null) {
            stmt.bindString(20, SCE17);
        }
 
        String SCE18 = entity.getSCE18();
        if (SCE18 != null) {
            stmt.bindString(21, SCE18);
        }
 
        String SCE19 = entity.getSCE19();
        if (SCE19 != null) {
            stmt.bindString(22, SCE19);
        }
 
        String SCE20 = entity.getSCE20();
        if (SCE20 != null) {
            stmt.bindString(23, SCE20);
        }
 
        String SCE21 = entity.getSCE21();
        if (SCE21 != null) {
            stmt.bindString(24, SCE21);
        }
 
        String SCE22 = entity.getSCE22();
        if (SCE22 != null) {
            stmt.bindString(25, SCE22);
        }
 
        String SCE23 = entity.getSCE23();
        if (SCE23 != null) {
            stmt.bindString(26, SCE23);
        }
 
        String SCE24 = entity.getSCE24();
        if (SCE24 != null) {
            stmt.bindString(27, SCE24);
        }
 
        String SCE25 = entity.getSCE25();
        if (SCE25 != null) {
            stmt.bindString(28, SCE25);
        }
 
        String SCE26 = entity.getSCE26();
        if (SCE26 != null) {
            stmt.bindString(29, SCE26);
        }
 
        String SCE27 = entity.getSCE27();
        if (SCE27 != null) {
            stmt.bindString(30, SCE27);
        }
 
        String SCE28 = entity.getSCE28();
        if (SCE28 != null) {
            stmt.bindString(31, SCE28);
        }
 
        String SCE29 = entity.getSCE29();
        if (SCE29 != null) {
            stmt.bindString(32, SCE29);
        }
 
        // SCE30 binds at 33 here too, which keeps this overload in step with the DatabaseStatement
        // version.
        String SCE30 = entity.getSCE30();
        if (SCE30 != null) {
            stmt.bindString(33, SCE30);
        }
 
        String SCE31 = entity.getSCE31();
        if (SCE31 != null) {
            stmt.bindString(34, SCE31);
        }
 
        String SCE32 = entity.getSCE32();
        if (SCE32 != null) {
            stmt.bindString(35, SCE32);
        }
 
        String SCE33 = entity.getSCE33();
        if (SCE33 != null) {
            stmt.bindString(36, SCE33);
        }
 
        String SCE34 = entity.getSCE34();
        if (SCE34 != null) {
            stmt.bindString(37, SCE34);
        }
 
        String SCE35 = entity.getSCE35();
        if (SCE35 != null) {
            stmt.bindString(38, SCE35);
        }
 
        String SCE36 = entity.getSCE36();
        if (SCE36 != null) {
            stmt.bindString(39, SCE36);
        }
 
        String SCE37 = entity.getSCE37();
        if (SCE37 != null) {
            stmt.bindString(40, SCE37);
        }
 
        String SCE38 = entity.getSCE38();
        if (SCE38 != null) {
            stmt.bindString(41, SCE38);
        }
 
        String SCE39 = entity.getSCE39();
        if (SCE39 != null) {
            stmt.bindString(42, SCE39);
        }
 
        String SCE40 = entity.getSCE40();
        if (SCE40 != null) {
            stmt.bindString(43, SCE40);
        }
 
        String SCE41 = entity.getSCE41();
        if (SCE41 != null) {
            stmt.bindString(44, SCE41);
        }
 
        String SCE42 = entity.getSCE42();
        if (SCE42 != null) {
            stmt.bindString(45, SCE42);
        }
 
        String SCE43 = entity.getSCE43();
        if (SCE43 != null) {
            stmt.bindString(46, SCE43);
        }
 
        String SCE44 = entity.getSCE44();
        if (SCE44 != null) {
            stmt.bindString(47, SCE44);
        }
 
        String SCE45 = entity.getSCE45();
        if (SCE45 != null) {
            stmt.bindString(48, SCE45);
        }
 
        String SCE46 = entity.getSCE46();
        if (SCE46 != null) {
            stmt.bindString(49, SCE46);
        }
 
        String SCE47 = entity.getSCE47();
        if (SCE47 != null) {
            stmt.bindString(50, SCE47);
        }
 
        String SCE48 = entity.getSCE48();
        if (SCE48 != null) {
            stmt.bindString(51, SCE48);
        }
 
        String SCE49 = entity.getSCE49();
        if (SCE49 != null) {
            stmt.bindString(52, SCE49);
        }
 
        String SCE50 = entity.getSCE50();
        if (SCE50 != null) {
            stmt.bindString(53, SCE50);
        }
 
        String SCE51 = entity.getSCE51();
        if (SCE51 != null) {
            stmt.bindString(54, SCE51);
        }
 
        String SCE52 = entity.getSCE52();
        if (SCE52 != null) {
            stmt.bindString(55, SCE52);
        }
 
        String SCE53 = entity.getSCE53();
        if (SCE53 != null) {
            stmt.bindString(56, SCE53);
        }
 
        String SCE54 = entity.getSCE54();
        if (SCE54 != null) {
            stmt.bindString(57, SCE54);
        }
 
        String SCE55 = entity.getSCE55();
        if (SCE55 != null) {
            stmt.bindString(58, SCE55);
        }
 
        String SCE56 = entity.getSCE56();
        if (SCE56 != null) {
            stmt.bindString(59, SCE56);
        }
 
        String SCE57 = entity.getSCE57();
        if (SCE57 != null) {
            stmt.bindString(60, SCE57);
        }
 
        String SCE58 = entity.getSCE58();
        if (SCE58 != null) {
            stmt.bindString(61, SCE58);
        }
 
        String SCE59 = entity.getSCE59();
        if (SCE59 != null) {
            stmt.bindString(62, SCE59);
        }
 
        String SCE60 = entity.getSCE60();
        if (SCE60 != null) {
            stmt.bindString(63, SCE60);
        }
 
        String SCE61 = entity.getSCE61();
        if (SCE61 != null) {
            stmt.bindString(64, SCE61);
        }
 
        String SCE62 = entity.getSCE62();
        if (SCE62 != null) {
            stmt.bindString(65, SCE62);
        }
 
        // SCE63 binds at index 66, the final parameter, as in the other overload.
        String SCE63 = entity.getSCE63();
        if (SCE63 != null) {
            stmt.bindString(66, SCE63);
        }
    }

    /**
     * Reads only the key column, at offset + 0, so callers can get a row's id without building a
     * whole entity. A NULL id becomes a null Long rather than 0, which keeps "no key" distinct
     * from a real key of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BoxSceneData readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, passing values in the order
        // id, boxId, SCE0 to SCE63, which the constructor must accept in that order. The offset is
        // where this entity's first column sits in the cursor row, so a column is read at offset
        // plus its ordinal: with offset 3, SCE0 (ordinal 2) is read at index 5. Nullable columns
        // are tested with isNull first, so a NULL becomes null; boxId is read directly because its
        // column is NOT NULL.
        BoxSceneData entity = new BoxSceneData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // boxId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SCE0
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SCE1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SCE2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SCE3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SCE4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SCE5
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SCE6
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SCE7
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SCE8
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SCE9
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // SCE10
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // SCE11
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // SCE12
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // SCE13
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SCE14
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SCE15
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // SCE16
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SCE17
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SCE18
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SCE19
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // SCE20
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // SCE21
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // SCE22
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // SCE23
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // SCE24
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // SCE25
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SCE26
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // SCE27
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // SCE28
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // SCE29
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // SCE30
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // SCE31
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // SCE32
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // SCE33
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // SCE34
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // SCE35
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // SCE36
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // SCE37
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // SCE38
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // SCE39
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // SCE40
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // SCE41
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // SCE42
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // SCE43
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // SCE44
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // SCE45
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // SCE46
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // SCE47
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // SCE48
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // SCE49
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // SCE50
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // SCE51
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // SCE52
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // SCE53
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // SCE54
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // SCE55
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // SCE56
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // SCE57
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // SCE58
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // SCE59
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // SCE60
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // SCE61
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // SCE62
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65) // SCE63
        );
        // The returned object is newly created on each call, so two reads of the same row produce
        // two separate instances.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BoxSceneData entity, int offset) {
        // Refills an existing object instead of creating one, using the same offset-plus-ordinal
        // indexes as the constructor version. Every field is overwritten, so a NULL column clears
        // a value the object held before, and nothing from the object's old state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // box_id is read without a null check, as in the constructor version, because the column
        // is declared NOT NULL.
        entity.setBoxId(cursor.getLong(offset + 1));
        // SCE0 again comes from offset + 2; this method and the constructor version must read the
        // same index for each field, or a refresh would change which text lands in which field.
        entity.setSCE0(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSCE1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSCE2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSCE3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSCE4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSCE5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSCE6(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSCE7(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSCE8(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSCE9(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSCE10(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSCE11(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSCE12(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSCE13(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSCE14(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSCE15(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSCE16(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSCE17(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSCE18(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSCE19(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSCE20(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSCE21(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSCE22(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSCE23(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSCE24(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSCE25(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSCE26(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSCE27(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSCE28(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSCE29(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // SCE30 is read at offset + 32, its ordinal, matching both the table layout and the bind
        // index 33 used when writing.
        entity.setSCE30(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSCE31(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSCE32(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSCE33(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSCE34(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSCE35(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSCE36(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSCE37(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSCE38(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSCE39(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSCE40(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSCE41(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSCE42(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSCE43(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSCE44(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSCE45(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSCE46(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setSCE47(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setSCE48(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setSCE49(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setSCE50(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setSCE51(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setSCE52(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setSCE53(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setSCE54(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setSCE55(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setSCE56(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setSCE57(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setSCE58(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setSCE59(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setSCE60(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setSCE61(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setSCE62(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        // SCE63 at offset + 65 is the last column; a cursor built for this entity must carry at
        // least offset + 66 columns.
        entity.setSCE63(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BoxSceneData entity, long rowId) {
        // rowId is the value SQLite returned for the insert; since id is INTEGER PRIMARY KEY this
        // equals the new id. For example, the first insert into an empty table returns 1, so the
        // entity's id becomes 1. Writing it back makes hasKey true, so later updates and deletes
        // can find the row by its key.
        entity.setId(rowId);
        // The same number is returned boxed as the entity's key for AbstractDao to use after the
        // insert.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BoxSceneData entity) {
        // A null entity and an entity without an id both give null, so callers cannot tell these
        // two cases apart from the result alone.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(BoxSceneData entity) {
        // True only once an id is present, either set by the caller or filled in by
        // updateKeyAfterInsert. Unlike getKey, it calls getId directly, so the entity passed in
        // must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true for every entity, telling AbstractDao that BoxSceneData objects can be
        // changed and written back; this fits with the setters used by the in-place readEntity.
        return true;
    }
    
}
