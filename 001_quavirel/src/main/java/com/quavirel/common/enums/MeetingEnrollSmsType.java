/*
 * Holds the single value 0 for sending to every enrollment; getValue returns it.
 */
package com.quavirel.common.enums;

/**
 * 会议短信-发送对象：全部报名；其余取值为报名的审核状态（MeetingEnrollAuditStatus）
 */
public enum MeetingEnrollSmsType {

    SEND_ALL(0);

    private final int value;

    MeetingEnrollSmsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
