/*
 * Nests flat menu or permission lists into trees. Each method collects the entries whose parentId
 * equals pid, recursively fills their children using the entry's own id, and returns that level.
 * Entries with a null parentId are skipped.
 */
package com.quavirel.common.utils;

import com.quavirel.basic.vo.WebAdminAuthVO;
import com.quavirel.web.basic.vo.WebMenuVO;

import java.util.ArrayList;
import java.util.List;

public class MenuUtil {
	/**
	 * 
	 * @param menuVoList 需要执行遍历的列表
	 * @param pid     查找id为pid的父节点
	 * @return
	 */
	public static List<WebAdminAuthVO> iterateMenus(
			List<WebAdminAuthVO> menuVoList, Integer pid) {

		List<WebAdminAuthVO> result = new ArrayList<>();
		for (WebAdminAuthVO menuVo : menuVoList) {
			Integer menuid = menuVo.getId();
			Integer parentid = menuVo.getParentId();
			if (parentid != null) {
				// A null pid matches no entry because equals(null) is false, giving an empty list;
				// equals also keeps ids above 127 matching.
				if (parentid.equals(pid)) {
					// 注意，要把vo的id给下一次遍历，不能是pid
					List<WebAdminAuthVO> iterateMenu = iterateMenus(menuVoList,
							menuid);
					menuVo.setAuths(iterateMenu);
					result.add(menuVo);
				}
			}
		}

		return result;
	}
	/**
	 * 
	 * @param vos 需要执行遍历的列表
	 * @param pid     查找id为pid的父节点
	 * @return
	 */
	public static List<WebMenuVO> iterateWebMenu(
			List<WebMenuVO> vos, Integer pid) {
		
		List<WebMenuVO> result = new ArrayList<>();
		for (WebMenuVO vo : vos) {
			Integer id = vo.getId();
			Integer parentid = vo.getParentId();
			if (parentid != null) {
				if (parentid.equals(pid)) {
					// 注意，要把vo的id给下一次遍历，不能是pid
					List<WebMenuVO> iterateMenu = iterateWebMenu(vos,
							id);
					// Children go into menuVOS here, not auths, and the passed list is rescanned
					// in full at every level.
					vo.setMenuVOS(iterateMenu);
					result.add(vo);
				}
			}
		}
		
		return result;
	}
}
