package com.dorrivio.jedver.utils;

/**
 * Codes from different groups overlap: ONE_COLOR equals CONTROLLER_BOX (0x01), and RGB_COLOR
 * equals TOUCH_ON_OFF (0x03). One switch cannot hold cases from both groups.
 */
public interface DeviceType {
    int UN_KNOW_DEVICE = 0x00;
    int CONTROLLER_BOX = 0x01;// 控制盒
    int TOUCH_ON_OFF = 0x03;// 一路触控开关
    int IR_ON_OFF = 0x04;// 一路红外开关
    int P_IR_ON_OFF = 0x05;// P联一路红外开关
    int IR_TOUCH_ON_OFF = 0x09;// 红外双控
    int DOUBLE_DOOR_ON_OFF = 0x06;// 窗户双控
    int DOOR_ON_OFF = 0x07;// 窗帘
    int TWO_TOUCH_ON_OFF = 0x08;// 两路触摸开关
    int rgb_cw_remote_control = 0x0B;// RGBCW遥控器
    int REMOTE_CONTROL = 0x0A;// 遥控器
    int DOOR_MAGNETIC_SENSOR = 0x0C;// 门磁传感器
    int HUMAN_BODY_PRESENCE_SENSOR = 0x0D;// 人体存在传感器
    int THREE_KEY_PAN = 0x22;// 普通三/四键盘
    int FOUR_KEY_PAN = 0x23;// 四键盘
    int KNOB_PAN = 0x20;// 旋钮盘
    int TWO_KEY_PAN = 0x21;// 两键盘
    int FIVE_KEY_PAN = 0x24;// 五键盘
    int HALF_LCD_TOUCH_PAN = 0x11;// 半LCD
    int FULL_LCD_TOUCH_PAN = 0x12;// 全LCD
    int FOUR_KEY_ES_TOUCH_PAN = 0x15;// 四键盘
    int ONE_COLOR = 0x01;// 单色
    int TWO_COLOR = 0x02;// 双色
    int RGB_COLOR = 0x03;// RGB
    int RGB_CW_COLOR = 0x05;// RGBCW

    /**
     * Together with the following lines, this block fills 0x51 to 0x5E without gaps, 14 codes.
     */
    int ONE_COLOR_SIX_WAY_ASYNC = 0x52;// 单色黑光调光+黑光
    int ONE_COLOR_SIX_WAY_SYNC = 0x51;// 单色黑光调光+黑光
    int TWO_COLOR_TWO_LINE_SIX_WAY_SYNC = 0x53;// 两路异步三组黑光双色+黑光调光
    int TWO_COLOR_TWO_LINE_TWO_GROUP_ASYNC = 0x54;// 两路异步三组黑光双色+黑光调光
    int RGB_SIX_WAY_SYNC = 0x55;// RGB普通六路同步
    int RGB_TWO_GROUP_ASYNC = 0x56;// RGB普通双组异步
    int UV_SINGLE_PATH = 0x57;// UV单路
    int SINGLE_PATH = 0x58;// 单路
    int CONSTANT_CURRENT_POWER_MODULE = 0x59;// 恒流电源模块
    int TWO_COLOR_THREE_LINE_SIX_WAY_SYNC = 0x5A;// 双色
    int TWO_COLOR_THREE_LINE_TWO_GROUP_ASYNC = 0x5B;// 双色
    int TWO_COLOR_SIX_WAY_MAGNETIC_ATTRACTION = 0x5C;// 双色
    int RGB_CW_SIX_WAY_SYNC = 0x5D;// RGBCW
    int CIRCUIT_BREAKER_BOX = 0x5E;// 断路器箱

    // 2.4G接入设备
    int DOWN_LIGHTS_BOX = 0x70;// 筒灯
    int SPOT_LIGHTS_BOX = 0x71;// 射灯
    int TRACK_SPOT_LIGHTS_BOX = 0x72;// 轨道射灯
    int RAIL_GRILLE_LIGHTS_BOX = 0x73;// 格栅导轨灯
    int ATMOSPHERE_LIGHT_BOX = 0x74;// 氛围灯
    int CURTAIN_BOX = 0x61;// 窗帘盒
    int CLOTHER_HORSE = 0x62;// 晒衣架
    int CUPBOARD_BOX = 0x63;// 橱柜盒
}
