package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.WebAdminAuth;

import java.util.List;

/**
 * <p>
 * 权限
 * 服务类
 * </p>
 *
 */
public interface WebAdminAuthService extends IService<WebAdminAuth> {

    /**
     * 查询权限列表
     *
     * @param webAdminAuth 【入参】
     * @return 权限列表
     */
    List<WebAdminAuth> findList(WebAdminAuth webAdminAuth);

    /**
     * 交换权限排序
     *
     * @param id 权限id
     * @param targetId 要交换的权限id
     * @return 交换是否成功
     */
    Boolean exchangeSort(Integer id, Integer targetId);

    /**
     * 禁用权限
     *
     * @param auth 【入参】
     * @return 禁用是否成功
     */
    Boolean disabledAuth(WebAdminAuth auth);

    /**
     * 批量 禁用、启用权限
     *
     * @param ids 权限id
     * @return 批量禁用、启用是否成功
     */
    Boolean batchDisabledAuth(List<Integer> ids);

    /**
     * 根据auth_ids查询权限路径码
     *
     * @param ids 权限id集合
     * @return 权限列表
     */
    List<WebAdminAuth> findByIds(List<Integer> ids);

    /**
     * Enabled entries among ids whose is_menu lies in the menu range, in order_by order.
     */
    List<WebAdminAuth> findMenuByIds(List<Integer> ids);

    /**
     * Largest order_by in the table; null when there are no rows.
     */
    Integer selectMaxSort();
}
