package com.dorrivio.jedver.utils.common;

import java.util.Arrays;

public class ByteUtils {

    /**
     * True when both arrays hold the same bytes in the same order (both null also counts).
     */
    public static boolean compare(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
