/*
 * Looks up a province by part of its name through the inherited list query.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.BasicProvinceDao;
import com.quavirel.basic.entity.BasicProvince;
import com.quavirel.basic.service.BasicProvinceService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("basicProvinceService")
public class BasicProvinceServiceImpl extends ServiceImpl<BasicProvinceDao, BasicProvince> implements BasicProvinceService {

    @Override
    public BasicProvince findByName(String province) {

        LambdaQueryWrapper<BasicProvince> queryWrapper = new LambdaQueryWrapper<>();
        // like wraps the value in wildcards on both sides, so a fragment can match several
        // provinces and not only an exact name.
        queryWrapper.like(BasicProvince::getProvince,province);
       List<BasicProvince> list= list(queryWrapper);
        // The first row in database order wins, and the query sets no sort that would decide
        // between several matches.
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        // No match gives null, not an exception.
        return null;
    }
}
