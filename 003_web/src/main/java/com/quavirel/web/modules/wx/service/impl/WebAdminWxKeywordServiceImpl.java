/*
 * Finds online keywords whose text contains a given fragment, and increments a keyword's usage
 * count. The lookup uses a MyBatis-Plus query on the inherited base mapper, while the increment
 * calls a custom DAO method.
 */
package com.quavirel.web.modules.wx.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.wx.dao.WebAdminWeixinKeywordDao;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeyword;
import com.quavirel.web.modules.wx.service.WebAdminWxKeywordService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 微信关键词表 服务实现类
 * </p>
 */
@Service("webAdminWxKeywordService")
public class WebAdminWxKeywordServiceImpl extends ServiceImpl<WebAdminWeixinKeywordDao, WebAdminWeixinKeyword> implements WebAdminWxKeywordService {

    /**
     * The same DAO type as the inherited base mapper, injected separately so that its custom
     * addCount method can be called directly.
     */
    @Resource
    private WebAdminWeixinKeywordDao webAdminWeixinKeywordDao;

    @Override
    public List<WebAdminWeixinKeyword> findListByKeyword(String keyword) {
        // like wraps the value in % on both sides, so "pay" matches "wxpay" and "payment". It is
        // ANDed with the online flag.
        LambdaQueryWrapper<WebAdminWeixinKeyword> queryWrapper = new LambdaQueryWrapper<WebAdminWeixinKeyword>()
                .eq(WebAdminWeixinKeyword::getIsOnline,true).like(WebAdminWeixinKeyword::getKeyword,keyword);
        List<WebAdminWeixinKeyword> list = getBaseMapper().selectList(queryWrapper);
        return list;
    }

    @Override
    public void addCount(Integer id) {
        webAdminWeixinKeywordDao.addCount(id);
    }

}
