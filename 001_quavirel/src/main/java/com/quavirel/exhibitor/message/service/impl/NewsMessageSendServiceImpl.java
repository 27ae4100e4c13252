/*
 * Builds the WeChat template message for a news push. Its page path depends on the news type.
 * getTemplateData loads the news item, fills keyword1 with its title plus a suffix, and stores
 * both the title and the whole News entity on the DTO. getPagePath then reads that entity back
 * from the DTO instead of querying again. So the page path can only be built after the template
 * data step has run on the same DTO.
 */
package com.quavirel.exhibitor.message.service.impl;

import com.google.common.collect.Lists;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.service.AbstractMessageSendService;
import com.quavirel.exhibitor.news.entity.News;
import com.quavirel.exhibitor.news.enums.NewsType;
import com.quavirel.exhibitor.news.service.NewsService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 微信小程序-新闻动态推送
 */
@Service
public class NewsMessageSendServiceImpl extends AbstractMessageSendService {

    private static final Logger log = LoggerFactory.getLogger(NewsMessageSendServiceImpl.class);

    /**
     * Maps each news type to a format string. The %s slots are filled with the news id and, for
     * the two webview types, a URL-encoded target address.
     */
    private final Map<NewsType, String> pagePathMap = new HashMap<>(4);

    private final NewsService newsService;

    /**
     * 初始化Map，key：新闻类型，value：跳转页面路径
     */
    @PostConstruct
    public void initMap() {
        // Filled once after construction. Image-text and video each have their own detail page,
        // while VIDEO_NO and ARTICLE share the webview page and differ only in which URL field
        // fills the second slot.
        pagePathMap.put(NewsType.IMAGE_TEXT, "/pages/moment/details/index?isPush=1&id=%s");
        pagePathMap.put(NewsType.VIDEO, "/pages/moment/details/video?isPush=1&id=%s");
        pagePathMap.put(NewsType.VIDEO_NO, "/pages/webview/index?isPush=1&id=%s&url=%s");
        pagePathMap.put(NewsType.ARTICLE, "/pages/webview/index?isPush=1&id=%s&url=%s");
    }

    /**
     * 获取微信模板消息跳转页面
     * @param messageNotifyDTO
     * @return
     */
    @Override
    public String getPagePath(MessageNotifyDTO messageNotifyDTO) {
        // The cast relies on getTemplateData having put a News into obj. If it has not run, obj is
        // not a News and this line fails.
        News news = (News) messageNotifyDTO.getObj();
        NewsType newsType = NewsType.getByType(news.getType());
        try {
            switch (newsType) {
                case IMAGE_TEXT:
                case VIDEO:
                    // With one slot, news id 7 of type IMAGE_TEXT gives
                    // /pages/moment/details/index?isPush=1&id=7.
                    return String.format(pagePathMap.get(newsType), news.getId());
                case VIDEO_NO:
                    // Encoding keeps the embedded address from breaking the outer query string;
                    // for example, a b&c becomes a+b%26c.
                    return String.format(pagePathMap.get(newsType), news.getId(), URLEncoder.encode(news.getVideoUrl(), "UTF-8"));
                case ARTICLE:
                    String encode = URLEncoder.encode(news.getGzhArticleUrl(), "UTF-8");
                    return String.format(pagePathMap.get(newsType), news.getId(), encode);
                default:
                    // Any news type without a case here gets a null page path.
                    return null;
            }
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 获取模板消息数据
     * @param messageNotifyDTO
     * @return
     */
    @Override
    protected List<WxMpTemplateData> getTemplateData(MessageNotifyDTO messageNotifyDTO) {
        News news = newsService.getById(messageNotifyDTO.getBusinessId());
        List<WxMpTemplateData> templateDataList = Lists.newArrayList();
        templateDataList.add(new WxMpTemplateData("keyword1", news.getTitle() + "(新闻动态)"));
        messageNotifyDTO.setTitle(news.getTitle());
        // Storing the entity lets getPagePath build its path from the same record without a second
        // lookup.
        messageNotifyDTO.setObj(news);
        return templateDataList;
    }

    public NewsMessageSendServiceImpl(final NewsService newsService) {
        this.newsService = newsService;
    }
}
