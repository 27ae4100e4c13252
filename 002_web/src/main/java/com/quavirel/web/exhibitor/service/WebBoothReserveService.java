package com.quavirel.web.exhibitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.exhibitor.entity.WebBoothReserve;

/**
 * <p>
 * 展位预定信息表 服务类
 * </p>
 *
 */
public interface WebBoothReserveService extends IService<WebBoothReserve> {

}
