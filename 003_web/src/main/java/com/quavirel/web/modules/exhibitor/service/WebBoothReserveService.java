package com.quavirel.web.modules.exhibitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.exhibitor.entity.WebBoothReserve;

/**
 * 展位预定报名表
 *
 */
public interface WebBoothReserveService extends IService<WebBoothReserve> {

}
