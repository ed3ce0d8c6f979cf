/*
 * Result codes read from ResPonseData.getCode(); TokenInterceptor reacts to 403 and 402.
 */
package com.dorrivio.jedver.net;

public interface ResCode {
    int SUCCESS_CODE = 0;
    int ERROR_CODE = -1;
    int TOKEN_INVALIDATION= 403;
    int LOGIN_INVALIDATION = 402;
}
