/*
 * Exposes REST endpoints that list, fetch, create, update, delete and toggle the online flag of
 * landing-page exhibit records, passing all persistence to WebLandingPageExhibitsService. The
 * WebLandingPageExhibits entity doubles as the request body: it is the insert and update payload,
 * and for paging it is both the filter and the carrier of page number and size. Reads are
 * converted to WebLandingPageExhibitsVO with BaseVO.conversion. The insert, update and
 * online-toggle paths pass the entity through EntityDateUtil before it reaches the service.
 */
package com.quavirel.web.landing.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.landing.entity.WebLandingPageExhibits;
import com.quavirel.web.landing.service.WebLandingPageExhibitsService;
import com.quavirel.web.landing.vo.WebLandingPageExhibitsVO;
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
 * 着陆页代表展品前端控制器
 * </p>
 */
@RestController
@Api(tags = "着陆页代表展品 API")
public class WebLandingPageExhibitsController extends BaseController {

    /**
     * Injected by the container and the controller's only state, so every handler is a thin
     * pass-through to this service.
     */
    @Resource
    private WebLandingPageExhibitsService webLandingPageExhibitsService;


    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // A fresh entity with only id and flag set, so updateById under MyBatis-Plus's default
        // null-skipping strategy writes just this flag plus whatever supplementUpdate fills,
        // leaving the rest of the row as it was.
        WebLandingPageExhibits webExhibits = new WebLandingPageExhibits();
        webExhibits.setId(id);
        webExhibits.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webExhibits);
        webLandingPageExhibitsService.updateById(webExhibits);
        // Reports success without the boolean from updateById, unlike update, which returns it.
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLandingPageExhibitsVO>> findPage(@RequestBody WebLandingPageExhibits webLandingPageExhibits) {
        // Building the wrapper from the entity turns its non-null fields into equality conditions
        // under MyBatis-Plus defaults, so an empty body matches every row; newest createTime comes
        // first.
        LambdaQueryWrapper<WebLandingPageExhibits> queryWrapper = new LambdaQueryWrapper<>(webLandingPageExhibits)
                .orderByDesc(WebLandingPageExhibits::getCreateTime);
        // Paging values come from the same body, e.g. pageNum 2 with pageSize 10 asks for rows 11
        // to 20 of the filtered, sorted set.
        Page<WebLandingPageExhibits> page = webLandingPageExhibitsService.page(
                new Page<>(webLandingPageExhibits.getPageNum(), webLandingPageExhibits.getPageSize()), queryWrapper);
        Page<WebLandingPageExhibitsVO> pageVOs = BaseVO.conversion(page, WebLandingPageExhibitsVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebLandingPageExhibitsVO> findById(@PathVariable("id") Integer id) {
        WebLandingPageExhibits webLandingPageExhibits = webLandingPageExhibitsService.getById(id);
        WebLandingPageExhibitsVO vo = BaseVO.conversion(webLandingPageExhibits, WebLandingPageExhibitsVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLandingPageExhibits webLandingPageExhibits) {
        // Runs after Insert-group validation and before save, so the values supplementInsert sets
        // are part of the inserted row.
        EntityDateUtil.supplementInsert(webLandingPageExhibits);
        return R.ok(webLandingPageExhibitsService.save(webLandingPageExhibits));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLandingPageExhibits webLandingPageExhibits) {
        EntityDateUtil.supplementUpdate(webLandingPageExhibits);
        return R.ok(webLandingPageExhibitsService.updateById(webLandingPageExhibits));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Single-id delete reached through a GET path; the service's boolean result becomes the
        // payload.
        return R.ok(webLandingPageExhibitsService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webLandingPageExhibitsService.removeByIds(ids));
    }
}
