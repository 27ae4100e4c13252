/*
 * Serves landing-page banner administration: switching a banner online or offline, listing and
 * paging with the entity as filter, reading by id, inserting, updating, and deleting one or many.
 * Reads convert entities to WebLandingPageBannerVO through BaseVO.conversion before returning.
 * Writes pass through EntityDateUtil to fill audit dates first, and all data access goes through
 * WebLandingPageBannerService.
 */
package com.quavirel.web.landing.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.landing.entity.WebLandingPageBanner;
import com.quavirel.web.landing.service.WebLandingPageBannerService;
import com.quavirel.web.landing.vo.WebLandingPageBannerVO;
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
 * 着陆页banner 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "着陆页banner API")
public class WebLandingPageBannerController extends BaseController {

    @Resource
    private WebLandingPageBannerService webLandingPageBannerService;

    /**
     * 上线
     *
     * @param id 主键
     * @param isOnline 是否上线
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // A fresh entity holding only the id and flag means updateById touches just those columns
        // plus whatever supplementUpdate fills, without reading the row first. The response
        // carries no data whether or not a row matched.
        WebLandingPageBanner webLandingPageBanner = new WebLandingPageBanner();
        webLandingPageBanner.setId(id);
        webLandingPageBanner.setIsOnline(isOnline);
        // Called before updateById so the update-date fields it sets go into the same write.
        EntityDateUtil.supplementUpdate(webLandingPageBanner);
        webLandingPageBannerService.updateById(webLandingPageBanner);
        return R.ok();
    }

    /**
     * 通过实体作为筛选条件查询所有数据
     *
     * @param webLandingPageBanner 着陆页banner
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebLandingPageBannerVO>> findList(@RequestBody WebLandingPageBanner webLandingPageBanner) {
        // How the body's fields become filters is decided inside the service's findList; this
        // method only converts the result list to VOs.
        List<WebLandingPageBanner> list = webLandingPageBannerService.findList(webLandingPageBanner);
        List<WebLandingPageBannerVO> vos = BaseVO.conversion(list, WebLandingPageBannerVO.class);
        return R.ok(vos);
    }

    /**
     * 通过实体作为筛选条件分页查询所有数据
     *
     * @param webLandingPageBanner 着陆页banner
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLandingPageBannerVO>> findPage(@RequestBody WebLandingPageBanner webLandingPageBanner) {
        // The same body carries both the filter fields and the paging values, which findPage
        // interprets. The page's records are then converted to VOs.
        Page<WebLandingPageBanner> page = webLandingPageBannerService.findPage(webLandingPageBanner);
        Page<WebLandingPageBannerVO> pageVOs = BaseVO.conversion(page, WebLandingPageBannerVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return success
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebLandingPageBannerVO> findById(@PathVariable("id") Integer id) {
        // getById yields null when no row has this id.
        WebLandingPageBanner webLandingPageBanner = webLandingPageBannerService.getById(id);
        WebLandingPageBannerVO vo = BaseVO.conversion(webLandingPageBanner, WebLandingPageBannerVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param webLandingPageBanner 着陆页banner
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLandingPageBanner webLandingPageBanner) {
        // Only constraints in the Insert group are checked. supplementInsert runs before save so
        // the creation dates it sets are part of the inserted row.
        EntityDateUtil.supplementInsert(webLandingPageBanner);
        return R.ok(webLandingPageBannerService.save(webLandingPageBanner));
    }

    /**
     * 修改数据
     *
     * @param webLandingPageBanner 着陆页banner
     * @return success
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLandingPageBanner webLandingPageBanner) {
        // The body is validated against the Update group, then its dates are refreshed before
        // updateById matches the row by the id in the body.
        EntityDateUtil.supplementUpdate(webLandingPageBanner);
        return R.ok(webLandingPageBannerService.updateById(webLandingPageBanner));
    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return success
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // The Result wraps true only when a row was actually removed.
        return R.ok(webLandingPageBannerService.removeById(id));
    }

    /**
     * 通过主键批量删除数据
     *
     * @param ids 主键数组
     * @return success
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Removes every listed id in one call, reporting true when any row was deleted.
        return R.ok(webLandingPageBannerService.removeByIds(ids));
    }
}
