/*
 * Exposes REST endpoints that list, fetch, create, update, delete and toggle the online flag of
 * landing-page meeting records, which refer to WebMeeting rows by meetingId. The
 * WebLandingPageMeeting entity serves as insert and update payload and, for paging, as filter plus
 * page number and size. Paged results are converted to WebLandingPageMeetingVO and then filled
 * with the title and bigTitle of the referenced meeting read through WebMeetingService. The
 * insert, update and online-toggle paths pass the entity through EntityDateUtil before saving.
 */
package com.quavirel.web.landing.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.landing.entity.WebLandingPageMeeting;
import com.quavirel.web.landing.service.WebLandingPageMeetingService;
import com.quavirel.web.landing.vo.WebLandingPageMeetingVO;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.service.WebMeetingService;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 着陆页会议前端控制器
 * </p>
 */
@RestController
@Api(tags = "着陆页会议 API")
public class WebLandingPageMeetingController extends BaseController {

    @Resource
    private WebLandingPageMeetingService webLandingPageMeetingService;

    /**
     * Used only by findPage, to read the meeting each landing-page record points to.
     */
    @Resource
    private WebMeetingService webMeetingService;

    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Only id and flag are set, so updateById under MyBatis-Plus's default null-skipping
        // strategy changes just this flag plus what supplementUpdate fills; the outcome is not
        // returned.
        WebLandingPageMeeting meeting = new WebLandingPageMeeting();
        meeting.setId(id);
        meeting.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(meeting);
        webLandingPageMeetingService.updateById(meeting);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLandingPageMeetingVO>> findPage(@RequestBody WebLandingPageMeeting webLandingPageMeeting) {
        // Non-null fields of the body become equality conditions under MyBatis-Plus defaults,
        // newest createTime first; pageNum and pageSize pick the slice.
        LambdaQueryWrapper<WebLandingPageMeeting> queryWrapper = new LambdaQueryWrapper<>(webLandingPageMeeting)
                .orderByDesc(WebLandingPageMeeting::getCreateTime);
        Page<WebLandingPageMeeting> page = webLandingPageMeetingService.page(
                new Page<>(webLandingPageMeeting.getPageNum(), webLandingPageMeeting.getPageSize()), queryWrapper);
        Page<WebLandingPageMeetingVO> pageVOs = BaseVO.conversion(page, WebLandingPageMeetingVO.class);
        // Enrichment runs after conversion with one getById per record on the current page, so a
        // page of 10 costs 10 extra lookups; a meetingId with no matching meeting leaves title and
        // bigTitle as conversion left them.
        for (WebLandingPageMeetingVO vo : pageVOs.getRecords()) {
            WebMeeting meeting = webMeetingService.getById(vo.getMeetingId());
            if (Objects.nonNull(meeting)) {
                vo.setTitle(meeting.getTitle());
                vo.setBigTitle(meeting.getBigTitle());
            }
        }
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebLandingPageMeetingVO> findById(@PathVariable("id") Integer id) {
        WebLandingPageMeeting webLandingPageMeeting = webLandingPageMeetingService.getById(id);
        // Skips the WebMeeting lookup that findPage does, so title and bigTitle hold only what
        // conversion copies from the landing-page entity.
        WebLandingPageMeetingVO vo = BaseVO.conversion(webLandingPageMeeting, WebLandingPageMeetingVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLandingPageMeeting webLandingPageMeeting) {
        // Runs after Insert-group validation and before save, so what supplementInsert sets is
        // persisted with the row.
        EntityDateUtil.supplementInsert(webLandingPageMeeting);
        return R.ok(webLandingPageMeetingService.save(webLandingPageMeeting));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLandingPageMeeting webLandingPageMeeting) {
        EntityDateUtil.supplementUpdate(webLandingPageMeeting);
        return R.ok(webLandingPageMeetingService.updateById(webLandingPageMeeting));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Removes only the landing-page row through its own service; the referenced WebMeeting is
        // not touched here.
        return R.ok(webLandingPageMeetingService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Batch form of the delete, taking the ids as a JSON array body and returning the
        // service's boolean.
        return R.ok(webLandingPageMeetingService.removeByIds(ids));
    }
}
