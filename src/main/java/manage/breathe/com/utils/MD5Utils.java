/*
 * Turns a string into the MD5 digest of its UTF-8 bytes, written out as hex.
 */
package manage.breathe.com.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要（请求签名 sign = md5(密钥 + salt + 时间戳)），32 位小写十六进制。
 */
public class MD5Utils {

    public static String md5Key(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each signed byte into 0..255, and %02x keeps a leading
                // zero. For example, byte -1 gives ff and 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including null text, comes out as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
