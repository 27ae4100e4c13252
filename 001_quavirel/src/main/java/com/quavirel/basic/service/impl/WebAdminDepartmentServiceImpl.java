/*
 * Department queries on top of MyBatis-Plus's generic service. One lists the direct children of a
 * parent id; the other returns one page filtered by a partial name match. Both build a lambda
 * query wrapper and pass it to the inherited list or page call.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.WebAdminDepartmentDao;
import com.quavirel.basic.entity.WebAdminDepartment;
import com.quavirel.basic.service.WebAdminDepartmentService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 部门
 * 服务实现类
 * </p>
 *
 */
@Service("webAdminDepartmentService")
public class WebAdminDepartmentServiceImpl extends ServiceImpl<WebAdminDepartmentDao, WebAdminDepartment> implements WebAdminDepartmentService {

    @Override
    public List<WebAdminDepartment> findByParentId(Integer deptId) {
        // 直属子部门
        LambdaQueryWrapper<WebAdminDepartment> queryWrapper = new LambdaQueryWrapper<>();
        // Exact match, one level deep: grandchildren need further calls with each child's id.
        queryWrapper.eq(WebAdminDepartment::getParentId, deptId);
        return list(queryWrapper);
    }

    @Override
    public Page<WebAdminDepartment> findPage(WebAdminDepartment department) {
        // 部门名称模糊查询，未传则查全部
        LambdaQueryWrapper<WebAdminDepartment> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.like(StringUtils.isNotBlank(department.getName()), WebAdminDepartment::getName, department.getName());
        // pageNum and pageSize must both be non-null, because they are unboxed into the long
        // arguments of Page; e.g. 2 and 10 fetch rows 11 to 20.
        return page(new Page<>(department.getPageNum(), department.getPageSize()), queryWrapper);
    }
}
