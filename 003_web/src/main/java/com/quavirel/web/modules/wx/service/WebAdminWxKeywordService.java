package com.quavirel.web.modules.wx.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeyword;

import java.util.List;

/**
 * <p>
 * 微信关键词表 服务类
 * </p>
 */
public interface WebAdminWxKeywordService extends IService<WebAdminWeixinKeyword> {
    /**
     * 根据关键词模糊查找上线的关键词
     * @param keyword 关键词
     * @return 关键词列表
     */
    List<WebAdminWeixinKeyword> findListByKeyword(String keyword);

    /**
     * 增加关键词的次数
     * @param id    关键词编号
     */
    void addCount(Integer id);
}
