/*
 * Builds the WeChat template message for a themed hall zone push. The page path opens the hall
 * detail page and passes the business id as zoneId. The template data loads the zone by that id,
 * fills keyword1 with its name plus a fixed suffix, and copies the plain name into the DTO's
 * title, which mutates the caller's DTO for later steps of the base send flow.
 */
package com.quavirel.exhibitor.message.service.impl;

import com.google.common.collect.Lists;
import com.quavirel.exhibitor.hall.entity.HallZone;
import com.quavirel.exhibitor.hall.service.HallZoneService;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.service.AbstractMessageSendService;

import java.util.List;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;

import org.springframework.stereotype.Service;

/**
 * @Description: 微信小程序-主题展馆推送
 */
@Service
public class HallZoneMessageSendServiceImpl extends AbstractMessageSendService {

    private final HallZoneService hallZoneService;

    /**
     * 微信模板消息跳转页面设置
     * @param messageNotifyDTO
     * @return
     */
    @Override
    public String getPagePath(MessageNotifyDTO messageNotifyDTO) {
        // The id goes into a zoneId parameter rather than id, so business id 5 gives
        // pages/hall/details/index?isPush=1&zoneId=5.
        return "pages/hall/details/index?isPush=1&zoneId=" + messageNotifyDTO.getBusinessId();
    }

    /**
     * 获取模板数据
     * @param messageNotifyDTO
     * @return
     */
    @Override
    protected List<WxMpTemplateData> getTemplateData(MessageNotifyDTO messageNotifyDTO) {
        // A business id with no matching zone leaves hallZone null, and reading its name then
        // throws.
        HallZone hallZone = hallZoneService.getById(messageNotifyDTO.getBusinessId());
        List<WxMpTemplateData> templateDataList = Lists.newArrayList();
        templateDataList.add(new WxMpTemplateData("keyword1", hallZone.getName() + "(主题展馆)"));
        messageNotifyDTO.setTitle(hallZone.getName());
        return templateDataList;
    }

    public HallZoneMessageSendServiceImpl(final HallZoneService hallZoneService) {
        this.hallZoneService = hallZoneService;
    }
}
