/*
 * Brings an older on-device SQLite database up to the current schema one version step at a time,
 * covering versions 6 through 14. onUpgrade receives the stored version and falls through a
 * switch, so every step from that version onward runs in ascending order. Each step wraps its
 * ALTER TABLE, greenDAO createTable and data-copy work in a transaction on a StandardDatabase
 * built over the same SQLiteDatabase, and it prints and swallows exceptions. The 9-to-10 step
 * splits text columns of sensor, body_sensor and controller_box rows into new key-data, key-time,
 * key-name and scene tables through helper inserts, then writes the new row ids back. The starting
 * version kept in db_version decides which body_sensor columns that step adds.
 */
package com.dorrivio.jedver.greendao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.GateWayDao;
import com.dorrivio.jedver.greendao.jedver.db.OffDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.ScanDeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyDataDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyNameDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTimeDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * description ： 数据库升级的工具类
 * <p>
 * 主要是方便数据库升级的时候 更方便快捷操作。update 数据库操作 根据不同的版本进行更新操作
 */
public class DBManageUtils {
    //数据库版本号
    private int db_version;

    /**
     * Private, so the only instance is the one built in HOLDER and callers must go through
     * getInstance.
     */
    private DBManageUtils() {
    }

    /**
     * 内部静态类 初始化类
     */
    public static class HOLDER {
        /**
         * The JVM creates this once, under its own class-initialisation lock, when HOLDER is first
         * touched. The singleton is therefore lazy without any explicit synchronization.
         */
        private static final DBManageUtils INSTANCE = new DBManageUtils();

        private HOLDER() {
        }

        public static DBManageUtils getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例
     *
     * @return DBManageUtils
     */
    public static DBManageUtils getInstance() {
        // The first call here is what triggers creation of the single instance. Because there is
        // only one instance, its db_version field is shared by every caller.
        return HOLDER.getInstance();
    }

