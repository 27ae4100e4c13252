/*
 * Manages meeting inviters under /meeting/inviter. Create, update and delete go through
 * MeetingInviterService's own methods, while paging, listing and lookups use its MyBatis-Plus
 * queries with an optional name filter. bindMeeting passes an inviter's meeting links to
 * MeetingInvitationLinkService. Save and update run bean validation on the DTO and then check the
 * mobile number before the service is touched.
 */
package com.quavirel.web.meeting.controller;

import cn.hutool.core.lang.Validator;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.meeting.dto.MeetingInviterDTO;
import com.quavirel.web.meeting.entity.MeetingInviter;
import com.quavirel.web.meeting.service.MeetingInvitationLinkService;
import com.quavirel.web.meeting.service.MeetingInviterService;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import javax.validation.Valid;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/meeting/inviter")
@RequiredArgsConstructor
public class MeetingInviterController {

    private final MeetingInviterService meetingInviterService;
    private final MeetingInvitationLinkService meetingInvitationLinkService;

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid MeetingInviterDTO meetingInviterDTO) {
        String mobile = meetingInviterDTO.getMobile();
        // Mobile is optional. A blank value skips the check, but a non-blank one must match
        // Hutool's mobile-number pattern; otherwise the request stops here with code "500" and a
        // message saying the phone number format is wrong, and nothing is saved.
        if (StringUtils.isNotBlank(mobile) && !Validator.isMobile(mobile)) {
            return R.failure("500", "手机号格式错误");
        }
 
        meetingInviterService.saveMeetingInviter(meetingInviterDTO);

        return R.ok();
    }

    @PostMapping("/updateById")
    public Result<Boolean> updateById(@RequestBody @Valid MeetingInviterDTO meetingInviterDTO) {
        String mobile = meetingInviterDTO.getMobile();
        // Same mobile rule as save, checked before updateMeetingInviter runs.
        if (StringUtils.isNotBlank(mobile) && !Validator.isMobile(mobile)) {
            return R.failure("500", "手机号格式错误");
        }

        meetingInviterService.updateMeetingInviter(meetingInviterDTO);

        return R.ok();
    }

    @GetMapping("/removeById")
    public Result<Boolean> removeById(Integer id) {

        meetingInviterService.removeMeetingInviter(id);

        return R.ok();
    }

    @GetMapping("/page")
    public Result<Page<MeetingInviter>> page(@RequestParam Integer pageNum, @RequestParam Integer pageSize, String name) {

        // The like clause is added only when name is non-blank, so a blank or missing name pages
        // over all inviters; name "li" matches any name containing "li".
        return R.ok(meetingInviterService.page(new Page<>(pageNum, pageSize),
                Wrappers.<MeetingInviter>lambdaQuery().like(StringUtils.isNotBlank(name), MeetingInviter::getName, name)));
    }

    @GetMapping("/list")
    public Result<List<MeetingInviter>> list(String name) {

        // Same optional name filter as page, but returns every matching row unpaged.
        return R.ok(meetingInviterService.list(Wrappers.<MeetingInviter>lambdaQuery()
                .like(StringUtils.isNotBlank(name), MeetingInviter::getName, name)));
    }

    @GetMapping("/getById")
    public Result<MeetingInviter> getById(Integer id) {

        return R.ok(meetingInviterService.getById(id));
    }


    @PostMapping("/bindMeeting")
    public Result<Boolean> bindMeeting(@RequestBody MeetingInviterDTO meetingInviterDTO) {

        // There is no @Valid here, so only the body's id and meetingIds are read and passed on as
        // they arrive.
        meetingInvitationLinkService.saveMeetingInvitationLink(meetingInviterDTO.getId(), meetingInviterDTO.getMeetingIds());

        return R.ok();
    }

    @GetMapping("/getBySecret")
    @ExculdeSecurity
    public Result<MeetingInviter> getBySecret(@RequestParam String secret) {

        return R.ok(meetingInviterService.getBySecret(secret));
    }

}
