/*
 * Registers the Spring bean webTypeService, whose operations all come from MyBatis-Plus
 * ServiceImpl over WebTypeDao; no logic is added.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebTypeDao;
import com.quavirel.web.media.entity.WebType;
import com.quavirel.web.media.service.WebTypeService;

import org.springframework.stereotype.Service;

@Service("webTypeService")
public class WebTypeServiceImpl extends ServiceImpl<WebTypeDao, WebType> implements WebTypeService {

}
