/*
 * Shared constants for the app: scene ids and scene names in English and Chinese, event codes for
 * UI actions, air-conditioner control and configuration steps, infrared learning states, Bluetooth
 * UUIDs and device model-name strings. Every field of an interface is implicitly public, static
 * and final, so a class that implements it can read the values without qualification. The int and
 * String fields are compile-time constants that Java copies into the classes using them, so
 * changing one means recompiling those classes; the array fields are not copied this way. Many
 * groups reuse the same small numbers (USER_MODEL and OTHER_MODEL are both 0, for instance), so a
 * value means something only within its own group.
 */
package com.dorrivio.jedver.config.device;

public interface Contains {

    String errorAdrs = "ffff";
    String DEFALUT_ADRG = "010000000000000000";
    String DEFALUT_NEWPWD1 = "FFFFFFFF";
    String DEFALUT_NEWPWD2 = "00000000";
    int UP_SCENE_NUM = 1;
    int DOWN_SCENE_NUM = 0;
    int MAX_SPACE_COUNT = 45;
    /**
     * 63 is also the value of LEAVEHOMESCENE (0x3f), so a scene id equal to this maximum count is
     * that scene's id.
     */
    int MAX_SCENE_COUNT = 63;
    int MAX_RESEND = 5;
    int DEFALUTCHANNEL = 0;
    int DEFALUTTIME = 30;
    /**
     * DELETE, INSERT and UPDATE are 0, 1 and 2, so they do not clash when switched on together.
     */
    int DELETE = 0;
    int INSERT = 1;
    int UPDATE = 2;
    /**
     * DEFALUTKEY and DEFALUTKEY1 hold identical strings, so equals cannot tell which constant a
     * value came from.
     */
    String DEFALUTKEY = "080000FFFFC300000000";
    String DEFALUTKEY1 = "080000FFFFC300000000";
    int DEFALUTROOMGROUPID = 0;
    /**
     * Same text as UNSET_NAME_ZH, but a separate constant: changing one does not change the other.
     */
    String DEFALUTKEYVALUE = "未命名";
    String DEFALUTROOM = "全屋";
    String SETADRG = "01";
    String DELETEADRG = "00";
    /**
     * OPEN and CLOSE, like CURTAINOPEN and CURTAINCLOSE, are five-element arrays that differ only
     * in their first element. Only the array reference is final; the elements are shared by every
     * user, so a write to one element is seen everywhere.
     */
    int[] OPEN = {0xC1, 0, 0, 0, 0};
    int[] CLOSE = {0xC2, 0, 0, 0, 0};
    int[] CURTAINOPEN = {0x41, 0, 0, 0, 0};
    int[] CURTAINCLOSE = {0x42, 0, 0, 0, 0};
    String KEYSUFFIX = "_CN";
    String KEYNAME = "KEY";
    String SCE = "SCE";
    String UNSET_NAME_ZH = "未命名";
    String UNSET_NAME_EN = "UnSet";
    String GATEWAYTYPE = "网关";
    String LAMPTYPE = "控制设备";
    String LAMPTYPE_EN = "Control Device";
    String SENSORTYPE = "传感器";
    String GATEWAY = "GateWay";
    String CONTROLLERBOX = "ControllerBox";
    String SENSOR = "Sensor";
    /**
     * The three relay strings are eight characters long and differ only in which of the last three
     * characters is 1.
     */
    String DEFALUTRELAY1 = "01000001";
    String DEFALUTRELAY2 = "01000010";
    String DEFALUTRELAY3 = "01000100";
    /**
     * These four labels hold the same text as DISPLAY_ZH, ROMANTIC_ZH, TASTINGS_ZH and LEISURE_ZH.
     */
    String KEYNAMESHOW = "展示";
    String KEYNAMELM = "浪漫";
    String KEYNAMEDRINK = "品酒";
    String KEYNAMELEISURE = "休闲";
    String NEW_OTA_FILE = "otaFile";
    String OTA_FILE = "ota";
    String ADDSCENE = "添加场景";
    String UPDATESCENE = "修改场景";
    String[] functionList = {"场景", "调光", "调色", "调饱和度"};
    /**
     * READSCENE, CLEANSCENE and CHANGESCENE are 9, 10 and 11, just above the scene ids 0 to 8
     * declared next.
     */
    int READSCENE = 0x9;
    int CLEANSCENE = 0xa;
    int CHANGESCENE = 11;
    int CHANGECURRENTSCENE = 2100;
    /**
     * GOHOMESCENE through SLEEPSCENE run from 0 to 8 without gaps. ROMANTIC 14, MOONLIGHT 15,
     * SETTINGSUN 0x10 (16) and FESTIVAL 0x11 (17) form a second run, and LEAVEHOMESCENE is 63.
     */
    int GOHOMESCENE = 0;
    int WARMSCENE = 1;
    int COLDSCENE = 2;
    int RECEPTIONSCENE = 3;
    int LEISURESCENE = 4;
    int MOVIESCENE = 5;
    int EATSCENE = 6;
    int WORKSCENE = 7;
    int SLEEPSCENE = 8;
    int LEAVEHOMESCENE = 0x3f;
    int MOONLIGHT = 15;
    int ROMANTIC = 14;
    int FESTIVAL = 0x11;
    int SETTING = 9527;
    int SETTINGSUN = 0x10;
    int GUIDE_ADD_ROOM = 201;



