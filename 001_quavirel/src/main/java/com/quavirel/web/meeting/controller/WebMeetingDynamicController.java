/*
 * Exposes CRUD endpoints for meeting dynamics over WebMeetingDynamicService, plus an online
 * toggle. The read endpoints return entities converted to WebMeetingDynamicVO by
 * BaseVO.conversion. Each write path that saves an entity first passes it through EntityDateUtil:
 * supplementInsert runs before save, and supplementUpdate runs before updateById in both update
 * and the toggle. Deletes go straight to the service without that step.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeetingDynamic;
import com.quavirel.web.meeting.service.WebMeetingDynamicService;
import com.quavirel.web.meeting.vo.WebMeetingDynamicVO;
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
 * 会议动态 前端控制器
 *
 * </p>
 */
@RestController
@Api(tags = "会议动态 API")
public class WebMeetingDynamicController extends BaseController {

    /**
     * The single service behind every endpoint in this controller.
     */
    @Resource
    private WebMeetingDynamicService webMeetingDynamicService;

    /**
     * 分页查询所有数据
     *
     * @param webMeetingDynamic 会议动态
     * @return 返回page
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingDynamicVO>> findPage(@RequestBody WebMeetingDynamic webMeetingDynamic) {
        // The service pages entities, and BaseVO.conversion maps the page to the VO type before it
        // is wrapped.
        Page<WebMeetingDynamic> page = webMeetingDynamicService.findPage(webMeetingDynamic);
        Page<WebMeetingDynamicVO> pageVOs = BaseVO.conversion(page, WebMeetingDynamicVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 查询所有数据
     *
     * @param webMeetingDynamic 会议动态
     * @return Result<List < WebMeetingDynamicVO> > 集合对象
     */
    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingDynamicVO>> findList(@RequestBody WebMeetingDynamic webMeetingDynamic) {
        // Unpaged form of findPage: all matching rows are converted and returned together.
        List<WebMeetingDynamic> list = webMeetingDynamicService.findList(webMeetingDynamic);
        List<WebMeetingDynamicVO> vos = BaseVO.conversion(list, WebMeetingDynamicVO.class);
        return R.ok(vos);
    }

    /**
     * 是否上线
     *
     * @param id       id
     * @param isOnline isOnline
     * @return Result
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Only the id and the online flag are set on a fresh entity, so with MyBatis-Plus's
        // default of skipping null fields, the rest of the row is left as it was.
        WebMeetingDynamic webMeetingDynamic = new WebMeetingDynamic();
        webMeetingDynamic.setId(id);
        webMeetingDynamic.setIsOnline(isOnline);
        // supplementUpdate is applied to the partial entity, so whatever it fills is written in
        // the same updateById as the flag.
        EntityDateUtil.supplementUpdate(webMeetingDynamic);
        webMeetingDynamicService.updateById(webMeetingDynamic);
        return R.ok();
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键id
     * @return Result<WebMeetingDynamicVO> 对象
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingDynamicVO> findById(@PathVariable("id") Integer id) {
        // The entity is handed to BaseVO.conversion exactly as getById returns it, with no
        // separate handling for a missing id.
        WebMeetingDynamic webMeetingDynamic = webMeetingDynamicService.getById(id);
        WebMeetingDynamicVO vo = BaseVO.conversion(webMeetingDynamic, WebMeetingDynamicVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param webMeetingDynamic 会议动态实体类
     * @return 返回结果
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebMeetingDynamic webMeetingDynamic) {
        // The Insert validation group has already passed through @Validated. supplementInsert
        // fills the entity before save, and save's boolean becomes the payload.
        EntityDateUtil.supplementInsert(webMeetingDynamic);
        return R.ok(webMeetingDynamicService.save(webMeetingDynamic));
    }

    /**
     * 修改数据
     *
     * @param webMeetingDynamic 会议动态实体类
     * @return 返回结果
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingDynamic webMeetingDynamic) {
        // The Update group is validated first, then supplementUpdate runs, so the fields it fills
        // are written along with the caller's changes.
        EntityDateUtil.supplementUpdate(webMeetingDynamic);
        return R.ok(webMeetingDynamicService.updateById(webMeetingDynamic));
    }

    /**
     * 通过主键删除数据
     *
     * @param id
     * @return 返回结果
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // GET variant that removes one dynamic by id; no EntityDateUtil step runs for deletes.
        return R.ok(webMeetingDynamicService.removeById(id));
    }

    /**
     * 删除数据
     *
     * @param ids
     * @return 返回结果集
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // DELETE variant that takes a JSON array of ids in the body and returns removeByIds'
        // boolean.
        return R.ok(webMeetingDynamicService.removeByIds(ids));
    }

}
