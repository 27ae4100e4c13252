package com.quavirel.exhibitor.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.home.entity.ShortCut;

/**
 * 首页快捷栏目 服务类
 */
public interface ExhibitorShortCutService extends IService<ShortCut> {
}
