/*
 * Serves video rows through a paged query driven by the fields set on a WebVideo example. It also
 * offers thin pass-throughs to the DAO for random picks, label lookups and a counter increment.
 */
package com.quavirel.web.modules.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.media.dao.WebVideoDao;
import com.quavirel.web.modules.media.entity.WebVideo;
import com.quavirel.web.modules.media.service.WebVideoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 视频表 服务实现类
 * </p>
 */
@Service("webVideoService")
public class WebVideoServiceImpl extends ServiceImpl<WebVideoDao, WebVideo> implements WebVideoService {

    @Autowired
    WebVideoDao webVideoDao;

    @Override
    public Page<WebVideo> findPage(WebVideo webVideo) {
        // Passing the entity into the wrapper makes MyBatis-Plus turn its non-null fields into
        // equality conditions under the default field strategy. The caller therefore filters by
        // setting fields on the same object that carries the page parameters.
        LambdaQueryWrapper<WebVideo> lambdaQueryWrapper = new LambdaQueryWrapper<>(webVideo);
        lambdaQueryWrapper.orderByDesc(WebVideo::getCreateTime);
        Page<WebVideo> page = webVideoDao.selectPage(new Page<>(webVideo.getPageNum(), webVideo.getPageSize()), lambdaQueryWrapper);
        return page;
    }

    /**
     * Arguments go to the DAO unchanged, and the same holds for listByLabel and addCount below.
     */
    @Override
    public List<WebVideo> selectRand(int count, Integer id, Integer language) {
        return webVideoDao.selectRand(count, id, language);
    }

    @Override
    public List<WebVideo> listByLabel(String content, Integer id) {
        return webVideoDao.listByLabel(content, id);
    }

    @Override
    public void addCount(Integer id) {
        webVideoDao.addCount(id);
    }


}
