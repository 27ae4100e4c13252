/*
 * Turns a flat permission list into a tree. Entries whose parentId is null or 0 become roots, and
 * iterateAuths recursively gathers the entries whose parentId equals a given id as their children.
 * The input objects themselves are mutated and reused as tree nodes.
 */
package com.quavirel.common.utils;

import com.quavirel.basic.vo.WebAdminAuthVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class AuthUtil {

	/**
	 * 安装权限，顶级权限（parentId 为空或 0）下挂载子权限
	 */
	public static List<WebAdminAuthVO> installAuth(List<WebAdminAuthVO> authList) {
		List<WebAdminAuthVO> list = new ArrayList<>();
		authList.forEach(v -> {
			// isEmpty catches a null parentId first, so the == 0 comparison never unboxes null.
			if (ObjectUtils.isEmpty(v.getParentId()) || v.getParentId() == 0) {
				// 迭代
				List<WebAdminAuthVO> listAuthVO = iterateAuths(authList, v.getId());
				v.setAuths(listAuthVO);
				list.add(v);
			}
		});
		return list;
	}

	// 遍历，把子权限包进父权限；
	public static List<WebAdminAuthVO> iterateAuths(List<WebAdminAuthVO> vos, Integer id) {
		List<WebAdminAuthVO> list = new ArrayList<>();
		vos.forEach(v -> {
			Integer parentId = v.getParentId();
			if (ObjectUtils.isNotEmpty(parentId)) {
				// equals compares values, so ids above 127 still match where == on Integer would
				// not; parent links must not form a cycle, or the recursion never ends.
				if (parentId.equals(id)) {
					// 迭代
					List<WebAdminAuthVO> listAuthVO = iterateAuths(vos, v.getId());
					v.setAuths(listAuthVO);
					list.add(v);
				}
			}
		});
		return list;
	}
}
