/*
 * Turns stored controller-box records into control commands, status text, display colours and
 * per-scene values. Each control method sends a command down two paths: a gateway call through
 * GateWayUtil and a Bluetooth call through DeviceUtil.controllerAdrSAd. Before the Bluetooth call
 * it splits the box's ADR_S hex string into two numbers. Scene values sit in a BoxSceneData
 * holding one String per scene, set through setSCE0 to setSCE63 and found by reflection under the
 * name SCE plus the index. Those values are filled with presets chosen from the device type. The
 * factory methods copy Device and ControllerBox values into a new ControllerBoxVo, and two status
 * helpers write a default LAMP_PO into the value object they are given.
 */
package com.dorrivio.jedver.utils.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.config.device.Contains;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SceneData;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.IntUtil;
import com.dorrivio.jedver.utils.ui.LinearGradientUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * No fields are declared and every method is static, so nothing is kept between calls; callers
 * pass the Bluetooth adapter, address array and box values each time.
 */
public class ControllerBoxUtil {

    /**
     * 获取当前控制器场景数据
     *
     * @param sceneIndex
     * @param sceneData
     * @return
     */
    public static String getBoxSceneData(Integer sceneIndex, BoxSceneData sceneData) {
        // Finds the slot by building the name "SCE" plus the index and scanning the declared
        // fields of BoxSceneData, so index 5 reads the field named SCE5. The fields id, boxId and
        // serialVersionUID are skipped first. A null index builds "SCEnull", which matches
        // nothing, so it reaches the fixed fallback at the end. A field that exists but holds null
        // returns null, not the fallback.
        Field[] fields = BoxSceneData.class.getDeclaredFields();
        try {
            for (Field f : fields) {
                if (f.getName().equals("id")||f.getName().equals("boxId")||f.getName().equals("serialVersionUID")) continue;
                // setAccessible lets get and set work on fields that are not public; it is applied
                // to each field before its name is compared.
                f.setAccessible(true);
                // The match is exact and case-sensitive and the index is printed without padding,
                // so 5 matches SCE5 and never a name such as SCE05.
                if (f.getName().equals("SCE"+sceneIndex)) {
                    // The cast assumes the matching field is a String. sceneData must not be null,
                    // because reading an instance field of a null object throws
                    // NullPointerException, which the catch below does not handle.
                    return (String) f.get(sceneData);
                }
            }
        } catch (IllegalAccessException e) {
            // IllegalAccessException is checked; wrapping it in RuntimeException keeps the method
            // signature plain and stops the scan at the first failure.
            throw new RuntimeException(e);
        }
        // Reached only when no declared field matches the built name. The caller then gets this
        // fixed ten-character string instead of null.
        return "0000000000";
    }

