/*
 * Parses text timestamps in one shared pattern into LocalDateTime or Date. stringToDate reuses the
 * first parser and then converts the result with the server's default time zone.
 */
package com.quavirel.common.utils;

import com.quavirel.common.constant.WebAdminConstant;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期转换（格式 yyyy-MM-dd HH:mm:ss）
 */
public class DateUtil {

    /**
     * Built once; DateTimeFormatter is immutable, so a single shared instance serves every call.
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern(WebAdminConstant.DATE_TIME_PATTERN);

    /**
     * 字符串转 LocalDateTime，空串返回 null
     */
    public static LocalDateTime stringToLocalDateTime(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        // Surrounding spaces are trimmed first; text that does not match the pattern throws
        // DateTimeParseException.
        return LocalDateTime.parse(value.trim(), DATE_TIME_FORMATTER);
    }

    /**
     * 字符串转 Date，空串返回 null
     */
    public static Date stringToDate(String value) {
        LocalDateTime dateTime = stringToLocalDateTime(value);
        if (dateTime == null) {
            return null;
        }
        // The same text gives a different instant on servers set to different time zones.
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }
}
