package com.quavirel.web.wx.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.wx.entity.WebAdminWeixinKeyword;

/**
 * 微信关键字 服务类
 */
public interface WebAdminWxKeywordService extends IService<WebAdminWeixinKeyword> {
}
