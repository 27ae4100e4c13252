/*
 * Exposes create, read, update and delete endpoints for topic meetings, plus a listing for one
 * day. The listing runs three queries against one captured current time and concatenates the
 * results as ongoing, not yet started, then ended. Paging builds its filter from the request
 * entity. Insert and update pass the entity through EntityDateUtil before saving, and deletion
 * takes one path id or a body list of ids.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.entity.WebTopicMeeting;
import com.quavirel.web.modules.meeting.service.WebTopicMeetingService;
import com.quavirel.web.modules.meeting.vo.WebTopicMeetingVO;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 慧客室会议表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "慧客室会议表 API")
public class WebTopicMeetingController extends BaseController {

    @Resource
    private WebTopicMeetingService webTopicMeetingService;

    @PostMapping
    @ApiOperation(value = "根据举办时间查询会议信息", httpMethod = "POST")
    public Result<List<WebTopicMeeting>> findList(@RequestBody WebTopicMeeting webTopicMeeting) {
        List<WebTopicMeeting> webTopicMeetings = new ArrayList<>();
        // The time is captured once so all three queries compare against the same instant. A
        // meeting whose start or end equals this instant meets none of the three conditions and is
        // left out.
        Date currentDate = new Date();
        //正在进行的会议
        LambdaQueryWrapper<WebTopicMeeting> wrapper = new LambdaQueryWrapper<>();
        wrapper.lt(WebTopicMeeting::getStartTime, currentDate);
        wrapper.gt(WebTopicMeeting::getEndTime, currentDate);
        // Only holdDate from the posted entity is used here; every other field in the body is
        // ignored.
        wrapper.eq(WebTopicMeeting::getHoldDate,webTopicMeeting.getHoldDate());
        wrapper.orderByAsc(WebTopicMeeting::getStartTime);
        List<WebTopicMeeting> list1 = webTopicMeetingService.list(wrapper);
        // Appending in this order puts ongoing meetings first. For example, at 10:00 a 09:00-11:00
        // meeting comes before a 14:00-15:00 one, which comes before an 08:00-09:30 one.
        webTopicMeetings.addAll(list1);
        //未开始的会议
        LambdaQueryWrapper<WebTopicMeeting> wrapper2 = new LambdaQueryWrapper<>();
        wrapper2.gt(WebTopicMeeting::getStartTime, currentDate);
        wrapper2.eq(WebTopicMeeting::getHoldDate,webTopicMeeting.getHoldDate());
        wrapper2.orderByAsc(WebTopicMeeting::getStartTime);
        List<WebTopicMeeting> list2 = webTopicMeetingService.list(wrapper2);
        webTopicMeetings.addAll(list2);
        //已结束的会议
        LambdaQueryWrapper<WebTopicMeeting> wrapper3 = new LambdaQueryWrapper<>();
        wrapper3.lt(WebTopicMeeting::getEndTime, currentDate);
        wrapper3.eq(WebTopicMeeting::getHoldDate,webTopicMeeting.getHoldDate());
        wrapper3.orderByAsc(WebTopicMeeting::getStartTime);
        List<WebTopicMeeting> list3 = webTopicMeetingService.list(wrapper3);
        webTopicMeetings.addAll(list3);
        return R.ok(webTopicMeetings);
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebTopicMeetingVO>> findPage(@RequestBody WebTopicMeeting webTopicMeeting) {
        // pageNum and pageSize are unboxed with intValue, so both must be present in the body or a
        // NullPointerException is thrown. The wrapper built from the entity takes its filter from
        // the entity's own field values.
        Page<WebTopicMeeting> page = (Page<WebTopicMeeting>) webTopicMeetingService.page(
                new Page<>(webTopicMeeting.getPageNum().intValue(), webTopicMeeting.getPageSize().intValue()),
                new LambdaQueryWrapper<>(webTopicMeeting));
        Page<WebTopicMeetingVO> pageVOs = BaseVO.conversion(page, WebTopicMeetingVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebTopicMeetingVO> findById(@PathVariable("id") Long id) {
        WebTopicMeeting webTopicMeeting = webTopicMeetingService.getById(id);
        WebTopicMeetingVO vo = (WebTopicMeetingVO) BaseVO.conversion(webTopicMeeting, WebTopicMeetingVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebTopicMeeting webTopicMeeting) {
        // This runs before save, so whatever it sets on the entity is persisted with it.
        // Validation of the Insert group has already rejected an invalid body before this method
        // runs.
        EntityDateUtil.supplementInsert(webTopicMeeting);
        return R.ok(webTopicMeetingService.save(webTopicMeeting));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebTopicMeeting webTopicMeeting) {
        // This follows the insert pattern, and updateById keys the change on the entity's id.
        EntityDateUtil.supplementUpdate(webTopicMeeting);
        return R.ok(webTopicMeetingService.updateById(webTopicMeeting));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Long id){
        // Removes one id given in the path of a GET request; the overload below deletes several
        // ids sent in a DELETE request body.
        return R.ok(webTopicMeetingService.removeById(id));
    }


    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Long> ids) {
        return R.ok(webTopicMeetingService.removeByIds(ids));
    }



}
