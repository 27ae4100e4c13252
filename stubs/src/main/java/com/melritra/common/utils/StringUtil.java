package com.melritra.common.utils;

/**
 * Stand-in for the in-house string helper: blank is null, empty or only whitespace.
 */
public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.isBlank();
    }
}
