/*
 * Looks up an exhibitor registration by mobile number, limited to rows whose numbers field equals
 * WebConstant.NUMBER. It returns the first row the query yields, or null when none matches.
 */
package com.quavirel.web.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.visit.dao.ExhibitorRegistInfoDao;
import com.quavirel.web.visit.entity.ExhibitorRegistInfo;
import com.quavirel.web.visit.service.ExhibitorRegistInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 展商注册信息
 *
 */
@Service("exhibitorRegistInfoService")
public class ExhibitorRegistInfoServiceImpl extends ServiceImpl<ExhibitorRegistInfoDao, ExhibitorRegistInfo> implements ExhibitorRegistInfoService {

    @Override
    public ExhibitorRegistInfo findByMobile(String mobile) {
        LambdaQueryWrapper<ExhibitorRegistInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ExhibitorRegistInfo::getMobile, mobile).eq(ExhibitorRegistInfo::getNumbers, WebConstant.NUMBER);
        List<ExhibitorRegistInfo> wxRedeemRecords = list(queryWrapper);
        // No ordering is applied, so when several rows share the mobile, which one comes back
        // depends on the database's row order.
        if (!CollectionUtils.isEmpty(wxRedeemRecords)) {
            return wxRedeemRecords.get(0);
        }
        return null;
    }
}
