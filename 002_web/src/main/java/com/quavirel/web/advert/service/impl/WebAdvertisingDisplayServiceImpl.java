/*
 * Implements the display lookup by building a MyBatis-Plus lambda query and running it through the
 * inherited list method, which delegates to WebAdvertisingDisplayDao.
 */
package com.quavirel.web.advert.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.advert.dao.WebAdvertisingDisplayDao;
import com.quavirel.web.advert.entity.WebAdvertisingDisplay;
import com.quavirel.web.advert.service.WebAdvertisingDisplayService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 广告展示表 SERVICE实现
 */
@Service("webAdvertisingDisplayService")
public class WebAdvertisingDisplayServiceImpl
        extends ServiceImpl<WebAdvertisingDisplayDao, WebAdvertisingDisplay>
        implements WebAdvertisingDisplayService {

    @Override
    public List<WebAdvertisingDisplay> findByPosition(String showPosition) {
        // The conditions are ANDed, so the position must match exactly and the row must be online.
        // Rows are sorted by orderBy ascending, so a smaller value comes earlier in the list.
        LambdaQueryWrapper<WebAdvertisingDisplay> queryWrapper = new LambdaQueryWrapper<>();
        // 条件查询：展示路径相等
        queryWrapper.eq(WebAdvertisingDisplay::getShowPosition, showPosition);
        // 条件查询：已上线
        queryWrapper.eq(WebAdvertisingDisplay::getIsOnline, true);
        // 排序：升序；按排序顺序
        queryWrapper.orderByAsc(WebAdvertisingDisplay::getOrderBy);
        // 查询list
        return this.list(queryWrapper);
    }
}
