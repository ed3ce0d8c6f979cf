/*
 * Converts body-sensor records between the stored BodySensor entity, its Room and Device, and the
 * BodySensorVo/SensorVo transfer objects, using static methods that hold no state. Received data
 * arrives as a SensorVo and is merged into the entity by setField, setSoftInfo and
 * setSensorLightSen. compareOtherProp and getOtherPropDiff check the same eleven settings of two
 * entities, and getOtherPropJsonData turns that diff into a JSON object. The createXxxVo methods
 * flatten an entity and its device, and in one overload also its key data and key times, into a
 * view object.
 */
package com.dorrivio.jedver.utils.model;

import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;

public class BodySensorUtil {

    /**
     * 更改Room对象
     * @param sensor
     * @param room
     * @return
     */
    public static BodySensor changeRoom(BodySensor sensor, Room room){
        // Mutates and returns the same sensor instance rather than a new one, so callers holding
        // the original reference see the new room id, name and group text.
        sensor.setRoomId(room.getRoomId());
        sensor.setROOM(room.getRoomName());

        // The group id becomes hex text padded to at least two digits, e.g. 5 gives "05" and 26
        // gives "1a" (toHexString is lowercase); values of 0x10 and up are used as toHexString
        // returns them, so 300 gives "12c".
        String room_g = "";
        if (room.getGroupId() < 0x10) {
            room_g = "0"+ Integer.toHexString(room.getGroupId());
        }else{
            room_g = Integer.toHexString(room.getGroupId());
        }

        sensor.setROOM_G(room_g);
        return sensor;
    }

    /**
     * Returns false at the first of the eleven settings that differs and true only if all match;
     * it checks the same fields as getOtherPropDiff, so true here means the diff sets none of
     * them. CONN_PAIR and the identity fields are not compared.
     */
    public static boolean compareOtherProp(BodySensor oldBodySensor, BodySensor newBodySensor){
        if (oldBodySensor.getWORK_STS() != newBodySensor.getWORK_STS()) {
            return false;
        }

        if (oldBodySensor.getDET_AREA() != newBodySensor.getDET_AREA()) {
            return false;
        }

        if (oldBodySensor.getLIGHT_SEN() != newBodySensor.getLIGHT_SEN()) {
            return false;
        }

        if (oldBodySensor.getDIFF_LUX() != newBodySensor.getDIFF_LUX()) {
            return false;
        }

        if (oldBodySensor.getHOLD_TIME() != newBodySensor.getHOLD_TIME()) {
            return false;
        }

        if (oldBodySensor.getLED_INDC() != newBodySensor.getLED_INDC()) {
            return false;
        }

        if (oldBodySensor.getEXIST_SW() != newBodySensor.getEXIST_SW()) {
            return false;
        }

        if (oldBodySensor.getBLK_TIME() != newBodySensor.getBLK_TIME()) {
            return false;
        }

        if (oldBodySensor.getFINAL_SW() != newBodySensor.getFINAL_SW()) {
            return false;
        }

        if (oldBodySensor.getLIGHT_COEFF() != newBodySensor.getLIGHT_COEFF()) {
            return false;
        }

        if (oldBodySensor.getTRIG_STS() != newBodySensor.getTRIG_STS()) {
            return false;
        }

        return true;
    }

    /**
     * Builds a separate BodySensor, so setters on the result do not touch the argument. Only the
     * fields set below are carried over; DEV_LOCK, VER, PAIR_ST, POWER, ERR_CODE and the firmware
     * fields read in setSoftInfo keep whatever a new BodySensor holds.
     */
    public static BodySensor copySensor(BodySensor bodySensor){
        BodySensor sensor = new BodySensor();
        sensor.setSensorId(bodySensor.getSensorId());

        sensor.setDeviceId(bodySensor.getDeviceId());
        sensor.setRoomId(bodySensor.getRoomId());
        sensor.setName(bodySensor.getName());
        sensor.setADR_S(bodySensor.getADR_S());
        sensor.setAPP_CFG(bodySensor.getAPP_CFG());

        sensor.setKeyDataId(bodySensor.getKeyDataId());
        sensor.setROOM(bodySensor.getROOM());
        sensor.setROOM_G(bodySensor.getROOM_G());

        sensor.setKeyTimeId(bodySensor.getKeyTimeId());

        sensor.setWORK_STS(bodySensor.getWORK_STS());
        sensor.setDET_AREA(bodySensor.getDET_AREA());
        sensor.setLIGHT_SEN(bodySensor.getLIGHT_SEN());
        sensor.setDIFF_LUX(bodySensor.getDIFF_LUX());
        sensor.setHOLD_TIME(bodySensor.getHOLD_TIME());
        sensor.setLED_INDC(bodySensor.getLED_INDC());
        sensor.setEXIST_SW(bodySensor.getEXIST_SW());
        sensor.setBLK_TIME(bodySensor.getBLK_TIME());
        sensor.setFINAL_SW(bodySensor.getFINAL_SW());
        sensor.setLIGHT_COEFF(bodySensor.getLIGHT_COEFF());
        sensor.setTRIG_STS(bodySensor.getTRIG_STS());
        sensor.setCONN_PAIR(bodySensor.getCONN_PAIR());
        return sensor;
    }

