/*
 * Implements the user searches on top of the MyBatis-Plus base service. Two of them build lambda
 * query wrappers, and findPageByParams hands its filters to the mapper's join query. Each search
 * takes page number and size from the same BasicUser object that carries the filters.
 */
package com.quavirel.invite.user.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.invite.user.dao.BasicUserDao;
import com.quavirel.invite.user.entity.BasicUser;
import com.quavirel.invite.user.service.BasicUserService;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 *
 */
@Service("basicUserService")
public class BasicUserServiceImpl extends ServiceImpl<BasicUserDao, BasicUser> implements BasicUserService {
    @Autowired
    private BasicUserDao userDao;

    @Override
    public List<BasicUser> findExistsUnionidAndMobile(BasicUser params) {

        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<BasicUser>();
        queryWrapper
                .select(BasicUser.class, tableFieldInfo -> {
                    String property = tableFieldInfo.getProperty();
                    return property.equals("unionid") || property.equals("mobile");
                })
                .isNotNull(BasicUser::getUnionid)
                .isNotNull(BasicUser::getMobile)
                .ge(!Objects.isNull(params.getCreateTime()), BasicUser::getCreateTime, params.getCreateTime())
               ;
        // Only the records are returned, so the page total is dropped.
        Page<BasicUser> page = this.page(new Page<>(params.getPageNum(),params.getPageSize()), queryWrapper);

        return page.getRecords();
    }

    @Override
    public Page<BasicUser> findPage(BasicUser basicUser) {
        LambdaQueryWrapper<BasicUser> queryWrapper = new LambdaQueryWrapper<>();
        // Users without an invite open id are always excluded.
        queryWrapper.isNotNull(BasicUser::getInviteOpenId);
        // Search key and name both filter the name column with a contains-match and are combined
        // with AND, so searchKey "an" with name "Li" needs a name containing both.
        if (StringUtils.isNotBlank(basicUser.getSearchKey())) {
            queryWrapper.like(BasicUser::getName, basicUser.getSearchKey());
        }
        if (StringUtils.isNotBlank(basicUser.getName())) {
            queryWrapper.like(BasicUser::getName, basicUser.getName());
        }
        // An empty or null id list adds no condition, which is how the controller's unfiltered
        // call reaches every user.
        if (!CollectionUtils.isEmpty(basicUser.getUserIds())) {
            queryWrapper.in(BasicUser::getId, basicUser.getUserIds());
        }
        queryWrapper.orderByDesc(BasicUser::getCreateTime);
        return this.page(new Page<>(basicUser.getPageNum(), basicUser.getPageSize()), queryWrapper);
    }

    @Override
    public Page<BasicUser> findPageByParams(BasicUser basicUser) {
        // The filters go to the mapper's join query, which does not use the name, search key or
        // id-list filters of findPage.
        return this.userDao.getListByParams(new Page<BasicUser>(basicUser.getPageNum(), basicUser.getPageSize()),
                basicUser.getMaxIntegral(), basicUser.getMinIntegral(), basicUser.getVisitName());
    }
}
