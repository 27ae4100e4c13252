/*
 * Service contract for user lookups: two paged searches and a list of users that have both a
 * unionid and a mobile.
 */
package com.quavirel.invite.user.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.invite.user.entity.BasicUser;

import java.util.List;

/**
 * <p>
 * 用户表 服务类
 * </p>
 *
 */
public interface BasicUserService extends IService<BasicUser> {

    /**
     * Filters by name, search key and id list.
     */
    Page<BasicUser> findPage(BasicUser basicUser);

    /**
     * Filters by integral range and visit name.
     */
    Page<BasicUser> findPageByParams(BasicUser basicUser);


    /**
     * 分页查询有unionid和手机号的数据
     */
    List<BasicUser> findExistsUnionidAndMobile(BasicUser params);
}
