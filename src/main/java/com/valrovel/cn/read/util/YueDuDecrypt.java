package com.valrovel.cn.read.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a chapter file: AES/CBC/PKCS5Padding, content and iv in Base64, the AES key being the
 * SHA-256 of the key string's UTF-8 bytes.
 */
public class YueDuDecrypt {

    /**
     * Returns the plain text, or null when the content cannot be decoded or decrypted.
     */
    public static String decrypt(String content, String key, String iv) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
