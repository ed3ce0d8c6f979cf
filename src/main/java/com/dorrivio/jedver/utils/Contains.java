package com.dorrivio.jedver.utils;

public interface Contains {
    // Main
    int OTHER_MODEL = 0x00;// 其他显示
    /**
     * Same value as OTHER_MODEL, so the two cannot both be case labels in one switch, and a stored
     * 0x00 does not tell them apart.
     */
    int USER_MODEL = 0x00; // 用户显示
    int SPACE_MODEL = 0x01;// 区域显示
    int SCENE_MODEL = 0x02;// 场景显示
    int DEVICE_MODEL = 0x03;// 设备显示

    // EditActivity
    int MODIFY_FEILD = 0x00;
    /**
     * MODIFY_* and SEARCH_* both reuse 0-3, so a code only identifies a mode together with its
     * screen.
     */
    int MODIFY_SENCE = 0x01;
    int MODIFY_OTHER = 0x02;
    int MODIFY_SOFT_PROP = 0x03; // 软件配置高级选项

    // AddRoomActivity
    int SEARCH_FEILD = 0x00;
    int SEARCH_SENCE = 0x01;
    int SEARCH_OTHER = 0x02;
    int SEARCH_SOFT_PROP = 0x03;
    int SEARCH_SOFT_INFO = 0x04;

    // InfoShowActivity
    String GATEWAY = "GateWay";// 无此类型，只是一个位置占位

    // PerInfoActivity
    int GUIDE_ADD_ROOM = 0xC9;

    // DeviceDetailActivity
    String GO_HOME = "goHome";// 回家时磁吸面板显示指令
    String LEAVE_HOME = "leaveHome";// 离开时磁吸面板显示指令

    String SETBILINK = "01";// 设置开启闪烁指令
    String STOPBILINK = "00";// 设置关闭闪烁指令
    String LIGHT_PRESET = "LIGHT_PRESET";// 设置场景预设值
    /**
     * Values are two hex digits: "0A" is 10, and ADJ_TIM_VALUE "1E" is 30, the same figure as
     * DEFALUTTIME 0x1E.
     */
    String LIGHT_PRESET_VALUE = "0A";// 设置场景预设值
    String ADJ_TIM = "ADJ_TIM";// 设置调整时间
    String ADJ_TIM_VALUE = "1E";
    String ON_DLY = "ON_DLY";// 开启延时
    String ON_DLY_VALUE = "00";
    String OFF_DLY = "OFF_DLY";// 关闭延时
    String OFF_DLY_VALUE = "00";

    // 语言转换
    String APPRECIATION_EN = "Appreciation";// 鉴赏
    String APPRECIATION_ZH = "鉴赏";
    String MEETING_EN = "Meeting";// 会见、会议
    String MEETING_ZH = "会议";
    String NEGOTIATION_EN = "Negotiation";// 洽谈
    String NEGOTIATION_ZH = "洽谈";
    String OFFICE_EN = "Office";// 办公
    String OFFICE_ZH = "办公";
    String TEA_EN = "Tea";// 品茶
    String TEA_ZH = "品茶";
    String WASHING_EN = "Washing";// 洗漱
    String WASHING_ZH = "洗漱";
    String VISIT_EN = "Visit";// 参观
    String VISIT_ZH = "参观";
    String TASTINGS_EN = "Tastings";// 品酒
    String TASTINGS_ZH = "品酒";
    String SLEEP_EN = "Sleep";// 睡眠
    String SLEEP_ZH = "睡眠";
    String READ_EN = "Read";// 阅读
    String READ_ZH = "阅读";
    String TALKING_EN = "Talking";// 畅谈
    String TALKING_ZH = "畅谈";
    String CLOTHING_EN = "Clothing";// 换衣
    String CLOTHING_ZH = "换衣";
    String ROMANTIC_EN = "Romantic";// 浪漫
    String ROMANTIC_ZH = "浪漫";
    String RECEPTION_EN = "Reception";// 会客
    String RECEPTION_ZH = "会客";
    String LEAVE_EN = "Leave";// 离开
    String LEAVE_ZH = "离开";
    String CLEAN_EN = "Clean";// 清扫
    String CLEAN_ZH = "清扫";
    String REST_EN = "Rest";// 休息
    String REST_ZH = "休息";
    String BREAKS_EN = "Breaks";// 小憩
    String BREAKS_ZH = "小憩";
    /**
     * The value is "Go Home", not the constant's stem.
     */
    String BACK_EN = "Go Home";// 回家
    String BACK_ZH = "回家";
    String DINE_EN = "Dine";// 就餐
    String DINE_ZH = "就餐";
    String SHOWER_EN = "Shower";// 淋浴
    String SHOWER_ZH = "淋浴";
    String LEISURE_EN = "Leisure";// 休闲
    String LEISURE_ZH = "休闲";
    String WARM_EN = "Warm";// 温馨
    String WARM_ZH = "温馨";
    String BOOK_EN = "Book";// 找书
    String BOOK_ZH = "找书";
    String DISPLAY_EN = "Display";// 展示
    String DISPLAY_ZH = "展示";
    String BRIGHT_EN = "Bright";// 明亮
    String BRIGHT_ZH = "明亮";

