/*
 * Service contract for WebNews: IService operations, findPage for paged lookup, and
 * findBeOnlineList, which takes a start and an end LocalDateTime and returns a list.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebNews;

import java.time.LocalDateTime;
import java.util.List;

public interface WebNewsService extends IService<WebNews> {

    Page<WebNews> findPage(WebNews webNews);

    List<WebNews> findBeOnlineList(LocalDateTime startTime, LocalDateTime endTime);
}
