package com.quavirel.web.modules.home.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.home.dao.HomeAdvertMapper;
import com.quavirel.web.modules.home.entity.HomeAdvert;
import com.quavirel.web.modules.home.service.HomeAdvertService;

import org.springframework.stereotype.Service;

/**
 *
 * 首页广告 服务实现类
 *
 */
@Service
public class HomeAdvertServiceImpl extends ServiceImpl<HomeAdvertMapper, HomeAdvert> implements HomeAdvertService {

}
