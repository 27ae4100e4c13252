package com.quavirel.exhibitor.home.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.home.entity.ShortCut;
import com.quavirel.exhibitor.home.mapper.ExhibitorShortCutMapper;
import com.quavirel.exhibitor.home.service.ExhibitorShortCutService;

import org.springframework.stereotype.Service;

/**
 * 首页快捷栏目 服务实现类
 */
@Service
public class ExhibitorShortCutServiceImpl extends ServiceImpl<ExhibitorShortCutMapper, ShortCut> implements ExhibitorShortCutService {
}
