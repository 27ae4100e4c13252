/*
 * Gives the integer filter codes for meeting lists, HISTORY 1 and TRAILER 2, which getStatus
 * returns for comparison.
 */
package com.quavirel.web.meeting.enums;

/**
 * 会议状态（查询条件）：往期会议（已结束）、会议预告（未结束）
 */
public enum MeetingStatusEnum {
    HISTORY(1),
    TRAILER(2);

    private final int status;

    MeetingStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
