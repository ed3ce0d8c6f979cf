/*
 * Builds and stores test devices through the app's DeviceUtil, each placed in a given room: a
 * controller box with its default scene data, a sensor, or a body sensor. Each path first makes a
 * ScanDevice as a scan would report it, then a VO that carries the addressing fields, then the
 * Device, then the typed record. room() looks rooms up by group id, so the caller must already
 * have stored that room.
 */
package com.dorrivio.jedver.ui.activities.device;

import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.*;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

/** Stores devices as DeviceAddActivity's setBox/saveSensor do, with the app's own DeviceUtil. */
final class DeviceSeed {
    private DeviceSeed() {
    }

    /**
     * Takes the first Room with this group id. get(0) throws IndexOutOfBoundsException when none
     * is stored.
     */
    static Room room(int groupId) {
        return DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.GroupId.eq(groupId)).build().list().get(0);
    }

    private static ScanDevice scan(int type, String mac, String name) {
        ScanDevice sd = new ScanDevice();
        sd.setDEV_TYPE(type);
        sd.setMAC(mac);
        sd.setName(name);
        // Channel and device id are fixed at zero for every seeded device.
        sd.setChannel(0);
        sd.setDeviceId(0L);
        return sd;
    }

    static ControllerBox box(int type, String mac, String name, Room room) {
        ScanDevice sd = scan(type, mac, name);
        ControllerBoxVo vo = new ControllerBoxVo();
        vo.setADR_S(DeviceUtil.createAdrS());
        vo.setNET_PSW("FFFFFFFF");
        // This is the same "01" + createAdrG(...) form that DeviceSettingsTest expects to be
        // written after a room move, so the two must stay in step.
        vo.setSET_ADR_G("01" + DeviceUtil.createAdrG("010000000000000000", room.getGroupId(), "01"));
        Device device = DeviceUtil.createDevice(sd, vo);
        ControllerBox box = DeviceUtil.createControllBox(device, sd, room, vo);
        BoxSceneData sceneData = ControllerBoxUtil.getDefaultSceneDataByType(type);
        // The scene data can only point at the box once the box has an id. The box learns the
        // scene data's id only after the insert, which is why the box is updated afterwards.
        sceneData.setBoxId(box.getBoxId());
        DaoSessionUtils.insertDbBean(sceneData);
        box.setSceneDataId(sceneData.getId());
        DaoSessionUtils.updateDbBean(box);
        return box;
    }

    private static SensorVo sensorVo(int type, String mac, String name, Room room) {
        SensorVo vo = new SensorVo();
        vo.setADR_S(DeviceUtil.createAdrS());
        vo.setNET_PSW("FFFFFFFF");
        // Unpadded lowercase hex: type 13 becomes "d".
        vo.setDEV_TYPE(Integer.toHexString(type));
        vo.setMAC(mac);
        vo.setDeviceName(name);
        // Two-digit lowercase hex of the group id: 3 becomes "03", 26 becomes "1a".
        vo.setROOM_G(String.format("%02x", room.getGroupId()));
        vo.setAPP_CFG("01");
        return vo;
    }

    static Sensor sensor(int type, String mac, String name, Room room) {
        SensorVo vo = sensorVo(type, mac, name, room);
        Device device = DeviceUtil.createDevice(scan(type, mac, name), vo);
        return DeviceUtil.createSensor(device, vo, room);
    }

    static BodySensor bodySensor(String mac, String name, Room room) {
        // The type is fixed at 13 (0x0D), which DeviceTypeUtilTest maps to the human presence
        // sensor name.
        SensorVo vo = sensorVo(13, mac, name, room);
        Device device = DeviceUtil.createDevice(scan(13, mac, name), vo);
        return DeviceUtil.createDefaultBodySensor(device, vo, room);
    }
}
