/*
 * Static helpers that hash, sign and convert binary data. MD5, SHA-1, HMAC-SHA1 and HMAC-SHA256
 * each encode their text as UTF-8 and return raw bytes, which toHex or encodeBase64 turn into
 * text, while hexToBytes and decodeBase64 go the other way. The digest and MAC methods swallow
 * exceptions and return an empty array instead of throwing.
 */
package com.valrovel.baseutils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密/解密 编码/解码 相关的工具方法
 */
public class CryptoUtils {

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * 解码Base64编码的字符串
     *
     * @param base64Text Base64编码的字符串
     * @return 解码后的byte数组
     */
    public static byte[] decodeBase64(String base64Text) {
        // Base64.DEFAULT accepts line breaks in the input. Malformed text makes decode throw
        // IllegalArgumentException.
        return Base64.decode(base64Text, Base64.DEFAULT);
    }


    /**
     * 将二进制数据转换为用字符串表示的Hex格式
     *
     * @param buffer 二进制数据
     * @return 小写的Hex字符串
     */
    public static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        // A null buffer skips the loop and yields an empty string. Masking with 0xFF maps a signed
        // byte to 0..255, e.g. byte -1 becomes 255 and prints as "ff".
        for (int i = 0; buffer != null && i < buffer.length; i++) {
            String str = Integer.toHexString(0xFF & buffer[i]);

            // Pads one-digit values so each byte takes exactly two characters, e.g. 10 gives "a",
            // which is written as "0a".
            if (str.length() == 1) {
                sb.append('0');
            }

            sb.append(str);
        }

        return sb.toString().toLowerCase();
    }

    /**
     * md5加密
     *
     * @param strSrc 待加密的字符串数据，按UTF-8编码
     * @return 加密得到的二进制的字节数组
     */
    public static byte[] md5(String strSrc) {
        // Null or empty input returns null, while a digest failure below returns an empty array,
        // so callers must handle both results. A success returns 16 bytes.
        if ((strSrc == null) || (strSrc.length() == 0)) {
            return null;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes(CHARSET_NAME));
            return md.digest();
        } catch (Exception e) {
        }

        return new byte[0];
    }

    /**
     * 对字符串进行sha1编码
     *
     * @param content 需要加密的字符串
     * @return 加密得到的二进制的字节数组
     */
    public static byte[] sha1(String content) {
        // Follows the same null, empty and failure rules as md5. A success returns 20 bytes.
        if ((content == null) || (content.length() == 0)) {
            return null;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(content.getBytes("UTF-8"));
            return md.digest();
        } catch (Exception ignore) {
        }
        return new byte[0];
    }

    /**
     * 将16进制数字解码成byte[]
     *
     * @param hex 原始16进制数据
     * @return 解码成byte[]的结果值
     */
    public static byte[] hexToBytes(String hex) {
        // Empty input returns null and a null argument throws. Each pair of characters becomes one
        // byte; with an odd length the last character is ignored because length / 2 truncates.
        if (hex.length() < 1) {
            return null;
        }

        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
            // Example: "ff" gives high 15 and low 15, so 255, which the cast stores as byte -1. A
            // non-hex character makes parseInt throw NumberFormatException.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * 使用HMAC-SHA1进行消息签名
     *
     * @param content 原始要签名的字符串
     * @param key     秘钥
     * @return 签名结果
     */
    public static byte[] hmacSha1(String content, String key) {
        // Any exception, including a null content or key, is caught and yields an empty array. A
        // success returns a 20-byte MAC.
        try {
            SecretKeySpec secretKey;

            byte[] keyBytes = key.getBytes(CHARSET_NAME);

            secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");

            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);

            byte[] text = content.getBytes(CHARSET_NAME);

            return mac.doFinal(text);
        } catch (Exception ignore) {
        }
        return new byte[0];
    }

    /**
     * 对字符串进行HmacSHA256编码
     *
     * @param string 原始数据
     * @param secret 秘钥盐值
     * @return 加密结果
     */
    public static byte[] hmacSha256(String string, String secret) {
        // Uses the same failure handling as hmacSha1. A success returns a 32-byte MAC.
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] input = string.getBytes(CHARSET_NAME);
            byte[] keyBytes = secret.getBytes(CHARSET_NAME);
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            byte[] hash = mac.doFinal(input);
            return hash;

        } catch (Exception e) {
        }

        return new byte[0];
    }

    /**
     * 对二进制数据进行Base64编码
     *
     * @param binaryValue 要被编码的二进制
     * @return 返回base64编码后的字符串
     */
    public static String encodeBase64(byte[] binaryValue) {
        // With Base64.DEFAULT the output is wrapped into lines and ends with a newline, so it is
        // not a single-line value.
        return Base64.encodeToString(binaryValue, Base64.DEFAULT);
    }
}
