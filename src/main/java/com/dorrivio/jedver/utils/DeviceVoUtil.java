/*
 * Builds DeviceVo objects that take type and MAC from a Device and the name from either a
 * ControllerBox or a Sensor. Box-based objects carry the box's channel, while sensor-based ones
 * always get channel 0.
 */
package com.dorrivio.jedver.utils;

import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.DeviceVo;

public class DeviceVoUtil {

    public static DeviceVo createDeviceVo(ControllerBox box, Device device) {
        DeviceVo deviceVo = new DeviceVo();
        deviceVo.setDEV_TYPE(device.getDEV_TYPE());
        deviceVo.setMAC(device.getMAC());
        deviceVo.setName(box.getName());
        deviceVo.setChannel(box.getChannel());
        return deviceVo;
    }

    public static DeviceVo createDeviceVo(Sensor sensor, Device device) {
        DeviceVo deviceVo = new DeviceVo();
        deviceVo.setDEV_TYPE(device.getDEV_TYPE());
        deviceVo.setMAC(device.getMAC());
        deviceVo.setName(sensor.getName());
        deviceVo.setChannel(0);

        return deviceVo;
    }

}
