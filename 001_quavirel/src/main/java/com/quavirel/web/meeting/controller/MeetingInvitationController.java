/*
 * Routes meeting invitation requests under /meeting/invitation to MeetingInvitationService, which
 * holds all the logic. Each endpoint wraps the service result in R.ok().
 */
package com.quavirel.web.meeting.controller;

import com.quavirel.common.anno.ResubmitCheck;
import com.quavirel.web.meeting.entity.MeetingInvitation;
import com.quavirel.web.meeting.service.MeetingInvitationService;
import com.quavirel.web.meeting.vo.MeetingInvitationVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/meeting/invitation")
@RequiredArgsConstructor
public class MeetingInvitationController {

    private final MeetingInvitationService meetingInvitationService;

    @PostMapping("/saveOrUpdate")
    public Result<Boolean> saveOrUpdate(@RequestBody MeetingInvitation meetingInvitation) {

        // Whether this creates or updates is decided inside saveOrUpdateMeetingInvitation; its
        // Boolean is passed through inside R.ok() rather than mapped to R.failure().
        return R.ok(meetingInvitationService.saveOrUpdateMeetingInvitation(meetingInvitation));
    }

    @GetMapping("/getByMeetingId")
    public Result<MeetingInvitationVO> getByMeetingId(@RequestParam Integer meetingId) {

        // meetingId is a required parameter, so a request without it fails binding before the
        // service is called.
        return R.ok(meetingInvitationService.getByMeetingId(meetingId));
    }

    @PostMapping("/savePreviewData")
    @ResubmitCheck("#meetingInvitation.meetingId")
    public Result<Boolean> savePreviewData(@RequestBody MeetingInvitation meetingInvitation) {

        return R.ok(meetingInvitationService.savePreviewData(meetingInvitation));
    }

}