    /**
     * 根据 db版本进行递增跳转
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        // Stored for the whole pass because DBVersion_9_to_10 needs to know where the upgrade
        // started, not which step is running. The value is overwritten on every call.
        this.db_version = oldVersion;
        // The cases have no break until 13, so control falls through. For example, an oldVersion
        // of 11 runs 11→12, 12→13 and 13→14, while 6 runs all eight steps. Any version below 6 or
        // above 13 lands in default, and nothing changes. A new version needs a case after 13,
        // with the break moved below it.
        switch (oldVersion) {
            case 6:
                DBVersion_6_to_7(db);
            case 7:
                DBVersion_7_to_8(db);
            case 8:
                DBVersion_8_to_9(db);
            case 9:
                DBVersion_9_to_10(db);
            case 10:
                DBVersion_10_to_11(db);
            case 11:
                DBVersion_11_to_12(db);
            case 12:
                DBVersion_12_to_13(db);
            case 13:
                DBVersion_13_to_14(db);
                break;
            default:
                break;
        }
    }

    /**
     * db 版本旧的向新的升级 从版本6 升级到版本7
     * 控制器表 与 传感器表 添加字段
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_6_to_7(SQLiteDatabase db) {
        // Each step uses the same shape: wrap the database in StandardDatabase, skip everything if
        // it is closed, and run the statements inside one transaction. If a statement throws,
        // setTransactionSuccessful is never reached, and the finally block ends the transaction as
        // a rollback. The outer catch then prints the error, and onUpgrade goes on to the next
        // step.
        try {
            StandardDatabase sdb = new StandardDatabase(db);
            if (sdb.isOpen()) {
                sdb.beginTransaction();   //开始事务操作
                try {

                //Controller Box Add Column
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN ver TEXT");
                // Every new column is nullable TEXT with no default, so existing controller_box
                // rows read null for all of them until other code fills them. SQLite's ADD COLUMN
                // fails if the column already exists, and that would roll back this whole step.
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN lamp_hrd TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN fw_uid TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN fw_ver_str TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN hw_descr TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN rels_date TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN cur_val TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN err_code TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN loc_mac_flg TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN loc_mac_val TEXT");
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN loc_mac_key TEXT");
                //Sensor Add Column
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN fw_uid TEXT");
                // The sensor columns share the transaction with the controller_box ones. A failure
                // on either table therefore leaves both tables unaltered.
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN fw_ver_str TEXT");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN hw_descr TEXT");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN rels_date TEXT");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN pair TEXT");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN power TEXT");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN err_code TEXT");

                // Reached only when all eighteen ALTERs succeeded: eleven on controller_box and
                // seven on sensor.
                sdb.setTransactionSuccessful();  //标识 事务操作成功
                } finally {
                    sdb.endTransaction();    //结束事务操作
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本7 升级到版本8
     * 人体传感器 表添加
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_7_to_8(SQLiteDatabase db) {
        try {
            StandardDatabase sdb = new StandardDatabase(db);
            if (sdb.isOpen()) {
                sdb.beginTransaction();
                try {

                // The true argument is greenDAO's ifNotExists flag, so an existing body_sensor
                // table is left as it is instead of failing the step. DBVersion_9_to_10 adds
                // columns to this table only when db_version is 8 or more.
                BodySensorDao.createTable(sdb, true); //人体传感器表 添加

                sdb.setTransactionSuccessful();
                } finally {
                    sdb.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本8 升级到版本9
     * 控制器表 与 传感器表 添加 sdk_date 字段
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_8_to_9(SQLiteDatabase db) {
        try {
            StandardDatabase sdb = new StandardDatabase(db);
            if (sdb.isOpen()) {
                sdb.beginTransaction();
                try {

                // Both tables get sdk_date in one transaction, so afterwards either both columns
                // exist or neither does.
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN sdk_date TEXT");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN sdk_date TEXT");

                sdb.setTransactionSuccessful(); //表示 事务操作成功
                } finally {
                    sdb.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本9 升级到版本10
     * 数据库 结构调整 按键与场景数据抽离到单独的表
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_9_to_10(SQLiteDatabase db) {
        // Moves per-sensor and per-box text data into separate tables that are linked back by id
        // columns. The order matters: the four tables and the link columns must exist before the
        // move helpers insert rows and fill key_data_id, key_time_id, key_name_id and
        // scene_data_id. The helpers use the raw SQLiteDatabase, which is the same connection, so
        // their writes fall inside this transaction.
        try {
            StandardDatabase sdb = new StandardDatabase(db);
            if (sdb.isOpen()) {
                sdb.beginTransaction();
                try {

                //新建表
                BoxSceneDataDao.createTable(sdb, false);
                // ifNotExists is false for these four tables. If any of them already exists,
                // createTable throws and the whole step is rolled back, including the data move.
                SensorKeyDataDao.createTable(sdb, false);
                SensorKeyTimeDao.createTable(sdb, false);
                SensorKeyNameDao.createTable(sdb, false);
                //表添加 id 使用
                sdb.execSQL("ALTER TABLE controller_box ADD COLUMN scene_data_id INTEGER");
                // The link columns are INTEGER with no default, so a row the move helpers never
                // reach keeps null links.
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN key_data_id INTEGER");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN key_name_id INTEGER");
                sdb.execSQL("ALTER TABLE sensor ADD COLUMN key_time_id INTEGER");
                // db_version holds the version this upgrade started from. At 8 or above, the
                // body_sensor table predates this run and gets the two link columns. Below 8,
                // DBVersion_7_to_8 created it earlier in this same pass, and these ALTERs are
                // skipped. Example: oldVersion 7 runs 7→8, then reaches this line with db_version
                // 7 and skips them.
                if (db_version >= 8) {
                    sdb.execSQL("ALTER TABLE body_sensor ADD COLUMN key_data_id INTEGER");
                    sdb.execSQL("ALTER TABLE body_sensor ADD COLUMN key_time_id INTEGER");
                }
                //数据迁移
                moveSensorData(db);
                // moveSensorData above, this call and addBoxSceneData each catch and print their
                // own exceptions. A failure partway through a table therefore does not roll back
                // the step, and the transaction still commits with the rows already written.
                moveBodySensorData(db);
                //添加灯光场景数据
                addBoxSceneData(db);

                sdb.setTransactionSuccessful();
                } finally {
                    sdb.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本10 升级到版本11
     * 控制器表新增是否反转字段
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_10_to_11(SQLiteDatabase db) {
        // The transaction here is ended in the outer finally, which runs after the catch. An
        // exception from the ALTER is printed first, and the transaction then ends without being
        // marked successful, so the change rolls back. addIsReverseToControllerBox works on the
        // raw db, which is the same connection and so inside the transaction.
        StandardDatabase sdb = new StandardDatabase(db);
        try {
            if (db.isOpen()) {
                sdb.beginTransaction();

                addIsReverseToControllerBox(db);

                sdb.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sdb.endTransaction();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本11 升级到版本12
     * SensorKeyTime 表添加 light_preset 字段
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_11_to_12(SQLiteDatabase db) {
        // Same shape as DBVersion_10_to_11. The four light_preset columns are added together, so a
        // failure on any one of them rolls back all four.
        StandardDatabase sdb = new StandardDatabase(db);
        try {
            if (db.isOpen()) {
                sdb.beginTransaction();

                addLightPresetToSensorKeyTime(db);

                sdb.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sdb.endTransaction();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本12 升级到版本13
     * 添加 OffData 表
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_12_to_13(SQLiteDatabase db) {
        try {
            StandardDatabase sdb = new StandardDatabase(db);
            if (sdb.isOpen()) {
                sdb.beginTransaction();   //开启事务
                try {

                // ifNotExists is false, so an existing off-data table makes createTable throw and
                // this step rolls back. onUpgrade still continues with 13→14.
                OffDataDao.createTable(sdb, false);

                sdb.setTransactionSuccessful();  //设置事务成功
                } finally {
                    sdb.endTransaction();   //结束事务
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * db 版本旧的向新的升级 从版本13 升级到版本14
     * 设备表添加 adr_s 并迁移数据，添加网关表
     *
     * @param db SQLiteDatabase
     */
    private void DBVersion_13_to_14(SQLiteDatabase db) {
        // Copies the ADR_S value from controller boxes, sensors and body sensors onto their device
        // rows, and gives each box on a non-zero channel a device row of its own. It then creates
        // the gateway table. Unlike the other steps, the row work goes through the greenDAO
        // session from DaoSessionUtils and its entity classes rather than raw SQL.
        try {
            StandardDatabase sdb = new StandardDatabase(db);
            if (sdb.isOpen()) {
                sdb.beginTransaction();   //开启事务
                try {

                //device 表添加 adr_s
                sdb.execSQL("ALTER TABLE device ADD COLUMN adr_s TEXT");

                // The adr_s column is added before any Device is loaded or updated, because these
                // calls read and write the Device's ADR_S property.
                List<ControllerBox> boxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao()
                        .loadAll();
                for (ControllerBox box : boxList) {
                    // When no device row matches, greenDAO's load returns null and setADR_S
                    // throws. That ends the step through the outer catch with a rollback.
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId());
                    device.setADR_S(box.getADR_S());
                    // A channel-0 box keeps the device row it already points at, and that row only
                    // gains the address.
                    if (box.getChannel() == 0) { //主箱
                        DaoSessionUtils.getDaoInstance().update(device);
                    } else { //从箱
                        // Clearing the key makes insert create a new device row instead of
                        // overwriting the shared one. greenDAO returns the new row id and sets it
                        // on the entity, and the box is repointed to it. Example: a channel-1 box
                        // whose device_id was 5 ends up on a newly inserted device that carries
                        // device 5's other fields and the box's own ADR_S.
                        device.setDeviceId(null);
                        box.setDeviceId(DaoSessionUtils.getDaoInstance().insert(device));
                        DaoSessionUtils.getDaoInstance().update(box);
                    }
                    // The scan_device row is matched by the device MAC plus the box channel and
                    // relinked to device.getDeviceId(). For a channel-0 box that is the unchanged
                    // id; otherwise it is the id just inserted. Exactly one match is expected: no
                    // match leaves scanDevice null, more than one makes unique() throw, and either
                    // ends the step through the outer catch.
                    ScanDevice scanDevice = DaoSessionUtils.getDaoInstance().getScanDeviceDao()
                            .queryBuilder()
                            .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                            .where(ScanDeviceDao.Properties.Channel.eq(box.getChannel()))
                            .build()
                            .unique();
                    scanDevice.setDeviceId(device.getDeviceId());
                    DaoSessionUtils.getDaoInstance().update(scanDevice);
                }

                // Plain sensors never get a new device row. Each copies its ADR_S onto the device
                // it already references, so when several sensors share a device, the last one
                // loaded sets the value.
                List<Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao()
                        .loadAll();
                for (Sensor sensor : sensorList) {
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
                    device.setADR_S(sensor.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(device);
                }
                // The same copy runs for body sensors after the sensor loop. On a device
                // referenced by both kinds, the body sensor's ADR_S is the value kept.
                List<BodySensor> bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao()
                        .loadAll();
                for (BodySensor sensor : bodySensorList) {
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
                    device.setADR_S(sensor.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(device);
                }

                //createTable 网关
                GateWayDao.createTable(sdb, false);

                // Reached only if the gateway createTable succeeds. Its ifNotExists flag is false,
                // so an existing gateway table throws before this line, and the transaction is not
                // marked successful.
                sdb.setTransactionSuccessful();  //设置事务成功
                } finally {
                    sdb.endTransaction();   //结束事务
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取数据迁移
     *
     * @param db SQLiteDatabase
     */
    private void moveSensorData(SQLiteDatabase db) {
        // Reads each sensor row's old key_data, key_time and key_name text and turns each value
        // into a row in its own table. It then stores the new ids in the link columns that
        // DBVersion_9_to_10 added just before. Any exception stops the loop and is only printed,
        // and rows processed before it stay migrated.
        try {
            //Sensor Table Move Old To new
            long nameId = -1;
            Cursor sensorCursor = db.rawQuery("SELECT * FROM sensor", null);
            while (sensorCursor.moveToNext()) {
                long sensorId = sensorCursor.getLong(sensorCursor.getColumnIndexOrThrow("sensor_id"));
                long deviceId = sensorCursor.getLong(sensorCursor.getColumnIndexOrThrow("device_id"));
                String keyData = sensorCursor.getString(sensorCursor.getColumnIndexOrThrow("key_data"));
                String keyTime = sensorCursor.getString(sensorCursor.getColumnIndexOrThrow("key_time"));
                String keyName = sensorCursor.getString(sensorCursor.getColumnIndexOrThrow("key_name"));

                // Key data and key time are migrated for every sensor. A returned 0 means the
                // helper could not read a row back, and 0 is then stored as the link.
                long keyDataId = DBInsertSensorKeyData(db, keyData, sensorId, deviceId);
                long keyTimeId = DBInsertSensorKeyTime(db, keyTime, sensorId, deviceId);
                //获取设备类型 类型 17 和 18 才迁移按键名称
                int deviceType = 0;
                // The device type is looked up per sensor. If several rows come back the last one
                // wins, and with no matching device the type stays 0, so no key-name row is made.
                Cursor deviceCursor = db.rawQuery("SELECT * FROM device WHERE device_id = ?", new String[]{deviceId + ""});
                while (deviceCursor.moveToNext()) {
                    deviceType = deviceCursor.getInt(deviceCursor.getColumnIndexOrThrow("device_type"));
                }
                deviceCursor.close();
                // Reset for each sensor, so a name id from the previous row cannot carry over into
                // this one.
                nameId = -1;
                // Only device types 17 and 18 get a sensor_key_name row. For every other type,
                // nameId stays -1.
                if (deviceType == 17 || deviceType == 18) {
                    nameId = DBInsertSensorKeyName(db, keyName, sensorId, deviceId);
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put("key_data_id", keyDataId);
                contentValues.put("key_time_id", keyTimeId);
                // Any id that is not positive, including the -1 default, is stored as 0. Example:
                // device type 5 leaves nameId at -1 and writes 0, while type 17 with a read-back
                // row id of 3 writes 3.
                contentValues.put("key_name_id", nameId > 0 ? nameId : 0);
                // The update matches sensor_id, the same value the helpers stored in their new
                // rows, so the links land on the row the cursor is reading.
                db.update("sensor", contentValues, "sensor_id = ?", new String[]{sensorId + ""});
            }
            sensorCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取数据迁移
     *
     * @param db SQLiteDatabase
     */
    private void moveBodySensorData(SQLiteDatabase db) {
        // Does the same migration as moveSensorData for body_sensor rows, but moves only key data
        // and key time; body sensors get no key-name row. The update writes key_data_id and
        // key_time_id, the two columns DBVersion_9_to_10 adds to body_sensor when the upgrade
        // began at version 8 or later.
        try {
            //BodySensor Table Move Old To new
            Cursor bodySensorCursor = db.rawQuery("SELECT * FROM body_sensor", null);
            while (bodySensorCursor.moveToNext()) {
                long sensorId = bodySensorCursor.getLong(bodySensorCursor.getColumnIndexOrThrow("sensor_id"));
                long deviceId = bodySensorCursor.getLong(bodySensorCursor.getColumnIndexOrThrow("device_id"));
                String keyData = bodySensorCursor.getString(bodySensorCursor.getColumnIndexOrThrow("key_data"));
                String keyTime = bodySensorCursor.getString(bodySensorCursor.getColumnIndexOrThrow("key_time"));

                long keyDataId = DBInsertSensorKeyData(db, keyData, sensorId, deviceId);
                long keyTimeId = DBInsertSensorKeyTime(db, keyTime, sensorId, deviceId);

                ContentValues contentValues = new ContentValues();
                contentValues.put("key_data_id", keyDataId);
                contentValues.put("key_time_id", keyTimeId);
                db.update("body_sensor", contentValues, "sensor_id = ?", new String[]{sensorId + ""});
            }
            bodySensorCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据迁移
     *
     * @param db SQLiteDatabase
     */
    private void addBoxSceneData(SQLiteDatabase db) {
        // Gives every controller_box row a box_scene_data row filled with the default scenes for
        // its device type, then writes that row's id into scene_data_id. The type comes from the
        // device row the box points at, and it stays 0 when no such row exists.
        try {
            //BoxSceneData Table Move Old To new
            Cursor cursor = db.rawQuery("SELECT * FROM controller_box", null);
            while (cursor.moveToNext()) {
                long box_id = cursor.getLong(cursor.getColumnIndexOrThrow("box_id"));
                long device_id = cursor.getLong(cursor.getColumnIndexOrThrow("device_id"));
                int deviceType = 0;
                Cursor deviceCursor = db.rawQuery("SELECT * FROM device WHERE device_id = ?", new String[]{device_id + ""});
                while (deviceCursor.moveToNext()) {
                    deviceType = deviceCursor.getInt(deviceCursor.getColumnIndexOrThrow("device_type"));
                }
                deviceCursor.close();

                // A 0 here means the helper could not read its scene row back, and 0 is then
                // stored as scene_data_id.
                long SceneDataId = DBInsertBoxSceneData(db, box_id, deviceType);

                ContentValues contentValues = new ContentValues();
                contentValues.put("scene_data_id", SceneDataId);
                db.update("controller_box", contentValues, "box_id = ?", new String[]{box_id + ""});
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据库新增字段函数
     *
     * @param db SQLiteDatabase
     */
    private void addIsReverseToControllerBox(SQLiteDatabase db) {
        // SQLite accepts adding a NOT NULL column to an existing table only when a non-null
        // default is given. With DEFAULT 0, every existing box reads is_reverse as 0.
        String sql = "ALTER TABLE controller_box ADD COLUMN is_reverse INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql);
    }

    /**
     * 数据库表添加字段函数
     *
     * @param db SQLiteDatabase
     */
    private void addLightPresetToSensorKeyTime(SQLiteDatabase db) {
        // These statements run on the raw connection inside the transaction that
        // DBVersion_11_to_12 starts. The columns stay nullable TEXT, so existing sensor_key_time
        // rows read null for each preset.
        db.execSQL("ALTER TABLE sensor_key_time ADD COLUMN light_preset0 TEXT");
        db.execSQL("ALTER TABLE sensor_key_time ADD COLUMN light_preset1 TEXT");
        db.execSQL("ALTER TABLE sensor_key_time ADD COLUMN light_preset2 TEXT");
        db.execSQL("ALTER TABLE sensor_key_time ADD COLUMN light_preset3 TEXT");
    }

    /**
     * 设置数据表 和对象关系的方法
     * <p>
     * BOX SCENE
     *
     * @return 表id
     */
    private long DBInsertBoxSceneData(SQLiteDatabase db, long boxId, int type) {
        // The scene values are ControllerBoxUtil defaults for the given type, not stored data, so
        // each migrated box starts with its type's defaults in the 64 columns sce_0 to sce_63.
        // This call sits outside the try, so its exceptions reach addBoxSceneData, whose catch
        // ends the loop over boxes.
        BoxSceneData sceneData = ControllerBoxUtil.getDefaultSceneDataByType(type);
        // Stays 0 whenever the inserted row cannot be read back.
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("box_id", boxId);
            values.put("sce_0", sceneData.getSCE0());
            values.put("sce_1", sceneData.getSCE1());
            values.put("sce_2", sceneData.getSCE2());
            values.put("sce_3", sceneData.getSCE3());
            values.put("sce_4", sceneData.getSCE4());
            values.put("sce_5", sceneData.getSCE5());
            values.put("sce_6", sceneData.getSCE6());
            values.put("sce_7", sceneData.getSCE7());
            values.put("sce_8", sceneData.getSCE8());
            values.put("sce_9", sceneData.getSCE9());
            values.put("sce_10", sceneData.getSCE10());
            values.put("sce_11", sceneData.getSCE11());
            values.put("sce_12", sceneData.getSCE12());
            values.put("sce_13", sceneData.getSCE13());
            values.put("sce_14", sceneData.getSCE14());
            values.put("sce_15", sceneData.getSCE15());
            values.put("sce_16", sceneData.getSCE16());
            values.put("sce_17", sceneData.getSCE17());
            values.put("sce_18", sceneData.getSCE18());
            values.put("sce_19", sceneData.getSCE19());
            values.put("sce_20", sceneData.getSCE20());
            values.put("sce_21", sceneData.getSCE21());
            values.put("sce_22", sceneData.getSCE22());
            values.put("sce_23", sceneData.getSCE23());
            values.put("sce_24", sceneData.getSCE24());
            values.put("sce_25", sceneData.getSCE25());
            values.put("sce_26", sceneData.getSCE26());
            values.put("sce_27", sceneData.getSCE27());
            values.put("sce_28", sceneData.getSCE28());
            values.put("sce_29", sceneData.getSCE29());
            values.put("sce_30", sceneData.getSCE30());
            values.put("sce_31", sceneData.getSCE31());
            values.put("sce_32", sceneData.getSCE32());
            values.put("sce_33", sceneData.getSCE33());
            values.put("sce_34", sceneData.getSCE34());
            values.put("sce_35", sceneData.getSCE35());
            values.put("sce_36", sceneData.getSCE36());
            values.put("sce_37", sceneData.getSCE37());
            values.put("sce_38", sceneData.getSCE38());
            values.put("sce_39", sceneData.getSCE39());
            values.put("sce_40", sceneData.getSCE40());
            values.put("sce_41", sceneData.getSCE41());
            values.put("sce_42", sceneData.getSCE42());
            values.put("sce_43", sceneData.getSCE43());
            values.put("sce_44", sceneData.getSCE44());
            values.put("sce_45", sceneData.getSCE45());
            values.put("sce_46", sceneData.getSCE46());
            values.put("sce_47", sceneData.getSCE47());
            values.put("sce_48", sceneData.getSCE48());
            values.put("sce_49", sceneData.getSCE49());
            values.put("sce_50", sceneData.getSCE50());
            values.put("sce_51", sceneData.getSCE51());
            values.put("sce_52", sceneData.getSCE52());
            values.put("sce_53", sceneData.getSCE53());
            values.put("sce_54", sceneData.getSCE54());
            values.put("sce_55", sceneData.getSCE55());
            values.put("sce_56", sceneData.getSCE56());
            values.put("sce_57", sceneData.getSCE57());
            values.put("sce_58", sceneData.getSCE58());
            values.put("sce_59", sceneData.getSCE59());
            values.put("sce_60", sceneData.getSCE60());
            values.put("sce_61", sceneData.getSCE61());
            values.put("sce_62", sceneData.getSCE62());
            values.put("sce_63", sceneData.getSCE63());
            // The row id that insert returns is not used; the id is read back by box_id instead.
            // SQLiteDatabase.insert signals failure by returning -1 rather than throwing, so a
            // failed insert shows up here as the lookup finding no row. If several rows share the
            // box_id, the last one the cursor yields is kept.
            db.insert("box_scene_data", null, values);
            String sql = "SELECT * FROM box_scene_data WHERE box_id = ?";
            String[] params = new String[]{boxId + ""};
            Cursor cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * 设置数据表 和对象关系的方法
     * <p>
     * SENSOR KEY DATA
     *
     * @return 表id
     */
    private long DBInsertSensorKeyData(SQLiteDatabase db, String keyData, long sensorId, long deviceId) {
        // SensorUtil.createKeyData parses the old key_data text into a list, which is spread onto
        // a fresh SensorKeyData. Any field left null is written as an empty string below, so key_0
        // to key_31 are never null. The parse sits outside the try, so its exceptions reach the
        // calling move helper.
        SensorKeyData bean = SensorUtil.keyDataListToSensorKeyData(SensorUtil.createKeyData(keyData), new SensorKeyData());
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("sensor_id", sensorId);
            values.put("device_id", deviceId);
            values.put("key_0", bean.getKEY0() != null ? bean.getKEY0() : "");
            values.put("key_1", bean.getKEY1() != null ? bean.getKEY1() : "");
            values.put("key_2", bean.getKEY2() != null ? bean.getKEY2() : "");
            values.put("key_3", bean.getKEY3() != null ? bean.getKEY3() : "");
            values.put("key_4", bean.getKEY4() != null ? bean.getKEY4() : "");
            values.put("key_5", bean.getKEY5() != null ? bean.getKEY5() : "");
            values.put("key_6", bean.getKEY6() != null ? bean.getKEY6() : "");
            values.put("key_7", bean.getKEY7() != null ? bean.getKEY7() : "");
            values.put("key_8", bean.getKEY8() != null ? bean.getKEY8() : "");
            values.put("key_9", bean.getKEY9() != null ? bean.getKEY9() : "");
            values.put("key_10", bean.getKEY10() != null ? bean.getKEY10() : "");
            values.put("key_11", bean.getKEY11() != null ? bean.getKEY11() : "");
            values.put("key_12", bean.getKEY12() != null ? bean.getKEY12() : "");
            values.put("key_13", bean.getKEY13() != null ? bean.getKEY13() : "");
            values.put("key_14", bean.getKEY14() != null ? bean.getKEY14() : "");
            values.put("key_15", bean.getKEY15() != null ? bean.getKEY15() : "");
            values.put("key_16", bean.getKEY16() != null ? bean.getKEY16() : "");
            values.put("key_17", bean.getKEY17() != null ? bean.getKEY17() : "");
            values.put("key_18", bean.getKEY18() != null ? bean.getKEY18() : "");
            values.put("key_19", bean.getKEY19() != null ? bean.getKEY19() : "");
            values.put("key_20", bean.getKEY20() != null ? bean.getKEY20() : "");
            values.put("key_21", bean.getKEY21() != null ? bean.getKEY21() : "");
            values.put("key_22", bean.getKEY22() != null ? bean.getKEY22() : "");
            values.put("key_23", bean.getKEY23() != null ? bean.getKEY23() : "");
            values.put("key_24", bean.getKEY24() != null ? bean.getKEY24() : "");
            values.put("key_25", bean.getKEY25() != null ? bean.getKEY25() : "");
            values.put("key_26", bean.getKEY26() != null ? bean.getKEY26() : "");
            values.put("key_27", bean.getKEY27() != null ? bean.getKEY27() : "");
            values.put("key_28", bean.getKEY28() != null ? bean.getKEY28() : "");
            values.put("key_29", bean.getKEY29() != null ? bean.getKEY29() : "");
            values.put("key_30", bean.getKEY30() != null ? bean.getKEY30() : "");
            values.put("key_31", bean.getKEY31() != null ? bean.getKEY31() : "");
            // The id is read back by sensor_id and device_id. If earlier rows share that pair, the
            // last row the cursor returns wins, and with no row id stays 0.
            db.insert("sensor_key_data", null, values);
            String sql = "SELECT * FROM sensor_key_data WHERE sensor_id = ? AND device_id = ?";
            String[] params = new String[]{sensorId + "", deviceId + ""};
            Cursor cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * 设置数据表 和对象关系的方法
     * <p>
     * SENSOR KEY NAME
     *
     * @return 表id
     */
    private long DBInsertSensorKeyName(SQLiteDatabase db, String keyName, long sensorId, long deviceId) {
        // SensorUtil parses the key names from the old key_name text into a SensorKeyName. Its _CN
        // getters supply key_0 to key_31, and nulls become empty strings. The parse sits outside
        // the try, so its exceptions reach moveSensorData.
        SensorKeyName bean = SensorUtil.keyNameListToSensorKeyName(SensorUtil.createKeyName(keyName), new SensorKeyName());
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("sensor_id", sensorId);
            values.put("device_id", deviceId);
            values.put("key_0", bean.getKEY0_CN() != null ? bean.getKEY0_CN() : "");
            values.put("key_1", bean.getKEY1_CN() != null ? bean.getKEY1_CN() : "");
            values.put("key_2", bean.getKEY2_CN() != null ? bean.getKEY2_CN() : "");
            values.put("key_3", bean.getKEY3_CN() != null ? bean.getKEY3_CN() : "");
            values.put("key_4", bean.getKEY4_CN() != null ? bean.getKEY4_CN() : "");
            values.put("key_5", bean.getKEY5_CN() != null ? bean.getKEY5_CN() : "");
            values.put("key_6", bean.getKEY6_CN() != null ? bean.getKEY6_CN() : "");
            values.put("key_7", bean.getKEY7_CN() != null ? bean.getKEY7_CN() : "");
            values.put("key_8", bean.getKEY8_CN() != null ? bean.getKEY8_CN() : "");
            values.put("key_9", bean.getKEY9_CN() != null ? bean.getKEY9_CN() : "");
            values.put("key_10", bean.getKEY10_CN() != null ? bean.getKEY10_CN() : "");
            values.put("key_11", bean.getKEY11_CN() != null ? bean.getKEY11_CN() : "");
            values.put("key_12", bean.getKEY12_CN() != null ? bean.getKEY12_CN() : "");
            values.put("key_13", bean.getKEY13_CN() != null ? bean.getKEY13_CN() : "");
            values.put("key_14", bean.getKEY14_CN() != null ? bean.getKEY14_CN() : "");
            values.put("key_15", bean.getKEY15_CN() != null ? bean.getKEY15_CN() : "");
            values.put("key_16", bean.getKEY16_CN() != null ? bean.getKEY16_CN() : "");
            values.put("key_17", bean.getKEY17_CN() != null ? bean.getKEY17_CN() : "");
            values.put("key_18", bean.getKEY18_CN() != null ? bean.getKEY18_CN() : "");
            values.put("key_19", bean.getKEY19_CN() != null ? bean.getKEY19_CN() : "");
            values.put("key_20", bean.getKEY20_CN() != null ? bean.getKEY20_CN() : "");
            values.put("key_21", bean.getKEY21_CN() != null ? bean.getKEY21_CN() : "");
            values.put("key_22", bean.getKEY22_CN() != null ? bean.getKEY22_CN() : "");
            values.put("key_23", bean.getKEY23_CN() != null ? bean.getKEY23_CN() : "");
            values.put("key_24", bean.getKEY24_CN() != null ? bean.getKEY24_CN() : "");
            values.put("key_25", bean.getKEY25_CN() != null ? bean.getKEY25_CN() : "");
            values.put("key_26", bean.getKEY26_CN() != null ? bean.getKEY26_CN() : "");
            values.put("key_27", bean.getKEY27_CN() != null ? bean.getKEY27_CN() : "");
            values.put("key_28", bean.getKEY28_CN() != null ? bean.getKEY28_CN() : "");
            values.put("key_29", bean.getKEY29_CN() != null ? bean.getKEY29_CN() : "");
            values.put("key_30", bean.getKEY30_CN() != null ? bean.getKEY30_CN() : "");
            values.put("key_31", bean.getKEY31_CN() != null ? bean.getKEY31_CN() : "");

            // Uses the same read-back rule as the other insert helpers: the last row matching
            // sensor_id and device_id, or 0 when none matches.
            db.insert("sensor_key_name", null, values);
            String sql = "SELECT * FROM sensor_key_name WHERE sensor_id = ? AND device_id = ?";
            String[] params = new String[]{sensorId + "", deviceId + ""};
            Cursor cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * 设置数据表 和对象关系的方法
     * <p>
     * SENSOR KEY TIME
     *
     * @return 表id
     */
    private long DBInsertSensorKeyTime(SQLiteDatabase db, String keyTime, long sensorId, long deviceId) {
        // The key-time text is parsed into KeyTime entries and spread onto a SensorKeyTime, with
        // the sensor id set on the bean passed in. Each of the 32 keys gives three columns
        // (adj_tim, on_dly and off_dly), 96 in all, plus four light_preset columns. Any null field
        // becomes an empty string.
        List<KeyTime> keyTimeList = SensorUtil.createKeyTime(keyTime);
        SensorKeyTime keyTimeBean = new SensorKeyTime();
        keyTimeBean.setSensorId(sensorId);
        keyTimeBean = SensorUtil.keyTimeListToSensorKeyTime(keyTimeList, keyTimeBean);
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("sensor_id", sensorId);
            values.put("device_id", deviceId);
            values.put("adj_tim0", keyTimeBean.getADJ_TIM0() != null ? keyTimeBean.getADJ_TIM0() : "");
            values.put("on_dly0", keyTimeBean.getON_DLY0() != null ? keyTimeBean.getON_DLY0() : "");
            values.put("off_dly0", keyTimeBean.getOFF_DLY0() != null ? keyTimeBean.getOFF_DLY0() : "");
            values.put("adj_tim1", keyTimeBean.getADJ_TIM1() != null ? keyTimeBean.getADJ_TIM1() : "");
            values.put("on_dly1", keyTimeBean.getON_DLY1() != null ? keyTimeBean.getON_DLY1() : "");
            values.put("off_dly1", keyTimeBean.getOFF_DLY1() != null ? keyTimeBean.getOFF_DLY1() : "");
            values.put("adj_tim2", keyTimeBean.getADJ_TIM2() != null ? keyTimeBean.getADJ_TIM2() : "");
            values.put("on_dly2", keyTimeBean.getON_DLY2() != null ? keyTimeBean.getON_DLY2() : "");
            values.put("off_dly2", keyTimeBean.getOFF_DLY2() != null ? keyTimeBean.getOFF_DLY2() : "");
            values.put("adj_tim3", keyTimeBean.getADJ_TIM3() != null ? keyTimeBean.getADJ_TIM3() : "");
            values.put("on_dly3", keyTimeBean.getON_DLY3() != null ? keyTimeBean.getON_DLY3() : "");
            values.put("off_dly3", keyTimeBean.getOFF_DLY3() != null ? keyTimeBean.getOFF_DLY3() : "");
            values.put("adj_tim4", keyTimeBean.getADJ_TIM4() != null ? keyTimeBean.getADJ_TIM4() : "");
            values.put("on_dly4", keyTimeBean.getON_DLY4() != null ? keyTimeBean.getON_DLY4() : "");
            values.put("off_dly4", keyTimeBean.getOFF_DLY4() != null ? keyTimeBean.getOFF_DLY4() : "");
            values.put("adj_tim5", keyTimeBean.getADJ_TIM5() != null ? keyTimeBean.getADJ_TIM5() : "");
            values.put("on_dly5", keyTimeBean.getON_DLY5() != null ? keyTimeBean.getON_DLY5() : "");
            values.put("off_dly5", keyTimeBean.getOFF_DLY5() != null ? keyTimeBean.getOFF_DLY5() : "");
            values.put("adj_tim6", keyTimeBean.getADJ_TIM6() != null ? keyTimeBean.getADJ_TIM6() : "");
            values.put("on_dly6", keyTimeBean.getON_DLY6() != null ? keyTimeBean.getON_DLY6() : "");
            values.put("off_dly6", keyTimeBean.getOFF_DLY6() != null ? keyTimeBean.getOFF_DLY6() : "");
            values.put("adj_tim7", keyTimeBean.getADJ_TIM7() != null ? keyTimeBean.getADJ_TIM7() : "");
            values.put("on_dly7", keyTimeBean.getON_DLY7() != null ? keyTimeBean.getON_DLY7() : "");
            values.put("off_dly7", keyTimeBean.getOFF_DLY7() != null ? keyTimeBean.getOFF_DLY7() : "");
            values.put("adj_tim8", keyTimeBean.getADJ_TIM8() != null ? keyTimeBean.getADJ_TIM8() : "");
            values.put("on_dly8", keyTimeBean.getON_DLY8() != null ? keyTimeBean.getON_DLY8() : "");
            values.put("off_dly8", keyTimeBean.getOFF_DLY8() != null ? keyTimeBean.getOFF_DLY8() : "");
            values.put("adj_tim9", keyTimeBean.getADJ_TIM9() != null ? keyTimeBean.getADJ_TIM9() : "");
            values.put("on_dly9", keyTimeBean.getON_DLY9() != null ? keyTimeBean.getON_DLY9() : "");
            values.put("off_dly9", keyTimeBean.getOFF_DLY9() != null ? keyTimeBean.getOFF_DLY9() : "");
            values.put("adj_tim10", keyTimeBean.getADJ_TIM10() != null ? keyTimeBean.getADJ_TIM10() : "");
            values.put("on_dly10", keyTimeBean.getON_DLY10() != null ? keyTimeBean.getON_DLY10() : "");
            values.put("off_dly10", keyTimeBean.getOFF_DLY10() != null ? keyTimeBean.getOFF_DLY10() : "");
            values.put("adj_tim11", keyTimeBean.getADJ_TIM11() != null ? keyTimeBean.getADJ_TIM11() : "");
            values.put("on_dly11", keyTimeBean.getON_DLY11() != null ? keyTimeBean.getON_DLY11() : "");
            values.put("off_dly11", keyTimeBean.getOFF_DLY11() != null ? keyTimeBean.getOFF_DLY11() : "");
            values.put("adj_tim12", keyTimeBean.getADJ_TIM12() != null ? keyTimeBean.getADJ_TIM12() : "");
            values.put("on_dly12", keyTimeBean.getON_DLY12() != null ? keyTimeBean.getON_DLY12() : "");
            values.put("off_dly12", keyTimeBean.getOFF_DLY12() != null ? keyTimeBean.getOFF_DLY12() : "");
            values.put("adj_tim13", keyTimeBean.getADJ_TIM13() != null ? keyTimeBean.getADJ_TIM13() : "");
            values.put("on_dly13", keyTimeBean.getON_DLY13() != null ? keyTimeBean.getON_DLY13() : "");
            values.put("off_dly13", keyTimeBean.getOFF_DLY13() != null ? keyTimeBean.getOFF_DLY13() : "");
            values.put("adj_tim14", keyTimeBean.getADJ_TIM14() != null ? keyTimeBean.getADJ_TIM14() : "");
            values.put("on_dly14", keyTimeBean.getON_DLY14() != null ? keyTimeBean.getON_DLY14() : "");
            values.put("off_dly14", keyTimeBean.getOFF_DLY14() != null ? keyTimeBean.getOFF_DLY14() : "");
            values.put("adj_tim15", keyTimeBean.getADJ_TIM15() != null ? keyTimeBean.getADJ_TIM15() : "");
            values.put("on_dly15", keyTimeBean.getON_DLY15() != null ? keyTimeBean.getON_DLY15() : "");
            values.put("off_dly15", keyTimeBean.getOFF_DLY15() != null ? keyTimeBean.getOFF_DLY15() : "");
            values.put("adj_tim16", keyTimeBean.getADJ_TIM16() != null ? keyTimeBean.getADJ_TIM16() : "");
            values.put("on_dly16", keyTimeBean.getON_DLY16() != null ? keyTimeBean.getON_DLY16() : "");
            values.put("off_dly16", keyTimeBean.getOFF_DLY16() != null ? keyTimeBean.getOFF_DLY16() : "");
            values.put("adj_tim17", keyTimeBean.getADJ_TIM17() != null ? keyTimeBean.getADJ_TIM17() : "");
            values.put("on_dly17", keyTimeBean.getON_DLY17() != null ? keyTimeBean.getON_DLY17() : "");
            values.put("off_dly17", keyTimeBean.getOFF_DLY17() != null ? keyTimeBean.getOFF_DLY17() : "");
            values.put("adj_tim18", keyTimeBean.getADJ_TIM18() != null ? keyTimeBean.getADJ_TIM18() : "");
            values.put("on_dly18", keyTimeBean.getON_DLY18() != null ? keyTimeBean.getON_DLY18() : "");
            values.put("off_dly18", keyTimeBean.getOFF_DLY18() != null ? keyTimeBean.getOFF_DLY18() : "");
            values.put("adj_tim19", keyTimeBean.getADJ_TIM19() != null ? keyTimeBean.getADJ_TIM19() : "");
            values.put("on_dly19", keyTimeBean.getON_DLY19() != null ? keyTimeBean.getON_DLY19() : "");
            values.put("off_dly19", keyTimeBean.getOFF_DLY19() != null ? keyTimeBean.getOFF_DLY19() : "");
            values.put("adj_tim20", keyTimeBean.getADJ_TIM20() != null ? keyTimeBean.getADJ_TIM20() : "");
            values.put("on_dly20", keyTimeBean.getON_DLY20() != null ? keyTimeBean.getON_DLY20() : "");
            values.put("off_dly20", keyTimeBean.getOFF_DLY20() != null ? keyTimeBean.getOFF_DLY20() : "");
            values.put("adj_tim21", keyTimeBean.getADJ_TIM21() != null ? keyTimeBean.getADJ_TIM21() : "");
            values.put("on_dly21", keyTimeBean.getON_DLY21() != null ? keyTimeBean.getON_DLY21() : "");
            values.put("off_dly21", keyTimeBean.getOFF_DLY21() != null ? keyTimeBean.getOFF_DLY21() : "");
            values.put("adj_tim22", keyTimeBean.getADJ_TIM22() != null ? keyTimeBean.getADJ_TIM22() : "");
            values.put("on_dly22", keyTimeBean.getON_DLY22() != null ? keyTimeBean.getON_DLY22() : "");
            values.put("off_dly22", keyTimeBean.getOFF_DLY22() != null ? keyTimeBean.getOFF_DLY22() : "");
            values.put("adj_tim23", keyTimeBean.getADJ_TIM23() != null ? keyTimeBean.getADJ_TIM23() : "");
            values.put("on_dly23", keyTimeBean.getON_DLY23() != null ? keyTimeBean.getON_DLY23() : "");
            values.put("off_dly23", keyTimeBean.getOFF_DLY23() != null ? keyTimeBean.getOFF_DLY23() : "");
            values.put("adj_tim24", keyTimeBean.getADJ_TIM24() != null ? keyTimeBean.getADJ_TIM24() : "");
            values.put("on_dly24", keyTimeBean.getON_DLY24() != null ? keyTimeBean.getON_DLY24() : "");
            values.put("off_dly24", keyTimeBean.getOFF_DLY24() != null ? keyTimeBean.getOFF_DLY24() : "");
            values.put("adj_tim25", keyTimeBean.getADJ_TIM25() != null ? keyTimeBean.getADJ_TIM25() : "");
            values.put("on_dly25", keyTimeBean.getON_DLY25() != null ? keyTimeBean.getON_DLY25() : "");
            values.put("off_dly25", keyTimeBean.getOFF_DLY25() != null ? keyTimeBean.getOFF_DLY25() : "");
            values.put("adj_tim26", keyTimeBean.getADJ_TIM26() != null ? keyTimeBean.getADJ_TIM26() : "");
            values.put("on_dly26", keyTimeBean.getON_DLY26() != null ? keyTimeBean.getON_DLY26() : "");
            values.put("off_dly26", keyTimeBean.getOFF_DLY26() != null ? keyTimeBean.getOFF_DLY26() : "");
            values.put("adj_tim27", keyTimeBean.getADJ_TIM27() != null ? keyTimeBean.getADJ_TIM27() : "");
            values.put("on_dly27", keyTimeBean.getON_DLY27() != null ? keyTimeBean.getON_DLY27() : "");
            values.put("off_dly27", keyTimeBean.getOFF_DLY27() != null ? keyTimeBean.getOFF_DLY27() : "");
            values.put("adj_tim28", keyTimeBean.getADJ_TIM28() != null ? keyTimeBean.getADJ_TIM28() : "");
            values.put("on_dly28", keyTimeBean.getON_DLY28() != null ? keyTimeBean.getON_DLY28() : "");
            values.put("off_dly28", keyTimeBean.getOFF_DLY28() != null ? keyTimeBean.getOFF_DLY28() : "");
            values.put("adj_tim29", keyTimeBean.getADJ_TIM29() != null ? keyTimeBean.getADJ_TIM29() : "");
            values.put("on_dly29", keyTimeBean.getON_DLY29() != null ? keyTimeBean.getON_DLY29() : "");
            values.put("off_dly29", keyTimeBean.getOFF_DLY29() != null ? keyTimeBean.getOFF_DLY29() : "");
            values.put("adj_tim30", keyTimeBean.getADJ_TIM30() != null ? keyTimeBean.getADJ_TIM30() : "");
            values.put("on_dly30", keyTimeBean.getON_DLY30() != null ? keyTimeBean.getON_DLY30() : "");
            values.put("off_dly30", keyTimeBean.getOFF_DLY30() != null ? keyTimeBean.getOFF_DLY30() : "");
            values.put("adj_tim31", keyTimeBean.getADJ_TIM31() != null ? keyTimeBean.getADJ_TIM31() : "");
            values.put("on_dly31", keyTimeBean.getON_DLY31() != null ? keyTimeBean.getON_DLY31() : "");
            values.put("off_dly31", keyTimeBean.getOFF_DLY31() != null ? keyTimeBean.getOFF_DLY31() : "");
            values.put("light_preset0", keyTimeBean.getLIGHT_PRESET0() != null ? keyTimeBean.getLIGHT_PRESET0() : "");
            values.put("light_preset1", keyTimeBean.getLIGHT_PRESET1() != null ? keyTimeBean.getLIGHT_PRESET1() : "");
            values.put("light_preset2", keyTimeBean.getLIGHT_PRESET2() != null ? keyTimeBean.getLIGHT_PRESET2() : "");
            values.put("light_preset3", keyTimeBean.getLIGHT_PRESET3() != null ? keyTimeBean.getLIGHT_PRESET3() : "");

            // The id is read back by sensor_id and device_id like in the other helpers. The last
            // matching row wins, and 0 means no row was found or the read-back failed.
            db.insert("sensor_key_time", null, values);
            String sql = "SELECT * FROM sensor_key_time WHERE sensor_id = ? AND device_id = ?";
            String[] params = new String[]{sensorId + "", deviceId + ""};
            Cursor cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

}
