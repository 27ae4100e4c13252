/*
 * Exposes REST endpoints that list, fetch, create, update, delete and toggle the online flag of
 * landing-page video records, passing all persistence to WebLandingPageVideoService. The
 * WebLandingPageVideo entity is the request body for inserts and updates and, when paging, the
 * filter and source of page number and size. Results are converted to WebLandingPageVideoVO by
 * BaseVO.conversion, and the insert, update and online-toggle paths pass the entity through
 * EntityDateUtil first.
 */
package com.quavirel.web.landing.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.landing.entity.WebLandingPageVideo;
import com.quavirel.web.landing.service.WebLandingPageVideoService;
import com.quavirel.web.landing.vo.WebLandingPageVideoVO;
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
 * 着陆页视频前端控制器
 * </p>
 */
@RestController
@Api(tags = "着陆页视频 API")
public class WebLandingPageVideoController extends BaseController {

    /**
     * The controller's only dependency; each handler calls it once.
     */
    @Resource
    private WebLandingPageVideoService webLandingPageVideoService;


    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Only id and flag are set, so updateById under MyBatis-Plus's default null-skipping
        // strategy writes just this flag and what supplementUpdate fills, keeping the other
        // columns; success is reported whatever updateById returns.
        WebLandingPageVideo video = new WebLandingPageVideo();
        video.setId(id);
        video.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(video);
        webLandingPageVideoService.updateById(video);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLandingPageVideoVO>> findPage(@RequestBody WebLandingPageVideo webLandingPageVideo) {
        // Non-null fields of the body act as equality filters under MyBatis-Plus defaults, so an
        // empty body lists all videos, newest createTime first.
        LambdaQueryWrapper<WebLandingPageVideo> queryWrapper = new LambdaQueryWrapper<>(webLandingPageVideo)
                .orderByDesc(WebLandingPageVideo::getCreateTime);
        // pageNum 3 with pageSize 5, for example, requests rows 11 to 15 of the filtered, sorted
        // set.
        Page<WebLandingPageVideo> page = webLandingPageVideoService.page(
                new Page<>(webLandingPageVideo.getPageNum(), webLandingPageVideo.getPageSize()), queryWrapper);
        Page<WebLandingPageVideoVO> pageVOs = BaseVO.conversion(page, WebLandingPageVideoVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebLandingPageVideoVO> findById(@PathVariable("id") Integer id) {
        WebLandingPageVideo webLandingPageVideo = webLandingPageVideoService.getById(id);
        WebLandingPageVideoVO vo = BaseVO.conversion(webLandingPageVideo, WebLandingPageVideoVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLandingPageVideo webLandingPageVideo) {
        // Runs after Insert-group validation and before save, so the values supplementInsert sets
        // reach the database.
        EntityDateUtil.supplementInsert(webLandingPageVideo);
        return R.ok(webLandingPageVideoService.save(webLandingPageVideo));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLandingPageVideo webLandingPageVideo) {
        // Runs after Update-group validation; updateById matches on the body's id and returns
        // whether a row was changed.
        EntityDateUtil.supplementUpdate(webLandingPageVideo);
        return R.ok(webLandingPageVideoService.updateById(webLandingPageVideo));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(webLandingPageVideoService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Batch delete taking a JSON array of ids; the service's boolean is returned as the
        // payload.
        return R.ok(webLandingPageVideoService.removeByIds(ids));
    }
}
