package com.quavirel.invite.integral.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.github.pagehelper.PageInfo;
import com.quavirel.invite.integral.entity.InviteBasicUserIntegral;
import com.quavirel.invite.integral.vo.InviteBasicUserIntegralVO;

import java.util.List;

/**
 * <p>
 * 用户活动积分表 服务类
 * </p>
 *
 */
public interface InviteBasicUserIntegralService extends IService<InviteBasicUserIntegral> {

    /**
     * 根据用户id查询用户活动积分信息
     *
     * @param userId
     * @return
     */
    InviteBasicUserIntegral findByUserId(Integer userId);

    /**
     * 根据用户id查询积分
     *
     * @param userId
     * @return
     */
    Integer findIntegralByUserId(Integer userId);

    /**
     * 查询积分
     *
     * @param maxIntegral
     * @param minIntegral
     * @return
     */
    List<InviteBasicUserIntegral> findListByIntegral(Integer maxIntegral, Integer minIntegral);

    /**
     * 分页查询所有数据
     *
     * @param params
     * @return
     */
    PageInfo findPage(InviteBasicUserIntegral params);

    /**
     * 查询邀请记录
     *
     * @param userId
     * @return
     */
    List<InviteBasicUserIntegralVO> findInviteRecord(Integer userId);
}
