/*
 * Builds the WeChat template message for an advert push. The page path opens the advert detail
 * page with a push flag and the DTO's business id. The template data loads the advert by that id,
 * puts its title plus a fixed suffix into keyword1, and writes the bare title back onto the DTO so
 * the shared send flow in the base class can read it afterwards.
 */
package com.quavirel.exhibitor.message.service.impl;

import com.google.common.collect.Lists;
import com.quavirel.exhibitor.advert.entity.Advert;
import com.quavirel.exhibitor.advert.service.AdvertService;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.service.AbstractMessageSendService;

import java.util.List;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;

import org.springframework.stereotype.Service;

/**
 * @Description: 微信小程序-广告推送
 */
@Service
public class AdvertMessageSendServiceImpl extends AbstractMessageSendService {

    private final AdvertService advertService;

    /**
     * 微信模板消息跳转页面设置
     * @param messageNotifyDTO
     * @return
     */
    @Override
    public String getPagePath(MessageNotifyDTO messageNotifyDTO) {
        // The business id is appended as is, so id 12 gives
        // pages/advert/details/details?isPush=1&id=12.
        return "pages/advert/details/details?isPush=1&id=" + messageNotifyDTO.getBusinessId();
    }

    /**
     * 设置模板需要的数据
     * @param messageNotifyDTO
     * @return
     */
    @Override
    protected List<WxMpTemplateData> getTemplateData(MessageNotifyDTO messageNotifyDTO) {
        // The result of getById is used without a check, so a business id with no matching advert
        // fails with a NullPointerException when the title is read.
        Advert advert = advertService.getById(messageNotifyDTO.getBusinessId());
        List<WxMpTemplateData> templateDataList = Lists.newArrayList();
        templateDataList.add(new WxMpTemplateData("keyword1", advert.getTitle() + "(广告展品)"));
        messageNotifyDTO.setTitle(advert.getTitle());
        return templateDataList;
    }

    public AdvertMessageSendServiceImpl(final AdvertService advertService) {
        this.advertService = advertService;
    }
}
