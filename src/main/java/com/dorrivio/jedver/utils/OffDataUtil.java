/*
 * Saves a JSON snapshot of a user, room, scene or device value object as an OffData row.
 * createOffData stamps each row with the current time, the caller's operate type and a model type
 * fixed per kind: 0 for users, 1 for rooms, 2 for scenes and 3 for every device value object. Each
 * single-item method then sets fakeId to the object's own id and inserts the row through
 * DaoSessionUtils. The list methods call the single-item methods in a loop with no transaction
 * opened here, so a list of n items makes n separate inserts.
 */
package com.dorrivio.jedver.utils;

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

    /**
     * Builds the row without saving it; time is milliseconds since the epoch at the moment of the
     * call, so rows created in one loop may share a timestamp.
     */
    public static OffData createOffData(String data, int operateType, int modelType) {
        OffData offData = new OffData();
        offData.setTime(new Date().getTime());
        offData.setData(data);
        offData.setModelType(modelType);
        offData.setOperateType(operateType);
        return offData;
    }

    /**
     * The type argument is passed on as the operate type; an empty list inserts nothing, and a
     * null list throws NullPointerException.
     */
    public static void insertBodySensorListData(List<BodySensorVo> bodySensorVoList, int type) {
        for (BodySensorVo bodySensorVo : bodySensorVoList) {
            operateBodySensorData(bodySensorVo, type);
        }
    }

    public static void insertRoomListData(List<Room> roomList, int operateType) {
        for (Room room : roomList) {
            operateRoomData(room, operateType);
        }
    }

    public static void insertSceneListData(List<Scene> sceneList, int operateType) {
        for (Scene scene : sceneList) {
            operateSceneData(scene, operateType);
        }
    }

    public static void insertSensorListData(List<SensorVo> sensorVoList, int type) {
        for (SensorVo sensorVo : sensorVoList) {
            operateSensorData(sensorVo, type);
        }
    }

    public static void operateBodySensorData(BodySensorVo bodySensorVo, int operateType) {
        // Body sensors, controller boxes and sensors all use model type 3, so modelType alone does
        // not show which device kind a row holds; only the JSON and fakeId differ.
        OffData offData = createOffData(new Gson().toJson(bodySensorVo), operateType, 3);
        offData.setFakeId(bodySensorVo.getDeviceId());
        DaoSessionUtils.insertDbBean(offData);
    }

    public static void operateControllerBoxData(ControllerBoxVo controllerBoxVo, int operateType) {
        OffData offData = createOffData(new Gson().toJson(controllerBoxVo), operateType, 3);
        offData.setFakeId(controllerBoxVo.getDeviceId());
        DaoSessionUtils.insertDbBean(offData);
    }

    public static void operateControllerBoxListData(List<ControllerBoxVo> data, int operateType) {
        for (ControllerBoxVo controllerBoxVo : data) {
            operateControllerBoxData(controllerBoxVo, operateType);
        }
    }

    public static void operateRoomData(Room room, int operateType) {
        OffData offData = createOffData(new Gson().toJson(room), operateType, 1);
        offData.setFakeId(room.getRoomId());
        DaoSessionUtils.insertDbBean(offData);
    }

    public static void operateSceneData(Scene scene, int operateType) {
        OffData offData = createOffData(new Gson().toJson(scene), operateType, 2);
        offData.setFakeId(scene.getSceneId());
        DaoSessionUtils.insertDbBean(offData);
    }

    public static void operateSensorData(SensorVo sensorVo, int operateType) {
        OffData offData = createOffData(new Gson().toJson(sensorVo), operateType, 3);
        offData.setFakeId(sensorVo.getDeviceId());
        DaoSessionUtils.insertDbBean(offData);
    }

    public static void operateUserData(User user, int operateType) {
        // User rows use model type 0 and the user id as fakeId.
        OffData offData = createOffData(new Gson().toJson(user), operateType, 0);
        offData.setFakeId(user.getUserId());
        DaoSessionUtils.insertDbBean(offData);
    }
}
