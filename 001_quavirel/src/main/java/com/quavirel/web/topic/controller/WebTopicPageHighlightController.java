/*
 * Exposes the create, read, update, delete and online-toggle endpoints for topic-page highlight
 * records, hands each request to WebTopicPageHighlightService and wraps the outcome with R.ok.
 * Reads convert entities to WebTopicPageHighlightVO through BaseVO.conversion. The paged read also
 * calls WebExhibitionsService for each returned record to fill in the exhibition name. Writes pass
 * the entity through EntityDateUtil before saving it, and the request body is validated against
 * either the Insert group or the Update group.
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
import com.quavirel.web.topic.entity.WebTopicPageHighlight;
import com.quavirel.web.topic.service.WebTopicPageHighlightService;
import com.quavirel.web.topic.vo.WebTopicPageHighlightVO;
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
 * 专题页亮点 API
 *
 */
@RestController
@Api(tags = "专题页亮点 API")
public class WebTopicPageHighlightController extends BaseController {

    /**
     * Backs all highlight reads and writes, including the filtered list and page queries built in
     * its implementation.
     */
    @Resource
    private WebTopicPageHighlightService webTopicPageHighlightService;

    /**
     * Used only by findPage, to look up an exhibition by each record's exhibitionId.
     */
    @Resource
    private WebExhibitionsService webExhibitionsService;

    /**
     * Builds a fresh entity that holds only the id and the new online flag, so the update targets
     * that row by id and every other field on the object stays null rather than being copied from
     * the stored row.
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline){
        WebTopicPageHighlight webTopicPageHighlight = new WebTopicPageHighlight();
        webTopicPageHighlight.setId(id);
        webTopicPageHighlight.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webTopicPageHighlight);
        webTopicPageHighlightService.updateById(webTopicPageHighlight);
        return R.ok();
    }

    /**
     * Returns every row that matches the filter fields in the body, with no paging, and unlike
     * findPage it fills in no exhibition name.
     */
    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebTopicPageHighlightVO>> findList(@RequestBody WebTopicPageHighlight webTopicPageHighlight) {
        List<WebTopicPageHighlight> list = webTopicPageHighlightService.findList(webTopicPageHighlight);
        List<WebTopicPageHighlightVO> vos = BaseVO.conversion(list, WebTopicPageHighlightVO.class);
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebTopicPageHighlightVO>> findPage(@RequestBody WebTopicPageHighlight webTopicPageHighlight){
        Page<WebTopicPageHighlight> page = webTopicPageHighlightService.findPage(webTopicPageHighlight);
        Page<WebTopicPageHighlightVO> pageVOs = BaseVO.conversion(page, WebTopicPageHighlightVO.class);
        // Makes one exhibition lookup per record on the page, so a page of 10 records means 10
        // extra getById calls.
        for(WebTopicPageHighlightVO vo: pageVOs.getRecords()){
            //获取展览名称数据
            WebExhibitions exhibitions = webExhibitionsService.getById(vo.getExhibitionId());
            // When no exhibition is found for the id, the record keeps the exhibition name it got
            // from the conversion.
            if(Objects.nonNull(exhibitions)){
                vo.setExhibitionName(exhibitions.getName());
            }
        }
        return R.ok(pageVOs);
    }

    /**
     * If no row has this id, getById gives null, and that null is passed as is to the conversion.
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebTopicPageHighlightVO> findById(@PathVariable("id") Integer id){
        WebTopicPageHighlight webTopicPageHighlight = webTopicPageHighlightService.getById(id);
        WebTopicPageHighlightVO vo = BaseVO.conversion(webTopicPageHighlight, WebTopicPageHighlightVO.class);
        return R.ok(vo);
    }

    /**
     * Only the constraints in the Insert group are checked, and the response carries the boolean
     * returned by save.
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebTopicPageHighlight webTopicPageHighlight){
        EntityDateUtil.supplementInsert(webTopicPageHighlight);
        return R.ok(webTopicPageHighlightService.save(webTopicPageHighlight));
    }

    /**
     * Follows the same flow as insert, but the body is checked against the Update group and the
     * row is written by primary key.
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebTopicPageHighlight webTopicPageHighlight){
        EntityDateUtil.supplementUpdate(webTopicPageHighlight);
        return R.ok(webTopicPageHighlightService.updateById(webTopicPageHighlight));
    }

    /**
     * Deletes a single row by the id in the path over GET and returns the boolean from removeById.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id){
        return R.ok(webTopicPageHighlightService.removeById(id));
    }

    /**
     * Bulk delete that takes the ids as a JSON array in the request body, for example [3, 7].
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids){
        return R.ok(webTopicPageHighlightService.removeByIds(ids));
    }
}
