package com.quavirel.web.modules.download.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.download.entity.WebDownloadType;

/** @description: 资料下载分类 业务处理层接口*/
public interface WebDownloadTypeDao extends BaseMapper<WebDownloadType> {

}
