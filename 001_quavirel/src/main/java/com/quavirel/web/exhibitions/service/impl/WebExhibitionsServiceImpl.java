package com.quavirel.web.exhibitions.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.exhibitions.dao.WebExhibitionsDao;
import com.quavirel.web.exhibitions.entity.WebExhibitions;
import com.quavirel.web.exhibitions.service.WebExhibitionsService;

import org.springframework.stereotype.Service;

/**
 * 展会表 服务实现类
 */
@Service("webExhibitionsService")
public class WebExhibitionsServiceImpl extends ServiceImpl<WebExhibitionsDao, WebExhibitions> implements WebExhibitionsService {
}
