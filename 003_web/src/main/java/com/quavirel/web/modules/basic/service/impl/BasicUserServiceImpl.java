/*
 * Finds or creates users by mobile number or by official-account openId and unionId, then opens a
 * login session for them. Every login ends in initSession, which stores the serialized session in
 * Redis under a token key with an expiry, hands it to MyContext, and writes the token and an
 * expiry time into response headers through refreshToken. Mobile logins get a random UUID token
 * with a 30-day figure; official-account logins get a JWT with a 4-hour figure. The session
 * methods read and write the injected request and response, so they need an HTTP request in
 * progress.
 */
package com.quavirel.web.modules.basic.service.impl;

import cn.hutool.core.lang.UUID;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.utils.DateUtil;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.utils.JwtUtil;
import com.quavirel.web.modules.basic.dao.BasicUserDao;
import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;
import com.welterix.web.redis.RedisManager;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.WxMpUserService;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 用户
 */
@Service("basicUserService")
public class BasicUserServiceImpl extends ServiceImpl<BasicUserDao, BasicUser> implements BasicUserService {

    private static final Logger log = LoggerFactory.getLogger(BasicUserServiceImpl.class);

    /**
     * Official-account services keyed by app id; login takes the one registered for MP_APPID.
     */
    @Autowired
    private Map<String, WxMpService> wxMpServiceMap;

    @Resource
    private RedisManager redisManager;

    /**
     * Receives the Access-Token and Token-Expire headers written by refreshToken.
     */
    @Resource
    private HttpServletResponse response;

    /**
     * Source of the Access-Token header that refreshSession reads.
     */
    @Resource
    private HttpServletRequest request;
    /**
     * 通过openId查询用户
     * @param openId openId
     * @return 用户
     */
    @Override
    public BasicUser findByOpenId(String openId) {
        // Single-row lookup that returns null when nothing matches and raises an error when
        // several rows share the openId.
        return getOne(Wrappers.<BasicUser>lambdaQuery().eq(BasicUser::getOpenId, openId).orderByDesc(BasicUser::getCreateTime));
    }

    @Override
    public BasicUser findByUnionId(String unionid) {
        // Passing false makes getOne return the first row instead of throwing on duplicates, so
        // with the descending order the newest user for this unionid wins.
        return getOne(Wrappers.<BasicUser>lambdaQuery().eq(BasicUser::getUnionid, unionid).orderByDesc(BasicUser::getCreateTime), false);
    }

    /**
     * 通过unionid查询列表
     * @param unionid
     * @return
     */
    @Override
    public List<BasicUser> findListByUnionId(String unionid) {
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BasicUser::getUnionid, unionid);
        queryWrapper.orderByDesc(BasicUser::getCreateTime);

