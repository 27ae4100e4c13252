/*
 * Turns a flat menu list into a tree. installMenu takes items whose parent id is null or 0 as
 * roots. It attaches each root's menu-type descendants as menus and its button-type descendants as
 * buttons. iterateMenus collects the children of a parent id that have the given type and recurses
 * with that same type. Below the roots, only children of the same type are attached. The source
 * objects are changed in place and reused in the tree.
 */
package com.quavirel.web.utils;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.home.vo.WebMenuVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class MenuUtil {
    public static List<WebMenuVO> installMenu(List<WebMenuVO> source) {
        List<WebMenuVO> target = new ArrayList<WebMenuVO>();
        source.forEach(v -> {
            if (ObjectUtils.isEmpty(v.getParentId()) || v.getParentId() == 0) {
                List<WebMenuVO> list = iterateMenus(source, v.getId(), WebConstant.MENU_TYPE);
                v.setMenus(list);
                List<WebMenuVO> btnlist = iterateMenus(source, v.getId(), WebConstant.BUTTON_TYPE);
                v.setButtons(btnlist);
                target.add(v);
            }
        });
        return target;
    }

    public static List<WebMenuVO> iterateMenus(List<WebMenuVO> vos, Integer pid, int menuType) {
        List<WebMenuVO> result = new ArrayList<>();
        for (WebMenuVO menuVo : vos) {
            Integer menuId = menuVo.getId();
            Integer parentId = menuVo.getParentId();
            int type = menuVo.getType();
            if (ObjectUtils.isNotEmpty(parentId) && parentId.equals(pid) && type == menuType) {
                List<WebMenuVO> iterateMenu = iterateMenus(vos, menuId, menuType);
                menuVo.setMenus(iterateMenu);
                result.add(menuVo);
            }
        }
        return result;
    }

}
