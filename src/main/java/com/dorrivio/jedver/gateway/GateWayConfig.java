/*
 * Int constants naming gateway message codes and control parameters. Fields of an interface are
 * implicitly public, static and final, so any class can read them without implementing it. The
 * codes group by their high byte: 0x01xx scanning, 0x02xx registration, 0x03xx queries, 0x04xx
 * configuration, 0x05xx control, 0x06xx device reports, 0x07xx gateway info, with 0x008x values
 * for the lighting and scene sub-commands.
 */
package com.dorrivio.jedver.gateway;

public interface GateWayConfig {
    int JEDVER_APP_DATA = 0x01;
    /**
     * 设备扫描
     */
    int SCAN_DEVICE = 0x0100;
    /**
     * 设备扫描结果返回
     */
    int RES_SCAN_DEVICE = 0x0101;
    /**
     * 停止扫描并保存
     */
    int STOP_SCAN = 0x0100;
    /**
     * 设备扫描结束
     */
    int RES_STOP_SCAN = 0x0100;
    /**
     * 网关上报新设备
     */
    int GATEWAY_REPORT_DEVICE = 0x0102;
    /**
     * 移动APP收到上报的新设备
     */
    int REPORT_DEVICE = 0x0102;
    /**
     * APP主动获取在线新设备
     */
    int GET_REPORT_DEVICE = 0x0103;
    int GATEWAY_REGISTER_DEVICE = 0x0201;
    /**
     * APP将设备注册到网关/APP收到注册设备返回消息
     */
    int REGISTER_DEVICE = 0x0201;

    int GATEWAY_UNREGISTER_DEVICE = 0x0202;
    int UN_REGISTER_DEVICE=0X0202;

    /**
     * Each query code has the same value as its GATEWAY_RES_ counterpart, so the number alone
     * cannot tell a request from its reply.
     */
    int GET_ALL_DEVICE_INFO = 0x0301;
    int GATEWAY_RES_GET_ALL_DEVICE_INFO = 0x0301;
    int GET_DEVICE_STATUS_INFO = 0x0302;
    int GATEWAY_RES_GET_DEVICE_STATUS_INFO = 0x0302;
    int GET_DEVICE_LIST_INFO = 0x0303;
    int GATEWAY_RES_GET_DEVICE_LIST_INFO = 0x0303;
    int GET_DEVICE_GATEWAY_DEVICE_LIST_INF0 = 0x0304;
    int GATEWAY_RES_GET_DEVICE_GATEWAY_DEVICE_LIST_INF0 = 0x0304;

    int CONFIGURE_DEVICE = 0x0401;
    int GATEWAY_RES_CONFIGURE_DEVICE = 0x0401;
    int CONTROL_DEVICE = 0x0501;
    int GATEWAY_RES_CONTROL_DEVICE = 0x0501;
    int DO_SCENE = 0x0089;
    int DELETE_SCENE = 0x008A;

    int SAVE_SCENE = 0x0087;
    int SET_SCENE_BRIGHTNESS = 0x0088;

    /**
     * The values 0x0080 to 0x0086 are consecutive, and STOP_SET closes the START_ run. The values
     * 0x0087 to 0x008C carry on the sequence for the scene and brightness commands.
     */
    int START_SET_BRIGHTNESS = 0x0080;
    int START_SET_DARK = 0x0081;
    int START_SET_WARM = 0x0082;
    int START_SET_COLD = 0x0083;
    int START_INCREMENT_SATURATION = 0x0084;
    int START_DECREMENT_SATURATION = 0x0085;
    int STOP_SET = 0x0086;


    int GATEWAY_REPORT_DEVICE_INFO = 0x0601;
    int GATEWAY_REPORT_DEVICE_STATUS = 0x0602;
    int GATEWAY_REPORT_DEVICE_ERROR_INFO = 0x0603;

    int GATEWAY_REPORT_GATEWAY_INFO = 0x0701;

    /**
     * OPEN and CLOSE use small values that also appear among the CONTROL_BY_ and TYPE_ constants,
     * so which name applies depends on the field being read, not on the number.
     */
    int OPEN = 0x01;
    int CLOSE = 0x03;
    int SET_PERCENTAGE_BRIGHTNESS = 0x008B;
    int SET_VALUE_BRIGHTNESS = 0x008C;

    int CONTROL_BY_CMD_ONE = 0X03;
    int CONTROL_BY_CMD_GROUP = 0X04;
    int CONTROL_BY_TYPE_ONE = 0X01;
    int CONTROL_BY_TYPE_GROUP = 0X02;


    /**
     * TYPE_ZONE is 0 and the others run from 1 to 5, declared out of order.
     */
    int TYPE_ONE = 0x01;
    int TYPE_TWO = 0x02;
    int TYPE_THREE = 0X03;
    int TYPE_FOUR = 0X04;
    int TYPE_ZONE = 0X00;
    int TYPE_FIVE = 0X05;

}
