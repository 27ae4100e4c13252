/*
 * Service contract for WebNews: beyond IService it declares paged and full-list lookups by search
 * filters, label, homepage placement, keyword and exhibition, plus addCount to bump one item's
 * view counter.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebNews;

import java.util.List;

public interface WebNewsService extends IService<WebNews> {

    Page<WebNews> findPage(WebNews webNews);

    List<WebNews> findlistByLabel(Integer id, String label);

    List<WebNews> findHomeLeftNews(int language);

    Page<WebNews> findHomeRightNews(Page page, int language);

    Page<WebNews> findPageByKeyword(String keyword);

    Page<WebNews> findPageByExhibitonId(Integer exhibitionId, int language);

    void addCount(Integer id);
}
