package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.media.dao.WebTypeDao;
import com.quavirel.web.modules.media.entity.WebType;
import com.quavirel.web.modules.media.service.WebTypeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 资料类型 服务实现类
 * </p>
 */
@Service("webTypeService")
public class WebTypeServiceImpl extends ServiceImpl<WebTypeDao, WebType> implements WebTypeService {

}
