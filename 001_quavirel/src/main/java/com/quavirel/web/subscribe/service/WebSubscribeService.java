package com.quavirel.web.subscribe.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.subscribe.entity.WebSubscribe;

/**
 * 订阅信息表
 *
 */
public interface WebSubscribeService extends IService<WebSubscribe> {
    /**
     * 分页查询所有数据
     * @param subscribe 查询条件
     * @return
     */
    Page<WebSubscribe> findPage(WebSubscribe subscribe);
}
