package com.melritra.hive.dubbo.wechat.service;

/**
 * Stand-in for the hive system's WeCom customer Dubbo service (provider:
 * WeCustomerDubboServiceImpl).
 */
public interface WeCustomerDubboService {

    Boolean existsByUnionId(String unionId);
}
