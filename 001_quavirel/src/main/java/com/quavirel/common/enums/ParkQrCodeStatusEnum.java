/*
 * Pairs each QR-code status with its Integer code, which getCode returns.
 */
package com.quavirel.common.enums;

/**
 * 停车二维码状态：0 未使用，1 已使用
 */
public enum ParkQrCodeStatusEnum {

    UN_USE(0),
    USED(1);

    private final Integer code;

    ParkQrCodeStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
