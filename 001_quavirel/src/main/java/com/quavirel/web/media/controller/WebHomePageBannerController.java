/*
 * Exposes HTTP endpoints to page, read, create, update, toggle the online status of and delete
 * home-page banner records, passing persistence to WebHomePageBannerService. Each write endpoint
 * also deletes one fixed Redis key through RedisCacheService, so every banner change is paired
 * with removal of that cached entry. Read endpoints turn entities into WebHomePageBannerVO with
 * BaseVO.conversion before returning them.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebHomePageBanner;
import com.quavirel.web.media.service.WebHomePageBannerService;
import com.quavirel.web.media.vo.WebHomePageBannerVO;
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

import org.example.common.cache.RedisCacheService;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 首页banner 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "首页banner API")
public class WebHomePageBannerController extends BaseController {
    @Resource
    private WebHomePageBannerService webHomePageBannerService;

    @Resource
    private RedisCacheService redisCacheService;


    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebHomePageBannerVO>> findPage(@RequestBody WebHomePageBanner webHomePageBanner) {
        // The request body is handed whole to the service as the query, so the stored entity type
        // doubles as the filter object.
        Page<WebHomePageBanner> page = webHomePageBannerService.findPage(webHomePageBanner);
        // Converts the page of entities into a page of VOs, so the response carries the VO shape
        // rather than the entity.
        Page<WebHomePageBannerVO> pageVOs = BaseVO.conversion(page, WebHomePageBannerVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Builds a partial entity holding only the id and the online flag, so updateById, which by
        // MyBatis-Plus default skips null fields, changes just those columns plus whatever
        // EntityDateUtil sets.
        WebHomePageBanner webHomePageBanner = new WebHomePageBanner();
        webHomePageBanner.setId(id);
        webHomePageBanner.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webHomePageBanner);
        webHomePageBannerService.updateById(webHomePageBanner);
        // Here the cache key is removed after the database update, whereas the other write
        // endpoints remove it before writing.
        redisCacheService.delete("banner_cache_2");
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebHomePageBannerVO> findById(@PathVariable("id") Integer id) {
        WebHomePageBanner webHomePageBanner = webHomePageBannerService.getById(id);
        WebHomePageBannerVO vo = BaseVO.conversion(webHomePageBanner, WebHomePageBannerVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebHomePageBanner webHomePageBanner) {
        // The key is deleted before save runs, so it is gone even when the save fails; the
        // service's boolean result is what the response carries.
        EntityDateUtil.supplementInsert(webHomePageBanner);
        redisCacheService.delete("banner_cache_2");
        return R.ok(webHomePageBannerService.save(webHomePageBanner));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebHomePageBanner webHomePageBanner) {
        EntityDateUtil.supplementUpdate(webHomePageBanner);
        redisCacheService.delete("banner_cache_2");
        return R.ok(webHomePageBannerService.updateById(webHomePageBanner));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Removes one banner by the id in the path and returns the boolean from removeById.
        redisCacheService.delete("banner_cache_2");
        return R.ok(webHomePageBannerService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        redisCacheService.delete("banner_cache_2");
        return R.ok(webHomePageBannerService.removeByIds(ids));
    }


}
