/*
 * REST endpoints for advert types, which link into a tree through parentId: online toggle, flat or
 * tree listing, paging, lookup by id, insert, update, and guarded deletes. Listing and paging
 * convert entities to WebAdvertisingTypeVO with BaseVO.conversion, then fill each VO's parentName
 * with a getById on its parent. findList can also nest the VOs under their roots using
 * iterateTypes. Deletes consult WebAdvertisingDetailService as well, and refuse to remove a type
 * that still has child types or attached adverts.
 */
package com.quavirel.web.advert.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.advert.entity.WebAdvertisingType;
import com.quavirel.web.advert.service.WebAdvertisingDetailService;
import com.quavirel.web.advert.service.WebAdvertisingTypeService;
import com.quavirel.web.advert.vo.WebAdvertisingTypeVO;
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

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 广告类型表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "广告类型表 API")
public class WebAdvertisingTypeController extends BaseController {

  @Resource
  private WebAdvertisingTypeService webAdvertisingTypeService;

  /**
   * Read only by the delete endpoints, to check whether any advert detail still points at a type.
   */
  @Resource
  private WebAdvertisingDetailService webAdvertisingDetailService;

  /**
   * 是否上线
   *
   * @param id       主键
   * @param isOnline 是否上线 true：上线 false：下线
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "是否上线", httpMethod = "POST")
  public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
    // A fresh entity with only id and isOnline set is saved, so the row is not read first, and
    // child types of this type are not touched.
    WebAdvertisingType webAdvertisingType = new WebAdvertisingType();
    webAdvertisingType.setId(id);
    webAdvertisingType.setIsOnline(isOnline);
    EntityDateUtil.supplementUpdate(webAdvertisingType);
    this.webAdvertisingTypeService.updateById(webAdvertisingType);
    return R.ok();
  }

  /**
   * 广告分类树型集合
   *
   * @param webAdvertisingType 广告类型对象
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "广告分类树型集合", httpMethod = "POST")
  public Result findList(@RequestBody WebAdvertisingType webAdvertisingType) {
    List<WebAdvertisingType> types = this.webAdvertisingTypeService.findList(webAdvertisingType);
    List<WebAdvertisingTypeVO> vos = BaseVO.conversion(types, WebAdvertisingTypeVO.class);
    // Each VO with a parentId gets its parent's name, at one getById per VO. A parent that no
    // longer exists leaves parentName unset.
    vos.forEach(v -> {
      if (ObjectUtils.isNotEmpty(v.getParentId())) {
        WebAdvertisingType type = this.webAdvertisingTypeService.getById(v.getParentId());
        if (ObjectUtils.isNotEmpty(type)) {
          v.setParentName(type.getName());
        }
      }
    });
    // When levelFlag is set, the flat list is rebuilt as a tree; otherwise the flat list with
    // parent names is returned.
    if (webAdvertisingType.getLevelFlag()) {
      List<WebAdvertisingTypeVO> typeVos = new ArrayList<>();
      vos.forEach(v -> {
        // A type counts as a root when its parentId is null or 0, and each root gets its
        // descendants from iterateTypes. For example, types 1 (parent 0), 2 (parent 1) and 3
        // (parent 2) give root 1 with child 2, which holds child 3. Only types in the filtered
        // list take part, so a type whose parent was filtered out appears neither as a root nor in
        // any subtree.
        if (v.getParentId() == null || v.getParentId() == 0) {
          List<WebAdvertisingTypeVO> list = iterateTypes(vos, v.getId());
          v.setSubVos(list);
          typeVos.add(v);
        }
      });
      return R.ok(typeVos);
    }
    return R.ok(vos);
  }

  /**
   * 分页查询所有数据
   *
   * @param webAdvertisingType 广告类型表
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<WebAdvertisingTypeVO>> findPage(@RequestBody WebAdvertisingType webAdvertisingType) {
    Page<WebAdvertisingType> page = this.webAdvertisingTypeService.findPage(webAdvertisingType);
    Page<WebAdvertisingTypeVO> pageVOs = BaseVO.conversion(page, WebAdvertisingTypeVO.class);

    // Parent names are filled for this page's records only, with one getById per record that has a
    // parentId.
    pageVOs.getRecords().forEach(v -> {
      if (ObjectUtils.isNotEmpty(v.getParentId())) {
        WebAdvertisingType type = this.webAdvertisingTypeService.getById(v.getParentId());
        if (ObjectUtils.isNotEmpty(type)) {
          v.setParentName(type.getName());
        }
      }
    });
    return R.ok(pageVOs);
  }

  /**
   * 通过主键查询单条数据
   *
   * @param id 主键
   * @return Result结果集对象
   */
  @GetMapping
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<WebAdvertisingTypeVO> findById(@PathVariable("id") Integer id) {
    WebAdvertisingType webAdvertisingType = this.webAdvertisingTypeService.getById(id);
    WebAdvertisingTypeVO vo = BaseVO.conversion(webAdvertisingType, WebAdvertisingTypeVO.class);
    return R.ok(vo);
  }

