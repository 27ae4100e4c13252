/*
 * Keeps the OSS properties in a static field shared process-wide, replaced by each call to init.
 */
package com.quavirel.web.common.utils;

import com.quavirel.web.common.oss.properties.OssProperties;

/**
 * Oss工具：启动时由 OssConfiguration 初始化配置
 */
public class OssUtil {

    private static OssProperties ossProperties;

    public static void init(OssProperties properties) {
        ossProperties = properties;
    }
}
