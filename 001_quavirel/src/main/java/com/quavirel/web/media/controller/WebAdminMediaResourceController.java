/*
 * Exposes admin HTTP endpoints for media resource records: paged search, lookup by id, insert,
 * update, and single or batch delete, each delegating to WebAdminMediaResourceService. Read
 * results are mapped to WebAdminMediaResourceVO with BaseVO.conversion before return. Insert is a
 * two-step write: the row is saved first, then a tracking URL built from its id and media type is
 * stored with a second update. A separate endpoint pages through a resource's open-log entries via
 * MediaResourceOpenLogService.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.MediaResourceOpenLog;
import com.quavirel.web.media.entity.WebAdminMediaResource;
import com.quavirel.web.media.service.MediaResourceOpenLogService;
import com.quavirel.web.media.service.WebAdminMediaResourceService;
import com.quavirel.web.media.vo.WebAdminMediaResourceVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资源信息表 -- API接口
 */
@RestController
@Api(tags = {"$tableInfo.comment API"})
public class WebAdminMediaResourceController extends BaseController {

    // Injected by name through @Resource; serves every media resource endpoint here except the
    // open-log query.
    @Resource
    private WebAdminMediaResourceService webAdminMediaResourceService;

    // Used only by findOpenLogPage to read open-log rows.
    @Resource
    private MediaResourceOpenLogService mediaResourceOpenLogService;

    /**
     * 分页列表
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebAdminMediaResourceVO>> findPage(@RequestBody WebAdminMediaResource webAdminMediaResource) {
        Page<WebAdminMediaResource> page = webAdminMediaResourceService.findPage(webAdminMediaResource);
        Page<WebAdminMediaResourceVO> pageVOs = BaseVO.conversion(page, WebAdminMediaResourceVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 查询详情
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebAdminMediaResourceVO> findById(@PathVariable("id") Integer id) {
        WebAdminMediaResource webAdminMediaResource = webAdminMediaResourceService.getById(id);

        WebAdminMediaResourceVO vo = BaseVO.conversion(webAdminMediaResource, WebAdminMediaResourceVO.class);

        return R.ok(vo);
    }

    /**
     * 添加数据
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebAdminMediaResource webAdminMediaResource) {
        // Runs before the save so whatever EntityDateUtil sets goes into the same insert.
        EntityDateUtil.supplementInsert(webAdminMediaResource);
        // The save must come first, because the tracking URL below embeds getId() as read after
        // the row is written.
        this.webAdminMediaResourceService.save(webAdminMediaResource);

        // 设置跳转地址
        String jumpUrl = "https://web.tracking.example/web/url/convert/" + webAdminMediaResource.getId() + "/" + webAdminMediaResource.getMediaType();
        // The URL ends in id, a slash, then media type; for example, id 42 with media type 3 gives
        // a path ending in /42/3.
        webAdminMediaResource.setTrackUrl(jumpUrl);
        // updateById writes the entity's non-null fields back by id, and these now include
        // trackUrl.
        webAdminMediaResourceService.updateById(webAdminMediaResource);

        return R.ok();
    }

    /**
     * 修改数据
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebAdminMediaResource webAdminMediaResource) {
        // updateById skips null fields by default, so fields left out of the request body keep
        // their stored values.
        EntityDateUtil.supplementUpdate(webAdminMediaResource);
        return R.ok(webAdminMediaResourceService.updateById(webAdminMediaResource));
    }

    /**
     * 删除数据
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // The removeById result is false when no row with this id was removed.
        return R.ok(webAdminMediaResourceService.removeById(id));
    }

    /**
     * 删除数据
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Batch variant that takes a JSON array of ids such as [1, 2, 3] and removes them all in
        // one removeByIds call.
        return R.ok(webAdminMediaResourceService.removeByIds(ids));
    }

    /**
     * 分页查询资源的打开记录
     */
    @GetMapping
    @ExculdeSecurity
    public Result<Page<MediaResourceOpenLog>> findOpenLogPage(@RequestParam Integer id,
                                                              @RequestParam Integer pageNum,
                                                              @RequestParam Integer pageSize) {
        // Filters by resource id and orders newest createTime first before paging. pageNum is
        // one-based, so pageNum 1 with pageSize 20 returns the 20 most recent opens.
        Page<MediaResourceOpenLog> page = this.mediaResourceOpenLogService.lambdaQuery()
                .eq(MediaResourceOpenLog::getMediaResourceId, id)
                .orderByDesc(MediaResourceOpenLog::getCreateTime)
                .page(new Page<>(pageNum, pageSize));
        return R.ok(page);
    }
}
