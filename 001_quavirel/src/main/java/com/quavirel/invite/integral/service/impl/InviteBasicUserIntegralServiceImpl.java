/*
 * Implements the integral service on top of the MyBatis-Plus ServiceImpl. Single-user lookups read
 * the newest integral row for that user. The score-range query uses a lambda wrapper, and the
 * ranked page comes from the dao's custom SQL. findInviteRecord reads visit_regist_info through
 * VisitRegistInfoService instead and copies selected fields into view objects. The ranked page is
 * rebuilt from a MyBatis-Plus Page into a PageHelper PageInfo, which is the type the controller
 * returns.
 */
package com.quavirel.invite.integral.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.github.pagehelper.PageInfo;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.invite.integral.dao.InviteBasicUserIntegralDao;
import com.quavirel.invite.integral.entity.InviteBasicUserIntegral;
import com.quavirel.invite.integral.service.InviteBasicUserIntegralService;
import com.quavirel.invite.integral.vo.InviteBasicUserIntegralVO;
import com.quavirel.invite.visit.entity.VisitRegistInfo;
import com.quavirel.invite.visit.service.VisitRegistInfoService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 用户活动积分表 服务实现类
 * </p>
 *
 */
@Service("inviteBasicUserIntegralService")
public class InviteBasicUserIntegralServiceImpl extends ServiceImpl<InviteBasicUserIntegralDao, InviteBasicUserIntegral> implements InviteBasicUserIntegralService {

    /**
     * This mapper is needed for the custom findPage SQL, which the inherited list methods cannot
     * express.
     */
    @Autowired
    private InviteBasicUserIntegralDao inviteBasicUserIntegralDao;

    /**
     * This service supplies the registration rows read by findInviteRecord.
     */
    @Autowired
    private VisitRegistInfoService visitRegistInfoService;

    /**
     * 根据用户id查询用户活动积分信息
     *
     * @param userId
     * @return
     */
    @Override
    public InviteBasicUserIntegral findByUserId(Integer userId) {
        LambdaQueryWrapper<InviteBasicUserIntegral> queryWrapper = new LambdaQueryWrapper<InviteBasicUserIntegral>()
                .eq(InviteBasicUserIntegral::getUserId, userId);
        // A user may have several rows; sorting them newest first makes get(0) the latest one.
        queryWrapper.orderByDesc(InviteBasicUserIntegral::getCreateTime);
        List<InviteBasicUserIntegral> users = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(users)) {
            return users.get(0);
        }
        // Returns null when the user has no row, whereas findIntegralByUserId falls back to 0.
        return null;
    }

    /**
     * 根据用户id查询积分
     *
     * @param userId
     * @return
     */
    @Override
    public Integer findIntegralByUserId(Integer userId) {
        LambdaQueryWrapper<InviteBasicUserIntegral> queryWrapper = new LambdaQueryWrapper<InviteBasicUserIntegral>()
                .eq(InviteBasicUserIntegral::getUserId, userId);
        queryWrapper.orderByDesc(InviteBasicUserIntegral::getCreateTime);
        List<InviteBasicUserIntegral> users = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(users)) {
            return users.get(0).getIntegral();
        }
        // When the user has no row, the score is 0 rather than null.
        return 0;
    }

    /**
     * 查询积分
     *
     * @param maxIntegral
     * @param minIntegral
     * @return
     */
    @Override
    public List<InviteBasicUserIntegral> findListByIntegral(Integer maxIntegral, Integer minIntegral) {
        // The boolean first argument skips each bound when it is null. So (null, null) lists every
        // row, and maxIntegral 100 with minIntegral 10 keeps integrals from 10 to 100 inclusive.
        LambdaQueryWrapper<InviteBasicUserIntegral> queryWrapper = new LambdaQueryWrapper<InviteBasicUserIntegral>()
                .ge(minIntegral != null, InviteBasicUserIntegral::getIntegral, minIntegral)
                .le(maxIntegral != null, InviteBasicUserIntegral::getIntegral, maxIntegral);
        return this.list(queryWrapper);
    }

    /**
     * 分页查询所有数据
     *
     * @param params
     * @return
     */
    @Override
    public PageInfo findPage(InviteBasicUserIntegral params) {
        // The dao query fills in this page's total while it runs, and that total is read back
        // below.
        Page<InviteBasicUserIntegralVO> page = new Page<>(params.getPageNum(), params.getPageSize());
        List<InviteBasicUserIntegralVO> list = inviteBasicUserIntegralDao.findPage(page, params.getMaxIntegral(), params.getMinIntegral(), params.getVisitName());
        // Rebuilds a PageHelper page from the MyBatis-Plus one, narrowing current and size from
        // long to int. The total must be set explicitly because addAll only appends the rows.
        com.github.pagehelper.Page<InviteBasicUserIntegralVO> pageList = new com.github.pagehelper.Page<>((int) page.getCurrent(), (int) page.getSize());
        pageList.setTotal(page.getTotal());
        pageList.addAll(list);
        PageInfo pageInfoVO = new PageInfo(pageList);
        return pageInfoVO;
    }

    /**
     * 查询邀请记录
     *
     * @param userId
     * @return
     */
    @Override
    public List<InviteBasicUserIntegralVO> findInviteRecord(Integer userId) {
        // Selects the registrations whose inviter is userId, restricted to the
        // WebAdminConstant.NUMBER value. No ordering is applied.
        LambdaQueryWrapper<VisitRegistInfo> wrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .eq(VisitRegistInfo::getInviteUserId, userId)
                .eq(VisitRegistInfo::getNumbers, WebAdminConstant.NUMBER);
        List<VisitRegistInfo> list = visitRegistInfoService.list(wrapper);
        List<InviteBasicUserIntegralVO> resultList = new ArrayList<>();
        for (VisitRegistInfo vrt : list) {
            // Only the name, contact fields, job fields and creation time are copied; id, userId
            // and total stay unset on each VO.
            InviteBasicUserIntegralVO ibuit = new InviteBasicUserIntegralVO();
            ibuit.setName(vrt.getName());
            ibuit.setMobile(vrt.getMobile());
            ibuit.setCompany(vrt.getCompany());
            ibuit.setDepartment(vrt.getDepartment());
            ibuit.setPosition(vrt.getPosition());
            ibuit.setCreateTime(vrt.getCreateTime());
            resultList.add(ibuit);
        }
        return resultList;
    }
}
