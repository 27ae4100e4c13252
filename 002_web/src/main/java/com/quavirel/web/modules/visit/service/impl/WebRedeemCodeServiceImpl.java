/*
 * Looks up redeem codes and hands out unused ones. generator reads one page of codes with status
 * 1, picks one at random and marks it status 2 before returning its code string.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.modules.visit.dao.WebRedeemCodeDao;
import com.quavirel.web.modules.visit.entity.WebRedeemCode;
import com.quavirel.web.modules.visit.service.WebRedeemCodeService;

import java.util.List;
import java.util.Random;

import org.springframework.stereotype.Service;

@Service("webRedeemCodeService")
public class WebRedeemCodeServiceImpl extends ServiceImpl<WebRedeemCodeDao, WebRedeemCode> implements WebRedeemCodeService {

    @Override
    public WebRedeemCode findByCode(String code) {
        LambdaQueryWrapper<WebRedeemCode> queryWrapper = new LambdaQueryWrapper<WebRedeemCode>()
                .eq(WebRedeemCode::getCode, code);
        // MyBatis-Plus getOne returns null when no row matches and throws when several rows share
        // the code.
        WebRedeemCode webRedeemCode = this.getOne(queryWrapper);
        return webRedeemCode;
    }

    /**
     * 生成兑换码
     */
    @Override
    public synchronized String generator() {
        // 获取一页未使用的兑换码
        LambdaQueryWrapper<WebRedeemCode> queryWrapper = new LambdaQueryWrapper<WebRedeemCode>()
                .eq(WebRedeemCode::getStatus, 1);
        WebRedeemCode code = new WebRedeemCode();
        // Page number and size come from the defaults of a freshly built entity, so the random
        // pick ranges only over that first page of unused codes.
        Page<WebRedeemCode> page = page(new Page(code.getPageNum(), code.getPageSize()), queryWrapper);
        List<WebRedeemCode> list = page.getRecords();
        //获取随机数
        Random random = new Random();
        // An empty page makes nextInt(0) throw IllegalArgumentException, so the call fails when no
        // unused code is found.
        int i = random.nextInt(list.size());
        code = list.get(i);
        // 将兑换码状态更改为已使用
        code.setStatus(2);
        // Update metadata is filled in before the status change is saved by id.
        EntityDateUtil.supplementUpdate(code);
        this.updateById(code);
        return code.getCode();
    }

}
