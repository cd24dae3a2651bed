/*
 * Hashes text for request signatures and passwords: the UTF-8 bytes of the text are digested with
 * the chosen algorithm and returned as lower-case hex (32 characters for MD5). Callers that need
 * upper case convert the result themselves. A null text is hashed as "".
 */
package com.velvara.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    private SignUtils() {
    }

    /**
     * 签名
     *
     * @param text 待签名内容
     * @param type 签名算法
     * @return 小写十六进制签名
     */
    public static String sign(String text, SignType type) {
        try {
            MessageDigest digest = MessageDigest.getInstance(type.algorithm);
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16))
                        .append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java runtime provides MD5
            throw new IllegalStateException(e);
        }
    }

    public enum SignType {
        MD5("MD5");

        private final String algorithm;

        SignType(String algorithm) {
            this.algorithm = algorithm;
        }
    }
}
