/*
 * Normalizes MAC address strings and checks whether one is locally administered.
 */
package com.quavirel.web.common.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * mac地址工具
 */
public class MacUtil {

    /**
     * 是否动态（随机生成）的mac：首字节的本地管理位（0x02）为1
     */
    public static Boolean isDynamic(String mac) {
        // Null becomes empty, and colons and dashes are dropped, so "02-1a-…" and "02:1a:…" are
        // read alike.
        String hex = StringUtils.remove(StringUtils.remove(StringUtils.defaultString(mac), ':'), '-');
        // With fewer than two hex digits there is no first byte to test, so the answer is false.
        if (hex.length() < 2) {
            return false;
        }
        // Masks the first byte with 0x02: "02" gives 2 & 2, true; "00" gives false. Non-hex digits
        // throw NumberFormatException.
        return (Integer.parseInt(hex.substring(0, 2), 16) & 0x02) != 0;
    }

    /**
     * 12位的mac每两位之间补冒号：aabbccddeeff -&gt; aa:bb:cc:dd:ee:ff，其它原样返回
     */
    public static String joinColon(String mac) {
        // Null, any length other than 12, or text that already has colons is returned unchanged.
        if (mac == null || mac.length() != 12 || mac.contains(":")) {
            return mac;
        }
        StringBuilder builder = new StringBuilder(mac.substring(0, 2));
        // Appends a colon and the next pair at i = 2, 4, 6, 8, 10, giving five colons in all.
        for (int i = 2; i < 12; i += 2) {
            builder.append(':').append(mac, i, i + 2);
        }
        return builder.toString();
    }
}
