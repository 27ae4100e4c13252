/*
 * Exposes REST endpoints for support units: toggling the online flag, paged and single lookups,
 * insert, update, and single or batch delete. Each handler passes the work to the injected
 * WebSupportUnitService and wraps the outcome with R.ok. Write paths run the entity through
 * EntityDateUtil before persisting. Insert and update bodies are first checked against their own
 * validation group, and reads convert entities to WebSupportUnitVO through BaseVO.conversion.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebSupportUnit;
import com.quavirel.web.media.service.WebSupportUnitService;
import com.quavirel.web.media.vo.WebSupportUnitVO;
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
    * 支持单位 前端控制器
    * </p>
*/
@RestController
@Api(tags = "支持单位 API")
public class WebSupportUnitController extends BaseController{

    @Resource
    private WebSupportUnitService webSupportUnitService;

    /**
    * <p>
        * isOnline 是否上线
        * </p>
    *
    * @param id
    * @param isOnline
    * @return Result
    */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline){
        // A fresh entity carries only the id and the flag. Under MyBatis-Plus's default not-null
        // field strategy, updateById writes just those non-null columns and leaves the other
        // stored fields as they are.
        WebSupportUnit webSupportUnit = new WebSupportUnit();
        webSupportUnit.setId(id);
        webSupportUnit.setIsOnline(isOnline);
        // The same EntityDateUtil step the full update endpoint applies before updateById.
        EntityDateUtil.supplementUpdate(webSupportUnit);
        webSupportUnitService.updateById(webSupportUnit);
        // The boolean from updateById is not passed on, so the response is R.ok() whether or not a
        // row matched the id.
        return R.ok();
    }
    /**
    * <p>
    * findPage 分页查询所有数据
    * </p>
    *
    * @param webSupportUnit 查询实体
    * @return R<Page<WebSupportUnitVO>>
    */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebSupportUnitVO>> findPage(@RequestBody WebSupportUnit webSupportUnit){
        // 进行分页
        Page<WebSupportUnit> page = webSupportUnitService.findPage(webSupportUnit);
        // 转换成VO分页对象
        Page<WebSupportUnitVO> pageVOs = BaseVO.conversion(page, WebSupportUnitVO.class);
        // 返回结果
        return R.ok(pageVOs);
    }

    /**
    * <p>
    * findById 通过主键查询单条数据
    * </p>
    *
    * @return R<WebSupportUnitVO>
    */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebSupportUnitVO> findById(@PathVariable("id") Integer id){
        // getById yields null when no row has this id, and that null is what reaches the
        // conversion below.
        WebSupportUnit webSupportUnit = webSupportUnitService.getById(id);
        WebSupportUnitVO vo = BaseVO.conversion(webSupportUnit, WebSupportUnitVO.class);
        return R.ok(vo);
    }

    /**
    * <p>
    * insert 新增数据
    * </p>
    *
    * @return Result
    */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebSupportUnit webSupportUnit){
        // Runs only after the Insert validation group has passed; save's boolean becomes the
        // response data.
        EntityDateUtil.supplementInsert(webSupportUnit);
        return R.ok(webSupportUnitService.save(webSupportUnit));
    }

    /**
    * <p>
    * update 修改数据
    * </p>
    *
    * @return Result
    */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebSupportUnit webSupportUnit){
        // Validation uses the Update group rather than Insert, and updateById locates the row by
        // the entity's id.
        EntityDateUtil.supplementUpdate(webSupportUnit);
        return R.ok(webSupportUnitService.updateById(webSupportUnit));
    }

    /**
    * <p>
    * delete 删除单条数据
    * </p>
    *
    * @return Result
    */
    @GetMapping(value = "delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id){
        // Returns the boolean from removeById as data, so an unknown id still gives a successful
        // response carrying false.
        return R.ok(webSupportUnitService.removeById(id));
    }

    /**
    * <p>
    * delete 删除多条数据
    * </p>
    *
    * @return Result
    */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids){
        // Removes every id listed in the body in one call and returns removeByIds' boolean as
        // data.
        return R.ok(webSupportUnitService.removeByIds(ids));
    }
}