  /**
   * 新增数据
   *
   * @param webAdvertisingType 广告类型表
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result insert(@RequestBody @Validated(Insert.class) WebAdvertisingType webAdvertisingType) {
    EntityDateUtil.supplementInsert(webAdvertisingType);
    return R.ok(webAdvertisingTypeService.save(webAdvertisingType));
  }

  /**
   * 修改数据
   *
   * @param webAdvertisingType 广告类型表
   * @return Result结果集对象
   */
  @PutMapping
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result update(@RequestBody @Validated(Update.class) WebAdvertisingType webAdvertisingType) {
    // Update-group validation has run; supplementUpdate stamps the entity before updateById writes
    // it by id.
    EntityDateUtil.supplementUpdate(webAdvertisingType);
    return R.ok(webAdvertisingTypeService.updateById(webAdvertisingType));
  }

  /**
   * 删除数据
   *
   * @param id 主键ID
   * @return Result结果集对象
   */
  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result delete(@PathVariable("id") Integer id) {
    //删除时关联判断
    WebAdvertisingDetail detail = new WebAdvertisingDetail();
    //判断此类型下有没有绑定的详情
    detail.setTypeId(id);
    // findList is handed two probes: first one with only typeId set, to find adverts of this type;
    // then one with only parentId set, to find child types under it.
    List<WebAdvertisingDetail> details = webAdvertisingDetailService.findList(detail);
    WebAdvertisingType type = new WebAdvertisingType();
    type.setParentId(id);
    List<WebAdvertisingType> types = webAdvertisingTypeService.findList(type);
    // The type is removed only when both lists are empty. Otherwise a failure with code 500 is
    // returned and nothing is deleted.
    if (CollectionUtils.isEmpty(details) && CollectionUtils.isEmpty(types)) {
      return R.ok(webAdvertisingTypeService.removeById(id));
    } else {
      return R.failure("500", "其名下有子类型或者有广告，不能删除");
    }
  }

  /**
   * 删除数据
   *
   * @param ids 主键ID
   * @return Result结果集对象
   */
  @DeleteMapping
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result delete(@RequestBody List<Integer> ids) {
    // Every id is checked before anything is removed. One id with children or adverts, e.g. the
    // second of [4, 9], fails the whole request, and none of the ids are deleted.
    for (Integer id : ids) {
      WebAdvertisingDetail detail = new WebAdvertisingDetail();
      detail.setTypeId(id);
      WebAdvertisingType type = new WebAdvertisingType();
      type.setParentId(id);
      if (CollectionUtils.isNotEmpty(webAdvertisingDetailService.findList(detail))
          || CollectionUtils.isNotEmpty(webAdvertisingTypeService.findList(type))) {
        return R.failure("500", "其名下有子类型或者有广告，不能删除");
      }
    }
    return R.ok(webAdvertisingTypeService.removeByIds(ids));
  }

  /**
   * Recursively collects the VOs whose parentId equals id, then gives each of them its own
   * children the same way, scanning the whole list at every level. The VOs are modified in place,
   * so the returned list and its nested subVos hold the same objects as vos.
   */
  private List<WebAdvertisingTypeVO> iterateTypes(List<WebAdvertisingTypeVO> vos, Integer id) {
    List<WebAdvertisingTypeVO> list = new ArrayList<>();
    vos.forEach(v -> {
      Integer parentId = v.getParentId();
      if (ObjectUtils.isNotEmpty(parentId) && parentId.equals(id)) {
        List<WebAdvertisingTypeVO> listVO = iterateTypes(vos, v.getId());
        v.setSubVos(listVO);
        list.add(v);
      }
    });
    return list;
  }

}
