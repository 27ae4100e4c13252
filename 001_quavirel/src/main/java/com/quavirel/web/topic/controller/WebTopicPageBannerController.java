/*
 * Exposes handlers for topic-page banners: an online toggle, a list query, a paged query, lookup
 * by id, insert, update and two deletes. Each handler delegates to WebTopicPageBannerService. The
 * paged query also calls WebExhibitionsService for each record to fill in the exhibition name.
 * Entities are converted to WebTopicPageBannerVO through BaseVO.conversion before they are
 * returned.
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
import com.quavirel.web.topic.entity.WebTopicPageBanner;
import com.quavirel.web.topic.service.WebTopicPageBannerService;
import com.quavirel.web.topic.vo.WebTopicPageBannerVO;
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
 *  前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "专题页banner API")
public class WebTopicPageBannerController extends BaseController {
    
    @Resource
    private WebTopicPageBannerService webTopicPageBannerService;

    /**
     * Used only by findPage to resolve each banner's exhibition name.
     */
    @Resource
    private WebExhibitionsService webExhibitionsService;

    
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Builds a fresh entity holding only the id and the online flag, and leaves every other
        // field null. supplementUpdate runs before updateById so that its values go out in the
        // same update.
        WebTopicPageBanner webTopicPageBanner = new WebTopicPageBanner();
        webTopicPageBanner.setId(id);
        webTopicPageBanner.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webTopicPageBanner);
        webTopicPageBannerService.updateById(webTopicPageBanner);
        // Returns an empty ok result whatever updateById reported, so a missing id still looks
        // successful to the caller.
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebTopicPageBannerVO>> findList(@RequestBody WebTopicPageBanner webTopicPageBanner) {
        // Returns every matching banner without paging, and leaves exhibition names unresolved,
        // unlike findPage.
        List<WebTopicPageBanner> list = webTopicPageBannerService.findList(webTopicPageBanner);
        List<WebTopicPageBannerVO> vos = BaseVO.conversion(list, WebTopicPageBannerVO.class);
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebTopicPageBannerVO>> findPage(@RequestBody WebTopicPageBanner webTopicPageBanner) {
        Page<WebTopicPageBanner> page = webTopicPageBannerService.findPage(webTopicPageBanner);
        Page<WebTopicPageBannerVO> pageVOs = BaseVO.conversion(page, WebTopicPageBannerVO.class);
        // Makes one exhibition lookup per record on the page, so a page of 10 banners costs 10
        // extra getById calls.
        for (WebTopicPageBannerVO vo : pageVOs.getRecords()) {
            WebExhibitions exhibitions = webExhibitionsService.getById(vo.getExhibitionId());
            // When no exhibition matches, exhibitionName keeps whatever value the conversion left.
            if (Objects.nonNull(exhibitions)){
                vo.setExhibitionName(exhibitions.getName());
            }
        }
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebTopicPageBannerVO> findById(@PathVariable(value = "id") Integer id) {
        WebTopicPageBanner webTopicPageBanner = webTopicPageBannerService.getById(id);
        WebTopicPageBannerVO vo = BaseVO.conversion(webTopicPageBanner, WebTopicPageBannerVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebTopicPageBanner webTopicPageBanner) {
        EntityDateUtil.supplementInsert(webTopicPageBanner);
        return R.ok(webTopicPageBannerService.save(webTopicPageBanner));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebTopicPageBanner webTopicPageBanner) {
        EntityDateUtil.supplementUpdate(webTopicPageBanner);
        return R.ok(webTopicPageBannerService.updateById(webTopicPageBanner));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(webTopicPageBannerService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webTopicPageBannerService.removeByIds(ids));
    }
}
