/*
 * Exposes handlers for topic-page dynamic entries: an online toggle, a paged query, lookup by id,
 * insert, update and two deletes, all delegating to WebTopicPageDynamicService. The paged query
 * converts the page to WebTopicPageDynamicVO and then asks WebExhibitionsService for each record's
 * exhibition name. Writes run EntityDateUtil before the service call, and results are wrapped in
 * R.ok.
 */
package com.quavirel.web.topic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.exhibitions.entity.WebExhibitions;
import com.quavirel.web.exhibitions.service.WebExhibitionsService;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;
import com.quavirel.web.topic.service.WebTopicPageDynamicService;
import com.quavirel.web.topic.vo.WebTopicPageDynamicVO;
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

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "专题页动态 API")
public class WebTopicPageDynamicController extends BaseController {
    
    @Resource
    private WebTopicPageDynamicService webTopicPageDynamicService;
    
    /**
     * Consulted only by findPage, once per returned record.
     */
    @Resource
    private WebExhibitionsService webExhibitionsService;

    
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Only the id and the online flag are set on the new entity. supplementUpdate adds its
        // values before updateById, and the handler returns R.ok() whatever the update reported.
        WebTopicPageDynamic webTopicPageDynamic = new WebTopicPageDynamic();
        webTopicPageDynamic.setId(id);
        webTopicPageDynamic.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webTopicPageDynamic);
        webTopicPageDynamicService.updateById(webTopicPageDynamic);
        return R.ok();
    }

    
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebTopicPageDynamicVO>> findPage(@RequestBody WebTopicPageDynamic webTopicPageDynamic) {
        Page<WebTopicPageDynamic> page = webTopicPageDynamicService.findPage(webTopicPageDynamic);
        Page<WebTopicPageDynamicVO> pageVos = BaseVO.conversion(page, WebTopicPageDynamicVO.class);
        // Each record triggers its own getById, so lookups grow with page size. A non-null
        // exhibition counts as found for ObjectUtils.isNotEmpty, and the name is set only then.
        pageVos.getRecords().forEach(v -> {
            WebExhibitions webExhibitions = webExhibitionsService.getById(v.getExhibitionId());
            if (ObjectUtils.isNotEmpty(webExhibitions)) {
                v.setExhibitionName(webExhibitions.getName());
            }
        });
        return R.ok(pageVos);
    }
    
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebTopicPageDynamicVO> findById(@PathVariable(value = "id") Integer id) {
        WebTopicPageDynamic webTopicPageDynamic = webTopicPageDynamicService.getById(id);
        WebTopicPageDynamicVO vo = BaseVO.conversion(webTopicPageDynamic, WebTopicPageDynamicVO.class);
        return R.ok(vo);
    }
    
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebTopicPageDynamic webTopicPageDynamic) {
        EntityDateUtil.supplementInsert(webTopicPageDynamic);
        return R.ok(webTopicPageDynamicService.save(webTopicPageDynamic));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebTopicPageDynamic webTopicPageDynamic) {
        EntityDateUtil.supplementUpdate(webTopicPageDynamic);
        return R.ok(webTopicPageDynamicService.updateById(webTopicPageDynamic));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(webTopicPageDynamicService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webTopicPageDynamicService.removeByIds(ids));
    }
}
