/*
 * Maps Room objects to rows of the room table for greenDAO. The column order in createTable, the
 * Property ordinals, the parameter numbers in bindValues (ordinal plus one) and the cursor
 * positions in readEntity (offset plus ordinal) all describe the same six columns and must be
 * changed together. room_id is the AUTOINCREMENT key: a Room inserted with a null roomId gets the
 * row id SQLite assigns, and updateKeyAfterInsert copies it back onto the object.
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
 * DAO for table "room".
*/
public class RoomDao extends AbstractDao<Room, Long> {

    public static final String TABLENAME = "room";

    /**
     * Properties of entity Room.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property is roomId, so RoomDao's key type Long matches Room.getRoomId.
         */
        public final static Property RoomId = new Property(0, Long.class, "roomId", true, "room_id");
        public final static Property RoomName = new Property(1, String.class, "roomName", false, "room_name");
        /**
         * userId and groupId are primitives, so their columns are NOT NULL and are always bound.
         */
        public final static Property UserId = new Property(2, long.class, "userId", false, "user_id");
        public final static Property GroupId = new Property(3, int.class, "groupId", false, "group_id");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "update_time");
    }


    public RoomDao(DaoConfig config) {
        super(config);
    }
    
    public RoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // room_name, create_time and update_time are the only nullable columns besides the key;
        // user_id and group_id are NOT NULL because they come from primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"room\" (" + //
                "\"room_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: roomId
                "\"room_name\" TEXT," + // 1: roomName
                "\"user_id\" INTEGER NOT NULL ," + // 2: userId
                "\"group_id\" INTEGER NOT NULL ," + // 3: groupId
                "\"create_time\" TEXT," + // 4: createTime
                "\"update_time\" TEXT);"); // 5: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"room\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Room entity) {
        // Clears the previous entity's values first, since the statement is reused; each null
        // field skipped below then goes in as NULL, and a null roomId lets SQLite assign a new
        // key.
        stmt.clearBindings();
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(1, roomId);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(2, roomName);
        }
        // Primitive fields are bound unconditionally; an unset userId goes in as 0.
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getGroupId());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Room entity) {
        // Same binding for the platform statement type; keep it identical to the overload above.
        stmt.clearBindings();
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(1, roomId);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(2, roomName);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getGroupId());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin within the cursor row, so the same code
        // works when the room columns follow others, for example in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Room readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, roomId is read from cursor column 3 and updateTime from column
        // 8; a NULL room_name gives a null roomName.
        Room entity = new Room( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // roomId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomName
            cursor.getLong(offset + 2), // userId
            cursor.getInt(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Room entity, int offset) {
        // Fills an existing Room in place, with the same column order as the constructor call
        // above.
        entity.setRoomId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setGroupId(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Room entity, long rowId) {
        // Gives the inserted object its key, so later update or delete calls find the row.
        entity.setRoomId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Room entity) {
        if(entity != null) {
            return entity.getRoomId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Room entity) {
        // greenDAO's save inserts when this is false and updates when it is true.
        return entity.getRoomId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
