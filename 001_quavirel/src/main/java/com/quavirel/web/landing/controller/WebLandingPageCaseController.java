/*
 * Serves landing-page application-case administration: online toggle, filtered newest-first
 * paging, read by id, insert, update and single or batch delete. Each handler calls
 * WebLandingPageCaseService and converts entities to WebLandingPageCaseVO via BaseVO.conversion on
 * reads. EntityDateUtil fills audit dates before writes. Unlike the banner controller, paging
 * builds its query here rather than in the service.
 */
package com.quavirel.web.landing.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.landing.entity.WebLandingPageCase;
import com.quavirel.web.landing.service.WebLandingPageCaseService;
import com.quavirel.web.landing.vo.WebLandingPageCaseVO;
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
 * 着陆页应用案例 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "着陆页应用案例 API")
public class WebLandingPageCaseController extends BaseController {

    @Resource
    private WebLandingPageCaseService webLandingPageCaseService;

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
        // Only id and isOnline are populated, so updateById changes that flag and the dates
        // supplementUpdate sets. The result of the update is not reported back.
        WebLandingPageCase webLandingPageCase = new WebLandingPageCase();
        webLandingPageCase.setId(id);
        webLandingPageCase.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webLandingPageCase);
        webLandingPageCaseService.updateById(webLandingPageCase);
        return R.ok();
    }

    /**
     * 通过实体作为筛选条件分页查询所有数据
     *
     * @param webLandingPageCase 着陆页应用案例
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLandingPageCaseVO>> findPage(@RequestBody WebLandingPageCase webLandingPageCase) {
        // Wrapping the request entity turns its non-null table fields into equality conditions, so
        // a body with only isOnline true filters on that flag alone. Matching rows are then sorted
        // by createTime descending.
        LambdaQueryWrapper<WebLandingPageCase> queryWrapper = new LambdaQueryWrapper<>(webLandingPageCase).orderByDesc(WebLandingPageCase::getCreateTime);
        // The paging values come from the same body: pageNum 2 and pageSize 10 return matching
        // rows 11 to 20 in newest-first order.
        Page<WebLandingPageCase> page = webLandingPageCaseService.page(new Page<>(webLandingPageCase.getPageNum(), webLandingPageCase.getPageSize()), queryWrapper);
        Page<WebLandingPageCaseVO> pageVOs = BaseVO.conversion(page, WebLandingPageCaseVO.class);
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
    public Result<WebLandingPageCaseVO> findById(@PathVariable("id") Integer id) {
        // Null comes back from getById when the id matches no row.
        WebLandingPageCase webLandingPageCase = webLandingPageCaseService.getById(id);
        WebLandingPageCaseVO vo = BaseVO.conversion(webLandingPageCase, WebLandingPageCaseVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param webLandingPageCase 着陆页应用案例
     * @return success
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLandingPageCase webLandingPageCase) {
        // Insert-group constraints are checked before this runs. Creation dates are filled first
        // so save persists them with the row.
        EntityDateUtil.supplementInsert(webLandingPageCase);
        return R.ok(webLandingPageCaseService.save(webLandingPageCase));
    }

    /**
     * 修改数据
     *
     * @param webLandingPageCase 着陆页应用案例
     * @return success
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLandingPageCase webLandingPageCase) {
        // Update-group constraints apply, and dates are refreshed before updateById locates the
        // row by the body's id.
        EntityDateUtil.supplementUpdate(webLandingPageCase);
        return R.ok(webLandingPageCaseService.updateById(webLandingPageCase));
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
        // The Result is true only if a row with this id was removed.
        return R.ok(webLandingPageCaseService.removeById(id));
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
        // Deletes all listed ids in a single call; the result is true when at least one row was
        // removed.
        return R.ok(webLandingPageCaseService.removeByIds(ids));
    }

}