    // 功能列表
    String functionList[] = {"场景", "调光", "调色", "调饱和度"};
    /**
     * Each command is five ints, an opcode followed by four zeros. The array reference is final,
     * but its elements are writable and shared by every reader.
     */
    int OPEN[] = {0xC1, 0, 0, 0, 0};
    int CLOSE[] = {0xC2, 0, 0, 0, 0};

    int CURTAINOPEN[] = {0x41, 0, 0, 0, 0};
    int CURTAINCLOSE[] = {0x42, 0, 0, 0, 0};

    // 默认回家场景
    int MAX_SCENE_COUNT = 64;// 场景最大数量
    int MAX_SPACE_COUNT = 64;// 空间最大数量
    int DOWN_SCENE_NUM = 0;// 场景下移
    int UP_SCENE_NUM = 1;// 场景上移
    int DEFALUTROOMGROUPID = 0;
    int DELETE = 0;
    int INSERT = 1;
    int UPDATE = 2;
    String UNSET_NAME_ZH = "未命名";
    String DEFALUT_NEWPWD1 = "FFFFFFFF";
    String DEFALUT_NEWPWD2 = "00000000";
    int WARMSCENE = 1;// 温馨、晚餐
    int COLDSCENE = 2;// 午餐、回家
    int EATSCENE = 6;// 就餐、就餐
    /**
     * 63 is MAX_SCENE_COUNT - 1, the last of 64 numbers starting at GOHOMESCENE 0.
     */
    int LEAVEHOMESCENE = 63;// 离开、回家
    int LEISURESCENE = 4;// 休闲、会客
    int RECEPTIONSCENE = 3;// 聚会、聚会
    int MOVIESCENE = 5;// 影院、享受
    int GOHOMESCENE = 0;// 回家

    int WORKSCENE = 7;// 工作
    int SLEEPSCENE = 8;// 休眠
    int READSCENE = 9;// 阅读
    int CLEANSCENE = 10;// 清扫
    /**
     * 0x0B is 11, following CLEANSCENE 10. Scene numbers 0-11 and 63 are all distinct.
     */
    int CHANGESCENE = 0x0B;// 变化

    String UNSET_NAME_EN = "UnSet";

    String LAMPTYPE = "控制设备";
    String LAMPTYPE_EN = "Control Device";

    String SENSORTYPE = "传感器";
    String GATEWAYTYPE = "网关";
    String CONTROLLERBOX = "ControllerBox";
    String SENSOR = "Sensor";

