/*
 * Exposes admin HTTP endpoints for SEO page titles under /web/admin/seo/page/title, each
 * delegating to the page title service and wrapping the outcome in a Result. Reads convert
 * entities to WebAdminSeoPageTitleVO through BaseVO.conversion before returning. Writes validate
 * the body against the Insert or Update group. Both delete routes funnel into the same list-based
 * removal.
 */
package com.quavirel.web.seo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.seo.entity.WebAdminSeoPageTitle;
import com.quavirel.web.seo.service.WebAdminSeoPageTitleService;
import com.quavirel.web.seo.vo.WebAdminSeoPageTitleVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web/admin/seo/page/title")
public class WebAdminSeoPageTitleController extends BaseController {

    @Resource
    private WebAdminSeoPageTitleService webAdminSeoPageTitleService;

    /**
     * Returns R.ok() with no data whatever the service does, as long as it does not throw.
     */
    @GetMapping("/setDefault/{id}")
    @ApiOperation(value = "设为默认的", httpMethod = "GET")
    public Result<Boolean> setDefault(@PathVariable("id") Integer id) {
        webAdminSeoPageTitleService.setDefault(id);
        return R.ok();
    }

    /**
     * Asks the service whether requestUri is already used, passing id along; id is a required
     * request parameter, while requestUri may be absent and then arrives as null.
     */
    @PostMapping("/isExist")
    @ApiOperation(value = "是否重复", httpMethod = "POST")
    public Result<Boolean> isExist(@RequestParam Integer id, String requestUri) {
        return R.ok(webAdminSeoPageTitleService.isExist(id, requestUri));
    }

    /**
     * Here neither parameter is required, so either may reach the service as null.
     */
    @PostMapping("/isExistTitle")
    @ApiOperation(value = "标题是否重复", httpMethod = "POST")
    public Result<Boolean> isExistTitle(Integer id, String title) {
        return R.ok(webAdminSeoPageTitleService.isExistTitle(id, title));
    }

    @PostMapping("/findPage")
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebAdminSeoPageTitleVO>> findPage(@RequestBody WebAdminSeoPageTitle webAdminSeoPageTitle) {
        // The request body is handed to the service as the query object, and the returned entity
        // page is then converted into a page of VOs.
        Page<WebAdminSeoPageTitle> page = webAdminSeoPageTitleService.findPage(webAdminSeoPageTitle);
        Page<WebAdminSeoPageTitleVO> pageVOs = BaseVO.conversion(page, WebAdminSeoPageTitleVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping("/findById/{id}")
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebAdminSeoPageTitleVO> findById(@PathVariable("id") Integer id) {
        WebAdminSeoPageTitle webAdminSeoPageTitle = webAdminSeoPageTitleService.getById(id);
        WebAdminSeoPageTitleVO vo = BaseVO.conversion(webAdminSeoPageTitle, WebAdminSeoPageTitleVO.class);
        return R.ok(vo);
    }

    @PostMapping("/insert")
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result<Boolean> insert(@RequestBody @Validated(Insert.class) WebAdminSeoPageTitle webAdminSeoPageTitle) {
        return R.ok(webAdminSeoPageTitleService.saveSeoPageTitle(webAdminSeoPageTitle));
    }

    @PutMapping("/update")
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result<Boolean> update(@RequestBody @Validated(Update.class) WebAdminSeoPageTitle webAdminSeoPageTitle) {
        return R.ok(webAdminSeoPageTitleService.updateSeoPageTitle(webAdminSeoPageTitle));
    }

    /**
     * Single-id delete over GET; the id is wrapped in a one-element list so it shares
     * removeSeoPageTitle with the batch route below.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result<Boolean> delete(@PathVariable("id") Integer id) {
        return R.ok(webAdminSeoPageTitleService.removeSeoPageTitle(Collections.singletonList(id)));
    }

    /**
     * Batch delete taking the ids as a JSON array body; both delete routes return the service's
     * boolean.
     */
    @DeleteMapping("/delete")
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result<Boolean> delete(@RequestBody List<Integer> ids) {
        return R.ok(webAdminSeoPageTitleService.removeSeoPageTitle(ids));
    }
}