    /**
     * Combines device-level values (id, MAC, NET_PSW, type) with sensor-level ones (lock, address,
     * name, config, room) into a view object; none of the eleven settings or key data are
     * included.
     */
    public static BodySensorVo createBodySensorVo(Device device, BodySensor bodySensor,boolean isDevType){
        BodySensorVo bodySensorVo = new BodySensorVo();
        bodySensorVo.setDeviceId(device.getDeviceId());

        String dev_type = "";
        // isDevType picks the text form of DEV_TYPE: true gives hex, false gives decimal, e.g.
        // type 26 becomes "1a" or "26".
        if (isDevType) {
            dev_type = Integer.toHexString(device.getDEV_TYPE());
        }else{
            dev_type = Integer.toString(device.getDEV_TYPE());
        }
        bodySensorVo.setDEV_TYPE(dev_type);

        bodySensorVo.setDEV_LOCK(bodySensor.getDEV_LOCK());
        bodySensorVo.setADR_S(bodySensor.getADR_S());
        bodySensorVo.setMAC(device.getMAC());
        bodySensorVo.setDeviceName(bodySensor.getName());
        bodySensorVo.setNET_PSW(device.getNET_PSW());
        bodySensorVo.setAPP_CFG(bodySensor.getAPP_CFG());
        bodySensorVo.setROOM(bodySensor.getROOM());
        return  bodySensorVo;
    }

    /**
     * Same flattening as the three-argument createBodySensorVo but into a SensorVo, and DEV_TYPE
     * is always written as hex text.
     */
    public static SensorVo createSensorVo(Device device, BodySensor bodySensor){
        SensorVo bodySensorVo = new SensorVo();
        bodySensorVo.setDeviceId(device.getDeviceId());
        String dev_type = Integer.toHexString(device.getDEV_TYPE());
        bodySensorVo.setDEV_TYPE(dev_type);
        bodySensorVo.setDEV_LOCK(bodySensor.getDEV_LOCK());
        bodySensorVo.setADR_S(bodySensor.getADR_S());
        bodySensorVo.setMAC(device.getMAC());
        bodySensorVo.setDeviceName(bodySensor.getName());
        bodySensorVo.setNET_PSW(device.getNET_PSW());
        bodySensorVo.setAPP_CFG(bodySensor.getAPP_CFG());
        bodySensorVo.setROOM(bodySensor.getROOM());
        return  bodySensorVo;
    }

