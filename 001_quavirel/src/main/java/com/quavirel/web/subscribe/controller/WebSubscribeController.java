/*
 * Exposes read, create, update and delete handlers for subscription records. Each handler passes
 * straight to WebSubscribeService, and reads convert entities to WebSubscribeVO through
 * BaseVO.conversion. Every result is wrapped in R.ok, including boolean results that report a
 * write which changed nothing.
 */
package com.quavirel.web.subscribe.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.subscribe.entity.WebSubscribe;
import com.quavirel.web.subscribe.service.WebSubscribeService;
import com.quavirel.web.subscribe.vo.WebSubscribeVO;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "咨询订阅 API")
public class WebSubscribeController extends BaseController {
    
    @Resource
    private WebSubscribeService webSubscribeService;

    
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebSubscribeVO>> findPage(@RequestBody WebSubscribe webSubscribe) {
        // Paging and filter values come from the request body entity, and the service decides
        // which of them apply.
        Page<WebSubscribe> page = webSubscribeService.findPage(webSubscribe);
        // Converts the entity page into a VO page so the response carries view objects rather than
        // persistence entities.
        Page<WebSubscribeVO> pageVOs = BaseVO.conversion(page, WebSubscribeVO.class);
        return R.ok(pageVOs);
    }
    
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebSubscribeVO> findById(@PathVariable(value = "id") Long id) {
        WebSubscribe webSubscribe = webSubscribeService.getById(id);
        WebSubscribeVO vo = BaseVO.conversion(webSubscribe, WebSubscribeVO.class);
        return R.ok(vo);
    }
    
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebSubscribe webSubscribe) {
        EntityDateUtil.supplementInsert(webSubscribe);
        return R.ok(webSubscribeService.save(webSubscribe));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebSubscribe webSubscribe) {
        EntityDateUtil.supplementUpdate(webSubscribe);
        return R.ok(webSubscribeService.updateById(webSubscribe));
    }

    /**
     * Deletes a single record by the id in the path. The overload below takes a list of ids in the
     * body, and both return the service's boolean inside R.ok.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Long id) {
        return R.ok(webSubscribeService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Long> ids) {
        return R.ok(webSubscribeService.removeByIds(ids));
    }
}
