/*
 * Records each local change to a model object as an OffData row. Each operate method serializes
 * one entity to JSON with Gson, wraps it through createOffData with a model-type code and the
 * caller's operation code, copies the entity's id into fakeId, and inserts the row through
 * DaoSessionUtils. The list methods repeat this per element, so an empty list writes nothing. The
 * model types are 0 for users, 1 for rooms, 2 for scenes, and 3 shared by body sensors, sensors
 * and controller boxes.
 */
package com.dorrivio.jedver.utils.model;

import com.google.gson.Gson;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;

import java.util.Date;
import java.util.List;

public class OffDataUtil {

    //增删改数据缓存
    public static OffData createOffData(String data, int operatedType, int modelType) {
        // The timestamp is the current time in epoch milliseconds. Rows written by one list call
        // therefore differ only by the time between iterations and can share a value.
        OffData offData = new OffData();
        offData.setTime(new Date().getTime());
        offData.setData(data);
        offData.setModelType(modelType);
        offData.setOperateType(operatedType);
        return offData;

    }


    //插入离线数据列表
    public static void insertRoomListData(List<Room> roomList,int operatedType){
        // Rows are inserted one at a time in list order. A null list throws NullPointerException
        // in the for-each before anything is written.
        for (Room room:roomList) {
            operateRoomData(room,operatedType);
        }
    }

    public static void operateRoomData(Room room,int operatedType){
        int modelType=1;
        // A new Gson instance serializes the room for each record. The JSON fixes the room's field
        // values at this moment, so later changes to the object don't show up in the stored row.
        OffData offData=createOffData(new Gson().toJson(room),operatedType, modelType);
        offData.setFakeId(room.getRoomId());
        DaoSessionUtils.insertDbBean(offData);
    }

    //插入离线数据列表
    public static void insertSceneListData(List<Scene> sceneList,int operatedType){
        for (Scene scene:sceneList) {
            operateSceneData(scene,operatedType);
        }
    }

    public static void operateSceneData(Scene scene,int operatedType){
        int modelType=2;
        OffData offData=createOffData(new Gson().toJson(scene),operatedType,modelType);
        offData.setFakeId(scene.getSceneId());
        DaoSessionUtils.insertDbBean(offData);
    }

    //插入离线数据列表
    public static void insertBodySensorListData(List<BodySensorVo> bodySensorList,int operatedType){
        for (BodySensorVo bodySensorVo:bodySensorList) {
            operateBodySensorData(bodySensorVo,operatedType);
        }
    }

    public static void operateBodySensorData(BodySensorVo bodySensorVo,int operatedType){
        // Model type 3 is shared with operateSensorData and operateControllerBoxData, so the three
        // kinds of row can be told apart only by their JSON content, not by modelType.
        int modelType=3;
        OffData offData=createOffData(new Gson().toJson(bodySensorVo),operatedType,modelType);
        //将FakeId设置为DeviceId
        offData.setFakeId(bodySensorVo.getDeviceId());
        DaoSessionUtils.insertDbBean(offData);
    }

    //插入离线数据列表
    public static void insertSensorListData(List<SensorVo> sensorList,int operatedType){
        for (SensorVo sensorVo:sensorList) {
            operateSensorData(sensorVo,operatedType);
        }
    }

    public static void operateSensorData(SensorVo sensorVo,int operatedType){
        int modelType=3;
        OffData offData=createOffData(new Gson().toJson(sensorVo),operatedType,modelType);
        //将FakeId设置为DeviceId
        offData.setFakeId(sensorVo.getDeviceId());
        DaoSessionUtils.insertDbBean(offData);
    }

    public static void operateControllerBoxData(ControllerBoxVo controllerBoxVo,int operatedType){
        int modelType=3;
        OffData offData=createOffData(new Gson().toJson(controllerBoxVo),operatedType,modelType);
        //将FakeId设置为DeviceId
        offData.setFakeId(controllerBoxVo.getDeviceId());
        DaoSessionUtils.insertDbBean(offData);
    }

    //插入离线数据列表
    public static void operateControllerBoxListData(List<ControllerBoxVo> controllerBoxVoList,int operatedType){
        // Behaves like the insert...ListData methods: one inserted row per element, in list order.
        for (ControllerBoxVo controllerBoxVo:controllerBoxVoList) {
            operateControllerBoxData(controllerBoxVo,operatedType);
        }
    }

    public static void operateUserData(User user,int operatedType){
        int modelType=0;
        OffData offData=createOffData(new Gson().toJson(user),operatedType, modelType);
        // User rows use the user id as fakeId, just as the other methods use room, scene or device
        // ids.
        offData.setFakeId(user.getUserId());
        DaoSessionUtils.insertDbBean(offData);
    }
}
