/*
 * Serves meeting organization rows through the MyBatis-Plus base service. Paged and unpaged
 * lookups filter by a partial name and an exact meeting id when given, and sort newest first. A
 * batch insert binds each organization from a meeting detail DTO to that DTO's meeting id.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.meeting.dao.WebMeetingOrganizationsDao;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingOrganizations;
import com.quavirel.web.meeting.service.WebMeetingOrganizationsService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webMeetingOrganizationsService")
public class WebMeetingOrganizationsServiceImpl extends ServiceImpl<WebMeetingOrganizationsDao, WebMeetingOrganizations> implements WebMeetingOrganizationsService {

    @Override
    public Page<WebMeetingOrganizations> findPage(WebMeetingOrganizations webMeetingOrganizations) {
        LambdaQueryWrapper<WebMeetingOrganizations> queryWrapper = new LambdaQueryWrapper<>();
        // A blank name skips the LIKE condition rather than matching on an empty pattern, and a
        // null meeting id adds no equality check, so an empty probe returns all organizations.
        queryWrapper.like(StringUtils.isNotBlank(webMeetingOrganizations.getName()), WebMeetingOrganizations::getName, webMeetingOrganizations.getName());
        queryWrapper.eq(webMeetingOrganizations.getMeetingId() !=null , WebMeetingOrganizations::getMeetingId, webMeetingOrganizations.getMeetingId());
        queryWrapper.orderByDesc(WebMeetingOrganizations::getCreateTime);
        // Uses the probe's own pageNum and pageSize, so the same object carries both the filters
        // and the paging.
        return this.page(new Page<>(webMeetingOrganizations.getPageNum(), webMeetingOrganizations.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebMeetingOrganizations> findList(WebMeetingOrganizations webMeetingOrganizations) {
        LambdaQueryWrapper<WebMeetingOrganizations> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.like(StringUtils.isNotBlank(webMeetingOrganizations.getName()), WebMeetingOrganizations::getName, webMeetingOrganizations.getName());
        queryWrapper.eq(webMeetingOrganizations.getMeetingId() !=null , WebMeetingOrganizations::getMeetingId, webMeetingOrganizations.getMeetingId());
        queryWrapper.orderByDesc(WebMeetingOrganizations::getCreateTime);
        // Unlike findPage, returns every matching row with no limit.
        return this.list(queryWrapper);
    }

    @Override
    public void batchAdd(MeetingDetailDTO meetingDetailDTO) {
        // The list comes from getOrganizationss on the DTO. Each element is stamped with the DTO's
        // meeting id, passed through EntityDateUtil.supplementInsert, then saved one at a time; an
        // empty list saves nothing.
        List<WebMeetingOrganizations> organizationsList = meetingDetailDTO.getOrganizationss();
        for (WebMeetingOrganizations webMeetingOrganizations : organizationsList) {
            webMeetingOrganizations.setMeetingId(meetingDetailDTO.getMeetingId());
            EntityDateUtil.supplementInsert(webMeetingOrganizations);
            this.save(webMeetingOrganizations);
        }
    }
}
