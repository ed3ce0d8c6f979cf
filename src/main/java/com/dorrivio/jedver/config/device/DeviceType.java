/*
 * Integer codes for device kinds, grouped in ranges: 0x00 to 0x0d, panels in 0x11 to 0x4A,
 * multi-way drivers in 0x51 to 0x5E, and box controllers and lights from 0x61 to 0x76. No value
 * exceeds 0x76, so each fits in one byte.
 */
package com.dorrivio.jedver.config.device;

public interface DeviceType {

    int UN_KNOW_DEVICE = 0x00;

    /**
     * CONTROLLER_BOX and ONE_COLOR are both 0x01, RGB_COLOR and TOUCH_ON_OFF are both 0x03, and
     * RGB_CW_COLOR and P_IR_ON_OFF are both 0x05. Java rejects duplicate case labels, so one
     * switch cannot list both members of a pair.
     */
    int CONTROLLER_BOX = 0x01;
    int ONE_COLOR = 0x01;
    int TWO_COLOR = 0x02;
    int RGB_COLOR = 0x03;
    int RGB_CW_COLOR = 0x05;
    int TOUCH_ON_OFF = 0x03;
    int IR_ON_OFF = 0x04;
    int P_IR_ON_OFF = 0x05;
    int DOUBLE_DOOR_ON_OFF = 0x06;
    int DOOR_ON_OFF = 0x07;
    int TWO_TOUCH_ON_OFF = 0x08;
    int IR_TOUCH_ON_OFF = 0x09;
    int REMOTE_CONTROL = 0x0a;
    int RGB_CW_REMOTE_CONTROL = 0x0b;
    int DOOR_MAGNETIC_SENSOR = 0x0c;
    int HUMAN_BODY_PRESENCE_SENSOR = 0x0d;
    /**
     * The 0X and 0x prefixes mean the same thing in Java.
     */
    int SINGLE_PATH = 0X58;
    //一路UV
    int UV_SINGLE_PATH =0X57;
    /**
     * BLUE_RECEIVER 0x46 falls between the relay panels at 0x40 to 0x43 and the panel at 0x4A.
     */
    int BLUE_RECEIVER = 0x46;
    //六路rgb同步控制
    int RGB_SIX_WAY_SYNC = 0x55;
    //二路rgb异步控制
    int RGB_TWO_GROUP_ASYNC = 0x56;
    //二路二线cw同步器
    int TWO_COLOR_TWO_LINE_SIX_WAY_SYNC = 0x53;
    //二路二线cw异步器
    int TWO_COLOR_TWO_LINE_TWO_GROUP_ASYNC = 0x54;
    //六路一线cw同步器
    int ONE_COLOR_SIX_WAY_SYNC = 0x51;
    //六路一线cw异步器
    int ONE_COLOR_SIX_WAY_ASYNC = 0x52;
    //三路三线六路cw同步器
    int TWO_COLOR_THREE_LINE_SIX_WAY_SYNC = 0x5a;
    //三路三线二路cw异步器
    int TWO_COLOR_THREE_LINE_TWO_GROUP_ASYNC = 0x5b;
    //六路双线磁吸cw同步器
    int TWO_COLOR_SIX_WAY_MAGNETIC_ATTRACTION = 0x5c;
    //六路五线rgbcw同步器
    int RGB_CW_SIX_WAY_SYNC = 0x5d;
    //恒流电源模块
    int CONSTANT_CURRENT_POWER_MODULE = 0x59;

    //旋钮面板
    int KNOB_PAN = 0x20;
    //二键面板
    int TWO_KEY_PAN = 0x21;
    //三键面板
    int THREE_KEY_PAN = 0x22;
    //三键随机发向面板
    int THREE_KEY_RANDOM_POST_PAN = 0x4A;
    //四键面板
    int FOUR_KEY_PAN = 0x23;
    //五键面板
    int FIVE_KEY_PAN = 0x24;
    //四键ES触摸面板
    int FOUR_KEY_ES_TOUCH_PAN = 0x15;
    //四线二键继电器面板
    int TWO_KEY_RELAY_PAN = 0x40;
    //四线三键继电器面板
    int THREE_KEY_RELAY_PAN = 0x41;
    //二线三键继电器触摸面板
    int THREE_KEY_RELAY_TOUCH_PAN = 0x43;
    //二线二键继电器触摸面板
    int TWO_KEY_RELAY_TOUCH_PAN = 0x42;
    //全屏lcd触摸面板
    int FULL_LCD_TOUCH_PAN = 0x12;
    //半屏lcd触摸面板
    int HALF_LCD_TOUCH_PAN = 0x11;

    //C系栏-断路器盒
    int CIRCUIT_BREAKER_BOX = 0x5E;
    //C系栏-窗帘盒
    int CURTAIN_BOX = 0x61;
    //C系栏-空调控制器
    int AIR_CONDITIONING_CONTROLLER = 0x64;
    //C系栏-衣架控制器
    int CLOTHER_HORSE = 0x62;
    //C系栏-储物柜控制盒
    int CUPBOARD_BOX = 0x63;
    //C系栏-射灯盒
    int SPOT_LIGHTS_BOX = 0x71;
    //C系栏-筒灯盒
    int DOWN_LIGHTS_BOX = 0x70;
    //C系栏-轨道射灯盒
    int TRACK_SPOT_LIGHTS_BOX = 0x72;
    //C系栏-轨道格栅盒
    int RAIL_GRILLE_LIGHTS_BOX = 0x73;
    //C系栏-轨道吊灯盒
    int TRACK_HANGING_LIGHTS_BOX = 0x74;
    //C系栏-吸顶灯带
    int CEILING_LIGHT_STRIP = 0x75;
    //C系栏-三线RGBCW吸顶灯
    int RGB_CW_CEILING = 0x76;


}
