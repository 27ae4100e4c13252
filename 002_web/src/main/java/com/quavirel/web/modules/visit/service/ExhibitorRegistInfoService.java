/*
 * Declares the MyBatis-Plus service for exhibitor registrations and adds a single lookup that
 * returns one registration by mobile number.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.ExhibitorRegistInfo;

public interface ExhibitorRegistInfoService extends IService<ExhibitorRegistInfo> {
    ExhibitorRegistInfo findByMobile(String mobile);
}
