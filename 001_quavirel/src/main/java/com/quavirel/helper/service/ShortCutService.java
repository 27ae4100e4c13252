/*
 * Service contract for ShortCut with only inherited IService CRUD methods.
 */
package com.quavirel.helper.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.helper.entity.ShortCut;

public interface ShortCutService extends IService<ShortCut> {

}
