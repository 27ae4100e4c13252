package com.quavirel.web.modules.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.exhibitor.entity.WebBoothReserve;

/**
 * <p>
 * 展位预定表 Mapper 接口
 * </p>
 */
public interface WebBoothReserveDao extends BaseMapper<WebBoothReserve> {

}
