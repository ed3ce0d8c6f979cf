/*
 * Maps OffData objects to rows of the off_data table for greenDAO. Properties gives each field an
 * ordinal and a column name. createTable lays the columns out in that same order, bindValues
 * writes them to statement parameters numbered ordinal plus one, and both readEntity methods read
 * them back at offset plus ordinal, so all three must change together. The key id is null on an
 * object that has not been stored and is filled from the row id SQLite assigns on insert.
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
 * DAO for table "off_data".
*/
public class OffDataDao extends AbstractDao<OffData, Long> {

    public static final String TABLENAME = "off_data";

    /**
     * Properties of entity OffData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key; a null value marks an object with no row yet, which hasKey
         * reports.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Time = new Property(1, long.class, "time", false, "time");
        public final static Property Data = new Property(2, String.class, "data", false, "data");
        /**
         * The Java property names are camel case while the columns use underscores, so queries
         * should name columns through these constants rather than by field name.
         */
        public final static Property OperateType = new Property(3, int.class, "operateType", false, "operate_type");
        public final static Property ModelType = new Property(4, int.class, "modelType", false, "model_type");
        public final static Property FakeId = new Property(5, long.class, "fakeId", false, "fake_id");
    }


    public OffDataDao(DaoConfig config) {
        super(config);
    }
    
    public OffDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that is already there does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column backed by a Java primitive is NOT NULL, which holds because bindValues
        // always binds those; data is the only nullable column besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"off_data\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"time\" INTEGER NOT NULL ," + // 1: time
                "\"data\" TEXT," + // 2: data
                "\"operate_type\" INTEGER NOT NULL ," + // 3: operateType
                "\"model_type\" INTEGER NOT NULL ," + // 4: modelType
                "\"fake_id\" INTEGER NOT NULL);"); // 5: fakeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"off_data\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OffData entity) {
        // The statement is reused across entities, so clearing first makes any parameter not bound
        // below NULL instead of the previous entity's value. A null id therefore binds NULL to the
        // AUTOINCREMENT key, and SQLite picks the next row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getOperateType());
        stmt.bindLong(5, entity.getModelType());
        stmt.bindLong(6, entity.getFakeId());
    }

    /**
     * Same binding for the platform statement type; the two overloads must stay in step with each
     * other and with the column order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OffData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getOperateType());
        stmt.bindLong(5, entity.getModelType());
        stmt.bindLong(6, entity.getFakeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor row, such as in a
        // join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OffData readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, the row (7, 1000, NULL, 1, 2, 5) becomes an OffData with id 7,
        // time 1000, data null, operateType 1, modelType 2 and fakeId 5.
        OffData entity = new OffData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.getInt(offset + 3), // operateType
            cursor.getInt(offset + 4), // modelType
            cursor.getLong(offset + 5) // fakeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OffData entity, int offset) {
        // Refills an existing object in place, reading the columns in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOperateType(cursor.getInt(offset + 3));
        entity.setModelType(cursor.getInt(offset + 4));
        entity.setFakeId(cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(OffData entity, long rowId) {
        // Writes the new row id back so the caller's object can later be updated or deleted by its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OffData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OffData entity) {
        // greenDAO's save uses this to choose between insert and update: a non-null id counts as
        // already stored.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
