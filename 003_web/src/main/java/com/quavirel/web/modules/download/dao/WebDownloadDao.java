package com.quavirel.web.modules.download.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.download.entity.WebDownload;

/** @description: 资料下载业务处理层接口*/
public interface WebDownloadDao extends BaseMapper<WebDownload> {

}
