package com.alibaba.tuna.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Alibaba Tuna signature helper. The signature of pushed parameters is the
 * HMAC-SHA1, under the signing key, of the parameters' names and values joined in name order
 * (name1value1name2value2...); the pusher signs with the same routine, so signing and checking
 * agree. encodeHexStr gives the upper-case hex form.
 */
public class SignatureUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static byte[] hmacSha1(Map<String, Object> params, String signingKey) {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(params).forEach((name, value) -> text.append(name).append(value == null ? "" : value));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeHexStr(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(chars);
    }
}
