/*
 * Serves HTTP endpoints that manage meeting banners. Each endpoint reads or writes through
 * WebMeetingBannerService and returns entities mapped to WebMeetingBannerVO. Insert and update
 * validate the body against the Insert or Update group. Before saving, they pass the entity
 * through EntityDateUtil. A separate endpoint flips a banner's online flag without the caller
 * sending the whole record.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeetingBanner;
import com.quavirel.web.meeting.service.WebMeetingBannerService;
import com.quavirel.web.meeting.vo.WebMeetingBannerVO;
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
 * 会议banner 
 */
@RestController
@Api(tags = "会议banner API")
public class WebMeetingBannerController extends BaseController {

    @Resource
    private WebMeetingBannerService webMeetingBannerService;


    /**
     * 分页查询所有数据
     *
     * @param webMeetingBanner 查询实体
     * @return 所有数据
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingBannerVO>> findPage(@RequestBody WebMeetingBanner webMeetingBanner) {
        // Filtering and paging are left to the service's findPage. This method only maps each row
        // to WebMeetingBannerVO and keeps the page structure.
        Page<WebMeetingBanner> page = webMeetingBannerService.findPage(webMeetingBanner);
        Page<WebMeetingBannerVO> pageVOs = BaseVO.conversion(page, WebMeetingBannerVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 查询所有数据
     *
     * @param webMeetingBanner 查询实体
     * @return 所有数据
     */
    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingBannerVO>> findList(@RequestBody WebMeetingBanner webMeetingBanner) {
        // Unlike findPage, this returns every matching banner without paging, so the result size
        // depends only on the filter in the posted entity.
        List<WebMeetingBanner> list = webMeetingBannerService.findList(webMeetingBanner);
        List<WebMeetingBannerVO> vos = BaseVO.conversion(list, WebMeetingBannerVO.class);
        return R.ok(vos);
    }

    /**
     * Changes only the online state of one banner, identified by id and the desired flag taken
     * from the path.
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {

        // A fresh entity is built instead of loading the row. It carries just the id, the new flag
        // and whatever supplementUpdate sets, so updateById writes this small set of values.
        WebMeetingBanner webMeetingBanner = new WebMeetingBanner();
        webMeetingBanner.setId(id);
        webMeetingBanner.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webMeetingBanner);
        webMeetingBannerService.updateById(webMeetingBanner);
        return R.ok();
    }


    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingBannerVO> findById(@PathVariable("id") Integer id) {
        // getById looks the banner up by primary key. The result is converted to the view type
        // before it is returned.
        WebMeetingBanner webMeetingBanner = webMeetingBannerService.getById(id);
        WebMeetingBannerVO vo = BaseVO.conversion(webMeetingBanner, WebMeetingBannerVO.class);
        return R.ok(vo);
    }


    /**
     * 新增数据
     *
     * @param webMeetingBanner 实体
     * @return 新增结果
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated({Insert.class}) WebMeetingBanner webMeetingBanner) {
        // Validation against the Insert group runs on the body first. supplementInsert is then
        // applied before save, so its changes are stored with the new row.
        EntityDateUtil.supplementInsert(webMeetingBanner);
        return R.ok(webMeetingBannerService.save(webMeetingBanner));
    }

    /**
     * 修改数据
     *
     * @param webMeetingBanner 实体
     * @return 修改结果
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingBanner webMeetingBanner) {
        // The body is validated against the Update group. supplementUpdate is then applied before
        // updateById writes the row.
        EntityDateUtil.supplementUpdate(webMeetingBanner);
        return R.ok(webMeetingBannerService.updateById(webMeetingBanner));
    }

    /**
     * 删除数据
     *
     * @param id 主键
     * @return 删除结果
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // The boolean from removeById is returned inside an ok result, so callers must check that
        // value to know whether a row was deleted.
        return R.ok(webMeetingBannerService.removeById(id));
    }

    /**
     * 批量删除数据
     *
     * @param ids 主键
     * @return 删除结果
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Deletes every id in the posted list in one service call. The reported boolean is passed
        // back inside an ok result.
        return R.ok(webMeetingBannerService.removeByIds(ids));
    }

}
