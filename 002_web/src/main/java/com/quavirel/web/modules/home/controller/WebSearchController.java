/*
 * Provides two site searches. One lists the hot keywords for the current language. The other
 * records a keyword search, then queries local news and remote exhibitor data with that keyword.
 * Exhibitor results come back as a PageHelper `PageInfo`, and each row is copied into a VO and
 * tidied. They are then repackaged as a MyBatis-Plus `Page` so both result sets in `WebSearchVO`
 * share one paging type.
 */
package com.quavirel.web.modules.home.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.pagehelper.PageInfo;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.WebSearchLog;
import com.quavirel.web.modules.basic.service.WebSearchLogService;
import com.quavirel.web.modules.basic.vo.WebSearchLogVO;
import com.quavirel.web.modules.basic.vo.WebSearchVO;
import com.quavirel.web.modules.exhibitor.vo.ExhibitorInfoVO;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;
import com.quavirel.web.modules.media.vo.WebNewsVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 官网搜索接口
 **/
@RestController
@Api(tags = "官网搜索")
public class WebSearchController extends BaseController {

    @Resource
    private WebNewsService webNewsService;

    @Resource
    private WebSearchLogService webSearchLogService;

    /**
     * `check = false` is Dubbo's setting that lets the application start even when no provider of
     * this service is available at that moment.
     */
    @Reference(check = false)
    private SmebExhibitorInfoServiceExport smebExhibitorInfoServiceExport;

    @GetMapping
    @ApiOperation(value = "查询热门关键词", httpMethod = "GET")
    public Result<Page<WebSearchLogVO>> findHotKeyword() {
        WebSearchLog webSearchLog = new WebSearchLog();
        webSearchLog.setLanguage(getLanguage());
        // Limits the hot keyword list to six entries. Their order is whatever `findPage` applies.
        webSearchLog.setPageSize(6);
        Page<WebSearchLog> page = webSearchLogService.findPage(webSearchLog);
        Page<WebSearchLogVO> vos = BaseVO.conversion(page, WebSearchLogVO.class);
        return R.ok(vos);
    }

    @GetMapping
    @ApiOperation(value = "根据关键字搜索", httpMethod = "GET")
    public Result<WebSearchVO> findListByKeyword(@PathVariable("keyword") String keyword) {
        int language = getLanguage();
        // 添加搜索纪录
        webSearchLogService.addCount(keyword, language);

        WebSearchVO vo = new WebSearchVO();
        // 查询新闻
        WebNews webNews = new WebNews();
        webNews.setSearchKey(keyword);
        webNews.setLanguage(language);
        Page<WebNews> newsPage = webNewsService.findPage(webNews);
        Page<WebNewsVO> newsPageVo = BaseVO.conversion(newsPage, WebNewsVO.class);
        vo.setNewVos(newsPageVo);

        // 查询展商
        SmebExhibitorInfo exhibitorInfo = new SmebExhibitorInfo();
        exhibitorInfo.setSearchKey(keyword);
        // Exhibitor paging is driven by `WebConstant.NUMBER` and the keyword. Unlike the news
        // query, no language is set here.
        exhibitorInfo.setNumber(WebConstant.NUMBER);
        PageInfo<SmebExhibitorInfo> exhibitorInfoPage = smebExhibitorInfoServiceExport.findPageByKeyWord(exhibitorInfo);
        // 展商信息转换
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo info : exhibitorInfoPage.getList()) {
            ExhibitorInfoVO exhibitorInfoVo = new ExhibitorInfoVO();
            BeanUtils.copyProperties(info, exhibitorInfoVo);
            // Tidying runs after `copyProperties` because it overwrites the copied
            // `applicationIndustry` and adds `brandNames`, which are built from the raw entity.
            beautifyData(info, exhibitorInfoVo);
            vos.add(exhibitorInfoVo);
        }
        // 分页封装
        Page<ExhibitorInfoVO> exhibitorInfoVoPage = new Page<>(exhibitorInfoPage.getPageNum(), exhibitorInfoPage.getPageSize(), exhibitorInfoPage.getTotal());
        exhibitorInfoVoPage.setRecords(vos);
        vo.setExhibitorInfoVos(exhibitorInfoVoPage);
        return R.ok(vo);
    }

    /**
     * 展商信息美化
     */
    private void beautifyData(SmebExhibitorInfo info, ExhibitorInfoVO vo) {
        /** 美化所属行业 */
        String applicationIndustry = vo.getApplicationIndustry();
        if (StringUtils.isNotBlank(applicationIndustry)) {
            // Strips brackets and double quotes from a JSON-style list. For example,
            // `["Food","Retail"]` becomes `Food,Retail`.
            applicationIndustry = applicationIndustry.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
            vo.setApplicationIndustry(applicationIndustry);
        }
        /** 美化品牌名称 */
        String brandName = info.getBrandName();
        if (StringUtils.isNotBlank(brandName)) {
            List<String> brandNames = new ArrayList<>();
            // Expects a JSON array of objects and keeps only each object's `name`. For example,
            // `[{"name":"A"},{"name":"B"}]` becomes the list [A, B].
            JSONArray json = JSONArray.fromObject(brandName);
            for (int i = 0; i < json.size(); i++) {
                JSONObject job = json.getJSONObject(i);
                brandNames.add(String.valueOf(job.get("name")));
            }
            vo.setBrandNames(brandNames);
        }
    }
}