    /**
     * Fills a fresh view object only with the settings whose values differ between the two
     * entities, taking the new entity's value; unchanged settings stay as a new BodySensorVo holds
     * them, which lets getOtherPropJsonData leave them out.
     */
    public static BodySensorVo getOtherPropDiff(BodySensor oldBodySensor, BodySensor newBodySensor){
        BodySensorVo sensorVo = new BodySensorVo();
        if (oldBodySensor.getWORK_STS() != newBodySensor.getWORK_STS()) {
            // Each changed value goes through DeviceUtil.int2hex, so the diff carries hex text,
            // unlike the four-argument createBodySensorVo, which writes decimal text.
            sensorVo.setWORK_STS(DeviceUtil.int2hex(newBodySensor.getWORK_STS()));
        }

        if (oldBodySensor.getDET_AREA() != newBodySensor.getDET_AREA()) {
            sensorVo.setDET_AREA(DeviceUtil.int2hex(newBodySensor.getDET_AREA()));
        }

        if (oldBodySensor.getLIGHT_SEN() != newBodySensor.getLIGHT_SEN()) {
            sensorVo.setLIGHT_SEN(DeviceUtil.int2hex(newBodySensor.getLIGHT_SEN()));
        }

        if (oldBodySensor.getDIFF_LUX() != newBodySensor.getDIFF_LUX()) {
            sensorVo.setDIFF_LUX(DeviceUtil.int2hex(newBodySensor.getDIFF_LUX()));
        }

        if (oldBodySensor.getHOLD_TIME() != newBodySensor.getHOLD_TIME()) {
            sensorVo.setHOLD_TIME(DeviceUtil.int2hex(newBodySensor.getHOLD_TIME()));
        }

        if (oldBodySensor.getLED_INDC() != newBodySensor.getLED_INDC()) {
            sensorVo.setLED_INDC(DeviceUtil.int2hex(newBodySensor.getLED_INDC()));
        }

        if (oldBodySensor.getEXIST_SW() != newBodySensor.getEXIST_SW()) {
            sensorVo.setEXIST_SW(DeviceUtil.int2hex(newBodySensor.getEXIST_SW()));
        }

        if (oldBodySensor.getBLK_TIME() != newBodySensor.getBLK_TIME()) {
            sensorVo.setBLK_TIME(DeviceUtil.int2hex(newBodySensor.getBLK_TIME()));
        }

        if (oldBodySensor.getFINAL_SW() != newBodySensor.getFINAL_SW()) {
            sensorVo.setFINAL_SW(DeviceUtil.int2hex(newBodySensor.getFINAL_SW()));
        }

        if (oldBodySensor.getLIGHT_COEFF() != newBodySensor.getLIGHT_COEFF()) {
            sensorVo.setLIGHT_COEFF(DeviceUtil.int2hex(newBodySensor.getLIGHT_COEFF()));
        }

        if (oldBodySensor.getTRIG_STS() != newBodySensor.getTRIG_STS()) {
            sensorVo.setTRIG_STS(DeviceUtil.int2hex(newBodySensor.getTRIG_STS()));
        }
        return sensorVo;
    }

    /**
     * Builds a JSON object by hand from the eleven settings, writing each as a quoted string pair
     * and skipping any that is null or empty. For example, WORK_STS "01" and HOLD_TIME "0a" give
     * {"WORK_STS":"01","HOLD_TIME":"0a"}; with none set the result is "{}".
     */
    public static String getOtherPropJsonData(BodySensorVo sensorVo){
        StringBuilder jsn = new StringBuilder();
        jsn.append("{");


        // "".equals is called on the literal, so a null value does not throw here; the null check
        // then keeps it out as well.
        if (!"".equals(sensorVo.getWORK_STS()) && sensorVo.getWORK_STS() != null) {
            jsn.append("\"WORK_STS\":\""+sensorVo.getWORK_STS() +"\",");
        }

        if(!"".equals(sensorVo.getDET_AREA()) && sensorVo.getDET_AREA() != null) {
            jsn.append("\"DET_AREA\":\""+sensorVo.getDET_AREA() +"\",");
        }

        if(!"".equals(sensorVo.getLIGHT_SEN()) && sensorVo.getLIGHT_SEN() != null) {
            jsn.append("\"LIGHT_SEN\":\""+sensorVo.getLIGHT_SEN() +"\",");
        }

        if(!"".equals(sensorVo.getDIFF_LUX()) && sensorVo.getDIFF_LUX() != null) {
            jsn.append("\"DIFF_LUX\":\""+sensorVo.getDIFF_LUX() +"\",");
        }


        if(!"".equals(sensorVo.getHOLD_TIME()) && sensorVo.getHOLD_TIME() != null) {
            jsn.append("\"HOLD_TIME\":\""+sensorVo.getHOLD_TIME() +"\",");
        }


        if(!"".equals(sensorVo.getLED_INDC()) && sensorVo.getLED_INDC() != null) {
            jsn.append("\"LED_INDC\":\""+sensorVo.getLED_INDC() +"\",");
        }

        if(!"".equals(sensorVo.getEXIST_SW()) && sensorVo.getEXIST_SW() != null) {
            jsn.append("\"EXIST_SW\":\""+sensorVo.getEXIST_SW() +"\",");
        }

        if(!"".equals(sensorVo.getBLK_TIME()) && sensorVo.getBLK_TIME() != null) {
            jsn.append("\"BLK_TIME\":\""+sensorVo.getBLK_TIME() +"\",");
        }


        if(!"".equals(sensorVo.getFINAL_SW()) && sensorVo.getFINAL_SW() != null) {
            jsn.append("\"FINAL_SW\":\""+sensorVo.getFINAL_SW() +"\",");
        }


        if(!"".equals(sensorVo.getLIGHT_COEFF()) &&  sensorVo.getLIGHT_COEFF()!= null) {
            jsn.append("\"LIGHT_COEFF\":\""+sensorVo.getLIGHT_COEFF() +"\",");
        }


        if(!"".equals(sensorVo.getTRIG_STS()) && sensorVo.getTRIG_STS() != null) {
            jsn.append("\"TRIG_STS\":\""+sensorVo.getTRIG_STS() +"\",");
        }
        // Every appended pair ends with a comma, so the last comma in the buffer is always the
        // trailing one of the last pair; when nothing was appended the buffer is just "{" and no
        // comma is removed.
        if (jsn.lastIndexOf(",") >= 0){
            jsn.deleteCharAt(jsn.lastIndexOf(","));
        }
        jsn.append("}");
        return new String(jsn);
    }

