/*
 * Maps numeric device type codes to icons and display names, and turns hex child-type strings into
 * parent-type codes. Both icon methods test the same ranges in the same order: switches 0–16,
 * sensors 17–31, panels 32–47, lamp controllers 80–96 plus 116, curtain-type motors 97–111, area
 * lights 112–115, and a fallback for everything else. The light-screen variant gives identical
 * icons for codes 0–47 and a different drawable set for every other code. createDevice writes a
 * name onto a BleDevice in place, while getDeviceName returns a name string; the two name tables
 * cover different codes. All lookups read resources through the caller's Context.
 */
package com.dorrivio.jedver.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.BleDevice;

/**
 * Keeps no state; every method is static and reads resources only through the Context passed in.
 */
public class DeviceTypeUtil {
    /**
     * 根据设备类型创建需要的图片
     */
    public static Drawable createDeviceImg(int deviceType, Context context) {
        // Ranges are tested in order, so a code on a shared boundary takes the earlier branch: 16
        // gets the switch default icon rather than the sensor icon, and 96 gets the lamp icon
        // rather than a curtain icon.
        if (deviceType >= 0 && deviceType <= 16) { //开关
            // Switch codes 3–10 have their own icons, with 6 and 7 sharing the door icon; 0–2 and
            // 11–16 fall to the generic on/off icon.
            switch (deviceType) {
                case 3:
                    return context.getResources().getDrawable(R.drawable.one_touch);
                case 4:
                    return context.getResources().getDrawable(R.drawable.ir_hander);
                case 6:
                case 7:
                    return context.getResources().getDrawable(R.drawable.door);
                case 8:
                    return context.getResources().getDrawable(R.drawable.two_touch);
                case 9:
                    return context.getResources().getDrawable(R.drawable.ir_touch);
                case 10:
                    return context.getResources().getDrawable(R.drawable.dolphin_remote);
                case 5:
                    return context.getResources().getDrawable(R.drawable.pirbody);
                default:
                    return context.getResources().getDrawable(R.drawable.onoff);
            }
        } else if (deviceType >= 16 && deviceType <= 31) { //传感器
            // Every sensor code from 17 to 31 shares this one icon.
            return context.getResources().getDrawable(R.mipmap.ic_sensor);
        } else if (deviceType >= 32 && deviceType <= 47) { //面板
            // Case 35 and the default both return keypan, so only 33, 34 and 36 get distinct panel
            // icons; 32 and 37–47 show keypan.
            switch (deviceType) {
                case 33:
                    return context.getResources().getDrawable(R.drawable.two_key_pan);
                case 34:
                    return context.getResources().getDrawable(R.drawable.three_key_pan);
                case 35:
                    return context.getResources().getDrawable(R.drawable.keypan);
                case 36:
                    return context.getResources().getDrawable(R.drawable.five_key_pan);
                default:
                    return context.getResources().getDrawable(R.drawable.keypan);
            }
        } else if ((deviceType >= 80 && deviceType <= 96) || deviceType == 116) {
            // 116 lies outside the 80–96 run but passes the enclosing test and gets the same icon
            // as 93. Codes 90, 91, 83 and 84 share one icon, and unmatched codes here (80, 87–89,
            // 92, 95, 96) fall to the generic lamp icon.
            if (deviceType == 90 || deviceType == 91) {
                return context.getResources().getDrawable(R.drawable.control_cw);
            } else if (deviceType == 93) {
                return context.getResources().getDrawable(R.drawable.control_rgb_cw);
            } else if (deviceType == 85 || deviceType == 86) {
                return context.getResources().getDrawable(R.drawable.control_rgb);
            } else if (deviceType == 94) {
                return context.getResources().getDrawable(R.drawable.circuit_breaker_box);
            } else if (deviceType == 81 || deviceType == 82) {
                return context.getResources().getDrawable(R.drawable.control_lamp);
            } else if (deviceType == 83 || deviceType == 84) {
                return context.getResources().getDrawable(R.drawable.control_cw);
            } else if (deviceType == 116) {
                return context.getResources().getDrawable(R.drawable.control_rgb_cw);
            } else {
                return context.getResources().getDrawable(R.mipmap.lamp);
            }
        } else if ((deviceType >= 96 && deviceType < 112)) { //窗帘。。。之类。
            // Only 97 has its own box icon; 98–111 share the generic curtain icon.
            if (deviceType == 97) {
                return context.getResources().getDrawable(R.drawable.curtain_box);
            } else {
                return context.getResources().getDrawable(R.drawable.btn_ic_cuirtain);
            }
        } else if (deviceType >= 112 && deviceType <= 115) { //筒灯、射灯等一些区域灯
            // 112 and 113 both land on the spot-light box icon.
            if (deviceType == 115) {
                return context.getResources().getDrawable(R.drawable.rail_grille_lights_box);
            } else if (deviceType == 114) {
                return context.getResources().getDrawable(R.drawable.track_spot_lights_box);
            } else {
                return context.getResources().getDrawable(R.drawable.spot_lights_box);
            }
        } else {
            // Reached by negative codes, by 48–79 and by any code above 116.
            return context.getResources().getDrawable(R.mipmap.lamp);
        }
    }


