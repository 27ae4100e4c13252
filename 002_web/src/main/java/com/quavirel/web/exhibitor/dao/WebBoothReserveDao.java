package com.quavirel.web.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.exhibitor.entity.WebBoothReserve;

/**
 * <p>
 * 展位预定信息表 Mapper 接口
 * </p>
 *
 */
public interface WebBoothReserveDao extends BaseMapper<WebBoothReserve> {

}
