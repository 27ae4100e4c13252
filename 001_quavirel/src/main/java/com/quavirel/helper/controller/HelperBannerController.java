/*
 * Handles admin CRUD for HelperBanner records: paging, reading one, inserting, updating, toggling
 * the online flag and deleting, all delegated to HelperBannerService. Entities are converted to
 * HelperBannerVO through BaseVO.conversion before they are returned. Insert and update stamp audit
 * fields through EntityDateUtil before writing, and the request body is validated against the
 * Insert or Update group. Routes come from the custom mapping annotations of the web library, with
 * no class-level path prefix.
 */
package com.quavirel.helper.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.helper.entity.HelperBanner;
import com.quavirel.helper.service.HelperBannerService;
import com.quavirel.helper.vo.HelperBannerVO;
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
@Api(tags = "广告表 API")
public class HelperBannerController extends BaseController {

    @Resource
    private HelperBannerService helperBannerService;

    @PostMapping
    @ApiOperation(value="分页查询所有数据", httpMethod = "POST")
    public Result<Page<HelperBannerVO>> findPage(@RequestBody HelperBanner helperBanner) {
        // Filtering and paging happen inside HelperBannerService.findPage, which takes the posted
        // banner as its criteria; the controller only converts the resulting page.
        Page<HelperBanner> page = helperBannerService.findPage(helperBanner);
        Page<HelperBannerVO> pageVOs = BaseVO.conversion(page, HelperBannerVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value="是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // A fresh entity carrying just the id, the flag and the update stamp is written, so the
        // row is not read first.
        HelperBanner helperBanner = new HelperBanner();
        helperBanner.setId(id);
        helperBanner.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(helperBanner);
        // The boolean from updateById is discarded, so the response is ok whether or not a row
        // matched the id.
        helperBannerService.updateById(helperBanner);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value="通过主键查询单条数据", httpMethod = "GET")
    public Result<HelperBannerVO> findById(@PathVariable("id") Integer id) {
        HelperBanner helperBanner = helperBannerService.getById(id);
        // Converting here keeps the entity itself out of the response.
        HelperBannerVO vo = BaseVO.conversion(helperBanner, HelperBannerVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value="新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated({Insert.class }) HelperBanner helperBanner) {
        // supplementInsert has to run before save so the audit fields it fills are part of the
        // inserted row.
        EntityDateUtil.supplementInsert(helperBanner);
        return R.ok(helperBannerService.save(helperBanner));
    }

    @PutMapping
    @ApiOperation(value="修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated({Update.class }) HelperBanner helperBanner) {
        EntityDateUtil.supplementUpdate(helperBanner);
        return R.ok(helperBannerService.updateById(helperBanner));
    }

    /**
     * Single delete is a GET with the id in the path, while the overload below takes a JSON id
     * list; both return whether rows were removed.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value="删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(helperBannerService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value="删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(helperBannerService.removeByIds(ids));
    }
}
