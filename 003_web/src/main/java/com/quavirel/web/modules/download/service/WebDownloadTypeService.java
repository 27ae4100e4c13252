/*
 * Declares the download-category service: the inherited generic CRUD operations plus a lookup of
 * online child categories under one parent id.
 */
package com.quavirel.web.modules.download.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.download.entity.WebDownloadType;

import java.util.List;

/** @description: 资料下载分类业务处理层接口*/
public interface WebDownloadTypeService extends IService<WebDownloadType> {

    List<WebDownloadType> findByPid(Integer parentId);
}
