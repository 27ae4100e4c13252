/*
 * Exposes create, read, update and delete endpoints, plus an online toggle, for image records
 * through WebImageService. Reads convert entities to WebImageVO with BaseVO.conversion, and paging
 * and filtering are left to the service's findPage. Writes go straight to the service, with
 * EntityDateUtil applied on update and on the toggle.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebImage;
import com.quavirel.web.media.service.WebImageService;
import com.quavirel.web.media.vo.WebImageVO;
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
 * 图片表 前端控制器
 * </p>
 */
@RestController
@Api(tags = {"图片表 API"})
public class WebImageController extends BaseController {
    @Resource
    private WebImageService webImageService;

//    ===========================
//             增删改查
//    ===========================

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebImageVO>> findPage(@RequestBody WebImage webImage) {
        // The request body carries both the filter and the paging input, and findPage decides how
        // each is applied.
        Page<WebImage> page = webImageService.findPage(webImage);
        Page<WebImageVO> pageVOs = BaseVO.conversion(page, WebImageVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebImageVO> findById(@PathVariable("id") Integer id) {
        WebImage webImage = webImageService.getById(id);
        WebImageVO vo = BaseVO.conversion(webImage, WebImageVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebImage webImage) {
        // Unlike the other inserts, no EntityDateUtil call comes first and no service result is
        // returned. insertBatch receives the single request entity, and the response is R.ok()
        // with no payload.
        webImageService.insertBatch(webImage);
        return R.ok();
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebImage webImage) {
        EntityDateUtil.supplementUpdate(webImage);
        // supplementUpdate runs first so that its changes go out in the same updateById; R.ok
        // wraps the returned boolean.
        return R.ok(webImageService.updateById(webImage));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // No dependency check is made: the image row is removed directly, and R.ok carries the
        // boolean from removeById.
        return R.ok(webImageService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // All listed ids are removed in one removeByIds call, again without any dependency lookup.
        return R.ok(webImageService.removeByIds(ids));
    }

    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id,
                           @PathVariable("isOnline") Boolean isOnline) {
        // 实体
        WebImage webImage = new WebImage();
        // This is a partial entity: only the id and isOnline are set here. With MyBatis-Plus's
        // default non-null strategy, updateById leaves the other columns untouched. The response
        // is R.ok() whether or not a row matched.
        webImage.setId(id);
        webImage.setIsOnline(isOnline);
        // 补全
        EntityDateUtil.supplementUpdate(webImage);
        // 更新
        webImageService.updateById(webImage);
        return R.ok();
    }
}