    /**
     * Most _EN names have a _ZH partner with the same prefix below. GO_HOME and LEAVE_HOME have
     * none, and APPRECIATION_ZH is declared apart from the rest.
     */
    String READ_EN = "Read";
    String CLEAN_EN = "Clean";
    String GO_HOME = "goHome";
    String LEAVE_HOME = "leaveHome";
    String BACK_EN = "Go Home";
    String WARM_EN = "Warm";
    String SLEEP_EN = "Sleep";
    String ROMANTIC_EN = "Romantic";
    String REST_EN = "Rest";
    String VISIT_EN = "Visit";
    String MEETING_EN = "Meeting";
    String LEAVE_EN = "Leave";
    String APPRECIATION_EN = "Appreciation";
    String WASHING_EN = "Washing";
    String RECEPTION_EN = "Reception";
    String CLOTHING_EN = "Clothing";
    String LEISURE_EN = "Leisure";
    String TASTINGS_EN = "Tastings";
    String BOOK_EN = "Book";
    String BREAKS_EN = "Breaks";
    String SHOWER_EN = "Shower";
    String OFFICE_EN = "Office";
    String TALKING_EN = "Talking";
    String TEA_EN = "Tea";
    String NEGOTIATION_EN = "Negotiation";
    String DINE_EN = "Dine";
    String DISPLAY_EN = "Display";

    String READ_ZH = "阅读";
    String CLEAN_ZH = "清扫";
    String BACK_ZH = "回家";
    String WARM_ZH = "温馨";
    String SLEEP_ZH = "睡眠";
    String ROMANTIC_ZH = "浪漫";
    String REST_ZH = "休息";
    String VISIT_ZH = "参观";
    String MEETING_ZH = "会议";
    String LEAVE_ZH = "离开";
    String WASHING_ZH = "洗漱";
    String RECEPTION_ZH = "会客";
    String CLOTHING_ZH = "换衣";
    String LEISURE_ZH = "休闲";
    String TASTINGS_ZH = "品酒";
    String BOOK_ZH = "找书";
    String BREAKS_ZH = "小憩";
    String SHOWER_ZH = "淋浴";
    String OFFICE_ZH = "办公";
    String TALKING_ZH = "畅谈";
    String TEA_ZH = "品茶";
    String NEGOTIATION_ZH = "洽谈";
    String DINE_ZH = "就餐";
    String DISPLAY_ZH = "展示";

    String APPRECIATION_ZH = "鉴赏";

