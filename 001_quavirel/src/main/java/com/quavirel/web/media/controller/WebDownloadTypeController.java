/*
 * Manages download type records, which form a tree through parentId, and protects the link between
 * types and the downloads filed under them. The page and list queries fill each VO's parentName by
 * loading its parent type. The list query can also regroup the flat result into root nodes with
 * nested subVos. Deletes consult both WebDownloadTypeService and WebDownloadService and refuse
 * while a type still has child types or downloads. The online toggle writes a partial entity
 * holding only the id and the flag.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.utils.TypeUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebDownload;
import com.quavirel.web.media.entity.WebDownloadType;
import com.quavirel.web.media.service.WebDownloadService;
import com.quavirel.web.media.service.WebDownloadTypeService;
import com.quavirel.web.media.vo.WebDownloadTypeVO;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 下载类型表 前端控制器
 * </p>
 */
@RestController
@Api(tags = {"下载类型表 API"})
public class WebDownloadTypeController extends BaseController {

    @Resource
    private WebDownloadTypeService webDownloadTypeService;
    // This service is used only by the delete handlers, to find downloads whose typeId points at a
    // type being removed.
    @Resource
    private WebDownloadService webDownloadService;

    //    ===========================
    //             增删改查
    //    ===========================

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebDownloadTypeVO>> findPage(@RequestBody WebDownloadType webDownloadType) {
        // Filtering and paging are left to the service's findPage; this handler only converts and
        // decorates the result.
        Page<WebDownloadType> page = webDownloadTypeService.findPage(webDownloadType);
        Page<WebDownloadTypeVO> pageVOs = BaseVO.conversion(page, WebDownloadTypeVO.class);

        // 查询当前分页数据中的父名
        for (WebDownloadTypeVO typeVO : pageVOs.getRecords()) {
            // Each record with a parentId triggers its own getById call, so a page of 10 in which
            // 8 rows have parents costs 8 extra lookups. If a parentId no longer matches a row,
            // parentName stays as the conversion left it.
            if (typeVO.getParentId() != null) {
                // 查询
                WebDownloadType downloadType1 = webDownloadTypeService.getById(typeVO.getParentId());
                if (!Objects.isNull(downloadType1)) {
                    typeVO.setParentName(downloadType1.getName());
                }
            }
        }

        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebDownloadTypeVO>> findList(@RequestBody WebDownloadType webDownloadType) {
        // This applies the same parent-name decoration as findPage, but over the whole unpaged
        // list from findList.
        List<WebDownloadType> list = webDownloadTypeService.findList(webDownloadType);
        List<WebDownloadTypeVO> vos = BaseVO.conversion(list, WebDownloadTypeVO.class);

        for (WebDownloadTypeVO typeVO : vos) {
            if (typeVO.getParentId() != null) {
                // 查询
                WebDownloadType downloadType1 = webDownloadTypeService.getById(typeVO.getParentId());
                if (!Objects.isNull(downloadType1)) {
                    typeVO.setParentName(downloadType1.getName());
                }
            }
        }

        // levelFlag decides the shape of the response: null or false returns the flat list, and
        // true builds a tree. The null test comes first because the flag is a Boolean, and
        // unboxing null would throw.
        if (webDownloadType.getLevelFlag() == null || !webDownloadType.getLevelFlag()) {
            return R.ok(vos);
        }

        List<WebDownloadTypeVO> typeVOS = new ArrayList<>();
        for (WebDownloadTypeVO vo: vos) {
            // Only roots, meaning parentId null or 0, become top-level entries. The null test runs
            // first, so the != 0 comparison never unboxes null. Non-root types appear in the
            // response only through some root's subVos.
            if (vo.getParentId() != null && vo.getParentId() != 0) {
                continue;
            }

            // 迭代
            List<WebDownloadTypeVO> voList = TypeUtil.iterateTypeVo(vos, vo.getId());
            // TypeUtil.iterateTypeVo gathers the children from the same flat list using this
            // root's id, so no further queries run. For example, types 1 (parent null), 2 (parent
            // 1) and 3 (parent 0) give exactly two top-level entries, 1 and 3.
            vo.setSubVos(voList);
            typeVOS.add(vo);
        }


        return R.ok(typeVOS);
    }

    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id,
                           @PathVariable("isOnline") Boolean isOnline) {
        // 实体
        WebDownloadType webDownloadType = new WebDownloadType();
        // Only the id and the flag are set. Under MyBatis-Plus's default non-null update strategy,
        // updateById therefore leaves the other columns as they are. Its result is not checked,
        // and the response is R.ok() whether or not a row matched.
        webDownloadType.setId(id);
        webDownloadType.setIsOnline(isOnline);
        // 补全
        EntityDateUtil.supplementUpdate(webDownloadType);
        // 更新
        webDownloadTypeService.updateById(webDownloadType);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebDownloadTypeVO> findById(@PathVariable("id") Integer id) {
        WebDownloadType webDownloadType = webDownloadTypeService.getById(id);
        WebDownloadTypeVO vo = BaseVO.conversion(webDownloadType, WebDownloadTypeVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebDownloadType webDownloadType) {
        // This runs before save so that whatever EntityDateUtil sets is part of the inserted row;
        // R.ok wraps the boolean from save.
        EntityDateUtil.supplementInsert(webDownloadType);
        return R.ok(webDownloadTypeService.save(webDownloadType));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebDownloadType webDownloadType) {
        EntityDateUtil.supplementUpdate(webDownloadType);
        return R.ok(webDownloadTypeService.updateById(webDownloadType));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // 查询名下是否有子类型或文件资料
        List<WebDownloadType> types = webDownloadTypeService.list(new LambdaQueryWrapper<WebDownloadType>().eq(WebDownloadType::getParentId, id));
        // Both the child types (parentId equal to id) and the downloads (typeId equal to id) are
        // loaded. The type is removed only when both lists are empty; otherwise the handler
        // returns failure code "500" and deletes nothing.
        List<WebDownload> downloads = webDownloadService.list(new LambdaQueryWrapper<WebDownload>().eq(WebDownload::getTypeId, id));

        if (CollectionUtils.isEmpty(types) && CollectionUtils.isEmpty(downloads)) {
            return R.ok(webDownloadTypeService.removeById(id));
        } else {
            return R.failure("500", "其名下有相关类型或者文件资料，不能删除");
        }

    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // 查询名下是否有子类型或文件资料
        List<WebDownloadType> types = webDownloadTypeService.list(new LambdaQueryWrapper<WebDownloadType>().in(WebDownloadType::getParentId, ids));
        // The batch form checks all the ids together with IN, so a single blocker stops the whole
        // batch. For ids [3, 7], one download with typeId 7 means type 3 is not removed either.
        List<WebDownload> downloads = webDownloadService.list(new LambdaQueryWrapper<WebDownload>().in(WebDownload::getTypeId, ids));

        if (CollectionUtils.isEmpty(types) && CollectionUtils.isEmpty(downloads)) {
            // A child type counts as a blocker even when its own id is also in the list, so a
            // parent and its child cannot be deleted in one call.
            return R.ok(webDownloadTypeService.removeByIds(ids));
        } else {
            return R.failure("500", "其名下有相关类型或者文件资料，不能删除");
        }
    }
}
