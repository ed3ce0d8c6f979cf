/*
 * Rounds mSpeed toward zero to a multiple of code: (37, 10) gives 30.
 */
package com.dorrivio.jedver.utils;

public class IntUtil {

    public static Integer changeDate(int mSpeed, int code) {
        int result = mSpeed / code;
        return result * code;
    }
}
