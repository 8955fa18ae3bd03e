package com.telnenix.master.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Decrypts the DES text the server sends: DES/ECB/PKCS5Padding, the key is the first 8 bytes of
 * the key text (UTF-8), the input is Base64.
 */
public class DesUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 解密
     *
     * @param key  密钥文本，取其 UTF-8 的前 8 个字节
     * @param data Base64 密文
     * @return 明文（UTF-8）
     */
    public static String decode(String key, String data) throws Exception {
        // DESKeySpec reads the first 8 bytes and fails on a shorter key.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, UTF_8);
    }
}
