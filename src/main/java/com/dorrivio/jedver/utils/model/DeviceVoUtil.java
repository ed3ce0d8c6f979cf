/*
 * Builds a DeviceVo for display by combining the hardware record (type and MAC from Device) with
 * the named endpoint on it, either a ControllerBox channel or a Sensor.
 */
package com.dorrivio.jedver.utils.model;

import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.DeviceVo;

public class DeviceVoUtil {

    /**
     * Each call creates a new DeviceVo, and both arguments must be non-null.
     */
    public static DeviceVo createDeviceVo(ControllerBox controllerBox, Device device) {
        DeviceVo deviceVo=new DeviceVo();
        deviceVo.setDEV_TYPE(device.getDEV_TYPE());
        deviceVo.setMAC(device.getMAC());
        deviceVo.setName(controllerBox.getName());
        deviceVo.setChannel(controllerBox.getChannel());
        deviceVo.setAdrs(controllerBox.getADR_S());
        return deviceVo;
    }

    public static DeviceVo createDeviceVo(Sensor sensor, Device device) {
        DeviceVo deviceVo=new DeviceVo();
        deviceVo.setDEV_TYPE(device.getDEV_TYPE());
        deviceVo.setMAC(device.getMAC());
        deviceVo.setName(sensor.getName());
        // A Sensor carries no channel here, so its value object always gets channel 0.
        deviceVo.setChannel(0);
        deviceVo.setAdrs(sensor.getADR_S());
        return deviceVo;
    }
}
