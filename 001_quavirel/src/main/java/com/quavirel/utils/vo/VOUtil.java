/*
 * Fills in creator and updater display names on view objects by looking up admin users through a
 * service held in a static field. The field is set by init, which VOConfiguration calls at
 * startup, so lookups work only after that. The single-object path makes up to two getById calls.
 * The list path gathers all ids, fetches the users in one listByIds call, then matches them in
 * memory.
 */
package com.quavirel.utils.vo;

import com.quavirel.basic.entity.WebAdminUser;
import com.quavirel.basic.service.WebAdminUserService;
import com.quavirel.common.vo.BaseVO;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

/**
 * VO工具: 补充其他信息
 *
 */
public class VOUtil {

    /**
     * Shared by all callers and null until init assigns it.
     */
    private static WebAdminUserService webAdminUserService;

    /**
     * 补充用户名称
     * @param vo 基类
     */
    public static void supplementUserName(BaseVO vo) {
        if (ObjectUtils.isEmpty(vo)) {
            return;
        }
        // A name is set only when the user is found; otherwise the text field keeps its prior
        // value.
        if (!ObjectUtils.isEmpty(vo.getCreateBy())) {// 操作人管理员
            WebAdminUser user = webAdminUserService.getById(vo.getCreateBy());
            if (user != null) {
                vo.setCreateByText(user.getName());
            }
        }
        if (!ObjectUtils.isEmpty(vo.getUpdateBy())) {// 操作人管理员
            WebAdminUser user = webAdminUserService.getById(vo.getUpdateBy());
            if (user != null) {
                vo.setUpdateByText(user.getName());
            }
        }
    }

    /**
     * 补充用户名称
     * @param vos 基类集合
     */
    public static void supplementUserName(List<? extends BaseVO> vos) {
        if (CollectionUtils.isEmpty(vos)) {
            return;
        }
        List<Integer> createIds = vos.stream().map(BaseVO::getCreateBy).distinct().collect(Collectors.toList());
        List<Integer> updateIds = vos.stream().map(BaseVO::getUpdateBy).distinct().collect(Collectors.toList());
        // Ids used as both creator and updater stay duplicated; for example, createBy 1,2 and
        // updateBy 2 give [1,2,2].
        createIds.addAll(updateIds);
        List<WebAdminUser> users = webAdminUserService.listByIds(createIds);
        vos.forEach(v -> {
            // Each view object scans the fetched users linearly, first for its creator and then
            // for its updater.
            Optional<WebAdminUser> optional = users.stream().filter(f -> f.getId().equals(v.getCreateBy())).findFirst();
            if (optional.isPresent()) {
                v.setCreateByText(optional.get().getName());
            }
            optional = users.stream().filter(f -> f.getId().equals(v.getUpdateBy())).findFirst();
            if (optional.isPresent()) {
                v.setUpdateByText(optional.get().getName());
            }
        });
    }

    /**
     * 初始化
     * @param userService 管理员服务
     */
    public static void init(WebAdminUserService userService) {
        webAdminUserService = userService;
    }

}
