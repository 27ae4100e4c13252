/*
 * Builds the WeChat template message for a document download push. Only the template data is
 * supplied here: it loads the download record by business id, fills keyword1 with its title plus a
 * fixed suffix, and stores the plain title on the DTO. No page path override is given, so the jump
 * page comes from the base class.
 */
package com.quavirel.exhibitor.message.service.impl;

import com.google.common.collect.Lists;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.service.AbstractMessageSendService;
import com.quavirel.web.media.entity.WebDownload;
import com.quavirel.web.media.service.WebDownloadService;

import java.util.List;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;

import org.springframework.stereotype.Service;

/**
 * @Description: 微信小程序-资料下载推送
 */
@Service
public class InformationMessageSendServiceImpl extends AbstractMessageSendService {

    private final WebDownloadService webDownloadService;

    /**
     * 获取模板数据
     * @param messageNotifyDTO
     * @return
     */
    @Override
    protected List<WxMpTemplateData> getTemplateData(MessageNotifyDTO messageNotifyDTO) {
        // A missing download record makes the getTitle call below throw a NullPointerException.
        WebDownload webDownload = webDownloadService.getById(messageNotifyDTO.getBusinessId());
        List<WxMpTemplateData> templateDataList = Lists.newArrayList();
        templateDataList.add(new WxMpTemplateData("keyword1", webDownload.getTitle() + "(资料下载)"));
        messageNotifyDTO.setTitle(webDownload.getTitle());
        return templateDataList;
    }

    public InformationMessageSendServiceImpl(final WebDownloadService webDownloadService) {
        this.webDownloadService = webDownloadService;
    }
}
