package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.modules.basic.entity.BasicUser;

import java.util.List;

import me.chanjar.weixin.common.error.WxErrorException;

/**
 * 用户
 */
public interface BasicUserService extends IService<BasicUser> {

    /**
     * 通过openId查询用户
     * @param openId openId
     * @return 用户
     */
    BasicUser findByOpenId(String openId);

    /**
     * 通过unionid 获取用户
     * @param unionid
     * @return
     */
    BasicUser findByUnionId(String unionid);

    /**
     * 查询列表
     * @param unionid
     * @return
     */
    List<BasicUser> findListByUnionId(String unionid);

    /**
     * 通过openId和unionId查询用户
     * @param openId
     * @param unionId
     * @return
     */
    BasicUser findByOpenIdAndUnionId(String openId, String unionId);

    /**
     * 通过手机查询用户
     * @param mobile
     * @return
     */
    BasicUser findByMobile(String mobile);

    /**
     * 登陆
     * @param mobile
     */
    void login(String mobile);

    /**
     * 公众号会话建立
     * @param openId
     * @param unionId
     * @throws WxErrorException
     */
    void login(String openId,String unionId) throws WxErrorException;
    /**
     * 初始化会话和令牌
     * @param basicUser 用户
     * @param token 令牌
     * @param expire 过期时间
     */
    void initSession(BasicUser basicUser,String token,Integer expire);
    /**
     * 刷新令牌过期时间
     * @param session
     */
    void refreshSession(MySession session);

    /**
     * 取消关注公众号
     * @param openId
     */
    void unsubscribleMp(String openId);


    /**
     * Looks up by the webOpenId column, which differs from both openId and the official-account
     * mpOpenId. It returns null when nothing matches. Because selectOne is used, more than one
     * matching row makes the call fail rather than picking one.
     */
    BasicUser findByWebOpenId(String webOpenId);
}
