package com.quavirel.web.exhibitor.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.exhibitor.dao.WebBoothReserveDao;
import com.quavirel.web.exhibitor.entity.WebBoothReserve;
import com.quavirel.web.exhibitor.service.WebBoothReserveService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 展位预定信息表 服务实现类
 * </p>
 *
 */
@Service("webBoothReserveService")
public class WebBoothReserveServiceImpl extends ServiceImpl<WebBoothReserveDao, WebBoothReserve> implements WebBoothReserveService {

}