    /**
     * 根据设备类型创建需要的图片(灯光界面专用)
     */
    public static Drawable createDeviceLightImg(int deviceType, Context context) {
        // Same range checks and boundary behaviour as createDeviceImg, so 16 still counts as a
        // switch and 96 as a lamp controller.
        if (deviceType >= 0 && deviceType <= 16) { //开关
            switch (deviceType) {
                case 3:
                    return context.getResources().getDrawable(R.drawable.one_touch);
                case 4:
                    return context.getResources().getDrawable(R.drawable.ir_hander);
                case 6:
                case 7:
                    return context.getResources().getDrawable(R.drawable.door);
                case 8:
                    return context.getResources().getDrawable(R.drawable.two_touch);
                case 9:
                    return context.getResources().getDrawable(R.drawable.ir_touch);
                case 10:
                    return context.getResources().getDrawable(R.drawable.dolphin_remote);
                case 5:
                    return context.getResources().getDrawable(R.drawable.pirbody);
                default:
                    return context.getResources().getDrawable(R.drawable.onoff);
            }
        } else if (deviceType >= 16 && deviceType <= 31) { //传感器
            return context.getResources().getDrawable(R.mipmap.ic_sensor);
        } else if (deviceType >= 32 && deviceType <= 47) { //面板
            switch (deviceType) {
                case 33:
                    return context.getResources().getDrawable(R.drawable.two_key_pan);
                case 34:
                    return context.getResources().getDrawable(R.drawable.three_key_pan);
                case 35:
                    return context.getResources().getDrawable(R.drawable.keypan);
                case 36:
                    return context.getResources().getDrawable(R.drawable.five_key_pan);
                default:
                    return context.getResources().getDrawable(R.drawable.keypan);
            }
        } else if ((deviceType >= 80 && deviceType <= 96) || deviceType == 116) {
            // Pairs the same codes with icons as createDeviceImg's lamp branch, using each
            // drawable's _open form and ic_light_lamp as the fallback.
            if (deviceType == 90 || deviceType == 91) {
                return context.getResources().getDrawable(R.drawable.control_cw_open);
            } else if (deviceType == 93) {
                return context.getResources().getDrawable(R.drawable.control_rgb_cw_open);
            } else if (deviceType == 85 || deviceType == 86) {
                return context.getResources().getDrawable(R.drawable.control_rgb_open);
            } else if (deviceType == 94) {
                return context.getResources().getDrawable(R.drawable.circuit_breaker_box_open);
            } else if (deviceType == 116) {
                return context.getResources().getDrawable(R.drawable.control_rgb_cw_open);
            } else if (deviceType == 81 || deviceType == 82) {
                return context.getResources().getDrawable(R.drawable.control_lamp_open);
            } else if (deviceType == 83 || deviceType == 84) {
                return context.getResources().getDrawable(R.drawable.control_cw_open);
            } else {
                return context.getResources().getDrawable(R.drawable.ic_light_lamp); 
            }
        } else if ((deviceType >= 96 && deviceType < 112)) { //窗帘。。。之类。
            // 97 again gets its box icon in open form; 98–111 get ic_light_cuirtain.
            if (deviceType == 97) {
                return context.getResources().getDrawable(R.drawable.curtain_box_open);
            } else {
                return context.getResources().getDrawable(R.drawable.ic_light_cuirtain);
            }
        } else if (deviceType >= 112 && deviceType <= 115) { //筒灯、射灯等一些区域灯
            if (deviceType == 115) {
                return context.getResources().getDrawable(R.drawable.rail_grille_lights_box_open);
            } else if (deviceType == 114) {
                return context.getResources().getDrawable(R.drawable.track_spot_lights_box_open);
            } else {
                return context.getResources().getDrawable(R.drawable.spot_lights_box_open);
            }
        } else {
            // Fallback for negative codes, 48–79 and codes above 116, as in createDeviceImg.
            return context.getResources().getDrawable(R.drawable.ic_light_lamp);
        }
    }