    /**
     * Merges received device values into the stored entity, field by field, for VER, APP_CFG,
     * ROOM, ROOM_G, ADR_S and DEV_LOCK: a non-null received value wins, otherwise the stored value
     * is kept, and if both are null "" is stored. An empty string in the received object is not
     * null, so it overwrites the stored value. The entity is changed in place and returned.
     */
    public static BodySensor setField(SensorVo bodySensorVo,BodySensor bodySensor ){
        String ver = "";
        if(bodySensorVo.getVER() != null){
            ver = bodySensorVo.getVER();
        }else if(bodySensor.getVER() != null){
            ver = bodySensor.getVER();
        }
        bodySensor.setVER(ver);


        String app_cfg = "";
        if(bodySensorVo.getAPP_CFG() != null){
            app_cfg = bodySensorVo.getAPP_CFG();
        }else if(bodySensor.getAPP_CFG() != null){
            app_cfg = bodySensor.getAPP_CFG();
        }
        bodySensor.setAPP_CFG(app_cfg);

        String room = "";
        if(bodySensorVo.getROOM() != null){
            // Only the value from the device is hex text; the stored name is kept as it is.
            room = DeviceUtil.byte2Str(bodySensorVo.getROOM());
        }else if(bodySensor.getROOM() != null){
            room = bodySensor.getROOM();
        }
        bodySensor.setROOM(room);

        String room_g = "";
        if(bodySensorVo.getROOM_G() != null){
            room_g = bodySensorVo.getROOM_G();
        }else if(bodySensor.getROOM_G() != null){
            room_g = bodySensor.getROOM_G();
        }
        bodySensor.setROOM_G(room_g);

        // exchangeLocal runs on the received address only; the stored one is swapped already. When
        // both are null, "" is stored.
        String adr_s = "";
        if (bodySensorVo.getADR_S() != null) {
            adr_s = bodySensorVo.getADR_S();
            adr_s = DeviceUtil.exchangeLocal(adr_s);
        }else if(bodySensor.getADR_S() != null){
            adr_s = bodySensor.getADR_S();
        }
        bodySensor.setADR_S(adr_s);

        // DEV_LOCK follows the same rule but is taken as it is, with no conversion on either
        // branch.
        String dev_lock = "";
        if (bodySensorVo.getDEV_LOCK() != null) {
            dev_lock = bodySensorVo.getDEV_LOCK();
        }else if(bodySensor.getDEV_LOCK() != null){
            dev_lock = bodySensor.getDEV_LOCK();
        }
        bodySensor.setDEV_LOCK(dev_lock);

        return bodySensor;

    }

