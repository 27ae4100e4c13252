package com.quavirel.web.modules.page.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.page.entity.WebTopicPageExhibitors;

import java.util.List;

/**
 * @description 专题网站-专题页-代表展商配置
 */
public interface WebTopicPageExhibitorsService extends IService<WebTopicPageExhibitors> {

    /**
     * @description 根据展会编号及语言获取 专题页代表展商列表
     * @param exhibitionId 展会编号
     * @param language 语言
     * @return List<WebTopicPageExhibitors> 专题页代表展商列表
     */
    List<WebTopicPageExhibitors> findByExhibitonId(Integer exhibitionId, int language);
}
