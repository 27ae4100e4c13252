package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.WebAdminRole;

/**
 * <p>
 * 角色
 * 服务类
 * </p>
 *
 */
public interface WebAdminRoleService extends IService<WebAdminRole> {

    /**
     * 通过 角色名称 分页查询数据
     *
     * @param webAdminRole 【入参】
     * @return 角色列表-分页
     */
    Page<WebAdminRole> findPage(WebAdminRole webAdminRole);
}
