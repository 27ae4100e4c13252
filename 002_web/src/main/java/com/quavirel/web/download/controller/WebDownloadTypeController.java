/*
 * Serves download types looked up by a parent id. The path id goes straight to
 * webDownloadTypeService.findByPid, and BaseVO.conversion maps the returned entities to
 * WebDownloadTypeVO objects for the response. No language or login filter is applied here.
 */
package com.quavirel.web.download.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.download.entity.WebDownloadType;
import com.quavirel.web.modules.download.service.WebDownloadTypeService;
import com.quavirel.web.modules.download.vo.WebDownloadTypeVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "下载类型表 API")
public class WebDownloadTypeController extends BaseController {


    @Resource
    private WebDownloadTypeService webDownloadTypeService;

    /**
     * 根据Pid查询数据
     */
    @GetMapping
    @ApiOperation(value = "根据Pid查询数据", httpMethod = "GET")
    public Result<List<WebDownloadTypeVO>> findByPid(@PathVariable("id") Integer id) {
        // Results are returned as the service gives them; an id with no matching types yields
        // whatever empty result findByPid and BaseVO.conversion produce.
        List<WebDownloadType> webDownloadTypes = webDownloadTypeService.findByPid(id);
        List<WebDownloadTypeVO> webDownloadTypeVOS = BaseVO.conversion(webDownloadTypes, WebDownloadTypeVO.class);
        return R.ok(webDownloadTypeVOS);
    }
}
