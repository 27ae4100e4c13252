/*
 * Runtime exception carrying a return code beside its message; being unchecked, throwers need not
 * declare it.
 */
package com.quavirel.web.common.handler;

/**
 * 业务异常：code 为返回码，只给一个参数时 code 与 message 相同
 */
public class ServiceException extends RuntimeException {

    private final String code;

    public ServiceException(String message) {
        this(message, message);
    }

    public ServiceException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
