/*
 * Maps ControllerBox objects to rows of the SQLite table controller_box and back, through hooks
 * that greenDAO's AbstractDao calls during insert, update, load and refresh. Properties fixes each
 * field's ordinal and column name, and createTable and dropTable add and remove the table. Both
 * bindValues methods write an entity into statement parameters numbered ordinal plus one, while
 * readKey and both readEntity methods read cursor columns numbered offset plus ordinal. All of
 * these share one 36-column order, so a column change must be made in every place together. After
 * an insert, updateKeyAfterInsert writes the new row id into boxId.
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
 * DAO for table "controller_box".
 */
public class ControllerBoxDao extends AbstractDao<ControllerBox, Long> {

    /**
     * This name is also written out literally in createTable and dropTable, so renaming the table
     * means editing all three strings.
     */
    public static final String TABLENAME = "controller_box";

    /**
     * Properties of entity ControllerBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag set to true make this the key that readKey, getKey
         * and hasKey work with; it is the only property flagged as a key. Its boxed Long type
         * allows null, which bindValues uses to let SQLite pick the id on insert.
         */
        public final static Property BoxId = new Property(0, Long.class, "boxId", true, "box_id");
        /**
         * A primitive long cannot hold null, so the schema declares device_id NOT NULL, bindValues
         * always binds it, and readEntity reads it without an isNull check.
         */
        public final static Property DeviceId = new Property(1, long.class, "deviceId", false, "device_id");
        public final static Property RoomId = new Property(2, long.class, "roomId", false, "room_id");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        /**
         * The property name keeps the entity's upper-case field name while the column is lower
         * case, so queries should use columnName rather than the property name.
         */
        public final static Property ADR_S = new Property(4, String.class, "ADR_S", false, "adr_s");
        public final static Property ADR_G = new Property(5, String.class, "ADR_G", false, "adr_g");
        public final static Property FLAG_SCENES = new Property(6, String.class, "FLAG_SCENES", false, "flag_scenes");
        /**
         * The property name is scene_data_id but the entity accessors are getSceneDataId and
         * setSceneDataId, so the property name is not the accessor name.
         */
        public final static Property Scene_data_id = new Property(7, long.class, "scene_data_id", false, "scene_data_id");
        public final static Property DEV_LOCK = new Property(8, String.class, "DEV_LOCK", false, "dev_lock");
        /**
         * The int field is stored as INTEGER; bindValues widens it through bindLong and readEntity
         * narrows it back with getInt.
         */
        public final static Property Channel = new Property(9, int.class, "channel", false, "channel");
        public final static Property MEM_PD = new Property(10, String.class, "MEM_PD", false, "mem_pd");
        /**
         * A boolean is stored as INTEGER NOT NULL holding 1 for true and 0 for false, as
         * bindValues writes and readEntity reads it.
         */
        public final static Property IsOpen = new Property(11, boolean.class, "isOpen", false, "is_open");
        public final static Property LAMP_PO = new Property(12, String.class, "LAMP_PO", false, "lamp_po");
        public final static Property LAMP_MAX = new Property(13, String.class, "LAMP_MAX", false, "lamp_max");
        public final static Property LAMP_MIN = new Property(14, String.class, "LAMP_MIN", false, "lamp_min");
        public final static Property LAMP_SPD = new Property(15, String.class, "LAMP_SPD", false, "lamp_spd");
        public final static Property LAMP_TIM = new Property(16, String.class, "LAMP_TIM", false, "lamp_tim");
        public final static Property VER = new Property(17, String.class, "VER", false, "ver");
        public final static Property LAMP_HRD = new Property(18, String.class, "LAMP_HRD", false, "lamp_hrd");
        public final static Property MUSIC = new Property(19, String.class, "MUSIC", false, "music");
        public final static Property FW_UID = new Property(20, String.class, "FW_UID", false, "fw_uid");
        public final static Property FW_VER_STR = new Property(21, String.class, "FW_VER_STR", false, "fw_ver_str");
        public final static Property HW_DESCR = new Property(22, String.class, "HW_DESCR", false, "hw_descr");
        public final static Property RELS_DATE = new Property(23, String.class, "RELS_DATE", false, "rels_date");
        public final static Property SDK_DATE = new Property(24, String.class, "SDK_DATE", false, "sdk_date");
        public final static Property PAIR = new Property(25, String.class, "PAIR", false, "pair");
        public final static Property PARAM_PD = new Property(26, String.class, "PARAM_PD", false, "param_pd");
        public final static Property CUR_VAL = new Property(27, String.class, "CUR_VAL", false, "cur_val");
        public final static Property CUR_OVER = new Property(28, String.class, "CUR_OVER", false, "cur_over");
        /**
         * Here the column name (err_code) is not simply the lower-cased property name (errcode),
         * so raw SQL written from the property name would not match this column.
         */
        public final static Property ERRCODE = new Property(29, String.class, "ERRCODE", false, "err_code");
        public final static Property LOC_MAC_FLG = new Property(30, String.class, "LOC_MAC_FLG", false, "loc_mac_flg");
        public final static Property LOC_MAC_VAL = new Property(31, String.class, "LOC_MAC_VAL", false, "loc_mac_val");
        public final static Property LOC_MAC_KEY = new Property(32, String.class, "LOC_MAC_KEY", false, "loc_mac_key");
        public final static Property IsReverse = new Property(33, boolean.class, "isReverse", false, "is_reverse");
        public final static Property CreateTime = new Property(34, String.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(35, String.class, "updateTime", false, "update_time");
    }


