/*
 * Registered as the helperDynamicService bean, it gives HelperDynamic the ServiceImpl CRUD methods
 * over HelperDynamicDao and adds nothing of its own.
 */
package com.quavirel.helper.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.helper.dao.HelperDynamicDao;
import com.quavirel.helper.entity.HelperDynamic;
import com.quavirel.helper.service.HelperDynamicService;

import org.springframework.stereotype.Service;

@Service("helperDynamicService")
public class HelperDynamicServiceImpl extends ServiceImpl<HelperDynamicDao, HelperDynamic> implements HelperDynamicService {

}
