/*
 * Service contract for redeem codes: find one by its code text, or produce a new code string.
 */
package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.WebRedeemCode;

/**
 * 兑换码表(WebRedeemCode)表服务接口
 *
 */
public interface WebRedeemCodeService extends IService<WebRedeemCode> {

    WebRedeemCode findByCode(String code);

    /**
     * 获取新的兑换码
     * @return String
     */
    String generator();
}
