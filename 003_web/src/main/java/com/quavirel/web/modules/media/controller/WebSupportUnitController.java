/*
 * Lists supporting units for the caller's language in two shapes. findPage runs the service's
 * paged query but returns only the current page's records. findList returns the service's unpaged
 * result. Both overwrite the body's language with BaseController.getLanguage before querying.
 */
package com.quavirel.web.modules.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebSupportUnit;
import com.quavirel.web.modules.media.service.WebSupportUnitService;
import com.quavirel.web.modules.media.vo.WebSupportUnitVO;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 支持单位 API
 * </p>
 *
 */
@RestController
@Api(tags = "支持单位 API")
public class WebSupportUnitController extends BaseController {

    @Resource
    private WebSupportUnitService webSupportUnitService;

    /**
     * 分页查询支持单位
     *
     * @param webSupportUnit
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页查询支持单位", httpMethod = "POST")
    public Result<List<WebSupportUnitVO>> findPage(@RequestBody WebSupportUnit webSupportUnit) {
        // The language is forced so the client cannot request units in another language.
        webSupportUnit.setLanguage(getLanguage());
        Page<WebSupportUnit> page = webSupportUnitService.findPage(webSupportUnit);

        Page<WebSupportUnitVO> pageVOs = BaseVO.conversion(page, WebSupportUnitVO.class);
        // Only the records are returned, so the page's total and page count never reach the
        // caller.
        return R.ok(pageVOs.getRecords());
    }

    /**
     * 查询支持单位
     *
     * @param webSupportUnit
     * @return
     */
    @PostMapping
    @ApiOperation(value = "查询支持单位", httpMethod = "POST")
    public Result<List<WebSupportUnitVO>> findList(@RequestBody WebSupportUnit webSupportUnit) {
        // The same language rule as findPage applies, but the service's findList is used with no
        // paging.
        webSupportUnit.setLanguage(getLanguage());
        List<WebSupportUnit> list = webSupportUnitService.findList(webSupportUnit);

        List<WebSupportUnitVO> vos = BaseVO.conversion(list, WebSupportUnitVO.class);

        return R.ok(vos);
    }
}
