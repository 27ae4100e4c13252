/*
 * Administers the meeting list under /meeting/list: create, update, status change, lookup, single
 * and batch delete, and a paged view ordered for display, each backed by MeetingListService's
 * MyBatis-Plus operations. Create and update require at least one of link or fileUrl to be
 * non-blank.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.meeting.entity.MeetingList;
import com.quavirel.web.meeting.service.MeetingListService;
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
@RequestMapping("/meeting/list")
@RequiredArgsConstructor
public class MeetingListController {

    private final MeetingListService meetingListService;

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid MeetingList meetingList) {
        // If both link and fileUrl are blank, the request is rejected with R.badParameter() before
        // the database is touched; either one alone is enough.
        if (StringUtils.isBlank(meetingList.getLink()) && StringUtils.isBlank(meetingList.getFileUrl())) {
            return R.badParameter();
        }

        boolean result = meetingListService.save(meetingList);

        return result ? R.ok() : R.failure();
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Valid MeetingList meetingList) {
        // Same link-or-file rule as save, applied before the update.
        if (StringUtils.isBlank(meetingList.getLink()) && StringUtils.isBlank(meetingList.getFileUrl())) {
            return R.badParameter();
        }

        boolean result = meetingListService.updateById(meetingList);

        return result ? R.ok() : R.failure();
    }

    @GetMapping("/page")
    public Result<Page<MeetingList>> page(@RequestParam Long pageNum, @RequestParam Long pageSize) {

        // Orders by status descending, then sort ascending. Rows (status 1, sort 2), (1, 5) and
        // (0, 1) come out in that order, so higher status leads and sort breaks ties.
        Page<MeetingList> page = meetingListService.page(new Page<>(pageNum, pageSize),
                Wrappers.<MeetingList>lambdaQuery()
                        .orderByDesc(MeetingList::getStatus)
                        .orderByAsc(MeetingList::getSort));

        return R.ok(page);
    }

    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {

        // Updates only the status column for the given id, so a status change cannot overwrite
        // other fields.
        boolean result = meetingListService.lambdaUpdate()
                .eq(MeetingList::getId, id)
                .set(MeetingList::getStatus, status)
                .update();

        return result ? R.ok() : R.failure();
    }

    @GetMapping("/getById")
    public Result<MeetingList> getById(@RequestParam Integer id) {

        MeetingList meetingList = meetingListService.getById(id);

        return R.ok(meetingList);
    }

    @GetMapping("/deleteById")
    public Result<Boolean> deleteById(@RequestParam Integer id) {

        boolean result = meetingListService.removeById(id);

        return result ? R.ok() : R.failure();
    }

    @PostMapping("/batchDelete")
    public Result<Boolean> batchDelete(@RequestBody List<Integer> ids) {

        // Deletes every row whose id is in the list in one call; false means no row was removed.
        boolean result = meetingListService.removeByIds(ids);

        return result ? R.ok() : R.failure();
    }

}