    // 设备类型 设备配置 发送 命令
    int SET_SCENE = 0x3E9;// 设置场景
    int SET_LIGHT = 0x3EA;// 设置调光
    int SET_COLOR = 0x3EB;// 设置调色
    int SET_BHD = 0x3EC;// 设置饱和度
    int SET_CONTROLLERBOX = 0x7D1;// 设置控制盒
    int SET_SENSOR = 0x7D2;// 设置传感器
    int SET_LAMP_PO = 0xBB9;// 设置灯盒
    int SET_BODY_SENSOR_PROP = 0x1B58;// 人体传感器高级属性
    int ADD_DEVICE = 0x44D;// 添加设备
    int ADD_SCENE = 0xFA1;// 添加场景
    int UPDATE_SCENE = 0xFA2;// 修改场景
    int CHANGECURRENTSCENE = 0x834;// 修改当前场景
    int DEVICE_CHANGE_ROOM = 0x1771;// 修改设备所在房间
    int DEVICE_CHANGE_NAME = 0x1770;// 修改设备名称
    int PERSON_EDIT_AVTOR = 0x1389;// 修改用户头像
    int PERSON_EDIT_NAME = 0x138A;// 修改姓名
    int PERSON_CHANGE_BIND = 0x138B;// 修改绑定预留账号
    int PERSON_EDIT_NET_PWD = 0x138F;// 修改网关密码
    int PERSON_EDIT_CENTER_PWD = 0x138E;// 修改中心密码
    int PERSON_EDIT_PWD = 0x138D;// 修改登录密码
    int DB_CREATE_BODY_SENSOR_VERSION = 0x8;// 人体传感器高级属性版本号
    int DB_FIRST_MANAGE_VERSION = 0x6;// 网关版本号
    int PHONE_ACCOUNT = 1;// 手机账号
    int EMAIL_ACCOUNT = 2;// 邮箱账号
    int BIND_VERIFICATION_CODE = 3;
    String KEYNAMESHOW = "展示";
    String KEYNAMELM = "浪漫";
    String KEYNAMELEISURE = "休闲";
    String KEYNAMEDRINK = "品酒";
    int GOTO_PERSONAL = 4100;
    int GOTO_DEVICE = 4101;
    int GOTO_ROOM = 4102;
    int GOTO_SCENE = 4103;
    String SCE = "SCE";
    String KEYNAME = "KEY";
    String KEYSUFFIX = "_CN";
    String OTA_FILE = "ota"; // 升级文件保存文件夹的名字 区分大小写
    int DEFALUTCHANNEL = 0x00;
    int DEFALUTTIME = 0x1E; // 默认曲线调光时间
    String DEFALUTKEY = "080000FFFFC300000000";
    /**
     * Holds the same string as DEFALUTKEY. Editing one does not change the other.
     */
    String DEFALUTKEY1 = "080000FFFFC300000000";
    String SETADRG = "01";
    String DEFALUT_ADRG = "010000000000000000";
    String DELETEADRG = "00";
    String ADDSCENE = "添加场景";
    String DEFALUTKEYVALUE = "未命名";
    String DEFALUTROOM = "全屋";
    String UPDATESCENE = "修改场景";
    int SETTING = 0x2537;

    // 广播 服务、特性
    String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    String BLUETOOTH_SELECT = "0000fff1-0000-1000-8000-00805f9b34fb";
    String BLUETOOTH_MODIFY = "0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * The value has a lower-case "u" ("B_Cu_"), unlike the constant name. equals() is
     * case-sensitive, so compare against the value, not the name.
     */
    String B_CU_MOT_FR8016HA = "B_Cu_MOT_FR8016HA";// 窗帘 B_CU_MOT_FR8016HA
    String B_PK_P_FR8016HA = "B_PK_P_FR8016HA";// 触摸面板 B_PK_P_FR8016HA
    String B_PK_P3_FR8016HA = "B_PK_P3_FR8016HA";// 触摸面板 三键 B_PK_P3_FR8016HA
    String B_PK_K2_FR8016HA = "B_PK_K2_FR8016HA";// 物理面板 二键 B_PK_K2_FR8016HA
    String B_PK_K3_FR8016HA = "B_PK_K3_FR8016HA";// 物理面板 三键 B_PK_K3_FR8016HA
    String B_PK_K4_FR8016HA = "B_PK_K4_FR8016HA";// 物理面板 四键 B_PK_K4_FR8016HA
    String B_PK_K5_FR8016HA = "B_PK_K5_FR8016HA";// 物理面板 五键 B_PK_K5_FR8016HA

