package com.quavirel.web.wx.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.wx.dao.WebAdminWeixinKeywordDao;
import com.quavirel.web.wx.entity.WebAdminWeixinKeyword;
import com.quavirel.web.wx.service.WebAdminWxKeywordService;

import org.springframework.stereotype.Service;

/**
 * 微信关键字 服务实现类
 */
@Service("webAdminWxKeywordService")
public class WebAdminWxKeywordServiceImpl extends ServiceImpl<WebAdminWeixinKeywordDao, WebAdminWeixinKeyword> implements WebAdminWxKeywordService {
}