    /**
     * Each setting name is paired with a NAME_VALUE default written as a two-character hex string.
     */
    String LIGHT_PRESET = "LIGHT_PRESET";
    String LIGHT_PRESET_VALUE = "0A";
    String ON_DLY = "ON_DLY";
    String ON_DLY_VALUE = "00";
    String OFF_DLY = "OFF_DLY";
    String OFF_DLY_VALUE = "00";
    String ADJ_TIM = "ADJ_TIM";
    String ADJ_TIM_VALUE = "1E";
    /**
     * SETBILINK and STOPBILINK hold the same strings as SETADRG and DELETEADRG, so a value alone
     * does not show which pair it belongs to.
     */
    String SETBILINK = "01";
    String STOPBILINK = "00";
    /**
     * The three UUIDs follow the Bluetooth base UUID form 0000xxxx-0000-1000-8000-00805f9b34fb,
     * with 16-bit ids fff0, fff1 and fff2.
     */
    String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    String BLUETOOTH_SELECT = "0000fff1-0000-1000-8000-00805f9b34fb";
    String BLUETOOTH_MODIFY = "0000fff2-0000-1000-8000-00805f9b34fb";

    int DB_FIRST_MANAGE_VERSION = 6;

    int DB_CREATE_BODY_SENSOR_VERSION = 8;

    //在用户模式下的版本号
    int USER_MODEL = 0;
    //在空间模式下的版本号
    int SPACE_MODEL = 1;
    //在场景模式下的版本号
    int SCENE_MODEL = 2;
    //在设备模式下的版本号
    int DEVICE_MODEL = 3;
    //在其他模式下的版本号
    int OTHER_MODEL = 0;

    //用户模式下进入查询页面的区分
    int SEARCH_FEILD = 0;
    /**
     * SEARCH_ and MODIFY_ codes share the numbers 0 to 3 in the same order, so the number alone
     * does not say which set it came from.
     */
    int SEARCH_SENCE = 1;
    int SEARCH_OTHER = 2;
    int SEARCH_SOFT_PROP = 3;
    int SEARCH_SOFT_INFO = 4;
    //空间模式下进入修改页面的区分
    int MODIFY_FEILD = 0;
    int MODIFY_SENCE = 1;
    int MODIFY_OTHER = 2;
    int MODIFY_SOFT_PROP = 3;
    //弹出
    int SET_SCENE = 1001;
    /**
     * SET_LIGHT (1002) is declared after SET_COLOR (1003), so declaration order does not follow
     * value order. The event codes from here through 7000 differ from one another and from
     * CHANGECURRENTSCENE 2100, GUIDE_ADD_ROOM 201 and SETTING 9527, so one switch can take them
     * all.
     */
    int SET_COLOR = 1003;
    int SET_LIGHT = 1002;
    int SET_BHD = 1004;
    int SET_CONTROLLERBOX = 2001;
    int SET_SENSOR = 2002;
    int SET_LAMP_PO = 3001;
    int ADD_DEVICE = 1101;
    //用户版本-->场景添加
    int ADD_SCENE = 4001;
    //修改删除场景事件
    int UPDATE_SCENE = 4002;
    //驱动修改名字事件
    int DEVICE_CHANGE_NAME = 6000;
    //驱动修改房间事件
    int DEVICE_CHANGE_ROOM = 6001;

    int SET_KEY_BY_SINGLE = 1005;
    int SET_KEY_BY_GROUP = 1006;


    /**
     * This completes the run 1001 to 1007 formed with SET_SCENE through SET_BHD and the two key
     * codes.
     */
    int SET_RGB_CW_DEF_LAMP = 1007;

    //驱动查询属性事件
    int DEVICE_SEARCH_PROPERTY = 6002;

    //人体传感器属性设置事件
    int SET_BODY_SENSOR_PROP = 7000;


    // 邮箱登录
    int EMAIL_ACCOUNT = 2;
    /**
     * BIND_VERIFICATION_CODE (3) continues the numbering of EMAIL_ACCOUNT (2) and PHONE_ACCOUNT
     * (1), so it never equals either account type.
     */
    int BIND_VERIFICATION_CODE = 3;
    //手机号登录
    int PHONE_ACCOUNT = 1;