    /**
     * This value and B_CB_LIGHT_MOOD_8016HA end in "_8016HA" with no "FR", unlike the other model
     * strings here.
     */
    String B_CB_RGBCW_SYN6_8016HA = "B_CB_RGBCW_SYN6_8016HA";// 调色 B_CB_RGBCW_SYN6_8016HA
    String B_CB_CW2_AYN3x2G_FR8016HA = "B_CB_CW2_AYN3x2G_FR8016HA";// 调色 B_CB_CW2_AYN3x2G_FR8016HA
    String B_CB_CW2_SYN6_FR8016HA = "B_CB_CW2_SYN6_FR8016HA";// 调色 B_CB_CW2_SYN6_FR8016HA
    String B_CB_S_ASY6_FR8016HA = "B_CB_S_ASY6_FR8016HA";// 调色 B_CB_S_ASY6_FR8016HA
    String B_CB_S_SYN6_FR8016HA = "B_CB_S_SYN6_FR8016HA";// 调色 B_CB_S_SYN6_FR8016HA
    String B_CB_RGB_SYN6_FR8016HA = "B_CB_RGB_SYN6_FR8016HA";// 调色 B_CB_RGB_SYN6_FR8016HA
    String B_CB_CW3_ASYN3x2G_FR8016HA = "B_CB_CW3_ASYN3x2G_FR8016HA";// 调色 B_CB_CW3_ASYN3x2G_FR8016HA
    String B_CB_CW3_SYN6_FR8016HA = "B_CB_CW3_SYN6_FR8016HA";// 调色 B_CB_CW3_SYN6_FR8016HA
    String B_CB_LIGHT_MOOD_8016HA = "B_CB_LIGHT_MOOD_8016HA";// 调色氛围灯 B_CB_LIGHT_MOOD_8016HA

    String B_SW_DOORMAG_FR8016HA = "B_SW_DOORMAG_FR8016HA";// 门磁 B_SW_DOORMAG_FR8016HA
    String B_SW_Id_FR8016HA = "B_SW_Id_FR8016HA";// 红外 B_SW_Id_FR8016HA
    String B_SW_It_FR8016HA = "B_SW_It_FR8016HA";// 调色灯盒、无线遥控 B_SW_It_FR8016HA
    String B_SW_T1_FR8016HA = "B_SW_T1_FR8016HA";// 调光 B_SW_T1_FR8016HA
    String B_SW_RGBCW_FR8016HA = "B_SW_RGBCW_FR8016HA";// 限电器 B_SW_RGBCW_FR8016HA
    String B_SW_R_FR8016HA = "B_SW_R_FR8016HA";// 限电器 B_SW_R_FR8016HA
    String B_SW_D1_FR8016HA = "B_SW_D1_FR8016HA";// 双控开关 B_SW_D1_FR8016HA
    String B_SW_D2_FR8016HA = "B_SW_D2_FR8016HA";// 窗帘、双控开关 B_SW_D2_FR8016HA
    String B_SW_P_FR8016HA = "B_SW_P_FR8016HA";// 调光 B_SW_P_FR8016HA
    String B_SW_T2_FR8016HA = "B_SW_T2_FR8016HA";// 触控 B_SW_T2_FR8016HA
    String B_RD_FR8016HA = "B_RD_FR8016HA";// 遥控器 B_RD_FR8016HA
}
