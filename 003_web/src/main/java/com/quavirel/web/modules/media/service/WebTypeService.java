package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebType;

/**
 * web栏目管理Service
 */
public interface WebTypeService extends IService<WebType> {
}
