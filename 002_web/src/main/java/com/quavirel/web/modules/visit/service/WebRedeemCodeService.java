/*
 * Declares the MyBatis-Plus service for WebRedeemCode rows, adding lookup by code string and a
 * no-argument generator that returns a String.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.WebRedeemCode;

public interface WebRedeemCodeService extends IService<WebRedeemCode> {

    WebRedeemCode findByCode(String redeemCode);

    String generator();

}
