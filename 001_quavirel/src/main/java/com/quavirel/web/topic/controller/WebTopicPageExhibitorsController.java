/*
 * Exposes create, read, update, delete and online-toggle endpoints for topic-page exhibitor
 * records. Persistence is handed to the service, and entities are copied into view objects before
 * they are returned. Paged results are given the name of each record's exhibition, looked up one
 * record at a time through the exhibitions service. Writes stamp audit dates through
 * EntityDateUtil before saving.
 */
package com.quavirel.web.topic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.exhibitions.entity.WebExhibitions;
import com.quavirel.web.exhibitions.service.WebExhibitionsService;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;
import com.quavirel.web.topic.service.WebTopicPageExhibitorsService;
import com.quavirel.web.topic.vo.WebTopicPageExhibitorsVO;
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
 *  专题页代表展商 Controller
 * </p>
 *
 */
@RestController
@Api(tags = "专题页代表展商 API")
public class WebTopicPageExhibitorsController extends BaseController {
    @Resource
    private WebTopicPageExhibitorsService webTopicPageExhibitorsService;
    /**
     * Used only by findPage to fill in exhibition names.
     */
    @Resource
    private WebExhibitionsService webExhibitionsService;

    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Builds a fresh entity carrying only the id and the new flag instead of loading the
        // stored row, then stamps update dates and saves by id.
        WebTopicPageExhibitors webTopicPageExhibitors = new WebTopicPageExhibitors();
        webTopicPageExhibitors.setId(id);
        webTopicPageExhibitors.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webTopicPageExhibitors);
        webTopicPageExhibitorsService.updateById(webTopicPageExhibitors);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebTopicPageExhibitorsVO>> findList(@RequestBody WebTopicPageExhibitors webTopicPageExhibitors) {
        List<WebTopicPageExhibitors> webTopicPageExhibitorss = webTopicPageExhibitorsService.findList(webTopicPageExhibitors);
        // The entity list is copied into view objects before it is wrapped in the result.
        List<WebTopicPageExhibitorsVO> vos =  BaseVO.conversion(webTopicPageExhibitorss, WebTopicPageExhibitorsVO.class);
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebTopicPageExhibitorsVO>> findPage(@RequestBody WebTopicPageExhibitors webTopicPageExhibitors) {
        Page<WebTopicPageExhibitors> page = webTopicPageExhibitorsService.findPage(webTopicPageExhibitors);
        Page<WebTopicPageExhibitorsVO> pageVOs = BaseVO.conversion(page, WebTopicPageExhibitorsVO.class);
        // Each record costs one extra exhibition lookup, so a page of 20 rows makes 20 getById
        // calls after the page query.
        for (WebTopicPageExhibitorsVO vo : pageVOs.getRecords()) {
            WebExhibitions exhibitions = webExhibitionsService.getById(vo.getExhibitionId());
            // If the referenced exhibition is not found, the name stays unset and the request
            // still succeeds.
            if (Objects.nonNull(exhibitions)) {
                vo.setExhibitionName(exhibitions.getName());
            }
        }
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebTopicPageExhibitorsVO> findById(@PathVariable("id") Integer id) {
        // Loads by primary key and copies the entity into its view object.
        WebTopicPageExhibitors webTopicPageExhibitors = webTopicPageExhibitorsService.getById(id);
        WebTopicPageExhibitorsVO vo = BaseVO.conversion(webTopicPageExhibitors, WebTopicPageExhibitorsVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated({Insert.class}) WebTopicPageExhibitors webTopicPageExhibitors) {
        // Creation dates are filled in before the save so the stored row carries them, and the
        // result wraps the boolean save outcome.
        EntityDateUtil.supplementInsert(webTopicPageExhibitors);
        return R.ok(webTopicPageExhibitorsService.save(webTopicPageExhibitors));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated({Update.class}) WebTopicPageExhibitors webTopicPageExhibitors) {
        // Update stamps are refreshed before the row matching the body's id is updated, and the
        // result wraps the boolean outcome.
        EntityDateUtil.supplementUpdate(webTopicPageExhibitors);
        return R.ok(webTopicPageExhibitorsService.updateById(webTopicPageExhibitors));
    }
    
    /**
     * Two delete routes exist: this one removes a single id given in the path by GET, and the
     * other removes a list of ids sent in the request body.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(webTopicPageExhibitorsService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // The id list drives one batch removal, and the returned boolean reports the outcome.
        return R.ok(webTopicPageExhibitorsService.removeByIds(ids));
    }
}
