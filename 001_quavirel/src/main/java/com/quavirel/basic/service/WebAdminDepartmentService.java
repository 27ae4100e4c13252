package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.WebAdminDepartment;

import java.util.List;

/**
 * <p>
 * 部门
 * 服务类
 * </p>
 *
 */
public interface WebAdminDepartmentService extends IService<WebAdminDepartment> {

    /**
     * 根据父id级联查询部门
     *
     * @param deptId 父部门id
     * @return 部门列表
     */
    List<WebAdminDepartment> findByParentId(Integer deptId);

    /**
     * 通过 部门名称 分页查询数据
     *
     * @param department 【入参】
     * @return 部门列表-分页
     */
    Page<WebAdminDepartment> findPage(WebAdminDepartment department);
}