    //人员模块--》跳转个人中心
    int GOTO_PERSONAL = 4100;
    //人员模块--》跳转我的设备
    int GOTO_DEVICE = 4101;
    //人员模块--》切换房间
    int GOTO_ROOM = 4102;
    //人员模块--》切换场景
    int GOTO_SCENE = 4103;
    //修改头像
    int PERSON_EDIT_AVTOR = 5001;
    //修改昵称
    int PERSON_EDIT_NAME = 5002;
    //人员模块--》人员绑定
    int PERSON_CHANGE_BIND = 5003;
    //人员模块--》密码修改
    int PERSON_EDIT_PWD = 5005;
    //人员模块--》中心盒密码修改
    int PERSON_EDIT_CENTER_PWD = 5006;
    //人员模块--》网络设置密码修改
    int PERSON_EDIT_NET_PWD = 5007;

    /**
     * MIN_TEMPERATURE 16 and MAX_TEMPERATURE 32 bound DEFAULT_TEMPERATURE 25; the span holds 17
     * whole degrees.
     */
    int MAX_TEMPERATURE = 32;
    int MIN_TEMPERATURE = 16;
    int DEFAULT_TEMPERATURE = 25;
    /**
     * Control action codes run from 1 to 7, and POWER_OFF takes 8 instead of sitting next to
     * POWER_ON.
     */
    int AIR_CONDITION_CONTROL_POWER_ON = 1;
    int AIR_CONDITION_CONTROL_POWER_OFF = 8;
    int AIR_CONDITION_CONTROL_MODE = 2;
    int AIR_CONDITION_CONTROL_TEMPERATURE = 3;
    int AIR_CONDITION_CONTROL_WIND_SPEED = 4;
    int AIR_CONDITION_CONTROL_WIND_DIRECTION = 5;
    int AIR_CONDITION_CONTROL_LEARN_CODE = 6;
    int AIR_CONDITION_CONTROL_USE_CODE = 7;

    /**
     * Configuration steps run from 1 to 6 and connection states run from 1 to 7, overlapping each
     * other and the action codes, so a value is read only within its own set.
     */
    int AIR_CONDITION_CONFIG_START = 1;
    int AIR_CONDITION_CONFIG_SEND_DATA_LENGTH = 2;
    int AIR_CONDITION_CONFIG_SEND_DATA = 3;
    int AIR_CONDITION_CONFIG_FINISH = 4;
    int AIR_CONDITION_CONFIG_CONTROL = 5;
    int AIR_CONDITION_CONFIG_SUCCESS = 6;

    int AIR_CONDITION_CONFIG_CONNECTED_CONTROL = 1;
    int AIR_CONDITION_CONFIG_CONNECT_CONTROL = 2;
    int AIR_CONDITION_CONFIG_CONNECTED_SEND_CODE = 3;
    int AIR_CONDITION_CONFIG_CONNECT_SEND_CODE = 4;
    int AIR_CONDITION_CONFIG_CONNECTED_SEND_CODE_AND_CONTROL = 5;
    int AIR_CONDITION_CONFIG_CONNECT_SEND_CODE_AND_CONTROL = 6;
    int AIR_CONDITION_CONFIG_CONNECT_SUCCESS = 7;

    /**
     * Wind speed runs from 0 to 3 and wind direction from 0 to 1. Both start at 0, unlike the
     * 1-based action codes above.
     */
    int WIND_SPEED_AUTO = 0;
    int WIND_SPEED_LOW = 1;
    int WIND_SPEED_MIDDLE = 2;
    int WIND_SPEED_HIGH = 3;

    int WIND_DIRECTION_UP_AND_DOWN = 0;
    int WIND_DIRECTIONAL = 1;

    int BLE_CONTROL_TIME = 550;

    /**
     * Command values lie in 0x51 to 0x57. The mode command, declared second, has the highest
     * value, 0x57.
     */
    int AIR_CONDITION_CONTROL_POWER_CMD = 0x51;
    int AIR_CONDITION_CONTROL_MODE_CMD = 0x57;
    int AIR_CONDITION_CONTROL_TEMPERATURE_CMD = 0x53;
    int AIR_CONDITION_CONTROL_WIND_SPEED_CMD = 0x54;
    int AIR_CONDITION_CONTROL_WIND_DIRECTION_CMD = 0x55;
    int AIR_CONDITION_CONTROL_USE_CODE_CMD = 0x56;

