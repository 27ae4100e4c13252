/*
 * Bundles one meeting's id with its related child lists (images, data, attendance lists, guests
 * and organizations), with Lombok generating the accessors, equals, hashCode and toString.
 */
package com.quavirel.web.meeting.dto;

import com.quavirel.web.meeting.entity.WebMeetingAttendList;
import com.quavirel.web.meeting.entity.WebMeetingData;
import com.quavirel.web.meeting.entity.WebMeetingGuest;
import com.quavirel.web.meeting.entity.WebMeetingImage;
import com.quavirel.web.meeting.entity.WebMeetingOrganizations;

import java.util.List;

import lombok.Data;

@Data
public class MeetingDetailDTO {
        private Integer meetingId;

        private List<WebMeetingImage> images;

        private List<WebMeetingData> datas;

        private List<WebMeetingAttendList> attendLists;

        private List<WebMeetingGuest> guests;

        /**
         * The doubled s is part of the property name, so the accessors are getOrganizationss and
         * setOrganizationss.
         */
        private List<WebMeetingOrganizations> organizationss;
}
