/*
 * Exposes create, read, update and delete endpoints for meeting guest records, each handed to
 * webMeetingGuestService with the outcome wrapped in R. Query results are converted from
 * WebMeetingGuest entities to WebMeetingGuestVO through BaseVO.conversion. New guests arrive
 * inside a MeetingDetailDTO and are added as one batch, while updates and deletes work on a single
 * entity or a list of ids.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingGuest;
import com.quavirel.web.meeting.service.WebMeetingGuestService;
import com.quavirel.web.meeting.vo.WebMeetingGuestVO;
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

import org.apache.commons.collections.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "会议嘉宾表 API")
public class WebMeetingGuestController extends BaseController {

    /**
     * Every endpoint in this controller reads or writes guests only through this service.
     */
    @Resource
    private WebMeetingGuestService webMeetingGuestService;

    /**
     * The guest entity in the body serves as both filter and paging input. The resulting page is
     * converted to VOs before it is wrapped.
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingGuestVO>> findPage(@RequestBody WebMeetingGuest webMeetingGuest) {
        Page<WebMeetingGuest> page = webMeetingGuestService.findPage(webMeetingGuest);
        Page<WebMeetingGuestVO> pageVOs = BaseVO.conversion(page, WebMeetingGuestVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingGuestVO>> findList(@RequestBody WebMeetingGuest webMeetingGuest) {
        List<WebMeetingGuest> list = webMeetingGuestService.findList(webMeetingGuest);
        List<WebMeetingGuestVO> vos = BaseVO.conversion(list, WebMeetingGuestVO.class);
        return R.ok(vos);
    }

    /**
     * The result of getById is cast to WebMeetingGuest before conversion to the VO.
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingGuestVO> findById(@PathVariable("id") Integer id) {
        WebMeetingGuest webMeetingGuest = (WebMeetingGuest) webMeetingGuestService.getById(id);
        WebMeetingGuestVO vo = BaseVO.conversion(webMeetingGuest, WebMeetingGuestVO.class);
        return R.ok(vo);
    }

    /**
     * A null or empty guest list is rejected with R.badParameter() before the service is called,
     * so batchAdd always receives at least one guest.
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody MeetingDetailDTO detailDTO) {
        if (CollectionUtils.isEmpty(detailDTO.getGuests())) {
            return R.badParameter();
        }
        webMeetingGuestService.batchAdd(detailDTO);
        return R.ok();
    }

    /**
     * Only the Update validation group is checked. supplementUpdate adjusts the entity before
     * updateById, and the boolean result is returned inside R.ok.
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(value = {Update.class}) WebMeetingGuest webMeetingGuest) {
        EntityDateUtil.supplementUpdate(webMeetingGuest);
        return R.ok(webMeetingGuestService.updateById(webMeetingGuest));
    }

    /**
     * Deletes one guest by path id. The DELETE overload below removes a JSON list of ids, and both
     * return the service's boolean inside R.ok.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(webMeetingGuestService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webMeetingGuestService.removeByIds(ids));
    }
}
