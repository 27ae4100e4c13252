/*
 * Spring bean that implements MacDataService entirely through MyBatis-Plus ServiceImpl over
 * MacDataMapper; MacServiceImpl calls its saveBatch.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.visit.dao.MacDataMapper;
import com.quavirel.web.modules.visit.entity.MacData;
import com.quavirel.web.modules.visit.service.MacDataService;

import org.springframework.stereotype.Service;

@Service
public class MacDataServiceImpl extends ServiceImpl<MacDataMapper, MacData> implements MacDataService {
}
