/*
 * Builds LambdaQueryWrapper queries over news rows and runs them through ServiceImpl's list and
 * page methods. Every query keeps only online items, and each language filter accepts the
 * requested language together with WebConstant.LANGUAGE_PUBLIC. Most results put pinned items
 * first, then newest; findPageByKeyword reuses findPage, and addCount goes straight to the
 * mapper's SQL increment.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.media.dao.WebNewsDao;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webNewsService")
public class WebNewsServiceImpl extends ServiceImpl<WebNewsDao, WebNews> implements WebNewsService {

    @Resource
    private WebNewsDao webNewsDao;

    @Override
    public Page<WebNews> findPage(WebNews webNews) {

        // Built on the entity itself, so its non-null column fields also become WHERE conditions.
        // Language 1, say, yields language IN (1, LANGUAGE_PUBLIC). The search key may hit
        // keyword, content or title; the or-chain sits inside and(...) so it stays bracketed and
        // cannot bypass the online and language conditions.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>(webNews)
                .ne(ObjectUtils.isNotEmpty(webNews.getId()), WebNews::getId, webNews.getId())
                .in(ObjectUtils.isNotEmpty(webNews.getLanguage()), WebNews::getLanguage, Arrays.asList(webNews.getLanguage(), WebConstant.LANGUAGE_PUBLIC))
                .eq(WebNews::getIsOnline, true)
                .and(StringUtils.isNotEmpty(webNews.getSearchKey()), query -> query.like(WebNews::getKeyword, webNews.getSearchKey())
                        .or()
                        .like(WebNews::getContent, webNews.getSearchKey())
                        .or()
                        .like(WebNews::getTitle, webNews.getSearchKey()));

        // The id and language are cleared on the entity so only the chained conditions apply to them.
        webNews.setId(null);
        // Clearing must precede page(): the wrapper holds the entity and reads its fields only
        // when SQL is generated. The caller's object stays changed afterward.
        webNews.setLanguage(null);

        queryWrapper.orderByDesc(WebNews::getIsTop,WebNews::getCreateTime);
        return page(new Page(webNews.getPageNum(), webNews.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebNews> findlistByLabel(Integer id, String label) {
        // Label is matched with LIKE, the given id is left out when non-null, and nothing is
        // ordered or language-filtered, so online matches in any language all return.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .ne(ObjectUtils.isNotEmpty(id), WebNews::getId, id)
                .like(StringUtils.isNotEmpty(label), WebNews::getLabel, label)
                .eq(WebNews::getIsOnline,true);

        return list(queryWrapper);
    }

    @Override
    public List<WebNews> findHomeLeftNews(int language) {
        // Banner-flagged items returned as a full list rather than a page.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .in(WebNews::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebNews::getIsHomepageBanner, true)
                .eq(WebNews::getIsOnline,true);

        queryWrapper.orderByDesc(WebNews::getIsTop,WebNews::getCreateTime);
        return list(queryWrapper);
    }

    @Override
    public Page<WebNews> findHomeRightNews(Page page, int language) {
        // The caller supplies the Page, so its number and size choose the slice of
        // homepage-display items.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .in(WebNews::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebNews::getIsHomepageDisplay, true)
                .eq(WebNews::getIsOnline,true);

        queryWrapper.orderByDesc(WebNews::getIsTop,WebNews::getCreateTime);
        return page(page, queryWrapper);
    }

    @Override
    public Page<WebNews> findPageByKeyword(String keyword) {
        // A fresh entity carries only the keyword, so findPage skips its id, language and
        // search-key conditions.
        WebNews webNews = new WebNews();
        webNews.setKeyword(keyword);
        return findPage(webNews);
    }

    @Override
    public Page<WebNews> findPageByExhibitonId(Integer exhibitionId, int language) {
        // {0} is bound as a parameter and read as JSON, so exhibitionId 7 becomes
        // JSON_CONTAINS(exhibition_ids, '7'), matching an array such as [3, 7].
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .in(WebNews::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .apply("JSON_CONTAINS(exhibition_ids, {0})", String.valueOf(exhibitionId))
                .eq(WebNews::getIsOnline,true);

        queryWrapper.orderByDesc(WebNews::getIsTop,WebNews::getCreateTime);
        // Fixed paging: page 0 gives offset zero, so at most the first five matches come back.
        return page(new Page(0,5), queryWrapper);
    }

    @Override
    public void addCount(Integer id) {
        webNewsDao.addCount(id);
    }
}
