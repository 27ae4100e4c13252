/*
 * Queries news rows for listing, search, homepage blocks and exhibition pages through MyBatis-Plus
 * wrappers, and passes view counting and previous/next navigation to the mapper's annotated SQL.
 * Every wrapper query here keeps only online rows, and the language-aware ones accept the
 * requested language plus WebConstant.LANGUAGE_PUBLIC. findPageByKeyword reuses findPage, so
 * findPage's handling of a bare entity governs keyword search. Moving to a neighbouring item
 * raises that item's open count as a side effect.
 */
package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.media.dao.WebNewsDao;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 新闻ServiceImpl
 */
@Service("webNewsService")
public class WebNewsServiceImpl extends ServiceImpl<WebNewsDao, WebNews> implements WebNewsService {

    /**
     * Used for the custom SQL methods that the generic base mapper lacks.
     */
    @Resource
    private WebNewsDao webNewsDao;

    /**
     * 分页查询列表
     *
     * @param webNews
     * @return
     */
    @Override
    public Page<WebNews> findPage(WebNews webNews) {
        // The entity is passed to the wrapper, so its non-null fields also become equality
        // conditions; its id and language are cleared below, so only the chained conditions apply
        // to them. Language matches the requested one or LANGUAGE_PUBLIC. The search key is
        // ORed across three columns inside one AND group, so it cannot loosen the other
        // conditions.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<>(webNews)
                .ne(ObjectUtils.isNotEmpty(webNews.getId()), WebNews::getId, webNews.getId())
                .in(ObjectUtils.isNotEmpty(webNews.getLanguage()), WebNews::getLanguage, Arrays.asList(webNews.getLanguage(), WebConstant.LANGUAGE_PUBLIC))
                .eq(WebNews::getIsOnline, true)
                .and(StringUtils.isNotEmpty(webNews.getSearchKey()), condition -> condition
                        .like(WebNews::getKeyword, webNews.getSearchKey())
                        .or()
                        .like(WebNews::getContent, webNews.getSearchKey())
                        .or()
                        .like(WebNews::getTitle, webNews.getSearchKey()));
        // These must run before page() builds the SQL, which is when the entity's fields are read.
        // Otherwise id = and language = conditions would be ANDed with the ne and in conditions
        // above.
        webNews.setId(null);
        webNews.setLanguage(null);

        // Top-flagged news comes first, then the newest; the homepage and exhibition queries use
        // the same ordering.
        queryWrapper.orderByDesc(WebNews::getIsTop, WebNews::getCreateTime);

        // pageNum and pageSize are read from the entity, and the clearing above leaves them
        // intact.
        return this.page(new Page<>(webNews.getPageNum(), webNews.getPageSize()), queryWrapper);
    }

    /**
     * 根据标签查询列表
     *
     * @param id
     * @param label
     * @return
     */
    @Override
    public List<WebNews> findlistByLabel(Integer id, String label) {
        // Excludes the current item and matches the label as a substring (LIKE '%label%'), so
        // "art" also matches "artist". A null or empty label drops that filter and returns every
        // online item except the current one. No language filter, ordering or paging applies.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .ne(ObjectUtils.isNotEmpty(id), WebNews::getId, id)
                .like(StringUtils.isNotEmpty(label), WebNews::getLabel, label)
                .eq(WebNews::getIsOnline, true);
        return this.list(queryWrapper);
    }

    /**
     * 首页左侧新闻列表
     *
     * @return
     */
    @Override
    public List<WebNews> findHomeLeftNews(int language) {
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<>();

        // Accepts the requested language plus public items; for example, language 1 gives language
        // IN (1, LANGUAGE_PUBLIC).
        queryWrapper.in(WebNews::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));
        // Only banner-flagged items; the whole list is returned unpaged.
        queryWrapper.eq(WebNews::getIsHomepageBanner, true);
        queryWrapper.eq(WebNews::getIsOnline, true);
        queryWrapper.orderByDesc(WebNews::getIsTop, WebNews::getCreateTime);

        return this.list(queryWrapper);
    }

    /**
     * 首页右侧新闻列表
     *
     * @return
     */
    @Override
    public Page<WebNews> findHomeRightNews(Page page, int language) {
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<>();

        queryWrapper.in(WebNews::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));
        // The right column uses the homepage-display flag instead of the banner flag, and the
        // caller's Page sets size and offset.
        queryWrapper.eq(WebNews::getIsHomepageDisplay, true);
        queryWrapper.eq(WebNews::getIsOnline, true);
        queryWrapper.orderByDesc(WebNews::getIsTop, WebNews::getCreateTime);

        return this.page(page, queryWrapper);
    }

    /**
     * 根据关键字查询
     *
     * @param keyword
     * @return
     */
    @Override
    public Page<WebNews> findPageByKeyword(String keyword) {

        // A fresh entity has no id or language, so findPage adds neither the exclusion nor a
        // language filter: the search spans all languages, with paging from the WebNews defaults.
        WebNews webNews = new WebNews();
        // The keyword is used as searchKey, so findPage matches it against title, content and keyword.
        webNews.setSearchKey(keyword);

        return this.findPage(webNews);
    }

    /**
     * 根据展览ID查询列表
     *
     * @param exhibitionId
     * @return
     */
    @Override
    public Page<WebNews> findPageByExhibitonId(Integer exhibitionId, int language) {

        LambdaQueryWrapper<WebNews> lambda = new LambdaQueryWrapper<WebNews>();
        lambda.in(WebNews::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC));
        // Keeps rows whose exhibition_ids JSON contains the id. The value is bound as a parameter:
        // for example, exhibitionId 12 becomes "12", which JSON_CONTAINS reads as the number 12
        // inside the array.
        lambda.apply("JSON_CONTAINS(exhibition_ids, {0})", String.valueOf(exhibitionId));
        lambda.eq(WebNews::getIsOnline, true);
        lambda.orderByDesc(WebNews::getIsTop, WebNews::getCreateTime);

        // MyBatis-Plus treats page 0 as offset 0, so this returns at most the first five matches.
        return this.page(new Page<>(0, 5), lambda);
    }

    /**
     * 计数
     *
     * @param id
     */
    @Override
    public void addCount(Integer id) {
        // Unconditional increment; unlike the neighbour lookups, it is not tied to a fetched row.
        webNewsDao.addCount(id);
    }

    /**
     * 查询上一个
     *
     * @param id
     * @return
     */
    @Override
    public WebNews findPreviousNews(Integer id) {
        // The lookup rules (online, same or public language, lower id) live in the mapper's SQL.
        WebNews webNews = webNewsDao.selectPreviousNews(id);
        // No earlier item: return null and count nothing.
        if (webNews == null) {
            return null;
        }
        // Moving to a neighbour counts as opening it, so the returned item's counter goes up, not
        // the current item's.
        webNewsDao.addCount(webNews.getId());
        return webNews;
    }

    /**
     * 查询下一个
     *
     * @param id
     * @return
     */
    @Override
    public WebNews findNextNews(Integer id) {
        WebNews webNews = webNewsDao.selectNextNews(id);
        // No later item: nothing is counted and null is returned.
        if (webNews == null) {
            return null;
        }
        webNewsDao.addCount(webNews.getId());
        return webNews;
    }
}
