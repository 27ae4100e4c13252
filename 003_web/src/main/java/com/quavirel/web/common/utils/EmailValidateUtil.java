/*
 * Validates an email address in two styles: checkEmail throws a ServiceException whose message
 * names the check that failed, while validateEmail returns the same combined verdict as a boolean.
 */
package com.quavirel.web.common.utils;

import cn.hutool.core.lang.Validator;

import com.quavirel.web.common.handler.ServiceException;

import org.apache.commons.lang3.StringUtils;

public class EmailValidateUtil {
    /**
     * 校验邮箱
     * @param email 要校验的邮箱
     */
    public static void checkEmail(String email) {
        // Blank input (null, empty or whitespace only) is rejected first with its own message, so
        // the format check never sees it.
        if (StringUtils.isBlank(email)) {
            throw new ServiceException("邮箱不能为空");
        }
        if (!Validator.isEmail(email)) {
            throw new ServiceException("邮箱格式不正确");
        }
    }

    /**
     * 校验邮箱
     * @param email 要校验的邮箱
     * @return true/false 是否合格
     */
    public static boolean validateEmail(String email){
        // The && short-circuits, so a null or blank address is never passed to the format check.
        return StringUtils.isNotBlank(email) && Validator.isEmail(email);
    }
}
