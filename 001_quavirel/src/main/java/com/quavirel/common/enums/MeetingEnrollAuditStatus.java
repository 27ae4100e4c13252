/*
 * Maps the three meeting-enrollment audit states to fixed integer codes 1 to 3 and Chinese display
 * names, with a reverse lookup from code to name.
 */
package com.quavirel.common.enums;

/**
 * 会议报名-审核状态
 */
public enum MeetingEnrollAuditStatus {

    UN_AUDIT(1, "未审核"),
    AUDIT_PASS(2, "审核通过"),
    AUDIT_REFUSE(3, "审核拒绝");

    private final int status;

    private final String name;

    /**
     * Scans every constant in turn; any code outside 1 to 3, such as 0 or 4, yields null, so
     * callers must check for it.
     */
    public static String getNameByStatus(int status) {
        for (MeetingEnrollAuditStatus meetingEnrollAuditStatus : MeetingEnrollAuditStatus.values()) {
            if (meetingEnrollAuditStatus.getStatus() == status) {
                return meetingEnrollAuditStatus.getName();
            }
        }
        return null;
    }

    MeetingEnrollAuditStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

}
