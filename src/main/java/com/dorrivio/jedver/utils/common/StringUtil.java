package com.dorrivio.jedver.utils.common;

public class StringUtil {

    /**
     * True for null and for "" only; a string of spaces is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
