/*
 * Holds one room's name together with the lists of what sits in it: devices, controller boxes,
 * sensors, body sensors, scenes and scanned devices. Values come in through the seven-argument
 * constructor or through the setters. Each getter hands back the very list reference that was
 * stored, so a caller that edits a returned list edits the list held here.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.Scene;

import java.util.List;

public class RoomList {
    private String roomName;
    private List<Device> deviceList;
    private List<ControllerBoxVo> controllerBoxVoList;
    private List<SensorVo> sensorVoList;
    private List<BodySensorVo> bodySensorVoList;
    private List<Scene> sceneList;
    private List<ScanDevice> scanDeviceList;

    /**
     * Leaves every field null, so each getter returns null until the matching setter runs; callers
     * must check before iterating.
     */
    public RoomList() {
    }

    public List<BodySensorVo> getBodySensorVoList() {
        return this.bodySensorVoList;
    }

    public List<ControllerBoxVo> getControllerBoxVoList() {
        return this.controllerBoxVoList;
    }

    public List<Device> getDeviceList() {
        return this.deviceList;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public List<ScanDevice> getScanDeviceList() {
        return this.scanDeviceList;
    }

    public List<Scene> getSceneList() {
        return this.sceneList;
    }

    public List<SensorVo> getSensorVoList() {
        return this.sensorVoList;
    }

    public void setBodySensorVoList(List<BodySensorVo> bodySensorVoList) {
        this.bodySensorVoList = bodySensorVoList;
    }

    public void setControllerBoxVoList(List<ControllerBoxVo> controllerBoxVoList) {
        this.controllerBoxVoList = controllerBoxVoList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScanDeviceList(List<ScanDevice> scanDeviceList) {
        this.scanDeviceList = scanDeviceList;
    }

    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
    }

    public void setSensorVoList(List<SensorVo> sensorVoList) {
        this.sensorVoList = sensorVoList;
    }

    /**
     * Stores each reference as given, without copying or null checks, so a null argument leaves
     * the matching getter returning null.
     */
    public RoomList(String roomName, List<Device> deviceList, List<ControllerBoxVo> controllerBoxVoList, List<SensorVo> sensorVoList, List<BodySensorVo> bodySensorVoList, List<Scene> sceneList, List<ScanDevice> scanDeviceList) {
        this.roomName = roomName;
        this.deviceList = deviceList;
        this.controllerBoxVoList = controllerBoxVoList;
        this.sensorVoList = sensorVoList;
        this.bodySensorVoList = bodySensorVoList;
        this.sceneList = sceneList;
        this.scanDeviceList = scanDeviceList;
    }
}
