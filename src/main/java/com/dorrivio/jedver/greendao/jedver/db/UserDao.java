/*
 * Maps User to the SQLite table user through greenDAO's AbstractDao. createTable and dropTable
 * issue the DDL, the two bindValues overloads copy a User's ten fields into statement parameters 1
 * to 10, and the readEntity methods copy cursor columns offset to offset+9 back. Column position
 * is the shared contract: the Properties ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal+1) and the cursor offsets (offset+ordinal) must all agree. After an insert,
 * updateKeyAfterInsert puts the generated row id into the entity, and getKey and hasKey let the
 * base class tell keyed entities from unkeyed ones.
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
 * DAO for table "user".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "user";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark user_id as the primary key. Each ordinal is the cursor
         * offset of its column and one less than its bind index below.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "user_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "user_name");
        public final static Property Password = new Property(2, String.class, "password", false, "password");
        public final static Property Phone = new Property(3, String.class, "phone", false, "phone");
        public final static Property Email = new Property(4, String.class, "email", false, "email");
        public final static Property NetPwd = new Property(5, String.class, "netPwd", false, "net_pwd");
        public final static Property CenterPwd = new Property(6, String.class, "centerPwd", false, "center_pwd");
        public final static Property Avtor = new Property(7, String.class, "avtor", false, "avtor");
        public final static Property Age = new Property(8, Integer.class, "age", false, "age");
        public final static Property Sex = new Property(9, Integer.class, "sex", false, "sex");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "user" (...), so
        // running it on a database that already has the table does nothing instead of raising an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes user_id the SQLite rowid, which is why the insert's rowId can
        // be copied straight into userId. AUTOINCREMENT keeps the ids of deleted rows from being
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"user\" (" + //
                "\"user_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: userId
                "\"user_name\" TEXT," + // 1: userName
                "\"password\" TEXT," + // 2: password
                "\"phone\" TEXT," + // 3: phone
                "\"email\" TEXT," + // 4: email
                "\"net_pwd\" TEXT," + // 5: netPwd
                "\"center_pwd\" TEXT," + // 6: centerPwd
                "\"avtor\" TEXT," + // 7: avtor
                "\"age\" INTEGER," + // 8: age
                "\"sex\" INTEGER);"); // 9: sex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters when the statement is reused, because cleared parameters bind as
        // NULL. A null field below is skipped, so without this step it would keep the value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        // A null userId is left unbound, so the id parameter is NULL and SQLite assigns a new
        // rowid on insert.
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String netPwd = entity.getNetPwd();
        if (netPwd != null) {
            stmt.bindString(6, netPwd);
        }
 
        String centerPwd = entity.getCenterPwd();
        if (centerPwd != null) {
            stmt.bindString(7, centerPwd);
        }
 
        String avtor = entity.getAvtor();
        if (avtor != null) {
            stmt.bindString(8, avtor);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            // age is an Integer widened to long for bindLong, and a null age leaves parameter 9
            // NULL.
            stmt.bindLong(9, age);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(10, sex);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds the same values as the DatabaseStatement overload, but for the platform
        // SQLiteStatement. The two bodies must be changed together whenever a column is added or
        // moved.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String netPwd = entity.getNetPwd();
        if (netPwd != null) {
            stmt.bindString(6, netPwd);
        }
 
        String centerPwd = entity.getCenterPwd();
        if (centerPwd != null) {
            stmt.bindString(7, centerPwd);
        }
 
        String avtor = entity.getAvtor();
        if (avtor != null) {
            stmt.bindString(8, avtor);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(9, age);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(10, sex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and only that key
        // column is read here. A NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as Java null, which the primitive getters getLong and
        // getInt cannot return. For example, with offset 3, userId is read from column 3, age from
        // column 11 and sex from column 12.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // netPwd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // centerPwd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avtor
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // age
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // sex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path. Every field is overwritten, including those read as null.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNetPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCenterPwd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvtor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAge(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the rowid SQLite returned for the insert, which equals user_id because that
        // column is INTEGER PRIMARY KEY. Returning it lets the base class use it as the key.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this throws NullPointerException on a null entity. A null userId counts
        // as no key.
        return entity.getUserId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
