package com.quavirel.web.modules.download.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.download.entity.WebDownloadLog;

/**
 * @description 资料下载日志Dao接口
 */
public interface WebDownloadLogDao extends BaseMapper<WebDownloadLog> {

}
