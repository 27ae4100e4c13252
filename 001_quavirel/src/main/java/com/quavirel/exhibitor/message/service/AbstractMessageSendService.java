/*
 * Sends one WeChat template message to every official-account user with pushes on, then writes a
 * mass-push log. Subclasses supply the template data, and may override the mini-program page
 * opened on click. Template data is built before the page path because building it may fill the
 * DTO's business data and title. The same data and page go to every recipient, and one recipient's
 * failure is logged without stopping the rest.
 */
package com.quavirel.exhibitor.message.service;

import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.entity.MessageLog;

import java.util.List;

import javax.annotation.Resource;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * @Description: 微信模板消息发送：模板数据与小程序跳转页面由各消息类型提供，
 * 发给所有开启推送的公众号用户，发完记一条群发信息记录
 */
public abstract class AbstractMessageSendService implements MessageSendService {

    private static final Logger log = LoggerFactory.getLogger(AbstractMessageSendService.class);

    @Resource
    private WxMpService wxMpService;
    @Resource
    private MessageSubscribeService messageSubscribeService;
    @Resource
    private MessageLogService messageLogService;

    /** 推送用的模板消息id */
    @Value("${wx.message.template-id}")
    private String templateId;

    /** 点击消息打开的小程序 */
    @Value("${wx.message.mini-program-appid}")
    private String miniProgramAppid;

    /**
     * Even with zero subscribers or every send failing, the loop simply ends and the log row is
     * still written.
     */
    @Override
    public void send(MessageNotifyDTO messageNotifyDTO) {
        // 模板数据先取：它会把业务数据与标题放到 DTO 上，跳转页面要用
        List<WxMpTemplateData> templateData = getTemplateData(messageNotifyDTO);
        // Computed once, outside the loop, so every recipient gets the same page.
        String pagePath = getPagePath(messageNotifyDTO);
        // Recipients are the distinct official-account openIds with status 1.
        for (String openId : messageSubscribeService.getMessageSubscribeMpOpenIdList()) {
            WxMpTemplateMessage message = new WxMpTemplateMessage();
            message.setToUser(openId);
            message.setTemplateId(templateId);
            message.setMiniProgram(new WxMpTemplateMessage.MiniProgram(miniProgramAppid, pagePath, false));
            message.setData(templateData);
            try {
                // A WxErrorException for one user is caught below, so later users are still sent.
                wxMpService.getTemplateMsgService().sendTemplateMsg(message);
            } catch (WxErrorException e) {
                // 一个用户发送失败不影响其他用户
                log.error("模板消息发送失败 openId={} type={} id={}: {}", openId,
                        messageNotifyDTO.getMessageType(), messageNotifyDTO.getBusinessId(), e.getMessage());
            }
        }
        // Built after the loop from the DTO, whose title may have been filled by getTemplateData.
        MessageLog messageLog = new MessageLog();
        messageLog.setMessageType(messageNotifyDTO.getMessageType());
        messageLog.setBusinessId(messageNotifyDTO.getBusinessId());
        messageLog.setTitle(messageNotifyDTO.getTitle());
        messageLogService.saveMessageLog(messageLog);
    }

    /**
     * 微信模板消息跳转页面，默认为小程序首页
     */
    public String getPagePath(MessageNotifyDTO messageNotifyDTO) {
        // Default is the mini-program home page; subclasses override it to open a detail page.
        return "/pages/home/index";
    }

    /**
     * 设置模板需要的数据
     */
    protected abstract List<WxMpTemplateData> getTemplateData(MessageNotifyDTO messageNotifyDTO);
}
