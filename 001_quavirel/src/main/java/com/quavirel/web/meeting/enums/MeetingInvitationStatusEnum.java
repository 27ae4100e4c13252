/*
 * Has a single constant, PREVIEW, whose getStatus code 1 is the value that
 * MeetingInvitationVO.status is compared against.
 */
package com.quavirel.web.meeting.enums;

/**
 * 会议邀请函状态
 */
public enum MeetingInvitationStatusEnum {
    PREVIEW(1);

    private final int status;

    MeetingInvitationStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
