/*
 * Service contract for city records that adds a lookup by name.
 */
package com.quavirel.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.basic.entity.BasicCity;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface BasicCityService extends IService<BasicCity> {
    /**
     * The implementation returns the first partial match, or null.
     */
    BasicCity findByName(String city);
}
