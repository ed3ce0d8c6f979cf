/*
 * Reconciles lists fetched from the server with the local greenDAO database, and converts between
 * response objects and stored entities. Each sync method first looks up every incoming item by a
 * natural key (group id, group plus room, ADR_S or MAC) and sorts it into insert, update or
 * replace buckets. It then applies the writes inside a transaction and records a per-kind success
 * flag. syncRoomData chains into syncSceneData through a scene request. syncSceneData,
 * syncDeviceData and syncGateWayData each tell the shared SyncDataListen of success only when all
 * four flags are true, and of failure on any caught exception.
 */
package com.dorrivio.jedver.net.response;

import com.google.gson.Gson;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.GateWay;
import com.dorrivio.jedver.greendao.jedver.db.GateWayDao;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the four sync flags and the two listeners as instance state shared by the sync methods;
 * the nested holder creates the only instance.
 */
public class ResponseUtil {

    /**
     * Each flag is set true only by its own sync method after its writes finish without an
     * exception, and set false on a caught exception or by initSync.
     */
    private boolean syncRoomSuccess;
    private boolean syncSceneSuccess;
    private boolean syncDeviceSuccess;
    private boolean syncGateWaySuccess;

    public boolean isSyncGateWaySuccess() {
        return syncGateWaySuccess;
    }

    public boolean isSyncDeviceSuccess() {
        return syncDeviceSuccess;
    }

    public boolean isSyncRoomSuccess() {
        return syncRoomSuccess;
    }

    public boolean isSyncSceneSuccess() {
        return syncSceneSuccess;
    }

    /**
     * Told of failure by any sync step that catches an exception, possibly more than once in one
     * round, and of success by whichever step finds all four flags true.
     */
    private SyncDataListen syncDataListen;

    public void setSyncDataListen(SyncDataListen syncDataListen) {
        this.syncDataListen = syncDataListen;
    }

    /**
     * Told of each box, sensor or body sensor that syncDeviceData updates or replaces, but not of
     * newly inserted ones; initSync does not clear it.
     */
    private AddDeviceSyncDataListen addDeviceSyncDataListen;

    public void setAddDeviceSyncDataListen(AddDeviceSyncDataListen addDeviceSyncDataListen) {
        this.addDeviceSyncDataListen = addDeviceSyncDataListen;
    }

    private ResponseUtil() {

    }

    /**
     * True only once the room, scene, device and gateway syncs have all completed since the last
     * initSync; for example, if the device sync fails, a later gateway success still yields false
     * here.
     */
    public boolean getSyncDataStatus() {
        return syncRoomSuccess && syncSceneSuccess && syncDeviceSuccess && syncGateWaySuccess;
    }

    /**
     * Call before a new sync round: without it, flags left true from an earlier round would let
     * the first completing step report success at once. Because this clears the listener,
     * setSyncDataListen must be called after this method, not before.
     */
    public void initSync() {
        syncDataListen = null;
        syncRoomSuccess = false;
        syncSceneSuccess = false;
        syncDeviceSuccess = false;
        syncGateWaySuccess = false;
    }

    public static ResponseUtil getInstance() {
        return ResponseUtilInstance.INSTANCE;
    }


