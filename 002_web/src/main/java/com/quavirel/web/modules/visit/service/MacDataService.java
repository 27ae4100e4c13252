/*
 * Declares the MyBatis-Plus CRUD service for MacData rows and adds no methods of its own.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.MacData;

public interface MacDataService extends IService<MacData> {
}
