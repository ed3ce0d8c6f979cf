/*
 * Maps Scene objects to rows of the scene table for greenDAO. The five columns keep one order
 * across the Property ordinals, createTable, bindValues (parameter ordinal plus one) and
 * readEntity (cursor offset plus ordinal), so a change to one must be made in all. scene_id is the
 * AUTOINCREMENT key, null on a new Scene and set from the row id after insert.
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
 * DAO for table "scene".
*/
public class SceneDao extends AbstractDao<Scene, Long> {

    public static final String TABLENAME = "scene";

    /**
     * Properties of entity Scene.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property is sceneId, so SceneDao's key type Long matches Scene.getSceneId.
         */
        public final static Property SceneId = new Property(0, Long.class, "sceneId", true, "scene_id");
        /**
         * Queries for one room's scenes filter on this column, room_id.
         */
        public final static Property RoomId = new Property(1, long.class, "roomId", false, "room_id");
        public final static Property SceneName = new Property(2, String.class, "sceneName", false, "scene_name");
        public final static Property GroupId = new Property(3, int.class, "groupId", false, "group_id");
        public final static Property Image = new Property(4, String.class, "image", false, "image");
    }


    public SceneDao(DaoConfig config) {
        super(config);
    }
    
    public SceneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left in place instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // room_id is a plain NOT NULL integer with no REFERENCES clause, so the database itself
        // does not delete a room's scenes or reject a roomId with no room; scene_name and image
        // are the nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"scene\" (" + //
                "\"scene_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sceneId
                "\"room_id\" INTEGER NOT NULL ," + // 1: roomId
                "\"scene_name\" TEXT," + // 2: sceneName
                "\"group_id\" INTEGER NOT NULL ," + // 3: groupId
                "\"image\" TEXT);"); // 4: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"scene\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Scene entity) {
        // Clears the previous entity's values first, because the statement is reused; a null
        // sceneName or image then goes in as NULL, and a null sceneId lets SQLite assign the key.
        stmt.clearBindings();
 
        Long sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindLong(1, sceneId);
        }
        // roomId and groupId are primitives and are always bound; an unset roomId is stored as 0.
        stmt.bindLong(2, entity.getRoomId());
 
        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(3, sceneName);
        }
        stmt.bindLong(4, entity.getGroupId());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Scene entity) {
        // Same binding for the platform statement type; keep both overloads in the same column
        // order.
        stmt.clearBindings();
 
        Long sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindLong(1, sceneId);
        }
        stmt.bindLong(2, entity.getRoomId());
 
        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(3, sceneName);
        }
        stmt.bindLong(4, entity.getGroupId());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row, which need not
        // be 0 when the scene columns follow others, for example in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Scene readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, the row (4, 2, 'Night', 1, NULL) becomes a Scene with sceneId 4,
        // roomId 2, sceneName Night, groupId 1 and a null image.
        Scene entity = new Scene( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sceneId
            cursor.getLong(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sceneName
            cursor.getInt(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Scene entity, int offset) {
        // Fills an existing Scene in place, in the same column order as the constructor call
        // above.
        entity.setSceneId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getLong(offset + 1));
        entity.setSceneName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.getInt(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Scene entity, long rowId) {
        // Gives the inserted Scene its key so it can be updated or deleted later.
        entity.setSceneId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Scene entity) {
        if(entity != null) {
            return entity.getSceneId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Scene entity) {
        // greenDAO's save inserts when this is false and updates the row when it is true.
        return entity.getSceneId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
