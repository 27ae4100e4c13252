/*
 * Adds a lookup of site activities by exhibitor to the generic MyBatis-Plus service; the exhibitor
 * detail view uses it to attach activities.
 */
package com.quavirel.web.modules.exhibitor.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.exhibitor.dao.SiteActivityMapper;
import com.quavirel.web.modules.exhibitor.entity.SiteActivity;
import com.quavirel.web.modules.exhibitor.service.SiteActivityService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * site_activity服务实现类
 * </p>
 *
 */
@Service
public class SiteActivityServiceImpl extends ServiceImpl<SiteActivityMapper, SiteActivity> implements SiteActivityService {

    /**
     * 根据展商ID 返回展商活动列表
     *
     * @param exhibitorId
     * @return
     */
    @Override
    public List<SiteActivity> findByExhibitorId(Integer exhibitorId) {
        // Filters on exhibitorId by equality and returns every matching activity in query order,
        // or an empty list when none match.
        return this.baseMapper.selectList(Wrappers.<SiteActivity>lambdaQuery().eq(SiteActivity::getExhibitorId, exhibitorId));
    }
}
