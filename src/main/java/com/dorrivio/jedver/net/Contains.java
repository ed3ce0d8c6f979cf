/*
 * Builds the server base URLs from one host name, read from the jedver.host system property with a
 * fallback default: the API on port 8000, the gateway port, and the OTA file path.
 */
package com.dorrivio.jedver.net;

/**
 * 变量定义
 */
public class Contains {
    
    private static final String URL = System.getProperty("jedver.host", "cloud.vendor.example");

    /* 网关端口号 */
    private static final String GATEWAY_PORT = "29910";
    /* OTA端口号 */
    private static final String OTA_PORT = "8181";

    /* 网关URL 头 */
    private static final String GATEWAY_URL_HEAD = "remote/do";
    /* OTA URL头 */
    private static final String OTA_URL_HEAD = "ota-file";


    /**
     * Ends with a slash, as Retrofit requires when a base URL carries a path.
     */
    public static final String BASEURL = "http://"+URL+":8000/api/";

    public static final String GATEWAY_URL = "http://"+URL+":"+GATEWAY_PORT +"/";

    public static final String OTA_URL = "http://"+URL+":"+OTA_PORT +"/"+OTA_URL_HEAD + "/";

}