    /**
     * Builds a DAO from the config alone, with no DaoSession passed to the superclass.
     */
    public ControllerBoxDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands the owning DaoSession to AbstractDao.
     */
    public ControllerBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists set to true yields "CREATE TABLE IF NOT EXISTS
        // \"controller_box\" (", so running it against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order 0 to 35. box_id is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // a NULL id on insert gets a fresh row id. Each primitive field (device_id, room_id,
        // scene_data_id, channel, is_open, is_reverse) is NOT NULL, and the TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"controller_box\" (" + //
                "\"box_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: boxId
                "\"device_id\" INTEGER NOT NULL ," + // 1: deviceId
                "\"room_id\" INTEGER NOT NULL ," + // 2: roomId
                "\"name\" TEXT," + // 3: name
                "\"adr_s\" TEXT," + // 4: ADR_S
                "\"adr_g\" TEXT," + // 5: ADR_G
                "\"flag_scenes\" TEXT," + // 6: FLAG_SCENES
                "\"scene_data_id\" INTEGER NOT NULL ," + // 7: scene_data_id
                "\"dev_lock\" TEXT," + // 8: DEV_LOCK
                "\"channel\" INTEGER NOT NULL ," + // 9: channel
                "\"mem_pd\" TEXT," + // 10: MEM_PD
                "\"is_open\" INTEGER NOT NULL ," + // 11: isOpen
                "\"lamp_po\" TEXT," + // 12: LAMP_PO
                "\"lamp_max\" TEXT," + // 13: LAMP_MAX
                "\"lamp_min\" TEXT," + // 14: LAMP_MIN
                "\"lamp_spd\" TEXT," + // 15: LAMP_SPD
                "\"lamp_tim\" TEXT," + // 16: LAMP_TIM
                "\"ver\" TEXT," + // 17: VER
                "\"lamp_hrd\" TEXT," + // 18: LAMP_HRD
                "\"music\" TEXT," + // 19: MUSIC
                "\"fw_uid\" TEXT," + // 20: FW_UID
                "\"fw_ver_str\" TEXT," + // 21: FW_VER_STR
                "\"hw_descr\" TEXT," + // 22: HW_DESCR
                "\"rels_date\" TEXT," + // 23: RELS_DATE
                "\"sdk_date\" TEXT," + // 24: SDK_DATE
                "\"pair\" TEXT," + // 25: PAIR
                "\"param_pd\" TEXT," + // 26: PARAM_PD
                "\"cur_val\" TEXT," + // 27: CUR_VAL
                "\"cur_over\" TEXT," + // 28: CUR_OVER
                "\"err_code\" TEXT," + // 29: ERRCODE
                "\"loc_mac_flg\" TEXT," + // 30: LOC_MAC_FLG
                "\"loc_mac_val\" TEXT," + // 31: LOC_MAC_VAL
                "\"loc_mac_key\" TEXT," + // 32: LOC_MAC_KEY
                "\"is_reverse\" INTEGER NOT NULL ," + // 33: isReverse
                "\"create_time\" TEXT," + // 34: createTime
                "\"update_time\" TEXT);"); // 35: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists set to true gives DROP TABLE IF EXISTS "controller_box", which
        // does not fail when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"controller_box\"";
        // Dropping removes every stored row along with the schema, so createTable must run again
        // before this DAO can be used.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ControllerBox entity) {
        // Null strings and a null key are skipped rather than bound, so clearing first resets
        // every parameter to NULL. Without it, a reused statement would keep the previous entity's
        // value in any parameter this entity leaves unbound.
        stmt.clearBindings();
 
        // A null boxId leaves parameter 1 NULL, which lets the AUTOINCREMENT key assign a new id
        // on insert. updateKeyAfterInsert then copies that id back into the entity.
        Long boxId = entity.getBoxId();
        if (boxId != null) {
            stmt.bindLong(1, boxId);
        }
        // Primitive fields are bound unconditionally, because they have no null state and their
        // columns are NOT NULL.
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getRoomId());
 
        String name = entity.getName();
        if (name != null) {
            // Parameter numbers are the property ordinal plus one; name has ordinal 3, so it binds
            // to parameter 4.
            stmt.bindString(4, name);
        }
 
        String ADR_S = entity.getADR_S();
        if (ADR_S != null) {
            stmt.bindString(5, ADR_S);
        }
 
        String ADR_G = entity.getADR_G();
        if (ADR_G != null) {
            stmt.bindString(6, ADR_G);
        }
 
        String FLAG_SCENES = entity.getFLAG_SCENES();
        if (FLAG_SCENES != null) {
            stmt.bindString(7, FLAG_SCENES);
        }
        // scene_data_id has ordinal 7, so its value goes to parameter 8.
        stmt.bindLong(8, entity.getSceneDataId());
 
        String DEV_LOCK = entity.getDEV_LOCK();
        if (DEV_LOCK != null) {
            stmt.bindString(9, DEV_LOCK);
        }
        // channel is an int and is widened to long for bindLong.
        stmt.bindLong(10, entity.getChannel());
 
        String MEM_PD = entity.getMEM_PD();
        if (MEM_PD != null) {
            stmt.bindString(11, MEM_PD);
        }
        // The boolean becomes 1L or 0L, which matches readEntity's getShort(...) != 0 on the way
        // back.
        stmt.bindLong(12, entity.getIsOpen() ? 1L: 0L);
 
        String LAMP_PO = entity.getLAMP_PO();
        if (LAMP_PO != null) {
            stmt.bindString(13, LAMP_PO);
        }
 
        String LAMP_MAX = entity.getLAMP_MAX();
        if (LAMP_MAX != null) {
            stmt.bindString(14, LAMP_MAX);
        }
 
        String LAMP_MIN = entity.getLAMP_MIN();
        if (LAMP_MIN != null) {
            stmt.bindString(15, LAMP_MIN);
        }
 
        String LAMP_SPD = entity.getLAMP_SPD();
        if (LAMP_SPD != null) {
            stmt.bindString(16, LAMP_SPD);
        }
 
        String LAMP_TIM = entity.getLAMP_TIM();
        if (LAMP_TIM != null) {
            stmt.bindString(17, LAMP_TIM);
        }
 
        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(18, VER);
        }
 
        String LAMP_HRD = entity.getLAMP_HRD();
        if (LAMP_HRD != null) {
            stmt.bindString(19, LAMP_HRD);
        }
 
        String MUSIC = entity.getMUSIC();
        if (MUSIC != null) {
            stmt.bindString(20, MUSIC);
        }
 
        String FW_UID = entity.getFW_UID();
        if (FW_UID != null) {
            stmt.bindString(21, FW_UID);
        }
 
        String FW_VER_STR = entity.getFW_VER_STR();
        if (FW_VER_STR != null) {
            stmt.bindString(22, FW_VER_STR);
        }
 
        String HW_DESCR = entity.getHW_DESCR();
        if (HW_DESCR != null) {
            stmt.bindString(23, HW_DESCR);
        }
 
        String RELS_DATE = entity.getRELS_DATE();
        if (RELS_DATE != null) {
            stmt.bindString(24, RELS_DATE);
        }
 
        String SDK_DATE = entity.getSDK_DATE();
        if (SDK_DATE != null) {
            stmt.bindString(25, SDK_DATE);
        }
 
        String PAIR = entity.getPAIR();
        if (PAIR != null) {
            stmt.bindString(26, PAIR);
        }
 
        String PARAM_PD = entity.getPARAM_PD();
        if (PARAM_PD != null) {
            stmt.bindString(27, PARAM_PD);
        }
 
        String CUR_VAL = entity.getCUR_VAL();
        if (CUR_VAL != null) {
            stmt.bindString(28, CUR_VAL);
        }
 
        String CUR_OVER = entity.getCUR_OVER();
        if (CUR_OVER != null) {
            stmt.bindString(29, CUR_OVER);
        }
 
        String ERRCODE = entity.getERRCODE();
        if (ERRCODE != null) {
            stmt.bindString(30, ERRCODE);
        }
 
        String LOC_MAC_FLG = entity.getLOC_MAC_FLG();
        if (LOC_MAC_FLG != null) {
            stmt.bindString(31, LOC_MAC_FLG);
        }
 
        String LOC_MAC_VAL = entity.getLOC_MAC_VAL();
        if (LOC_MAC_VAL != null) {
            stmt.bindString(32, LOC_MAC_VAL);
        }
 
        String LOC_MAC_KEY = entity.getLOC_MAC_KEY();
        if (LOC_MAC_KEY != null) {
            stmt.bindString(33, LOC_MAC_KEY);
        }
        // isReverse uses the same 1 or 0 encoding as isOpen, in parameter 34 for ordinal 33.
        stmt.bindLong(34, entity.getIsReverse() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(35, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Parameter 36 for ordinal 35 is the last one; it equals the column count, so the
            // statement's placeholders must cover all 36 columns.
            stmt.bindString(36, updateTime);
        }
    }

    /**
     * Overload for the platform SQLiteStatement. It binds the same values to the same parameter
     * numbers as the DatabaseStatement version, so any change to one must be mirrored in the
     * other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ControllerBox entity) {
        // Clears leftover values for the same reason as in the overload above, since null fields
        // below are skipped rather than bound.
        stmt.clearBindings();
 
        Long boxId = entity.getBoxId();
        if (boxId != null) {
            // A null key again leaves parameter 1 NULL, so the database assigns the id.
            stmt.bindLong(1, boxId);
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
 
        String ADR_G = entity.getADR_G();
        if (ADR_G != null) {
            stmt.bindString(6, ADR_G);
        }
 
        String FLAG_SCENES = entity.getFLAG_SCENES();
        if (FLAG_SCENES != null) {
            stmt.bindString(7, FLAG_SCENES);
        }
        stmt.bindLong(8, entity.getSceneDataId());
 
        String DEV_LOCK = entity.getDEV_LOCK();
        if (DEV_LOCK != null) {
            stmt.bindString(9, DEV_LOCK);
        }
        stmt.bindLong(10, entity.getChannel());
 
        String MEM_PD = entity.getMEM_PD();
        if (MEM_PD != null) {
            stmt.bindString(11, MEM_PD);
        }
        // Booleans are written as 1L or 0L here too, keeping the two overloads interchangeable.
        stmt.bindLong(12, entity.getIsOpen() ? 1L: 0L);
 
        String LAMP_PO = entity.getLAMP_PO();
        if (LAMP_PO != null) {
            stmt.bindString(13, LAMP_PO);
        }
 
        String LAMP_MAX = entity.getLAMP_MAX();
        if (LAMP_MAX != null) {
            stmt.bindString(14, LAMP_MAX);
        }
 
        String LAMP_MIN = entity.getLAMP_MIN();
        if (LAMP_MIN != null) {
            stmt.bindString(15, LAMP_MIN);
        }
 
        String LAMP_SPD = entity.getLAMP_SPD();
        if (LAMP_SPD != null) {
            stmt.bindString(16, LAMP_SPD);
        }
 
        String LAMP_TIM = entity.getLAMP_TIM();
        if (LAMP_TIM != null) {
            stmt.bindString(17, LAMP_TIM);
        }
 
        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(18, VER);
        }
 
        String LAMP_HRD = entity.getLAMP_HRD();
        if (LAMP_HRD != null) {
            stmt.bindString(19, LAMP_HRD);
        }
 
        String MUSIC = entity.getMUSIC();
        if (MUSIC != null) {
            stmt.bindString(20, MUSIC);
        }
 
        String FW_UID = entity.getFW_UID();
        if (FW_UID != null) {
            stmt.bindString(21, FW_UID);
        }
 
        String FW_VER_STR = entity.getFW_VER_STR();
        if (FW_VER_STR != null) {
            stmt.bindString(22, FW_VER_STR);
        }
 
        String HW_DESCR = entity.getHW_DESCR();
        if (HW_DESCR != null) {
            stmt.bindString(23, HW_DESCR);
        }
 
        String RELS_DATE = entity.getRELS_DATE();
        if (RELS_DATE != null) {
            stmt.bindString(24, RELS_DATE);
        }
 
        String SDK_DATE = entity.getSDK_DATE();
        if (SDK_DATE != null) {
            stmt.bindString(25, SDK_DATE);
        }
 
        String PAIR = entity.getPAIR();
        if (PAIR != null) {
            stmt.bindString(26, PAIR);
        }
 
        String PARAM_PD = entity.getPARAM_PD();
        if (PARAM_PD != null) {
            stmt.bindString(27, PARAM_PD);
        }
 
        String CUR_VAL = entity.getCUR_VAL();
        if (CUR_VAL != null) {
            stmt.bindString(28, CUR_VAL);
        }
 
        String CUR_OVER = entity.getCUR_OVER();
        if (CUR_OVER != null) {
            stmt.bindString(29, CUR_OVER);
        }
 
        String ERRCODE = entity.getERRCODE();
        if (ERRCODE != null) {
            stmt.bindString(30, ERRCODE);
        }
 
        String LOC_MAC_FLG = entity.getLOC_MAC_FLG();
        if (LOC_MAC_FLG != null) {
            stmt.bindString(31, LOC_MAC_FLG);
        }
 
        String LOC_MAC_VAL = entity.getLOC_MAC_VAL();
        if (LOC_MAC_VAL != null) {
            stmt.bindString(32, LOC_MAC_VAL);
        }
 
        String LOC_MAC_KEY = entity.getLOC_MAC_KEY();
        if (LOC_MAC_KEY != null) {
            stmt.bindString(33, LOC_MAC_KEY);
        }
        stmt.bindLong(34, entity.getIsReverse() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(35, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Ends at parameter 36, the same final position as the other overload.
            stmt.bindString(36, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so a row can be matched to an entity without
        // building it; a NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ControllerBox readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order and must match the order of ControllerBox's all-fields
        // constructor parameters. offset is added to every index so the same code works when this
        // entity's columns start partway through a wider result row; with offset 5, deviceId is
        // read from column 6.
        ControllerBox entity = new ControllerBox( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // boxId
            cursor.getLong(offset + 1), // deviceId
            cursor.getLong(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ADR_S
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ADR_G
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FLAG_SCENES
            cursor.getLong(offset + 7), // scene_data_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DEV_LOCK
            cursor.getInt(offset + 9), // channel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // MEM_PD
            cursor.getShort(offset + 11) != 0, // isOpen
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // LAMP_PO
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // LAMP_MAX
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // LAMP_MIN
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // LAMP_SPD
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // LAMP_TIM
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // VER
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // LAMP_HRD
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // MUSIC
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // FW_UID
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // FW_VER_STR
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // HW_DESCR
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // RELS_DATE
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // SDK_DATE
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // PAIR
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // PARAM_PD
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // CUR_VAL
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // CUR_OVER
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ERRCODE
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // LOC_MAC_FLG
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // LOC_MAC_VAL
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // LOC_MAC_KEY
            cursor.getShort(offset + 33) != 0, // isReverse
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // createTime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ControllerBox entity, int offset) {
        // Refreshes an existing object in place instead of constructing a new one, using the same
        // column mapping as the constructor-based readEntity above; the two must stay in step.
        entity.setBoxId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.getLong(offset + 1));
        entity.setRoomId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setADR_S(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setADR_G(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFLAG_SCENES(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSceneDataId(cursor.getLong(offset + 7));
        entity.setDEV_LOCK(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // channel is read back with getInt, the reverse of the widening bindLong in bindValues.
        entity.setChannel(cursor.getInt(offset + 9));
        entity.setMEM_PD(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Same 0 or non-zero decoding as the constructing readEntity, so a refreshed object
        // matches a freshly loaded one.
        entity.setIsOpen(cursor.getShort(offset + 11) != 0);
        entity.setLAMP_PO(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLAMP_MAX(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLAMP_MIN(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLAMP_SPD(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLAMP_TIM(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVER(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLAMP_HRD(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMUSIC(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFW_UID(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFW_VER_STR(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHW_DESCR(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRELS_DATE(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSDK_DATE(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPAIR(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPARAM_PD(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCUR_VAL(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCUR_OVER(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setERRCODE(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLOC_MAC_FLG(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLOC_MAC_VAL(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLOC_MAC_KEY(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // isReverse at ordinal 33 is decoded the same way as isOpen.
        entity.setIsReverse(cursor.getShort(offset + 33) != 0);
        entity.setCreateTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Sets every field, so no value from the object's earlier state survives a refresh.
        entity.setUpdateTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ControllerBox entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. If the insert returns 42, boxId
        // becomes 42, and the same value is returned for use as the entity's key.
        entity.setBoxId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ControllerBox entity) {
        // Tolerates a null entity by returning null instead of reading a key.
        if(entity != null) {
            return entity.getBoxId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ControllerBox entity) {
        // Unlike getKey, this expects a non-null entity. It returns false for a new object whose
        // id is still null and true once an id is set, for example after updateKeyAfterInsert.
        return entity.getBoxId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks entities of this DAO as writable after loading, so AbstractDao
        // allows update and refresh calls on them, which rely on bindValues and the in-place
        // readEntity.
        return true;
    }
    
}
