/*
 * Theme contract offering a paged and an unpaged search, each taking a theme entity as its
 * criteria, on top of generic CRUD.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingTheme;

import java.util.List;

/**
 * web_meeting_theme 
 *
 *
 */
public interface WebMeetingThemeService extends IService<WebMeetingTheme> {
	
    Page<WebMeetingTheme> findPage(WebMeetingTheme webMeetingTheme);

    List<WebMeetingTheme> findList(WebMeetingTheme webMeetingTheme);
}
