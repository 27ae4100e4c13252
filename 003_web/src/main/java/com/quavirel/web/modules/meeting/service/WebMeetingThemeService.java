/*
 * Declares the theme service: inherited MyBatis-Plus operations plus a paged query and a list
 * query.
 */
package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingTheme;

import java.util.List;

/**
 * <p>
 *  活动主题表
 服务类
 * </p>
 *
 */
public interface WebMeetingThemeService extends IService<WebMeetingTheme> {

    /**
     * Paged variant.
     */
    Page<WebMeetingTheme> findPage(WebMeetingTheme webMeetingTheme);
    /**
     * Unpaged variant, taking the same argument type.
     */
    List<WebMeetingTheme> findList(WebMeetingTheme webMeetingTheme);
}
