package com.quavirel.web.download.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.download.entity.WebDownloadType;

import java.util.List;

/**
 * 文件下载分类表
 *
 */
public interface WebDownloadTypeService extends IService<WebDownloadType> {


    /**
     * 根据分类父id 获取分类列表
     */
    List<WebDownloadType> findByPid(Integer pid);
}
