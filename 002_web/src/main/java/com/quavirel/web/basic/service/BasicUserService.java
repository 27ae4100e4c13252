/*
 * User lookups and login: find users by openId, unionId or mobile number, log a user in by mobile
 * or by WeChat ids, and rewrite the session for the current token.
 */
package com.quavirel.web.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.basic.entity.BasicUser;
import com.quavirel.web.common.session.MySession;

import java.util.List;

import me.chanjar.weixin.common.error.WxErrorException;

/**
 * 登录服务类
 */
public interface BasicUserService extends IService<BasicUser> {

    /**
     * 根据openid查询发布人
     *
     * @param openId openid
     */
    BasicUser findByOpenId(String openId);

    /**
     * 根据微信unionId查询发布人
     *
     * @param unionId
     */
    BasicUser findByUnionId(String unionId);

    List<BasicUser> findListByUnionId(String unionId);

    /**
     * 根据openId unionId查询发布人
     *
     * @param openId
     * @param unionId
     */
    BasicUser findByOpenIdAndUnionId(String openId, String unionId);

    BasicUser findByMobile(String mobile);


    void login(String mobile);

    /**
     * Throws when the WeChat profile lookup fails.
     */
    void login(String openId, String unionId) throws WxErrorException;

    void refreshSession(MySession session);

    /**
     * Marks the user with this official-account openId as no longer subscribed.
     */
    void unsubscribleMp(String openId);
}
