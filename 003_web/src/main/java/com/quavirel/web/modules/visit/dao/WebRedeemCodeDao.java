package com.quavirel.web.modules.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.visit.entity.WebRedeemCode;

/**
 * 兑换码表
 *
 */
public interface WebRedeemCodeDao extends BaseMapper<WebRedeemCode> {

}
