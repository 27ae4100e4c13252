/*
 * Provides CRUD endpoints for WebType records plus a toggle for their isOnline flag, all
 * delegating to WebTypeService. Paged and list queries take their filter from the request body and
 * leave the conditions to the service. Results are converted to WebTypeVO with BaseVO.conversion.
 * Inserts and updates are validated against the Insert or Update group and stamped by
 * EntityDateUtil before being written.
 */
package com.quavirel.web.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.basic.entity.WebType;
import com.quavirel.web.basic.service.WebTypeService;
import com.quavirel.web.basic.vo.WebTypeVO;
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

@RestController
@Api(tags = "媒体类型表 API")
public class WebTypeController extends BaseController {

    @Resource
    private WebTypeService webTypeService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebTypeVO>> findPage(@RequestBody WebType webType) {
        // The body serves as both the filter and the paging request; WebTypeService.findPage
        // decides which of its fields become conditions.
        Page<WebType> page = this.webTypeService.findPage(webType);
        Page<WebTypeVO> pageVOs = BaseVO.conversion(page, WebTypeVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebTypeVO>> findList(@RequestBody WebType webType) {
        // Same filter body as findPage but with no paging, so every type that matches is converted
        // and returned.
        List<WebType> list = this.webTypeService.findList(webType);
        List<WebTypeVO> vos = BaseVO.conversion(list, WebTypeVO.class);
        return R.ok(vos);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebTypeVO> findById(@PathVariable("id") Integer id) {
        WebType webType = this.webTypeService.getById(id);
        WebTypeVO vo = BaseVO.conversion(webType, WebTypeVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebType webType) {
        // 补充新增信息
        EntityDateUtil.supplementInsert(webType);
        // supplementInsert runs first so that the metadata it fills is part of the saved row, and
        // the boolean from save is returned.
        return R.ok(this.webTypeService.save(webType));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebType webType) {
        // 补充修改信息
        EntityDateUtil.supplementUpdate(webType);
        // The Update validation group applies here, and supplementUpdate stamps the entity before
        // updateById writes it.
        return R.ok(this.webTypeService.updateById(webType));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Single-id delete through GET. The bulk version below takes a body list through DELETE,
        // and both return the service's boolean.
        return R.ok(this.webTypeService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(this.webTypeService.removeByIds(ids));
    }

    /**
     * 是否上线
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // A fresh entity with only id and isOnline set limits the update to those columns plus
        // what supplementUpdate fills, given MyBatis-Plus's default skipping of null fields.
        WebType webType = new WebType();
        webType.setId(id);
        webType.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webType);
        webTypeService.updateById(webType);
        // The result of updateById is not inspected, and the response is R.ok() regardless.
        return R.ok();
    }

}
