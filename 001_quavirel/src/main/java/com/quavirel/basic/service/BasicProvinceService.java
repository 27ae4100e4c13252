/*
 * Service contract for province records that adds a lookup by name.
 */
package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.BasicProvince;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface BasicProvinceService extends IService<BasicProvince> {

    /**
     * The implementation returns the first partial match, or null.
     */
    BasicProvince findByName(String province);
}
