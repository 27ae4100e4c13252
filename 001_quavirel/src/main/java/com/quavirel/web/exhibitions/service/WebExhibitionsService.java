package com.quavirel.web.exhibitions.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.exhibitions.entity.WebExhibitions;

/**
 * 展会表 服务类
 */
public interface WebExhibitionsService extends IService<WebExhibitions> {
}
