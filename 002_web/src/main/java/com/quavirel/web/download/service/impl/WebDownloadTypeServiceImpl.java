/*
 * Looks up download categories by parent id. findByPid builds a MyBatis-Plus lambda query that
 * keeps only rows whose parent id equals the argument and whose online flag equals
 * WebConstant.ONLINE, and it runs that query through the injected DAO.
 */
package com.quavirel.web.download.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.download.dao.WebDownloadTypeDao;
import com.quavirel.web.download.entity.WebDownloadType;
import com.quavirel.web.download.service.WebDownloadTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件下载分类表
 *
 */
@Service("webDownloadTypeService")
public class WebDownloadTypeServiceImpl extends ServiceImpl<WebDownloadTypeDao, WebDownloadType> implements WebDownloadTypeService {

    @Autowired
    WebDownloadTypeDao webDownloadTypeDao;

    @Override
    public List<WebDownloadType> findByPid(Integer pid) {
        LambdaQueryWrapper<WebDownloadType> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Both conditions are joined with AND, so a child category that is offline is left out
        // even when its parent matches. A null pid becomes "parent_id = NULL" in SQL, which
        // matches no rows.
        lambdaQueryWrapper.eq(WebDownloadType::getParentId, pid)
                .eq(WebDownloadType::getIsOnline, WebConstant.ONLINE);
        // The list comes back in database order because the query sets no ordering. An empty list
        // means no online children were found.
        return webDownloadTypeDao.selectList(lambdaQueryWrapper);
    }
}
