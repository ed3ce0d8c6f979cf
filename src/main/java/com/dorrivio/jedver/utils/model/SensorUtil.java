/*
 * Converts sensor configuration between the stored entities (Sensor, SensorKeyData, SensorKeyName,
 * SensorKeyTime), flat KeyData/KeyName/KeyTime lists that screens can edit, brace-wrapped or
 * quoted strings exchanged with devices, and SensorVo/CommonSensor view objects. Device responses
 * come in as bytes and are mapped onto entities by Gson or rebuilt by responseToKeyTimeStr. They
 * are flattened into lists, edited and renumbered, then written back into the entities, or paged
 * into short strings by the createXxxJsonData methods. Names and times must be re-matched with
 * reSortKeyName and reSortKeyTime while the key data still carries its old keyNum, before
 * reSortKey renumbers it. The class holds no fields; every method works only on its arguments and
 * the DeviceUtil helpers.
 */
package com.dorrivio.jedver.utils.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.CommonSensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers that move sensor key data, key names and key times between the database entities,
 * KeyData/KeyName/KeyTime lists and JSON-like strings. Most of them reflect over getDeclaredFields
 * and skip only id, sensorId, deviceId and serialVersionUID. Every other declared field of
 * SensorKeyData, SensorKeyName and SensorKeyTime is therefore treated as a String key field. A new
 * non-String field would make the casts and f.set calls throw.
 */
public class SensorUtil {
    /**
     * 复制传感器数据
     */
    public static Sensor copySensor(Sensor sensor) {
        // The result is a new Sensor. Only the fields set below are carried over, so DEV_LOCK and
        // the firmware, version and hardware fields that createSensorVo reads stay at their
        // defaults in the copy.
        Sensor newSensor = new Sensor();
        newSensor.setSensorId(sensor.getSensorId());
        newSensor.setDeviceId(sensor.getDeviceId());

        // The key data id is copied unconditionally, while the key name and key time ids below are
        // copied only when non-zero.
        newSensor.setKeyDataId(sensor.getKeyDataId());

        newSensor.setROOM_G(sensor.getROOM_G());
        newSensor.setRoomId(sensor.getRoomId());
        newSensor.setROOM(sensor.getROOM());

        newSensor.setADR_S(sensor.getADR_S());

        newSensor.setAPP_CFG(sensor.getAPP_CFG());

        newSensor.setName(sensor.getName());

        // relay keys (relay sensors keep them in these columns; the relay settings screen edits the copy)
        newSensor.setPAIR_ST(sensor.getPAIR_ST());
        newSensor.setPOWER(sensor.getPOWER());
        newSensor.setERR_CODE(sensor.getERR_CODE());

        // Zero is treated as no linked key-name row. The copy then keeps whatever id its own
        // constructor gave it, instead of being set to zero.
        if (sensor.getKeyNameId() != 0) {
            newSensor.setKeyNameId(sensor.getKeyNameId());
        }

        // Same rule as the key name id: a zero key time id is left uncopied.
        if (sensor.getKeyTimeId() != 0) {
            newSensor.setKeyTimeId(sensor.getKeyTimeId());
        }
        return newSensor;
    }

    /**
     * Each value becomes at least two lowercase hex digits: 5 gives "05", 30 gives "1e", 255 gives
     * "ff". Values above 255 produce three or more digits and negatives eight, which shifts all
     * later fields.
     */
    public static String createAsynTime(String times) {
        StringBuilder builder = new StringBuilder();

        // 每个值输出为两位十六进制
        int[] ints = DeviceUtil.str2Int(times);
        // Each int from DeviceUtil.str2Int is appended in order with no separator, so with all
        // values between 0 and 255 the result is twice as long as the value count. Example: 30, 0,
        // 0 gives "1e0000".
        for (int i = 0; i < ints.length; i++) {
            // 16 is the smallest value with two hex digits. Smaller values get a leading zero so
            // that each one still takes exactly two characters.
            if (ints[i] >= 16) {
                builder.append(Integer.toHexString(ints[i]));
            } else {
                builder.append("0" + Integer.toHexString(ints[i]));
            }
        }
        return new String(builder);
    }

    /**
     * Either list may be null. Sensors come first, then body sensors. DEV_TYPE is parsed as hex,
     * so the vo must carry the hex form that createSensorVo writes with isHit16 true: "1a" gives
     * 26, while a decimal "16" would give 22. A null or non-hex type throws NumberFormatException.
     */
    public static List<CommonSensor> createCommonSensor(List<SensorVo> sensors, List<BodySensorVo> bodySensorVos) {
        List<CommonSensor> commonSensors = new ArrayList<>();
        if (sensors != null) {
            for (SensorVo s : sensors) {
                CommonSensor cs = new CommonSensor();
                // Only device id, ADR_S, name, MAC and type move into the CommonSensor. Room,
                // APP_CFG, lock, password and the key data of the vo are left behind.
                cs.setDeviceId(s.getDeviceId());

                cs.setADR_S(s.getADR_S());

                cs.setName(s.getDeviceName());
                cs.setMAC(s.getMAC());

                // The radix 16 ties this to the string that createSensorVo writes with isHit16
                // true. The decimal string from the four-argument createSensorVo would be misread
                // here.
                cs.setDEV_TYPE(Integer.parseInt(s.getDEV_TYPE(), 16) );
                commonSensors.add(cs);
            }
        }
        // All body sensors are appended after all plain sensors, so in the result the two inputs
        // are never interleaved.
        if (bodySensorVos != null) {
            for (BodySensorVo b : bodySensorVos) {
                CommonSensor cs = new CommonSensor();
                cs.setDeviceId(b.getDeviceId());

                cs.setADR_S(b.getADR_S());

                cs.setName(b.getDeviceName());
                cs.setMAC(b.getMAC());

                cs.setDEV_TYPE(Integer.parseInt(b.getDEV_TYPE(), 16) );

                commonSensors.add(cs);
            }
        }
        return commonSensors;
    }

    /**
     * One sensor or body sensor, converted as in createCommonSensor(List, List).
     */
    public static CommonSensor createCommonSensor(SensorVo sensor) {
        // get(0) always exists, because each input element adds exactly one result. A null element
        // throws inside the loop when its getters are called.
        return createCommonSensor(Collections.singletonList(sensor), null).get(0);
    }

    /**
     * Body-sensor counterpart of the overload above. Its DEV_TYPE must also be a hex string.
     */
    public static CommonSensor createCommonSensor(BodySensorVo bodySensor) {
        return createCommonSensor(null, Collections.singletonList(bodySensor)).get(0);
    }

    /**
     * Same conversion as createCommonSensor, but the list must not be null.
     */
    public static List<CommonSensor> createCommonSensorBySensor(List<SensorVo> sensors) {
        // Repeats the first loop of createCommonSensor(List, List) field by field. A change to
        // that mapping has to be copied here, or the two methods will produce different
        // CommonSensors for the same vo.
        List<CommonSensor> commonSensors = new ArrayList<>();
        for (SensorVo s : sensors) {
            CommonSensor cs = new CommonSensor();
            cs.setDeviceId(s.getDeviceId());

            cs.setADR_S(s.getADR_S());

            cs.setName(s.getDeviceName());
            cs.setMAC(s.getMAC());

            // Same hex parsing as createCommonSensor: a null or decimal-only type either throws or
            // gives a different number.
            cs.setDEV_TYPE(Integer.parseInt(s.getDEV_TYPE(), 16) );
            commonSensors.add(cs);
        }
        return commonSensors;
    }