        // All users sharing the unionid, newest first; empty when none.
        return list(queryWrapper);
    }

    @Override
    public BasicUser findByOpenIdAndUnionId(String openId, String unionId) {
        BasicUser user = this.findByOpenId(openId);
        // openId takes priority; unionId is tried only when no openId match exists and unionId is
        // not blank.
        if (ObjectUtils.isEmpty(user) && StringUtils.isNotBlank(unionId)) {
            user = this.findByUnionId(unionId);
        }
        return user;
    }

    /**
     * 通过手机查询用户
     * @param mobile
     * @return
     */
    @Override
    public BasicUser findByMobile(String mobile) {
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BasicUser::getMobile, mobile);
        queryWrapper.orderByDesc(BasicUser::getCreateTime);

        // Several rows may share a mobile; the newest by create time is returned, null when none.
        List<BasicUser> list = list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 登录
     * @param mobile
     */
    @Override
    public void login(String mobile) {
        BasicUser basicUser = this.findByMobile(mobile);

        // An unknown mobile creates and saves a new user holding only the mobile and remark before
        // the session starts.
        if (ObjectUtils.isEmpty(basicUser)) {
            basicUser = new BasicUser();
            basicUser.setMobile(mobile);
            basicUser.setRemark("web");
            this.save(basicUser);
        }

        initWebSession(basicUser);
    }

    /**
     * 公众号会话建立
     * @param openId
     * @param unionId
     * @throws WxErrorException
     */
    @Override
    public void login(String openId,String unionId) throws WxErrorException {

        log.info("===============>openId,{},unionId:{}",openId ,unionId);
        // The lookup runs first, but the WeChat profile call below runs for new and existing users
        // alike; a WxErrorException there ends login before anything is saved.
        BasicUser basicUser = this.findByOpenIdAndUnionId(openId,unionId);

        WxMpService wxMpService = wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
        // 获取公众号用户信息
        WxMpUserService userService = wxMpService.getUserService();

        WxMpUser wxMpUser = userService.userInfo(openId);
        log.info("wxMpUser"+wxMpUser.toString());

        log.info("basic：{}", JSON.toJSONString(basicUser));
        // No match by openId or unionId: insert a user carrying both ids plus insert audit fields.
        if (ObjectUtils.isEmpty(basicUser)) {
            basicUser = new BasicUser();
            basicUser.setOpenId(openId);
            basicUser.setUnionid(unionId);
            basicUser.setRemark("web");
            EntityDateUtil.supplementInsert(basicUser);
            this.save(basicUser);
        } else {
            // Both ids are rewritten when either differs; for example, a user found by unionId
            // under another openId now gets this openId, with update audit fields.
            if (!StringUtils.equals(basicUser.getUnionid(), unionId)
                    || !StringUtils.equals(basicUser.getOpenId(), openId)) {
                log.info("basicUser.toString() {}", basicUser);

                basicUser.setOpenId(openId);
                basicUser.setUnionid(unionId);
                EntityDateUtil.supplementUpdate(basicUser);
                this.updateById(basicUser);
            }
        }
        log.info("basic：{}", JSON.toJSONString(basicUser));
        // Official-account logins take the JWT path.
        initSession(basicUser);
    }


    /**
     * JWT built from the user id, stored with expire 60*60*4 = 14400, the same figure refreshToken
     * adds as seconds for Token-Expire.
     */
    private void initSession(BasicUser basicUser) {
        // 用户基本信息
        String token = JwtUtil.generateToken(basicUser.getId());
        initSession(basicUser, token, 60 * 60 * 4);
    }


    /**
     * Random UUID token stored with expire 60*60*24*30 = 2592000, which is 30 days counted in
     * seconds; the Token-Expire header is computed separately in refreshToken.
     */
    private void initWebSession(BasicUser basicUser) {
        // 用户基本信息
        String token = UUID.randomUUID().toString();
        initSession(basicUser, token, 60 * 60 * 24 * 30);

    }

    /**
     * 初始化会话和令牌
     * @param basicUser 用户
     * @param token 令牌
     * @param expire 过期时间
     */
    @Override
    public void initSession(BasicUser basicUser,String token,Integer expire) {
        MySession session = MySession.buildSession(basicUser);
        // The key prefix must match the one refreshSession writes, or a refreshed session lands
        // under a different key.
        redisManager.set("login:web:token:" + token, JSON.toJSONString(session), expire);
        MyContext.session(session);
        // Sends the token back to the client in response headers.
        refreshToken(token);
    }

    /**
     * 刷新令牌过期时间
     * @param session
     */
    @Override
    public void refreshSession(MySession session) {
        //当前时间加4小时过期
        String token = request.getHeader("Access-Token");
        // Rewrites the same key with a fresh 14400 expiry; if the Access-Token header is absent,
        // string concatenation makes the key end in "null".
        redisManager.set("login:web:token:" + token, JSON.toJSONString(session), 60 * 60 * 4);
        MyContext.session(session);
        refreshToken(token);
    }

    /**
     * 取消关注公众号
     * @param openId
     */
    @Override
    public void unsubscribleMp(String openId) {
        // No matching user returns quietly; selectOne raises an error if several rows share this
        // mpOpenId.
        BasicUser basicUser = selectByMpOpenId(openId);
        if (basicUser == null) {
            return;
        }
        // Only the subscribe flag is changed on the loaded row before it is written back by id.
        basicUser.setSubscribeFlag(false);
        baseMapper.updateById(basicUser);
    }

    @Override
    public BasicUser findByWebOpenId(String webOpenId) {
        // Direct selectOne: null when no row matches, an error when several share the webOpenId.
        return baseMapper.selectOne(Wrappers.<BasicUser>lambdaQuery().eq(BasicUser::getWebOpenId, webOpenId));
    }

    //通过微信公众号openId 获取用户
    private BasicUser selectByMpOpenId(String openId) {
        return baseMapper.selectOne(Wrappers.<BasicUser>lambdaQuery().eq(BasicUser::getMpOpenId, openId));
    }

    public void refreshToken(String token) {

        // Expose-Headers lets browser scripts on cross-origin pages read the two headers set
        // below.
        response.setHeader("Access-Control-Expose-Headers", "Access-Token,Token-Expire");
        //响应头设置
        response.setHeader("Access-Token", token);
        // Always now plus 14400 seconds (4 hours), whatever expire value was stored in Redis.
        response.setHeader("Token-Expire",
                DateUtil.localDateTimeToString(LocalDateTime.now().plusSeconds(60 * 60 * 4)));
    }
}
