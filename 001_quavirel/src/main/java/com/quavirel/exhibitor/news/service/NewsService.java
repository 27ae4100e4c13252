/*
 * Service contract for news: paged and detail queries that return tag names, and create, update,
 * status, single and batch delete operations.
 */
package com.quavirel.exhibitor.news.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.news.dto.NewsDTO;
import com.quavirel.exhibitor.news.entity.News;
import com.quavirel.exhibitor.news.vo.NewsVO;

import java.util.List;

/**
 * 新闻动态表 服务类
 */
public interface NewsService extends IService<News> {

    /**
     * 分页查询新闻动态，置顶的在前，其次最新的在前
     * @param tagId 动态标签id，null 为全部
     * @param title 标题（模糊），空为全部
     */
    Page<NewsVO> getNewsPageList(Long pageNum, Long pageSize, Integer tagId, String title);

    /**
     * 新闻动态详情，不存在时返回 null
     */
    NewsVO getNewsDetail(Integer id);

    /**
     * Creates a news row from the DTO fields.
     */
    void saveNews(NewsDTO newsDTO);

    /**
     * Updates the row identified by the DTO's id.
     */
    void updateNews(NewsDTO newsDTO);

    /**
     * 修改上下架状态
     */
    void updateStatus(Integer id, Integer status);

    /**
     * Deletes one news row by id.
     */
    void removeNews(Integer id);

    /**
     * Returns whether the batch delete succeeded.
     */
    Boolean batchRemoveNews(List<Integer> idList);
}