    /**
     * Replaces LIGHT_SEN with the received value read as base-16, e.g. "1e" gives 30. A null
     * received value sets 0 rather than keeping the stored one, and text that is empty or not hex
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static BodySensor setSensorLightSen(SensorVo sensorVo, BodySensor bodySensor){
        int light_sen = 0;
        if(sensorVo.getLIGHT_SEN() != null) {
            light_sen = Integer.parseInt(sensorVo.getLIGHT_SEN(), 16);
        }
        bodySensor.setLIGHT_SEN(light_sen);
        return bodySensor;
    }



    /**
     * Merges the five firmware and hardware info fields with the same rule as setField: non-null
     * received value first, stored value next, "" last, changing the entity in place.
     */
    public static BodySensor setSoftInfo(SensorVo bodySensorVo,BodySensor bodySensor)
    {

        String fw_uid = "";
        if (bodySensorVo.getFW_UID() != null) {
            fw_uid = bodySensorVo.getFW_UID();
        }else if(bodySensor.getFW_UID() != null){
            fw_uid = bodySensor.getFW_UID();
        }
        bodySensor.setFW_UID(fw_uid);

        String fw_ver_str = "";
        if (bodySensorVo.getFW_VER_STR() != null) {
            fw_ver_str = bodySensorVo.getFW_VER_STR();
        }else if(bodySensor.getFW_VER_STR() != null){
            fw_ver_str = bodySensor.getFW_VER_STR();
        }
        bodySensor.setFW_VER_STR(fw_ver_str);

        String hw_descr = "";
        if (bodySensorVo.getHW_DESCR() != null) {
            hw_descr = bodySensorVo.getHW_DESCR();
        }else if(bodySensor.getHW_DESCR() != null){
            hw_descr = bodySensor.getHW_DESCR();
        }
        bodySensor.setHW_DESCR(hw_descr);

        String rels_date = "";
        if (bodySensorVo.getRELS_DATE() != null) {
            rels_date = bodySensorVo.getRELS_DATE();
        }else if(bodySensor.getRELS_DATE() != null){
            rels_date = bodySensor.getRELS_DATE();
        }
        bodySensor.setRELS_DATE(rels_date);

        String sdk_date = "";
        if (bodySensorVo.getSDK_DATE() != null) {
            sdk_date = bodySensorVo.getSDK_DATE();
        }else if(bodySensor.getSDK_DATE() != null){
            sdk_date = bodySensor.getSDK_DATE();
        }
        bodySensor.setSDK_DATE(sdk_date);
        return bodySensor;
    }

