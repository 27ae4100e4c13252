/*
 * Manages news records through WebNewsService and resolves the exhibitions each news item links to
 * through WebExhibitionsService. Putting an item online, either through the toggle or at insert,
 * stamps issueTime with the current time. The plain update leaves issueTime as the client sent it.
 * The page query adds the matching exhibition names to every VO that carries exhibition ids.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.exhibitions.entity.WebExhibitions;
import com.quavirel.web.exhibitions.service.WebExhibitionsService;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;
import com.quavirel.web.media.vo.WebNewsVO;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 新闻表 前端控制器
 * </p>
 */
@RestController
@Api(tags = {"新闻表 API"})
public class WebNewsController extends BaseController {
    @Resource
    private WebNewsService webNewsService;
    // This service is used only by findPage, to turn exhibition ids into names.
    @Resource
    private WebExhibitionsService webExhibitionsService;

    //    ===========================
    //             增删改查
    //    ===========================
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id,
                           @PathVariable("isOnline") Boolean isOnline) {
        // 实体
        WebNews webNews = new WebNews();
        webNews.setId(id);
        webNews.setIsOnline(isOnline);
        // issueTime is stamped only when going online. Taking an item offline or passing null sets
        // no issueTime, so under the default non-null update strategy the stored value stays.
        // Sending true again restamps it with the new time.
        if (isOnline != null && isOnline) {
            webNews.setIssueTime(LocalDateTime.now());
        }
        // 补全
        EntityDateUtil.supplementUpdate(webNews);
        // 更新
        webNewsService.updateById(webNews);
        // The outcome of updateById is ignored, so the response is R.ok() even when no row has
        // this id.
        return R.ok();
    }


    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebNewsVO>> findPage(@RequestBody WebNews webNews) {
        Page<WebNews> page = webNewsService.findPage(webNews);
        Page<WebNewsVO> pageVos = BaseVO.conversion(page, WebNewsVO.class);
        pageVos.getRecords().forEach(v -> {
            // Spring's CollectionUtils.isEmpty treats null and empty alike, so items without links
            // skip the extra query. Each linked item costs one listByIds call.
            if (!CollectionUtils.isEmpty(v.getExhibitionIds())) {
                List<WebExhibitions> webExhibitions = webExhibitionsService.listByIds(v.getExhibitionIds());
                // Names come only from rows that exist, in the order the query returns them, so
                // they need not line up with exhibitionIds. For example, ids [4, 9] with
                // exhibition 9 deleted yield a single name.
                List<String> exhibitions = webExhibitions.stream().map(e -> e.getName()).collect(Collectors.toList());
                v.setExhibitionNames(exhibitions);
            }

        });
        return R.ok(pageVos);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebNewsVO> findById(@PathVariable("id") Integer id) {
        WebNews webNews = webNewsService.getById(id);
        WebNewsVO vo = BaseVO.conversion(webNews, WebNewsVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebNews webNews) {
        EntityDateUtil.supplementInsert(webNews);
        // This check runs after supplementInsert and only for a true flag, so an item created
        // offline has no issueTime set by this code.
        if (webNews.getIsOnline() != null && webNews.getIsOnline()) {
            webNews.setIssueTime(LocalDateTime.now());
        }
        return R.ok(webNewsService.save(webNews));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebNews webNews) {
        // issueTime is not touched here, so switching isOnline through this update does not stamp
        // it. Only the toggle and insert do.
        EntityDateUtil.supplementUpdate(webNews);
        return R.ok(webNewsService.updateById(webNews));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Removal is direct: linked exhibitions are not consulted, and R.ok carries the boolean
        // from removeById.
        return R.ok(webNewsService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webNewsService.removeByIds(ids));
    }
}
