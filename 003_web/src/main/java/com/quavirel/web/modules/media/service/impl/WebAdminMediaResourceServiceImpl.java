/*
 * Lists admin media resources page by page and records opens of a resource. Every open raises the
 * resource's counter through the mapper. When a WeChat OAuth code comes with the call, it is
 * exchanged for the user's identity, and an open-log row linking the resource id to that openid
 * and unionid is saved through MediaResourceOpenLogService. The counter is updated before any
 * WeChat call, so a missing code or a WeChat error leaves the count raised without a log row.
 */
package com.quavirel.web.modules.media.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.media.dao.WebAdminMediaResourceDao;
import com.quavirel.web.modules.media.entity.MediaResourceOpenLog;
import com.quavirel.web.modules.media.entity.WebAdminMediaResource;
import com.quavirel.web.modules.media.service.MediaResourceOpenLogService;
import com.quavirel.web.modules.media.service.WebAdminMediaResourceService;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;

import java.util.Map;

import javax.annotation.Resource;

import me.chanjar.weixin.common.bean.WxOAuth2UserInfo;
import me.chanjar.weixin.common.bean.oauth2.WxOAuth2AccessToken;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.common.service.WxOAuth2Service;
import me.chanjar.weixin.mp.api.WxMpService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
* 内容管理
* @ClassName: WebAdminMediaResourceServiceImpl
*/
@Service("webAdminMediaResourceService")
public class WebAdminMediaResourceServiceImpl extends ServiceImpl<WebAdminMediaResourceDao, WebAdminMediaResource> implements WebAdminMediaResourceService {
    private static final Logger log = LoggerFactory.getLogger(WebAdminMediaResourceServiceImpl.class);

    @Resource
    private WebAdminMediaResourceDao webAdminMediaResourceDao;
    /**
     * WeChat official-account services keyed by string; addCount picks the one for the app id of
     * MpAppIdEnums.MP_APPID.
     */
    @Resource
    Map<String, WxMpService> wxMpServiceMap;
    @Resource
    private MediaResourceOpenLogService mediaResourceOpenLogService;

    /**
     * 分页查询列表
     *
     * @param webAdminMediaResource
     * @return
     */
    @Override
    public Page<WebAdminMediaResource> findPage(WebAdminMediaResource webAdminMediaResource) {

        // The media type filter is added only when a type is given, so a null type lists all
        // types.
        LambdaQueryWrapper<WebAdminMediaResource> queryWrapper = new LambdaQueryWrapper<WebAdminMediaResource>()
                .eq(webAdminMediaResource.getMediaType() != null, WebAdminMediaResource::getMediaType, webAdminMediaResource.getMediaType());
        // isNotBlank skips whitespace-only keys, so "  " behaves like no search; any other key
        // becomes title LIKE '%key%'.
        if (StringUtils.isNotBlank(webAdminMediaResource.getSearchKey())) {
            queryWrapper = queryWrapper.like(WebAdminMediaResource::getTitle, webAdminMediaResource.getSearchKey());
        }
        // Newest first.
        queryWrapper.orderByDesc(WebAdminMediaResource::getCreateTime);

        // Page number and size come straight from the request entity.
        return this.page(new Page<>(webAdminMediaResource.getPageNum(), webAdminMediaResource.getPageSize()), queryWrapper);
    }

    /**
     * 计数
     *
     * @param id
     */
    @Override
    public void addCount(Integer id, String code) {
        // The count is raised first and outside the try, so every call raises it, whatever happens
        // to the WeChat lookup.
        webAdminMediaResourceDao.addCount(id);

        try {
            // Without an OAuth code the open stays anonymous: it is counted but not logged.
            if (StringUtils.isBlank(code)) return;
            WxMpService wxMpService = wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
            WxOAuth2Service oAuth2Service = wxMpService.getOAuth2Service();
            // Exchanges the code for a user access token, then fetches the profile with it; both
            // calls can throw WxErrorException.
            WxOAuth2AccessToken accessToken = oAuth2Service.getAccessToken(code);
            WxOAuth2UserInfo userInfo = oAuth2Service.getUserInfo(accessToken, "");
            log.info("企微授权用户信息：{}", JSON.toJSONString(userInfo));
            // 存档
            MediaResourceOpenLog entity = new MediaResourceOpenLog();
            entity.setMediaResourceId(id);
            entity.setOpenId(userInfo.getOpenid());
            entity.setUnionId(userInfo.getUnionId());
            // The log row holds only the resource id and the user's two identifiers.
            mediaResourceOpenLogService.save(entity);
        } catch (WxErrorException e) {
            // Only WeChat API errors are caught and logged here; the caller still returns
            // normally, and no log row is written.
            log.error(e.getMessage(), e);
        }

    }
}
