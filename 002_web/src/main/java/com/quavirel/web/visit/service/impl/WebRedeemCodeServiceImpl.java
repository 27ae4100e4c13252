/*
 * Looks up redemption codes by value and hands out free ones. generator loads one page of codes
 * with status 1, picks one at random, sets it to status 2 with an update time, and returns its
 * value. The method is synchronized, so two calls in this instance cannot pick the same code at
 * once.
 */
package com.quavirel.web.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.visit.dao.WebRedeemCodeDao;
import com.quavirel.web.visit.entity.WebRedeemCode;
import com.quavirel.web.visit.service.WebRedeemCodeService;

import java.util.List;
import java.util.Random;

import org.springframework.stereotype.Service;

/**
 * 兑换码
 *
 */
@Service("webRedeemCodeService")
public class WebRedeemCodeServiceImpl extends ServiceImpl<WebRedeemCodeDao, WebRedeemCode> implements WebRedeemCodeService {

    @Override
    public WebRedeemCode findByCode(String code) {
        LambdaQueryWrapper<WebRedeemCode> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebRedeemCode::getCode, code);
        WebRedeemCode webRedeemCode = this.getOne(queryWrapper);
        return webRedeemCode;
    }

    @Override
    public synchronized String generator() {
        LambdaQueryWrapper<WebRedeemCode> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebRedeemCode::getStatus, 1);
        WebRedeemCode code = new WebRedeemCode();
        // Page number and size come from a fresh WebRedeemCode's getters, so the page size is
        // whatever that entity provides by default.
        IPage<WebRedeemCode> page = this.page(new Page<>(code.getPageNum(), code.getPageSize()), queryWrapper);
        List<WebRedeemCode> list = page.getRecords();
        Random random = new Random();
        // If no code has status 1, the list is empty and nextInt(0) throws
        // IllegalArgumentException.
        int i = random.nextInt(list.size());
        code = list.get(i);
        // 设置已占用
        code.setStatus(2);
        EntityDateUtil.supplementUpdate(code);
        updateById(code);
        return code.getCode();
    }
}
