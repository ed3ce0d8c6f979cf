/*
 * Defines the integer and byte codes used for infrared-controlled devices: a device type selector,
 * key codes for each device, learning status values and a cap on learned TV keys. TV keys take 0
 * to 11 and set-top box keys take 12 to 23, one unbroken range. Projector keys restart at 0, so a
 * projector key code only makes sense together with the device type; 3, for instance, is channel
 * for the TV but up for the projector. The cap of 12 equals the number of TV key codes.
 */
package com.dorrivio.jedver.config.device;

/**
 * 作用:设备按键
 */

public interface OtherIrDeviceConfig {
    /*--1.设备类型:*/
    int OTHER_IR_CONTROL_DEVICE_TV = 0;
    int OTHER_IR_CONTROL_DEVICE_SET_TOP_BOX = 1;
    int OTHER_IR_CONTROL_DEVICE_PROJECTOR = 2;

    /*--2.电视/机顶盒按键*/

    // ---2.1 电视

    int DEVICE_TELEVISION_KEY_POWER = 0;
    int DEVICE_TELEVISION_KEY_SIGNAL = 1;
    int DEVICE_TELEVISION_KEY_BACK = 2;
    int DEVICE_TELEVISION_KEY_CHANNEL = 3;
    int DEVICE_TELEVISION_KEY_TOP = 4;
    int DEVICE_TELEVISION_KEY_BOTTOM = 5;
    int DEVICE_TELEVISION_KEY_LEFT = 6;
    int DEVICE_TELEVISION_KEY_RIGHT = 7;
    int DEVICE_TELEVISION_KEY_OK = 8;

    int DEVICE_TELEVISION_KEY_VOICE_ADD = 9;
    int DEVICE_TELEVISION_KEY_VOICE_REDUCE = 10;
    int DEVICE_TELEVISION_KEY_MENU = 11;

    /*----2.2 机顶盒/外接设备*/

    int DEVICE_SET_TOP_BOX_KEY_POWER = 12;
    /**
     * Each set-top box key is the matching TV key plus 12; back, for example, is 2 for the TV and
     * 14 here.
     */
    int DEVICE_SET_TOP_BOX_KEY_SIGNAL = 13;
    int DEVICE_SET_TOP_BOX_KEY_BACK = 14;
    int DEVICE_SET_TOP_BOX_KEY_CHANNEL = 15;
    int DEVICE_SET_TOP_BOX_KEY_TOP = 16;
    int DEVICE_SET_TOP_BOX_KEY_BOTTOM = 17;
    int DEVICE_SET_TOP_BOX_KEY_LEFT = 18;
    int DEVICE_SET_TOP_BOX_KEY_RIGHT = 19;
    int DEVICE_SET_TOP_BOX_KEY_OK = 20;

    int DEVICE_SET_TOP_BOX_KEY_VOICE_ADD = 21;
    int DEVICE_SET_TOP_BOX_KEY_VOICE_REDUCE = 22;
    int DEVICE_SET_TOP_BOX_KEY_MENU = 23;


    /*----2.3 投影仪*/

    int DEVICE_PROJECTOR_KEY_POWER = 0;
    int DEVICE_PROJECTOR_KEY_MORE = 1;
    int DEVICE_PROJECTOR_KEY_BACK = 2;
    int DEVICE_PROJECTOR_KEY_TOP = 3;
    int DEVICE_PROJECTOR_KEY_BOTTOM = 4;
    int DEVICE_PROJECTOR_KEY_LEFT = 5;
    int DEVICE_PROJECTOR_KEY_RIGHT = 6;
    int DEVICE_PROJECTOR_KEY_OK = 7;

    int DEVICE_PROJECTOR_KEY_VOICE_ADD = 8;
    int DEVICE_PROJECTOR_KEY_VOICE_REDUCE = 9;


    /*--3.电视学习*/
    byte DEVICE_LEARN_STATUS_SUCCESS = 0x00;
    byte DEVICE_LEARN_STATUS_RECEIVE_RES = 0x01;
    byte DEVICE_LEARN_STATUS_FAIL = 0x02;

    /*--3.电视最多学习的键个数*/
    int DEVICE_LEARN_TV_MAX_KEY_COUNT = 12;

}
