/*
 * Service contract for home adverts, inheriting all CRUD and paging operations from IService.
 */
package com.quavirel.web.home.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.home.entity.HomeAdvert;

public interface HomeAdvertService extends IService<HomeAdvert> {

}
