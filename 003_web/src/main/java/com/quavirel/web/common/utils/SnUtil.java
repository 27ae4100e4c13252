/*
 * Builds order numbers from the current time to the millisecond plus six random digits, 23
 * characters in all.
 */
package com.quavirel.web.common.utils;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.util.RandomUtil;

import java.time.LocalDateTime;

/**
 * 订单号生成：yyyyMMddHHmmssSSS + 6位随机数
 */
public class SnUtil {

    public static String generate() {
        return LocalDateTime.now().format(DatePattern.PURE_DATETIME_MS_FORMATTER) + RandomUtil.randomNumbers(6);
    }
}
