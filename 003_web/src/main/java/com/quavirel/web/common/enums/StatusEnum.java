/*
 * Gives the enabled status its stored code 1, read through getStatus.
 */
package com.quavirel.web.common.enums;

/**
 * 启用状态
 */
public enum StatusEnum {
    ENABLE(1);

    private final Integer status;

    StatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
