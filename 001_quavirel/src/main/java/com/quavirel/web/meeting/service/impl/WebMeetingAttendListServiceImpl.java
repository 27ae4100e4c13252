/*
 * Serves attendee rows for meetings through the MyBatis-Plus base service. Two lookups share one
 * filter: a partial match on name and an exact meeting id, newest created first. findPage returns
 * one page and findList returns every match. batchAdd takes the attendees carried by a meeting
 * detail DTO, binds each to that DTO's meeting id and inserts them one by one.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.meeting.dao.WebMeetingAttendListDao;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingAttendList;
import com.quavirel.web.meeting.service.WebMeetingAttendListService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 参会人员表(WebMeetingAttendList)表服务实现类
 *
 */
@Service("webMeetingAttendListService")
public class WebMeetingAttendListServiceImpl extends ServiceImpl<WebMeetingAttendListDao, WebMeetingAttendList> implements WebMeetingAttendListService {

    @Override
    public Page<WebMeetingAttendList> findPage(WebMeetingAttendList webMeetingAttendList) {
        // Each condition is added only when its value is present, so a blank name or a null
        // meeting id drops that filter, and with both absent every row matches; like matches
        // anywhere in the name, so "Li" finds "Li Wei" and "Ali".
        LambdaQueryWrapper<WebMeetingAttendList> queryWrapper = new LambdaQueryWrapper<WebMeetingAttendList>()
                .like(StringUtils.isNotBlank(webMeetingAttendList.getName()), WebMeetingAttendList::getName, webMeetingAttendList.getName())
                .eq(webMeetingAttendList.getMeetingId() != null, WebMeetingAttendList::getMeetingId, webMeetingAttendList.getMeetingId());
        //排序
        queryWrapper.orderByDesc(WebMeetingAttendList::getCreateTime);
        // 分页对象
        Page<WebMeetingAttendList> webMeetingAttendListPage = new Page<WebMeetingAttendList>(webMeetingAttendList.getPageNum(), webMeetingAttendList.getPageSize());
        // pageNum and pageSize are read from the same object that carries the filters, so callers
        // set paging and criteria together.
        return page(webMeetingAttendListPage, queryWrapper);
    }

    @Override
    public List<WebMeetingAttendList> findList(WebMeetingAttendList webMeetingAttendList) {
        // Same filters and order as findPage but without a page, so all matching rows are loaded
        // at once.
        LambdaQueryWrapper<WebMeetingAttendList> queryWrapper = new LambdaQueryWrapper<WebMeetingAttendList>()
            .like(StringUtils.isNotBlank(webMeetingAttendList.getName()), WebMeetingAttendList::getName, webMeetingAttendList.getName())
            .eq(webMeetingAttendList.getMeetingId() != null, WebMeetingAttendList::getMeetingId, webMeetingAttendList.getMeetingId());
        //排序
        queryWrapper.orderByDesc(WebMeetingAttendList::getCreateTime);
        return list(queryWrapper);
    }
    
    @Override
    public void batchAdd(MeetingDetailDTO detailDTO) {
        List<WebMeetingAttendList> attendLists = detailDTO.getAttendLists();
        // An empty attendee list saves nothing, while a null list fails here with a
        // NullPointerException.
        for (WebMeetingAttendList attendList : attendLists) {
            // The DTO's meeting id overwrites whatever meeting id the attendee already carried.
            attendList.setMeetingId(detailDTO.getMeetingId());
            EntityDateUtil.supplementInsert(attendList);
            // One insert per attendee, done in list order after EntityDateUtil has run on it.
            save(attendList);
        }
    }
}
