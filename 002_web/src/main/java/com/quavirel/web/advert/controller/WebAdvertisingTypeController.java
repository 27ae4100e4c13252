/*
 * Serves advertising categories either as a nested tree or as the flat children of one parent. For
 * the tree, the service returns the matching online categories, these are converted to view
 * objects, and the roots are picked out. iterateTypes then recursively attaches each node's
 * children by rescanning the same flat list, storing them with setList on the shared view objects.
 */
package com.quavirel.web.advert.controller;

import com.quavirel.web.advert.entity.WebAdvertisingType;
import com.quavirel.web.advert.service.WebAdvertisingTypeService;
import com.quavirel.web.advert.vo.WebAdvertisingTypeVO;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 广告类型表
 */
@RestController
@Api(tags = "广告类型表 API")
public class WebAdvertisingTypeController extends BaseController {

    @Resource
    private WebAdvertisingTypeService webAdvertisingTypeService;


    /**
     * 广告分类树型集合
     *
     * @param webAdvertisingType WebAdvertisingType
     * @return Result
     */
    @PostMapping
    @ApiOperation(value = "广告分类树型集合", httpMethod = "POST")
    public Result<List<WebAdvertisingTypeVO>> findList(@RequestBody WebAdvertisingType webAdvertisingType) {
        // Non-null fields of the request body act as filters in the service. For example, a body
        // holding only parentId 5 returns just the children of 5, so no roots are found and the
        // tree is empty.
        List<WebAdvertisingType> entities = webAdvertisingTypeService.findList(webAdvertisingType);
        List<WebAdvertisingTypeVO> vos = BaseVO.conversion(entities, WebAdvertisingTypeVO.class);
        List<WebAdvertisingTypeVO> treeVos = new ArrayList<>();
        vos.forEach(v -> {
            // A node is a root when its parentId is null or 0. The null check runs first, so the
            // == 0 comparison never unboxes null. A category whose parent is missing from the list
            // appears nowhere in the tree.
            if (ObjectUtils.isEmpty(v.getParentId()) || v.getParentId() == 0) {
                List<WebAdvertisingTypeVO> son = iterateTypes(vos, v.getId());
                v.setList(son);
                treeVos.add(v);
            }
        });
        return R.ok(treeVos);
    }

    /**
     * 根据父节点查询字节点
     *
     * @param parentId Integer 父节点id
     * @return Result
     */
    @GetMapping
    @ApiOperation(value = "根据父节点查询字节点", httpMethod = "GET")
    public Result<List<WebAdvertisingTypeVO>> findListByPId(@PathVariable("parentId") Integer parentId) {
        List<WebAdvertisingType> list = webAdvertisingTypeService.findByParentId(parentId);
        List<WebAdvertisingTypeVO> vos = BaseVO.conversion(list, WebAdvertisingTypeVO.class);
        return R.ok(vos);
    }

    /**
     * 递归
     *
     * @param vos List<WebAdvertisingTypeVO> 所有节点
     * @param id Integer 父节点ID
     * @return List<WebAdvertisingTypeVO>
     */
    private List<WebAdvertisingTypeVO> iterateTypes(List<WebAdvertisingTypeVO> vos, Integer id) {
        // Example: rows 1 (parent 0), 2 (parent 1) and 3 (parent 2) give root 1 with child 2,
        // whose own child is 3. Each level rescans the whole list, and children keep the list's
        // newest-first order.
        List<WebAdvertisingTypeVO> list = new ArrayList<>();
        vos.forEach(v -> {
            Integer pid = v.getParentId();
            if (null != pid && pid.equals(id)) {
                List<WebAdvertisingTypeVO> listVO = iterateTypes(vos, v.getId());
                v.setList(listVO);
                list.add(v);
            }
        });
        return list;
    }
}
