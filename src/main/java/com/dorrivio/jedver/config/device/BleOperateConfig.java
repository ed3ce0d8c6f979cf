/*
 * Integer codes for BLE device operations plus one JSON command string. The SEARCH_TYPE and
 * CONFIG_TYPE groups use the same values, 0xC1 to 0xC5, so a code alone does not tell a search
 * from a parameter setting. The surrounding context has to tell them apart.
 */
package com.dorrivio.jedver.config.device;

public interface BleOperateConfig {
    int GET_KEY_COUNT = 0x04;
    int INIT_KEY = 0x05;
    int INIT_KEY_TIME = 0x06;
    int CONFIG_KEY = 0x07;
    int CONFIG_KEY_TIME = 0x08;
    int CONFIG_KEY_NAME = 0x09;
    int RE_SET = 0x0A;
    int CHECK_FW_UID = 0x0B;
    int OTA = 0x0C;
    int RE_SET_ROOM = 0x0D;
    int CHANGE_ROOM = 0x03;
    int BI_LINK = 0x01;
    int CHECK_NET_PWD = 0x02;
    // {"RESFACT":"FORCE"}
    String JSON_CLEAR_CODE = "{\"RESFACT\":\"FORCE\"}";
    // 搜索指令码
    int SEARCH_TYPE_C1 = 0xC1;
    int SEARCH_TYPE_C2 = 0xC2;
    int SEARCH_TYPE_C3 = 0xC3;
    int SEARCH_TYPE_C4 = 0xC4;
    int SEARCH_TYPE_C5 = 0xC5;
    // 设置参数指令码
    int CONFIG_TYPE_C1 = 0xC1;
    int CONFIG_TYPE_C2 = 0xC2;
    int CONFIG_TYPE_C3 = 0xC3;
    int CONFIG_TYPE_C4 = 0xC4;
    int CONFIG_TYPE_C5 = 0xC5;
}
