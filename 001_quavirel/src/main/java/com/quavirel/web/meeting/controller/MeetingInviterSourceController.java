/*
 * Maintains the sources belonging to an inviter under /meeting/inviter/source. Writes go to
 * MeetingInviterSourceService's own methods and reply R.ok() once those return, while list queries
 * one inviter's sources directly through MyBatis-Plus.
 */
package com.quavirel.web.meeting.controller;

import com.quavirel.web.meeting.entity.MeetingInviterSource;
import com.quavirel.web.meeting.service.MeetingInviterSourceService;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import javax.validation.Valid;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/meeting/inviter/source")
@RequiredArgsConstructor
public class MeetingInviterSourceController {

    private final MeetingInviterSourceService meetingInviterSourceService;

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid MeetingInviterSource meetingInviterSource) {

        meetingInviterSourceService.saveMeetingInviterSource(meetingInviterSource);

        return R.ok();
    }

    @PostMapping("/updateById")
    public Result<Boolean> updateById(@RequestBody MeetingInviterSource meetingInviterSource) {

        meetingInviterSourceService.updateMeetingInviterSource(meetingInviterSource);

        return R.ok();
    }

    @GetMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam Integer id) {

        meetingInviterSourceService.removeMeetingInviterSource(id);

        return R.ok();
    }

    @GetMapping("/list")
    @ExculdeSecurity
    public Result<List<MeetingInviterSource>> list(@RequestParam Integer inviterId) {

        // Returns every source whose inviterId matches, newest createTime first; an inviter with
        // no sources yields an empty list.
        return R.ok(meetingInviterSourceService.lambdaQuery()
                .eq(MeetingInviterSource::getInviterId, inviterId)
                .orderByDesc(MeetingInviterSource::getCreateTime)
                .list());
    }

}
