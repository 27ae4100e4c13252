/*
 * MyBatis-Plus mapper supplying generic CRUD for WebBoothReserve rows, nothing more.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebBoothReserve;

public interface WebBoothReserveDao extends BaseMapper<WebBoothReserve> {
}
