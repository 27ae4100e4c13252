/*
 * Lists and saves pre-registration sources, which live behind a Dubbo service. The list can be
 * narrowed to the sources actually used by one meeting's enrollments. When meetingId is given,
 * source keys are gathered through WebMeetingEnrollService and sent to the remote lookup;
 * otherwise the remote list is searched by name and type.
 */
package com.quavirel.web.meeting.controller;

import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.hive.dubbo.basic.dto.PreRegisterSourceDTO;
import com.melritra.hive.dubbo.basic.service.PreRegisterSourceDubboService;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预注册渠道 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/preRegisterSource")
public class PreRegisterSourceController {

    /**
     * check = false lets the application start even when no provider of this service is available;
     * calls fail only when they are made.
     */
    @Reference(check = false)
    private PreRegisterSourceDubboService preRegisterSourceDubboService;
    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;

    @GetMapping("/list")
    public Result<List<PreRegisterSourceDTO>> getPreRegisterSourceList(Integer meetingId, String sourceName, Integer typeId) {
        if (Objects.nonNull(meetingId)) {
            // Fetches only the source column of this meeting's enrollment rows that have a
            // non-null source.
            List<WebMeetingEnroll> list = webMeetingEnrollService.lambdaQuery()
                    .select(WebMeetingEnroll::getSource)
                    .eq(WebMeetingEnroll::getMeetingId, meetingId).isNotNull(WebMeetingEnroll::getSource).list();
            // Drops blank and duplicate keys, so sources "a", "", "a", "b" become ["a", "b"].
            List<String> sourceKeys = list.stream()
                    .map(WebMeetingEnroll::getSource)
                    .filter(StringUtils::isNotBlank)
                    .distinct()
                    .collect(Collectors.toList());
            // With no usable keys, the remote service is not called and an empty list is returned.
            if (CollectionUtils.isEmpty(sourceKeys)) {
                return R.ok(Collections.emptyList());
            }
            // sourceName is ignored in this branch, and typeId is passed through as given,
            // possibly null.
            List<PreRegisterSourceDTO> preRegisterSourceDTOList = preRegisterSourceDubboService.findBySourceKeysAndTypeId(sourceKeys, typeId);
            return R.ok(preRegisterSourceDTOList);
        }
        List<PreRegisterSourceDTO> preRegisterSourceDTOList = preRegisterSourceDubboService.findList(sourceName, typeId);
        return R.ok(preRegisterSourceDTOList);
    }

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody PreRegisterSourceDTO preRegisterSourceDTO) {
        // The reply is R.ok() whatever the remote save returns; an exception from the call
        // propagates instead.
        preRegisterSourceDubboService.save(preRegisterSourceDTO);
        return R.ok();
    }
}
