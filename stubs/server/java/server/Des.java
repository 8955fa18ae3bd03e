// Part of the stand-in for the app's backend: encrypts the payloads that the app reads with DesUtil.decode(key, data).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/ECB/PKCS5Padding, key = the first 8 bytes of the key text as
 * UTF-8, output Base64 (standard alphabet, no line breaks). The key text is the one the callers
 * pass to DesUtil.decode.
 */
public final class Des {

    public static final String KEY_TEXT = "YOUR_DES_KEY";

    private Des() {
    }

    public static String encrypt(String plain) {
        try {
            byte[] key = Arrays.copyOf(KEY_TEXT.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("DES not available", e);
        }
    }
}
