/*
 * Serves REST endpoints for video records: toggling the online flag, paged and single lookups,
 * insert, update, and single or batch delete. Handlers delegate to the injected WebVideoService
 * and wrap results with R.ok. Single and batch ids are Long here. Writes run the entity through
 * EntityDateUtil first. Reads are converted to WebVideoVO via BaseVO.conversion before returning.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebVideo;
import com.quavirel.web.media.service.WebVideoService;
import com.quavirel.web.media.vo.WebVideoVO;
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
    * 视频表 前端控制器
    * </p>
*/
@RestController
@Api(tags = "视频表 API")
public class WebVideoController extends BaseController{

    @Resource
    private WebVideoService webVideoService;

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
        // Only id and isOnline are set. With MyBatis-Plus's default not-null strategy, updateById
        // then changes just the flag and leaves the rest of the stored video untouched.
        WebVideo webVideo = new WebVideo();
        webVideo.setId(id);
        webVideo.setIsOnline(isOnline);
        // Applied after the flag is set, matching the step the update endpoint takes before
        // writing.
        EntityDateUtil.supplementUpdate(webVideo);
        webVideoService.updateById(webVideo);
        // The update result is dropped, so callers get R.ok() even when no video has this id.
        return R.ok();
    }
    /**
    * <p>
    * findPage 分页查询所有数据
    * </p>
    *
    * @param webVideo 查询实体
    * @return R<Page<WebVideoVO>>
    */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebVideoVO>> findPage(@RequestBody WebVideo webVideo){
        // 进行分页
        Page<WebVideo> page = webVideoService.findPage(webVideo);
        // 转换成VO分页对象
        Page<WebVideoVO> pageVOs = BaseVO.conversion(page, WebVideoVO.class);
        // 返回结果
        return R.ok(pageVOs);
    }

    /**
    * <p>
    * findById 通过主键查询单条数据
    * </p>
    *
    * @return R<WebVideoVO>
    */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebVideoVO> findById(@PathVariable("id") Long id){
        // Yields null when no video has this id; that null is handed to the conversion unchanged.
        WebVideo webVideo = webVideoService.getById(id);
        WebVideoVO vo = BaseVO.conversion(webVideo, WebVideoVO.class);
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
    public Result insert(@RequestBody @Validated(Insert.class) WebVideo webVideo){
        // Reached only once the Insert group constraints pass; the boolean from save is the
        // response data.
        EntityDateUtil.supplementInsert(webVideo);
        return R.ok(webVideoService.save(webVideo));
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
    public Result update(@RequestBody @Validated(Update.class) WebVideo webVideo){
        // Checked against the Update group; updateById matches the row by the body's id.
        EntityDateUtil.supplementUpdate(webVideo);
        return R.ok(webVideoService.updateById(webVideo));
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
    public Result delete(@PathVariable("id") Long id){
        // A missing id is not an error here: removeById's false is returned inside a successful
        // result.
        return R.ok(webVideoService.removeById(id));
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
    public Result delete(@RequestBody List<Long> ids){
        // Deletes all listed ids in a single removeByIds call and reports its boolean.
        return R.ok(webVideoService.removeByIds(ids));
    }
}
