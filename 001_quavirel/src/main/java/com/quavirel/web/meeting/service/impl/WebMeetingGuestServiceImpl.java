/*
 * Reads meeting guests as filtered pages or lists, newest first, and saves a meeting's guest list
 * one row at a time. Both queries share the same filters, a partial name match and an exact
 * meeting id, each applied only when set.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.meeting.dao.WebMeetingGuestDao;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingGuest;
import com.quavirel.web.meeting.service.WebMeetingGuestService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
* 会议嘉宾表 服务实现类
**/
@Service("webMeetingGuestService")
public class WebMeetingGuestServiceImpl extends ServiceImpl<WebMeetingGuestDao, WebMeetingGuest> implements WebMeetingGuestService {

    /**
     * A blank name or null meeting id drops that filter, so an empty example returns a page over
     * all guests.
     */
    @Override
    public Page<WebMeetingGuest> findPage(WebMeetingGuest webMeetingGuest) {

        LambdaQueryWrapper<WebMeetingGuest> queryWrapper = new LambdaQueryWrapper<WebMeetingGuest>()
                .like(StringUtils.isNotBlank(webMeetingGuest.getName()), WebMeetingGuest::getName, webMeetingGuest.getName())
                .eq(webMeetingGuest.getMeetingId() != null, WebMeetingGuest::getMeetingId, webMeetingGuest.getMeetingId());
        queryWrapper.orderByDesc(WebMeetingGuest::getCreateTime);

        return this.page(new Page<>(webMeetingGuest.getPageNum(),webMeetingGuest.getPageSize()), queryWrapper);
    }

    /**
     * Same filters and order as findPage, but returns every match unpaged.
     */
    @Override
    public List<WebMeetingGuest> findList(WebMeetingGuest webMeetingGuest) {
        LambdaQueryWrapper<WebMeetingGuest> queryWrapper = new LambdaQueryWrapper<WebMeetingGuest>()
                .like(StringUtils.isNotBlank(webMeetingGuest.getName()), WebMeetingGuest::getName, webMeetingGuest.getName())
                .eq(webMeetingGuest.getMeetingId() != null, WebMeetingGuest::getMeetingId, webMeetingGuest.getMeetingId());
        queryWrapper.orderByDesc(WebMeetingGuest::getCreateTime);
        return this.list(queryWrapper);
    }

    /**
     * @Description 批量保存
     **/
    @Override
    public void batchAdd(MeetingDetailDTO detailDTO) {
        // Each guest gets the DTO's meeting id, then passes through
        // EntityDateUtil.supplementInsert, then gets its own insert, so an exception stops the
        // loop after the guests already saved.
        List<WebMeetingGuest> guestList = detailDTO.getGuests();
        for (WebMeetingGuest guest : guestList) {
            guest.setMeetingId(detailDTO.getMeetingId());
            EntityDateUtil.supplementInsert(guest);
            this.save(guest);
        }

    }
}
