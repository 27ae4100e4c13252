/*
 * Nests a flat list of download types into a tree: each call returns the types whose parentId
 * equals pid, after recursively filling each one's subVos with its own children.
 */
package com.quavirel.common.utils;

import com.quavirel.web.media.vo.WebDownloadTypeVO;

import java.util.ArrayList;
import java.util.List;

public class TypeUtil {

	/**
	 * 遍历，把子节点包进父节点
	 * @param typeVOS  下载分类VO列表
	 * @param pid 父分类id
	 */
	public static List<WebDownloadTypeVO> iterateTypeVo(List<WebDownloadTypeVO> typeVOS, Integer pid) {
		List<WebDownloadTypeVO> result = new ArrayList<>();
		for (WebDownloadTypeVO typeVo : typeVOS) {
			Integer voId = typeVo.getId();
			Integer parentid = typeVo.getParentId();
			if (parentid != null) {
				// equals compares values, so ids above 127 still match where == on Integer would
				// not.
				if (parentid.equals(pid)) {
					// 注意，要把vo的id给下一次遍历，不能是pid
					List<WebDownloadTypeVO> typeVOList = iterateTypeVo(typeVOS, voId);
					typeVo.setSubVos(typeVOList);
					result.add(typeVo);
				}
			}
		}
		return result;
	}
}
