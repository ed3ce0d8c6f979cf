/*
 * Maps a numeric device type code to what the UI shows for a device: an off-state icon, an
 * on-state icon, a list of key labels, a localized name, and a coarse category parsed from a hex
 * string. The icon methods first test which range the code falls in (0–16, 0x10–0x1F, 0x20–0x4F,
 * 0x50–0x60, 0x60–0x6F, 0x70–0xFF) and then switch on exact values inside that range, with a
 * fallback drawable for each range. The off and on icon methods use almost the same layout, so an
 * off/on pair for a code only stays matched if both switches are edited together. All methods are
 * static and keep no state; the Context passed in is used only to look up resources.
 */
package com.dorrivio.jedver.utils.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorrivio.jedver.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypeUtil {

    /**
     * Returns the off-state icon. The if-chain picks a range and the inner switch picks the exact
     * code: for example 0x52 passes the 0x50–0x60 test and returns control_lamp, while 0x5F
     * matches no case there and gets that branch's default, which is also control_lamp. name is
     * read only for codes 0x40–0x43 and must be non-null for them, since equals is called on it.
     */
    public static Drawable createDeviceImg(String name,int deviceType, Context context) {
        // The bound 16 is decimal, so 0x10 is handled here and gets the onoff default; the next
        // range therefore starts at 0x11 in practice. Codes 0, 1, 2, 0x0B, 0x0E and 0x0F also get
        // onoff because no case matches them.
        if (deviceType >= 0 && deviceType <= 16) {
//        单推开关
            switch (deviceType) {
                //一路开关
                case 3:
                    return ContextCompat.getDrawable(context, R.mipmap.one_touch);
                //二路开关
                case 8:
                    return ContextCompat.getDrawable(context, R.mipmap.two_touch);
                //红外
                case 4:
                    return ContextCompat.getDrawable(context, R.mipmap.ir_hander);
                //红外触摸开关
                case 9:
                    return ContextCompat.getDrawable(context, R.mipmap.ir_touch);

                //单门门
                case 7:
                    return ContextCompat.getDrawable(context, R.mipmap.door);
                //双门门
                case 6:
                    return ContextCompat.getDrawable(context, R.mipmap.double_door);
                //遥控器
                case 10:
                    return ContextCompat.getDrawable(context, R.mipmap.dolphin_remote);

                //人体红外
                case 5:
                    return ContextCompat.getDrawable(context, R.mipmap.pirbody);
                //门磁传感器
                case 12:
                    return ContextCompat.getDrawable(context, R.mipmap.door_magnetic_sensor);
                //人体存在传感器
                case 13:
                    return ContextCompat.getDrawable(context, R.mipmap.human_body_presence_sensor);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.onoff);
            }
        }
        else if (deviceType >= 0X10&&deviceType<=0x1f) {
            //            三色液晶
        //        ELCD半触摸
        //        ELSCD触摸
            switch (deviceType) {
                // In the range 0x11 to 0x1F only 0x11 and 0x12 have their own icon; any other
                // code, such as 0x15, gets ic_sensor.
                case 0X11:
                    return ContextCompat.getDrawable(context, R.mipmap.half_lcd_touch_pan);
                case 0X12:
                    return ContextCompat.getDrawable(context, R.mipmap.full_lcd_touch_pan);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.ic_sensor);
            }
        }
        else if (deviceType>=0x20&&deviceType<0x50) {
            //手持蓝牙
            if(deviceType==0X46){
                // 0x46 is tested before the switch, so it never reaches the keypan default below.
                return ContextCompat.getDrawable(context, R.mipmap.bluetooth_receiver);
            }else {
                // Codes from 0x20 to 0x4F other than 0x46 land here. 0x20, 0x25–0x3F, 0x44, 0x45,
                // 0x47–0x49 and 0x4B–0x4F have no case and show keypan.
                switch (deviceType) {

                    //机械面板
                    case 0X23:
                        return ContextCompat.getDrawable(context, R.mipmap.keypan);
                    //两键触摸
                    case 0x21:
                        return ContextCompat.getDrawable(context, R.mipmap.two_key_pan);
                    //三键触摸
                    case 0X22:
                        // This case gets the drawable through Resources.getDrawable with no theme
                        // instead of ContextCompat. The on-state method uses ContextCompat for the
                        // same code.
                        return context.getResources().getDrawable(R.mipmap.three_key_pan);
                    //五键触摸
                    case 0X24:
                        return ContextCompat.getDrawable(context, R.mipmap.five_key_pan);
                    //随机三键面板
                    case 0X4A:
                        return ContextCompat.getDrawable(context, R.mipmap.ic_random_three_key_panel_off);
                    case 0X40:
                        // A device named exactly "ControllerBox" or "控制设备" (case-sensitive) gets
                        // the relay icon instead of the two-key relay image; a null name throws
                        // NullPointerException here. 0x40 and 0x42 otherwise share the two-key
                        // image.
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.two_key_relay_pan);  //两键触摸品
                    case 0X41:
                        // Same name test as 0x40; 0x41 and 0x43 otherwise share the three-key
                        // relay image.
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.three_key_relay_pan);
                    case 0X42:
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.two_key_relay_pan);  //两键触摸品
                    case 0X43:
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.three_key_relay_pan);
                    default:
                        return ContextCompat.getDrawable(context, R.mipmap.keypan);
                }
            }

        }
        else if (deviceType >= 0X50 && deviceType <= 0X60) {
            // The inclusive upper bound places 0x60 here, where it matches no case and gets
            // control_lamp. Several codes share one image: 0x51/0x52, 0x53/0x54/0x5A/0x5B and
            // 0x55/0x56. 0x57–0x59 and 0x5C fall to the default.
            switch (deviceType) {
                case 0x51:
                case 0x52:
                     return ContextCompat.getDrawable(context, R.mipmap.control_lamp);
                case 0x53:
                case 0x54:
                case 0x5A:
                case 0x5B:
                    return ContextCompat.getDrawable(context, R.mipmap.control_cw);
                case 0x55:
                case 0x56:
                    return ContextCompat.getDrawable(context, R.mipmap.control_rgb);
                case 0x5D:
                    return ContextCompat.getDrawable(context, R.mipmap.control_rgb_cw);
                case 0x5E:
                    return ContextCompat.getDrawable(context, R.mipmap.circuit_breaker_box);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.control_lamp);
            }
         }
        else if (deviceType >= 0X60 && deviceType < 0X70) {
            // This branch has no else and no default, so any other code from 0x61 to 0x6F, for
            // example 0x62 or 0x63, leaves the chain and reaches the final control_lamp return.
            if (deviceType == 0X61) {
                return ContextCompat.getDrawable(context, R.mipmap.curtain_box);
            }
            else if (deviceType == 0X64) {
                return ContextCompat.getDrawable(context, R.mipmap.ic_smart_ir_control_off);
            }
        } else if(deviceType>=0x70&&deviceType<0x100){
            // Only 0x70–0x76 have cases; 0x77 through 0xFF use the control_lamp default.
            switch (deviceType){
                case 0x70:
                case 0x71:
                    return ContextCompat.getDrawable(context, R.mipmap.spot_lights_box);
                case 0x72:
                    return ContextCompat.getDrawable(context,R.mipmap.track_spot_lights_box);
                case 0x73:
                    return ContextCompat.getDrawable(context,R.mipmap.rail_grille_lights_box);
                case 0x74:
                    return ContextCompat.getDrawable(context,R.mipmap.track_hanging_lights_box);
                case 0x75:
                    return ContextCompat.getDrawable(context,R.mipmap.cw_ceiling_strip);
                case 0x76:
                    return ContextCompat.getDrawable(context,R.mipmap.ceiling_rgbcw);
                default:
                    return ContextCompat.getDrawable(context,R.mipmap.control_lamp);
            }
        }
        // Reached for negative codes, codes of 0x100 and above, and the 0x6_ codes other than 0x61
        // and 0x64.
        return ContextCompat.getDrawable(context, R.mipmap.control_lamp);
    }

    /**
     * On-state version of createDeviceImg. It uses the same ranges and mostly returns the _open
     * variant of the same image. The exceptions are 0x0A, 0x23 and the onoff, ic_sensor and keypan
     * defaults, which reuse the off image, and 0x74, which returns rail_suspension_lights_box_open
     * while the off image is track_hanging_lights_box. name must be non-null for 0x40–0x43 here as
     * well.
     */
    public static Drawable createDeviceLightImg(String name,int deviceType, Context context) {
        // As in the off-state method, the decimal bound 16 includes 0x10, which gets onoff.
        if (deviceType >= 0 && deviceType <= 16) {
//        单推开关
            switch (deviceType) {
                //一路开关
                case 3:
                    return ContextCompat.getDrawable(context, R.mipmap.one_touch_open);
                //二路开关
                case 8:
                    return ContextCompat.getDrawable(context, R.mipmap.two_touch_open);
                //红外
                case 4:
                    return ContextCompat.getDrawable(context, R.mipmap.ir_hander_open);
                //红外触摸开关
                case 9:
                    return ContextCompat.getDrawable(context, R.mipmap.ir_touch_open);

                //单门门
                case 7:
                    return ContextCompat.getDrawable(context, R.mipmap.door_open);
                //双门门
                case 6:
                    return ContextCompat.getDrawable(context, R.mipmap.double_door_open);
                //遥控器
                case 10:
                    return ContextCompat.getDrawable(context, R.mipmap.dolphin_remote);

                //人体红外
                case 5:
                    return ContextCompat.getDrawable(context, R.mipmap.pirbody_open);
                //门磁传感器
                case 12:
                    return ContextCompat.getDrawable(context, R.mipmap.door_magnetic_sensor_open);
                //人体存在传感器
                case 13:
                    return ContextCompat.getDrawable(context, R.mipmap.human_body_presence_sensor_open);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.onoff);
            }
        }
        else if (deviceType >= 0X10&&deviceType<=0x1f) {
            //            三色液晶
        //        ELCD半触摸
        //        ELSCD触摸
            switch (deviceType) {
                case 0X11:
                    return ContextCompat.getDrawable(context, R.mipmap.half_lcd_touch_pan_open);
                case 0X12:
                    return ContextCompat.getDrawable(context, R.mipmap.full_lcd_touch_pan_open);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.ic_sensor);
            }
        }
        else if (deviceType>=0x20&&deviceType<0x50) {
            //手持蓝牙
            if(deviceType==0X46){
                return ContextCompat.getDrawable(context, R.mipmap.bluetooth_receiver_open);
            }else {
                switch (deviceType) {

                    //机械面板
                    case 0X23:
                        return ContextCompat.getDrawable(context, R.mipmap.keypan);
                    //两键触摸
                    case 0x21:
                        return ContextCompat.getDrawable(context, R.mipmap.two_key_pan_open);
                    //三键触摸
                    case 0X22:
                        return ContextCompat.getDrawable(context, R.mipmap.three_key_pan_open);
                    //五键触摸
                    case 0X24:
                        return ContextCompat.getDrawable(context, R.mipmap.five_key_pan_open);
                    //随机三键面板
                    case 0X4A:
                        return ContextCompat.getDrawable(context, R.mipmap.ic_random_three_key_panel_on);

                    case 0X40:
                        // The name test is the same as in the off-state method, and it picks
                        // relay_open for 0x40–0x43.
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay_open);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.two_key_relay_pan_open);  //两键触摸品
                    case 0X41:
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay_open);
                        }
                        else
                        return ContextCompat.getDrawable(context, R.mipmap.three_key_relay_pan_open);
                    case 0X42:
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay_open);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.two_key_relay_pan_open);  //两键触摸品
                    case 0X43:
                        if(name.equals("ControllerBox")||name.equals("控制设备")) {
                            return ContextCompat.getDrawable(context, R.mipmap.relay_open);
                        }
                        else
                            return ContextCompat.getDrawable(context, R.mipmap.three_key_relay_pan_open);
                    default:
                        return ContextCompat.getDrawable(context, R.mipmap.keypan);
                }
            }

        }
        else if (deviceType >= 0X50 && deviceType <= 0X60) {
            // 0x60 again lands in this inclusive range and gets control_lamp_open.
            switch (deviceType) {
                case 0x51:
                case 0x52:
                    return ContextCompat.getDrawable(context, R.mipmap.control_lamp_open);
                case 0x53:
                case 0x54:
                case 0x5A:
                case 0x5B:
                    return ContextCompat.getDrawable(context, R.mipmap.control_cw_open);
                case 0x55:
                case 0x56:
                    return ContextCompat.getDrawable(context, R.mipmap.control_rgb_open);
                case 0x5D:
                    return ContextCompat.getDrawable(context, R.mipmap.control_rgb_cw_open);
                case 0X5E:
                    return ContextCompat.getDrawable(context, R.mipmap.circuit_breaker_box_open);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.control_lamp_open);
            }
         }
        else if (deviceType >= 0X60 && deviceType < 0X70) {
            // Unlike the off-state method, this range has a default, so 0x62, 0x63 and other codes
            // from 0x61 to 0x6F without a case show ic_light_cuirtain and do not reach the final
            // lamp fallback.
            switch (deviceType){
                case 0X61:
                    return ContextCompat.getDrawable(context, R.mipmap.curtain_box_open);
                case 0X64:
                    return ContextCompat.getDrawable(context, R.mipmap.ic_smart_ir_control_on);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.ic_light_cuirtain);
            }
        } else if(deviceType>=0x70&&deviceType<0x100){
            switch (deviceType){
                case 0x70:
                case 0x71:
                    return ContextCompat.getDrawable(context, R.mipmap.spot_lights_box_open);
                case 0x72:
                    return ContextCompat.getDrawable(context,R.mipmap.track_spot_lights_box_open);
                case 0x73:
                    return ContextCompat.getDrawable(context,R.mipmap.rail_grille_lights_box_open);
                case 0x74:
                    return ContextCompat.getDrawable(context,R.mipmap.rail_suspension_lights_box_open);
                case 0x75:
                    return ContextCompat.getDrawable(context,R.mipmap.cw_ceiling_strip_open);
                case 0x76:
                    return ContextCompat.getDrawable(context,R.mipmap.ceiling_rgbcw_open);
                default:
                    return ContextCompat.getDrawable(context, R.mipmap.control_lamp_open);
            }
        }
        // Only negative codes and codes of 0x100 and above get here, because every range above
        // returns from its own default.
        return ContextCompat.getDrawable(context, R.mipmap.control_lamp_open);
    }


    /**
     * Parses the type as hex with no prefix, so "5D" or "5d" gives 0x5D and returns 5. Input such
     * as "0x5D", an empty string or null makes Integer.parseInt throw NumberFormatException, so no
     * 0 is returned. 0x46, 0x51 and 0x52 give 1; 0x53, 0x54, 0x5A–0x5C and 0x70–0x75 give 2; 0x55
     * and 0x56 give 3; 0x5D and 0x76 give 5; 0x61–0x63 give 6. Any other code, including 0x57–0x59
     * and 0x64, gives 0.
     */
    public static int getParentTypeByDeviceType(String sDeviceType){
        int nDeviceType = Integer.parseInt(sDeviceType,16);
        switch (nDeviceType){
            //返回1代表单色，返回2代表双色，返回3代表RGB，返回5代表RGBCW，返回6代表电机
            //单色灯
            case 0X46:
            case 0X51:
            case 0X52:
                return 1;
            //双色灯
            case 0x5A:
            case 0x5B:
            case 0x5C:
            case 0X53:
            case 0x54:
                return 2;
            case 0x55:
            case 0x56:
                return 3;
            case 0X5D:
                return 5;
                case 0x61:
                case 0x62:
                case 0x63:
                    return 6;
            case 0x70:
            case 0x71:
            case 0x72:
            case 0x73:
            case 0x74:
            case 0x75:
                    return 2;
                case 0X76:
                    return 5;
            default:
                return 0;
        }
    }


    public static String createSetKeyJson(List<String> nameList) {
        for (int i = 0; i < nameList.size(); i++) {
        }
        return null;
    }

    /**
     * Builds a fresh list of labels KEY0 up to KEY(n-1), where n is the key count for the code;
     * for example 0x24 gives KEY0, KEY1, KEY2, KEY3, KEY4. Codes 0–10 (decimal), 0x11, 0x12 and
     * 0x20 get a single KEY0, 0x21 gets two, 0x22 three, and 0x23 and 0x15 four. Any other code
     * returns an empty list, not null. This includes 0x0B–0x0D, the relay codes 0x40–0x43 and
     * negative values.
     */
    public static List<String> createKeyBt(int deviceType) {
        List<String> list=new ArrayList<>();
        if (deviceType >= 0 && deviceType <= 10) {
           list.add("KEY0");
        }
        else if(deviceType==0X21){
            for (int i = 0; i < 2; i++) {
                list.add("KEY"+i);
            }
        }
        else if(deviceType==0X11||deviceType==0X12||deviceType==0X20){
            list.add("KEY0");
        }
        else if(deviceType==0X22){
            for (int i = 0; i < 3; i++) {
                list.add("KEY"+i);
            }
        }
        else if(deviceType==0X23||deviceType==0X15){
            for (int i = 0; i <4 ; i++) {
                list.add("KEY"+i);
            }
        }
        else if(deviceType==0X24){
            for (int i = 0; i <5 ; i++) {
                list.add("KEY"+i);
            }
        }
        return list;
    }


    /**
     * Looks up the display name in string resources by exact code. Codes with no case, and the
     * explicit 0 and 1 cases, give the unknown-device string, so a new code needs its own case
     * here as well as in the icon methods. Several codes share one name: 0x51/0x52,
     * 0x53/0x54/0x5A/0x5B and 0x55/0x56/0x5D. Context.getString and getResources().getString are
     * both used here and return the same string.
     */
    public static String getDeviceName(int deviceType, Context context) {

        switch (deviceType){
            case 0:
                return context.getResources().getString(R.string.str_device_unknow_device);
            case 1:
                return context.getResources().getString(R.string.str_device_unknow_device);
            //一路开关
            case 0x03:
                return context.getResources().getString(R.string.str_device_one_touch_on_off);
            //二路开关
            case 0x08:
                return context.getResources().getString(R.string.str_device_two_touch_on_off);
            //红外开关
            case 0x04:
                return context.getResources().getString(R.string.str_device_ir_on_off);
            //红外触摸
            case 0X09:
                return context.getResources().getString(R.string.str_device_ir_touch_on_off);
            //Dolphin遥控器
            case 0X0A:
                return context.getResources().getString(R.string.str_device_remote_control);
            //RGB遥控器
            case 0x0B:
                return context.getString(R.string.str_device_rgb_cw_remote_control);
            //带门门
            case 0x07:
                return context.getResources().getString(R.string.str_device_door_on_off);
            //双开门
            case 0X06:
                return context.getResources().getString(R.string.str_device_two_door_on_off);
            //P人体红外
            case 0X05:
                return context.getResources().getString(R.string.str_device_P_IR_ON_OFF);
            //门磁传感器
            case 0X0C:
                return context.getString(R.string.str_device_door_magnetic_sensor);
            //人体存在传感器
            case 0X0D:
                return context.getResources().getString(R.string.str_human_presence_sensor);
                //旋钮面板
            case 0X20:
                return context.getResources().getString(R.string.str_device_knob_pan);
            case 0X21:
                return context.getResources().getString(R.string.str_device_two_key_pan);

            case 0x22:
                return context.getResources().getString(R.string.str_device_three_key_pan);

            case 0x23:
                return context.getResources().getString(R.string.str_device_four_key_pan);

            case 0x24:
                return context.getResources().getString(R.string.str_device_five_key_pan);

            case 0X11:
                return context.getResources().getString(R.string.str_device_elscdtouch_pan);

            case 0X12:
                return context.getResources().getString(R.string.str_device_half_elscdtouch_pan);
            case 0X15:
                return context.getResources().getString(R.string.str_device_four_key_touch_pan);
            case 0X46:
                return context.getResources().getString(R.string.str_device_bluetooth_receiver);
//        分路面板
            case 0X40:
                return context.getResources().getString(R.string.str_device_two_key_relay_pan);
            case 0X41:
                return context.getResources().getString(R.string.str_device_three_key_relay_pan);

            //        分路触摸面板
            case 0X42:
                return context.getResources().getString(R.string.str_device_two_key_relay_touch_pan);

            case 0X43:
                return context.getResources().getString(R.string.str_device_three_key_relay_touch_pan);
            //随机通道三键面板
            case 0X4A:
                return context.getResources().getString(R.string.str_device_three_random_key_pan);

                //        灯
            case 0X51:
                return context.getResources().getString(R.string.str_device_monochrome_lamp);
            case 0X52:
                return context.getResources().getString(R.string.str_device_monochrome_lamp);
            case 0X53:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 0X54:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 0X55:
                return context.getResources().getString(R.string.str_slide_light_strip);
            case 0X56:
                return context.getResources().getString(R.string.str_slide_light_strip);
            case 0X57:
                return context.getResources().getString(R.string.str_device_uv_single_path);
            case 0X58:
                return context.getResources().getString(R.string.str_device_single_path);
            case 0x59:
                return context.getResources().getString(R.string.str_device_constant_current_power_module);
            case 0x5A:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            // Hex digits in Java literals are case-insensitive, so this is the same code as 0x5B
            // in the other methods.
            case 0x5b:
                return context.getResources().getString(R.string.str_device_bicolor_lamp);
            case 0X5C:
               // 0x5C has a name here and category 2 in getParentTypeByDeviceType, but no icon
               // case, so both icon methods show the lamp default.
               return context.getResources().getString(R.string.str_device_two_color_six_way_magnetic_attraction);
            case 0X5D:
                return context.getString(R.string.str_slide_light_strip);
            case 0x5E:
                return context.getString(R.string.str_device_circuit_breaker_box);
            case 0X61:

                return context.getResources().getString(R.string.str_device_curtain_motor);
            case 0X62:
                // 0x62 and 0x63 are named here and get category 6, but the off-state icon method
                // gives them control_lamp and the on-state one gives ic_light_cuirtain.
                return context.getResources().getString(R.string.str_device_hanger_motor);
            case 0X63:
                return context.getResources().getString(R.string.str_device_cabinet_motor);
            case 0X64:
                return context.getResources().getString(R.string.str_device_ir_air_condition_control);
            case 0x70:
                return context.getString(R.string.str_device_down_lights_box);
            case 0X71:
                return context.getString(R.string.str_device_spot_lights_box);
            case 0x72:
                return context.getString(R.string.str_device_track_spot_lights_box);
            case 0x73:
                return context.getString(R.string.str_device_rail_grille_lights_box);
            case 0x74:
                return context.getString(R.string.str_device_track_hanging_lights_box);
            case 0x75:
               return context.getString(R.string.str_ceiling_light_strip);
            case 0x76:
               return context.getString(R.string.str_device_ceiling_lamp);
            default:
                return context.getResources().getString(R.string.str_device_unknow_device);
        }
    }
}