    /**
     * IR learning states 1 to 5 repeat values of the air-conditioner connection states, so the two
     * sets share numbers.
     */
    int IR_DEVICE_LEARN_CONNECTED_CONTROL = 1;
    int IR_DEVICE_LEARN_CONNECT_CONTROL = 2;
    int IR_DEVICE_LEARN_CONNECTED_LEARN = 3;
    int IR_DEVICE_LEARN_CONNECT_LEARN = 4;
    int IR_DEVICE_LEARN_CONNECT_SUCCESS = 5;
    int OTHER_IR_DEVICE_LEARN_CODE = 6;
    int OTHER_IR_DEVICE_CONTROL = 7;


    int MODE_COLD = 0;
    int MODE_WARM = 1;
    int MODE_AUTO = 2;
    int MODE_SUPPLY_AIR = 3;
    int MODE_DEHUMIDIFICATION = 4;

    /**
     * These are 1 and 0, unlike AIR_CONDITION_CONTROL_POWER_ON and
     * AIR_CONDITION_CONTROL_POWER_OFF, which are 1 and 8.
     */
    int POWER_ON = 1;
    int POWER_OFF = 0;

    /**
     * Each model-name string equals its constant's name, except B_CU_MOT_FR8016HA, whose value is
     * spelled B_Cu_MOT_FR8016HA. String.equals is case-sensitive, so matches depend on the value,
     * not the constant name.
     */
    String B_CB_LIGHT_CEILING_8016HA = "B_CB_LIGHT_CEILING_8016HA";
    String B_CB_LIGHT_DOWN_8016HA = "B_CB_LIGHT_DOWN_8016HA";
    String B_CB_LIGHT_SPOT_8016HA = "B_CB_LIGHT_SPOT_8016HA";
    String B_CB_LIGHT_TOP_8016HA = "B_CB_LIGHT_TOP_8016HA";
    String B_CB_LIGHT_TRACKSPOT_8016HA = "B_CB_LIGHT_TRACKSPOT_8016HA";
    String B_CB_LIGHT_TRACKGRILLE_8016HA = "B_CB_LIGHT_TRACKGRILLE_8016HA";
    String B_CB_LIGHT_MAG_TRACK_FR8016HA = "B_CB_LIGHT_MAG_TRACK_FR8016HA";
    String B_CB_LIGHT_MOOD_8016HA = "B_CB_LIGHT_MOOD_8016HA";
    String B_CB_BREAKER_8016HA = "B_CB_BREAKER_8016HA";
    String B_CB_S_SYN6_FR8016HA = "B_CB_S_SYN6_FR8016HA";
    String B_CB_S_SYN6_8A_FR8016HA = "B_CB_S_SYN6_8A_FR8016HA";
    String B_CB_S_SYN6_5A_FR8016HA = "B_CB_S_SYN6_5A_FR8016HA";
    String B_CB_S_ASY6_FR8016HA = "B_CB_S_ASY6_FR8016HA";
    String B_CB_S_ASY6_8A_FR8016HA = "B_CB_S_ASY6_8A_FR8016HA";
    String B_CB_S_ASY6_5A_FR8016HA = "B_CB_S_ASY6_5A_FR8016HA";
    String B_CB_RGB_SYN6_FR8016HA = "B_CB_RGB_SYN6_FR8016HA";
    String B_CB_RGB_SYN6_8A_FR8016HA = "B_CB_RGB_SYN6_8A_FR8016HA";
    String B_CB_RGB_SYN6_5A_FR8016HA = "B_CB_RGB_SYN6_5A_FR8016HA";
    String B_CB_RGBCW_SYN6_8016HA = "B_CB_RGBCW_SYN6_8016HA";
    String B_CB_RGBCW_SYN6_8A_8016HA = "B_CB_RGBCW_SYN6_8A_8016HA";
    String B_CB_RGBCW_SYN6_5A_8016HA = "B_CB_RGBCW_SYN6_5A_8016HA";
    String B_CB_CW3_SYN6_FR8016HA = "B_CB_CW3_SYN6_FR8016HA";
    String B_CB_CW3_SYN6_8A_FR8016HA = "B_CB_CW3_SYN6_8A_FR8016HA";
    String B_CB_CW3_SYN6_5A_FR8016HA = "B_CB_CW3_SYN6_5A_FR8016HA";
    String B_CB_CW3_ASYN3x2G_FR8016HA = "B_CB_CW3_ASYN3x2G_FR8016HA";
    String B_CB_CW3_ASYN3x2G_8A_FR8016HA = "B_CB_CW3_ASYN3x2G_8A_FR8016HA";
    String B_CB_CW3_ASYN3x2G_5A_FR8016HA = "B_CB_CW3_ASYN3x2G_5A_FR8016HA";
    String B_CB_CW2_AYN3x2G_FR8016HA_N76 = "B_CB_CW2_AYN3x2G_FR8016HA_N76";
    String B_CB_CW2_AYN3x2G_8A_FR8016HA_N76 = "B_CB_CW2_AYN3x2G_8A_FR8016HA_N76";
    String B_CB_CW2_AYN3x2G_5A_FR8016HA_N76 = "B_CB_CW2_AYN3x2G_5A_FR8016HA_N76";
    String B_CB_CW2_SYN6_FR8016HA_N76 = "B_CB_CW2_SYN6_FR8016HA_N76";
    String B_CB_CW2_SYN6_8A_FR8016HA_N76 = "B_CB_CW2_SYN6_8A_FR8016HA_N76";
    String B_CB_CW2_SYN6_5A_FR8016HA_N76 = "B_CB_CW2_SYN6_5A_FR8016HA_N76";
    String B_CU_MOT_FR8016HA = "B_Cu_MOT_FR8016HA";
    String B_Cu_IRREMOTE_FR8016HA = "B_Cu_IRREMOTE_FR8016HA";