    /**
     * Members without outer braces, each key set to the default value, e.g.
     * "KEY0":"080000FFFFC300000000". An empty list gives "".
     */
    public static String createDefaultKeyData(List<KeyData> mKeyDataList) {
        // Layout matches createNewSetKeyData, but every value is replaced by the default, so the
        // existing values in the list are ignored.
        StringBuilder builder = new StringBuilder();
        for (KeyData k : mKeyDataList) {
            // Only getKey is read. Example: items KEY0 and KEY1 give
            // "KEY0":"080000FFFFC300000000","KEY1":"080000FFFFC300000000".
            builder.append("\"" + k.getKey() + "\"");
            builder.append(":");
            builder.append("\"080000FFFFC300000000\"");
            builder.append(",");
        }
        // The guard stops an empty list from reaching deleteCharAt(-1). With items present, the
        // comma removed is the one after the last default value, since neither the default nor a
        // key name contains one.
        if (builder.lastIndexOf(",") >= 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        return new String(builder);
    }

    /**
     * 获取默认KeyName
     */
    public static SensorKeyName createDefaultKeyName(Context context) {
        // Only KEY0_CN to KEY3_CN are filled, matching the four keys that createLCDDefaultKey
        // sets. The other names stay null, so sensorKeyNameToKeyNameList and createKeyNameJsonData
        // see just four names. The texts come from the context, so they are in the current
        // language; setKeyNameByNewLanguage maps either spelling back to these resources.
        SensorKeyName keyName = new SensorKeyName();
        keyName.setKEY0_CN(context.getString(R.string.str_device_sensor_key_show));
        keyName.setKEY1_CN(context.getString(R.string.str_device_sensor_key_wine_tasting));
        keyName.setKEY2_CN(context.getString(R.string.str_device_sensor_key_romantic));
        keyName.setKEY3_CN(context.getString(R.string.str_device_sensor_key_leisure));
        return keyName;
    }

    /**
     * 创建默认后台设置的按键时间
     */
    public static SensorKeyTime createDefaultKeyTime(SensorKeyData keyData) {
        // Starts from an empty SensorKeyTime. Every key without key data keeps null times, which
        // sensorKeyTimeToKeyTimeList later drops because ADJ_TIM is empty.
        SensorKeyTime keyTime = new SensorKeyTime();

        Class<?> clazz = SensorKeyData.class;
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            // The same four names are skipped in every reflective loop of this class. A new
            // bookkeeping field must be added to every one of these lists.
            if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                continue;
            } else {
                try {
                    f.setAccessible(true);
                    // Only keys holding a non-empty value get times, so the keys with times are
                    // exactly the configured keys.
                    if (f.get(keyData) == null || "".equals(f.get(keyData))) {
                        continue;
                    } else {
                        // substring(3) strips the "KEY" prefix: field KEY12 passes "12".
                        // initKeyTime writes into the same object and returns it, so the
                        // reassignment keeps the same reference.
                        keyTime = initKeyTime(f.getName().substring(3), keyTime);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return keyTime;
    }

    /**
     * 创建默认后台设置的按键时间
     * 设置按键时间的json数据字符串
     */
    public static String createDefaultSetKeyTime(List<KeyTime> mKeyDataList) {
        // Builds the members-only text for setting key times, four members per KeyTime in list
        // order. A null getter is written as the word null between quotes, because string
        // concatenation turns null into that text.
        StringBuilder builder = new StringBuilder();

        for (KeyTime keyTime : mKeyDataList) {
            // Example: a KeyTime with keyNum 2 and values 1E, 00, 00, 0A gives
            // "ADJ_TIM2":"1E","ON_DLY2":"00","OFF_DLY2":"00","LIGHT_PRESET2":"0A". Here keyNum
            // supplies the number in the name, unlike keyTimeListToSensorKeyTime, which uses list
            // position.
            builder.append("\"" + "ADJ_TIM" + keyTime.getKeyNum() + "\"");
            builder.append(":");
            builder.append("\"" + keyTime.getAdjTim() + "\"");
            builder.append(",");

            builder.append("\"" + "ON_DLY" + keyTime.getKeyNum() + "\"");
            builder.append(":");
            builder.append("\"" + keyTime.getOnDly() + "\"");
            builder.append(",");

            builder.append("\"" + "OFF_DLY" + keyTime.getKeyNum() + "\"");
            builder.append(":");
            builder.append("\"" + keyTime.getOffDly() + "\"");
            builder.append(",");

            // LIGHT_PRESET is written for every key, including keys from 4 upward for which
            // initKeyTime and getKeyTimeList never set one.
            builder.append("\"" + "LIGHT_PRESET" + keyTime.getKeyNum() + "\"");
            builder.append(":");
            builder.append("\"" + keyTime.getLightPreset() + "\"");
            builder.append(",");
        }

        // There is no guard here, unlike createDefaultKeyData. An empty list makes lastIndexOf
        // return -1, and deleteCharAt then throws StringIndexOutOfBoundsException.
        builder.deleteCharAt(builder.lastIndexOf(","));

        return new String(builder);
    }

    /**
     * 创建KeyData
     */
    public static List<KeyData> createKeyData(String keyData) {
        // Expects "{KEY0,value0,KEY1,value1,...}", the form createNewKeyData writes. Even tokens
        // are names and odd tokens are values. keyNum is the pair index, not the number in the
        // name. A trailing name without a value is dropped. Null gives an empty list. Input
        // lacking either brace throws, and a value containing a comma shifts every later pair.
        List<KeyData> list = new ArrayList<>();
        if (keyData != null) {
            keyData = keyData.substring(keyData.indexOf("{") + 1, keyData.lastIndexOf("}"));

            String[] strs = keyData.split(",");
            // One KeyData is filled across two tokens. A fresh object is created only after the
            // filled one is added, so no two list entries share an object.
            KeyData k = new KeyData();
            for (int i = 0; i < strs.length; i++) {
                if (i % 2 == 0) {
                    k.setKey(strs[i]);
                    k.setKeyNum(i / 2); //设置按键顺序
                } else {
                    k.setValues(strs[i]);
                    list.add(k);
                    k = new KeyData();
                }
            }
        }
        return list;
    }

    /**
     * 原创建KeyName
     *
     * @param KeyName name json数据
     */
    public static List<KeyName> createKeyName(String KeyName) {
        // Same pair layout as createKeyData, but a null argument throws. A new item starts at each
        // even token and is added once its value arrives.
        List<KeyName> list = new ArrayList<>();

        KeyName = KeyName.substring(KeyName.indexOf("{") + 1, KeyName.lastIndexOf("}"));

        String[] sav = KeyName.split(",");
        // index 0 is always even, so item is set before any odd token is read and the odd branch
        // never sees null.
        KeyName item = null;
        for (int i = 0; i < sav.length; i++) {
            if (i % 2 == 0) {
                //标记一下keyname的key的值，也就是移动到了第几个
                item = new KeyName();
                item.setKeyNum(i / 2);
                item.setKey(sav[i]);
            } else if (i % 2 == 1) {
                // The same object is added once, when its value arrives. If the text ends on a
                // name, that item is built but never added.
                item.setValues(sav[i]);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 将按键名称转成json格式，每8条分一页
     */
    public static List<String> createKeyNameJsonData(SensorKeyName keyName) {
        List<String> mKeyNamePagerItems = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        Class<?> clazz = SensorKeyName.class;
        Field[] fields = clazz.getDeclaredFields();
        // Every member is written with a trailing comma, and the closing brace follows directly
        // after it, e.g. {"KEY0_CN":"Display",}. A reader of these pages has to accept that comma
        // before the brace.
        builder.append("{");
        int num = 0; //已写入的条数
        for (int i = 0; i < fields.length; i++) { // i is the key number, not a field position

            /*KEY0_CN 顺序排序*/
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                } else {
                    try {
                        f.setAccessible(true);
                        // Null and empty names are skipped without a placeholder, so gaps in the
                        // key numbers close up. Page boundaries count written names only.
                        if (f.get(keyName) == null || "".equals(f.get(keyName).toString())) {
                            continue;
                        } else if (("KEY" + i + "_CN").equals(f.getName())) {
                            builder = builder.append("\"" + f.getName() + "\":\"" + f.get(keyName) + "\",");
                            num++;
                            // Example: ten names fill page one with eight and leave two in the
                            // open builder, which the block after the loop closes as page two.
                            if (num % 8 == 0 && num != 0) {
                                builder = builder.append("}");
                                mKeyNamePagerItems.add(new String(builder));
                                builder = new StringBuilder();
                                builder.append("{");
                            }
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // As in the time pages: an exact multiple of eight leaves the last full page as is. Zero
        // names leave the list empty, and get(-1) below throws.
        if (num % 8 != 0) {
            builder = builder.append("}");
            // The open builder becomes the last page only when it holds at least one name, so no
            // page contains just "{}".
            mKeyNamePagerItems.add(new String(builder));
        }


        if (mKeyNamePagerItems.get(mKeyNamePagerItems.size() - 1).lastIndexOf("}") < 0) {
            mKeyNamePagerItems.set(mKeyNamePagerItems.size() - 1, mKeyNamePagerItems.get(mKeyNamePagerItems.size() - 1) + "}");
        }

        return mKeyNamePagerItems;
    }

    /**
     * 创建KeyTIme
     *
     * @param KeyName 按键时间 json数据
     */
    public static List<KeyTime> createKeyTime(String KeyName) {
        // Expects the brace-wrapped, comma-separated form that responseToKeyTimeStr builds, e.g.
        // "{ADJ_TIM0,1E,ON_DLY0,00,OFF_DLY0,00,}". A null argument, or one without both braces,
        // throws. String.split drops trailing empty tokens, so a comma before the closing brace is
        // harmless.
        KeyName = KeyName.substring(KeyName.indexOf("{") + 1, KeyName.lastIndexOf("}"));

        String[] sav = KeyName.split(",");
        KeyTime item = null;
        List<KeyTime> list = new ArrayList<>();
        // Tokens come in groups of six: name, value, name, value, name, value. Only the values at
        // offsets 1, 3 and 5 are read, as ADJ_TIM, ON_DLY and OFF_DLY in that order, and the names
        // are never checked. Any extra pair, such as a LIGHT_PRESET entry, shifts every later key.
        // A trailing incomplete group is dropped. keyNum is the group index, not the number in the
        // name.
        for (int i = 0; i < sav.length; i++) {

            if (i % 6 == 0) {
                //标记一下keyTime的序号，也就是移动到了第几个
                item = new KeyTime();
                // keyNum counts groups of six tokens, so the third group gets keyNum 2 whatever
                // number its names carry.
                item.setKeyNum(i / 6);
            } else if (i % 6 == 1) {
                item.setAdjTim(sav[i]);
            } else if (i % 6 == 3) {
                item.setOnDly(sav[i]);
            } else if (i % 6 == 5) {
                item.setOffDly(sav[i]);
                // The item is added only when OFF_DLY arrives, so a group cut short earlier never
                // appears. LIGHT_PRESET is never set here and stays at the KeyTime default.
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 解析按键时间数据，变成json格式
     */
    public static List<String> createKeyTimeJsonData(SensorKeyTime keyTime) {
        List<String> mKeyTimePagerItems = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        Class<?> clazz = SensorKeyTime.class;
        Field[] fields = clazz.getDeclaredFields();
        int num = 0;//用于记录8条
        builder.append("{");
        for (int i = 0; i < fields.length; i++) { // i is the key number, not a field position
            /*ADJ_TIM 顺序排序*/
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                } else {
                    try {
                        f.setAccessible(true);
                        // The null check is repeated before each name test. A null or empty field
                        // moves on to the next field, which loses nothing, because a field can
                        // match at most one of the four names.
                        if (f.get(keyTime) == null || "".equals(f.get(keyTime).toString())) {
                            continue;
                        } else if (("ADJ_TIM" + i).equals(f.getName())) {
                            builder = builder.append("\"" + f.getName() + "\":\"" + f.get(keyTime) + "\",");
                            num++;
                            // The count covers all four member kinds together, so one key's
                            // members can be split across two pages. Example: two keys with four
                            // members each fill exactly one page of eight.
                            if (num % 8 == 0) {
                                builder = builder.append("}");
                                mKeyTimePagerItems.add(new String(builder));
                                builder = new StringBuilder();
                                builder.append("{");
                            }
                        }
                        if (f.get(keyTime) == null || "".equals(f.get(keyTime).toString())) {
                            continue;
                        } else if (("ON_DLY" + i).equals(f.getName())) {
                            builder = builder.append("\"" + f.getName() + "\":\"" + f.get(keyTime) + "\",");
                            num++;
                            if (num % 8 == 0) {
                                builder = builder.append("}");
                                mKeyTimePagerItems.add(new String(builder));
                                builder = new StringBuilder();
                                builder.append("{");
                            }
                        }
                        if (f.get(keyTime) == null || "".equals(f.get(keyTime).toString())) {
                            continue;
                        } else if (("OFF_DLY" + i).equals(f.getName())) {
                            builder = builder.append("\"" + f.getName() + "\":\"" + f.get(keyTime) + "\",");
                            num++;
                            if (num % 8 == 0) {
                                builder = builder.append("}");
                                mKeyTimePagerItems.add(new String(builder));
                                builder = new StringBuilder();
                                builder.append("{");
                            }
                        }

                        if (f.get(keyTime) == null || "".equals(f.get(keyTime).toString())) {
                            continue;
                        } else if (("LIGHT_PRESET" + i).equals(f.getName())) {
                            // LIGHT_PRESET members are paged like the others. Keys without a
                            // preset simply contribute fewer members to the count.
                            builder = builder.append("\"" + f.getName() + "\":\"" + f.get(keyTime) + "\",");
                            num++;
                            if (num % 8 == 0) {
                                builder = builder.append("}");
                                mKeyTimePagerItems.add(new String(builder));
                                builder = new StringBuilder();
                                builder.append("{");
                            }
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // A partly filled page is closed here. When the count is an exact multiple of eight, the
        // open "{" is discarded and the last full page stands. With no entries at all the list is
        // empty, and get(size() - 1) below throws.
        if (num % 8 != 0) {
            builder = builder.append("}");
            mKeyTimePagerItems.add(new String(builder));
        }
        if (mKeyTimePagerItems.get(mKeyTimePagerItems.size() - 1).lastIndexOf("}") < 0) {
            mKeyTimePagerItems.set(mKeyTimePagerItems.size() - 1, mKeyTimePagerItems.get(mKeyTimePagerItems.size() - 1) + "}");
        }
        return mKeyTimePagerItems;
    }

    /**
     * 遍历sensorKeyTime里面的ADJ_TIM中入ADjtim列表
     */
    public static List<KeyTime> createKeyTimeListBySensorKeyTime(SensorKeyTime times) {
        // Entries follow the order of getDeclaredFields, which the JVM does not guarantee to be
        // declaration order. Sort by keyNum if the order matters; sensorKeyTimeToKeyTimeList walks
        // 0 to 31 instead. substring(7) strips "ADJ_TIM", so "ADJ_TIM12" passes "12".
        List<KeyTime> mKeyTimes = new ArrayList<>();

        Class<?> clazz = SensorKeyTime.class;
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                continue;
            } else {
                try {
                    f.setAccessible(true);
                    // Every field whose name contains ADJ_TIM triggers one getKeyTimeList call for
                    // its number. Each key with a non-empty ADJ_TIM therefore yields exactly one
                    // entry, and keys with only delays yield none.
                    if (f.getName().indexOf("ADJ_TIM") >= 0) {
                        if (f.get(times) != null && !"".equals(f.get(times))) {
                            // getKeyTimeList adds to the list it receives and returns that same
                            // list, so the reassignment keeps one list throughout.
                            mKeyTimes = getKeyTimeList(f.getName().substring(7), times, mKeyTimes);
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return mKeyTimes;
    }

    /**
     * 初始化lcd出现问题时的keydata
     */
    public static SensorKeyData createLCDDefaultKey() {
        // Only KEY0 to KEY3 get the shared default. All other keys stay null and count as absent
        // in the list converters and the paging methods.
        SensorKeyData mKeyData = new SensorKeyData();
        mKeyData.setKEY0("080000FFFFC300000000");
        mKeyData.setKEY1("080000FFFFC300000000");
        mKeyData.setKEY2("080000FFFFC300000000");
        mKeyData.setKEY3("080000FFFFC300000000");
        return mKeyData;
    }

    /**
     * 创建默认Key
     */
    public static String createLCDDefaultKeyData() {
        // Text counterpart of createLCDDefaultKey in the members-only layout of
        // createDefaultKeyData, always four members from KEY0 to KEY3. The loop always writes a
        // comma, so the guard below always removes the last one.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append("\"" + "KEY" + i + "\"");
            builder.append(":");
            builder.append("\"080000FFFFC300000000\"");
            builder.append(",");
        }
        if (builder.lastIndexOf(",") >= 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        return new String(builder);
    }

    /**
     * Inverse of createKeyData: "{KEY0,v0,KEY1,v1}". The list must not be empty; with no comma,
     * deleteCharAt(-1) throws.
     */
    public static String createNewKeyData(List<KeyData> mKeyDatas) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Names and values are written without quotes, so createKeyData can split the result on
        // commas. A value that contains a comma or brace changes how that text is split when read
        // back.
        for (KeyData keyData : mKeyDatas) {
            builder.append(keyData.getKey());
            builder.append(",");
            builder.append(keyData.getValues());
            builder.append(",");
        }

        // Removes the comma after the last value before the closing brace is appended, so the
        // result ends in "value}".
        builder.deleteCharAt(builder.lastIndexOf(","));
        builder = builder.append("}");
        return new String(builder);
    }

    /**
     * Members without outer braces; an empty list gives "".
     */
    public static String createNewSetKeyData(List<KeyData> mKeyDatas) {
        StringBuilder builder = new StringBuilder();
        for (KeyData keyData : mKeyDatas) {
            // Each item keeps its own value. Example: KEY1 with value X gives "KEY1":"X", and
            // items are joined with commas.
            builder.append("\"" + keyData.getKey() + "\"");
            builder.append(":");
            builder.append("\"" + keyData.getValues() + "\"");
            builder.append(",");
        }
        // No member can start with a comma, since each begins with a quote. A comma at index 0 is
        // impossible, so > 0 works the same as >= 0 here.
        if (builder.lastIndexOf(",") > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        return new String(builder);
    }

    //解析按键数据，变成json格式
    public static List<String> createSensorKeyJsonData(SensorKeyData keyData) {
        List<String> mKeyPagerItems = new ArrayList<>(); //mKeyData变成KeyData(json格式)后分页保存
        StringBuilder builder = new StringBuilder();
        Class<?> clazz = SensorKeyData.class;
        Field[] fields = clazz.getDeclaredFields();
        int num = 0;//已写入的条数，每5条分一页
        builder.append("{");
        for (int i = 0; i < fields.length; i++) { // i is the key number, not a field position
            /*KEY 顺序排序*/
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                } else {
                    try {
                        f.setAccessible(true);
                        if (f.get(keyData) == null || "".equals(f.get(keyData).toString())) {
                            continue;
                        } else if (("KEY" + i).equals(f.getName())) {
                            builder = builder.append("\"" + f.getName() + "\":\"" + f.get(keyData) + "\",");
                            num++;
                            // Example: seven keys give two pages, five members then two. Exactly
                            // five keys give one page, and the closing block after the loop is
                            // skipped.
                            if (num % 5 == 0 && num != 0) {
                                builder = builder.append("}");
                                mKeyPagerItems.add(new String(builder));
                                builder = new StringBuilder();
                                builder.append("{");
                            }
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        // With no keys at all the list stays empty, and the get(size() - 1) below throws
        // IndexOutOfBoundsException.
        if (num % 5 != 0) {
            builder = builder.append("}");
            mKeyPagerItems.add(new String(builder));
        }
        if (mKeyPagerItems.get(mKeyPagerItems.size() - 1).lastIndexOf("}") < 0) {
            mKeyPagerItems.set(mKeyPagerItems.size() - 1, mKeyPagerItems.get(mKeyPagerItems.size() - 1) + "}");
        }
        return mKeyPagerItems;
    }


    /**
     * Light variant of createSensorVo without key data, times, names, room group, room id,
     * firmware or pairing fields. Only the fields set below are filled.
     */
    public static SensorVo createSensorVo(Device device, Sensor sensor, boolean isHit16) {
        SensorVo sensorVo = new SensorVo();
        sensorVo.setDeviceId(device.getDeviceId());

        // The hex form is the one createCommonSensor expects. Example: type 26 is written as "1a"
        // with isHit16 and as "26" without it.
        sensorVo.setDEV_TYPE(isHit16 ? Integer.toHexString(device.getDEV_TYPE()) : Integer.toString(device.getDEV_TYPE()));

        // Lock, address, name, APP_CFG and room come from the Sensor. Device id, type, MAC and
        // network password come from the Device.
        sensorVo.setDEV_LOCK(sensor.getDEV_LOCK());
        sensorVo.setADR_S(sensor.getADR_S());
        sensorVo.setMAC(device.getMAC());
        sensorVo.setDeviceName(sensor.getName());
        sensorVo.setNET_PSW(device.getNET_PSW());
        sensorVo.setAPP_CFG(sensor.getAPP_CFG());
        sensorVo.setROOM(sensor.getROOM());
        return sensorVo;
    }

    /**
     * Returns 0 unless the first value equals one of the two addresses below and the sixth value
     * matches one of the listed codes. When the address matches, the status must hold at least six
     * values, or indexing throws.
     */
    public static int getFunction(String status) {
        //1001 1002  1003  1004
        int func = 0;
        // How the status text is split into ints is up to DeviceUtil.hexStr2Int. Only index 0,
        // compared with an address from createAddr, and index 5, compared with function codes, are
        // read.
        int[] intdate = DeviceUtil.hexStr2Int(status);
        // The first accepted header, createAddr(0, 2, 0), is the one setSceneKey sends. Any other
        // first value returns 0 without index 5 being read.
        if (intdate[0] == DeviceUtil.createAddr(0, 2, 0) || intdate[0] == DeviceUtil.createAddr(5, 2, 0)) {
            // Example traces at index 5: 48 gives 1001, 195 (C3) gives 1002, 197 (C5) gives 1003,
            // 199 (C7) gives 1004, and 64 matches nothing and returns 0.
            if (intdate[5] <= 63) { //自动 0～63
                func = 1001;
            } else if (intdate[5] == Integer.parseInt("C3", 16)) {//开
                func = 1002;
            } else if (intdate[5] == Integer.parseInt("C5", 16)) {//关
                func = 1003;
            } else if (intdate[5] == Integer.parseInt("C7", 16)) { //重置
                func = 1004;
            }
        }
        return func;
    }

    /**
     * Like getFunction, for key data that addresses one device (header createAddr(0, 1, 0), as
     * DeviceSensorSetKeyBySingleActivity writes it): C3, C5 and C7 give 1002, 1003 and 1004,
     * anything else 0.
     */
    public static int getFunctionSingle(String status) {
        int func = 0;
        int[] intdate = DeviceUtil.hexStr2Int(status);
        // There is no 0 to 63 branch here. Values at index 5 that getFunction would report as 1001
        // give 0 from this method.
        if (intdate[0] == DeviceUtil.createAddr(0, 1, 0)) {
            if (intdate[5] == Integer.parseInt("C3", 16)) {
                func = 1002;
            } else if (intdate[5] == Integer.parseInt("C5", 16)) {
                func = 1003;
            } else if (intdate[5] == Integer.parseInt("C7", 16)) {
                func = 1004;
            }
        }
        return func;
    }

    /**
     * 获取Keydata的最小按键
     */
    public static int getKeyDataMinNum(List<KeyData> mkeyDatas) {
        // Marks each used keyNum in a 32-slot table, then returns the lowest unmarked slot.
        // Example: keyNums 0, 1 and 3 give 2.
        int keyNum = 0;
        // A keyNum above 31 or below 0 throws ArrayIndexOutOfBoundsException. Duplicates are
        // harmless, because marking a slot twice has no extra effect.
        int[] keyNums = new int[32];
        for (int i = 0; i < mkeyDatas.size(); i++) {
            keyNums[mkeyDatas.get(i).getKeyNum()] = 1;
        }

        // If all 32 slots are used the loop ends without a break and 0 is returned, the same
        // result as for an empty list.
        for (int j = 0; j < keyNums.length; j++) {
            if (keyNums[j] == 0) {
                keyNum = j;
                break;
            }
        }
        return keyNum;
    }

    /**
     * 将指定按键的时间数据加入列表
     */
    public static List<KeyTime> getKeyTimeList(String keyString, SensorKeyTime keyTime, List<KeyTime> mKeyTimes) {
        // Only "0" to "31" add an entry; any other string leaves the list unchanged. keyNum is
        // parsed from the string, so it is the real key number, not a running count.
        KeyTime key = new KeyTime();
        switch (keyString) {
            // Keys 0 to 3 also copy LIGHT_PRESET. From case "4" on, the new KeyTime's light preset
            // is left unset.
            case "0":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM0());
                key.setOnDly(keyTime.getON_DLY0());
                key.setOffDly(keyTime.getOFF_DLY0());
                key.setLightPreset(keyTime.getLIGHT_PRESET0());
                mKeyTimes.add(key);
                break;
            case "1":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM1());
                key.setOnDly(keyTime.getON_DLY1());
                key.setOffDly(keyTime.getOFF_DLY1());
                key.setLightPreset(keyTime.getLIGHT_PRESET1());
                mKeyTimes.add(key);
                break;
            case "2":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM2());
                key.setOnDly(keyTime.getON_DLY2());
                key.setOffDly(keyTime.getOFF_DLY2());
                key.setLightPreset(keyTime.getLIGHT_PRESET2());
                mKeyTimes.add(key);
                break;
            case "3":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM3());
                key.setOnDly(keyTime.getON_DLY3());
                key.setOffDly(keyTime.getOFF_DLY3());
                key.setLightPreset(keyTime.getLIGHT_PRESET3());
                mKeyTimes.add(key);
                break;
            // No light preset is read from key 4 upward, matching initKeyTime, which sets one only
            // for keys 0 to 3.
            case "4":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM4());
                key.setOnDly(keyTime.getON_DLY4());
                key.setOffDly(keyTime.getOFF_DLY4());
                mKeyTimes.add(key);
                break;
            case "5":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM5());
                key.setOnDly(keyTime.getON_DLY5());
                key.setOffDly(keyTime.getOFF_DLY5());
                mKeyTimes.add(key);
                break;
            case "6":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM6());
                key.setOnDly(keyTime.getON_DLY6());
                key.setOffDly(keyTime.getOFF_DLY6());
                mKeyTimes.add(key);
                break;
            case "7":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM7());
                key.setOnDly(keyTime.getON_DLY7());
                key.setOffDly(keyTime.getOFF_DLY7());
                mKeyTimes.add(key);
                break;
            case "8":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM8());
                key.setOnDly(keyTime.getON_DLY8());
                key.setOffDly(keyTime.getOFF_DLY8());
                mKeyTimes.add(key);
                break;
            case "9":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM9());
                key.setOnDly(keyTime.getON_DLY9());
                key.setOffDly(keyTime.getOFF_DLY9());
                mKeyTimes.add(key);
                break;
            case "10":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM10());
                key.setOnDly(keyTime.getON_DLY10());
                key.setOffDly(keyTime.getOFF_DLY10());
                mKeyTimes.add(key);
                break;
            case "11":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM11());
                key.setOnDly(keyTime.getON_DLY11());
                key.setOffDly(keyTime.getOFF_DLY11());
                mKeyTimes.add(key);
                break;
            case "12":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM12());
                key.setOnDly(keyTime.getON_DLY12());
                key.setOffDly(keyTime.getOFF_DLY12());
                mKeyTimes.add(key);
                break;
            case "13":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM13());
                key.setOnDly(keyTime.getON_DLY13());
                key.setOffDly(keyTime.getOFF_DLY13());
                mKeyTimes.add(key);
                break;
            case "14":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM14());
                key.setOnDly(keyTime.getON_DLY14());
                key.setOffDly(keyTime.getOFF_DLY14());
                mKeyTimes.add(key);
                break;
            case "15":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM15());
                key.setOnDly(keyTime.getON_DLY15());
                key.setOffDly(keyTime.getOFF_DLY15());
                mKeyTimes.add(key);
                break;
            case "16":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM16());
                key.setOnDly(keyTime.getON_DLY16());
                key.setOffDly(keyTime.getOFF_DLY16());
                mKeyTimes.add(key);
                break;
            case "17":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM17());
                key.setOnDly(keyTime.getON_DLY17());
                key.setOffDly(keyTime.getOFF_DLY17());
                mKeyTimes.add(key);
                break;
            case "18":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM18());
                key.setOnDly(keyTime.getON_DLY18());
                key.setOffDly(keyTime.getOFF_DLY18());
                mKeyTimes.add(key);
                break;
            case "19":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM19());
                key.setOnDly(keyTime.getON_DLY19());
                key.setOffDly(keyTime.getOFF_DLY19());
                mKeyTimes.add(key);
                break;
            case "20":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM20());
                key.setOnDly(keyTime.getON_DLY20());
                key.setOffDly(keyTime.getOFF_DLY20());
                mKeyTimes.add(key);
                break;
            case "21":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM21());
                key.setOnDly(keyTime.getON_DLY21());
                key.setOffDly(keyTime.getOFF_DLY21());
                mKeyTimes.add(key);
                break;
            case "22":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM22());
                key.setOnDly(keyTime.getON_DLY22());
                key.setOffDly(keyTime.getOFF_DLY22());
                mKeyTimes.add(key);
                break;
            case "23":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM23());
                key.setOnDly(keyTime.getON_DLY23());
                key.setOffDly(keyTime.getOFF_DLY23());
                mKeyTimes.add(key);
                break;
            case "24":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM24());
                key.setOnDly(keyTime.getON_DLY24());
                key.setOffDly(keyTime.getOFF_DLY24());
                mKeyTimes.add(key);
                break;
            case "25":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM25());
                key.setOnDly(keyTime.getON_DLY25());
                key.setOffDly(keyTime.getOFF_DLY25());
                mKeyTimes.add(key);
                break;
            case "26":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM26());
                key.setOnDly(keyTime.getON_DLY26());
                key.setOffDly(keyTime.getOFF_DLY26());
                mKeyTimes.add(key);
                break;
            case "27":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM27());
                key.setOnDly(keyTime.getON_DLY27());
                key.setOffDly(keyTime.getOFF_DLY27());
                mKeyTimes.add(key);
                break;
            case "28":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM28());
                key.setOnDly(keyTime.getON_DLY28());
                key.setOffDly(keyTime.getOFF_DLY28());
                mKeyTimes.add(key);
                break;
            case "29":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM29());
                key.setOnDly(keyTime.getON_DLY29());
                key.setOffDly(keyTime.getOFF_DLY29());
                mKeyTimes.add(key);
                break;
            case "30":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM30());
                key.setOnDly(keyTime.getON_DLY30());
                key.setOffDly(keyTime.getOFF_DLY30());
                mKeyTimes.add(key);
                break;
            case "31":
                key.setKeyNum(Integer.parseInt(keyString));
                key.setAdjTim(keyTime.getADJ_TIM31());
                key.setOnDly(keyTime.getON_DLY31());
                key.setOffDly(keyTime.getOFF_DLY31());
                mKeyTimes.add(key);
                break;
        }
        return mKeyTimes;
    }

    /**
     * 初始化Sensor的 KEY
     */
    public static SensorKeyData initKey(SensorKeyData keyData) {
        // Works in place on the argument and returns the same object, so callers may ignore the
        // return value.
        Class<?> clazz = SensorKeyData.class;
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                continue;
            }
            try {
                // Each non-skipped field is written a String. A field of another type would make
                // f.set throw IllegalArgumentException, which this catch does not handle.
                f.setAccessible(true);
                // Only keys that already hold a value are reset, so the set of configured keys is
                // unchanged. The default must stay equal to the one in createLCDDefaultKey,
                // createDefaultKeyData and resetKey.
                if (f.get(keyData) != null && !"".equals(f.get(keyData).toString())) {
                    f.set(keyData, "080000FFFFC300000000");
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return keyData;
    }

    /**
     * 初始化sensor的 时间段
     */
    public static SensorKeyTime initKeyTime(String keyString, SensorKeyTime keyTime) {
        // Writes defaults in place for the single key named by keyString and returns the same
        // object. Example: "5" sets ADJ_TIM5 to "1E" and both delays to "00". Any string outside
        // "0" to "31" changes nothing, and a null string throws from the switch.
        switch (keyString) {
            case "0":
                keyTime.setADJ_TIM0("1E");
                keyTime.setON_DLY0("00");
                keyTime.setOFF_DLY0("00");
                keyTime.setLIGHT_PRESET0("0A");
                break;
            case "1":
                keyTime.setADJ_TIM1("1E");
                keyTime.setON_DLY1("00");
                keyTime.setOFF_DLY1("00");
                keyTime.setLIGHT_PRESET1("0A");
                break;
            case "2":
                keyTime.setADJ_TIM2("1E");
                keyTime.setON_DLY2("00");
                keyTime.setOFF_DLY2("00");
                keyTime.setLIGHT_PRESET2("0A");
                break;
            case "3":
                keyTime.setADJ_TIM3("1E");
                keyTime.setON_DLY3("00");
                keyTime.setOFF_DLY3("00");
                keyTime.setLIGHT_PRESET3("0A");
                break;
            // From key 4 on, no LIGHT_PRESET default is written, so those keys keep whatever
            // preset the object already had.
            case "4":
                keyTime.setADJ_TIM4("1E");
                keyTime.setON_DLY4("00");
                keyTime.setOFF_DLY4("00");
                break;
            case "5":
                keyTime.setADJ_TIM5("1E");
                keyTime.setON_DLY5("00");
                keyTime.setOFF_DLY5("00");
                break;
            case "6":
                keyTime.setADJ_TIM6("1E");
                keyTime.setON_DLY6("00");
                keyTime.setOFF_DLY6("00");
                break;
            case "7":
                keyTime.setADJ_TIM7("1E");
                keyTime.setON_DLY7("00");
                keyTime.setOFF_DLY7("00");
                break;
            case "8":
                keyTime.setADJ_TIM8("1E");
                keyTime.setON_DLY8("00");
                keyTime.setOFF_DLY8("00");
                break;
            case "9":
                keyTime.setADJ_TIM9("1E");
                keyTime.setON_DLY9("00");
                keyTime.setOFF_DLY9("00");
                break;
            case "10":
                keyTime.setADJ_TIM10("1E");
                keyTime.setON_DLY10("00");
                keyTime.setOFF_DLY10("00");
                break;
            case "11":
                keyTime.setADJ_TIM11("1E");
                keyTime.setON_DLY11("00");
                keyTime.setOFF_DLY11("00");
                break;
            case "12":
                keyTime.setADJ_TIM12("1E");
                keyTime.setON_DLY12("00");
                keyTime.setOFF_DLY12("00");
                break;
            case "13":
                keyTime.setADJ_TIM13("1E");
                keyTime.setON_DLY13("00");
                keyTime.setOFF_DLY13("00");
                break;
            case "14":
                keyTime.setADJ_TIM14("1E");
                keyTime.setON_DLY14("00");
                keyTime.setOFF_DLY14("00");
                break;
            case "15":
                keyTime.setADJ_TIM15("1E");
                keyTime.setON_DLY15("00");
                keyTime.setOFF_DLY15("00");
                break;
            case "16":
                keyTime.setADJ_TIM16("1E");
                keyTime.setON_DLY16("00");
                keyTime.setOFF_DLY16("00");
                break;
            case "17":
                keyTime.setADJ_TIM17("1E");
                keyTime.setON_DLY17("00");
                keyTime.setOFF_DLY17("00");
                break;
            case "18":
                keyTime.setADJ_TIM18("1E");
                keyTime.setON_DLY18("00");
                keyTime.setOFF_DLY18("00");
                break;
            case "19":
                keyTime.setADJ_TIM19("1E");
                keyTime.setON_DLY19("00");
                keyTime.setOFF_DLY19("00");
                break;
            case "20":
                keyTime.setADJ_TIM20("1E");
                keyTime.setON_DLY20("00");
                keyTime.setOFF_DLY20("00");
                break;
            case "21":
                keyTime.setADJ_TIM21("1E");
                keyTime.setON_DLY21("00");
                keyTime.setOFF_DLY21("00");
                break;
            case "22":
                keyTime.setADJ_TIM22("1E");
                keyTime.setON_DLY22("00");
                keyTime.setOFF_DLY22("00");
                break;
            case "23":
                keyTime.setADJ_TIM23("1E");
                keyTime.setON_DLY23("00");
                keyTime.setOFF_DLY23("00");
                break;
            case "24":
                keyTime.setADJ_TIM24("1E");
                keyTime.setON_DLY24("00");
                keyTime.setOFF_DLY24("00");
                break;
            case "25":
                keyTime.setADJ_TIM25("1E");
                keyTime.setON_DLY25("00");
                keyTime.setOFF_DLY25("00");
                break;
            case "26":
                keyTime.setADJ_TIM26("1E");
                keyTime.setON_DLY26("00");
                keyTime.setOFF_DLY26("00");
                break;
            case "27":
                keyTime.setADJ_TIM27("1E");
                keyTime.setON_DLY27("00");
                keyTime.setOFF_DLY27("00");
                break;
            case "28":
                keyTime.setADJ_TIM28("1E");
                keyTime.setON_DLY28("00");
                keyTime.setOFF_DLY28("00");
                break;
            case "29":
                keyTime.setADJ_TIM29("1E");
                keyTime.setON_DLY29("00");
                keyTime.setOFF_DLY29("00");
                break;
            case "30":
                keyTime.setADJ_TIM30("1E");
                keyTime.setON_DLY30("00");
                keyTime.setOFF_DLY30("00");
                break;
            case "31":
                keyTime.setADJ_TIM31("1E");
                keyTime.setON_DLY31("00");
                keyTime.setOFF_DLY31("00");
                break;
        }
        return keyTime;
    }

    /**
     * 将KeyDataList 恢复成 SensorKeyData
     */
    public static SensorKeyData keyDataListToSensorKeyData(List<KeyData> keyDataList, SensorKeyData keyData) {
        Class<?> clazz = SensorKeyData.class;
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                }
                f.setAccessible(true);
                // Clearing before matching means a key dropped from the list is removed from the
                // entity instead of keeping its old value. The entity is changed in place and also
                // returned.
                f.set(keyData, null);
                for (KeyData k : keyDataList) {
                    // Matching is by exact field name; keyNum is ignored. Items must carry names
                    // such as KEY3, as reSortKey writes them. When two items share a name, the
                    // later one wins, because each match overwrites the field.
                    if (f.getName().equals(k.getKey())) {
                        f.set(keyData, k.getValues());
                    }
                }
            }
            return keyData;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 将keyNamelist 恢复成 sensroKeyName
     */
    public static SensorKeyName keyNameListToSensorKeyName(List<KeyName> mKeyNames, SensorKeyName sensorKeyName) {
        Class<?> clazz = SensorKeyName.class;
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                }
                f.setAccessible(true);
                // Same clear-then-match as keyDataListToSensorKeyData. Names absent from the list
                // end up null.
                f.set(sensorKeyName, null);
                for (KeyName k : mKeyNames) {
                    // Items must carry names of the form KEY3_CN, as reSortKeyName writes them. An
                    // item whose name matches no field is ignored.
                    if (f.getName().equals(k.getKey())) {
                        f.set(sensorKeyName, k.getValues());
                    }
                }
            }
            return sensorKeyName;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 将KeyTimeList 恢复成 SensorKeyTime
     */
    public static SensorKeyTime keyTimeListToSensorKeyTime(List<KeyTime> keyTimes, SensorKeyTime keyTime) {
        Class<?> clazz = SensorKeyTime.class;
        Field[] fields = clazz.getDeclaredFields();
        try {

            // Every key field is cleared first, so a key absent from the list ends up null rather
            // than keeping its old value.
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                }
                f.setAccessible(true);
                f.set(keyTime, null);
            }
            // Each time is written by its position i in the list, not by its keyNum. The list must
            // already be in position order, as reSortKeyTime returns it. Example: a list holding
            // only the time of key 3 fills ADJ_TIM0, ON_DLY0, OFF_DLY0 and LIGHT_PRESET0. An entry
            // whose position has no matching field is ignored.
            for (int i = 0; i < keyTimes.size(); i++) {
                for (Field f : fields) {
                    if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (f.getName().equals("ADJ_TIM" + i)) {
                        f.set(keyTime, keyTimes.get(i).getAdjTim());
                    } else if (f.getName().equals("ON_DLY" + i)) {
                        f.set(keyTime, keyTimes.get(i).getOnDly());
                    } else if (f.getName().equals("OFF_DLY" + i)) {
                        f.set(keyTime, keyTimes.get(i).getOffDly());
                    } else if (f.getName().equals("LIGHT_PRESET" + i)) {
                        f.set(keyTime, keyTimes.get(i).getLightPreset());
                    }
                }
            }
            return keyTime;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renumbers keys compactly by list position and builds new objects, leaving the input
     * unchanged. Example: values at KEY0, KEY2 and KEY5 become KEY0, KEY1 and KEY2.
     */
    public static List<KeyData> reSortKey(List<KeyData> keyDatas) {
        List<KeyData> mKeyDatas = new ArrayList<>();
        // 按列表顺序重新编号
        for (int i = 0; i < keyDatas.size(); i++) {
            KeyData k = new KeyData();
            k.setKeyNum(i);
            k.setKey("KEY" + i);
            // Only the values come from the input; old key names and keyNums are dropped. Names
            // and times must therefore be re-matched with reSortKeyName and reSortKeyTime against
            // the input list, not this result.
            k.setValues(keyDatas.get(i).getValues());
            mKeyDatas.add(k);
        }
        return mKeyDatas;
    }

    /**
     * Each KeyData is matched to its name by its current keyNum, so pass the data list as it was
     * before reSortKey. reSortKey's output already carries the new positions and would pair names
     * by position instead. Each result gets the data's new position i and the name KEYi_CN. A key
     * with no matching name gets no entry, and the remaining entries keep their own positions.
     */
    public static List<KeyName> reSortKeyName(List<KeyData> keyDatas, List<KeyName> keyNames) {
        List<KeyName> mKeyNames = new ArrayList<>();
        for (int i = 0; i < keyDatas.size(); i++) {
            for (KeyName k1 : keyNames) {
                // Example: data with keyNums 0, 2 and 5 and names for 0 and 5 give KEY0_CN at
                // position 0 and KEY2_CN at position 2. Position 1 gets no name, and the break
                // keeps only the first name per keyNum.
                if (k1.getKeyNum() == keyDatas.get(i).getKeyNum()) {
                    KeyName k = new KeyName();
                    k.setKeyNum(i);
                    k.setKey("KEY" + i + "_" + "CN");
                    k.setValues(k1.getValues());
                    mKeyNames.add(k);
                    break;
                }
            }

        }
        return mKeyNames;
    }

    /**
     * As with reSortKeyName, times are matched by the data's current keyNum and renumbered to the
     * data's position i. Pass the key data list as it was before reSortKey. A key with no matching
     * time gets no entry.
     */
    public static List<KeyTime> reSortKeyTime(List<KeyData> keyDatas, List<KeyTime> keyTimes) {
        List<KeyTime> mKeyTimes = new ArrayList<>();
        for (int i = 0; i < keyDatas.size(); i++) {

            for (KeyTime t1 : keyTimes) {
                // Example: data with keyNums 1 and 4 and times for both give times numbered 0 and
                // 1, in the position order that keyTimeListToSensorKeyTime writes by. The break
                // keeps only the first time per keyNum.
                if (t1.getKeyNum() == keyDatas.get(i).getKeyNum()) {
                    KeyTime t = new KeyTime();
                    t.setKeyNum(i);
                    t.setAdjTim(t1.getAdjTim());
                    t.setOnDly(t1.getOnDly());
                    t.setOffDly(t1.getOffDly());
                    t.setLightPreset(t1.getLightPreset());
                    mKeyTimes.add(t);
                    break;
                }
            }

        }
        return mKeyTimes;
    }

    /**
     * Resets to the default value every key whose parsed value at index keyType equals keyNum.
     * keyType must be below the number of values DeviceUtil.hexStr2Int returns for every non-empty
     * key. Empty and null keys are left untouched.
     */
    public static SensorKeyData resetKey(int keyNum, int keyType, SensorKeyData mKeyData) {
        Class<?> clazz = SensorKeyData.class;
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                }
                f.setAccessible(true);
                // Null and empty keys take the empty branch and keep their value, so absent keys
                // are never turned into defaults.
                if (f.get(mKeyData) == null || "".equals(f.get(mKeyData))) {

                } else {
                    // Example: with keyType 1 and keyNum 5, every key whose second parsed value is
                    // 5 is replaced by the default, and all other keys stay as they are.
                    int[] keys = DeviceUtil.hexStr2Int((String) f.get(mKeyData));
                    if (keys[keyType] == keyNum) {
                        f.set(mKeyData, "080000FFFFC300000000");
                    }
                }
            }
            return mKeyData;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds a quoted key/value text as "{name,value,name,value,...}". After splitting on double
     * quotes, names sit at odd indexes (1, 5, 9...) and values at indexes 3, 7, 11.... Example:
     * {"ADJ_TIM0":"1E","ON_DLY0":"00"} gives "{ADJ_TIM0,1E,ON_DLY0,00,}". A value containing a
     * quote or a comma breaks the pairing. The bytes are decoded with the platform default
     * charset.
     */
    public static String responseToKeyTimeStr(byte[] data) {
        String strKeyTime = new String(data);
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        String[] strs = strKeyTime.split("\"");
        for (int i = 0; i < strs.length; i++) {
            // After splitting on quotes, pieces where (i + 1) % 4 is 2 are names and pieces where
            // it is 0 are values. Index 0 and the pieces where it is 1 or 3 are separators such as
            // {, : and , and are dropped.
            if ((i + 1) % 2 == 0 && (i + 1) % 4 != 0) {
                // Names get no leading comma, because the previous value already ended with one,
                // or because the first name directly follows the opening brace.
                builder.append(strs[i]);
            } else if ((i + 1) % 4 == 0) {
                // When the text ends right after a value, with no closing quote before the end, no
                // comma is added after it.
                if (i == strs.length - 1) {
                    builder.append("," + strs[i]);
                } else {
                    builder.append("," + strs[i] + ",");
                }
            }
        }
        builder.append("}");
        return new String(builder);
    }


    /**
     * The bytes are decoded with the platform default charset and adapted by
     * DeviceUtil.setStrToJson before Gson maps the members onto the fields with matching names.
     * Malformed text throws JsonSyntaxException.
     */
    public static SensorKeyData responseToSensorKeyData(byte[] data) {
        // A new Gson is made on each call. Members absent from the text are not assigned by Gson,
        // so those keys keep what the entity gets on construction, and the converters skip them if
        // they are null or empty.
        Gson gson = new Gson();
        String str = new String(data);
        str = DeviceUtil.setStrToJson(str);
        SensorKeyData sensorKeyData = gson.fromJson(str, SensorKeyData.class);
        return sensorKeyData;
    }

    /**
     * Same decoding as responseToSensorKeyData, mapping KEYn_CN members onto the name entity.
     */
    public static SensorKeyName responseToSensorKeyName(byte[] keyNames) {
        Gson gson = new Gson();
        String str = new String(keyNames);
        str = DeviceUtil.setStrToJson(str);
        SensorKeyName sensorKeyName = gson.fromJson(str, SensorKeyName.class);
        return sensorKeyName;
    }


    /**
     * Same decoding again, for ADJ_TIM, ON_DLY, OFF_DLY and LIGHT_PRESET members.
     */
    public static SensorKeyTime responseToSensorKeyTime(byte[] keyTimes) {
        Gson gson = new Gson();
        String str = new String(keyTimes);
        str = DeviceUtil.setStrToJson(str);
        SensorKeyTime sensorKeyTime = gson.fromJson(str, SensorKeyTime.class);
        return sensorKeyTime;
    }

    /**
     * keyNum is a running count of the keys present, not the number in the field name. Example:
     * with only KEY0 and KEY3 set, KEY3 gets keyNum 1. Null and empty keys are skipped. The outer
     * index serves as the key number, so the result is in key-number order whatever order the
     * fields are declared in.
     */
    public static List<KeyData> sensorKeyDataToKeyDataList(SensorKeyData sensorKeyData) {
        List<KeyData> mKeyDatas = new ArrayList<>();
        Class<?> clazz = SensorKeyData.class;
        Field[] fields = clazz.getDeclaredFields();
        int number = 0;
        for (int i = 0; i < fields.length; i++) { // i is the key number, not a field position
            // Each outer pass scans every field for the one named KEYi, so this costs the square
            // of the field count on every call.
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                } else {
                    f.setAccessible(true);
                    try {
                        if (f.get(sensorKeyData) == null || "".equals(f.get(sensorKeyData))) {
                            continue;
                        } else if (("KEY" + i).equals(f.getName())) {
                            KeyData keyData = new KeyData();
                            keyData.setKey(f.getName());
                            keyData.setValues((String) f.get(sensorKeyData));
                            // number++ stores the value before incrementing it, so the first key
                            // present gets 0, the next 1, and so on.
                            keyData.setKeyNum(number++);
                            mKeyDatas.add(keyData);
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return mKeyDatas;
    }

    /**
     * Same rules as sensorKeyDataToKeyDataList: KEYn_CN fields in key-number order, with keyNum
     * counting only the names present.
     */
    public static List<KeyName> sensorKeyNameToKeyNameList(SensorKeyName sensorKeyName) {
        List<KeyName> mKeyNames = new ArrayList<>();
        Class<?> clazz = SensorKeyName.class;
        Field[] fields = clazz.getDeclaredFields();
        int number = 0;
        for (int i = 0; i < fields.length; i++) { // i is the key number, not a field position
            for (Field f : fields) {
                if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                    continue;
                } else {
                    f.setAccessible(true);
                    try {
                        if (f.get(sensorKeyName) == null || "".equals(f.get(sensorKeyName))) {
                            continue;
                        } else if (("KEY" + i + "_CN").equals(f.getName())) {
                            KeyName keyName = new KeyName();
                            keyName.setKey(f.getName());
                            keyName.setValues((String) f.get(sensorKeyName));
                            // Running count again: with only KEY0_CN and KEY4_CN set, KEY4_CN gets
                            // keyNum 1. This lines up with the data list only when the same keys
                            // have both data and names.
                            keyName.setKeyNum(number++);
                            mKeyNames.add(keyName);
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return mKeyNames;
    }

    /**
     * Unlike the key data and name lists, keyNum here is the real key number 0 to 31, not a
     * running count. A key is kept only when its ADJ_TIM is non-empty, so ON_DLY, OFF_DLY or
     * LIGHT_PRESET values without an ADJ_TIM are dropped.
     */
    public static List<KeyTime> sensorKeyTimeToKeyTimeList(SensorKeyTime time) {
        List<KeyTime> keyTimes = new ArrayList<>();
        Class<?> clazz = SensorKeyTime.class;
        Field[] fields = clazz.getDeclaredFields();
        // The bound is fixed at 32, so this covers keys 0 to 31. A field numbered higher, if one
        // existed, would never be read.
        for (int i = 0; i < 32; i++) {
            try {
                KeyTime keyTime = new KeyTime();
                keyTime.setKeyNum(i);
                for (Field f : fields) {
                    if (f.getName().equals("id") || f.getName().equals("sensorId") || f.getName().equals("deviceId") || f.getName().equals("serialVersionUID")) {
                        continue;
                    } else {
                        f.setAccessible(true);
                        // A null or empty field leaves its KeyTime setter uncalled, so that part
                        // stays at the KeyTime default.
                        if (f.get(time) == null || "".equals(f.get(time))) {
                            continue;
                        } else if (f.getName().equals("ADJ_TIM" + i)) {
                            keyTime.setAdjTim((String) f.get(time));
                        } else if (f.getName().equals("ON_DLY" + i)) {
                            keyTime.setOnDly((String) f.get(time));
                        } else if (f.getName().equals("OFF_DLY" + i)) {
                            keyTime.setOffDly((String) f.get(time));
                        }else if (f.getName().equals("LIGHT_PRESET" + i)) {
                            keyTime.setLightPreset((String) f.get(time));
                        }
                    }
                }
                if (keyTime.getAdjTim() != null && !"".equals(keyTime.getAdjTim())) {
                    keyTimes.add(keyTime);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return keyTimes;
    }

    /**
     * Maps a stored name in either Chinese or English to a string resource, so preset names follow
     * the current language. Names not listed, including user-typed ones, fall back to the leisure
     * string, which has no case of its own for that reason. A null value throws
     * NullPointerException from the string switch. Add new presets with both spellings.
     */
    public static int setKeyNameByNewLanguage(String values) {
        // Both the Chinese and the English preset text map to the same resource, so a stored name
        // survives a language switch. The result is a resource id, which callers resolve with a
        // Context.
        switch (values) {
            case "展示":
            case "Display":
                return R.string.str_device_sensor_key_show;
            case "品酒":
            case "Tastings":
                return R.string.str_device_sensor_key_wine_tasting;
            case "浪漫":
            case "Romantic":
                return R.string.str_device_sensor_key_romantic;
            case "品茶":
            case "Tea":
                return R.string.str_device_sensor_key_tea;
            case "会议":
            case "Meeting":
                return R.string.str_device_sensor_key_meeting;
            case "办公":
            case "Office":
                return R.string.str_device_sensor_key_office;
            case "休息":
            case "Rest":
                return R.string.str_device_sensor_key_rest;
            case "会客":
            case "Reception":
                return R.string.str_device_sensor_key_meeting_guests;
            case "小憩":
            case "Breaks":
                return R.string.str_device_sensor_key_taking_a_nap;
            case "洗漱":
            case "Washing":
                return R.string.str_device_sensor_key_wash_up;
            case "参观":
            case "Visit":
                return R.string.str_device_sensor_key_visit;
            case "就餐":
            case "Dine":
                return R.string.str_device_sensor_key_dine;
            case "找书":
            case "Book":
                return R.string.str_device_sensor_key_find_books;
            case "换衣":
            case "Clothing":
                return R.string.str_device_sensor_key_change_clothes;
            case "明亮":
            case "Bright":
                return R.string.str_device_sensor_key_brighten;
            case "清扫":
            case "Clean":
                return R.string.str_device_sensor_key_cleaning;
            case "洽谈":
            case "Negotiation":
                return R.string.str_device_sensor_key_negotiation;
            case "温馨":
            case "Warm":
                return R.string.str_device_sensor_key_warm;
            case "畅谈":
            case "Talking":
                return R.string.str_device_sensor_key_taiking;
            case "睡眠":
            case "Sleep":
                return R.string.str_device_sensor_key_sleep;
            case "淋浴":
            case "Shower":
                return R.string.str_device_sensor_key_shower;
            case "离开":
            case "Leave":
                return R.string.str_device_sensor_key_leave;
            case "鉴赏":
            case "Appreciation":
                return R.string.str_device_sensor_key_appreciation;
            case "阅读":
            case "Read":
                return R.string.str_device_sensor_key_read;
            // The unset placeholder has its own resource and does not fall through to the leisure
            // default.
            case "未命名":
            case "UnSet":
                return R.string.str_device_key_unSet;
        }
        return R.string.str_device_sensor_key_leisure;
    }

    /**
     * Key 0 is sent with the scene group first and four zero bytes. The address is the same
     * createAddr(0, 2, 0) that getFunction accepts.
     */
    public static void setSceneKey(Scene scene, Room room, BluetoothAdapter mBluetoothAdapter) {
        int addrs = DeviceUtil.createAddr(0, 2, 0);
        // The room's group id is passed as the subnet address. The scene's group id becomes the
        // first data value.
        int subnetAddr = room.getGroupId();
        int key = 0;
        // Five data values: the scene group followed by four zeros.
        int[] data = new int[5];
        data[0] = scene.getGroupId();
        data[1] = 0;
        data[2] = 0;
        data[3] = 0;
        data[4] = 0;

        // All sending is done by DeviceUtil.setSensorPanAd; this method only assembles the
        // address, key number, subnet and data.
        DeviceUtil.setSensorPanAd(addrs, key, subnetAddr, data, mBluetoothAdapter);
    }

    /**
     * Orders keys by the number after "KEY", looking only for numbers 0 to size-1. The input is
     * expected to be numbered without gaps: KEY0 and KEY2 alone yield just KEY0. With duplicates
     * the first match wins. It sets keyNum on the caller's objects, and a key that is not "KEY"
     * plus digits throws NumberFormatException.
     */
    public static List<KeyData> sortKeyData(List<KeyData> keyDatas) {
        List<KeyData> mKeyDatas = new ArrayList<>();
        for (int j = 0; j < keyDatas.size(); j++) {
            for (KeyData k : keyDatas) {
                // substring(3) drops "KEY": "KEY12" gives 12. Example: KEY1, KEY0, KEY2 come out
                // as KEY0, KEY1, KEY2 with keyNum 0, 1 and 2.
                int keyNum = Integer.parseInt(k.getKey().substring(3));
                if (keyNum == j) {
                    k.setKeyNum(keyNum);
                    mKeyDatas.add(k);
                    break;
                }
            }
        }

        return mKeyDatas;
    }

    /**
     * Same contiguity rule as sortKeyData: only numbers 0 to size-1 are looked for, and keyNum is
     * set on the caller's objects.
     */
    public static List<KeyName> sortKeyName(List<KeyName> keyNames) {
        List<KeyName> mKeyNames = new ArrayList<>();
        for (int i = 0; i < keyNames.size(); i++) {
            for (KeyName key : keyNames) {
                int keyName;
                // Names are "KEYn_CN": length 8 means a two-digit number ("KEY11_CN" gives 11),
                // length 7 a single digit ("KEY1_CN" gives 1). Numbers of three digits or more are
                // not handled.
                if (key.getKey().length() > 7) {//KEY11_CN
                    keyName = Integer.parseInt(key.getKey().substring(3, 5));
                } else {
                    keyName = Integer.parseInt(key.getKey().substring(3, 4));
                }
                // A key numbered at or above the list size is never looked for and drops out.
                // Example: KEY0_CN and KEY5_CN give only KEY0_CN.
                if (keyName == i) {
                    key.setKeyNum(keyName);
                    mKeyNames.add(key);
                    break;
                }
            }
        }
        return mKeyNames;
    }

    /**
     * Adds the 32 key names on top of the four-argument overload; keyName must not be null.
     */
    public static SensorVo createSensorVo(Device device, Sensor sensor, SensorKeyData keyData, SensorKeyTime keyTime, SensorKeyName keyName) {
        // The four-argument overload builds everything else, so keyData and keyTime must be
        // non-null here as well.
        SensorVo sensorVo = createSensorVo(device, sensor, keyData, keyTime);

        // Names are copied as stored, nulls included. This method does not localize them;
        // setKeyNameByNewLanguage does that separately.
        sensorVo.setKEY0_CN(keyName.getKEY0_CN());
        sensorVo.setKEY1_CN(keyName.getKEY1_CN());
        sensorVo.setKEY2_CN(keyName.getKEY2_CN());
        sensorVo.setKEY3_CN(keyName.getKEY3_CN());
        sensorVo.setKEY4_CN(keyName.getKEY4_CN());
        sensorVo.setKEY5_CN(keyName.getKEY5_CN());
        sensorVo.setKEY6_CN(keyName.getKEY6_CN());
        sensorVo.setKEY7_CN(keyName.getKEY7_CN());
        sensorVo.setKEY8_CN(keyName.getKEY8_CN());
        sensorVo.setKEY9_CN(keyName.getKEY9_CN());
        sensorVo.setKEY10_CN(keyName.getKEY10_CN());
        sensorVo.setKEY11_CN(keyName.getKEY11_CN());
        sensorVo.setKEY12_CN(keyName.getKEY12_CN());
        sensorVo.setKEY13_CN(keyName.getKEY13_CN());
        sensorVo.setKEY14_CN(keyName.getKEY14_CN());
        sensorVo.setKEY15_CN(keyName.getKEY15_CN());
        sensorVo.setKEY16_CN(keyName.getKEY16_CN());
        sensorVo.setKEY17_CN(keyName.getKEY17_CN());
        sensorVo.setKEY18_CN(keyName.getKEY18_CN());
        sensorVo.setKEY19_CN(keyName.getKEY19_CN());
        sensorVo.setKEY20_CN(keyName.getKEY20_CN());
        sensorVo.setKEY21_CN(keyName.getKEY21_CN());
        sensorVo.setKEY22_CN(keyName.getKEY22_CN());
        sensorVo.setKEY23_CN(keyName.getKEY23_CN());
        sensorVo.setKEY24_CN(keyName.getKEY24_CN());
        sensorVo.setKEY25_CN(keyName.getKEY25_CN());
        sensorVo.setKEY26_CN(keyName.getKEY26_CN());
        sensorVo.setKEY27_CN(keyName.getKEY27_CN());
        sensorVo.setKEY28_CN(keyName.getKEY28_CN());
        sensorVo.setKEY29_CN(keyName.getKEY29_CN());
        sensorVo.setKEY30_CN(keyName.getKEY30_CN());
        sensorVo.setKEY31_CN(keyName.getKEY31_CN());
        return sensorVo;
    }

    /**
     * DEV_TYPE is written in decimal here, unlike the isHit16 variant. All four arguments must be
     * non-null.
     */
    public static SensorVo createSensorVo(Device device, Sensor sensor, SensorKeyData keyData, SensorKeyTime keyTime) {
        SensorVo sensorVo = new SensorVo();
        sensorVo.setDeviceId(device.getDeviceId());

        sensorVo.setDEV_TYPE(Integer.toString(device.getDEV_TYPE()));//10进制传输

        sensorVo.setDEV_LOCK(sensor.getDEV_LOCK());
        sensorVo.setADR_S(sensor.getADR_S());

        sensorVo.setMAC(device.getMAC());
        sensorVo.setDeviceName(sensor.getName());
        sensorVo.setNET_PSW(device.getNET_PSW());
        sensorVo.setAPP_CFG(sensor.getAPP_CFG());

        sensorVo.setROOM(sensor.getROOM());
        // Unlike the isHit16 overload, room group, room id and the firmware, version, pairing,
        // power and error fields are copied too.
        sensorVo.setROOM_G(sensor.getROOM_G());
        sensorVo.setRoomId(sensor.getRoomId());


        sensorVo.setFW_UID(sensor.getFW_UID());
        sensorVo.setFW_VER_STR(sensor.getFW_VER_STR());
        sensorVo.setHW_DESCR(sensor.getHW_DESCR());
        sensorVo.setSDK_DATE(sensor.getSDK_DATE());
        sensorVo.setRELS_DATE(sensor.getRELS_DATE());
        sensorVo.setVER(sensor.getVER());
        sensorVo.setPAIR_ST(sensor.getPAIR_ST());
        sensorVo.setPOWER(sensor.getPOWER());
        sensorVo.setERR_CODE(sensor.getERR_CODE());


        // All 32 key values are copied, nulls included, so the vo carries exactly the entity's set
        // of keys.
        sensorVo.setKEY0(keyData.getKEY0());
        sensorVo.setKEY1(keyData.getKEY1());
        sensorVo.setKEY2(keyData.getKEY2());
        sensorVo.setKEY3(keyData.getKEY3());
        sensorVo.setKEY4(keyData.getKEY4());
        sensorVo.setKEY5(keyData.getKEY5());
        sensorVo.setKEY6(keyData.getKEY6());
        sensorVo.setKEY7(keyData.getKEY7());
        sensorVo.setKEY8(keyData.getKEY8());
        sensorVo.setKEY9(keyData.getKEY9());
        sensorVo.setKEY10(keyData.getKEY10());
        sensorVo.setKEY11(keyData.getKEY11());
        sensorVo.setKEY12(keyData.getKEY12());
        sensorVo.setKEY13(keyData.getKEY13());
        sensorVo.setKEY14(keyData.getKEY14());
        sensorVo.setKEY15(keyData.getKEY15());
        sensorVo.setKEY16(keyData.getKEY16());
        sensorVo.setKEY17(keyData.getKEY17());
        sensorVo.setKEY18(keyData.getKEY18());
        sensorVo.setKEY19(keyData.getKEY19());
        sensorVo.setKEY20(keyData.getKEY20());
        sensorVo.setKEY21(keyData.getKEY21());
        sensorVo.setKEY22(keyData.getKEY22());
        sensorVo.setKEY23(keyData.getKEY23());
        sensorVo.setKEY24(keyData.getKEY24());
        sensorVo.setKEY25(keyData.getKEY25());
        sensorVo.setKEY26(keyData.getKEY26());
        sensorVo.setKEY27(keyData.getKEY27());
        sensorVo.setKEY28(keyData.getKEY28());
        sensorVo.setKEY29(keyData.getKEY29());
        sensorVo.setKEY30(keyData.getKEY30());
        sensorVo.setKEY31(keyData.getKEY31());

        // Only ADJ_TIM, ON_DLY and OFF_DLY are copied for each key. Light presets do not reach the
        // vo.
        sensorVo.setADJ_TIM0(keyTime.getADJ_TIM0());
        sensorVo.setON_DLY0(keyTime.getON_DLY0());
        sensorVo.setOFF_DLY0(keyTime.getOFF_DLY0());

        sensorVo.setADJ_TIM1(keyTime.getADJ_TIM1());
        sensorVo.setON_DLY1(keyTime.getON_DLY1());
        sensorVo.setOFF_DLY1(keyTime.getOFF_DLY1());

        sensorVo.setADJ_TIM2(keyTime.getADJ_TIM2());
        sensorVo.setON_DLY2(keyTime.getON_DLY2());
        sensorVo.setOFF_DLY2(keyTime.getOFF_DLY2());

        sensorVo.setADJ_TIM3(keyTime.getADJ_TIM3());
        sensorVo.setON_DLY3(keyTime.getON_DLY3());
        sensorVo.setOFF_DLY3(keyTime.getOFF_DLY3());

        sensorVo.setADJ_TIM4(keyTime.getADJ_TIM4());
        sensorVo.setON_DLY4(keyTime.getON_DLY4());
        sensorVo.setOFF_DLY4(keyTime.getOFF_DLY4());

        sensorVo.setADJ_TIM5(keyTime.getADJ_TIM5());
        sensorVo.setON_DLY5(keyTime.getON_DLY5());
        sensorVo.setOFF_DLY5(keyTime.getOFF_DLY5());

        sensorVo.setADJ_TIM6(keyTime.getADJ_TIM6());
        sensorVo.setON_DLY6(keyTime.getON_DLY6());
        sensorVo.setOFF_DLY6(keyTime.getOFF_DLY6());

        sensorVo.setADJ_TIM7(keyTime.getADJ_TIM7());
        sensorVo.setON_DLY7(keyTime.getON_DLY7());
        sensorVo.setOFF_DLY7(keyTime.getOFF_DLY7());

        sensorVo.setADJ_TIM8(keyTime.getADJ_TIM8());
        sensorVo.setON_DLY8(keyTime.getON_DLY8());
        sensorVo.setOFF_DLY8(keyTime.getOFF_DLY8());

        sensorVo.setADJ_TIM9(keyTime.getADJ_TIM9());
        sensorVo.setON_DLY9(keyTime.getON_DLY9());
        sensorVo.setOFF_DLY9(keyTime.getOFF_DLY9());

        sensorVo.setADJ_TIM10(keyTime.getADJ_TIM10());
        sensorVo.setON_DLY10(keyTime.getON_DLY10());
        sensorVo.setOFF_DLY10(keyTime.getOFF_DLY10());

        sensorVo.setADJ_TIM11(keyTime.getADJ_TIM11());
        sensorVo.setON_DLY11(keyTime.getON_DLY11());
        sensorVo.setOFF_DLY11(keyTime.getOFF_DLY11());

        sensorVo.setADJ_TIM12(keyTime.getADJ_TIM12());
        sensorVo.setON_DLY12(keyTime.getON_DLY12());
        sensorVo.setOFF_DLY12(keyTime.getOFF_DLY12());

        sensorVo.setADJ_TIM13(keyTime.getADJ_TIM13());
        sensorVo.setON_DLY13(keyTime.getON_DLY13());
        sensorVo.setOFF_DLY13(keyTime.getOFF_DLY13());

        sensorVo.setADJ_TIM14(keyTime.getADJ_TIM14());
        sensorVo.setON_DLY14(keyTime.getON_DLY14());
        sensorVo.setOFF_DLY14(keyTime.getOFF_DLY14());

        sensorVo.setADJ_TIM15(keyTime.getADJ_TIM15());
        sensorVo.setON_DLY15(keyTime.getON_DLY15());
        sensorVo.setOFF_DLY15(keyTime.getOFF_DLY15());

        sensorVo.setADJ_TIM16(keyTime.getADJ_TIM16());
        sensorVo.setON_DLY16(keyTime.getON_DLY16());
        sensorVo.setOFF_DLY16(keyTime.getOFF_DLY16());

        sensorVo.setADJ_TIM17(keyTime.getADJ_TIM17());
        sensorVo.setON_DLY17(keyTime.getON_DLY17());
        sensorVo.setOFF_DLY17(keyTime.getOFF_DLY17());

        sensorVo.setADJ_TIM18(keyTime.getADJ_TIM18());
        sensorVo.setON_DLY18(keyTime.getON_DLY18());
        sensorVo.setOFF_DLY18(keyTime.getOFF_DLY18());

        sensorVo.setADJ_TIM19(keyTime.getADJ_TIM19());
        sensorVo.setON_DLY19(keyTime.getON_DLY19());
        sensorVo.setOFF_DLY19(keyTime.getOFF_DLY19());

        sensorVo.setADJ_TIM20(keyTime.getADJ_TIM20());
        sensorVo.setON_DLY20(keyTime.getON_DLY20());
        sensorVo.setOFF_DLY20(keyTime.getOFF_DLY20());

        sensorVo.setADJ_TIM21(keyTime.getADJ_TIM21());
        sensorVo.setON_DLY21(keyTime.getON_DLY21());
        sensorVo.setOFF_DLY21(keyTime.getOFF_DLY21());

        sensorVo.setADJ_TIM22(keyTime.getADJ_TIM22());
        sensorVo.setON_DLY22(keyTime.getON_DLY22());
        sensorVo.setOFF_DLY22(keyTime.getOFF_DLY22());

        sensorVo.setADJ_TIM23(keyTime.getADJ_TIM23());
        sensorVo.setON_DLY23(keyTime.getON_DLY23());
        sensorVo.setOFF_DLY23(keyTime.getOFF_DLY23());

        sensorVo.setADJ_TIM24(keyTime.getADJ_TIM24());
        sensorVo.setON_DLY24(keyTime.getON_DLY24());
        sensorVo.setOFF_DLY24(keyTime.getOFF_DLY24());

        sensorVo.setADJ_TIM25(keyTime.getADJ_TIM25());
        sensorVo.setON_DLY25(keyTime.getON_DLY25());
        sensorVo.setOFF_DLY25(keyTime.getOFF_DLY25());

        sensorVo.setADJ_TIM26(keyTime.getADJ_TIM26());
        sensorVo.setON_DLY26(keyTime.getON_DLY26());
        sensorVo.setOFF_DLY26(keyTime.getOFF_DLY26());

        sensorVo.setADJ_TIM27(keyTime.getADJ_TIM27());
        sensorVo.setON_DLY27(keyTime.getON_DLY27());
        sensorVo.setOFF_DLY27(keyTime.getOFF_DLY27());

        sensorVo.setADJ_TIM28(keyTime.getADJ_TIM28());
        sensorVo.setON_DLY28(keyTime.getON_DLY28());
        sensorVo.setOFF_DLY28(keyTime.getOFF_DLY28());

        sensorVo.setADJ_TIM29(keyTime.getADJ_TIM29());
        sensorVo.setON_DLY29(keyTime.getON_DLY29());
        sensorVo.setOFF_DLY29(keyTime.getOFF_DLY29());

        sensorVo.setADJ_TIM30(keyTime.getADJ_TIM30());
        sensorVo.setON_DLY30(keyTime.getON_DLY30());
        sensorVo.setOFF_DLY30(keyTime.getOFF_DLY30());

        sensorVo.setADJ_TIM31(keyTime.getADJ_TIM31());
        sensorVo.setON_DLY31(keyTime.getON_DLY31());
        sensorVo.setOFF_DLY31(keyTime.getOFF_DLY31());
        return sensorVo;
    }

    /**
     * 将区域信息写入传感器
     */
    public static Sensor copySensor(Sensor sensor, Room room) {
        // Unlike copySensor(Sensor), this writes into the argument and returns that same object,
        // not a copy.
        sensor.setRoomId(room.getRoomId());
        sensor.setROOM(room.getRoomName());
        // Group ids are written as lowercase hex padded to two digits: 5 gives "05", 26 gives
        // "1a". Ids of 256 or more give three digits.
        sensor.setROOM_G(room.getGroupId() < 16 ? "0" + Integer.toHexString(room.getGroupId()) : Integer.toHexString(room.getGroupId()));
        return sensor;
    }
}
