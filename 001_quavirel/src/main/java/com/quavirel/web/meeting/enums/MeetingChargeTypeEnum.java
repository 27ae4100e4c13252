/*
 * Gives each charge mode the integer code that WebMeetingVO.chargeType holds; getType returns it,
 * so ONLINE_CHARGE gives 1.
 */
package com.quavirel.web.meeting.enums;

/**
 * 会议收费方式
 */
public enum MeetingChargeTypeEnum {
    NO_CHARGE(0),
    ONLINE_CHARGE(1);

    private final int type;

    MeetingChargeTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
