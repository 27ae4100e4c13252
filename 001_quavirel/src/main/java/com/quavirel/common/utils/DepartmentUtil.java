/*
 * Builds a department tree from a flat list. Roots have a null or 0 parentId, and
 * iterateDepartments recursively attaches every entry whose parentId equals the given id,
 * rescanning the whole list at each level. The nodes are the input objects, mutated in place
 * through setDepartments.
 */
package com.quavirel.common.utils;

import com.quavirel.basic.vo.WebAdminDepartmentVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class DepartmentUtil {

	/**
	 * 安装部门
	 */
	public static List<WebAdminDepartmentVO> installDepartments(List<WebAdminDepartmentVO> source) {
		List<WebAdminDepartmentVO> target = new ArrayList<>();
		source.forEach(v -> {
			// The null check must come first: with a null parentId, the == 0 comparison would
			// unbox null and throw NullPointerException.
			if (ObjectUtils.isEmpty(v.getParentId())
					|| v.getParentId() == 0) {
				// 迭代
				List<WebAdminDepartmentVO> vo = iterateDepartments(source,
						v.getId());
				v.setDepartments(vo);
				target.add(v);
			}
		});
		return target;
	}

	/**
	 * 遍历，把子部门包进父部门；
	 * @param pid 父部门 id
	 */
	public static List<WebAdminDepartmentVO> iterateDepartments(
			List<WebAdminDepartmentVO> vos, Integer pid) {

		List<WebAdminDepartmentVO> result = new ArrayList<>();
		for (WebAdminDepartmentVO vo : vos) {
			Integer id = vo.getId();
			Integer parentId = vo.getParentId();
			if (ObjectUtils.isNotEmpty(parentId)) {
				if (parentId.equals(pid)) {
					// 注意，要把vo的id给下一次遍历，不能是pid
					List<WebAdminDepartmentVO> iterateDepartment = iterateDepartments(
							vos, id);
					vo.setDepartments(iterateDepartment);
					result.add(vo);
				}
			}
		}

		return result;
	}
}
