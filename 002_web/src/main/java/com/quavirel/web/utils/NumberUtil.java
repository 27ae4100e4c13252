/*
 * isNumeric accepts only non-empty strings of ASCII digits '0' to '9', so "-1" and "1.5" fail.
 * isNotNZ is true only for a non-null value above zero. randomNumber returns i random digits,
 * which may start with 0, and "" for i of 0 or less.
 */
package com.quavirel.web.utils;

import java.util.Random;

import org.springframework.util.StringUtils;

public class NumberUtil {
    public static boolean isNumeric(String str) {
        if (!StringUtils.hasLength(str)) {
            return false;
        }
        int i = str.length();
        while (--i >= 0) {
            int chr = str.charAt(i);
            if (chr < 48 || chr > 57) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotNZ(Integer i) {
        return null == i || i <= 0 ? false : true;
    }


    public static String randomNumber(int i) {
        String str = "";
        while (str.length() < i) {
            str += new Random().nextInt(10);
        }
        return str;
    }
}
