/*
 * Scheduled job, registered as webNewsHandler, that fetches the news items findBeOnlineList
 * returns for the minute starting now and switches each one online. It does this by setting
 * isOnline to true and saving the item with updateById, one update per item.
 */
package com.quavirel.task;

import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;
import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 新闻定时任务
 */
@Component
@JobHandler(value = "webNewsHandler")
public class WebNewsHandler extends IJobHandler {
  @Resource
  private WebNewsService newsService;

  private Logger logger = LogManager.getLogger();

  @Override
  public ReturnT<String> execute(String s) throws Exception {
    logger.debug("============>webNewsTask");
    LocalDateTime startTime = LocalDateTime.now();
    // minusMinutes(-1) adds one minute, so the window is the same as the meeting job's: now to now
    // plus one minute, e.g. 10:00:20 to 10:01:20.
    LocalDateTime endTime = startTime.minusMinutes(-1);
    List<WebNews> newss = this.newsService.findBeOnlineList(startTime, endTime);
    if (!CollectionUtils.isEmpty(newss)) {
      // Logged only when at least one item was found.
      logger.debug("============>newList:" + newss.size());
      for (WebNews news : newss) {
        news.setIsOnline(true);
        this.newsService.updateById(news);
      }
    }
    return SUCCESS;
  }
}