    /**
     * Matches each incoming room to a local room by group id. A missing group is inserted and gets
     * default scenes. A match with the same room id is updated. A match with a different room id
     * is replaced: the new room is inserted, the old one deleted, and the old room's scenes are
     * moved to the new room id.
     */
    public void syncRoomData(List<Room> roomList) {
        System.out.println("aaaa  " + Thread.currentThread().getName());
        // Keyed by the incoming room id, so two incoming rooms with the same id leave only the
        // later one. Every key put here also gets an entry in createDefaultSceneMap, which the
        // unboxing get inside the transaction relies on.
        Map<Long, Room> insert = new HashMap<>();
        Map<Long, Boolean> createDefaultSceneMap = new HashMap<>();
        List<Room> update = new ArrayList<>();

        Map<Long, List<Scene>> allScene = new HashMap<>();
        List<Room> delete = new ArrayList<>();
        for (var room : roomList) {
            // unique() yields null when no local room has this group id, which selects the insert
            // branch.
            Room trueRoomData = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.eq(room.getGroupId())).build().unique();
            if (trueRoomData == null) {
                insert.put(room.getRoomId(), room);
                createDefaultSceneMap.put(room.getRoomId(), true);
            } else {
                // Example: local room id 5 with group 2 and incoming room id 9 with group 2 take
                // the replace branch; room 9 is inserted, room 5 is deleted, and the scenes of
                // room 5 are reassigned to room 9.
                if (trueRoomData.getRoomId().equals(room.getRoomId())) {
                    update.add(room);
                } else {
                    insert.put(room.getRoomId(), room);

                    // Scenes are read now, before the transaction deletes the old room, so the old
                    // room id still finds them.
                    List<Scene> everyScene = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(trueRoomData.getRoomId())).build().list();
                    List<Scene> roomAllScene = new ArrayList<>();
                    boolean hasHomeScene = false;
                    for (var scene : everyScene) {
                        // One moved scene with a group id of 13 or less is enough to skip default
                        // scene creation for the new room.
                        if (scene.getGroupId() <= 13) {
                            hasHomeScene = true;
                        }
                        roomAllScene.add(scene);
                    }
                    // Rooms without scenes get no entry, so the reassignment loop skips them.
                    if (!roomAllScene.isEmpty()) {
                        allScene.put(room.getRoomId(), roomAllScene);
                    }
                    createDefaultSceneMap.put(room.getRoomId(), !hasHomeScene);

                    delete.add(trueRoomData);
                }
            }

        }

        // Any exception thrown by a write inside the inner transaction reaches the catch below,
        // which clears the room flag and reports failure.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            try {
                DaoSessionUtils.getDaoInstance().runInTx(() -> {
                for (var in : insert.keySet()) {
                    DaoSessionUtils.getDaoInstance().insert(insert.get(in));
                    // Default scenes are created right after each inserted room, inside the same
                    // transaction, and only for rooms flagged when the buckets were built.
                    if (createDefaultSceneMap.get(in)) {
                        SceneUtil.createDefaultSceneByRoom(insert.get(in), JedverApplication.getApplication(), false);
                    }
                }
                for (var up : update) {
                    // Ids match in this bucket, so the incoming object is written over the local
                    // row as it is.
                    DaoSessionUtils.getDaoInstance().update(up);
                }
                for (var de : delete) {
                    DaoSessionUtils.getDaoInstance().delete(de);
                }
                // Runs after the old rooms are deleted; each collected scene is given the new room
                // id and updated in place.
                for (var m : allScene.keySet()) {
                    for (var k : allScene.get(m)) {
                        k.setRoomId(m);
                        DaoSessionUtils.getDaoInstance().update(k);
                    }
                }
                });
                syncRoomSuccess = true;
            } catch (Exception e) {
                syncRoomSuccess = false;
                if (syncDataListen != null) {
                    syncDataListen.syncDataFail();
                }
                e.printStackTrace();
            }
            // Runs whether or not the room writes succeeded. Scenes are always synced after rooms,
            // so the success check in syncSceneData also covers syncRoomSuccess; this method makes
            // no check of its own. A failed scene request is told to the listener as a failure.
            RequestFactory.getRequest(RequestService.class).getAllScene(JedverApplication.getToken())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(r -> {
                        // getInstance() returns this same object, so the result feeds the shared
                        // scene flag and listener.
                        getInstance().syncSceneData(r.getData().getList());
                    }, e -> {
                        if (syncDataListen != null) {
                            syncDataListen.syncDataFail();
                        }
                        e.printStackTrace();
                    });
        });
    }

    /**
     * Matches each incoming scene by both group id and room id. With no match the scene is
     * inserted; with the same scene id it is updated; with a different scene id the local scene is
     * deleted and the incoming one inserted. Unlike syncRoomData, this method fires the success
     * callback itself.
     */
    public void syncSceneData(List<Scene> sceneList) {
        List<Scene> insert = new ArrayList<>();
        List<Scene> update = new ArrayList<>();
        List<Scene> delete = new ArrayList<>();
        for (var scene : sceneList) {
            Scene trueSceneData = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                    .where(SceneDao.Properties.GroupId.eq(scene.getGroupId()))
                    .where(SceneDao.Properties.RoomId.eq(scene.getRoomId()))
                    .build().unique();
            if (trueSceneData == null) {
                insert.add(scene);
            } else {
                if (trueSceneData.getSceneId().equals(scene.getSceneId())) {
                    update.add(scene);
                } else {
                    delete.add(trueSceneData);
                    insert.add(scene);
                }
            }
        }

        // Deletes run first, so a replaced scene is removed before its successor with the same
        // group and room is written.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            try {
                for (var del : delete) {
                    DaoSessionUtils.getDaoInstance().delete(del);
                }
                for (var in : insert) {
                    DaoSessionUtils.getDaoInstance().insert(in);
                }
                for (var up : update) {
                    DaoSessionUtils.getDaoInstance().update(up);
                }
                syncSceneSuccess = true;
            } catch (Exception e) {
                syncSceneSuccess = false;
                if (syncDataListen != null) {
                    syncDataListen.syncDataFail();
                }
                e.printStackTrace();
            }

            // Checked even after a failure; the scene flag is then false, so only the failure
            // callback has fired.
            if (syncDataListen != null && getSyncDataStatus()) {
                syncDataListen.syncDataSuccess();
            }
        });
    }

    /**
     * Splits incoming devices by type. Above 80 is a controller box, below 80 except 13 is a
     * sensor, and 80 or 13 fall to the body sensor branch. Each device is matched to a local
     * device by ADR_S and sorted into insert, update or replace buckets, with its kind-specific
     * rows kept in maps keyed by ADR_S. Example: type 81 becomes a box, type 17 a sensor with a
     * key name, and type 13 a body sensor.
     */
    public void syncDeviceData(List<DeviceResponse> datas) {

        //controller box
        List<Device> insertBoxDeviceList = new ArrayList<>();
        List<Device> deleteBoxDeviceList = new ArrayList<>();
        List<Device> updateBoxDeviceList = new ArrayList<>();
        List<Device> alterBoxDeviceList = new ArrayList<>();
        // Keyed by ADR_S, so the transaction can find the box and scene data that belong to each
        // device in the lists above; a repeated ADR_S keeps the later entry.
        Map<String, ControllerBox> insertBoxList = new HashMap<>();
        Map<String, ControllerBox> updateBoxList = new HashMap<>();

        Map<String, BoxSceneData> insertBoxDataList = new HashMap<>();
        Map<String, BoxSceneData> updateBoxDataList = new HashMap<>();

        //sensor
        List<Device> insertSensorDeviceList = new ArrayList<>();
        List<Device> updateSensorDeviceList = new ArrayList<>();
        List<Device> deleteSensorDeviceList = new ArrayList<>();
        List<Device> alterSensorDeviceList = new ArrayList<>();
        Map<String, Sensor> insertSensorList = new HashMap<>();
        Map<String, SensorKeyData> insertSensorKeyDataList = new HashMap<>();
        Map<String, SensorKeyTime> insertSensorKeyTimeList = new HashMap<>();
        Map<String, SensorKeyName> insertSensorKeyNameList = new HashMap<>();

        Map<String, Sensor> updateSensorList = new HashMap<>();
        Map<String, SensorKeyData> updateSensorKeyDataList = new HashMap<>();
        Map<String, SensorKeyTime> updateSensorKeyTimeList = new HashMap<>();
        Map<String, SensorKeyName> updateSensorKeyNameList = new HashMap<>();

        //BodySensor
        List<Device> insertBodyDeviceList = new ArrayList<>();
        List<Device> updateBodyDeviceList = new ArrayList<>();
        List<Device> deleteBodyDeviceList = new ArrayList<>();
        List<Device> alterBodyDeviceList = new ArrayList<>();
        Map<String, BodySensor> insertBodyList = new HashMap<>();
        Map<String, SensorKeyData> insertBodyKeyDataList = new HashMap<>();
        Map<String, SensorKeyTime> insertBodyKeyTimeList = new HashMap<>();

        Map<String, BodySensor> updateBodyList = new HashMap<>();
        Map<String, SensorKeyData> updateBodyKeyDataList = new HashMap<>();
        Map<String, SensorKeyTime> updateBodyKeyTimeList = new HashMap<>();

        for (var d : datas) {
            if (d.getDeviceType() > 80) {
                var device = exChangeToDevice(d);
                // unique() gives null for an ADR_S not stored yet, which selects the insert
                // bucket.
                Device trueDevice = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
                var box = getBoxFromResponse(d);
                var data = getBoxDataFromResponse(d);
                if (trueDevice == null) {
                    insertBoxDeviceList.add(device);
                    insertBoxList.put(device.getADR_S(), box);
                    insertBoxDataList.put(device.getADR_S(), data);
                } else {
                    // For an existing device, the local box and its scene data supply the row ids
                    // copied below, so the later update calls hit the existing rows instead of
                    // creating new ones.
                    var trueBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(trueDevice.getADR_S())).build().unique();
                    var trueData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(trueBox.getBoxId())).build().unique();
                    // Same device id means a plain update. A different id sends the local device
                    // row to alterBoxDeviceList to be deleted and the incoming one to
                    // deleteBoxDeviceList to be inserted; the box and data are updated in both
                    // cases.
                    if (trueDevice.getDeviceId().equals(device.getDeviceId())) {
                        updateBoxDeviceList.add(device);
                    } else {
                        alterBoxDeviceList.add(trueDevice);
                        deleteBoxDeviceList.add(device);
                    }
                    box.setBoxId(trueBox.getBoxId());
                    box.setSceneDataId(trueData.getId());
                    updateBoxList.put(device.getADR_S(), box);
                    data.setId(trueData.getId());
                    data.setBoxId(trueBox.getBoxId());
                    updateBoxDataList.put(device.getADR_S(), data);
                }
            } else if (d.getDeviceType() < 80 && d.getDeviceType() != 13) {
                SensorKeyName keyName;
                var device = exChangeToDevice(d);
                var sensor = getSensorFromResponse(d);
                var keyData = getSensorKeyDataFromResponse(d);
                var keyTime = getSensorKeyTimeFromResponse(d);
                // Only types 17 and 18 carry a key name. For other types keyName stays null, and
                // no key name row is written or updated.
                if (d.getDeviceType() == 17 || d.getDeviceType() == 18) {
                    keyName = getSensorKeyNameFromResponse(d);
                } else {
                    keyName = null;
                }
                Device trueDevice = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();

                if (trueDevice == null) {
                    insertSensorDeviceList.add(device);
                    insertSensorList.put(device.getADR_S(), sensor);
                    insertSensorKeyDataList.put(device.getADR_S(), keyData);
                    insertSensorKeyTimeList.put(device.getADR_S(), keyTime);
                    if (keyName != null) {
                        insertSensorKeyNameList.put(device.getADR_S(), keyName);
                    }
                } else {
                    // The local sensor supplies its own id and the ids of its key data, time and
                    // name rows. These are copied onto the incoming objects so they overwrite
                    // those rows.
                    var trueSensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
                    if (trueDevice.getDeviceId().equals(device.getDeviceId())) {
                        updateSensorDeviceList.add(device);
                    } else {
                        alterSensorDeviceList.add(trueDevice);
                        deleteSensorDeviceList.add(device);
                    }
                    sensor.setSensorId(trueSensor.getSensorId());
                    sensor.setKeyDataId(trueSensor.getKeyDataId());
                    sensor.setKeyTimeId(trueSensor.getKeyTimeId());
                    sensor.setKeyNameId(trueSensor.getKeyNameId());
                    keyData.setId(trueSensor.getKeyDataId());
                    keyData.setSensorId(trueSensor.getSensorId());
                    keyData.setDeviceId(device.getDeviceId());
                    keyTime.setId(trueSensor.getKeyTimeId());
                    keyTime.setSensorId(trueSensor.getSensorId());
                    keyTime.setDeviceId(device.getDeviceId());
                    if (keyName != null) {
                        keyName.setId(trueSensor.getKeyNameId());
                        keyName.setSensorId(trueSensor.getSensorId());
                        keyName.setDeviceId(device.getDeviceId());
                        updateSensorKeyNameList.put(device.getADR_S(), keyName);
                    }
                    updateSensorList.put(device.getADR_S(), sensor);
                    updateSensorKeyDataList.put(device.getADR_S(), keyData);
                    updateSensorKeyTimeList.put(device.getADR_S(), keyTime);


                }

            } else {
                // Reached for type 80 and type 13.
                var device = exChangeToDevice(d);
                var sensor = getBodySensorFromResponse(d);
                var keyData = getSensorKeyDataFromResponse(d);
                var keyTime = getSensorKeyTimeFromResponse(d);
                Device trueDevice = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
                if (trueDevice == null) {
                    insertBodyDeviceList.add(device);
                    insertBodyList.put(device.getADR_S(), sensor);
                    insertBodyKeyDataList.put(device.getADR_S(), keyData);
                    insertBodyKeyTimeList.put(device.getADR_S(), keyTime);
                } else {

                    var trueBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
                    // The roles of the two lists are the reverse of the box and sensor branches:
                    // deleteBodyDeviceList holds the local row to delete, and alterBodyDeviceList
                    // holds the incoming row to insert.
                    if (trueDevice.getDeviceId().equals(device.getDeviceId())) {
                        updateBodyDeviceList.add(device);
                    } else {
                        deleteBodyDeviceList.add(trueDevice);
                        alterBodyDeviceList.add(device);
                    }
                    sensor.setSensorId(trueBodySensor.getSensorId());
                    sensor.setKeyDataId(trueBodySensor.getKeyDataId());
                    sensor.setKeyTimeId(trueBodySensor.getKeyTimeId());
                    keyData.setId(trueBodySensor.getKeyDataId());
                    keyData.setSensorId(trueBodySensor.getSensorId());
                    keyData.setDeviceId(device.getDeviceId());
                    keyTime.setId(trueBodySensor.getKeyTimeId());
                    keyTime.setSensorId(trueBodySensor.getSensorId());
                    keyTime.setDeviceId(device.getDeviceId());
                    updateBodyList.put(device.getADR_S(), sensor);
                    updateBodyKeyDataList.put(device.getADR_S(), keyData);
                    updateBodyKeyTimeList.put(device.getADR_S(), keyTime);

                }
            }
        }

        // Devices whose stored id differs are deleted first, then inserted again with the new id
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            try {
                DaoSessionUtils.getDaoInstance().runInTx(() -> {
                for (Device device : insertBoxDeviceList) {
                    DaoSessionUtils.getDaoInstance().insert(device);
                    ControllerBox box = insertBoxList.get(device.getADR_S());
                    // The box is inserted before its scene data so its new row id can be stored on
                    // the data. The data's new id is then set on the box, and a final update saves
                    // that link on the box row.
                    long boxId = DaoSessionUtils.getDaoInstance().insert(box);
                    BoxSceneData data = insertBoxDataList.get(device.getADR_S());
                    data.setBoxId(boxId);
                    box.setSceneDataId(DaoSessionUtils.getDaoInstance().insert(data));
                    data.setBoxId(boxId);
                    DaoSessionUtils.getDaoInstance().update(box);
                }
                for (Device device : updateBoxDeviceList) {
                    ControllerBox box = updateBoxList.get(device.getADR_S());
                    BoxSceneData data = updateBoxDataList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(device);
                    DaoSessionUtils.getDaoInstance().update(box);
                    DaoSessionUtils.getDaoInstance().update(data);
                    // Updated and replaced devices are reported to the add-device listener; newly
                    // inserted ones are not.
                    if (addDeviceSyncDataListen != null) addDeviceSyncDataListen.syncBoxData(ControllerBoxUtil.createControllerBoxVo(device, box, true));
                }
                for (Device device : alterBoxDeviceList) {
                    DaoSessionUtils.getDaoInstance().delete(device);
                }
                // Runs after alterBoxDeviceList, so the old row with this ADR_S is deleted before
                // the new one is inserted. The box and data come from the update maps, because
                // replaced devices were stored there.
                for (Device device : deleteBoxDeviceList) {
                    ControllerBox box = updateBoxList.get(device.getADR_S());
                    BoxSceneData data = updateBoxDataList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().insert(device);
                    DaoSessionUtils.getDaoInstance().update(box);
                    DaoSessionUtils.getDaoInstance().update(data);
                    if (addDeviceSyncDataListen != null) addDeviceSyncDataListen.syncBoxData(ControllerBoxUtil.createControllerBoxVo(device, box, true));
                }
                for (Device device : insertSensorDeviceList) {
                    Sensor sensor = insertSensorList.get(device.getADR_S());
                    SensorKeyData keyData = insertSensorKeyDataList.get(device.getADR_S());
                    SensorKeyTime keyTime = insertSensorKeyTimeList.get(device.getADR_S());
                    // Null for sensors whose type is not 17 or 18, since no key name was put for
                    // them.
                    SensorKeyName keyName = insertSensorKeyNameList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().insert(device);
                    // Same pattern as boxes: the sensor is inserted first for its id, then its key
                    // data, key time and optional key name. Each of these inserts returns an id
                    // that is stored on the sensor, and a final update saves the sensor.
                    long sensorId = DaoSessionUtils.getDaoInstance().insert(sensor);
                    keyData.setSensorId(sensorId);
                    sensor.setKeyDataId(DaoSessionUtils.getDaoInstance().insert(keyData));
                    keyTime.setSensorId(sensorId);
                    sensor.setKeyTimeId(DaoSessionUtils.getDaoInstance().insert(keyTime));
                    if (keyName != null) {
                        keyName.setSensorId(sensorId);
                        sensor.setKeyNameId(DaoSessionUtils.getDaoInstance().insert(keyName));
                    }
                    DaoSessionUtils.getDaoInstance().update(sensor);
                }
                for (Device device : updateSensorDeviceList) {
                    Sensor sensor = updateSensorList.get(device.getADR_S());
                    SensorKeyData keyData = updateSensorKeyDataList.get(device.getADR_S());
                    SensorKeyTime keyTime = updateSensorKeyTimeList.get(device.getADR_S());
                    SensorKeyName keyName = updateSensorKeyNameList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(device);
                    DaoSessionUtils.getDaoInstance().update(sensor);
                    DaoSessionUtils.getDaoInstance().update(keyData);
                    DaoSessionUtils.getDaoInstance().update(keyTime);
                    if (keyName != null) {
                        DaoSessionUtils.getDaoInstance().update(keyName);
                    }
                    if (addDeviceSyncDataListen != null) addDeviceSyncDataListen.syncSensorData(SensorUtil.createSensorVo(device, sensor, true));
                }
                for (Device device : alterSensorDeviceList) {
                    DaoSessionUtils.getDaoInstance().delete(device);
                }
                // Inserts the incoming device after its old row was deleted above, then overwrites
                // the sensor and key rows, which kept their old ids.
                for (Device device : deleteSensorDeviceList) {
                    DaoSessionUtils.getDaoInstance().insert(device);
                    Sensor sensor = updateSensorList.get(device.getADR_S());
                    SensorKeyData keyData = updateSensorKeyDataList.get(device.getADR_S());
                    SensorKeyTime keyTime = updateSensorKeyTimeList.get(device.getADR_S());
                    SensorKeyName keyName = updateSensorKeyNameList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(sensor);
                    DaoSessionUtils.getDaoInstance().update(keyData);
                    DaoSessionUtils.getDaoInstance().update(keyTime);
                    if (keyName != null) {
                        DaoSessionUtils.getDaoInstance().update(keyName);
                    }
                    if (addDeviceSyncDataListen != null) addDeviceSyncDataListen.syncSensorData(SensorUtil.createSensorVo(device, sensor, true));
                }
                for (Device device : insertBodyDeviceList) {
                    BodySensor sensor = insertBodyList.get(device.getADR_S());
                    SensorKeyData keyData = insertBodyKeyDataList.get(device.getADR_S());
                    SensorKeyTime keyTime = insertBodyKeyTimeList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().insert(device);
                    // Body sensors follow the sensor insert pattern but have no key name row.
                    long sensorId = DaoSessionUtils.getDaoInstance().insert(sensor);
                    keyData.setSensorId(sensorId);
                    sensor.setKeyDataId(DaoSessionUtils.getDaoInstance().insert(keyData));
                    keyTime.setSensorId(sensorId);
                    sensor.setKeyTimeId(DaoSessionUtils.getDaoInstance().insert(keyTime));
                    DaoSessionUtils.getDaoInstance().update(sensor);
                }
                for (Device device : updateBodyDeviceList) {
                    BodySensor sensor = updateBodyList.get(device.getADR_S());
                    SensorKeyData keyData = updateBodyKeyDataList.get(device.getADR_S());
                    SensorKeyTime keyTime = updateBodyKeyTimeList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(device);
                    DaoSessionUtils.getDaoInstance().update(sensor);
                    DaoSessionUtils.getDaoInstance().update(keyData);
                    DaoSessionUtils.getDaoInstance().update(keyTime);
                    if (addDeviceSyncDataListen != null) addDeviceSyncDataListen.syncBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, true));
                }
                for (Device device : deleteBodyDeviceList) {
                    DaoSessionUtils.getDaoInstance().delete(device);
                }
                // Runs after deleteBodyDeviceList has removed the old rows that share these ADR_S
                // values.
                for (Device device : alterBodyDeviceList) {
                    DaoSessionUtils.getDaoInstance().insert(device);
                    BodySensor sensor = updateBodyList.get(device.getADR_S());
                    SensorKeyData keyData = updateBodyKeyDataList.get(device.getADR_S());
                    SensorKeyTime keyTime = updateBodyKeyTimeList.get(device.getADR_S());
                    DaoSessionUtils.getDaoInstance().update(sensor);
                    DaoSessionUtils.getDaoInstance().update(keyData);
                    DaoSessionUtils.getDaoInstance().update(keyTime);
                    if (addDeviceSyncDataListen != null) addDeviceSyncDataListen.syncBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, true));
                }
                });
                syncDeviceSuccess = true;
            } catch (Exception e) {
                syncDeviceSuccess = false;
                if (syncDataListen != null) {
                    syncDataListen.syncDataFail();
                }
                e.printStackTrace();
            }
            // Reports success only if the room, scene and gateway syncs have also already set
            // their flags.
            if (syncDataListen != null && getSyncDataStatus()) {
                syncDataListen.syncDataSuccess();
            }
        });

    }

    /**
     * Matches gateways by MAC: unknown MACs are inserted and known ones are updated with the
     * incoming object. The local row only decides the branch, and none of its fields is copied
     * onto the incoming gateway.
     */
    public void syncGateWayData(List<GateWay> gateWays) {
        List<GateWay> insertGateWayList = new ArrayList<>();
        List<GateWay> updateGateWayList = new ArrayList<>();
        for (var g : gateWays) {
            var trueData = DaoSessionUtils.getDaoInstance().getGateWayDao().queryBuilder().where(GateWayDao.Properties.MAC.eq(g.getMAC())).build().unique();
            if (trueData == null) {
                insertGateWayList.add(g);
            } else {
                updateGateWayList.add(g);
            }
        }
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            try {
                for (var g : insertGateWayList) {
                    DaoSessionUtils.getDaoInstance().insert(g);
                }
                for (var g : updateGateWayList) {
                    DaoSessionUtils.getDaoInstance().update(g);
                }
                syncGateWaySuccess = true;
            } catch (Exception e) {
                syncGateWaySuccess = false;
                if (syncDataListen != null) {
                    syncDataListen.syncDataFail();
                }
                e.printStackTrace();
            }
            if (syncDataListen != null && getSyncDataStatus()) {
                syncDataListen.syncDataSuccess();
            }
        });
    }

    //response
    public ControllerBox getBoxFromResponse(DeviceResponse response) {
        // Copies by serializing the response to JSON and parsing it into ControllerBox. Gson fills
        // only the fields whose serialized names match and leaves the rest at their defaults, so
        // the name is set from the device name afterwards. A new Gson is built on each call.
        var gson = new Gson();
        var js = gson.toJson(response);
        var box = gson.fromJson(js, ControllerBox.class);
        box.setName(response.getDeviceName());
        return box;
    }

    /**
     * Same JSON round trip; nothing is set afterwards, so the result holds only the fields that
     * match by name.
     */
    public BoxSceneData getBoxDataFromResponse(DeviceResponse response) {
        var gson = new Gson();
        var js = gson.toJson(response);
        return gson.fromJson(js, BoxSceneData.class);
    }

    /**
     * Same JSON round trip, with the name taken from the device name; the body sensor copy below
     * works the same way.
     */
    public Sensor getSensorFromResponse(DeviceResponse response) {
        var gson = new Gson();
        var js = gson.toJson(response);
        var sensor = gson.fromJson(js, Sensor.class);
        sensor.setName(response.getDeviceName());
        return sensor;
    }

    public BodySensor getBodySensorFromResponse(DeviceResponse response) {
        var gson = new Gson();
        var js = gson.toJson(response);
        var sensor = gson.fromJson(js, BodySensor.class);
        sensor.setName(response.getDeviceName());
        return sensor;
    }

    /**
     * The three key copies use the same round trip. For existing sensors, syncDeviceData then
     * overwrites their ids and links.
     */
    public SensorKeyData getSensorKeyDataFromResponse(DeviceResponse response) {
        var gson = new Gson();
        var js = gson.toJson(response);
        return gson.fromJson(js, SensorKeyData.class);
    }

    public SensorKeyTime getSensorKeyTimeFromResponse(DeviceResponse response) {
        var gson = new Gson();
        var js = gson.toJson(response);
        return gson.fromJson(js, SensorKeyTime.class);
    }

    public SensorKeyName getSensorKeyNameFromResponse(DeviceResponse response) {
        var gson = new Gson();
        var js = gson.toJson(response);
        return gson.fromJson(js, SensorKeyName.class);
    }

    //device
    public Device exChangeToDevice(DeviceResponse data) {
        // Round trip into Device, after which DEV_TYPE is set from deviceType, so the stored type
        // matches the value syncDeviceData branched on.
        var gson = new Gson();
        var js = gson.toJson(data);
        var data2 = gson.fromJson(js, Device.class);
        data2.setDEV_TYPE(data.getDeviceType());
        return data2;
    }

    /**
     * Reverse JSON round trip from a box view object into a response; fields that don't match by
     * name are left unset.
     */
    public DeviceResponse exChangeToDeviceResponse(ControllerBoxVo data) {
        var gson = new Gson();
        var js = gson.toJson(data);
        return gson.fromJson(js, DeviceResponse.class);
    }

    //user
    public User exChangeToUser(UserResponse data) {
        // Field-by-field copy in which id maps to userId and phoneNumber to phone;
        // exChangeToUserVo below performs the reverse mapping over the same nine fields.
        User u = new User();
        u.setUserId(data.getId());
        u.setUserName(data.getUsername());
        u.setNetPwd(data.getNetPwd());
        u.setPhone(data.getPhoneNumber());
        u.setEmail(data.getEmail());
        u.setPassword(data.getPassword());
        u.setCenterPwd(data.getCenterPwd());
        u.setAge(data.getAge());
        u.setSex(data.getSex());
        return u;
    }

    public UserResponse exChangeToUserVo(User u) {
        UserResponse vo = new UserResponse();
        vo.setId(u.getUserId());
        vo.setUsername(u.getUserName());
        vo.setNetPwd(u.getNetPwd());
        vo.setPhoneNumber(u.getPhone());
        vo.setEmail(u.getEmail());
        vo.setPassword(u.getPassword());
        vo.setCenterPwd(u.getCenterPwd());
        vo.setAge(u.getAge());
        vo.setSex(u.getSex());
        return vo;
    }

    /**
     * Builds one upload body per offline record, in the same order. For operate type 0 the log is
     * only an id object, e.g. fake id 42 gives {"id":42}; other types send the stored data as it
     * is. Model types 1, 2 and 3 map to space, scene and dev, and any other value leaves the
     * object type unset. An empty input gives an empty list.
     */
    public List<OffLineDataBody> exchangeByOffData(List<OffData> datas) {
        var list = new ArrayList<OffLineDataBody>();
        for (var off : datas) {
            var body = new OffLineDataBody();
            body.setT(off.getTime());
            if (off.getOperateType() == 0) {
                body.setLog("{\"id\":" + off.getFakeId() + "}");
            } else {
                body.setLog(off.getData());
            }
            body.setLogType(off.getOperateType());
            body.setFakeId(off.getFakeId());
            switch (off.getModelType()) {
                case 1 -> body.setObjType("space");
                case 2 -> body.setObjType("scene");
                case 3 -> body.setObjType("dev");
            }
            list.add(body);
        }
        return list;
    }

    /**
     * Holder for the lazy singleton: the JVM creates INSTANCE once, when getInstance first touches
     * this class.
     */
    public static class ResponseUtilInstance {
        public static final ResponseUtil INSTANCE = new ResponseUtil();

        private ResponseUtilInstance() {
        }
    }
}
