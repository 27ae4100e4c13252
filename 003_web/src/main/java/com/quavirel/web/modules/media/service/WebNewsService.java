package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebNews;

import java.util.List;

/**
 * 新闻Service
 */
public interface WebNewsService extends IService<WebNews> {
    /**
     * 分页查询列表
     * @param webNews
     * @return
     */
    Page<WebNews> findPage(WebNews webNews);

    /**
     * 根据标签查询列表
     * @param id
     * @param label
     * @return
     */
    List<WebNews> findlistByLabel(Integer id, String label);

    /**
     * 首页左侧新闻列表
     * @return
     */
    List<WebNews> findHomeLeftNews(int language);

    /**
     * 首页右侧新闻列表
     * @return
     */
    Page<WebNews> findHomeRightNews(Page page, int language);

    /**
     * 根据关键字查询
     * @param keyword
     * @return
     */
    Page<WebNews> findPageByKeyword(String keyword);

    /**
     * 根据展览ID查询列表
     * @param exhibitionId
     * @return
     */
    Page<WebNews> findPageByExhibitonId(Integer exhibitionId, int language);

    /**
     * 计数
     * @param id
     */
    void addCount(Integer id);

    /**
     * 查询上一个
     * @param id
     * @return
     */
    WebNews findPreviousNews(Integer id);

    /**
     * 查询下一个
     * @param id
     * @return
     */
    WebNews findNextNews(Integer id);
}
