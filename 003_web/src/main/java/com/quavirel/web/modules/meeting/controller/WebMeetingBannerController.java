/*
 * Exposes create, read, update and delete endpoints for meeting banners. Reads go through the
 * banner service and are converted to WebMeetingBannerVO before being wrapped in a Result. Writes
 * stamp common fields through EntityDateUtil before saving. Every write returns the service's
 * boolean outcome wrapped by R.ok, so a failed write still comes back as an ok result carrying
 * false.
 */
package com.quavirel.web.modules.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.entity.WebMeetingBanner;
import com.quavirel.web.modules.meeting.service.WebMeetingBannerService;
import com.quavirel.web.modules.meeting.vo.WebMeetingBannerVO;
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
 * 前端控制器
 * </p>
 */
@RestController
@Api(tags = "会议banner API")
public class WebMeetingBannerController extends BaseController {

    @Resource
    private WebMeetingBannerService webMeetingBannerService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingBannerVO>> findPage(@RequestBody WebMeetingBanner webMeetingBanner) {
        // Paging and filtering are decided by the service from the posted banner, which also
        // carries the page parameters; the resulting page is then converted to VOs.
        Page<WebMeetingBanner> page = this.webMeetingBannerService.findPage(webMeetingBanner);
        Page<WebMeetingBannerVO> pageVOs = BaseVO.conversion(page, WebMeetingBannerVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingBannerVO> findById(@PathVariable("id") Integer id) {
        WebMeetingBanner webMeetingBanner = this.webMeetingBannerService.getById(id);
        WebMeetingBannerVO vo = BaseVO.conversion(webMeetingBanner, WebMeetingBannerVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebMeetingBanner webMeetingBanner) {
        //通用属性赋值
        EntityDateUtil.supplementInsert(webMeetingBanner);
        return R.ok(this.webMeetingBannerService.save(webMeetingBanner));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingBanner webMeetingBanner) {
        //通用属性赋值
        EntityDateUtil.supplementUpdate(webMeetingBanner);
        return R.ok(this.webMeetingBannerService.updateById(webMeetingBanner));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(this.webMeetingBannerService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(this.webMeetingBannerService.removeByIds(ids));
    }

}