    /**
     * 根据list界面的选择 创建对应的BleDevice
     */
    public static BleDevice createDevice(BleDevice mBleDevice, Context context) {
        // Mutates the passed BleDevice and returns that same instance. A type with no case here,
        // such as 12, 13, 93 or 112, leaves the existing name untouched. Here 81 and 82 both get
        // the monochrome-lamp name, whereas getDeviceName gives 81 a different string.
        switch (mBleDevice.getDEV_TYPE()) {
            case 3:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_one_touch_on_off));
                break;
            case 4:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_ir_on_off));
                break;
            case 6:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_two_door_on_off));
                break;
            case 7:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_door_on_off));
                break;
            case 9:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_ir_touch_on_off));
                break;
            case 8:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_two_touch_on_off));
                break;
            case 10:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_remote_control));
                break;
            case 5:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_P_IR_ON_OFF));
                break;
            case 11:
                mBleDevice.setName(context.getString(R.string.str_device_rgb_cw_remote_control));
                break;
            case 17:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_elscdtouch_pan));
                break;
            case 18:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_half_elscdtouch_pan));
                break;
            case 21:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_four_key_touch_pan));
                break;
            case 83:
            case 84:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_bicolor_lamp));
                break;
            case 81:
            case 82:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_monochrome_lamp));
                break;
            case 85:
            case 86:
                mBleDevice.setName(context.getResources().getString(R.string.str_slide_light_strip));
                break;
            case 97:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_curtain_motor));
                break;
            case 98:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_hanger_motor));
                break;
            case 99:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_cabinet_motor));
                break;
            case 32:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_knob_pan));
                break;
            case 33:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_two_key_pan));
                break;
            case 34:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_three_key_pan));
                break;
            case 35:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_four_key_pan));
                break;
            case 36:
                mBleDevice.setName(context.getResources().getString(R.string.str_device_five_key_pan));
                break;
        }
        return mBleDevice;
    }

    //解析子类型，判断父类型
    public static int getParentTypeByDeviceType(String child_type) {
        // child_type is parsed as hexadecimal, so "51" becomes 81 and returns 1, and "5D" becomes
        // 93 and returns 5. A string that is not valid hex throws NumberFormatException. A valid
        // code with no case, such as "50" (80), returns 0.
        int result = Integer.parseInt(child_type, 16);
        // Parent codes group children: 1 for 81–82; 2 for 83–84, 90–92 and 112–115; 3 for 85–86; 5
        // for 93 and 116; 6 for 97–99.
        switch (result) {
            case 81:
            case 82:
                return 1;
            case 83:
            case 84:
                return 2;
            case 85:
            case 86:
                return 3;
            case 90:
            case 91:
            case 92:
                return 2;
            case 93:
                return 5;
            case 97:
            case 98:
            case 99:
                return 6;
            case 112:
            case 113:
            case 114:
            case 115:
                return 2;
            case 116:
                return 5;
        }
        return 0;
    }

    //解析子类型
    public static String getDeviceName(int deviceType,Context context){
        // Unlike createDevice, this also covers sensors 12 and 13, lamp modules 87–94 and area
        // lights 112–116. Codes 0 and 1 and any unlisted code, such as 2 or 95, return the
        // unknown-device string. 85, 86, 93 and 116 share the light-strip name, and 83, 84, 90 and
        // 91 share the bicolor name.
        switch (deviceType){
            case 0:
                return context.getResources().getString(R.string.str_device_unknow_device);
            case 1:
                return context.getResources().getString(R.string.str_device_unknow_device);
            case 3:
                return context.getResources().getString(R.string.str_device_one_touch_on_off);
            case 4:
                return context.getResources().getString(R.string.str_device_ir_on_off);
            case 6:
                return context.getResources().getString(R.string.str_device_two_door_on_off);
            case 7:
                return context.getResources().getString(R.string.str_device_door_on_off);
            case 8:
                return context.getResources().getString(R.string.str_device_two_touch_on_off);
            case 9:
                return context.getResources().getString(R.string.str_device_ir_touch_on_off);
            case 10:
                return context.getResources().getString(R.string.str_device_remote_control);
            case 5:
                return context.getResources().getString(R.string.str_device_P_IR_ON_OFF);
            case 11:
                return context.getString(R.string.str_device_rgb_cw_remote_control);
            case 12:
                return context.getString(R.string.str_device_door_magnetic_sensor);
            case 13:
                return context.getResources().getString(R.string.str_human_presence_sensor);
            case 17:
                return context.getResources().getString(R.string.str_device_elscdtouch_pan);
            case 18:
                return context.getResources().getString(R.string.str_device_half_elscdtouch_pan);
            case 21:
                return context.getResources().getString(R.string.str_device_four_key_touch_pan);
            case 32:
                return context.getResources().getString(R.string.str_device_knob_pan);
            case 33:
                return context.getResources().getString(R.string.str_device_two_key_pan);
            case 34:
                return context.getResources().getString(R.string.str_device_three_key_pan);
            case 35:
                return context.getResources().getString(R.string.str_device_four_key_pan);
            case 36:
                return context.getResources().getString(R.string.str_device_five_key_pan);
            case 82:
                return context.getResources().getString(R.string.str_device_monochrome_lamp);
            case 84:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 81:
                return context.getResources().getString(R.string.str_device_one_color_six_way_sync);
            case 83:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 87:
                return context.getResources().getString(R.string.str_device_uv_single_path);
            case 88:
                return context.getResources().getString(R.string.str_device_single_path);
            case 89:
                return context.getResources().getString(R.string.str_device_constant_current_power_module);
            case 90:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 91:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 92:
                return context.getResources().getString(R.string.str_device_two_color_six_way_magnetic_attraction);
            case 86:
                return context.getResources().getString(R.string.str_slide_light_strip);
            case 85:
                return context.getResources().getString(R.string.str_slide_light_strip);
            case 94:
                return context.getString(R.string.str_device_circuit_breaker_box);
            case 116:
                return context.getString(R.string.str_slide_light_strip);
            case 99:
                return context.getResources().getString(R.string.str_device_cabinet_motor);
            case 98:
                return context.getResources().getString(R.string.str_device_hanger_motor);
            case 97:
                return context.getResources().getString(R.string.str_device_curtain_motor);
            case 112:
                return context.getString(R.string.str_device_down_lights_box);
            case 113:
                return context.getString(R.string.str_device_spot_lights_box);
            case 114:
                return context.getString(R.string.str_device_track_spot_lights_box);
            case 115:
                return context.getString(R.string.str_device_rail_grille_lights_box);
            case 93:
                return context.getString(R.string.str_slide_light_strip);
            default:
                return context.getResources().getString(R.string.str_device_unknow_device);
        }

    }


}
