/*
 * Finds or creates local users by mobile number or by WeChat openId and unionId, then opens a
 * session for them. Both login paths end in initSession. It issues a JWT for the user id, stores
 * the session in Redis under that token and places it in MyContext. It then writes the token and
 * its expiry to the response through refreshToken. refreshSession repeats the last three steps for
 * the token the client sent. Lookups that can match several rows take the newest by creation time.
 */
package com.quavirel.web.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.dao.BasicUserDao;
import com.quavirel.web.basic.entity.BasicUser;
import com.quavirel.web.basic.service.BasicUserService;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.utils.DateUtil;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.utils.JwtUtil;
import com.welterix.web.redis.RedisManager;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 登录服务类
 */
@Service("basicUserService")
public class BasicUserServiceImpl extends ServiceImpl<BasicUserDao, BasicUser> implements BasicUserService {

    private static final Logger log = LoggerFactory.getLogger(BasicUserServiceImpl.class);

    /**
     * WeChat official-account client; login(openId, unionId) fetches the user's profile through it
     * on every call.
     */
    @Autowired
    private WxMpService wxService;
    @Resource
    private RedisManager redisManager;
    /**
     * refreshToken writes headers to this response, and refreshSession reads the client's token
     * from this request.
     */
    @Resource
    private HttpServletResponse response;
    @Resource
    private HttpServletRequest request;

    @Override
    public BasicUser findByOpenId(String openId) {
        // Several rows may share an openId. Ordering by creation time descending makes the result
        // the newest one, or null when none match.
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<BasicUser>().eq(BasicUser::getOpenId, openId);
        queryWrapper.orderByDesc(BasicUser::getCreateTime);
        List<BasicUser> list = list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public BasicUser findByUnionId(String unionid) {
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<BasicUser>().eq(BasicUser::getUnionid, unionid);
        queryWrapper.orderByDesc(BasicUser::getCreateTime);
        List<BasicUser> list = list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<BasicUser> findListByUnionId(String unionid) {
        // Unlike findByUnionId, this returns every match, newest first, and an empty list rather
        // than null when nothing matches.
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<BasicUser>().eq(BasicUser::getUnionid, unionid);
        queryWrapper.orderByDesc(BasicUser::getCreateTime);
        List<BasicUser> list = list(queryWrapper);
        return list;
    }


    @Override
    public BasicUser findByOpenIdAndUnionId(String openId, String unionId) {
        // The openId wins. The unionId is tried only when no row has that openId and the unionId
        // is not blank, so a blank value never becomes a query condition.
        BasicUser user = findByOpenId(openId);
        if (ObjectUtils.isEmpty(user) && StringUtils.isNotBlank(unionId)) {
            user = findByUnionId(unionId);
        }
        return user;
    }

    @Override
    public BasicUser findByMobile(String mobile) {
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<BasicUser>().eq(BasicUser::getMobile, mobile);
        queryWrapper.orderByDesc(BasicUser::getCreateTime);
        List<BasicUser> list = list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public void login(String mobile) {
        BasicUser basicUser = findByMobile(mobile);
        // An unknown mobile number creates a user on the spot, so this login never fails for lack
        // of a record.
        if (ObjectUtils.isEmpty(basicUser)) {
            basicUser = new BasicUser();
            basicUser.setMobile(mobile);
            basicUser.setRemark("web");
            EntityDateUtil.supplementInsert(basicUser);
            this.save(basicUser);
        }
        initSession(basicUser);
    }

    @Override
    public void login(String openId, String unionId) throws WxErrorException {
        //1. 如果本地库存在用户，则获取本地库的用户信息；如果本地没有用户信息，则查询微信用户信息，并插入到用户列表
        log.info("===================================>openId:"+openId);
        // Example: an account found only by its unionId, now arriving with a new openId, takes the
        // update branch below because its stored openId differs.
        BasicUser basicUser = findByOpenIdAndUnionId(openId, unionId);
        //2。 查询微信用户信息
        WxMpUser wxMpUser = wxService.getUserService().userInfo(openId);
        log.info("wxMpUser"+wxMpUser.toString());
        //2.1 本地用户不存在则用微信用户信息新建用户
        if (ObjectUtils.isEmpty(basicUser)) {
            basicUser = new BasicUser();
            basicUser.setOpenId(openId);
            basicUser.setUnionid(wxMpUser.getUnionId());
            basicUser.setNickname(wxMpUser.getNickname());
            basicUser.setAvatarUrl(wxMpUser.getHeadImgUrl());
            basicUser.setRemark("web");
            EntityDateUtil.supplementInsert(basicUser);
            this.save(basicUser);
        } else if (!StringUtils.equals(basicUser.getUnionid(), wxMpUser.getUnionId()) || !StringUtils.equals(basicUser.getOpenId(), openId)) {
            log.info("basicUser.toString() {}", basicUser.toString());
            basicUser.setOpenId(openId);
            basicUser.setUnionid(wxMpUser.getUnionId());
            basicUser.setAvatarUrl(wxMpUser.getHeadImgUrl());
            basicUser.setNickname(wxMpUser.getNickname());
            EntityDateUtil.supplementUpdate(basicUser);
            this.updateById(basicUser);
        }
        initSession(basicUser);
    }

    private void initSession(BasicUser basicUser) {
        //生成token
        String token = JwtUtil.generateToken(basicUser.getId().intValue());
        MySession session = MySession.buildSession(basicUser);
        // refreshToken uses the same 14400 as seconds (four hours) for the Token-Expire header, so
        // change both values together.
        redisManager.set(token, session, 14400L);
        MyContext.session(session);
        refreshToken(token);
    }

    @Override
    public void refreshSession(MySession session) {
        //更新Session
        String token = request.getHeader("Access-Token");
        redisManager.set(token, session, 14400L);
        MyContext.session(session);
        refreshToken(token);
    }

    @Override
    public void unsubscribleMp(String openId) {
        // Matches on the official-account openId column, not on openId. When several rows match,
        // the first row returned is used, in no set order.
        BasicUser basicUser = selectByMpOpenId(openId);
        if (basicUser == null) {
            return;
        }
        basicUser.setSubscribleFlag(false);
        this.baseMapper.updateById(basicUser);
    }

    private BasicUser selectByMpOpenId(String openId) {
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BasicUser::getMpOpenId, openId);
        List<BasicUser> list = baseMapper.selectList(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        BasicUser basicUser = list.get(0);
        return basicUser;
    }

    public void refreshToken(String token) {
        // Browsers let cross-origin scripts read only the custom headers named in
        // Access-Control-Expose-Headers, so without this line the client could not see the token
        // or its expiry.
        response.setHeader("Access-Control-Expose-Headers", "Access-Token,Token-Expire");
        response.setHeader("Access-Token", token);
        // The expiry counts from now: a login at 10:00:00 reports 14:00:00.
        response.setHeader("Token-Expire", DateUtil.localDateTimeToString(LocalDateTime.now().plusSeconds(14400L)));
    }

}
