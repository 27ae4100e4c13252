package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebImage;

/**
* 美图管理
* @ClassName: WebImageDao
*/
public interface WebImageDao extends BaseMapper<WebImage> {
}
