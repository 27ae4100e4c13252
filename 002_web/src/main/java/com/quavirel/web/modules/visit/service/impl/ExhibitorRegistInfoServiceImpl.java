/*
 * Looks up an exhibitor registration by mobile number with a MyBatis-Plus query that only counts
 * rows whose numbers field equals WebConstant.NUMBER.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.visit.dao.ExhibitorRegistInfoDao;
import com.quavirel.web.modules.visit.entity.ExhibitorRegistInfo;
import com.quavirel.web.modules.visit.service.ExhibitorRegistInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("exhibitorRegistInfoService")
public class ExhibitorRegistInfoServiceImpl extends ServiceImpl<ExhibitorRegistInfoDao, ExhibitorRegistInfo> implements ExhibitorRegistInfoService {

    @Override
    public ExhibitorRegistInfo findByMobile(String mobile) {
        // Both conditions are combined with AND: the mobile must match and numbers must equal
        // WebConstant.NUMBER.
        LambdaQueryWrapper<ExhibitorRegistInfo> queryWrapper = new LambdaQueryWrapper<ExhibitorRegistInfo>()
                .eq(ExhibitorRegistInfo::getMobile, mobile)
                .eq(ExhibitorRegistInfo::getNumbers, WebConstant.NUMBER);
        List<ExhibitorRegistInfo> list = this.list(queryWrapper);
        // Several rows may match; the first row in the order the database returns them is used,
        // and null means no match.
        if(!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

}
