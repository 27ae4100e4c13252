/*
 * Handles the follow (subscribe) event: it fetches the follower's profile and, when the profile
 * carries a QR scene string, links the follower to a visit group user. It then records the
 * follower as a BasicUser and replies. Profile errors from WeChat are logged and do not stop the
 * reply. The reply comes from handleSpecial first, and otherwise from the keyword reply configured
 * under the fixed follow keyword in AbstractHandler.buildMessage.
 */
package com.quavirel.web.modules.wx.handler;

import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.quavirel.web.modules.visit.service.WebVisitGroupUserService;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.example.common.util.HttpUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 *  关注（订阅）
 */
@Component
public class SubscribeHandler extends AbstractHandler {

    private final BasicUserService userService;

    private final WebVisitGroupUserService visitGroupUserService;

    /**
     * Base URL of the hive service, read from the domain.hive property; settingOpenId appends the
     * mobile and openId path to it.
     */
    @Value("${domain.hive}")
    private String hiveDomain;




    @Override
    public WxMpXmlOutMessage handle(WxMpXmlMessage wxMessage,
                                    Map<String, Object> context, WxMpService wxService,
                                    WxSessionManager sessionManager) throws WxErrorException {

        logger.info("新关注用户 OPENID: " + wxMessage.getFromUser());
        logger.info("微信信息：" + wxMessage.toString());


        try {
            WxMpUser userWxInfo = wxService.getUserService()
                    .userInfo(wxMessage.getFromUser());
            // Without a profile the handler returns null at once, so no user is saved and no reply
            // is sent.
            if (userWxInfo == null) {
                return null;
            }

            // 获取场景值
            String qrSceneStr = userWxInfo.getQrSceneStr();
            // The scene string is set only when the follow came through a parameterised QR code;
            // here it carries the visit group user id that settingOpenId parses.
            if (StringUtils.isNotEmpty(qrSceneStr)) {
                logger.info("场景值，visit_group_user_id: {}", qrSceneStr);
                // 回写openId到WebVisitGroupUser,并同步到hive
                settingOpenId(qrSceneStr, wxMessage.getFromUser());
            }

            // 保存用户信息
            saveUserInfo(userWxInfo);

        } catch (WxErrorException e) {
            logger.info(e.getMessage(), e);
            // A WxErrorException only skips the linking and user-saving steps. Error code 48001
            // gets an extra log line, and control then continues to the reply.
            if (e.getError().getErrorCode() == 48001) {
                logger.info("该公众号没有获取用户信息权限！");
            }
        }

        WxMpXmlOutMessage responseResult = null;
        try {
            // handleSpecial returns null, so the keyword reply below is what gets sent. Exceptions
            // here are logged rather than thrown, so they cannot block that reply.
            responseResult = handleSpecial(wxMessage);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        if (responseResult != null) {
            return responseResult;
        }

        try {
            return buildMessage(wxService, wxMessage, "关注回复");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return null;
    }

    private void settingOpenId(String visitGroupUserId, String openId) {
        // The scene string is parsed as an integer visit group user id. A non-numeric value is
        // logged and the link is skipped.
        Integer groupUserId;
        try {
            groupUserId = Integer.valueOf(visitGroupUserId);
        } catch (NumberFormatException e) {
            logger.warn("场景值非数字: {}", visitGroupUserId);
            return;
        }
        WebVisitGroupUser visitGroupUser = visitGroupUserService.getById(groupUserId);
        if (Objects.nonNull(visitGroupUser)) {
            // The openId is written to the database before the hive GET, and the GET's response is
            // discarded.
            visitGroupUser.setOpenId(openId);
            visitGroupUserService.updateById(visitGroupUser);

            String mobile = visitGroupUser.getMobile();
            // 同步至hive
            HttpUtil.get(hiveDomain + "/businessStaffBaseinfo/mobile/" + mobile + "/openId/" + openId, Object.class);
        }

    }

    /**
     * 保存用户信息
     *
     * @param userWxInfo 微信用户信息
     */
    private void saveUserInfo(WxMpUser userWxInfo) {
        // Every BasicUser sharing the follower's unionId is marked subscribed and given the
        // openId. Only when none exists is a new user created, and it gets createTime rather than
        // updateTime.
        List<BasicUser> list = userService.findListByUnionId(userWxInfo.getUnionId());
        if (CollectionUtils.isNotEmpty(list)) {
            for (BasicUser basicUser : list) {
                basicUser.setSubscribeFlag(true);
                basicUser.setMpOpenId(userWxInfo.getOpenId());
                basicUser.setUpdateTime(LocalDateTime.now());
                userService.updateById(basicUser);
            }
        } else {
            LocalDateTime now = LocalDateTime.now();
            BasicUser newUser = new BasicUser();
            newUser.setMpOpenId(userWxInfo.getOpenId());
            newUser.setUnionid(userWxInfo.getUnionId());
            newUser.setSubscribeFlag(true);
            newUser.setCreateTime(now);
            newUser.setRemark("关注公众号新增");
            userService.save(newUser);
        }
    }

    /**
     * 处理特殊请求
     */
    private WxMpXmlOutMessage handleSpecial(WxMpXmlMessage wxMessage) {
        return null;
    }

    public SubscribeHandler(final BasicUserService userService, final WebVisitGroupUserService visitGroupUserService) {
        this.userService = userService;
        this.visitGroupUserService = visitGroupUserService;
    }
}
