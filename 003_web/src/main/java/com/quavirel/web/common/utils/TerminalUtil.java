/*
 * Detects WeChat's in-app browser by a case-insensitive search for MicroMessenger in User-Agent; a
 * missing header yields false.
 */
package com.quavirel.web.common.utils;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 终端判断
 */
public class TerminalUtil {

    /**
     * 是否微信内访问（User-Agent 含 MicroMessenger）
     */
    public static boolean JudgeIsWeixin(HttpServletRequest request) {
        return StringUtils.containsIgnoreCase(request.getHeader("User-Agent"), "MicroMessenger");
    }
}
