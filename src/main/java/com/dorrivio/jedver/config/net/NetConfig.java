/*
 * Server addresses for the API, gateway and OTA services, each built from the jedver.host system
 * property when it is set and from a fallback otherwise, read once when the interface is
 * initialized.
 */
package com.dorrivio.jedver.config.net;

/**
 * 性质:网络接口相关
 */

public interface NetConfig {

    String BASEURL = "http://" + System.getProperty("jedver.host", "server.example") + ":28000/api/";
    String GATEWAY_URL = "http://" + System.getProperty("jedver.host", "server.example") + ":29910/";
    String OTA_URL = "http://" + System.getProperty("jedver.host", "server.example") + ":28181/";
    String URL = System.getProperty("jedver.host", "server.example");
    String CLOUD_HOST = System.getProperty("jedver.host", "203.0.113.12");
    /**
     * These port strings must match the ports written into the URLs above.
     */
    String TRANSIT_PORT = "28000";
    String GATEWAY_PORT = "29910";
    String OTA_PORT = "28181";

    // 接口头
    String OTA_URL_HEAD = "ota-file";

    String GATEWAY_URL_HEAD = "remote/do";
}
