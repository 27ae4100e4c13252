/*
 * Serves administration of landing-page representative exhibitors: online toggle, filtered
 * newest-first paging, read by id, insert, update and single or batch delete. Every handler goes
 * through WebLandingPageExhibitorsService. Read results are mapped to WebLandingPageExhibitorsVO
 * with BaseVO.conversion, and writes let EntityDateUtil fill audit dates before persisting. The
 * handlers keep no state of their own beyond the injected service.
 */
package com.quavirel.web.landing.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.landing.entity.WebLandingPageExhibitors;
import com.quavirel.web.landing.service.WebLandingPageExhibitorsService;
import com.quavirel.web.landing.vo.WebLandingPageExhibitorsVO;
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
 * 着陆页代表展商 前端控制器
 * </p>
 */
@RestController
@Api(tags = "着陆页代表展商 API")
public class WebLandingPageExhibitorsController extends BaseController {

    @Resource
    private WebLandingPageExhibitorsService webLandingPageExhibitorsService;

    /**
     * 是否上线
     *
     * @param id 主键
     * @param isOnline 是否上线
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // A new entity with just id and isOnline set makes updateById write only that flag and the
        // dates supplementUpdate adds, without loading the row. The caller gets an empty ok
        // response either way.
        WebLandingPageExhibitors webLandingPageExhibitors = new WebLandingPageExhibitors();
        webLandingPageExhibitors.setId(id);
        webLandingPageExhibitors.setIsOnline(isOnline);
        // This must precede updateById so the modification dates are in the same UPDATE.
        EntityDateUtil.supplementUpdate(webLandingPageExhibitors);
        webLandingPageExhibitorsService.updateById(webLandingPageExhibitors);
        return R.ok();
    }

    /**
     * 通过实体作为筛选条件分页查询所有数据
     *
     * @param webLandingPageExhibitors 着陆页代表展商
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLandingPageExhibitorsVO>> findPage(@RequestBody WebLandingPageExhibitors webLandingPageExhibitors) {
        // The request entity becomes the query condition, with each non-null table field matched
        // by equality, so an empty filter body matches every row. Those rows are then ordered by
        // createTime descending.
        LambdaQueryWrapper<WebLandingPageExhibitors> queryWrapper = new LambdaQueryWrapper<>(webLandingPageExhibitors).orderByDesc(WebLandingPageExhibitors::getCreateTime);
        // pageNum is 1-based: pageNum 3 with pageSize 5 returns matching rows 11 to 15 of the
        // newest-first order.
        Page<WebLandingPageExhibitors> page = webLandingPageExhibitorsService.page(new Page<>(webLandingPageExhibitors.getPageNum(), webLandingPageExhibitors.getPageSize()), queryWrapper);
        Page<WebLandingPageExhibitorsVO> pageVOs = BaseVO.conversion(page, WebLandingPageExhibitorsVO.class);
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
    public Result<WebLandingPageExhibitorsVO> findById(@PathVariable("id") Integer id) {
        // An unknown id makes getById return null.
        WebLandingPageExhibitors webLandingPageExhibitors = webLandingPageExhibitorsService.getById(id);
        WebLandingPageExhibitorsVO vo = BaseVO.conversion(webLandingPageExhibitors, WebLandingPageExhibitorsVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param webLandingPageExhibitors 着陆页代表展商
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLandingPageExhibitors webLandingPageExhibitors) {
        // Runs after the Insert-group validation and before save, so the creation dates land in
        // the inserted row.
        EntityDateUtil.supplementInsert(webLandingPageExhibitors);
        return R.ok(webLandingPageExhibitorsService.save(webLandingPageExhibitors));
    }

    /**
     * 修改数据
     *
     * @param webLandingPageExhibitors 着陆页代表展商
     * @return success
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLandingPageExhibitors webLandingPageExhibitors) {
        // Runs after the Update-group validation. updateById then matches on the body's id and
        // writes the body's fields plus the refreshed dates.
        EntityDateUtil.supplementUpdate(webLandingPageExhibitors);
        return R.ok(webLandingPageExhibitorsService.updateById(webLandingPageExhibitors));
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
        // The Result is true only when a row with this id existed and was removed.
        return R.ok(webLandingPageExhibitorsService.removeById(id));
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
        // All listed ids are deleted in one call; the result is true when at least one row was
        // removed.
        return R.ok(webLandingPageExhibitorsService.removeByIds(ids));
    }

}
