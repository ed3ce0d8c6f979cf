/*
 * Listener with one method for each of three synced value objects: a controller box, a sensor and
 * a body sensor.
 */
package com.dorrivio.jedver.net.response;

import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;

public interface AddDeviceSyncDataListen {

    public void syncBoxData(ControllerBoxVo controllerBoxVo);

    public void syncSensorData(SensorVo sensorVo);

    public void syncBodySensorData(BodySensorVo bodySensorVo);
}
