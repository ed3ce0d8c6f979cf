/*
 * Maps GateWay objects to and from the "site" SQLite table for greenDAO's AbstractDao, keyed by
 * the Long siteId. The Properties ordinals, the column order in createTable, the bind indexes in
 * both bindValues overloads and the cursor offsets in readKey and both readEntity methods all
 * describe one layout. A field at ordinal n sits at cursor offset+n and at bind index n+1. Writes
 * go through bindValues and reads through readEntity, and after an insert updateKeyAfterInsert
 * copies the new row id into the entity. Any added column must be placed at the same position in
 * all of these places.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GateWayDao extends AbstractDao<GateWay, Long> {
    /**
     * Table name used by createTable and dropTable; it is "site", not the class name.
     */
    public static final String TABLENAME = "site";

    /**
     * Column descriptors used for building queries, each giving ordinal, Java type, field name,
     * whether it is the primary key, and column name. Only SiteId is marked as the key. Several
     * column names differ from the field names, e.g. deviceName is stored as "name" and IP_ADDR as
     * "ip", so raw SQL must use the column names.
     */
    public static class Properties {
        public final static Property SiteId = new Property(0, Long.class, "siteId", true, "site_id");
        public final static Property DEV_TYPE = new Property(1, int.class, "DEV_TYPE", false, "dev_type");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "name");
        public final static Property MAC = new Property(3, String.class, "MAC", false, "mac");
        public final static Property SSID = new Property(4, String.class, "SSID", false, "ssid");
        public final static Property SSID_PWD = new Property(5, String.class, "SSID_PWD", false, "ssid_pwd");
        public final static Property DEV_LOCK = new Property(6, String.class, "DEV_LOCK", false, "dev_lock");
        public final static Property VER = new Property(7, String.class, "VER", false, "ver");
        /**
         * The column is named NET__CONNECT with two underscores and must match createTable
         * exactly; readEntity reads by position and does not depend on this name.
         */
        public final static Property NET_CONNECT = new Property(8, int.class, "NET_CONNECT", false, "NET__CONNECT");
        public final static Property BILINK = new Property(9, String.class, "BILINK", false, "BILINK");
        public final static Property IP_ADDR = new Property(10, String.class, "IP_ADDR", false, "ip");
        public final static Property RESFACT = new Property(11, String.class, "RESFACT", false, "RESFACT");
        public final static Property FW_UID = new Property(12, String.class, "FW_UID", false, "fw_uid");
        public final static Property FW_VER_STR = new Property(13, String.class, "FW_VER_STR", false, "fw_ver_str");
        public final static Property HW_DESCR = new Property(14, String.class, "HW_DESCR", false, "hw_descr");
        public final static Property RELS_DATE = new Property(15, String.class, "RELS_DATE", false, "rels_date");
        public final static Property SDK_DATE = new Property(16, String.class, "SDK_DATE", false, "sdk_date");
        public final static Property CreateTime = new Property(17, String.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(18, String.class, "updateTime", false, "update_time");
    }


    /**
     * Builds the DAO without a session, passing the table config straight to AbstractDao.
     */
    public GateWayDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but also hands the session to AbstractDao.
     */
    public GateWayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "site" (...), so
        // running it against an existing table does nothing. With false, it fails when the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes positions 0 to 18 used by readEntity. Because site_id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite assigns the key when NULL is inserted. The two int
        // fields are NOT NULL, while every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"site\" (" + //
                "\"site_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: siteId
                "\"dev_type\" INTEGER NOT NULL ," + // 1: DEV_TYPE
                "\"name\" TEXT," + // 2: deviceName
                "\"mac\" TEXT," + // 3: MAC
                "\"ssid\" TEXT," + // 4: SSID
                "\"ssid_pwd\" TEXT," + // 5: SSID_PWD
                "\"dev_lock\" TEXT," + // 6: DEV_LOCK
                "\"ver\" TEXT," + // 7: VER
                "\"NET__CONNECT\" INTEGER NOT NULL ," + // 8: NET_CONNECT
                "\"BILINK\" TEXT," + // 9: BILINK
                "\"ip\" TEXT," + // 10: IP_ADDR
                "\"RESFACT\" TEXT," + // 11: RESFACT
                "\"fw_uid\" TEXT," + // 12: FW_UID
                "\"fw_ver_str\" TEXT," + // 13: FW_VER_STR
                "\"hw_descr\" TEXT," + // 14: HW_DESCR
                "\"rels_date\" TEXT," + // 15: RELS_DATE
                "\"sdk_date\" TEXT," + // 16: SDK_DATE
                "\"create_time\" TEXT," + // 17: createTime
                "\"update_time\" TEXT);"); // 18: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false, dropping a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"site\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GateWay entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL; without it, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();

        // A null siteId leaves parameter 1 as NULL, so on insert SQLite assigns a new key; a set
        // siteId is written as given.
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(1, siteId);
        }
        // Primitive int fields are bound without a null check, matching their NOT NULL columns; a
        // never-set value is stored as 0.
        stmt.bindLong(2, entity.getDEV_TYPE());

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(4, MAC);
        }

        String SSID = entity.getSSID();
        if (SSID != null) {
            stmt.bindString(5, SSID);
        }

        String SSID_PWD = entity.getSSID_PWD();
        if (SSID_PWD != null) {
            stmt.bindString(6, SSID_PWD);
        }

        String DEV_LOCK = entity.getDEV_LOCK();
        if (DEV_LOCK != null) {
            stmt.bindString(7, DEV_LOCK);
        }

        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(8, VER);
        }
        // Index 9 is ordinal 8 plus one. Every bind index here is the Properties ordinal plus one
        // because statement parameters start at 1.
        stmt.bindLong(9, entity.getNET_CONNECT());

        String BILINK = entity.getBILINK();
        if (BILINK != null) {
            stmt.bindString(10, BILINK);
        }

        String IP_ADDR = entity.getIP_ADDR();
        if (IP_ADDR != null) {
            stmt.bindString(11, IP_ADDR);
        }

        String RESFACT = entity.getRESFACT();
        if (RESFACT != null) {
            stmt.bindString(12, RESFACT);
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

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(18, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(19, updateTime);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's starting offset; the isNull check maps a NULL
        // there to null instead of relying on getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public GateWay readEntity(Cursor cursor, int offset) {
        // Calls the all-fields constructor by position, so column offset+n must line up with
        // constructor parameter n. For example, offset+10 is the "ip" column and becomes IP_ADDR.
        // The offset lets this entity's columns start at a non-zero position in a wider cursor.
        GateWay entity = new GateWay( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // siteId
                cursor.getInt(offset + 1), // DEV_TYPE
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MAC
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SSID
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SSID_PWD
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DEV_LOCK
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // VER
                cursor.getInt(offset + 8), // NET_CONNECT
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BILINK
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // IP_ADDR
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // RESFACT
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FW_UID
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FW_VER_STR
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // HW_DESCR
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RELS_DATE
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SDK_DATE
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // updateTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, GateWay entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor-based
        // readEntity. Every field is overwritten, so local changes that were not stored are lost.
        entity.setSiteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check is needed here because the column is NOT NULL and the target field is a
        // primitive int.
        entity.setDEV_TYPE(cursor.getInt(offset + 1));
        entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMAC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSSID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSSID_PWD(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDEV_LOCK(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVER(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNET_CONNECT(cursor.getInt(offset + 8));
        entity.setBILINK(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIP_ADDR(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRESFACT(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFW_UID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFW_VER_STR(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHW_DESCR(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRELS_DATE(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSDK_DATE(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdateTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(GateWay entity, long rowId) {
        // Writes the SQLite row id into siteId. Since site_id is an INTEGER PRIMARY KEY, it is the
        // row id itself, so the entity's key now matches the stored row. The same value is
        // returned as the key.
        entity.setSiteId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(GateWay entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getSiteId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(GateWay entity) {
        // True only once siteId holds a value: after the entity was inserted or loaded, or after
        // its key was set by hand.
        return entity.getSiteId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Overload taking the Android SQLiteStatement directly. It binds the same 19 parameters at the
     * same indexes as the DatabaseStatement version, so any change to one must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GateWay entity) {
        stmt.clearBindings();

        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(1, siteId);
        }
        stmt.bindLong(2, entity.getDEV_TYPE());

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(4, MAC);
        }

        String SSID = entity.getSSID();
        if (SSID != null) {
            stmt.bindString(5, SSID);
        }

        String SSID_PWD = entity.getSSID_PWD();
        if (SSID_PWD != null) {
            stmt.bindString(6, SSID_PWD);
        }

        String DEV_LOCK = entity.getDEV_LOCK();
        if (DEV_LOCK != null) {
            stmt.bindString(7, DEV_LOCK);
        }

        String VER = entity.getVER();
        if (VER != null) {
            stmt.bindString(8, VER);
        }
        stmt.bindLong(9, entity.getNET_CONNECT());

        String BILINK = entity.getBILINK();
        if (BILINK != null) {
            stmt.bindString(10, BILINK);
        }

        String IP_ADDR = entity.getIP_ADDR();
        if (IP_ADDR != null) {
            stmt.bindString(11, IP_ADDR);
        }

        String RESFACT = entity.getRESFACT();
        if (RESFACT != null) {
            stmt.bindString(12, RESFACT);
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

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(18, createTime);
        }

        // The last parameter, 19, is ordinal 18, the final column in createTable.
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(19, updateTime);
        }
    }
}
