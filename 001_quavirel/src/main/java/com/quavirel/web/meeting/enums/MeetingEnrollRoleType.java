/*
 * Fixed integer codes for enrollee roles, each paired with a Chinese display label, with linear
 * lookups in both directions that return null when nothing matches.
 */
package com.quavirel.web.meeting.enums;

import lombok.Getter;

@Getter
public enum MeetingEnrollRoleType {
    NORMAL_AUDIENCE(1, "一般听众"),
    IMPORTANT_AUDIENCE(2, "重要听众"),
    PURCHASE(3, "采购"),
    SPEECH(4, "演讲嘉宾"),
    CREATE(5, "研发制造"),
    MARKETING(6, "市场推广"),
    INVITED(7, "特邀嘉宾")
    ;

    private final int type;
    private final String name;

    /**
     * Matches the exact label: for example, "采购" gives 3, and a null or unknown name returns null.
     */
    public static Integer getKeyByName(String name) {
        for (MeetingEnrollRoleType meetingEnrollRoleType : MeetingEnrollRoleType.values()) {
            if (meetingEnrollRoleType.getName().equals(name)) {
                return meetingEnrollRoleType.getType();
            }
        }
        return null;
    }

    public static String getNameByType(Integer type) {
        for (MeetingEnrollRoleType meetingEnrollRoleType : MeetingEnrollRoleType.values()) {
            // The int is compared with an Integer, which unboxes type, so a null argument throws
            // NullPointerException instead of returning null.
            if (meetingEnrollRoleType.getType() == type) {
                return meetingEnrollRoleType.getName();
            }
        }
        return null;
    }

    MeetingEnrollRoleType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