    /**
     * 设置当前场景数据
     *
     * @param sceneIndex
     * @param sceneData
     * @param value
     * @return
     */
    public static BoxSceneData setBoxSceneData(Integer sceneIndex, BoxSceneData sceneData, String value) {
        // Writes value into the slot named "SCE" plus sceneIndex, found by the same field scan as
        // getBoxSceneData. The passed object is changed in place and returned, so the result is
        // the same instance as the argument and either reference can be used. When no field
        // matches, nothing is written and the object comes back unchanged, with no sign that the
        // write was skipped.
        Field[] fields = BoxSceneData.class.getDeclaredFields();
        try {
            for (Field f : fields) {
                if (f.getName().equals("id")||f.getName().equals("boxId")||f.getName().equals("serialVersionUID")) continue;
                f.setAccessible(true);
                if (f.getName().equals("SCE"+sceneIndex)) {
                    // Field.set needs a non-null sceneData and a value assignable to the field; a
                    // null value is stored as null.
                    f.set(sceneData, value);
                    return sceneData;
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sceneData;
    }

    /**
     * 保存设备场景数据
     * @param controllerBox
     * @param sceneIndex
     */
    public static void UpdateOrInsertCurtainScene( ControllerBox controllerBox,Integer sceneIndex) {
        // Fetches the single BoxSceneData row whose BoxId equals the box's id. greenDAO's unique()
        // returns null when no row matches and throws when more than one does. The box's current
        // LAMP_PO then becomes the value of slot sceneIndex, and the changed object goes to
        // DaoSessionUtils.updateDbBean. The slot must be written before the bean is handed over,
        // or the stored row keeps its old value.
        final BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
        //set values
        BoxSceneData updateBoxSceneData = ControllerBoxUtil.setBoxSceneData(sceneIndex, boxSceneData, controllerBox.getLAMP_PO());
        //update or insert
        DaoSessionUtils.updateDbBean(updateBoxSceneData);
    }

    /**
     * 控制窗帘
     */
    public static void controllCurtain(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox, int cmd) {

        // method is built by DeviceUtil.createAddr(0, 1, 0) and used only for the Bluetooth call;
        // every control method in this class builds it the same way. The five-value command goes
        // to the gateway first as a hex string, with DEV_TYPE read as hexadecimal. The same values
        // are then sent over Bluetooth, so both paths carry cmd in second place.
        int method = DeviceUtil.createAddr(0, 1, 0);
        GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), Integer.parseInt(controllerBox.getDEV_TYPE(), 16), 0, controllerBox.getMAC(), CommonUtils.ints2HexString(new int[]{73, cmd, 0, 0, 0}));
        // An ADR_S longer than two characters is split into its first two hex digits and the rest:
        // "1A2B" gives 26 and 43. Two characters or fewer are parsed whole as the second number,
        // with 0 as the first, so "2B" gives 0 and 43. The control methods below repeat this
        // split. A non-hex ADR_S throws NumberFormatException here, after the gateway call above
        // has already run.
        if (controllerBox.getADR_S().length() > 2) {
            DeviceUtil.controllerAdrSAd(adapter, address, method, 0, ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S()), ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S()), new int[]{73, cmd, 0, 0, 0});
        } else {
            DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), new int[]{73, cmd, 0, 0, 0});
        }

    }


    /**
     * 开关CW灯
     */
    public static boolean openOrCloseCWLamp(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox) {
        // Toggles from the state held in controllerBox.isOpen(). An open box gets Contains.CLOSE
        // and the method returns false; a closed one gets Contains.OPEN and returns true. The
        // result is the new state for the caller to store, because controllerBox itself is not
        // changed. Only the Bluetooth path is used, with 0 as the fourth argument of
        // controllerAdrSAd.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (controllerBox.isOpen()) {
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }
            return false;
        } else {
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
            return true;
        }


    }

    /**
     * 开关CW灯,发送广播
     */
    public static boolean openOrCloseCWLamp(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox, boolean isOpen) {
        // Here isOpen is the current state given by the caller, not read from controllerBox. When
        // true, gateway command 3 goes out and then Contains.CLOSE over Bluetooth, returning
        // false; when false, command 1 and Contains.OPEN, returning true. The gateway gets the
        // parent type from DeviceTypeUtil.getParentTypeByDeviceType rather than the raw DEV_TYPE.
        // The Bluetooth call passes 30 as its fourth argument, where the three-argument overload
        // passes 0.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (isOpen) {
            //发送广播信息
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }
            return false;
        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
            return true;
        }


    }

    /**
     * 开关RGB灯
     */
    public static boolean openOrCloseRGBLamp(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox) {
        // Same toggle as the three-argument openOrCloseCWLamp: it reads controllerBox.isOpen(),
        // sends the opposite command over Bluetooth and returns the new state. The difference is
        // that 30 is passed as the fourth argument of controllerAdrSAd. No gateway call is made.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (controllerBox.isOpen()) {
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }
            return false;
        } else {
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
            return true;
        }

    }

    /**
     * 开关RGB灯，发送广播
     */
    public static boolean openOrCloseRGBLamp(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox, boolean isOpen) {
        // Behaves like the four-argument openOrCloseCWLamp: gateway command 3 then CLOSE when
        // isOpen is true, gateway command 1 then OPEN otherwise. The returned boolean is always
        // the opposite of isOpen.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (isOpen) {
            //发送广播信息
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());

            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }
            return false;
        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
            return true;
        }

    }

    /**
     * 开关灯，根据状态开关灯
     */
    public static boolean openOrCloseLamp(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox) {

        // Matches the three-argument openOrCloseCWLamp, including the 0 fourth argument. It reads
        // controllerBox.isOpen(), sends the opposite command over Bluetooth only, and returns the
        // new state without storing it.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (controllerBox.isOpen()) {
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }
            return false;
        } else {
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
            return true;
        }

    }

    /**
     * 开关灯，根据状态开关灯
     */
    public static void openOrCloseLamp(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox, boolean isOpen) {
        // Sends the same gateway and Bluetooth pair as the four-argument CW and RGB variants but
        // returns nothing. The caller must update its own stored state, which after this call is
        // simply the opposite of isOpen.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (isOpen) {
            //发送广播信息
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CLOSE);

            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }

        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
        }
    }

    /**
     * 控制窗帘开合度
     * @param adapter
     * @param address
     * @param controllerBox
     * @param openState
     */
    public static void controllCurtainState(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox, int openState) {
        // l and s start at 0, so a short ADR_S leaves the first number at 0, matching the split
        // used elsewhere; for ADR_S "0103", l is 1 and s is 3. The address is parsed once here and
        // reused for the send.
        int method = DeviceUtil.createAddr(0, 1, 0);
        int l=0;
        int s=0;
        int[] cmds;
        if (controllerBox.getADR_S().length() > 2) {
            l=getFirstAdrS(controllerBox.getADR_S());
            s=getSecondAdrS(controllerBox.getADR_S());
        } else {
            s=Integer.parseInt(controllerBox.getADR_S(), 16);
        }

        // openState picks the first value of the five-value command: 0 gives 0x42, 1 gives 0x41
        // and 2 gives 0x40. Any other number, negative ones included, falls back to 0x40 as for 2.
        // The other four values are always zero.
        switch (openState){
            case 0:
                cmds =new int[]{0x42,0x00,0x00,0x00,0x00};
                break;
            case 1:
                cmds =new int[]{0x41,0x00,0x00,0x00,0x00};
                break;
            case 2:
                cmds =new int[]{0x40,0x00,0x00,0x00,0x00};
                break;
            default:
                cmds =new int[]{0x40,0x00,0x00,0x00,0x00};
        }

        // The same cmds array goes to the gateway as a hex string and then to Bluetooth, so both
        // paths always get matching values for a given openState.
        GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), Integer.parseInt(controllerBox.getDEV_TYPE(), 16), 0, controllerBox.getMAC(),
                CommonUtils.ints2HexString(cmds));
        DeviceUtil.controllerAdrSAd(adapter, address, method, 0, l, s,
                cmds);

    }

    /**
     * 打开关闭窗帘
     */
    public static void openOrCloseCurtain(BluetoothAdapter adapter, int[] address, ControllerBoxVo controllerBox, boolean isOpen) {
        // isOpen is the curtain's current state. True sends gateway command 3 and then a close
        // command over Bluetooth; false sends command 1 and an open command. Nothing is returned,
        // so the caller tracks the new state itself. The fourth argument of controllerAdrSAd is 0
        // in every branch.
        int method = DeviceUtil.createAddr(0, 1, 0);
        if (isOpen) {
            //发送广播信息
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CURTAINCLOSE);

            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.CLOSE);
            }

        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0, controllerBox.getADR_S(), controllerBox.getMAC());
            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()), getSecondAdrS(controllerBox.getADR_S()), Contains.CURTAINOPEN);
            } else {
                DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0, Integer.parseInt(controllerBox.getADR_S(), 16), Contains.OPEN);
            }
        }
    }

    /**
     * 保存窗帘场景
     */
    public static void saveCurtainScene(BluetoothAdapter adapter, ControllerBoxVo controllerBox, int[] address, int scene) {
        int method = DeviceUtil.createAddr(0, 1, 0);
        // The command starts with Integer.parseInt("F8", 16), which is 248, followed by the scene
        // number and three zeros. scene is passed through as given, with no range check. The
        // gateway below gets command 0x87, which is 135, together with the parent type, ADR_S and
        // MAC, but not the scene number; only the Bluetooth command carries the scene.
        int[] command = new int[]{Integer.parseInt("F8",16), scene, 0, 0, 0};

        //发送广播指令
        GateWayUtil.oneDeviceControlByCommand(0x87, DeviceTypeUtil.getParentTypeByDeviceType(controllerBox.getDEV_TYPE()), 0,
                controllerBox.getADR_S(), controllerBox.getMAC());
        // The if and else have no braces, so each branch is exactly one controllerAdrSAd call
        // using the usual ADR_S split.
        if (controllerBox.getADR_S().length() > 2)
            DeviceUtil.controllerAdrSAd(adapter, address, method, 0, getFirstAdrS(controllerBox.getADR_S()),
                    getSecondAdrS(controllerBox.getADR_S()), command);
        else
            DeviceUtil.controllerAdrSAd(adapter, address, method, 0, 0,
                    Integer.parseInt(controllerBox.getADR_S(), 16), command);
    }

    /**
     * Parses the first two characters as hex, so "1A2B" gives 0x1A, which is 26. The string must
     * have at least two characters, or substring throws StringIndexOutOfBoundsException. Callers
     * here use it only when ADR_S is longer than two characters.
     */
    public static int getFirstAdrS(String adr_s) {
        return Integer.parseInt(adr_s.substring(0, 2), 16);
    }

    /**
     * Parses everything after the first two characters as hex, so "1A2B" gives 43 and a
     * three-character "1A2" gives 2. Callers pair it with getFirstAdrS and use it only when ADR_S
     * is longer than two characters.
     */
    public static int getSecondAdrS(String adr_s) {
        return Integer.parseInt(adr_s.substring(2), 16);
    }


    public static BoxSceneData responseToBoxScene(byte[] responseData) {
        // The bytes are decoded with the platform default charset and reshaped by
        // DeviceUtil.setStrToJson. Gson then maps JSON keys onto BoxSceneData fields by name.
        // Unknown keys are ignored, keys that are absent leave their field null, and malformed
        // JSON makes Gson throw JsonSyntaxException. A new Gson is built on each call, and nothing
        // is saved to the database here.
        String json = DeviceUtil.setStrToJson(new String(responseData));
        Gson gson = new Gson();
        BoxSceneData boxSceneData = gson.fromJson(json, BoxSceneData.class);
        return boxSceneData;
    }





    /**
     * 获取窗帘状态数据
     *
     * @param controllerBox
     * @return
     */
    public static String getCurtainStatus(ControllerBoxVo controllerBox,Context context) {
        // The percentage is the first value from DeviceUtil.hexStr2Int, scaled from 0–255 with
        // integer division. For example, 128 gives 12800 / 255 = 50, and the text is the on or off
        // label, two spaces, then "50%". Unlike getOneColorLampStatus, no default is written when
        // LAMP_PO is null.
        String openStr = context.getString(controllerBox.isOpen()?R.string.str_device_status_on:R.string.str_device_status_off);
        String rgbStr = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] * 100 / 255 + "%";
        return openStr + "  " + rgbStr;
    }

    /**
     * 获取开关灯状态数据
     * @param controllerBox
     * @return
     */
    public static String getSwitchLampStatus(ControllerBoxVo controllerBox, Context context) {
        // Only the open flag is shown; LAMP_PO is not read.
        String openStr = context.getString(controllerBox.isOpen()?R.string.str_device_status_on:R.string.str_device_status_off);
        return openStr;
    }

    /**
     * 获取空调状态数据
     * @param controllerBox
     * @return
     */
    public static String getAirConditionStatus(ControllerBoxVo controllerBox, Context context) {

        // Settings come from LAMP_SPD as JSON, not from LAMP_PO. Gson returns null for a null
        // string, which leads to the empty result just below rather than an exception; malformed
        // JSON throws JsonSyntaxException instead.
        Gson gson = new Gson();
        AirConditionVo airConditionVo = gson.fromJson(controllerBox.getLAMP_SPD(), AirConditionVo.class);

        if(airConditionVo==null)return "";
        // POWER equal to 1 reads as on; every other value reads as off.
        String powerStr = context.getString(airConditionVo.getPOWER()==1?R.string.str_device_status_on:R.string.str_device_status_off);

        String modeShowStr="";
        // MODE 0 to 4 each pick a label. Any other mode adds no label, so the two double-space
        // separators end up next to each other in the result.
        switch (airConditionVo.getMODE()) {
            case 0:
                modeShowStr = context.getString(R.string.str_device_config_air_condition_mode_show_cold);
                break;
            case 1:
                modeShowStr = context.getString(R.string.str_device_config_air_condition_mode_show_warm);
                break;
            case 2:
                modeShowStr = context.getString(R.string.str_device_config_air_condition_mode_show_auto);
                break;
            case 3:
                modeShowStr = context.getString(R.string.str_device_config_air_condition_mode_show_supply_air);
                break;
            case 4:
                modeShowStr = context.getString(R.string.str_device_config_air_condition_mode_show_dehumidification);
                break;
        }

        // The temperature is looked up per mode, at the current MODE in getModeTemperatures(), so
        // MODE 1 shows the entry at 1 followed by °C.
        String temperatureStr = airConditionVo.getModeTemperatures().get(airConditionVo.getMODE())+"°C";
        return powerStr+"  "+modeShowStr+"  "+temperatureStr;
    }

    /**
     * 获取双色灯状态数据（开关、色温、亮度）
     *
     * @param controllerBox
     * @return
     */
    public static String getBicolorLampStatus(ControllerBoxVo controllerBox, Context context) {
        // hexStr2Int is called twice on the same LAMP_PO, once per value. The first value drives
        // the colour temperature and the sum of both drives brightness.
        int first = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
        int second = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
        String openStr = context.getString(controllerBox.isOpen()?R.string.str_device_status_on:R.string.str_device_status_off);
        // total is the sum of the first two values. If both are zero, the colour temperature
        // stays at the 2700K base.
        int total = first + second;
        // The first value's share of the total spreads over 3600 K above the base. First 128 and
        // second 127 give 2700 + 128 * 3600 / 255 = 2700 + 1807 = 4507K. First 255 and second 0
        // give the top value, 6300K.
        String colorTempStr = 2700 + (total == 0 ? 0 : first * 3600 / total) + "K";
        // Brightness is the sum scaled to a percentage with integer division, so 128 + 127 gives
        // 100%. A sum above 255 reads over 100%: 200 + 200 gives 40000 / 255 = 156%.
        String lightStr = total * 100 / 255 + "%";
        return openStr + "  " + colorTempStr + "  " + lightStr;
    }

    /**
     * 获取单色灯状态数据
     *
     * @param controllerBox
     * @return
     */
    public static String getOneColorLampStatus(ControllerBoxVo controllerBox,Context context) {
        String isOpen = context.getString(controllerBox.isOpen()?R.string.str_device_status_on:R.string.str_device_status_off);
        // A null LAMP_PO is replaced on the passed object itself, so the caller's ControllerBoxVo
        // holds "FFFFFFFFFF" afterwards. The status is then built from the first value parsed from
        // that string.
        if (controllerBox.getLAMP_PO() == null) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        }
        // This scales in float and then truncates, which gives the same whole percent as integer
        // division: 128 gives 50.19 and shows 50%.
        String rgbStr = (int) ((float) DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] * 100 / 255) + "%";
        return isOpen + "  " + rgbStr;
    }

    /**
     * 获取RGB灯状态数据
     *
     * @param controllerBox
     * @return
     */
    public static String getRGBColorLampStatus(ControllerBoxVo controllerBox,Context context) {
        String isOpen = context.getString(controllerBox.isOpen()?R.string.str_device_status_on:R.string.str_device_status_off);
        // Only the first parsed value is used and the others are ignored: 255 shows 100%, and 64
        // gives 6400 / 255 = 25, showing 25%.
        String rgbStr = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] * 100 / 255 + "%";
        return isOpen + "  " + rgbStr;
    }

    /**
     * 获取CW灯状态数据
     *
     * @param controllerBox
     * @return
     */
    public static String getCWColorLampStatus(ControllerBoxVo controllerBox,Context context) {
        String openStr = context.getString(controllerBox.isOpen()?R.string.str_device_status_on:R.string.str_device_status_off);

        // Same null default as getOneColorLampStatus, also written into the caller's object.
        if(controllerBox.getLAMP_PO()==null)controllerBox.setLAMP_PO("FFFFFFFFFF");

        int[] wc = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO());
        // Brightness adds the first two values before scaling, so 100 and 50 give 15000 / 255 =
        // 58. The sum can pass 255, giving a number above 100 before IntUtil.changeDate(light, 5)
        // formats it.
        int light = (wc[0] + wc[1]) * 100 / 255;
        String rgbStr = IntUtil.changeDate(light, 5) + "%";
        return openStr + "  " + rgbStr;
    }

    /**
     * 根据设备类型获取设备状态
     *
     * @param controllerBox
     * @return
     */
    public static String getStatusStr(ControllerBoxVo controllerBox,Context context) {
        // DEV_TYPE is parsed as hexadecimal, so the cases are decimal values of the hex string:
        // "46" is 70 and "64" is 100. The box must therefore carry DEV_TYPE in hex form, as
        // createControllerBoxVo writes it when isHex is true.
        int type = Integer.parseInt(controllerBox.getDEV_TYPE(), 16);
        switch (type) {
            case 70:
            case 81:
            case 82:
                return getOneColorLampStatus(controllerBox,context);
            case 85:
            case 86:
                return getRGBColorLampStatus(controllerBox,context);
            case 83:
            case 84:
            case 90:
            case 91:
            case 92:
                return getCWColorLampStatus(controllerBox,context);
            // Types 112 to 117 are a separate case group but go to the same CW status as 83, 84
            // and 90 to 92.
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
                return getCWColorLampStatus(controllerBox,context);
            case 100:
                return getAirConditionStatus(controllerBox,context);
        }
        // Any type not listed in the switch falls back to the plain on or off text.
        return getSwitchLampStatus(controllerBox,context);
    }

    /**
     * 计算单色灯图片色值
     */
    public static int getOneLampImageColor(int color) {
        // The value, from 0 to 255, becomes a fraction along a gradient from opaque grey
        // 0xff606060 to opaque white, so 128 gives about 0.5. getColor receives 200 as its second
        // argument, where the centre variant passes 255.
        LinearGradientUtil linearGradientUtil = new LinearGradientUtil(0xff606060, 0xffffffff);
        return linearGradientUtil.getColor((float) color / 255, 200);
    }

    public static int getOneLampCenterImageColor(int color) {
        // Same gradient and fraction as getOneLampImageColor; only the second argument of getColor
        // differs, at 255.
        LinearGradientUtil linearGradientUtil = new LinearGradientUtil(0xff606060, 0xffffffff);
        return linearGradientUtil.getColor((float) color / 255, 255);
    }

    /**
     * The gradient position is cold / 255 only. warm affects just the second argument of getColor,
     * which is warm + cold with a floor of 26: warm 10 and cold 5 sum to 15, so 26 is passed,
     * while 100 and 50 pass 150. Both gradient ends carry alpha 0x66.
     */
    public static int getTwoLampImageColor(int warm, int cold) {
        LinearGradientUtil linearGradientUtil = new LinearGradientUtil(0x66d2dafe, 0x66e1d7b3);
        if((warm+cold) > 25){
            return linearGradientUtil.getColor((float) cold / 255,warm+cold);
        }else {
            return linearGradientUtil.getColor((float) cold / 255,26);
        }

    }

    public static int getTwoLampCenterImageColor(int warm, int cold) {
        // Both gradient ends are the same opaque white. The second argument follows the same floor
        // of 26 on warm + cold as getTwoLampImageColor.
        LinearGradientUtil linearGradientUtil = new LinearGradientUtil(0xffffffff, 0xffffffff);
        if((warm+cold) > 25){
            return linearGradientUtil.getColor((float) cold / 255,warm+cold);
        }else {
            return linearGradientUtil.getColor((float) cold / 255,26);
        }
    }

    public static int getRgbLampImageColor(int r, int g, int b) {
        // Hue, saturation and value are kept from the input and only alpha changes.
        // HSVToColor(128, …) gives a half-transparent colour, so (255, 0, 0) becomes 0x80FF0000.
        float[] hsv = new float[]{0f, 0f, 0f};
        Color.RGBToHSV(r, g, b, hsv);
        return Color.HSVToColor(128, hsv);
    }

    public static int getRgbLampImgColor(int r, int g, int b) {
        // Saturation is forced to 0.8 before converting back. Pure red (255, 0, 0), with value 1,
        // therefore becomes (255, 51, 51) at alpha 128.
        float[] hsv = new float[]{0f, 0f, 0f};
        Color.RGBToHSV(r, g, b, hsv);
        hsv[1] = 0.8f;
        return Color.HSVToColor(128, hsv);
    }

    public static int getCloseLampImageColor() {
        // Opaque grey, the same colour as the dark end of the single-colour gradients.
        return 0xff606060;
    }

    public static int getCloseLampCenterImageColor() {
        // Black at alpha 0x80, which is half transparent.
        return 0x80000000;
    }

    public static int getRgbLampCenterImageColor(int r, int g, int b) {
        // Same conversion as getRgbLampImageColor, but fully opaque with alpha 255.
        float[] hsv = new float[]{0f, 0f, 0f};
        Color.RGBToHSV(r, g, b, hsv);

        return Color.HSVToColor(255, hsv);
    }

    public static int getRgbLampCenterImgColor(int r, int g, int b) {
        // Opaque counterpart of getRgbLampImgColor, with saturation 0.8 and alpha 255, so (255, 0,
        // 0) gives 0xFFFF3333.
        float[] hsv = new float[]{0f, 0f, 0f};
        Color.RGBToHSV(r, g, b, hsv);
        hsv[1] = 0.8f;
        return Color.HSVToColor(255, hsv);
    }



    /************************************ CreateObject ****************************************/
    public static ControllerBox copyControllerBox(ControllerBox controllerBox) {
        // Builds a new ControllerBox carrying only the eleven values set below. Everything else,
        // such as name, ADR_S, the open flag and boxId, stays at whatever a freshly constructed
        // ControllerBox holds.
        ControllerBox box = new ControllerBox();
        box.setDeviceId(controllerBox.getDeviceId());
        box.setChannel(controllerBox.getChannel());
        box.setRoomId(controllerBox.getRoomId());
        box.setLAMP_PO(controllerBox.getLAMP_PO());
        box.setPARAM_PD(controllerBox.getPARAM_PD());
        box.setPAIR(controllerBox.getPAIR());
        box.setCUR_OVER(controllerBox.getCUR_OVER());
        box.setLAMP_TIM(controllerBox.getLAMP_TIM());
        box.setLAMP_SPD(controllerBox.getLAMP_SPD());
        box.setLAMP_MAX(controllerBox.getLAMP_MAX());
        box.setLAMP_MIN(controllerBox.getLAMP_MIN());
        return box;
    }

    public static ControllerBoxVo createControllerBoxVo(ControllerBox controllerBox) {
        // Loads the Device by the box's deviceId and the BoxSceneData by its sceneDataId through
        // greenDAO, then builds the full value object with DEV_TYPE in hex. greenDAO's load
        // returns null for a missing key, and the four-argument builder reads from both objects,
        // so both rows must exist.
        return createControllerBoxVo(DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId()), controllerBox,
                DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId()), true);
    }

    public static ControllerBoxVo createControllerBoxVo(Device device, ControllerBox controllerBox, boolean isHex) {
        // isHex picks how DEV_TYPE is written: type 70 becomes "46" when true and "70" when false,
        // and getStatusStr and the control methods parse it as hex. This overload copies no boxId,
        // roomId, sceneDataId or scene slots.
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setDEV_TYPE(isHex ? Integer.toHexString(device.getDEV_TYPE()) : Integer.toString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setOpen(controllerBox.getIsOpen());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());
        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        return controllerBoxVo;
    }

    public static ControllerBoxVo createControllerBoxVo(Device device, ControllerBox controllerBox, String lampPo) {
        // LAMP_PO comes from lampPo rather than the box. The result is marked open only when the
        // box is open and lampPo is not the ten-zero string, so a box flagged open with lampPo
        // "0000000000" comes out closed. lampPo must be non-null because equals is called on it.
        // DEV_TYPE is always written in hex here.
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setDEV_TYPE(Integer.toHexString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());
        controllerBoxVo.setLAMP_PO(lampPo);
        controllerBoxVo.setOpen(controllerBox.getIsOpen() && !lampPo.equals("0000000000"));
        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        return controllerBoxVo;
    }

    public static ControllerBoxVo createControllerBoxVo(Device device, ControllerBox controllerBox, BoxSceneData boxSceneData, boolean isHex) {
        // The fullest form. Besides the values the isHex overload copies, it adds boxId, roomId,
        // sceneDataId and all 64 scene slots from boxSceneData, which must not be null. Each slot
        // is copied through its own getter and setter, so a scene slot added to BoxSceneData must
        // also be added to this list.
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setBoxId(controllerBox.getBoxId());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setRoomId(controllerBox.getRoomId());
        controllerBoxVo.setSceneDataId(controllerBox.getSceneDataId());
        controllerBoxVo.setDEV_TYPE(isHex ? Integer.toHexString(device.getDEV_TYPE()) : Integer.toString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setOpen(controllerBox.getIsOpen());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());
        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        controllerBoxVo.setSCE0(boxSceneData.getSCE0());
        controllerBoxVo.setSCE1(boxSceneData.getSCE1());
        controllerBoxVo.setSCE2(boxSceneData.getSCE2());
        controllerBoxVo.setSCE3(boxSceneData.getSCE3());
        controllerBoxVo.setSCE4(boxSceneData.getSCE4());
        controllerBoxVo.setSCE5(boxSceneData.getSCE5());
        controllerBoxVo.setSCE6(boxSceneData.getSCE6());
        controllerBoxVo.setSCE7(boxSceneData.getSCE7());
        controllerBoxVo.setSCE8(boxSceneData.getSCE8());
        controllerBoxVo.setSCE9(boxSceneData.getSCE9());
        controllerBoxVo.setSCE10(boxSceneData.getSCE10());
        controllerBoxVo.setSCE11(boxSceneData.getSCE11());
        controllerBoxVo.setSCE12(boxSceneData.getSCE12());
        controllerBoxVo.setSCE13(boxSceneData.getSCE13());
        controllerBoxVo.setSCE14(boxSceneData.getSCE14());
        controllerBoxVo.setSCE15(boxSceneData.getSCE15());
        controllerBoxVo.setSCE16(boxSceneData.getSCE16());
        controllerBoxVo.setSCE17(boxSceneData.getSCE17());
        controllerBoxVo.setSCE18(boxSceneData.getSCE18());
        controllerBoxVo.setSCE19(boxSceneData.getSCE19());
        controllerBoxVo.setSCE20(boxSceneData.getSCE20());
        controllerBoxVo.setSCE21(boxSceneData.getSCE21());
        controllerBoxVo.setSCE22(boxSceneData.getSCE22());
        controllerBoxVo.setSCE23(boxSceneData.getSCE23());
        controllerBoxVo.setSCE24(boxSceneData.getSCE24());
        controllerBoxVo.setSCE25(boxSceneData.getSCE25());
        controllerBoxVo.setSCE26(boxSceneData.getSCE26());
        controllerBoxVo.setSCE27(boxSceneData.getSCE27());
        controllerBoxVo.setSCE28(boxSceneData.getSCE28());
        controllerBoxVo.setSCE29(boxSceneData.getSCE29());
        controllerBoxVo.setSCE30(boxSceneData.getSCE30());
        controllerBoxVo.setSCE31(boxSceneData.getSCE31());
        controllerBoxVo.setSCE32(boxSceneData.getSCE32());
        controllerBoxVo.setSCE33(boxSceneData.getSCE33());
        controllerBoxVo.setSCE34(boxSceneData.getSCE34());
        controllerBoxVo.setSCE35(boxSceneData.getSCE35());
        controllerBoxVo.setSCE36(boxSceneData.getSCE36());
        controllerBoxVo.setSCE37(boxSceneData.getSCE37());
        controllerBoxVo.setSCE38(boxSceneData.getSCE38());
        controllerBoxVo.setSCE39(boxSceneData.getSCE39());
        controllerBoxVo.setSCE40(boxSceneData.getSCE40());
        controllerBoxVo.setSCE41(boxSceneData.getSCE41());
        controllerBoxVo.setSCE42(boxSceneData.getSCE42());
        controllerBoxVo.setSCE43(boxSceneData.getSCE43());
        controllerBoxVo.setSCE44(boxSceneData.getSCE44());
        controllerBoxVo.setSCE45(boxSceneData.getSCE45());
        controllerBoxVo.setSCE46(boxSceneData.getSCE46());
        controllerBoxVo.setSCE47(boxSceneData.getSCE47());
        controllerBoxVo.setSCE48(boxSceneData.getSCE48());
        controllerBoxVo.setSCE49(boxSceneData.getSCE49());
        controllerBoxVo.setSCE50(boxSceneData.getSCE50());
        controllerBoxVo.setSCE51(boxSceneData.getSCE51());
        controllerBoxVo.setSCE52(boxSceneData.getSCE52());
        controllerBoxVo.setSCE53(boxSceneData.getSCE53());
        controllerBoxVo.setSCE54(boxSceneData.getSCE54());
        controllerBoxVo.setSCE55(boxSceneData.getSCE55());
        controllerBoxVo.setSCE56(boxSceneData.getSCE56());
        controllerBoxVo.setSCE57(boxSceneData.getSCE57());
        controllerBoxVo.setSCE58(boxSceneData.getSCE58());
        controllerBoxVo.setSCE59(boxSceneData.getSCE59());
        controllerBoxVo.setSCE60(boxSceneData.getSCE60());
        controllerBoxVo.setSCE61(boxSceneData.getSCE61());
        controllerBoxVo.setSCE62(boxSceneData.getSCE62());
        controllerBoxVo.setSCE63(boxSceneData.getSCE63());
        return controllerBoxVo;
    }

    public static ControllerBoxVo createControllerBoxVoAndAdrG(Device device, ControllerBox controllerBox, String adr_g, BoxSceneData boxSceneData) {
        // Copies the same values as the four-argument createControllerBoxVo plus SET_ADR_G, with
        // two differences. DEV_TYPE is always written in decimal, so 70 stays "70". The open flag
        // is not set here, so it keeps the value a new ControllerBoxVo starts with.
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setBoxId(controllerBox.getBoxId());
        controllerBoxVo.setRoomId(controllerBox.getRoomId());
        controllerBoxVo.setSceneDataId(controllerBox.getSceneDataId());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setDEV_TYPE(Integer.toString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());
        controllerBoxVo.setSET_ADR_G(adr_g);
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        controllerBoxVo.setSCE0(boxSceneData.getSCE0());
        controllerBoxVo.setSCE1(boxSceneData.getSCE1());
        controllerBoxVo.setSCE2(boxSceneData.getSCE2());
        controllerBoxVo.setSCE3(boxSceneData.getSCE3());
        controllerBoxVo.setSCE4(boxSceneData.getSCE4());
        controllerBoxVo.setSCE5(boxSceneData.getSCE5());
        controllerBoxVo.setSCE6(boxSceneData.getSCE6());
        controllerBoxVo.setSCE7(boxSceneData.getSCE7());
        controllerBoxVo.setSCE8(boxSceneData.getSCE8());
        controllerBoxVo.setSCE9(boxSceneData.getSCE9());
        controllerBoxVo.setSCE10(boxSceneData.getSCE10());
        controllerBoxVo.setSCE11(boxSceneData.getSCE11());
        controllerBoxVo.setSCE12(boxSceneData.getSCE12());
        controllerBoxVo.setSCE13(boxSceneData.getSCE13());
        controllerBoxVo.setSCE14(boxSceneData.getSCE14());
        controllerBoxVo.setSCE15(boxSceneData.getSCE15());
        controllerBoxVo.setSCE16(boxSceneData.getSCE16());
        controllerBoxVo.setSCE17(boxSceneData.getSCE17());
        controllerBoxVo.setSCE18(boxSceneData.getSCE18());
        controllerBoxVo.setSCE19(boxSceneData.getSCE19());
        controllerBoxVo.setSCE20(boxSceneData.getSCE20());
        controllerBoxVo.setSCE21(boxSceneData.getSCE21());
        controllerBoxVo.setSCE22(boxSceneData.getSCE22());
        controllerBoxVo.setSCE23(boxSceneData.getSCE23());
        controllerBoxVo.setSCE24(boxSceneData.getSCE24());
        controllerBoxVo.setSCE25(boxSceneData.getSCE25());
        controllerBoxVo.setSCE26(boxSceneData.getSCE26());
        controllerBoxVo.setSCE27(boxSceneData.getSCE27());
        controllerBoxVo.setSCE28(boxSceneData.getSCE28());
        controllerBoxVo.setSCE29(boxSceneData.getSCE29());
        controllerBoxVo.setSCE30(boxSceneData.getSCE30());
        controllerBoxVo.setSCE31(boxSceneData.getSCE31());
        controllerBoxVo.setSCE32(boxSceneData.getSCE32());
        controllerBoxVo.setSCE33(boxSceneData.getSCE33());
        controllerBoxVo.setSCE34(boxSceneData.getSCE34());
        controllerBoxVo.setSCE35(boxSceneData.getSCE35());
        controllerBoxVo.setSCE36(boxSceneData.getSCE36());
        controllerBoxVo.setSCE37(boxSceneData.getSCE37());
        controllerBoxVo.setSCE38(boxSceneData.getSCE38());
        controllerBoxVo.setSCE39(boxSceneData.getSCE39());
        controllerBoxVo.setSCE40(boxSceneData.getSCE40());
        controllerBoxVo.setSCE41(boxSceneData.getSCE41());
        controllerBoxVo.setSCE42(boxSceneData.getSCE42());
        controllerBoxVo.setSCE43(boxSceneData.getSCE43());
        controllerBoxVo.setSCE44(boxSceneData.getSCE44());
        controllerBoxVo.setSCE45(boxSceneData.getSCE45());
        controllerBoxVo.setSCE46(boxSceneData.getSCE46());
        controllerBoxVo.setSCE47(boxSceneData.getSCE47());
        controllerBoxVo.setSCE48(boxSceneData.getSCE48());
        controllerBoxVo.setSCE49(boxSceneData.getSCE49());
        controllerBoxVo.setSCE50(boxSceneData.getSCE50());
        controllerBoxVo.setSCE51(boxSceneData.getSCE51());
        controllerBoxVo.setSCE52(boxSceneData.getSCE52());
        controllerBoxVo.setSCE53(boxSceneData.getSCE53());
        controllerBoxVo.setSCE54(boxSceneData.getSCE54());
        controllerBoxVo.setSCE55(boxSceneData.getSCE55());
        controllerBoxVo.setSCE56(boxSceneData.getSCE56());
        controllerBoxVo.setSCE57(boxSceneData.getSCE57());
        controllerBoxVo.setSCE58(boxSceneData.getSCE58());
        controllerBoxVo.setSCE59(boxSceneData.getSCE59());
        controllerBoxVo.setSCE60(boxSceneData.getSCE60());
        controllerBoxVo.setSCE61(boxSceneData.getSCE61());
        controllerBoxVo.setSCE62(boxSceneData.getSCE62());
        controllerBoxVo.setSCE63(boxSceneData.getSCE63());
        return controllerBoxVo;
    }

    /**
     * 获取默认场景数据
     *
     * @param type
     * @return
     */
    public static BoxSceneData getDefaultSceneDataByType(Integer type) {
        // type is a decimal device type and must be non-null, since switching on an Integer
        // unboxes it. Several codes share presets: 83, 84, 90, 91 and 112 to 117 all get the
        // two-colour table, while 93 and 118 get the RGBCW table. Any unlisted code, 92 among
        // them, falls through to getDefaultSceneData.
        switch (type) {
            case 85:
            case 86:
                return getRGBColorDefaultSceneData();
            case 64:
            case 65:
            case 66:
            case 67:
            case 94:
            case 97:
            case 98:
            case 99:
                return getMotColorDefaultSceneData();
            case 83:
            case 84:
            case 90:
            case 91:
                return getTwoColorDefaultSceneData();
            case 70:
            case 81:
            case 82:
                return getOneColorDefaultSceneData();
            case 93:
                return getRGBCWColorDefaultSceneData();
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
                return getTwoColorDefaultSceneData();
            case 118:
                return getRGBCWColorDefaultSceneData();
            case 100:
                return getAirConditionDefaultSceneData();
        }
        return getDefaultSceneData();
    }

    /**
     * 获空调默认数据
     *
     * @return
     */
    public static BoxSceneData getAirConditionDefaultSceneData() {
        // Fills all 64 slots with the same ten-zero string, giving values identical to
        // getDefaultSceneData. A new object is built on each call, so callers may change the
        // result freely.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("0000000000");
        boxSceneData.setSCE1("0000000000");
        boxSceneData.setSCE2("0000000000");
        boxSceneData.setSCE3("0000000000");
        boxSceneData.setSCE4("0000000000");
        boxSceneData.setSCE5("0000000000");
        boxSceneData.setSCE6("0000000000");
        boxSceneData.setSCE7("0000000000");
        boxSceneData.setSCE8("0000000000");
        boxSceneData.setSCE9("0000000000");
        boxSceneData.setSCE10("0000000000");
        boxSceneData.setSCE11("0000000000");
        boxSceneData.setSCE12("0000000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * 获取默认数据
     *
     * @return
     */
    public static BoxSceneData getDefaultSceneData() {
        // Every one of the 64 slots gets the same ten-character zero string. This is the fallback
        // for types that getDefaultSceneDataByType does not list.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("0000000000");
        boxSceneData.setSCE1("0000000000");
        boxSceneData.setSCE2("0000000000");
        boxSceneData.setSCE3("0000000000");
        boxSceneData.setSCE4("0000000000");
        boxSceneData.setSCE5("0000000000");
        boxSceneData.setSCE6("0000000000");
        boxSceneData.setSCE7("0000000000");
        boxSceneData.setSCE8("0000000000");
        boxSceneData.setSCE9("0000000000");
        boxSceneData.setSCE10("0000000000");
        boxSceneData.setSCE11("0000000000");
        boxSceneData.setSCE12("0000000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * 获取Mot类型默认数据
     *
     * @return
     */
    public static BoxSceneData getMotColorDefaultSceneData() {
        // Differs from getDefaultSceneData only in slot 0; slots 1 to 63 hold the zero string.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("6400000000");
        boxSceneData.setSCE1("0000000000");
        boxSceneData.setSCE2("0000000000");
        boxSceneData.setSCE3("0000000000");
        boxSceneData.setSCE4("0000000000");
        boxSceneData.setSCE5("0000000000");
        boxSceneData.setSCE6("0000000000");
        boxSceneData.setSCE7("0000000000");
        boxSceneData.setSCE8("0000000000");
        boxSceneData.setSCE9("0000000000");
        boxSceneData.setSCE10("0000000000");
        boxSceneData.setSCE11("0000000000");
        boxSceneData.setSCE12("0000000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * 获取RGB默认数据
     *
     * @return
     */
    public static BoxSceneData getRGBColorDefaultSceneData() {
        // Slots 0 to 12 get preset hex values and slots 13 to 63 the zero string. Several presets
        // repeat: slots 1, 3, 5 and 12 share one value, and slots 2, 7 and 10 share another.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("B2B2B20000");
        boxSceneData.setSCE1("F9CDAD0000");
        boxSceneData.setSCE2("FEFEFE0000");
        boxSceneData.setSCE3("F9CDAD0000");
        boxSceneData.setSCE4("8000800000");
        boxSceneData.setSCE5("F9CDAD0000");
        boxSceneData.setSCE6("DEDD8C0000");
        boxSceneData.setSCE7("FEFEFE0000");
        boxSceneData.setSCE8("F29CB10000");
        boxSceneData.setSCE9("E7E0C60000");
        boxSceneData.setSCE10("FEFEFE0000");
        boxSceneData.setSCE11("9B00000000");
        boxSceneData.setSCE12("F9CDAD0000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * 获取单色默认数据
     *
     * @return
     */
    public static BoxSceneData getOneColorDefaultSceneData() {
        // Slots 0 to 12 hold presets in which only the first two characters vary; slots 13 to 63
        // are all zero.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("FF00000000");
        boxSceneData.setSCE1("FF00000000");
        boxSceneData.setSCE2("FF00000000");
        boxSceneData.setSCE3("FF00000000");
        boxSceneData.setSCE4("1900000000");
        boxSceneData.setSCE5("4000000000");
        boxSceneData.setSCE6("CC00000000");
        boxSceneData.setSCE7("FF00000000");
        boxSceneData.setSCE8("1900000000");
        boxSceneData.setSCE9("E500000000");
        boxSceneData.setSCE10("FF00000000");
        boxSceneData.setSCE11("9900000000");
        boxSceneData.setSCE12("B200000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * 获取RGBCW默认数据
     *
     * @return
     */
    public static BoxSceneData getRGBCWColorDefaultSceneData() {

        // Slots 0 to 12 carry presets and slots 13 to 63 the zero string; like the other tables, a
        // new object is returned on each call.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("00000070B2");
        boxSceneData.setSCE1("00000000FE");
        boxSceneData.setSCE2("000000FE00");
        boxSceneData.setSCE3("000000FE40");
        boxSceneData.setSCE4("0000005090");
        boxSceneData.setSCE5("30E0700000");
        boxSceneData.setSCE6("000000CC90");
        boxSceneData.setSCE7("000000FE00");
        boxSceneData.setSCE8("0000000026");
        boxSceneData.setSCE9("000000E480");
        boxSceneData.setSCE10("000000FE00");
        boxSceneData.setSCE11("0000009898");
        boxSceneData.setSCE12("000000B1B1");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * 获取双色默认数据
     *
     * @return
     */
    public static BoxSceneData getTwoColorDefaultSceneData() {
        // Slots 0 to 12 carry presets and slots 13 to 63 the zero string; slots 0 and 3 share the
        // same value.
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("7F7F000000");
        boxSceneData.setSCE1("19E5000000");
        boxSceneData.setSCE2("FF00000000");
        boxSceneData.setSCE3("7F7F000000");
        boxSceneData.setSCE4("0514000000");
        boxSceneData.setSCE5("0C33000000");
        boxSceneData.setSCE6("6666000000");
        boxSceneData.setSCE7("A559000000");
        boxSceneData.setSCE8("0216000000");
        boxSceneData.setSCE9("A044000000");
        boxSceneData.setSCE10("CC33000000");
        boxSceneData.setSCE11("4C4C000000");
        boxSceneData.setSCE12("476B000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /************************************ 另类对象 **********************************************/
    /**
     * 排列场景
     *
     * @param sceneDataList
     * @return
     */
    public static List<SceneData> sortSceneData(List<SceneData> sceneDataList) {
        // Builds a new list ordered by the number after the first three characters of each scene
        // name, so "SCE7" sorts as 7, and writes that number into sceneNum on the passed items.
        // For each position i below the list size it takes the first item whose number equals i,
        // so SCE0, SCE2, SCE1 come out as SCE0, SCE1, SCE2. Items numbered at or above the size
        // are left out, as are repeats, so SCE0 and SCE5 give one item. A suffix that is not a
        // whole number throws NumberFormatException.
        List<SceneData> list = new ArrayList<>();
        // The nested scan makes up to size × size comparisons, and the break keeps only the first
        // match for each position.
        for (int i = 0; i < sceneDataList.size(); i++) {

            for (SceneData sceneData : sceneDataList) {
                // substring(3) assumes a prefix of at least three characters; a shorter name
                // throws StringIndexOutOfBoundsException.
                int idx = Integer.parseInt(sceneData.getScene().substring(3));
                if (idx == i) {
                    sceneData.setSceneNum(idx);
                    list.add(sceneData);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * 将场景数据转换为场景列表
     *
     * @param boxSceneData
     * @return
     */
    public static List<SceneData> boxSceneDataToSceneDataList(BoxSceneData boxSceneData) {
        // Turns each scene field holding a non-null, non-empty value into a SceneData with the
        // field name, the value and a running count. The count advances only on kept fields, and
        // getDeclaredFields returns fields in no guaranteed order. sceneNum therefore need not
        // match the digits in the name; sortSceneData rebuilds it from the name.
        List<SceneData> sceneDataList = new ArrayList<>();
        Field[] fields = BoxSceneData.class.getDeclaredFields();
        int sceneNum = 0;
        for (Field f : fields) {
            if (f.getName().equals("id")||f.getName().equals("boxId")||f.getName().equals("serialVersionUID")) continue;
            f.setAccessible(true);
            try {
                // f.get is called up to three times per field. The value is cast to String, so any
                // field that is not skipped and holds a non-null value that is not a String throws
                // ClassCastException.
                if (f.get(boxSceneData) != null && !"".equals(f.get(boxSceneData))) {
                    SceneData sceneData = new SceneData();
                    sceneData.setScene(f.getName());
                    sceneData.setValue((String) f.get(boxSceneData));
                    sceneData.setSceneNum(sceneNum);
                    sceneDataList.add(sceneData);
                    sceneNum++;
                }
            } catch (IllegalAccessException e) {
                // A failed read stops the whole conversion, and no partial list is returned.
                throw new RuntimeException(e);
            }
        }
        return sceneDataList;
    }

}
