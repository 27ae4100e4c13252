/*
 * Exposes HTTP endpoints for page static-content configuration records: paged search, lookup by
 * id, insert, update, and single or batch delete. Each endpoint is a thin pass-through to
 * WebConfigPageService, applying EntityDateUtil on writes. Read results are mapped to
 * WebConfigPageVO with BaseVO.conversion before being returned.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebConfigPage;
import com.quavirel.web.media.service.WebConfigPageService;
import com.quavirel.web.media.vo.WebConfigPageVO;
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
 * 页面静态内容配置表 -- API接口
 */
@RestController
@Api(tags = {"页面静态内容配置 API"})
public class WebConfigPageController extends BaseController {

    // Injected by name through @Resource; backs every endpoint in this controller.
    @Resource
    private WebConfigPageService webConfigPageService;

    /**
     * 分页列表
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebConfigPageVO>> findPage(@RequestBody WebConfigPage webConfigPage) {
        // The request body acts both as the filter and as the paging request handed to findPage.
        Page<WebConfigPage> page = webConfigPageService.findPage(webConfigPage);
        Page<WebConfigPageVO> pageVOs = BaseVO.conversion(page, WebConfigPageVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 查询详情
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebConfigPageVO> findById(@PathVariable("id") Integer id) {
        // MyBatis-Plus getById yields null when no row has this id.
        WebConfigPage webConfigPage = webConfigPageService.getById(id);

        WebConfigPageVO vo = BaseVO.conversion(webConfigPage, WebConfigPageVO.class);

        return R.ok(vo);
    }

    /**
     * 添加数据
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebConfigPage webConfigPage) {
        // Runs before the save so whatever it sets is stored with the new row.
        EntityDateUtil.supplementInsert(webConfigPage);
        // The response carries the boolean from save.
        return R.ok(webConfigPageService.save(webConfigPage));
    }

    /**
     * 修改数据
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebConfigPage webConfigPage) {
        // Called before updateById so its fields are written in the same update.
        EntityDateUtil.supplementUpdate(webConfigPage);
        // updateById writes only non-null fields by default, so omitted properties keep their
        // stored values.
        return R.ok(webConfigPageService.updateById(webConfigPage));
    }

    /**
     * 删除数据
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // The result is false when nothing was removed for this id.
        return R.ok(webConfigPageService.removeById(id));
    }

    /**
     * 删除数据
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Batch form taking a JSON id array such as [4, 5]; all listed ids are removed in one
        // removeByIds call.
        return R.ok(webConfigPageService.removeByIds(ids));
    }

}
