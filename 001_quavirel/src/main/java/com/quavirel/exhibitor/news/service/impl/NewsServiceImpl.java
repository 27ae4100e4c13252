/*
 * Handles news through MyBatis-Plus: queries load News rows, then add tag names from
 * NewsTagService and convert them into NewsVO. Tag names are looked up in one batch for each call,
 * not per row, and a missing tag leaves tagName null. Writes copy the DTO into a News entity by
 * matching property names.
 */
package com.quavirel.exhibitor.news.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.news.dto.NewsDTO;
import com.quavirel.exhibitor.news.entity.News;
import com.quavirel.exhibitor.news.entity.NewsTag;
import com.quavirel.exhibitor.news.mapper.NewsMapper;
import com.quavirel.exhibitor.news.service.NewsService;
import com.quavirel.exhibitor.news.service.NewsTagService;
import com.quavirel.exhibitor.news.vo.NewsVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 新闻动态表 服务实现类
 */
@Service
@AllArgsConstructor
public class NewsServiceImpl extends ServiceImpl<NewsMapper, News> implements NewsService {

    /**
     * Injected through the Lombok-generated constructor; used only to resolve tag names.
     */
    private final NewsTagService newsTagService;

    @Override
    public Page<NewsVO> getNewsPageList(Long pageNum, Long pageSize, Integer tagId, String title) {
        // Null tagId or a blank title drops that filter. Sorting is topping descending, then id
        // descending, so a pinned id 3 comes before an unpinned id 9.
        Page<News> page = this.page(new Page<>(pageNum, pageSize), Wrappers.<News>lambdaQuery()
                .eq(Objects.nonNull(tagId), News::getTagId, tagId)
                .like(StringUtils.isNotBlank(title), News::getTitle, title)
                .orderByDesc(News::getTopping)
                .orderByDesc(News::getId));
        // Only the distinct non-null tag ids on this page are fetched.
        Map<Integer, String> tagNames = getTagNames(
                page.getRecords().stream().map(News::getTagId).filter(Objects::nonNull).collect(Collectors.toSet()));
        // A new page keeps the source total, so paging metadata matches the query.
        Page<NewsVO> result = new Page<>(pageNum, pageSize, page.getTotal());
        result.setRecords(page.getRecords().stream().map(news -> toVO(news, tagNames)).collect(Collectors.toList()));
        return result;
    }

    @Override
    public NewsVO getNewsDetail(Integer id) {
        News news = this.getById(id);
        if (Objects.isNull(news)) {
            return null;
        }
        // A null tagId gives an empty set, so no tag query runs.
        Set<Integer> tagIds = Objects.isNull(news.getTagId()) ? Set.of() : Set.of(news.getTagId());
        return toVO(news, getTagNames(tagIds));
    }

    @Override
    public void saveNews(NewsDTO newsDTO) {
        // Copies fields with matching names into a new News; timestamps are left for auto-fill.
        this.save(CglibUtil.copy(newsDTO, News.class));
    }

    @Override
    public void updateNews(NewsDTO newsDTO) {
        // Properties that are null on the DTO are also null on the copy.
        this.updateById(CglibUtil.copy(newsDTO, News.class));
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        // Updates only the status column of the row with this id; no row is touched if the id does
        // not exist.
        this.lambdaUpdate()
                .eq(News::getId, id)
                .set(News::getStatus, status)
                .update();
    }

    @Override
    public void removeNews(Integer id) {
        this.removeById(id);
    }

    @Override
    public Boolean batchRemoveNews(List<Integer> idList) {
        return this.removeByIds(idList);
    }

    /**
     * Converts one row to a view; tagName stays null when the tag id is null or not found.
     */
    private NewsVO toVO(News news, Map<Integer, String> tagNames) {
        NewsVO newsVO = CglibUtil.copy(news, NewsVO.class);
        newsVO.setTagName(tagNames.get(news.getTagId()));
        return newsVO;
    }

    private Map<Integer, String> getTagNames(Set<Integer> tagIds) {
        Map<Integer, String> tagNames = new HashMap<>();
        // An empty set skips the database call and returns an empty map.
        if (!tagIds.isEmpty()) {
            // Tags deleted since the news row was written are simply absent from the map.
            for (NewsTag tag : newsTagService.listByIds(tagIds)) {
                tagNames.put(tag.getId(), tag.getName());
            }
        }
        return tagNames;
    }
}
