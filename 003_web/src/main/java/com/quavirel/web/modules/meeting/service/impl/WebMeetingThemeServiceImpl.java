/*
 * Queries online meeting-series rows for display, either as one page or as a full list. Both
 * methods build the same MyBatis-Plus filter from the request entity. The filter keeps only online
 * rows, narrows by landing year when one is given, and sorts ascending by orderBy.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingThemeDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingTheme;
import com.quavirel.web.modules.meeting.service.WebMeetingThemeService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 会议序列(WebMeetingTheme)表服务实现类
 */
@Service("webMeetingThemeService")
public class WebMeetingThemeServiceImpl extends ServiceImpl<WebMeetingThemeDao, WebMeetingTheme>
   implements WebMeetingThemeService {

    @Override
    public Page<WebMeetingTheme> findPage(WebMeetingTheme webMeetingTheme) {
        // Because the wrapper is built from the entity, MyBatis-Plus defaults also turn each of
        // its non-null fields into an equality condition.
        LambdaQueryWrapper<WebMeetingTheme> queryWrapper = new LambdaQueryWrapper<>(webMeetingTheme);
        queryWrapper.eq(WebMeetingTheme::getIsOnline, Boolean.TRUE);
        // A null, empty or whitespace-only year drops this condition instead of matching a blank
        // value.
        queryWrapper.eq(StringUtils.isNotBlank(webMeetingTheme.getLandingYear()),
                WebMeetingTheme::getLandingYear, webMeetingTheme.getLandingYear());
        queryWrapper.orderByAsc(WebMeetingTheme::getOrderBy);

        // page() fills in and returns the same Page it is given, so the cast holds.
        return (Page<WebMeetingTheme>) page(new Page(webMeetingTheme.getPageNum(), webMeetingTheme.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebMeetingTheme> findList(WebMeetingTheme webMeetingTheme) {
        LambdaQueryWrapper<WebMeetingTheme> queryWrapper = new LambdaQueryWrapper<>(webMeetingTheme);
        queryWrapper.eq(WebMeetingTheme::getIsOnline, Boolean.TRUE);
        queryWrapper.eq(StringUtils.isNotBlank(webMeetingTheme.getLandingYear()),
                WebMeetingTheme::getLandingYear, webMeetingTheme.getLandingYear());
        queryWrapper.orderByAsc(WebMeetingTheme::getOrderBy);

        return list(queryWrapper);
    }
}
