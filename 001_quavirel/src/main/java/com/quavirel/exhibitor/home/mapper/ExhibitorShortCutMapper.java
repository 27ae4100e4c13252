package com.quavirel.exhibitor.home.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.home.entity.ShortCut;

/**
 * 首页快捷栏目 Mapper 接口（表 exhibitor_short_cut）
 */
public interface ExhibitorShortCutMapper extends BaseMapper<ShortCut> {
}