    String B_PK_K2_FR8016HA = "B_PK_K2_FR8016HA";
    String B_PK_K3_FR8016HA = "B_PK_K3_FR8016HA";
    String B_PK_K4_FR8016HA = "B_PK_K4_FR8016HA";
    String B_PK_K5_FR8016HA = "B_PK_K5_FR8016HA";
    String B_PK_P_FR8016HA = "B_PK_P_FR8016HA";
    String B_PK_P3_FR8016HA = "B_PK_P3_FR8016HA";
    String B_PK_FK3_FR8016HA = "B_PK_FK3_FR8016HA";
    String B_PK_RK2_FR8016HA = "B_PK_RK2_FR8016HA";
    String B_PK_RK3_FR8016HA = "B_PK_RK3_FR8016HA";
    String B_PK_RT3_FR8016HA = "B_PK_RT3_FR8016HA";
    String B_PK_RT2_FR8016HA = "B_PK_RT2_FR8016HA";

    String B_SW_R_FR8016HA = "B_SW_R_FR8016HA";
    String B_SW_P_FR8016HA = "B_SW_P_FR8016HA";
    String B_SW_Id_FR8016HA = "B_SW_Id_FR8016HA";
    String B_SW_It_FR8016HA = "B_SW_It_FR8016HA";
    String B_SW_T1_FR8016HA = "B_SW_T1_FR8016HA";
    String B_SW_T2_FR8016HA = "B_SW_T2_FR8016HA";
    String B_SW_D1_FR8016HA = "B_SW_D1_FR8016HA";
    String B_SW_D2_FR8016HA = "B_SW_D2_FR8016HA";
    String B_SW_RGBCW_FR8016HA = "B_SW_RGBCW_FR8016HA";
    String B_SW_DOORMAG_FR8016HA = "B_SW_DOORMAG_FR8016HA";
    String B_RCV_FR8016HA = "B_RCV_FR8016HA";
    String B_RD_FR8016HA = "B_RD_FR8016HA";

}
