/*
 * Encrypts and decrypts strings with AES in CBC mode. Both directions build their cipher from the
 * same key string through cipher(). Any failure, such as a wrong key that ends in bad padding or
 * malformed Base64, comes back wrapped in an IllegalStateException.
 */
package manage.breathe.com.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/CBC/PKCS5Padding，128 位密钥取自密钥串的 MD5，IV 取自密钥串前 16 字节），密文为 Base64 文本。
 * 服务器与客户端用同一个类。
 */
public class AESUtils {

    public static String encrypt(String key, String plain) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String key, String cipherText) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
            // trim drops surrounding whitespace such as a trailing newline, which the basic Base64
            // decoder would reject.
            byte[] out = cipher.doFinal(java.util.Base64.getDecoder().decode(cipherText.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        // MD5 always yields 16 bytes, so any key length gives a 128-bit AES key.
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(raw);
        // copyOf truncates or pads with zero bytes: a 10-byte key gives an IV of those 10 bytes
        // plus 6 zeros.
        byte[] iv = Arrays.copyOf(raw, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
