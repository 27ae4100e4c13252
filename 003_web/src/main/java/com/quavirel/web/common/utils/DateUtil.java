/*
 * Converts between strings, Date and LocalDateTime, partly through hutool's DateUtil.
 */
package com.quavirel.web.common.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期工具
 */
public class DateUtil {

    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 字符串转Date（yyyy-MM-dd HH:mm:ss、yyyy-MM-dd 等常用格式），空串为null
     */
    public static Date stringToDate(String date) {
        // Null, empty or whitespace-only input gives null instead of a parse error.
        if (StringUtils.isBlank(date)) {
            return null;
        }
        // hutool detects the format from the text, so both "2025-03-26" and "2025-03-26 09:00:00"
        // parse.
        return cn.hutool.core.date.DateUtil.parse(date);
    }

    /**
     * LocalDateTime转字符串：yyyy-MM-dd HH:mm:ss
     */
    public static String localDateTimeToString(LocalDateTime dateTime) {
        // Throws NullPointerException on a null dateTime; 2025-03-26T09:05 gives "2025-03-26
        // 09:05:00".
        return dateTime.format(DATE_TIME_FORMATTER);
    }

    /**
     * Date转日期字符串：yyyy-MM-dd
     */
    public static String toDate(Date date) {
        return cn.hutool.core.date.DateUtil.formatDate(date);
    }
}
