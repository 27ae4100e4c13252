/*
 * Backs site search: one endpoint lists logged keywords for the caller's language, the other runs
 * a keyword across news and exhibitors. findListByKeyword first records the keyword through
 * WebSearchLogService.addCount. It then fetches a news page locally and an exhibitor page from a
 * remote export service, and returns both in one WebSearchVO. Exhibitor rows are copied into
 * ExhibitorInfoVO, tidied by beautifyData and rewrapped, so both halves use the MyBatis-Plus Page
 * type.
 */
package com.quavirel.web.home.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.pagehelper.PageInfo;
import com.quavirel.web.basic.entity.WebSearchLog;
import com.quavirel.web.basic.service.WebSearchLogService;
import com.quavirel.web.basic.vo.WebSearchLogVO;
import com.quavirel.web.basic.vo.WebSearchVO;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.exhibitor.vo.ExhibitorInfoVO;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;
import com.quavirel.web.media.vo.WebNewsVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.logger.annotation.TrackLog;
import com.welterix.web.logger.enums.ActionType;
import com.welterix.web.logger.enums.BhvType;
import com.welterix.web.logger.enums.ObjType;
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
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description:官网搜索
 */

@RestController
@Api(tags = "官网搜索")
public class WebSearchController extends BaseController {

    @Resource
    private WebNewsService webNewsService;
    @Resource
    private WebSearchLogService webSearchLogService;
    /**
     * This is a Dubbo remote reference, so the exhibitor half of a search is a call to another
     * service.
     */
    @Reference
    private SmebExhibitorInfoServiceExport smebExhibitorInfoServiceExport;

    /**
     * Description:获取热点关键词列表
     *
     */
    @GetMapping
    @ApiOperation(value = "查询热门关键词", httpMethod = "GET")
    public Result findHotKeyword() {
        // The entity acts as a query template: only language and a page size of 6 are set, so at
        // most six log rows come back, chosen by findPage.
        WebSearchLog webSearchLog = new WebSearchLog();
        webSearchLog.setLanguage(getLanguage());
        webSearchLog.setPageSize(6);

        Page<WebSearchLog> page = webSearchLogService.findPage(webSearchLog);
        Page<WebSearchLogVO> vos = BaseVO.conversion(page, WebSearchLogVO.class);
        return R.ok(vos);

    }

    @GetMapping
    @ApiOperation(value = "根据关键字搜索", httpMethod = "GET")
    @TrackLog(action = ActionType.BEHAVIOR, bhvType = BhvType.GLOBAL_SEARCH, objType = ObjType.UNKNOWN)
    public Result findListByKeyword(@PathVariable("keyword") String keyword) {

        int language = getLanguage();
        // 搜索累加
        webSearchLogService.addCount(keyword, language);


        WebSearchVO vo = new WebSearchVO();
        // 1.新闻 分页
        WebNews webNews = new WebNews();
        // News is filtered by keyword and language; no page number or size is set here.
        webNews.setSearchKey(keyword);
        webNews.setLanguage(language);

        Page<WebNews> newsPage = webNewsService.findPage(webNews);
        Page<WebNewsVO> newsPageVo = BaseVO.conversion(newsPage, WebNewsVO.class);

        vo.setNewVos(newsPageVo);

        // 2.展商 分页
        SmebExhibitorInfo exhibitorInfo = new SmebExhibitorInfo();
        // The exhibitor query carries the keyword and WebConstant.NUMBER but no language value.
        exhibitorInfo.setSearchKey(keyword);
        exhibitorInfo.setNumber(WebConstant.NUMBER);

        PageInfo<SmebExhibitorInfo> exhibitorInfoPage =
                smebExhibitorInfoServiceExport.findPageByKeyWord(exhibitorInfo);

        // 格式化
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo info : exhibitorInfoPage.getList()) {
            ExhibitorInfoVO exhibitorInfoVo = new ExhibitorInfoVO();
            // copyProperties must run first, because beautifyData rereads and overwrites the
            // copied applicationIndustry; brand names are taken from the source entity instead.
            BeanUtils.copyProperties(info, exhibitorInfoVo);
            beautifyData(info, exhibitorInfoVo);
            vos.add(exhibitorInfoVo);
        }
        // PageHelper's PageInfo is rebuilt as a Page with the same page number, size and total,
        // and the formatted list then replaces its records.
        Page<ExhibitorInfoVO> exhibitorInfoVoPage = new Page<>(exhibitorInfoPage.getPageNum(),
                exhibitorInfoPage.getPageSize(), exhibitorInfoPage.getTotal());
        exhibitorInfoVoPage.setRecords(vos);
        vo.setExhibitorInfoVos(exhibitorInfoVoPage);
        return R.ok(vo);
    }

    /**
     * Tidies two exhibitor fields for display, mutating vo in place; vo must already hold the
     * copied properties.
     */
    @SuppressWarnings("unchecked")
    private void beautifyData(SmebExhibitorInfo info, ExhibitorInfoVO vo) {
        // 美化展项信息
        String applicationIndustry = vo.getApplicationIndustry();
        if (StringUtils.isNotBlank(applicationIndustry)) {
            // Removes every bracket and double quote, turning a JSON-style list into plain text:
            // ["Auto","Energy"] becomes Auto,Energy.
            applicationIndustry = applicationIndustry.replaceAll("\\[", "")
                    .replaceAll("\\]", "")
                    .replaceAll("\"", "");
            vo.setApplicationIndustry(applicationIndustry);
        }

        String brandName = info.getBrandName();
        if (StringUtils.isNotBlank(brandName)) {
            List<String> brandNames = new ArrayList<>();
            // brandName must be a JSON array of objects, and each object's name value is
            // collected: [{"name":"A"},{"name":"B"}] yields the list A, B.
            JSONArray json = JSONArray.fromObject(brandName);
            for (int i = 0; i < json.size(); i++) {
                JSONObject job = json.getJSONObject(i);
                brandNames.add(String.valueOf(job.get("name")));
            }
            vo.setBrandNames(brandNames);
        }
    }
}
