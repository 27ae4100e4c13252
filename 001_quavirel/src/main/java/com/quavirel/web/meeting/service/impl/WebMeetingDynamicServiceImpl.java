/*
 * Implements lookups for dynamic entries on MyBatis-Plus ServiceImpl with WebMeetingDynamicDao.
 * Each method turns the passed entity into a LambdaQueryWrapper, adds a condition only for fields
 * that are filled, and orders results by createTime descending.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingDynamicDao;
import com.quavirel.web.meeting.entity.WebMeetingDynamic;
import com.quavirel.web.meeting.service.WebMeetingDynamicService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 会展动态 服务实现类
 * </p>
 */
@Service(value = "webMeetingDynamicService")
public class WebMeetingDynamicServiceImpl extends ServiceImpl<WebMeetingDynamicDao, WebMeetingDynamic> implements WebMeetingDynamicService {

    /**
     * Title uses LIKE when not blank, while isOnline and language use equality when non-null. With
     * title "fair" and a language set, only rows whose title contains fair and whose language
     * matches are returned.
     */
    @Override
    public Page<WebMeetingDynamic> findPage(WebMeetingDynamic webMeetingDynamic) {
        // 条件构造器
        LambdaQueryWrapper<WebMeetingDynamic> queryWrapper = new LambdaQueryWrapper<WebMeetingDynamic>()
                .like(StringUtils.isNotBlank(webMeetingDynamic.getTitle()), WebMeetingDynamic::getTitle, webMeetingDynamic.getTitle())
                .eq(webMeetingDynamic.getIsOnline() != null, WebMeetingDynamic::getIsOnline, webMeetingDynamic.getIsOnline())
                .eq(webMeetingDynamic.getLanguage() != null, WebMeetingDynamic::getLanguage, webMeetingDynamic.getLanguage());
        // 排序
        queryWrapper.orderByDesc(WebMeetingDynamic::getCreateTime);

        // pageNum and pageSize come from the same filter entity, so pageNum 1 with pageSize 20
        // asks for the twenty newest matches.
        return this.page(new Page<>(webMeetingDynamic.getPageNum(), webMeetingDynamic.getPageSize()), queryWrapper);
    }

    /**
     * Only title filters here, so isOnline and language on the argument are ignored, and a blank
     * title lists every row.
     */
    @Override
    public List<WebMeetingDynamic> findList(WebMeetingDynamic webMeetingDynamic) {
        // 条件构造器
        LambdaQueryWrapper<WebMeetingDynamic> queryWrapper = new LambdaQueryWrapper<WebMeetingDynamic>()
                .like(StringUtils.isNotBlank(webMeetingDynamic.getTitle()), WebMeetingDynamic::getTitle, webMeetingDynamic.getTitle());
        // 排序
        queryWrapper.orderByDesc(WebMeetingDynamic::getCreateTime);

        return this.list(queryWrapper);
    }
}
