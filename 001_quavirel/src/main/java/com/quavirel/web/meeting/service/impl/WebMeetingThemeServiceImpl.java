/*
 * Queries meeting themes for listing. Both methods filter by a partial name match and an exact
 * landing year, skipping each filter whose value is blank, and sort newest first by create time.
 * findPage also filters on isOnline when it is set and pages with the entity's pageNum and
 * pageSize, while findList returns every match.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingThemeDao;
import com.quavirel.web.meeting.entity.WebMeetingTheme;
import com.quavirel.web.meeting.service.WebMeetingThemeService;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webMeetingThemeService")
public class WebMeetingThemeServiceImpl extends ServiceImpl<WebMeetingThemeDao, WebMeetingTheme> implements WebMeetingThemeService {

    @Override
    public Page<WebMeetingTheme> findPage(WebMeetingTheme webMeetingTheme) {
        LambdaQueryWrapper<WebMeetingTheme> queryWrapper = new LambdaQueryWrapper<WebMeetingTheme>()
                .like(StringUtils.isNotBlank(webMeetingTheme.getName()), WebMeetingTheme::getName, webMeetingTheme.getName())
                .eq(StringUtils.isNotBlank(webMeetingTheme.getLandingYear()), WebMeetingTheme::getLandingYear, webMeetingTheme.getLandingYear())
                .eq(!Objects.isNull(webMeetingTheme.getIsOnline()),WebMeetingTheme::getIsOnline,webMeetingTheme.getIsOnline());
        queryWrapper.orderByDesc(WebMeetingTheme::getCreateTime);
        // MyBatis-Plus page() returns the Page object passed in, filled with the records and
        // total, which is why the cast holds.
        return (Page<WebMeetingTheme>) page(new Page<>(webMeetingTheme.getPageNum(), webMeetingTheme.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebMeetingTheme> findList(WebMeetingTheme webMeetingTheme) {
        LambdaQueryWrapper<WebMeetingTheme> queryWrapper = new LambdaQueryWrapper<WebMeetingTheme>()
                .like(StringUtils.isNotBlank(webMeetingTheme.getName()), WebMeetingTheme::getName, webMeetingTheme.getName())
                .eq(StringUtils.isNotBlank(webMeetingTheme.getLandingYear()), WebMeetingTheme::getLandingYear, webMeetingTheme.getLandingYear());
        queryWrapper.orderByDesc(WebMeetingTheme::getCreateTime);
        return list(queryWrapper);
    }
}