    /**
     * Flattens the full state of a sensor into one view object: device identity, sensor info, the
     * eleven settings plus CONN_PAIR, 32 key values and 32 groups of key timings. sensorKeyData
     * and sensorKeyTime are read with no null check, so both must be present or this throws
     * NullPointerException.
     */
    public static BodySensorVo createBodySensorVo(Device device, BodySensor bodySensor
            , SensorKeyData sensorKeyData, SensorKeyTime sensorKeyTime){
        BodySensorVo bodySensorVo = new BodySensorVo();
        bodySensorVo.setDeviceId(device.getDeviceId());


        String dev_type = "";
        // DEV_TYPE is always decimal text here, e.g. 26 gives "26", unlike createSensorVo, which
        // gives "1a".
        dev_type = Integer.toString(device.getDEV_TYPE());
        bodySensorVo.setDEV_TYPE(dev_type);

        bodySensorVo.setDEV_LOCK(bodySensor.getDEV_LOCK());
        bodySensorVo.setADR_S(bodySensor.getADR_S());
        bodySensorVo.setMAC(device.getMAC());
        // Unlike the three-argument overload, this one also carries the room id and the firmware,
        // version, pairing, power and error fields.
        bodySensorVo.setRoomId(bodySensor.getRoomId());
        bodySensorVo.setDeviceName(bodySensor.getName());
        bodySensorVo.setNET_PSW(device.getNET_PSW());
        bodySensorVo.setAPP_CFG(bodySensor.getAPP_CFG());
        bodySensorVo.setROOM(bodySensor.getROOM());


        bodySensorVo.setFW_UID(bodySensor.getFW_UID());
        bodySensorVo.setFW_VER_STR(bodySensor.getFW_VER_STR());
        bodySensorVo.setHW_DESCR(bodySensor.getHW_DESCR());
        bodySensorVo.setSDK_DATE(bodySensor.getSDK_DATE());
        bodySensorVo.setRELS_DATE(bodySensor.getRELS_DATE());
        bodySensorVo.setVER(bodySensor.getVER());
        bodySensorVo.setPAIR_ST(bodySensor.getPAIR_ST());
        bodySensorVo.setPOWER(bodySensor.getPOWER());
        bodySensorVo.setERR_CODE(bodySensor.getERR_CODE());



        // String concatenation turns each setting into decimal text, e.g. HOLD_TIME 10 gives "10",
        // whereas getOtherPropDiff gives hex text through DeviceUtil.int2hex; code reading these
        // fields must know which method built the object.
        bodySensorVo.setWORK_STS(""+bodySensor.getWORK_STS());
        bodySensorVo.setDET_AREA(""+bodySensor.getDET_AREA());
        bodySensorVo.setLIGHT_SEN(""+bodySensor.getLIGHT_SEN());
        bodySensorVo.setDIFF_LUX(""+bodySensor.getDIFF_LUX());
        bodySensorVo.setHOLD_TIME(""+bodySensor.getHOLD_TIME());
        bodySensorVo.setLED_INDC(""+bodySensor.getLED_INDC());
        bodySensorVo.setEXIST_SW(""+bodySensor.getEXIST_SW());
        bodySensorVo.setBLK_TIME(""+bodySensor.getBLK_TIME());
        bodySensorVo.setFINAL_SW(""+bodySensor.getFINAL_SW());
        bodySensorVo.setLIGHT_COEFF(""+bodySensor.getLIGHT_COEFF());
        bodySensorVo.setTRIG_STS(""+bodySensor.getTRIG_STS());
        // CONN_PAIR is included here although compareOtherProp and getOtherPropDiff leave it out.
        bodySensorVo.setCONN_PAIR(""+bodySensor.getCONN_PAIR());


        // Key slots 0 to 31 are copied one to one from the key-data record.
        bodySensorVo.setKEY0(sensorKeyData.getKEY0());
        bodySensorVo.setKEY1(sensorKeyData.getKEY1());
        bodySensorVo.setKEY2(sensorKeyData.getKEY2());
        bodySensorVo.setKEY3(sensorKeyData.getKEY3());
        bodySensorVo.setKEY4(sensorKeyData.getKEY4());
        bodySensorVo.setKEY5(sensorKeyData.getKEY5());
        bodySensorVo.setKEY6(sensorKeyData.getKEY6());
        bodySensorVo.setKEY7(sensorKeyData.getKEY7());
        bodySensorVo.setKEY8(sensorKeyData.getKEY8());
        bodySensorVo.setKEY9(sensorKeyData.getKEY9());
        bodySensorVo.setKEY10(sensorKeyData.getKEY10());
        bodySensorVo.setKEY11(sensorKeyData.getKEY11());
        bodySensorVo.setKEY12(sensorKeyData.getKEY12());
        bodySensorVo.setKEY13(sensorKeyData.getKEY13());
        bodySensorVo.setKEY14(sensorKeyData.getKEY14());
        bodySensorVo.setKEY15(sensorKeyData.getKEY15());
        bodySensorVo.setKEY16(sensorKeyData.getKEY16());
        bodySensorVo.setKEY17(sensorKeyData.getKEY17());
        bodySensorVo.setKEY18(sensorKeyData.getKEY18());
        bodySensorVo.setKEY19(sensorKeyData.getKEY19());
        bodySensorVo.setKEY20(sensorKeyData.getKEY20());
        bodySensorVo.setKEY21(sensorKeyData.getKEY21());
        bodySensorVo.setKEY22(sensorKeyData.getKEY22());
        bodySensorVo.setKEY23(sensorKeyData.getKEY23());
        bodySensorVo.setKEY24(sensorKeyData.getKEY24());
        bodySensorVo.setKEY25(sensorKeyData.getKEY25());
        bodySensorVo.setKEY26(sensorKeyData.getKEY26());
        bodySensorVo.setKEY27(sensorKeyData.getKEY27());
        bodySensorVo.setKEY28(sensorKeyData.getKEY28());
        bodySensorVo.setKEY29(sensorKeyData.getKEY29());
        bodySensorVo.setKEY30(sensorKeyData.getKEY30());
        bodySensorVo.setKEY31(sensorKeyData.getKEY31());


        // For each key index 0 to 31, three timing values (ADJ_TIM, ON_DLY, OFF_DLY) are copied
        // from the key-time record in the same index order.
        bodySensorVo.setADJ_TIM0(sensorKeyTime.getADJ_TIM0());
        bodySensorVo.setON_DLY0(sensorKeyTime.getON_DLY0());
        bodySensorVo.setOFF_DLY0(sensorKeyTime.getOFF_DLY0());
        bodySensorVo.setADJ_TIM1(sensorKeyTime.getADJ_TIM1());
        bodySensorVo.setON_DLY1(sensorKeyTime.getON_DLY1());
        bodySensorVo.setOFF_DLY1(sensorKeyTime.getOFF_DLY1());
        bodySensorVo.setADJ_TIM2(sensorKeyTime.getADJ_TIM2());
        bodySensorVo.setON_DLY2(sensorKeyTime.getON_DLY2());
        bodySensorVo.setOFF_DLY2(sensorKeyTime.getOFF_DLY2());
        bodySensorVo.setADJ_TIM3(sensorKeyTime.getADJ_TIM3());
        bodySensorVo.setON_DLY3(sensorKeyTime.getON_DLY3());
        bodySensorVo.setOFF_DLY3(sensorKeyTime.getOFF_DLY3());
        bodySensorVo.setADJ_TIM4(sensorKeyTime.getADJ_TIM4());
        bodySensorVo.setON_DLY4(sensorKeyTime.getON_DLY4());
        bodySensorVo.setOFF_DLY4(sensorKeyTime.getOFF_DLY4());
        bodySensorVo.setADJ_TIM5(sensorKeyTime.getADJ_TIM5());
        bodySensorVo.setON_DLY5(sensorKeyTime.getON_DLY5());
        bodySensorVo.setOFF_DLY5(sensorKeyTime.getOFF_DLY5());
        bodySensorVo.setADJ_TIM6(sensorKeyTime.getADJ_TIM6());
        bodySensorVo.setON_DLY6(sensorKeyTime.getON_DLY6());
        bodySensorVo.setOFF_DLY6(sensorKeyTime.getOFF_DLY6());
        bodySensorVo.setADJ_TIM7(sensorKeyTime.getADJ_TIM7());
        bodySensorVo.setON_DLY7(sensorKeyTime.getON_DLY7());
        bodySensorVo.setOFF_DLY7(sensorKeyTime.getOFF_DLY7());
        bodySensorVo.setADJ_TIM8(sensorKeyTime.getADJ_TIM8());
        bodySensorVo.setON_DLY8(sensorKeyTime.getON_DLY8());
        bodySensorVo.setOFF_DLY8(sensorKeyTime.getOFF_DLY8());
        bodySensorVo.setADJ_TIM9(sensorKeyTime.getADJ_TIM9());
        bodySensorVo.setON_DLY9(sensorKeyTime.getON_DLY9());
        bodySensorVo.setOFF_DLY9(sensorKeyTime.getOFF_DLY9());
        bodySensorVo.setADJ_TIM10(sensorKeyTime.getADJ_TIM10());
        bodySensorVo.setON_DLY10(sensorKeyTime.getON_DLY10());
        bodySensorVo.setOFF_DLY10(sensorKeyTime.getOFF_DLY10());
        bodySensorVo.setADJ_TIM11(sensorKeyTime.getADJ_TIM11());
        bodySensorVo.setON_DLY11(sensorKeyTime.getON_DLY11());
        bodySensorVo.setOFF_DLY11(sensorKeyTime.getOFF_DLY11());
        bodySensorVo.setADJ_TIM12(sensorKeyTime.getADJ_TIM12());
        bodySensorVo.setON_DLY12(sensorKeyTime.getON_DLY12());
        bodySensorVo.setOFF_DLY12(sensorKeyTime.getOFF_DLY12());
        bodySensorVo.setADJ_TIM13(sensorKeyTime.getADJ_TIM13());
        bodySensorVo.setON_DLY13(sensorKeyTime.getON_DLY13());
        bodySensorVo.setOFF_DLY13(sensorKeyTime.getOFF_DLY13());
        bodySensorVo.setADJ_TIM14(sensorKeyTime.getADJ_TIM14());
        bodySensorVo.setON_DLY14(sensorKeyTime.getON_DLY14());
        bodySensorVo.setOFF_DLY14(sensorKeyTime.getOFF_DLY14());
        bodySensorVo.setADJ_TIM15(sensorKeyTime.getADJ_TIM15());
        bodySensorVo.setON_DLY15(sensorKeyTime.getON_DLY15());
        bodySensorVo.setOFF_DLY15(sensorKeyTime.getOFF_DLY15());
        bodySensorVo.setADJ_TIM16(sensorKeyTime.getADJ_TIM16());
        bodySensorVo.setON_DLY16(sensorKeyTime.getON_DLY16());
        bodySensorVo.setOFF_DLY16(sensorKeyTime.getOFF_DLY16());
        bodySensorVo.setADJ_TIM17(sensorKeyTime.getADJ_TIM17());
        bodySensorVo.setON_DLY17(sensorKeyTime.getON_DLY17());
        bodySensorVo.setOFF_DLY17(sensorKeyTime.getOFF_DLY17());
        bodySensorVo.setADJ_TIM18(sensorKeyTime.getADJ_TIM18());
        bodySensorVo.setON_DLY18(sensorKeyTime.getON_DLY18());
        bodySensorVo.setOFF_DLY18(sensorKeyTime.getOFF_DLY18());
        bodySensorVo.setADJ_TIM19(sensorKeyTime.getADJ_TIM19());
        bodySensorVo.setON_DLY19(sensorKeyTime.getON_DLY19());
        bodySensorVo.setOFF_DLY19(sensorKeyTime.getOFF_DLY19());
        bodySensorVo.setADJ_TIM20(sensorKeyTime.getADJ_TIM20());
        bodySensorVo.setON_DLY20(sensorKeyTime.getON_DLY20());
        bodySensorVo.setOFF_DLY20(sensorKeyTime.getOFF_DLY20());
        bodySensorVo.setADJ_TIM21(sensorKeyTime.getADJ_TIM21());
        bodySensorVo.setON_DLY21(sensorKeyTime.getON_DLY21());
        bodySensorVo.setOFF_DLY21(sensorKeyTime.getOFF_DLY21());
        bodySensorVo.setADJ_TIM22(sensorKeyTime.getADJ_TIM22());
        bodySensorVo.setON_DLY22(sensorKeyTime.getON_DLY22());
        bodySensorVo.setOFF_DLY22(sensorKeyTime.getOFF_DLY22());
        bodySensorVo.setADJ_TIM23(sensorKeyTime.getADJ_TIM23());
        bodySensorVo.setON_DLY23(sensorKeyTime.getON_DLY23());
        bodySensorVo.setOFF_DLY23(sensorKeyTime.getOFF_DLY23());
        bodySensorVo.setADJ_TIM24(sensorKeyTime.getADJ_TIM24());
        bodySensorVo.setON_DLY24(sensorKeyTime.getON_DLY24());
        bodySensorVo.setOFF_DLY24(sensorKeyTime.getOFF_DLY24());
        bodySensorVo.setADJ_TIM25(sensorKeyTime.getADJ_TIM25());
        bodySensorVo.setON_DLY25(sensorKeyTime.getON_DLY25());
        bodySensorVo.setOFF_DLY25(sensorKeyTime.getOFF_DLY25());
        bodySensorVo.setADJ_TIM26(sensorKeyTime.getADJ_TIM26());
        bodySensorVo.setON_DLY26(sensorKeyTime.getON_DLY26());
        bodySensorVo.setOFF_DLY26(sensorKeyTime.getOFF_DLY26());
        bodySensorVo.setADJ_TIM27(sensorKeyTime.getADJ_TIM27());
        bodySensorVo.setON_DLY27(sensorKeyTime.getON_DLY27());
        bodySensorVo.setOFF_DLY27(sensorKeyTime.getOFF_DLY27());
        bodySensorVo.setADJ_TIM28(sensorKeyTime.getADJ_TIM28());
        bodySensorVo.setON_DLY28(sensorKeyTime.getON_DLY28());
        bodySensorVo.setOFF_DLY28(sensorKeyTime.getOFF_DLY28());
        bodySensorVo.setADJ_TIM29(sensorKeyTime.getADJ_TIM29());
        bodySensorVo.setON_DLY29(sensorKeyTime.getON_DLY29());
        bodySensorVo.setOFF_DLY29(sensorKeyTime.getOFF_DLY29());
        bodySensorVo.setADJ_TIM30(sensorKeyTime.getADJ_TIM30());
        bodySensorVo.setON_DLY30(sensorKeyTime.getON_DLY30());
        bodySensorVo.setOFF_DLY30(sensorKeyTime.getOFF_DLY30());
        bodySensorVo.setADJ_TIM31(sensorKeyTime.getADJ_TIM31());
        bodySensorVo.setON_DLY31(sensorKeyTime.getON_DLY31());
        bodySensorVo.setOFF_DLY31(sensorKeyTime.getOFF_DLY31());

        return  bodySensorVo;
    }
}
