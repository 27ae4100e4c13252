/*
 * Serves news under `/web/news`: paged lists, detail with view counting, four random
 * recommendations, and previous/next lookups. It also returns on-site registration redeem URLs.
 * With no session, each call gets a fresh code in a plain URL. With a WeChat session, the first
 * call sends a template message and stores the returned URL on the session, which later calls
 * reuse.
 */
package com.quavirel.web.modules.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;
import com.quavirel.web.modules.media.vo.WebNewsVO;
import com.quavirel.web.modules.visit.service.WebRedeemCodeService;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.quavirel.web.modules.wx.message.WxTemplateManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新闻表接口类
 */
@RestController
@RequestMapping("/web/news")
public class WebNewsController extends BaseController {

    @Resource
    private WebNewsService webNewsService;

    @Resource
    private WxTemplateManager wxTemplateManager;

    @Resource
    private WebRedeemCodeService webRedeemCodeService;

    @Resource
    private BasicUserService basicUserService;


    /**
     * 发送现场登记兑换码
     */
    @GetMapping("/sendExchangeMessage")
    @ApiOperation(value = "发送现场登记兑换码", httpMethod = "GET")
    public Result<String> sendExchangeMessage() {
        // Without a session there is nowhere to remember a URL, so every call here generates and
        // returns a new code.
        MySession session = MyContext.session();
        if (ObjectUtils.isEmpty(session)) {
            String code = webRedeemCodeService.generator();
            String siteExchangeUrl = "https://www.site.example/zh-cn/audience/register/1?";
            String url = siteExchangeUrl + "redeemCode=" + code;
            return R.ok(url);
        }
        // The URL is stored on the session and saved through `refreshSession`, so the message is
        // sent once per session and later calls return the stored URL.
        if (StringUtils.isBlank(session.getRedeemUrl())) {
            String openId = session.getOpenId();
            String code = webRedeemCodeService.generator();
            String url = wxTemplateManager.sendExchangeMessage(openId, code);
            session.setRedeemUrl(url);
            basicUserService.refreshSession(session);
            return R.ok(url);
        }
        return R.ok(session.getRedeemUrl());
    }

    /**
     * 发送现场登记兑换码
     */
    @GetMapping("/sendExchangeMessage/{openId}")
    @ApiOperation(value = "发送现场登记兑换码", httpMethod = "GET")
    public Result<String> sendExchangeMessage(@PathVariable("openId") String openId) {
        // Unlike the session variant, this one generates a new code and sends a message on every
        // call for the given `openId`.
        String code = webRedeemCodeService.generator();
        String url = wxTemplateManager.sendExchangeMessage(openId, code);
        return R.ok(url);
    }

    /**
     * 新闻查询 推荐新闻
     */
    @GetMapping("/findRecommendedNews/{id}")
    @ExculdeWxSecurity
    @ApiOperation(value = "查询推荐新闻", httpMethod = "GET")
    public Result<List<WebNewsVO>> findRecommendedNews(@PathVariable("id") Integer id) {
        WebNews query = new WebNews();
        query.setLanguage(getLanguage());
        // Recommendations come only from the page `findPage` returns with just the language set.
        // Articles outside that page are never picked.
        Page<WebNews> page = webNewsService.findPage(query);
        List<WebNews> news = page.getRecords();
        // Removes the article being viewed so it is not recommended to itself. This changes the
        // page's own records list.
        news.removeIf(n -> id.equals(n.getId()));
        Collections.shuffle(news);
        // Keeps at most four of the shuffled items. For example, nine candidates give four, and
        // three give all three.
        news = news.size() > 4 ? news.subList(0, 4) : news;
        List<WebNewsVO> vos = BaseVO.conversion(news, WebNewsVO.class);
        return R.ok(vos);
    }

    /**
     * 新闻分页查询
     */
    @PostMapping("/findPage")
    @ApiOperation(value = "新闻分页查询", httpMethod = "POST")
    public Result<Page<WebNewsVO>> findPage(@RequestBody WebNews webNews) {
        // The caller's language always replaces any language sent in the request body.
        webNews.setLanguage(getLanguage());
        Page<WebNews> page = webNewsService.findPage(webNews);
        Page<WebNewsVO> vos = BaseVO.conversion(page, WebNewsVO.class);
        return R.ok(vos);
    }

    /**
     * 新闻查询 详情
     */
    @GetMapping("/findById/{id}")
    @ExculdeWxSecurity
    @ApiOperation(value = "新闻详情", httpMethod = "GET")
    public Result<WebNewsVO> findById(@PathVariable("id") Integer id) {
        WebNews webNews = webNewsService.getById(id);
        // The count is incremented on every detail request. The entity was already loaded, so any
        // count it carries is the value before this view.
        webNewsService.addCount(id);
        WebNewsVO vo = BaseVO.conversion(webNews, WebNewsVO.class);
        return R.ok(vo);
    }

    /**
     * 查询上一条新闻
     */
    @GetMapping("/findPreviousNews")
    public Result<WebNews> findPreviousNews(@RequestParam Integer id) {
        // Returns the entity itself rather than a `WebNewsVO`. Which article counts as "previous"
        // is decided by the service.
        return R.ok(webNewsService.findPreviousNews(id));
    }

    /**
     * 查询下一条新闻
     */
    @GetMapping("/findNextNews")
    public Result<WebNews> findNextNews(@RequestParam Integer id) {
        return R.ok(webNewsService.findNextNews(id));
    }
}
