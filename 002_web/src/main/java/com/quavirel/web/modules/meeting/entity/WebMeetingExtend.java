/*
 * A meeting entity widened with four extra fields used when filtering or querying meetings:
 * meeting status, a search date-time, an enrollment status and an id value. Equality, hashing and
 * the string form are written by hand and cover only these four fields, so two instances whose
 * inherited WebMeeting fields differ still compare equal and hash alike when these four match. The
 * canEqual override keeps equals symmetric when subclasses are involved.
 */
package com.quavirel.web.modules.meeting.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@ApiModel
public class WebMeetingExtend extends WebMeeting {

    @ApiModelProperty(value = "会议状态（0：已结束，1：未开始）")
    private Integer meetingStatus;

    @ApiModelProperty(value = "查询日期(yyyy-MM-dd HH:mm:ss)")
    private LocalDateTime searchDate;

    @ApiModelProperty(value = "报名状态")
    private Integer enrollStatus;

    /**
     * Unlike the other three fields this one carries no API model annotation; it is a plain
     * nullable Integer with the usual getter and setter.
     */
    private Integer notEqualId;

    public Integer getMeetingStatus() {
        return meetingStatus;
    }

    public LocalDateTime getSearchDate() {
        return searchDate;
    }

    public Integer getEnrollStatus() {
        return enrollStatus;
    }

    public Integer getNotEqualId() {
        return notEqualId;
    }


    public void setMeetingStatus(final Integer meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public void setSearchDate(final LocalDateTime searchDate) {
        this.searchDate = searchDate;
    }

    public void setEnrollStatus(final Integer enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setNotEqualId(final Integer notEqualId) {
        this.notEqualId = notEqualId;
    }

    @Override
    public boolean equals(final Object o) {
        // Each of the four fields is compared null-safely: two nulls count as equal, while null
        // against a value does not; inherited fields are never consulted.
        if (o == this) return true;
        if (!(o instanceof WebMeetingExtend)) return false;
        final WebMeetingExtend other = (WebMeetingExtend) o;
        // Asking the other object whether it accepts this one keeps equals symmetric: a subclass
        // that narrows canEqual will reject a plain WebMeetingExtend even though the instanceof
        // test above passed.
        if (!other.canEqual((Object) this)) return false;
        final Object this$meetingStatus = this.getMeetingStatus();
        final Object other$meetingStatus = other.getMeetingStatus();
        if (this$meetingStatus == null ? other$meetingStatus != null : !this$meetingStatus.equals(other$meetingStatus))
            return false;
        final Object this$searchDate = this.getSearchDate();
        final Object other$searchDate = other.getSearchDate();
        if (this$searchDate == null ? other$searchDate != null : !this$searchDate.equals(other$searchDate))
            return false;
        final Object this$enrollStatus = this.getEnrollStatus();
        final Object other$enrollStatus = other.getEnrollStatus();
        if (this$enrollStatus == null ? other$enrollStatus != null : !this$enrollStatus.equals(other$enrollStatus))
            return false;
        final Object this$notEqualId = this.getNotEqualId();
        final Object other$notEqualId = other.getNotEqualId();
        if (this$notEqualId == null ? other$notEqualId != null : !this$notEqualId.equals(other$notEqualId))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        // Accepts any WebMeetingExtend or subclass instance, which is what equals relies on in
        // both directions.
        return other instanceof WebMeetingExtend;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds the field's hash, or 43 when
        // null; with all four null this gives 102, 6061, 357642 and finally 21100921. It uses the
        // same fields as equals, so equal objects get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $meetingStatus = this.getMeetingStatus();
        result = result * PRIME + ($meetingStatus == null ? 43 : $meetingStatus.hashCode());
        final Object $searchDate = this.getSearchDate();
        result = result * PRIME + ($searchDate == null ? 43 : $searchDate.hashCode());
        final Object $enrollStatus = this.getEnrollStatus();
        result = result * PRIME + ($enrollStatus == null ? 43 : $enrollStatus.hashCode());
        final Object $notEqualId = this.getNotEqualId();
        result = result * PRIME + ($notEqualId == null ? 43 : $notEqualId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the four fields declared here, not the inherited meeting fields.
        return "WebMeetingExtend(meetingStatus=" + this.getMeetingStatus() + ", searchDate=" + this.getSearchDate() + ", enrollStatus=" + this.getEnrollStatus() + ", notEqualId=" + this.getNotEqualId() + ")";
    }
}
