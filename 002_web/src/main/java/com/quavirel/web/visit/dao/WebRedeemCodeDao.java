package com.quavirel.web.visit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.visit.entity.WebRedeemCode;

/**
 * 兑换码表(WebRedeemCode)表数据库访问层
 *
 */
public interface WebRedeemCodeDao extends BaseMapper<WebRedeemCode> {

}
