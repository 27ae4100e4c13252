/*
 * Spring service bean implementing HomeAdvertService by inheriting ServiceImpl, which delegates
 * every inherited IService call to the injected HomeAdvertMapper.
 */
package com.quavirel.web.home.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.home.entity.HomeAdvert;
import com.quavirel.web.home.mapper.HomeAdvertMapper;
import com.quavirel.web.home.service.HomeAdvertService;

import org.springframework.stereotype.Service;

@Service
public class HomeAdvertServiceImpl extends ServiceImpl<HomeAdvertMapper,HomeAdvert> implements HomeAdvertService {
}
