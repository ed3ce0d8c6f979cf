/*
 * Reads a text file from the app's assets into a string, copying it into memory 4 KB at a time and
 * decoding the whole as UTF-8.
 */
package com.dorrivio.jedver.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ReadTxtUtil {

    /**
     * 读取assets下的文本文件（UTF-8）；读取失败时返回空字符串。
     */
    public static String initAssets(String fileName, Context context) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding only after the last read keeps whole any multi-byte UTF-8 character that
            // straddles two 4 KB buffers.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
