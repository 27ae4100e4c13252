/*
 * Serves SEO page-title records by request URL and keeps the whole table as one JSON array in
 * Redis under a single key, so most lookups skip the database. findByRequestURL reads that array
 * from the cache, or on a miss loads every row through the service and writes it back for 86400
 * seconds. findByURL then picks an entry for the caller's language. clean deletes the key, so the
 * next lookup reloads from the table.
 */
package com.quavirel.web.modules.media.controller;

import com.alibaba.fastjson.JSON;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebAdminSeoPageTitle;
import com.quavirel.web.modules.media.service.WebAdminSeoPageTitleService;
import com.quavirel.web.modules.media.vo.WebAdminSeoPageTitleVO;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * SEO页面标题配置表 API
 * </p>
 *
 */
@RestController
@Api(tags = "SEO页面标题配置表 API")
public class WebAdminSeoPageTitleController extends BaseController {

    @Resource
    private WebAdminSeoPageTitleService webAdminSeoPageTitleService;

    /**
     * 清除seo缓存
     * @return
     */
    @GetMapping
    public Result<Boolean> clean() {
        // The key must match the one used in get and set below, or clearing leaves the cached list
        // in place until it expires.
        redisManager.remove("seo_cache_");
        return R.ok();
    }

    /**
     * 根据请求url查询SEO信息
     *
     * @param requestUrl
     * @return
     */
    @PostMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "根据请求url查询SEO信息", httpMethod = "POST")
    public Result<WebAdminSeoPageTitleVO> findByRequestURL(String requestUrl) {
        // 查询缓存
        Object o = redisManager.get("seo_cache_");
        // The list holds entries for every language and URL, and findByURL narrows it afterwards.
        List<WebAdminSeoPageTitleVO> vos;

        // A cached empty table is serialized as "[]", which is not empty, so it counts as a hit
        // and the database is not queried again until the key expires or is cleared.
        if (ObjectUtils.isEmpty(o)) {
            // 查询所有SEO信息
            List<WebAdminSeoPageTitle> webAdminSeoPageTitles = webAdminSeoPageTitleService.list();

            // 转为vo
            vos = BaseVO.conversion(webAdminSeoPageTitles, WebAdminSeoPageTitleVO.class);

            // 添加缓存 24小时有效期
            redisManager.set("seo_cache_", JSON.toJSONString(vos), 86400L);
        } else {
            // 转为vo
            vos = JSON.parseArray(o.toString(), WebAdminSeoPageTitleVO.class);
        }

        // The result may be null when neither an exact match nor a default exists for the
        // language.
        WebAdminSeoPageTitleVO vo = findByURL(vos, requestUrl);

        return R.ok(vo);
    }

    /**
     * 根据url查询SEO信息
     * @param vos
     * @param requestUrl
     * @return
     */
    private WebAdminSeoPageTitleVO findByURL(List<WebAdminSeoPageTitleVO> vos, String requestUrl) {
        // The language comes from BaseController and is compared as an int with each entry's
        // language.
        int language = getLanguage();
        if (CollectionUtils.isEmpty(vos)) {
            return null;
        }
        // 根据出url和语言 进行返回
        // 如果存在则返回
        Optional<WebAdminSeoPageTitleVO> cartOptional = vos.stream().filter(item -> requestUrl.equals(item.getRequestUri()) && language == item.getLanguage().intValue()).findFirst();
        // Example: with entries (/news, language 1) and (default, language 1), a language-1
        // request for /news returns the first entry, and /about falls through to the default.
        if (cartOptional.isPresent()) {
            return cartOptional.get();
        }

        // 如果不存在查询是设定了默认模板
        Optional<WebAdminSeoPageTitleVO> first = vos.stream().filter(item -> (item.getIsDefault() && language == item.getLanguage().intValue())).findFirst();
        // The result is null when no entry for this language is marked default.
        return first.orElse(null);
    }
}
