package com.dorrivio.jedver.utils.common;

import android.content.Context;
import android.content.Intent;

import java.util.regex.Pattern;

public class CommonUtils {
    //中国大陆手机号：11位，1开头，第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static void toastShow(Context context, int resId) {
        ToastUtils.show(context, resId);
    }

    public static void toastShow(Context context, String msg) {
        ToastUtils.show(context, msg);
    }

    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * True when the string holds a Chinese character (CJK unified ideographs U+4E00 to U+9FA5).
     */
    public static boolean strContainCNChar(String str) {
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Each value as two uppercase hex digits, low 8 bits only: {73, 1, 0} gives "490100".
     */
    public static String ints2HexString(int[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i : data) {
            sb.append(String.format("%02X", i & 0xFF));
        }
        return sb.toString();
    }

    /**
     * A binary string to hex, two digits per 8 bits: "01000001" gives "41".
     */
    public static String BitToHex(String bits) {
        int digits = (bits.length() + 3) / 4;
        return String.format("%0" + Math.max(2, digits) + "X", Long.parseLong(bits, 2));
    }

    /**
     * A hex string to binary, four bits per hex digit, zero padded: "41" gives "01000001".
     */
    public static String HexToBit(String hex) {
        StringBuilder sb = new StringBuilder(Long.toBinaryString(Long.parseLong(hex, 16)));
        while (sb.length() < hex.length() * 4) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
