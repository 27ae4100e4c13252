/*
 * Builds the passive reply for a WeChat official-account message from admin-configured keyword
 * replies, for subclasses that handle concrete events. buildMessage looks up the keyword and loads
 * the messages attached to its first match. It then raises that keyword's counter and lets the
 * first message's type choose a text, news or image reply. A missing keyword or missing messages
 * yield null, and an image failure falls back to a fixed welcome text.
 */
package com.quavirel.web.modules.wx.handler;

import com.quavirel.web.common.utils.WechatUtil;
import com.quavirel.web.modules.wx.builder.ImgBuilder;
import com.quavirel.web.modules.wx.builder.NewsBuilder;
import com.quavirel.web.modules.wx.builder.TextBuilder;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeyword;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeywordMessage;
import com.quavirel.web.modules.wx.service.WebAdminWxKeywordMessageService;
import com.quavirel.web.modules.wx.service.WebAdminWxKeywordService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import me.chanjar.weixin.mp.api.WxMpMessageHandler;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutNewsMessage;

import net.sf.json.JSONObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 抽象Handler
 * */
public abstract class AbstractHandler implements WxMpMessageHandler {
    protected Logger logger = LogManager.getLogger(getClass());

    /**
     * Field-injected by Spring, unlike the constructor-injected services of subclasses;
     * buildMessage uses both services on every call.
     */
    @Resource
    private WebAdminWxKeywordService keywordService;
    @Resource
    private WebAdminWxKeywordMessageService keywordMessageService;


    /**
     * 构建微信消息返回值
     * */
    protected WxMpXmlOutMessage buildMessage(WxMpService wxService, WxMpXmlMessage wxMessage, String keyword){
        List<WebAdminWeixinKeyword> list = keywordService.findListByKeyword(keyword);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        // Only the first matching keyword is used when several share the same text, and its
        // messages are then loaded by its id.
        WebAdminWeixinKeyword weixinKeyword = list.get(0);
        List<WebAdminWeixinKeywordMessage> messages = keywordMessageService.findList(weixinKeyword.getId());
        if(CollectionUtils.isEmpty(messages)){
            return null;
        }
        WebAdminWeixinKeywordMessage message = messages.get(0);
        //关键词点击数加一
        keywordService.addCount(weixinKeyword.getId());
        switch (message.getType()){
            case 1:
                // 生成文本回复
                return new TextBuilder().build(message.getContent(), wxMessage, wxService);
            case 2:
                // 生成图文回复
                List<WxMpXmlOutNewsMessage.Item> items = new ArrayList<>();
                // Every message of the keyword becomes one news item, in list order, whatever that
                // message's own type is; only the first message's type decides that this branch
                // runs.
                for (WebAdminWeixinKeywordMessage m : messages){
                    WxMpXmlOutNewsMessage.Item item = new WxMpXmlOutNewsMessage.Item();
                    item.setDescription(m.getDescription());
                    item.setPicUrl(m.getImage());
                    item.setTitle(m.getTitle());
                    item.setUrl(m.getUrl());
                    items.add(item);
                }
                return new NewsBuilder().build(items, wxMessage, wxService);
            case 3:
                // 生成图片回复
                try {
                    // The image at message.getImage() is uploaded as media with the current access
                    // token, and the returned media_id is sent back. Any failure here, including
                    // getting the token, is caught and answered with the welcome text instead.
                    JSONObject jsonObject = WechatUtil.uploadMeida(wxService.getAccessToken(), "image", message.getImage());
                    return new ImgBuilder().build(String.valueOf(jsonObject.get("media_id")), wxMessage, wxService);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new TextBuilder().build("欢迎关注示例博览会！", wxMessage, wxService);
                }
            default:
                return new TextBuilder().build("欢迎关注示例博览会！", wxMessage, wxService);
        }
    }
}
