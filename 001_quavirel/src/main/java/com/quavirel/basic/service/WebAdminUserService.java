package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.WebAdminUser;

/**
 * <p>
 * 用户
 * 服务类
 * </p>
 *
 */
public interface WebAdminUserService extends IService<WebAdminUser> {

    /**
     * 通过 用户名称 分页查询数据
     *
     * @param webAdminUser 【入参】
     * @return 用户列表-分页
     */
    Page<WebAdminUser> findPage(WebAdminUser webAdminUser);

    WebAdminUser login(WebAdminUser user);

    Boolean modifyPasswd(WebAdminUser user, String newPassword);
}
