/*
 * Converts strings to and from Base64 text through UTF-8 bytes with Android's Base64 codec; both
 * static methods return an empty string rather than throwing if the charset lookup fails.
 */
package com.player.oncrash;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SecurityUtils {
    /**
     * Base64编码
     *
     * @param content 待编码内容
     * @return 返回Base64编码后的数据
     */
    public static String encode(String content) {
        String base64 = "";
        try {
            byte[] data = content.getBytes("UTF-8");
            // DEFAULT wraps output into 76-character lines and ends it with a newline.
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * Base64解码
     * @param base64 base64格式的内容
     * @return 返回解码后的值
     */
    public static String decode(String base64) {
        String content = "";
        try {
            byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
            if ( null == data ) {
                return content;
            }
            try {
                // Decodes with the platform default charset, which on Android is UTF-8, matching
                // encode.
                content = new String(data);
            } catch (Exception e) {

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }
}
