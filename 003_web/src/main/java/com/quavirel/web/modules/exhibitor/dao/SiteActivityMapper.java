package com.quavirel.web.modules.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.exhibitor.entity.SiteActivity;

/**
 * <p>
 * 现场活动表 Mapper 接口
 * </p>
 *
 */
public interface SiteActivityMapper extends BaseMapper<SiteActivity> {

}
