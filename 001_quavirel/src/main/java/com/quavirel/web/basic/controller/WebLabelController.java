/*
 * Exposes CRUD endpoints for WebLabel records, each a thin pass-through to WebLabelService. Read
 * endpoints convert entities to WebLabelVO with BaseVO.conversion before wrapping them in a
 * Result. Write endpoints let EntityDateUtil fill insert or update metadata on the entity before
 * it is written, and return the service's boolean outcome through R.ok.
 */
package com.quavirel.web.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.basic.entity.WebLabel;
import com.quavirel.web.basic.service.WebLabelService;
import com.quavirel.web.basic.vo.WebLabelVO;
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

@RestController
@Api(tags = "标签表 API")
public class WebLabelController extends BaseController {

    @Resource
    private WebLabelService webLabelService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebLabelVO>> findPage(@RequestBody WebLabel webLabel) {
        // Filtering, sorting and paging are all decided inside WebLabelService.findPage. The
        // request body carries both the filter fields and the paging values.
        Page<WebLabel> page = this.webLabelService.findPage(webLabel);
        Page<WebLabelVO> pageVOs = BaseVO.conversion(page, WebLabelVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebLabelVO>> findList(@RequestBody WebLabel webLabel) {
        List<WebLabel> list = this.webLabelService.findList(webLabel);
        List<WebLabelVO> vos = BaseVO.conversion(list, WebLabelVO.class);
        return R.ok(vos);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebLabelVO> findById(@PathVariable("id") Integer id) {
        WebLabel webLabel = this.webLabelService.getById(id);
        WebLabelVO vo = BaseVO.conversion(webLabel, WebLabelVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebLabel webLabel) {
        // 补充新增信息
        EntityDateUtil.supplementInsert(webLabel);
        // Validation against the Insert group runs before this method is entered. supplementInsert
        // must run before save so that the fields it fills are part of the inserted row. R.ok
        // wraps the boolean returned by save.
        return R.ok(this.webLabelService.save(webLabel));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebLabel webLabel) {
        // 补充修改信息
        EntityDateUtil.supplementUpdate(webLabel);
        // supplementUpdate runs before updateById for the same reason. The body is checked against
        // the Update validation group rather than Insert.
        return R.ok(this.webLabelService.updateById(webLabel));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // The two delete handlers share a name and differ by parameter: this one takes a single id
        // from the path through GET.
        return R.ok(this.webLabelService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Bulk variant: the id list comes from the request body and is handed to removeByIds
        // unchanged.
        return R.ok(this.webLabelService.removeByIds(ids));
    }

}
