/*
 * Service contract adding findPage to IService for WebBoothReserve, with filters and paging passed
 * in one entity.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebBoothReserve;

public interface WebBoothReserveService extends IService<WebBoothReserve> {

    Page<WebBoothReserve> findPage(WebBoothReserve webBoothReserve);

}
