/*
 * OTA server addresses whose host comes from the jedver.host system property, or from a fallback
 * if it is unset; OTA_URL already ends in OTA_URL_HEAD.
 */
package com.dorrivio.jedver.config.net;

/**
 * 作用:ota网络
 */

public interface OtaNetConfig {

    /**
     * ota更新服务器
     */
    String BASEURL = "http://" + System.getProperty("jedver.host", "ota.example") + ":8000/api/";
    String OTA_URL = "http://" + System.getProperty("jedver.host", "ota.example") + ":8181/ota-file/";
    String OTA_URL_HEAD = "ota-file";
    String OTA_PORT = "8181";
}
