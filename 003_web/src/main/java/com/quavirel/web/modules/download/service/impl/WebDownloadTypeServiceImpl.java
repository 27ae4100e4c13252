/*
 * Implements the category service on the MyBatis-Plus service base; its one extra method builds a
 * two-condition query and runs it through the injected mapper, returning the matching rows.
 */
package com.quavirel.web.modules.download.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.download.dao.WebDownloadTypeDao;
import com.quavirel.web.modules.download.entity.WebDownloadType;
import com.quavirel.web.modules.download.service.WebDownloadTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** @description: 资料下载分类业务处理层接口实现*/

@Service("webDownloadTypeService")
public class WebDownloadTypeServiceImpl extends ServiceImpl<WebDownloadTypeDao, WebDownloadType> implements WebDownloadTypeService {

    @Autowired
    WebDownloadTypeDao webDownloadTypeDao;

    @Override
    public List<WebDownloadType> findByPid(Integer pid) {

        LambdaQueryWrapper<WebDownloadType> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Both conditions are joined with AND, so only rows whose parent id equals pid and whose
        // online flag equals WebConstant.ONLINE come back; a parent with no online children yields
        // an empty list.
        lambdaQueryWrapper.eq(WebDownloadType::getParentId,pid)
                .eq(WebDownloadType::getIsOnline,WebConstant.ONLINE);
        return webDownloadTypeDao.selectList(lambdaQueryWrapper);
    }
}
