/*
 * Exposes ad types as a tree or as one parent's direct children. For the tree, online types
 * matching the posted filter are converted to VOs; those without a parent become roots, and each
 * node's list is filled with its children by searching the same flat list recursively.
 */
package com.quavirel.web.modules.advert.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.advert.entity.WebAdvertisingType;
import com.quavirel.web.modules.advert.service.WebAdvertisingTypeService;
import com.quavirel.web.modules.advert.vo.WebAdvertisingTypeVO;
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
	 * <p>
	 * 树型集合
	 * </p>
	 *
	 */
	@PostMapping
	@ApiOperation(value = "广告分类树型集合", httpMethod = "POST")
	public Result<List<WebAdvertisingTypeVO>> findList(@RequestBody WebAdvertisingType webAdvertisingType) {
		List<WebAdvertisingType> types = webAdvertisingTypeService.findList(webAdvertisingType);
		List<WebAdvertisingTypeVO> vos = BaseVO.conversion(types, WebAdvertisingTypeVO.class);
		// 遍历构建树形
		List<WebAdvertisingTypeVO> treeVos = new ArrayList<>();
		vos.forEach(v -> {
			// A null or 0 parentId marks a root; a type whose parent is missing from the loaded
			// list is reached from no root and is left out.
			if (ObjectUtils.isEmpty(v.getParentId()) || v.getParentId() == 0) {
				List<WebAdvertisingTypeVO> son = iterateTypes(vos, v.getId());
				v.setList(son);
				treeVos.add(v);
			}
		});
		return R.ok(treeVos);
	}

	/**
	 * <p>
	 * 根据父节点查询字节点
	 * </p>
	 *
	 */
	@GetMapping
	@ApiOperation(value = "根据父节点查询字节点", httpMethod = "GET")
	public Result<List<WebAdvertisingTypeVO>> findListByPId(@PathVariable("parentId") Integer parentId) {
		List<WebAdvertisingType> types = webAdvertisingTypeService.findByParentId(parentId);
		List<WebAdvertisingTypeVO> vos = BaseVO.conversion(types, WebAdvertisingTypeVO.class);
		return R.ok(vos);
	}

	/**
	 * Each call scans the whole list for VOs whose parentId equals id and recurses on their ids;
	 * with roots 1 and 2, type 3 under 1 and type 4 under 3, the result is 1 -> 3 -> 4 and 2 with
	 * an empty list.
	 */
	private List<WebAdvertisingTypeVO> iterateTypes(List<WebAdvertisingTypeVO> vos, Integer id) {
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
