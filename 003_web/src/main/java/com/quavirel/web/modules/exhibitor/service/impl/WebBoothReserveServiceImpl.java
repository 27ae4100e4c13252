package com.quavirel.web.modules.exhibitor.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.exhibitor.dao.WebBoothReserveDao;
import com.quavirel.web.modules.exhibitor.entity.WebBoothReserve;
import com.quavirel.web.modules.exhibitor.service.WebBoothReserveService;

import org.springframework.stereotype.Service;

/**
 * @Description 展商预约报名
 *
 */
@Service("webBoothReserveService")
public class WebBoothReserveServiceImpl extends ServiceImpl<WebBoothReserveDao, WebBoothReserve> implements WebBoothReserveService {
}
